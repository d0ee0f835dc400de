// Host stand-in (stubs/): the host app's card helpers; only passed through.
package com.google.android.voicesearch.display;

public class CardHelperFactory {}
