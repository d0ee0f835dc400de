// Host stand-in (stubs/): the host app's background task controller; only passed through.
package com.google.android.apps.gsa.shared.dex;

public class BackgroundTaskController {}
