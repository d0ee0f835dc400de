// Host stand-in (stubs/): a place module.
package com.google.android.apps.sidekick.modules;

import com.google.protos.entries.Location;

public class PlaceModule {
  public String title;
  public String address;
  public Location location;
  public boolean expandable;

  public PlaceModule setTitle(String title) { this.title = title; return this; }
  public PlaceModule setAddress(String address) { this.address = address; return this; }
  public PlaceModule setLocation(Location location) { this.location = location; return this; }
  public PlaceModule setExpandable(boolean expandable) { this.expandable = expandable; return this; }
}
