// Host stand-in (stubs/): the host app's push registrar, which the sidekick injector hands out.
package com.google.android.sidekick.main.gcm;

public class GcmRegistrar {}
