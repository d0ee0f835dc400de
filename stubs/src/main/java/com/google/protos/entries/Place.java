// Host stand-in (stubs/): a place: name and address.
package com.google.protos.entries;

public class Place {
  public String name;
  public String address;

  public String getName() { return name; }
  public String getAddress() { return address; }
}
