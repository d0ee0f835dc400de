// Host stand-in (stubs/): the host app's card event manager; only passed through.
package com.google.android.search.core;

public class CardEventManager {}
