// Host stand-in (stubs/): a business entry: its place info and locations.
package com.google.protos.entries;

public class BusinessEntry {
  public PlaceInfo placeInfo;
  public Location[] locations = {};
}
