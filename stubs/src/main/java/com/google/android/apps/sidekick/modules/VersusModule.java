// Host stand-in (stubs/): a module of two sides.
package com.google.android.apps.sidekick.modules;

public class VersusModule {
  public String title;
  public String status;
  public Integer statusColor;
  public String subtitle;
  public VersusSide firstSide;
  public VersusSide secondSide;
  public int sportLabel;

  public VersusModule setTitle(String title) { this.title = title; return this; }
  public VersusModule setStatus(String status) { this.status = status; return this; }
  public VersusModule setStatusColor(int statusColor) { this.statusColor = statusColor; return this; }
  public VersusModule setSubtitle(String subtitle) { this.subtitle = subtitle; return this; }
  public VersusModule setSportLabel(int sportLabel) { this.sportLabel = sportLabel; return this; }
}
