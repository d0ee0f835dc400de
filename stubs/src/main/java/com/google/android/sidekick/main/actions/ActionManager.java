// Host stand-in (stubs/): the host app's action manager, which the sidekick injector hands out.
package com.google.android.sidekick.main.actions;

public class ActionManager {}
