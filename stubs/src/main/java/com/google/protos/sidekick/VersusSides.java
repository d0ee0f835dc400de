// Host stand-in (stubs/): a match's two sides and their scores.
package com.google.protos.sidekick;

public class VersusSides {
  public Competitor firstCompetitor;
  public Competitor secondCompetitor;
  public CompetitorScore firstScore;
  public CompetitorScore secondScore;
  public String subtitle;

  public boolean hasSubtitle() { return subtitle != null; }
  public String getSubtitle() { return subtitle; }
}
