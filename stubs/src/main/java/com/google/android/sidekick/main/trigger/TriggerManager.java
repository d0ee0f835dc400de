// Host stand-in (stubs/): the host app's trigger manager, which the sidekick injector hands out.
package com.google.android.sidekick.main.trigger;

public class TriggerManager {}
