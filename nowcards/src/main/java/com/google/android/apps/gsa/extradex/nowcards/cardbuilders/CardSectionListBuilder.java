/*
 * Keeps an ordered list of section builders and turns them into a Section array. addSection
 * returns the new builder for the caller to fill before build(), while addTextSection adds a
 * finished one-line section and returns this list builder. build() converts the builders in
 * insertion order through NowCardBuilder.sectionConverter.
 */
package com.google.android.apps.gsa.extradex.nowcards.cardbuilders;

import android.content.Context;

import com.google.android.apps.gsa.shared.text.format.TextResolver;
import com.google.android.apps.sidekick.entries.Section;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

public class CardSectionListBuilder {
    private final Context mContext;
    private final TextResolver resolver;
    private final List<CardSectionBuilder> sectionBuilders;

    public CardSectionListBuilder(Context context, TextResolver resolver) {
        this.mContext = context;
        this.resolver = resolver;
        this.sectionBuilders = new ArrayList();
    }

    public CardSectionBuilder addSection(int type) {
        CardSectionBuilder section = new CardSectionBuilder(this.mContext, this.resolver, type);
        this.sectionBuilders.add(section);
        return section;
    }

    /**
     * Empty or null text still adds a section, only with no lines in it.
     */
    public CardSectionListBuilder addTextSection(int type, String text) {
        this.sectionBuilders.add(new CardSectionBuilder(this.mContext, this.resolver, type).addText(text));
        return this;
    }

    public Section[] build() {
        // With no builders an empty array is returned, not null.
        if (this.sectionBuilders.isEmpty()) {
            return new Section[0];
        }
        List<Section> sections = Lists.transform(this.sectionBuilders, NowCardBuilder.sectionConverter);
        return sections.toArray(new Section[sections.size()]);
    }
}
