// Host stand-in (stubs/): a side of a cricket module.
package com.google.android.apps.sidekick.modules;

public class CricketTeam {
  public String name;
  public String logoUrl;
  public boolean highlighted;
  public String[] scores = {};

  public CricketTeam setName(String name) { this.name = name; return this; }
  public CricketTeam setLogoUrl(String logoUrl) { this.logoUrl = logoUrl; return this; }
  public CricketTeam setHighlighted(boolean highlighted) { this.highlighted = highlighted; return this; }
}
