// Host stand-in (stubs/): the location API; it answers from the device's last known
// locations.
package com.google.android.gms.location;

import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.common.api.q;

public class f {

  /** The newest last known location of any provider, or null. */
  public Location s(q client) {
    LocationManager manager = client.context.getSystemService(LocationManager.class);
    Location newest = null;
    for (String provider : manager.getAllProviders()) {
      Location location = manager.getLastKnownLocation(provider);
      if (location != null && (newest == null || location.getTime() > newest.getTime())) {
        newest = location;
      }
    }
    return newest;
  }
}
