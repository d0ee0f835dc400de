package com.google.research.reflection.cache;

import java.util.Calendar;

/** Puts weekends (Saturday and Sunday) in slot 1 and all other days in slot 0. */
public class WeekendRule extends WeekdayCache{
  @Override
  public int slotOf(Calendar c, double latitude, double longitude, int score, int priority) {
    // Only the calendar decides the slot; the coordinates, score and priority are ignored.
    int weekDay = getWeekday(c);
    if (weekDay == Calendar.SATURDAY || weekDay == Calendar.SUNDAY) {
      return 1;
    } else {
      return 0;
    }
  }
}
