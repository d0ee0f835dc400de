// Host stand-in (stubs/): a side of a versus module.
package com.google.android.apps.sidekick.modules;

public class VersusSide {
  public String name;
  public String location;
  public String imageUrl;
  public String score;
  public boolean highlighted;

  public VersusSide setName(String name) { this.name = name; return this; }
  public VersusSide setLocation(String location) { this.location = location; return this; }
  public VersusSide setImageUrl(String imageUrl) { this.imageUrl = imageUrl; return this; }
  public VersusSide setScore(String score) { this.score = score; return this; }
  public VersusSide setHighlighted(boolean highlighted) { this.highlighted = highlighted; return this; }
}
