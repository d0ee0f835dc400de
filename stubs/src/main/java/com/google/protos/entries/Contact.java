// Host stand-in (stubs/): a contact: name and phone number.
package com.google.protos.entries;

public class Contact {
  public String name;
  public String phoneNumber;

  public String getName() { return name; }
  public boolean hasPhoneNumber() { return phoneNumber != null; }
  public String getPhoneNumber() { return phoneNumber; }
}
