// Host stand-in (stubs/): a text line.
package com.google.android.apps.sidekick.entries;

public class TextItem {
  public String text;
  public int style;

  public String getText() { return text; }
  public TextItem setText(String text) { this.text = text; return this; }
  public TextItem setStyle(int style) { this.style = style; return this; }
}
