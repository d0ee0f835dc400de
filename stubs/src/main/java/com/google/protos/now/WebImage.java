// Host stand-in (stubs/): an image on the web: URL, size and the page it comes from.
package com.google.protos.now;

public class WebImage {
  public String url;
  public Integer width;
  public Integer height;
  public String sourceUrl;

  public boolean hasUrl() { return url != null; }
  public String getUrl() { return url; }
  public WebImage setUrl(String url) { this.url = url; return this; }
  public boolean hasWidth() { return width != null; }
  public int getWidth() { return width; }
  public boolean hasHeight() { return height != null; }
  public int getHeight() { return height; }
  public boolean hasSourceUrl() { return sourceUrl != null; }
  public String getSourceUrl() { return sourceUrl; }
}
