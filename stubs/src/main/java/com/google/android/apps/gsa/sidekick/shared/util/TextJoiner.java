// Host stand-in (stubs/): joins texts with the host's middle-dot separator.
package com.google.android.apps.gsa.sidekick.shared.util;

public final class TextJoiner {
  private TextJoiner() {}

  /** The non-empty parts, joined by " · ". */
  public static CharSequence join(CharSequence... parts) {
    return com.google.android.apps.gsa.sidekick.shared.entry.TextJoiner.join(" · ", parts);
  }
}
