// Host stand-in (stubs/): a team of a sports game.
package com.google.protos.sidekick;

public class Team {
  public BaseballTotals baseballTotals;
  public TeamStats teamStats;
  public String name;
  public String city;
  public String nickname;
  public String logoUrl;
  public String score;
  public Integer backgroundColor;
  public boolean followed;

  public boolean hasName() { return name != null; }
  public String getName() { return name; }
  public boolean hasCity() { return city != null; }
  public String getCity() { return city; }
  public boolean hasNickname() { return nickname != null; }
  public String getNickname() { return nickname; }
  public boolean hasLogoUrl() { return logoUrl != null; }
  public String getLogoUrl() { return logoUrl; }
  public boolean hasScore() { return score != null; }
  public String getScore() { return score; }
  public boolean hasBackgroundColor() { return backgroundColor != null; }
  /**
   * Unboxing a null backgroundColor throws NullPointerException in this stub, where protobuf gives
   * 0 for an unset field.
   */
  public int getBackgroundColor() { return backgroundColor; }
  public boolean isFollowed() { return followed; }
}
