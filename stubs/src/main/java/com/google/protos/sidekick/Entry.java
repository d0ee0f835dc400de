// Host stand-in (stubs/): a sidekick entry; it is also an entries.Entry, the one entry type under two names.
package com.google.protos.sidekick;

import com.google.protos.entries.ClickAction;

public class Entry extends com.google.protos.entries.Entry {
  public SportsGame sportsGame;
  public VersusCardPayload versusCardPayload;
  public VersusMatch versusMatch;
  public ClickAction clickAction;
}
