// Host stand-in (stubs/): the host app's SidekickConnection; only passed through.
package com.google.android.apps.gsa.sidekick.shared.client;

public class SidekickConnection {}
