// Host stand-in (stubs/): a team's season statistics, as the host shows them.
package com.google.protos.sidekick;

public class TeamStats {
  public String conferenceRecord;
  public String streak;
  public String gamesPlayed;
  public String difference;
  public String losses;
  public String overtimeLosses;
  public String pointsAgainst;
  public String pointsFor;
  public String gamesBehind;
  public String points;
  public String ties;
  public String winPercentage;
  public String wins;
}
