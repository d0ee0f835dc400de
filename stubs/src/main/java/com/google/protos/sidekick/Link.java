// Host stand-in (stubs/): a link: title and URL.
package com.google.protos.sidekick;

public class Link {
  public String title;
  public String url;

  public String getTitle() { return title; }
  public String getUrl() { return url; }
}
