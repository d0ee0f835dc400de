// Host stand-in (stubs/): the host app's sidekick config, which the sidekick injector hands out.
package com.google.android.apps.gsa.sidekick.config.common;

public class SidekickConfig {}
