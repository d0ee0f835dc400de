// Host stand-in (stubs/): tells whether the user is at a location.
package com.google.android.apps.gsa.sidekick.shared.entry;

import com.google.android.apps.gsa.shared.util.Clock;
import com.google.protos.entries.Location;

public class LocationHelper {
  /** How close the user must be, in metres, to count as at the location. */
  public static final float NEAR_METRES = 100;

  private final Location location;

  public LocationHelper(Location location, Clock clock) {
    this.location = location;
  }

  public Location getLocation() { return location; }

  /** True when the user's location is known and within NEAR_METRES of this one. */
  public boolean isNear(android.location.Location user) {
    if (user == null) {
      return false;
    }
    float[] distance = new float[1];
    android.location.Location.distanceBetween(location.getLatitude(), location.getLongitude(),
        user.getLatitude(), user.getLongitude(), distance);
    return distance[0] <= NEAR_METRES;
  }
}
