// Host stand-in (stubs/): the host app's card debug listener; only passed through.
package com.google.android.search.core;

public class CardShowingDebugListener {}
