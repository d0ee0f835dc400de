// Host stand-in (stubs/): reads and formats ratings on the host's five-star scale.
package com.google.android.apps.gsa.sidekick.shared.entry;

import android.content.Context;

public final class RatingUtil {
  public static final float MIN_RATING = 0f;
  public static final float MAX_RATING = 5f;

  private RatingUtil() {}

  /** The number in the text, or MIN_RATING when it holds none. */
  public static double parseRating(String text) {
    try {
      return Double.parseDouble(text.trim());
    } catch (NumberFormatException e) {
      return MIN_RATING;
    }
  }

  /** The rating within the scale, to the nearest half star. */
  public static float toStarRating(double rating) {
    return Math.round(Math.max(MIN_RATING, Math.min(MAX_RATING, rating)) * 2) / 2f;
  }

  /** One decimal in the context's locale, followed by "/5" when asked. */
  public static String formatRating(Context context, double rating, boolean withScale) {
    String text = String.format(context.getResources().getConfiguration().getLocales().get(0), "%.1f", rating);
    return withScale ? text + "/" + (int) MAX_RATING : text;
  }
}
