// Host stand-in (stubs/): the label of each sport code, as the host app's string resource. Those
// resources come with the part that carries them, so the stand-in finds them by name.
package com.google.android.apps.gsa.sidekick.shared.util;

public final class SportLabels {
  private static final String[] SPORTS = {"basketball", "football", "baseball", "hockey", "soccer", "rugby", "cricket"};

  private SportLabels() {}

  /** The sport's label resource, or 0 for a sport without one. */
  public static int getSportLabel(int sport) {
    if (sport < 0 || sport >= SPORTS.length) {
      return 0;
    }
    try {
      return Class.forName("com.google.android.googlequicksearchbox.R$string").getField("sport_" + SPORTS[sport]).getInt(null);
    } catch (ReflectiveOperationException e) {
      return 0;
    }
  }
}
