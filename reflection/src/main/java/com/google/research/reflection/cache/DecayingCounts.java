/*
 * Keeps float counts in a two-level map, from slot to event type to count, and reports each count
 * divided by a fixed capacity. add increments one count, and moveSlot renames ids at either level
 * or at both. A hook for halving every count exists, but its check returns false, so counts only
 * grow.
 */
package com.google.research.reflection.cache;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;

public class DecayingCounts {
  // First in slot dimension, then feature dimension
  private HashMap weights = new HashMap();
  /**
   * Written and read along with the counts, but not otherwise changed by this class.
   */
  private long lastTime = 0;

  private final int capacity;
  private final float defaultValue;

  public DecayingCounts(int capacity) {
     this.capacity = capacity;
     this.defaultValue = 1.0f / capacity;
  }

  private void decayAll(float multiplier) {
    for (HashMap slot : (Collection<HashMap>)weights.values()) {
      MapStreamUtil.scaleValues(slot, multiplier);
    }

  }

  /**
   * With capacity 100, a count of 3 gives 0.03; a slot with no map gives 1/capacity = 0.01, and a
   * known slot with an unseen type gives 0.
   */
  public float getWeight(int slot, int type) {
    HashMap w = (HashMap)weights.get(slot);
    if (w == null) {
      return defaultValue;
    }
    Float weight = (Float) w.get(type);
    if (weight == null) {
      weight = 0.0f;
    }
    return weight / capacity;
  }

  public void add(int slot, int type, float value, long eventTime) {

    if (shouldDecay(eventTime)) {
      decayAll(0.5f);
    }
    HashMap w = (HashMap)weights.get(slot);
    if (w == null) {
      w = new HashMap();
      weights.put(slot, w);
    }
    Float weight = (Float) w.get(type);
    if (weight == null) {
      weight = 0.0f;
    }
    weight += value;
    w.put(type,weight);
  }
 
  // Decay is currently disabled
  private boolean shouldDecay(long curTime) {
    return false;
  }

  public void save(DataOutputStream out) throws IOException {
    out.writeLong(lastTime);
    MapStreamUtil.writeMap(out, weights);
  }

  public void load(DataInputStream in) throws IOException {
    this.lastTime = in.readLong();
    MapStreamUtil.readMapInto(in, Integer.class, Integer.class, Float.class, this.weights);
  }

  // Does not affect capacity
  public void moveSlot(Integer toId, Integer fromId, int remapType) {
    // remapType 0 renames slot keys only, 1 renames type keys inside every slot, and 2 does both.
    if (remapType == 0 || remapType == 2) {
       MapStreamUtil.remapKey(weights, toId, fromId);
    }
    if (remapType == 1 || remapType == 2) {
      for (HashMap slot : (Collection<HashMap>)weights.values()) {
        MapStreamUtil.remapKey(slot, toId, fromId);
      }
    }
  }
}
