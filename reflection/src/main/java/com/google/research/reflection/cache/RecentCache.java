/*
 * Treats recently seen event types as slots, so the counts hold how often one type follows
 * another. recordEvent counts the new event under every type seen within the last 30 minutes, or
 * under slot -1 when there is none. It then marks the event's own type as recent. predict scores
 * each type by the geometric mean of its weights over the types seen within 30 minutes of the
 * query time.
 */
package com.google.research.reflection.cache;

import com.google.research.reflection.model.CalendarEvent;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class RecentCache extends PredictionCache {

  /**
   * Age limit for pruning in touch, separate from the 30-minute window used when reading recent.
   */
  int expiryMillis = 5000;
  HashMap recent = new HashMap();

  @Override
  public float[] predict(float[] scores, Calendar c, double latitude, double longitude, int score, int priority) {
    // When nothing is recent, every entry of the array, including ones past the known ids, gets
    // the same value 1/length.
    float defValue = 1.0f / scores.length;
    if (recent.isEmpty()) {
      Arrays.fill(scores, defValue);
    } else {
      for (Integer eventType : (Collection<Integer>) getOwner().getIdsByKey().values()) {
        int recentCount = 0;
        float scoreProduct = 1.0f;
        // Only slots seen within the last 30 minutes count
        for (Integer slot : (Set<Integer>)recent.keySet()) {
          // Weights 0.04 and 0.01 from two recent slots multiply to 0.0004, and the square root,
          // which is the power 1/2, gives 0.02.
          if (c.getTimeInMillis() - (Long)recent.get(slot) < 1800000L) {
            scoreProduct *= getCounts().getWeight(slot, eventType);
            recentCount++;
          }
        }
        if (recentCount > 0) {
          scores[eventType] = (float)Math.pow(scoreProduct, 1f / recentCount);
        } else {
          scores[eventType] = getCounts().getWeight(-1, eventType);
        }
      }
      MapStreamUtil.normalize(scores);
    }
    return scores;
  }

  @Override
  public void recordEvent(CalendarEvent event) {
    int eventType = getOwner().getOrAddId(event.getEventName(), event.getTime());
    boolean found = false;
    // Every type seen within 30 minutes before this event becomes a slot that records it, so one
    // event can add to several slots.
    for (Integer slot : (Set<Integer>)recent.keySet()) {
      if (event.getTime() - (Long)recent.get(slot) < 1800000L) {
        found = true;
        recordAt(slot, event);
      }
    }
    // Sample from default slot if no recent slots exist
    if (!found) {
      recordAt(-1, event);
    }
    // Touched after counting, so an event is never counted under its own timestamp as a slot.
    touch(eventType, event.getTime());
  }

  void touch(int eventType, long t) {
    // Iterates over a copy so that entries can be removed from recent during the loop.
    List tempRecent = new ArrayList(recent.entrySet());
    for (Object rawEntry : tempRecent) {
      Map.Entry entry = (Map.Entry) rawEntry;
      if (t - (Long) entry.getValue() > expiryMillis) {
        recent.remove(entry.getKey());
      }
    }
    recent.put(eventType, t);
  }

  @Override
  public void save(DataOutputStream out) throws IOException {
    super.save(out);
    out.writeInt(recent.size());
    for (Map.Entry<Integer, Long> entry : (Set<Map.Entry<Integer, Long>>)recent.entrySet()) {
      out.writeInt(entry.getKey());
      out.writeLong(entry.getValue());
    }
  }

  @Override
  public void load(DataInputStream in) throws IOException {
    super.load(in);
    int size = in.readInt();
    recent.clear();
    for (int i = 0; i < size; i++) {
      int key = in.readInt();
      long val = in.readLong();
      recent.put(key, val);
    }
  }

  @Override
  public int slotOf(Calendar c, double latitude, double longitude, int score, int priority) {
    // Not used by this class's predict or recordEvent, which take their slots from recent.
    return 0;
  }

  @Override
  public long getIntervalMillis() {
    return 3600000L;
  }

  @Override 
  public void remapItem(Integer toId, Integer fromId, String name) {
    // Remap in direction fromId -> toId
    MapStreamUtil.remapKey(recent, toId, fromId);
    MapStreamUtil.remapKey(slotHistory, toId, fromId);
    // Drop entries pointing at toId and move those pointing at fromId
    ArrayList toRemove = new ArrayList();
    // Because slots here are type ids too, slot values must be remapped as well: entries pointing
    // at toId are dropped and those pointing at fromId move to toId.
    for (Map.Entry entry : (Set<Map.Entry>) slotHistory.entrySet()) {
      if (Objects.equals(entry.getValue(), toId)) {
        toRemove.add(entry.getKey());
        continue;
      }
      if (Objects.equals(entry.getValue(), fromId)) {
        entry.setValue(toId);
      }
    }
    for (Integer key : (ArrayList<Integer>) toRemove) {
      slotHistory.remove(key);
    }
    counts.moveSlot(toId, fromId, 2);
  }
}
