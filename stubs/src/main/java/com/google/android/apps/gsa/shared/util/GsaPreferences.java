// Host stand-in (stubs/): the host app's preferences, read from the SharedPreferences given.
package com.google.android.apps.gsa.shared.util;

import android.content.SharedPreferences;

public class GsaPreferences {

  private final SharedPreferences prefs;

  public GsaPreferences(SharedPreferences prefs) {
    this.prefs = prefs;
  }

  public boolean getBoolean(String key, boolean defaultValue) {
    return prefs.getBoolean(key, defaultValue);
  }
}
