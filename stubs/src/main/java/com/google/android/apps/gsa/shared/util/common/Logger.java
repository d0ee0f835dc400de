// Host stand-in (stubs/): the host app's log; it prints each message, formatted, to stderr.
package com.google.android.apps.gsa.shared.util.common;

public final class Logger {

  private Logger() {}

  public static void w(String tag, String format, Object[] args) {
    print("W", tag, format, args);
  }

  public static void warn(String tag, String format, Object[] args) {
    print("W", tag, format, args);
  }

  public static void error(String tag, Throwable error, String format, Object[] args) {
    print("E", tag, format + ": " + error, args);
  }

  private static void print(String level, String tag, String format, Object[] args) {
    System.err.println(level + "/" + tag + ": " + String.format(format, args));
  }
}
