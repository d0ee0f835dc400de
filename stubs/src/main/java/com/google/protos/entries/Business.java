// Host stand-in (stubs/): a business: name and phone numbers.
package com.google.protos.entries;

public class Business {
  public String name;
  public PhoneNumber[] phoneNumbers = {};

  public String getName() { return name; }
}
