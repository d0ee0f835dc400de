/*
 * Turns weighted prediction keys into one compact string and stores it under
 * "reflection_last_predictions". Each key is matched against KEY_PATTERN, and its container, page
 * and optional sub-container page are joined into an entry.
 */
package com.google.android.apps.gsa.extradex.reflection;

import android.content.SharedPreferences;

import java.util.List;
import java.util.regex.Matcher;

public class PredictionSaver {
  private final SharedPreferences prefs;

  public PredictionSaver(SharedPreferences prefs) {
    this.prefs = prefs;
  }

  public void savePredictions(List predictions) {
    String formatted = formatPredictions(predictions);
    prefs.edit().putString("reflection_last_predictions", formatted).apply();
  }

  public static String formatPredictions(List list) {
    StringBuilder sb = new StringBuilder();
    for (WeightedKey weighted : (List<WeightedKey>) list) {
      String key = weighted.key;
      Matcher matcher = com.google.android.apps.gsa.shared.predictions.PredictionKeys.KEY_PATTERN.matcher(key);
      // Keys that do not match are skipped without adding an entry or a separator.
      if (matcher.find()) {

        String container = matcher.group(1);
        String containerPage = matcher.group(2);
        String subContainerPage = matcher.group(4);

        // ';' goes only between entries; for example, two keys give "a/b#c;x/y", where the second
        // key has no group 4 and so gets no '#'.
        if (sb.length() > 0) {
          sb.append(";");
        }
        sb.append(container);
        sb.append("/");
        sb.append(containerPage);
        if (subContainerPage != null) {
          sb.append("#");
          sb.append(subContainerPage);
        }
      }
    }
    return sb.toString();
  }
}
