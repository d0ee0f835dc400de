// Host stand-in (stubs/): a parking row: title, subtitle, metadata and image.
package com.google.android.apps.sidekick.entries;

public class ParkingInfo {
  public String title;
  public String subtitle;
  public String metadata;
  public ParkingImage image;

  public String getTitle() { return title; }
  public String getSubtitle() { return subtitle; }
  public String getMetadata() { return metadata; }
}
