// Host stand-in (stubs/): an entry: its frequent place and its actions.
package com.google.protos.entries;

public class Entry {
  public Place frequentPlace;
  public ClickAction[] actions = {};
}
