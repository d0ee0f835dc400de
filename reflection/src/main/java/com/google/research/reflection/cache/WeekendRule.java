package com.google.research.reflection.cache;

import java.util.Calendar;

/** Puts weekends (Saturday and Sunday) in slot 1 and all other days in slot 0. */
public class WeekendRule extends WeekdayCache{
  @Override
  public int slotOf(Calendar ts, double score, double lightValue, int timeInSec, int onBody) {
    // Only the timestamp decides the slot; score, lightValue, timeInSec and onBody are ignored.
    int weekDay = getWeekday(ts);
    if (weekDay == Calendar.SATURDAY || weekDay == Calendar.SUNDAY) {
      return 1;
    } else {
      return 0;
    }
  }
}
