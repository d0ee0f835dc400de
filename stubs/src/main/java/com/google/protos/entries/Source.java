// Host stand-in (stubs/): a card's source: its link.
package com.google.protos.entries;

public class Source {
  public String link;
}
