// Host stand-in (stubs/): formats a sports game's times, status and periods.
package com.google.android.apps.gsa.sidekick.shared.util;

import android.content.Context;
import android.text.format.DateUtils;
import com.google.protos.sidekick.PeriodScore;
import com.google.protos.sidekick.SportsGame;

public final class SportsFormatter {
  /** What a period is called, by sport code. */
  private static final String[] PERIODS = {"Quarter", "Quarter", "Inning", "Period", "Half", "Half", "Innings"};

  private SportsFormatter() {}

  /** The start as date and time. */
  public static String formatGameTime(Context context, long startTime) {
    return DateUtils.formatDateTime(context, startTime,
        DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_ABBREV_MONTH);
  }

  /** The start, then the location when the game has one. */
  public static String getScheduleLine(Context context, SportsGame game) {
    return TextJoiner.join(formatGameTime(context, game.getStartTime()), game.getLocation()).toString();
  }

  /** The status line that the host received with the game. */
  public static String getGameStatus(Context context, SportsGame game) {
    return game.getStatusText();
  }

  /** "Quarter 3" at full length, "Q3" short; basketball's alternate format plays halves. */
  public static String getPeriodDescription(Context context, int sport, int period, PeriodScore score,
      boolean alternateFormat, boolean fullLength) {
    String name = sport == 0 && alternateFormat ? "Half" : sport >= 0 && sport < PERIODS.length ? PERIODS[sport] : "Period";
    return fullLength ? name + " " + period : name.charAt(0) + Integer.toString(period);
  }
}
