package com.google.android.apps.gsa.extradex.nowcards.cardbuilders;

import com.google.android.apps.sidekick.entries.Section;
import com.google.common.base.Function;

/* Turns a section builder into the section it builds. */
final class SectionConverter implements Function<CardSectionBuilder, Section> {
    SectionConverter() {
    }

    /**
     * Builds a new Section on every call from the builder's current state.
     */
    @Override
    public Section apply(CardSectionBuilder cardSectionBuilder) {
        return cardSectionBuilder.build();
    }
}
