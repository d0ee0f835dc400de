/*
 * Predicts labels by hour of day, counting each label per hour and spreading those counts to
 * nearby hours with a kernel weight that falls off with distance. recordEvent adds at most one
 * count per label for a run of events close in time within the same hour. predict sums the
 * weighted counts over all 24 hours, wrapping around midnight, and turns them into shares of the
 * total. Counts are kept in a nested map from hour to id to count, which save, load and remapItem
 * all walk.
 */
package com.google.research.reflection.cache;

import com.google.research.reflection.model.CalendarEvent;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Chooses predictions based on the hour of the day. It uses a gaussian kernel to let events
 * "leak" from the current hour to surrounding hours.
 */
public class HourlyKernelPredictor extends BasePredictor {
  /**
   * Index is the absolute hour distance 0 to 12; the weight is exp(-d*d/sigma)/normalizer, so with
   * sigma 1 distance 0 gives about 0.399, distance 1 about 0.147 and distance 2 about 0.0073.
   */
  private static final double[] kernelWeights;
  private static final double normalizer;

  // The kernel width in hours.
  static {
    double sigma = 1.0f;
    kernelWeights = new double[13];
    normalizer = Math.sqrt(2 * Math.PI) * sigma;
    for (int i = 0; i < kernelWeights.length; i++) {
      kernelWeights[i] = Math.exp(-i * i / sigma) / normalizer;
    }
  }

  /** Maps from hour to a bag of label counts. */
  private TreeMap hourlyCounts = new TreeMap();

  /**
   * Hour in which each id was last counted, used to skip repeat events within the same hour.
   */
  private HashMap lastHourById = new HashMap();

  /**
   * Adding the minutes never carries into the next hour, so this equals the hour field; 14:45
   * gives 885 / 60 = 14.
   */
  private static int getHourOfDay(Calendar cal) {
    int mins = cal.get(Calendar.HOUR_OF_DAY) * 60;
    mins += cal.get(Calendar.MINUTE);
    return mins / 60;
  }

  @Override
  public void recordEvent(CalendarEvent event) {
    int id = getOwner().getOrAddId(event.getEventName(), event.getTime());
    int hour = getHourOfDay(event.getCalendar());
    Long lastSeen = getOwner().getLastSeen(id);
    // Counts the event only if the id has no last-seen time, more than 60 time units have passed
    // since it was last seen, or its last counted hour differs. The owner updates last-seen only
    // after the predictor records the event.
    if ((lastSeen == null) || (event.getTime() - lastSeen > 60)
        || (((Integer) lastHourById.get(id)) != hour)) {
      lastHourById.put(id, hour);
      HashMap hourMap = (HashMap) hourlyCounts.get(hour);
      if (hourMap == null) {
        hourMap = new HashMap();
        hourlyCounts.put(hour, hourMap);
      }
      Integer count = (Integer) hourMap.get(id);
      if (count == null) {
        count = 0;
      }
      hourMap.put(id, count + 1);
    }
  }

  @Override
  public float[] predict(float[] buffer, Calendar cal, double latitude, double longitude,
      int score, int priority) {
    int hour = getHourOfDay(cal);
    HashMap labelCounts = new HashMap();
    // Offsets from -12 to 12 wrap into 0 to 23; for hour 3, offset -5 gives -2 and then 22.
    // Offsets -12 and +12 map to the same hour, so that hour is added twice.
    for (int hourOffset = -12; hourOffset <= 12; hourOffset++) {
      int nearbyHour = hour + hourOffset;
      if (nearbyHour < 0) {
        nearbyHour += 24;
      } else if (nearbyHour >= 24) {
        nearbyHour -= 24;
      }
      HashMap nearbyMap = (HashMap) hourlyCounts.get(nearbyHour);
      if (nearbyMap == null) {
        continue;
      }
      for (Map.Entry entry : (Set<Map.Entry>) nearbyMap.entrySet()) {
        Double count = (Double) labelCounts.get(entry.getKey());
        if (count == null) {
          count = 0.0;
        }
        labelCounts.put(entry.getKey(),
            count + ((Integer) entry.getValue() * kernelWeights[Math.abs(hourOffset)]));
      }
    }
    Iterator iter = labelCounts.values().iterator();
    float totalCount = 0;
    while (iter.hasNext()) {
      totalCount += (Double) iter.next();
    }
    // With no counts near this hour, the buffer is all zeros and is not normalized.
    if (totalCount == 0) {
      Arrays.fill(buffer, 0);
    } else {
      for (Integer id : (Collection<Integer>) getOwner().getIdsByKey().values()) {
        Double typeCount = (Double) labelCounts.get(id);
        if (typeCount == null) {
          buffer[id] = 0;
          continue;
        }
        // Each known id gets its share of the weighted total; ids with no nearby counts get 0.
        buffer[id] = (float) (typeCount / totalCount);
      }
      MapStreamUtil.normalize(buffer);
    }
    return buffer;
  }

  @Override
  public void save(DataOutputStream stream) throws IOException {
    MapStreamUtil.writeMap(stream, hourlyCounts);
    MapStreamUtil.writeMap(stream, lastHourById);
  }

  @Override
  public void load(DataInputStream stream) throws IOException {
    // Reads the nested hour to id to count map into the existing TreeMap.
    MapStreamUtil.readMapInto(stream, Integer.class, Integer.class, Integer.class,
        hourlyCounts);
    lastHourById = MapStreamUtil.readMap(stream, Integer.class, Integer.class);
  }

  @Override
  public void remapItem(Integer oldId, Integer newId, String name) {
    if (oldId == null) {
      return;
    }

    // The id has to move inside every hour's bag as well as in the last-hour map.
    for (HashMap nextMap : (Collection<HashMap>) hourlyCounts.values()) {
      MapStreamUtil.remapKey(nextMap, oldId, newId);
    }
    MapStreamUtil.remapKey(lastHourById, oldId, newId);
  }
}
