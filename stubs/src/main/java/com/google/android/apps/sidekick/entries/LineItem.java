// Host stand-in (stubs/): an item line.
package com.google.android.apps.sidekick.entries;

public class LineItem {
  public String contentDescription;

  public boolean hasContentDescription() { return contentDescription != null; }
  public String getContentDescription() { return contentDescription; }
}
