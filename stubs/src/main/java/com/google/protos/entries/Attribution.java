// Host stand-in (stubs/): an attribution: text and URL.
package com.google.protos.entries;

public class Attribution {
  public String text;
  public String url;

  public String getText() { return text; }
  public String getUrl() { return url; }
}
