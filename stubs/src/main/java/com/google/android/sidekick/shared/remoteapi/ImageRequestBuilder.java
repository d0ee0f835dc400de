// Host stand-in (stubs/): builds a request for the host's image loader.
package com.google.android.sidekick.shared.remoteapi;

import com.google.protos.entries.Location;
import com.google.protos.now.WebImage;

public class ImageRequestBuilder {
  /** What the image loader is asked to show. */
  public static class ImageRequest {
    public WebImage source;
    public Location target;
    public String label;
    public String description;
    public String caption;
    public boolean cacheable;
  }

  private final ImageRequest request = new ImageRequest();

  public ImageRequestBuilder setSource(WebImage source) { request.source = source; return this; }
  public ImageRequestBuilder setTarget(Location target) { request.target = target; return this; }
  public ImageRequestBuilder setLabel(String label) { request.label = label; return this; }
  public ImageRequestBuilder setDescription(String description) { request.description = description; return this; }
  public ImageRequestBuilder setCaption(String caption) { request.caption = caption; return this; }
  public ImageRequestBuilder setCacheable(boolean cacheable) { request.cacheable = cacheable; return this; }

  public ImageRequest build() {
    return request;
  }
}
