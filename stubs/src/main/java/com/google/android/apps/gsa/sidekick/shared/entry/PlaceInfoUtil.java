// Host stand-in (stubs/): reads a place info's name, photo and attributions.
package com.google.android.apps.gsa.sidekick.shared.entry;

import android.content.Context;
import com.google.protos.entries.Attribution;
import com.google.protos.entries.PlaceInfo;

public final class PlaceInfoUtil {
  private PlaceInfoUtil() {}

  /** The photo's URL, or null without a photo. */
  public static String getImageUrl(PlaceInfo info) {
    return info.photo == null ? null : info.photo.getUrl();
  }

  /** The place's name, or "" when there is none. */
  public static String getName(Context context, PlaceInfo info) {
    return info.place == null || info.place.getName() == null ? "" : info.place.getName();
  }

  public static Attribution[] getAttributions(PlaceInfo info) {
    return info.attributions;
  }
}
