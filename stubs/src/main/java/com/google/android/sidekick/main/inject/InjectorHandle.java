// Host stand-in (stubs/): the host app's injector handle, which the sidekick injector hands out.
package com.google.android.sidekick.main.inject;

public class InjectorHandle {}
