// Host stand-in (stubs/): a game's details: description, result and summary.
package com.google.protos.sidekick;

public class GameDetails {
  public int statusDisplay;
  public String description;
  public String result;
  public String summary;

  public int getStatusDisplay() { return statusDisplay; }
  public String getDescription() { return description; }
  public boolean hasResult() { return result != null; }
  public String getResult() { return result; }
  public boolean hasSummary() { return summary != null; }
  public String getSummary() { return summary; }
}
