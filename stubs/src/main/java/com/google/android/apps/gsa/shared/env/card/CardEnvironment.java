// Host stand-in (stubs/): the host's card environment; the parts only hand it on.
package com.google.android.apps.gsa.shared.env.card;

public class CardEnvironment {}
