// Host stand-in (stubs/): the host app's application, whose one instance holds its globals.
package com.google.android.velvet;

public class VelvetApplication {

  private static final VelvetApplication GLOBALS = new VelvetApplication();

  public static VelvetApplication getGlobals() {
    return GLOBALS;
  }
}
