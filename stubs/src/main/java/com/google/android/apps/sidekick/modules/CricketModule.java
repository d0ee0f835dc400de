// Host stand-in (stubs/): a cricket game module.
package com.google.android.apps.sidekick.modules;

public class CricketModule {
  public String time;
  public String status;
  public Integer statusColor;
  public String description;
  public CricketTeam firstTeam;
  public CricketTeam secondTeam;
  public String result;
  public String summary;

  public CricketModule setTime(String time) { this.time = time; return this; }
  public CricketModule setStatus(String status) { this.status = status; return this; }
  public CricketModule setStatusColor(int statusColor) { this.statusColor = statusColor; return this; }
  public CricketModule setDescription(String description) { this.description = description; return this; }
  public CricketModule setResult(String result) { this.result = result; return this; }
  public CricketModule setSummary(String summary) { this.summary = summary; return this; }
}
