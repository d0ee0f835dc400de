/*
 * Guava predicate that accepts a card only when its runtime class is TypedCard or a subclass or
 * implementation of it.
 */
package com.google.android.apps.gsa.extradex.secondscreen;

import com.google.android.apps.gsa.sidekick.shared.cards.Card;
import com.google.android.apps.gsa.sidekick.shared.cards.TypedCard;

class CardTypeFilter implements com.google.common.base.Predicate {
    final SecondScreenManager owner;

    CardTypeFilter(SecondScreenManager owner) {
        this.owner = owner;
    }

    @Override
    public boolean apply(Object obj) {
        // A non-Card argument fails this cast with ClassCastException, and a null argument throws
        // NullPointerException at getClass.
        return isCardOfType((Card) obj);
    }

    public boolean isCardOfType(Card card) {
        return TypedCard.class.isAssignableFrom(card.getClass());
    }
}
