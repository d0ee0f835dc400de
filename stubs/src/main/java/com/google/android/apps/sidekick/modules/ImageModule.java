// Host stand-in (stubs/): an image module.
package com.google.android.apps.sidekick.modules;

public class ImageModule {
  public Image image;
  public String contentDescription;
  public boolean fullWidth;

  public ImageModule setContentDescription(String contentDescription) { this.contentDescription = contentDescription; return this; }
  public ImageModule setFullWidth(boolean fullWidth) { this.fullWidth = fullWidth; return this; }
}
