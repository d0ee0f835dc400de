// Host stand-in (stubs/): the host's UI components: the line formatter and the image loader.
package com.google.android.apps.gsa.sidekick.shared.helper;

public class UiComponents {
  private final LineFormatter lineFormatter = new LineFormatter();
  private final ImageLoader imageLoader = new ImageLoader();

  public LineFormatter getLineFormatter() { return lineFormatter; }
  public ImageLoader getImageLoader() { return imageLoader; }
}
