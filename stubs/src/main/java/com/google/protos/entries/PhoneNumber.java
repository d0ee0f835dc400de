// Host stand-in (stubs/): a phone number.
package com.google.protos.entries;

public class PhoneNumber {
  public String value;

  public boolean hasValue() { return value != null; }
  public String getValue() { return value; }
}
