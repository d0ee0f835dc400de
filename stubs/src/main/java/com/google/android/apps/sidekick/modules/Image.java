// Host stand-in (stubs/): an image module's image: URL, size and attribution.
package com.google.android.apps.sidekick.modules;

public class Image {
  public String url;
  public int width;
  public int height;
  public String attributionText;
  public String attributionUrl;

  public Image setUrl(String url) { this.url = url; return this; }
  public Image setWidth(int width) { this.width = width; return this; }
  public Image setHeight(int height) { this.height = height; return this; }
}
