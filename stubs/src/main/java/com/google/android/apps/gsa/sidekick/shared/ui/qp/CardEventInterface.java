// Host stand-in (stubs/): the host's card event sink; the cards only hand it on.
package com.google.android.apps.gsa.sidekick.shared.ui.qp;

public class CardEventInterface {}
