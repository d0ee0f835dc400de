// Host stand-in (stubs/): the host app's UI thread runner; only passed through.
package com.google.android.apps.gsa.shared.util.concurrent;

public class UiThreadRunner {}
