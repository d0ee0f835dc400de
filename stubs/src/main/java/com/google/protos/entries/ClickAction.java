// Host stand-in (stubs/): an entry's action: type, label, URL and photos.
package com.google.protos.entries;

public class ClickAction {
  public int type;
  public String label;
  public String url;
  public Photo[] photos = {};

  public int getType() { return type; }
  public String getLabel() { return label; }
  public String getUrl() { return url; }
}
