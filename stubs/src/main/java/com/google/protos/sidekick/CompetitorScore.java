// Host stand-in (stubs/): a competitor's score.
package com.google.protos.sidekick;

public class CompetitorScore {
  public String score;

  public boolean hasScore() { return score != null; }
  public String getScore() { return score; }
}
