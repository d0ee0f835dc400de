// Host stand-in (stubs/): a parking row's image: source, target and texts.
package com.google.android.apps.sidekick.entries;

import com.google.protos.entries.Location;
import com.google.protos.now.WebImage;

public class ParkingImage {
  public WebImage source;
  public Location target;
  public String label;
  public String description;
  public String caption;

  public String getLabel() { return label; }
  public String getDescription() { return description; }
  public String getCaption() { return caption; }
}
