// Host stand-in (stubs/): a section of a card: its lines and display settings.
package com.google.android.apps.sidekick.entries;

public class Section {
  public Line[] lines = {};
  public int type;
  public int style;
  public int gravity;
  public int alignment;
  public String subtitle;
  public String separator;

  public int getType() { return type; }
  public Section setType(int type) { this.type = type; return this; }
  public int getStyle() { return style; }
  public Section setStyle(int style) { this.style = style; return this; }
  public int getGravity() { return gravity; }
  public Section setGravity(int gravity) { this.gravity = gravity; return this; }
  public Section setAlignment(int alignment) { this.alignment = alignment; return this; }
  public String getSubtitle() { return subtitle; }
  public Section setSubtitle(String subtitle) { this.subtitle = subtitle; return this; }
  public boolean hasSeparator() { return separator != null; }
  public String getSeparator() { return separator; }
  public Section setSeparator(String separator) { this.separator = separator; return this; }
}
