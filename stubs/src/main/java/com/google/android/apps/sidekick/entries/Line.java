// Host stand-in (stubs/): a line of a section: text, icon, item or toggle.
package com.google.android.apps.sidekick.entries;

public class Line {
  public int type;
  public TextItem text;
  public Icon icon;
  public LineItem item;
  public ToggleItem toggle;
  public String contentDescription;

  public int getType() { return type; }
  public Line setType(int type) { this.type = type; return this; }
  public String getContentDescription() { return contentDescription; }
  public Line setContentDescription(String contentDescription) { this.contentDescription = contentDescription; return this; }
}
