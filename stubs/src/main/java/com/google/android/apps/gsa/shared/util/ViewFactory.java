// Host stand-in (stubs/): the host's view factory; the cards only hand it on.
package com.google.android.apps.gsa.shared.util;

public class ViewFactory {}
