/*
 * Collects the Line entries of one card Section and turns them into a Section in build(). The
 * second constructor seeds the builder from an existing Section (its style, gravity, subtitle,
 * separator and lines), and the add methods then append further lines in call order. Each adder
 * and setter returns the builder, so calls can be chained. The text and toggle adders skip null or
 * empty text and add no line. build() reads the fields when it is called, so a setter still
 * applies when called after lines were added.
 */
package com.google.android.apps.gsa.extradex.nowcards.cardbuilders;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.apps.gsa.shared.text.format.TextResolver;
import com.google.android.apps.sidekick.entries.Icon;
import com.google.android.apps.sidekick.entries.Line;
import com.google.android.apps.sidekick.entries.LineItem;
import com.google.android.apps.sidekick.entries.Section;
import com.google.android.apps.sidekick.entries.TextItem;
import com.google.android.apps.sidekick.entries.ToggleItem;
import com.google.protos.now.FormattedText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CardSectionBuilder {
    /**
     * Set only through setAlignment; the copying constructor does not read an alignment from the
     * proto, so a seeded builder starts at 0.
     */
    private int alignment;
    private int gravity;
    private final List<Line> lines;
    private final Context mContext;
    private final TextResolver resolver;
    /**
     * The middle-dot default is set in each constructor, and build() writes it whether or not it
     * was changed.
     */
    private String separator;
    private final int sectionType;
    /**
     * 0 counts as unset: build() writes the style to the Section only when it is nonzero.
     */
    private int style;
    /**
     * build() writes it only when non-empty, so null and "" both leave the Section's subtitle
     * unset.
     */
    private String subtitle;

    public CardSectionBuilder(Context context, TextResolver resolver, int sectionType) {
        this.separator = " · ";
        this.mContext = context;
        this.resolver = resolver;
        this.sectionType = sectionType;
        this.lines = new ArrayList();
    }

    /**
     * sectionType, not the proto's own type, is what build() writes as the Section type.
     */
    public CardSectionBuilder(Context context, TextResolver resolver, Section sectionProto, int sectionType) {
        this.separator = " · ";
        this.mContext = context;
        this.resolver = resolver;
        this.style = sectionProto.getStyle();
        this.gravity = sectionProto.getGravity();
        this.subtitle = sectionProto.getSubtitle();
        this.sectionType = sectionType;
        // Sized to the proto's line count because all of them are copied below. The Line objects
        // are added by reference, so the built Section shares them with the proto.
        this.lines = new ArrayList(sectionProto.lines.length);
        // Only a separator the proto actually has replaces the default. A section without one gets
        // the middle dot when rebuilt.
        if (sectionProto.hasSeparator()) {
            this.separator = sectionProto.getSeparator();
        }
        Collections.addAll(this.lines, sectionProto.lines);
    }

    /**
     * Returns unchanged when there is no resource or no resolver. Otherwise the resolved string
     * goes through addTextLine, so a resource that resolves to empty text also adds nothing.
     */
    public CardSectionBuilder addResourceLine(FormattedText resource, int lineStyle) {
        if (resource == null || this.resolver == null) {
            return this;
        }
        return addTextLine(this.resolver.resolve(this.mContext, resource), lineStyle);
    }

    /**
     * Style 0 is passed, which addLine does not write, so the TextItem keeps its default style.
     */
    public CardSectionBuilder addText(String text) {
        return addTextLine(text, 0);
    }

    public CardSectionBuilder addTextLine(String text, int lineStyle) {
        return addLine(text, null, lineStyle);
    }

    /**
     * Builds a type 0 line holding a TextItem, or adds nothing when the text is null or empty. For
     * example, ("Open", null, 0) adds a line with text "Open", no style and no content
     * description. accessibleText is set only when non-empty.
     */
    public CardSectionBuilder addLine(String text, String accessibleText, int lineStyle) {
        if (!TextUtils.isEmpty(text)) {
            Line line = new Line();
            if (!TextUtils.isEmpty(text)) {
                line.setType(0);
                line.text = new TextItem();
                line.text.setText(text);
                if (lineStyle != 0) {
                    line.text.setStyle(lineStyle);
                }
            }
            if (!TextUtils.isEmpty(accessibleText)) {
                line.setContentDescription(accessibleText);
            }
            this.lines.add(line);
        }
        return this;
    }

    public CardSectionBuilder setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public CardSectionBuilder setSeparator(String text) {
        this.separator = text;
        return this;
    }

    public CardSectionBuilder setAlignment(int value) {
        this.alignment = value;
        return this;
    }

    public CardSectionBuilder setStyle(int newStyle) {
        this.style = newStyle;
        return this;
    }

    public CardSectionBuilder setGravity(int value) {
        this.gravity = value;
        return this;
    }

    /**
     * Type 3 lines carry an icon. A repeatCount of 1 or less is not written as a repeat
     * count.
     */
    public CardSectionBuilder addCountLine(int iconResId, int iconSize, int repeatCount) {
        Line line = new Line();
        line.setType(3);
        line.icon = new Icon();
        line.icon.setResourceId(iconResId);
        line.icon.setSize(iconSize);
        if (repeatCount > 1) {
            line.icon.setRepeatCount(repeatCount);
        }
        this.lines.add(line);
        return this;
    }

    /**
     * Same as addCountLine, except the icon is given by its URL.
     */
    public CardSectionBuilder addLabeledCountLine(String iconUrl, int iconSize, int repeatCount) {
        Line line = new Line();
        line.setType(3);
        line.icon = new Icon();
        line.icon.setUrl(iconUrl);
        line.icon.setSize(iconSize);
        if (repeatCount > 1) {
            line.icon.setRepeatCount(repeatCount);
        }
        this.lines.add(line);
        return this;
    }

    /**
     * item must not be null, since it is read before anything else. The item is stored by
     * reference, and its content description, when present, is copied onto the line.
     */
    public CardSectionBuilder addLineFromItem(LineItem item) {
        Line line = new Line();
        if (item.hasContentDescription()) {
            line.setContentDescription(item.getContentDescription());
        }
        line.setType(1);
        line.item = item;
        this.lines.add(line);
        return this;
    }

    /**
     * Adds a type 2 line holding a ToggleItem, and nothing for empty text. A null description
     * falls back to the text, so every toggle line gets a content description; an empty
     * description is kept as given.
     */
    public CardSectionBuilder addToggleLine(String text, int action, boolean checked, boolean visible, String description) {
        if (!TextUtils.isEmpty(text)) {
            Line line = new Line();
            if (description == null) {
                description = text;
            }
            line.setContentDescription(description);
            line.setType(2);
            line.toggle = new ToggleItem();
            line.toggle.setText(text);
            line.toggle.setAction(action);
            line.toggle.setChecked(checked);
            line.toggle.setVisible(visible);
            this.lines.add(line);
        }
        return this;
    }

    /**
     * Each call creates a new Section from the current fields, so two calls give two Sections
     * sharing the same Line objects. Type, separator, alignment and gravity are written every
     * time; style and subtitle only when set.
     */
    public Section build() {
        Section section = new Section();
        section.setSeparator(this.separator);
        section.setType(this.sectionType);
        if (this.style != 0) {
            section.setStyle(this.style);
        }
        section.lines = this.lines.toArray(new Line[this.lines.size()]);
        section.setAlignment(this.alignment);
        section.setGravity(this.gravity);
        if (!TextUtils.isEmpty(this.subtitle)) {
            section.setSubtitle(this.subtitle);
        }
        return section;
    }
}
