package com.google.research.reflection.cache;

import com.google.research.reflection.model.CalendarEvent;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;

/**
 * Chooses predictions based on exponential smoothing of training data.
 * 
 */
public class ExponentialSmoothingPredictor extends BasePredictor {

  /**
   * Smoothed counts of how often each activity label occurs per time bucket. Smoothed score = last
   * smoothed score + 1 / total observations * (last raw count - last smoothed score)
   */
  private HashMap smoothedValues = new HashMap();

  /**
   * For each label, the number of times this label was observed since the last update.
   */
  private HashMap pendingCounts = new HashMap();

  /**
   * For each label, the number of times we updated its counts.
   */
  private HashMap updateCounts = new HashMap();

  /**
   * The last time bucket at which the smoothed counts were updated.
   */
  private int lastUpdateDay = -1;

  /**
   * 0=hourly, 1=daily, 2=weekly
   */
  private int type = 1;

  /**
   * Folds in any finished buckets first, so the pending counts used below belong only to the
   * current bucket.
   */
  @Override
  public float[] predict(float[] buffer, Calendar cal, double latitude, double longitude,
      int score, int priority) {
    // Add any events that need to be processed to smoothed counts.
    advanceToDay(getTimeBucket(cal));

    // The buffer is indexed by label id, so it must be at least as long as the owner's id map.
    for (Integer id : (Collection<Integer>) getOwner().getIdsByKey().values()) {
      Float rate = (Float) smoothedValues.get(id);
      if (rate == null) {
        // A label that was never smoothed is treated as having a rate of one event per bucket.
        rate = 1.0f;
      }
      Integer pending = (Integer) pendingCounts.get(id);
      if (pending == null) {
        pending = 0;
      }
      // Probability of one more event than already seen in this bucket, at the smoothed rate. With
      // lambda 1 and nothing pending this is e^-1, about 0.368.
      buffer[id] = poissonProbability(rate, pending + 1);
      // Weighted by the label's overall share of recorded events.
      buffer[id] *= getOwner().getProbability(id);
    }
    MapStreamUtil.normalize(buffer);
    return buffer;
  }

  private float poissonProbability(float lambda, int x) {
    // Computes lambda^x * e^-lambda / x! in log space.
    // This routine is designed to avoid numeric overflow.
    float log_x_factorial = 0;
    // Starts at 2 because log 1 is zero. For x = 3 this sums log 2 + log 3 = log 6.
    for (int i = 2; i <= x; i++) {
      log_x_factorial += Math.log(i);
    }
    double logprob = (x * Math.log(lambda)) - lambda - log_x_factorial;
    return (float) Math.exp(logprob);
  }

  /**
   * Update historical counts up to a certain time.
   */
  private void advanceToDay(int newDay) {
    // Buckets at or before the last update are ignored, so each bucket is folded in at most once.
    if (newDay <= lastUpdateDay) {
      return;
    }
    // If the rate changed, update the smoothed counts.
    for (Integer id : (Collection<Integer>) getOwner().getIdsByKey().values()) {
      Integer count = (Integer) pendingCounts.get(id);
      // Labels with nothing pending keep their smoothed value and update count.
      if (count == null || count <= 0) {
        continue;
      }
      Float expSmoothedCount = (Float) smoothedValues.get(id);
      if (expSmoothedCount == null) {
        expSmoothedCount = new Float(1.0f);
      }
      Integer observed = (Integer) updateCounts.get(id);
      if (observed == null) {
        observed = new Integer(1);
      }
      // A running mean of per-bucket counts. The first update replaces the start value: 1 + (3 -
      // 1) / 1 = 3. The next update with a count of 1 gives 3 + (1 - 3) / 2 = 2.
      expSmoothedCount = expSmoothedCount + ((count - expSmoothedCount) / observed);
      smoothedValues.put(id, expSmoothedCount);
      updateCounts.put(id, observed + 1);
      pendingCounts.put(id, 0);
    }
    lastUpdateDay = newDay;
  }

  private int getTimeBucket(Calendar cal) {
    // Daily buckets include the year, so the day after December 31 is still a later bucket.
    return type == 0 ? cal.get(Calendar.HOUR_OF_DAY)
        : type == 1 ? cal.get(Calendar.YEAR) * 366 + cal.get(Calendar.DAY_OF_YEAR)
        : cal.get(Calendar.WEEK_OF_YEAR);
  }

  @Override
  public void recordEvent(CalendarEvent event) {
    // Advances before counting, so this event lands in the pending count of its own bucket.
    advanceToDay(getTimeBucket(event.getCalendar()));
    int id = getOwner().getOrAddId(event.getEventName(), event.getTime());
    Integer count = (Integer) pendingCounts.get(id);
    if (count == null) {
      count = 0;
    }
    count++;
    pendingCounts.put(id, count);
  }

  @Override
  public void save(DataOutputStream stream) throws IOException {
    // The field order here must match load exactly.
    MapStreamUtil.writeMap(stream, smoothedValues);
    MapStreamUtil.writeMap(stream, pendingCounts);
    MapStreamUtil.writeMap(stream, updateCounts);
    stream.writeInt(lastUpdateDay);
    stream.writeInt(type);
  }

  @Override
  public void load(DataInputStream stream) throws IOException {
    smoothedValues = MapStreamUtil.readMap(stream, Integer.class, Float.class);
    pendingCounts = MapStreamUtil.readMap(stream, Integer.class, Integer.class);
    updateCounts = MapStreamUtil.readMap(stream, Integer.class, Integer.class);
    lastUpdateDay = stream.readInt();
    type = stream.readInt();
  }

  @Override
  public void remapItem(Integer oldId, Integer newId, String name) {
    // A null id means the evicted label had no id, so there is nothing to move.
    if (oldId == null) {
      return;
    }
    MapStreamUtil.remapKey(smoothedValues, oldId, newId);
    MapStreamUtil.remapKey(pendingCounts, oldId, newId);
    MapStreamUtil.remapKey(updateCounts, oldId, newId);
  }
}
