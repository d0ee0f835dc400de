// Host stand-in (stubs/): how the host renders cards: the user's location and what the renderer supports.
package com.google.android.sidekick.shared.remoteapi;

import android.location.Location;

public class CardRenderingContext {
  public Location userLocation;
  public boolean textColorSupported;
  public boolean loticEnabled;

  public Location getUserLocation() { return userLocation; }
  public boolean supportsTextColor() { return textColorSupported; }
  public boolean isLoticEnabled() { return loticEnabled; }
}
