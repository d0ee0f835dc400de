// Host stand-in (stubs/): a card of the host app's card stream.
package com.google.android.apps.gsa.sidekick.shared.cards;

public class Card {}
