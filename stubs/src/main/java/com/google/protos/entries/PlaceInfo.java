// Host stand-in (stubs/): a place's info: the place, contact, photo and attributions.
package com.google.protos.entries;

public class PlaceInfo {
  public Place place;
  public ContactInfo contactInfo;
  public Photo photo;
  public Attribution[] attributions = {};
}
