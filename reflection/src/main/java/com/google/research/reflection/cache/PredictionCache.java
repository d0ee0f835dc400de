/*
 * Base for caches that map each event to an integer slot through slotOf and count event types per
 * slot in a DecayingCounts. predict reads each known type's weight for the query's slot and
 * normalizes the array. recordAt gets the type id from the owner, can skip a repeat, and adds one
 * to the count.
 */
package com.google.research.reflection.cache;

import com.google.research.reflection.model.CalendarEvent;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;

/** Maps calendar times to probabilities of events */
public abstract class PredictionCache extends BasePredictor {
  static private int defaultCapacity = 100;

  /**
   * Maps each type id to the last slot recorded for it, which the repeat check uses.
   */
  HashMap slotHistory = new HashMap();
  DecayingCounts counts = new DecayingCounts(defaultCapacity);

  public DecayingCounts getCounts() {
    return counts;
  }

  @Override
  public float[] predict(float[] scores, Calendar c, double latitude, double longitude, int score, int priority) {
    int slot = slotOf(c, latitude, longitude, score, priority);
    for (Integer eventType : (Collection<Integer>) getOwner().getIdsByKey().values()) {
      scores[eventType] = counts.getWeight(slot, eventType);
    }
    MapStreamUtil.normalize(scores);
    return scores;
  }

  // Skips repeated events of the same type in the same slot within the interval
  public void recordAt(int slot, CalendarEvent event) {
    int type = getOwner().getOrAddId(event.getEventName(), event.getTime());
    // An event is skipped when the same type was seen no more than getIntervalMillis ago and its
    // last recorded slot is this one; for example, with an hour's interval, two events of one type
    // 10 minutes apart in the same slot count once.
    if (getIntervalMillis() > 0) {
       Long lastSeen = getOwner().getLastSeen(type);
       if (lastSeen != null && event.getTime() - lastSeen <= getIntervalMillis()
           && Integer.valueOf(slot).equals(slotHistory.get(type))) {
         return;
       }
       slotHistory.put(type, slot);
    }
    counts.add(slot, type, 1.0f, event.getTime());
  }

  @Override
  public void save(DataOutputStream out) throws IOException {
    // load reads in this same order, counts first and then slotHistory, and subclasses append
    // their own data after both.
    getCounts().save(out);
    MapStreamUtil.writeMap(out, slotHistory);
  }

  @Override
  public void load(DataInputStream in) throws IOException {
    getCounts().load(in);
    slotHistory = MapStreamUtil.readMap(in, Integer.class, Integer.class);
  }

  @Override
  public void remapItem(Integer toId, Integer fromId, String name) {
    MapStreamUtil.remapKey(slotHistory, toId, fromId);
    counts.moveSlot(toId, fromId, 1);
  }

  public abstract int slotOf(Calendar c, double latitude, double longitude, int score, int priority);

  public abstract long getIntervalMillis();


}
