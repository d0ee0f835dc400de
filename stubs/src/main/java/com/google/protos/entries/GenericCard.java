// Host stand-in (stubs/): a generic card: title, texts, photos and source.
package com.google.protos.entries;

public class GenericCard {
  public String title;
  public String text;
  public String secondaryText;
  public Photo[] photos = {};
  public Source source;
  public boolean useTitleAsActionLabel;

  public String getTitle() { return title; }
  public boolean hasText() { return text != null; }
  public String getText() { return text; }
  public boolean hasSecondaryText() { return secondaryText != null; }
  public String getSecondaryText() { return secondaryText; }
  public boolean useTitleAsActionLabel() { return useTitleAsActionLabel; }
}
