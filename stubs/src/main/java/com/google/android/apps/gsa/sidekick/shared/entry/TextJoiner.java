// Host stand-in (stubs/): joins texts with a separator.
package com.google.android.apps.gsa.sidekick.shared.entry;

import android.text.TextUtils;
import java.util.ArrayList;
import java.util.List;

public final class TextJoiner {
  private TextJoiner() {}

  /** The non-empty parts, joined by the separator. */
  public static CharSequence join(String separator, CharSequence... parts) {
    List<CharSequence> kept = new ArrayList<>();
    for (CharSequence part : parts) {
      if (!TextUtils.isEmpty(part)) {
        kept.add(part);
      }
    }
    return TextUtils.join(separator, kept);
  }
}
