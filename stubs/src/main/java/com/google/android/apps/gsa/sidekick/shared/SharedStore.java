// Host stand-in (stubs/): the host app's shared store, which the sidekick injector hands out.
package com.google.android.apps.gsa.sidekick.shared;

public class SharedStore {}
