// Host stand-in (stubs/): the text and link that credit an image's sources.
package com.google.android.apps.gsa.sidekick.shared.helper;

import android.text.TextUtils;
import com.google.protos.entries.Attribution;
import java.util.ArrayList;
import java.util.List;

public final class AttributionHelper {
  private AttributionHelper() {}

  /** The attributions' texts, joined by ", ". */
  public static String getAttributionText(Attribution[] attributions) {
    List<String> texts = new ArrayList<>();
    for (Attribution attribution : attributions) {
      if (!TextUtils.isEmpty(attribution.getText())) {
        texts.add(attribution.getText());
      }
    }
    return TextUtils.join(", ", texts);
  }

  /** The first attribution's URL that is not empty, or null. */
  public static String getAttributionUrl(Attribution[] attributions) {
    for (Attribution attribution : attributions) {
      if (!TextUtils.isEmpty(attribution.getUrl())) {
        return attribution.getUrl();
      }
    }
    return null;
  }
}
