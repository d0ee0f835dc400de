// Host stand-in (stubs/): a card's image: URL, size and fill.
package com.google.android.apps.sidekick.entries;

public class Image {
  public String url;
  public Integer width;
  public Integer height;
  public boolean fill;
  public int defaultResourceId;
  public String sourceUrl;

  public String getUrl() { return url; }
  public Image setUrl(String url) { this.url = url; return this; }
  public boolean hasWidth() { return width != null; }
  public int getWidth() { return width; }
  public Image setWidth(int width) { this.width = width; return this; }
  public boolean hasHeight() { return height != null; }
  public int getHeight() { return height; }
  public Image setHeight(int height) { this.height = height; return this; }
  public Image setFill(boolean fill) { this.fill = fill; return this; }
  public Image setDefaultResourceId(int defaultResourceId) { this.defaultResourceId = defaultResourceId; return this; }
  public Image setSourceUrl(String sourceUrl) { this.sourceUrl = sourceUrl; return this; }
}
