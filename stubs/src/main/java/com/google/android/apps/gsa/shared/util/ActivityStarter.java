// Host stand-in (stubs/): the host app's activity starter; only passed through.
package com.google.android.apps.gsa.shared.util;

public class ActivityStarter {}
