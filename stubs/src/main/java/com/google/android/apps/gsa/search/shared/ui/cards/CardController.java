// Host stand-in (stubs/): a card controller that the host app gets from an extension part.
package com.google.android.apps.gsa.search.shared.ui.cards;

public interface CardController {}
