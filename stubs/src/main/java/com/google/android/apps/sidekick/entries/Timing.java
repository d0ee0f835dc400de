// Host stand-in (stubs/): a card's timing: its icon.
package com.google.android.apps.sidekick.entries;

public class Timing {
  public Icon icon;
}
