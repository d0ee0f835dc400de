// Host stand-in (stubs/): the host's logger; hands on to Android's Log.
package com.google.android.apps.gsa.shared.util.log;

import android.util.Log;

public final class Logger {
  private Logger() {}

  public static void log(String tag, String format, Object... args) {
    Log.w(tag, String.format(format, args));
  }
}
