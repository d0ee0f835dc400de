// Host stand-in (stubs/): an icon: a resource or a URL, its size and repeat count.
package com.google.android.apps.sidekick.entries;

public class Icon {
  public int resourceId;
  public int size;
  public int repeatCount;
  public String url;

  public int getResourceId() { return resourceId; }
  public Icon setResourceId(int resourceId) { this.resourceId = resourceId; return this; }
  public Icon setSize(int size) { this.size = size; return this; }
  public Icon setRepeatCount(int repeatCount) { this.repeatCount = repeatCount; return this; }
  public boolean hasUrl() { return url != null; }
  public String getUrl() { return url; }
  public Icon setUrl(String url) { this.url = url; return this; }
}
