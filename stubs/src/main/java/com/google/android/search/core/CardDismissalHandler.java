// Host stand-in (stubs/): the host app's card dismissal handler; only passed through.
package com.google.android.search.core;

public class CardDismissalHandler {}
