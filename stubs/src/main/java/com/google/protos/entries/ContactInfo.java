// Host stand-in (stubs/): a place's contact: a business or a person.
package com.google.protos.entries;

public class ContactInfo {
  public Business business;
  public Contact contact;
}
