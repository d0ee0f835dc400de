/*
 * Counts event types per day of the week: each event is recorded under its calendar's weekday
 * slot, and a repeat of the same type in the same slot within one day is not counted again.
 */
package com.google.research.reflection.cache;

import com.google.research.reflection.model.CalendarEvent;
import java.util.Calendar;

public class WeekdayCache extends PredictionCache {

  public static int getWeekday(Calendar c) {
    // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), giving seven slots.
    return c.get(Calendar.DAY_OF_WEEK);
  }

  @Override
  public void recordEvent(CalendarEvent event) {
    recordAt(slotOf(event.getCalendar(), event.getLatitude(), event.getLongitude(), event.getScore(),
        event.getPriority()), event);
  }

  @Override
  public int slotOf(Calendar c, double latitude, double longitude, int score, int priority) {
    // Prediction reads the same weekday slot, so a query made on a Tuesday uses only counts
    // recorded on Tuesdays.
    return getWeekday(c);
  }

  @Override
  public long getIntervalMillis() {
    // one day
    return 86400000L;
  }
}
