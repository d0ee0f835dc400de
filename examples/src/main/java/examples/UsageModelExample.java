/*
 * Trains a UsageModel over an AdaptiveCache on the same seven launches for seven days, then asks
 * for scores at 8, 13 and 20 on the following day and prints every known app ranked by score. The
 * scores array is indexed by the integer ids the model gives its apps, and getIdsByKey maps those
 * ids back to names.
 */
package examples;

import com.google.research.reflection.cache.AdaptiveCache;
import com.google.research.reflection.cache.UsageModel;
import com.google.research.reflection.model.CalendarEvent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/** The prediction library: a model learns a week of app launches and ranks the apps by hour. */
public class UsageModelExample {

  /**
   * Counts days from a fixed start in UTC. setTimeInMillis(0) first zeroes the seconds and
   * milliseconds, which set() leaves untouched, so the same day and hour always give the same
   * time.
   */
  static Calendar at(int day, int hour) {
    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
    calendar.setTimeInMillis(0);
    calendar.set(2024, Calendar.MARCH, 4 + day, hour, 0);
    return calendar;
  }

  public static void main(String[] args) {
    Object[][] dayOfLaunches = {{8, "mail"}, {8, "news"}, {9, "mail"}, {13, "maps"}, {20, "music"},
        {21, "music"}, {21, "mail"}};
    UsageModel model = new UsageModel(new AdaptiveCache());
    for (int day = 0; day < 7; day++) {
      for (Object[] launch : dayOfLaunches) {
        CalendarEvent event = new CalendarEvent(at(day, (Integer) launch[0]), (String) launch[1], 0, 0, 0, 0);
        // Each launch is recorded first and then used to update the predictor.
        model.recordEvent(event);
        model.updatePredictor(event);
      }
    }
    for (int hour : new int[] {8, 13, 20}) {
      // Day 7 is the day after the last training day.
      float[] scores = model.predict(at(7, hour), 0, 0, 0, 0);
      List<Map.Entry<String, Integer>> ranking = new ArrayList<>(((Map<String, Integer>) model.getIdsByKey()).entrySet());
      // Sorts in descending order of score, so the highest-scored app is printed first.
      ranking.sort((first, second) -> Float.compare(scores[second.getValue()], scores[first.getValue()]));
      StringBuilder line = new StringBuilder(String.format("%02d:00", hour));
      for (Map.Entry<String, Integer> app : ranking) {
        line.append(String.format("  %s %.3f", app.getKey(), scores[app.getValue()]));
      }
      System.out.println(line);
    }
  }
}
