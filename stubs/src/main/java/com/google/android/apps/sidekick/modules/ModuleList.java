// Host stand-in (stubs/): a list of modules.
package com.google.android.apps.sidekick.modules;

public class ModuleList {
  public Module[] modules;
}
