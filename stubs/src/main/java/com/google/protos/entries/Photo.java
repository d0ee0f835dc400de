// Host stand-in (stubs/): a photo.
package com.google.protos.entries;

public class Photo {
  public String url;

  public String getUrl() { return url; }
}
