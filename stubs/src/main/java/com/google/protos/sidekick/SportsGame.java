// Host stand-in (stubs/): a sports game: its teams, periods, status and links.
package com.google.protos.sidekick;

import com.google.protos.entries.ClickAction;

public class SportsGame {
  public Team[] teams = {};
  public PeriodScore[] periods = {};
  public GameDetails details;
  public ClickAction clickAction;
  public int sport;
  public long startTime;
  public int statusCode;
  public String statusText;
  public String location;
  public boolean notStarted;
  public boolean alternateFormat;
  public String previewUrl;
  public String streamUrl;
  public String playByPlayUrl;
  public String recapUrl;
  public String boxScoreUrl;

  public int getSport() { return sport; }
  public long getStartTime() { return startTime; }
  public int getStatusCode() { return statusCode; }
  public String getStatusText() { return statusText; }
  public boolean hasLocation() { return location != null; }
  public String getLocation() { return location; }
  /**
   * In this stub this gives the flag's own value, so a notStarted set to false reads as absent,
   * whereas protobuf has-methods report only whether the field was set.
   */
  public boolean hasNotStarted() { return notStarted; }
  public boolean isAlternateFormat() { return alternateFormat; }
  public boolean hasPreviewUrl() { return previewUrl != null; }
  public String getPreviewUrl() { return previewUrl; }
  public boolean hasStreamUrl() { return streamUrl != null; }
  public String getStreamUrl() { return streamUrl; }
  public boolean hasPlayByPlayUrl() { return playByPlayUrl != null; }
  public String getPlayByPlayUrl() { return playByPlayUrl; }
  public boolean hasRecapUrl() { return recapUrl != null; }
  public String getRecapUrl() { return recapUrl; }
  public boolean hasBoxScoreUrl() { return boxScoreUrl != null; }
  public String getBoxScoreUrl() { return boxScoreUrl; }
}
