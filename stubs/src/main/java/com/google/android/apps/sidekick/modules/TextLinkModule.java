// Host stand-in (stubs/): a text link module.
package com.google.android.apps.sidekick.modules;

public class TextLinkModule {
  public String text;
  public String title;
  public ClickAction clickAction;

  public TextLinkModule setText(String text) { this.text = text; return this; }
  public TextLinkModule setTitle(String title) { this.title = title; return this; }
}
