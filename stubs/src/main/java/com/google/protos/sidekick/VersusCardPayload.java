// Host stand-in (stubs/): a versus group's payload: its more link.
package com.google.protos.sidekick;

public class VersusCardPayload {
  public Link moreLink;
}
