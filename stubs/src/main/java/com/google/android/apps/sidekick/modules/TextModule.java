// Host stand-in (stubs/): a text module.
package com.google.android.apps.sidekick.modules;

public class TextModule {
  public String title;
  public String text;
  public String secondaryText;
  public Integer textColor;

  public TextModule setTitle(String title) { this.title = title; return this; }
  public TextModule setText(String text) { this.text = text; return this; }
  public TextModule setSecondaryText(String secondaryText) { this.secondaryText = secondaryText; return this; }
  public TextModule setTextColor(int textColor) { this.textColor = textColor; return this; }
}
