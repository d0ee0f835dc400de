// Host stand-in (stubs/): bidi helpers; hands on to Android's BidiFormatter.
package com.google.android.apps.gsa.shared.util;

import android.text.BidiFormatter;

public final class BidiUtil {
  private BidiUtil() {}

  /** Wraps the text so that its direction does not spill into the text around it. */
  public static String unicodeWrap(String text) {
    return BidiFormatter.getInstance().unicodeWrap(text);
  }
}
