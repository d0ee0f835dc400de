/*
 * Supplies a device identifier kept under "device_id" in the given preferences, creating and
 * storing a random 15-character hex string on first use.
 */
package com.google.android.apps.gsa.extradex.reflection;

import android.content.SharedPreferences;

public class DeviceIdProvider {
  /**
   * Returns an unique identifier for this device. Generates one if it isn't
   * present in Shared prefernces.
   */
  public String getDeviceId(SharedPreferences prefs) {
    com.google.android.apps.gsa.shared.util.common.ThreadChecks.assertNonUiThread();
    String cachedId = prefs.getString("device_id", "");
    // The empty default means a missing or empty stored value both lead to a new id.
    if (cachedId.isEmpty()) {
      cachedId = generateId();
      prefs.edit().putString("device_id", cachedId).apply();
    }
    return cachedId;
  }

  static String generateId() {
    int length = 15;
    StringBuilder idBuilder = new StringBuilder(length);
    for (int i = 0; i < length; i++) {
      // Math.random() is in [0,1), so this yields 0..15, and toHexString gives one character
      // '0'-'f'.
      int digit = (int) (Math.random() * 16);
      idBuilder.append(Integer.toHexString(digit));
    }
    return idBuilder.toString();
  }
}
