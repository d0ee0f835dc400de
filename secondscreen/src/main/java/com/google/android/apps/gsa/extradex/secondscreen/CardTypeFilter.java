package com.google.android.apps.gsa.extradex.secondscreen;

class CardTypeFilter implements com.google.common.base.Predicate {
    final SecondScreenManager owner;

    CardTypeFilter(SecondScreenManager owner) {
        this.owner = owner;
    }

    @Override
    public boolean apply(Object obj) {
        // Non-Card input throws ClassCastException; null throws NullPointerException.
        return isCardOfType((com.google.android.apps.gsa.sidekick.shared.cards.Card) obj);
    }

    public boolean isCardOfType(com.google.android.apps.gsa.sidekick.shared.cards.Card card) {
        Class<? extends Object> cardClass = card.getClass();
        // Also matches subclasses and implementers of TypedCard.
        return com.google.android.apps.gsa.sidekick.shared.cards.TypedCard.class.isAssignableFrom(cardClass);
    }
}
