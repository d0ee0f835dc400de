// Host stand-in (stubs/): a card made of modules.
package com.google.android.apps.sidekick.modules;

public class ModularCard {
  public Module[] modules;
  public boolean compact;

  public ModularCard setCompact(boolean compact) { this.compact = compact; return this; }
}
