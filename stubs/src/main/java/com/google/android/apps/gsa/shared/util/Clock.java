// Host stand-in (stubs/): the host's clock; the parts only hand it on.
package com.google.android.apps.gsa.shared.util;

public class Clock {}
