// Host stand-in (stubs/): a match between two competitors.
package com.google.protos.sidekick;

public class VersusMatch {
  public VersusSides sides;
  public String status;
  public boolean notStarted;

  public boolean hasStatus() { return status != null; }
  public String getStatus() { return status; }
  /**
   * Gives the flag's value, not whether it was set, as protobuf would.
   */
  public boolean hasNotStarted() { return notStarted; }
}
