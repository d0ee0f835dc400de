// Host stand-in (stubs/): the host app's clock; only passed through.
package com.google.android.apps.gsa.shared.util.time;

public class Clock {}
