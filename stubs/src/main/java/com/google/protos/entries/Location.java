// Host stand-in (stubs/): a location: type and coordinates.
package com.google.protos.entries;

public class Location {
  public int locationType;
  public double latitude;
  public double longitude;

  public int getLocationType() { return locationType; }
  public double getLatitude() { return latitude; }
  public double getLongitude() { return longitude; }
}
