/*
 * Scores labels by recency. A list of ids ordered from most recent to least recent is kept, and
 * the rank of each id in it is passed to MapStreamUtil.scaledPower. The scores are then
 * normalized. recordEvent moves the event's id to the front. save, load and remapItem keep that
 * same order.
 */
package com.google.research.reflection.cache;

import com.google.research.reflection.model.CalendarEvent;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.LinkedList;

/**
 * The simplest predictor, which scores labels by how recently they were seen.
 * 
 */
public class RecencyPredictor extends BasePredictor {
  /**
   * Most recent id first; each id appears at most once because recordEvent removes an id before
   * adding it again.
   */
  private LinkedList recentIds = new LinkedList();

  /**
   * Rank 1 is the most recent id; an id not in the list gets 0, because indexOf returns -1.
   */
  public int getRecencyRank(Integer id) {
    return recentIds.indexOf(id) + 1;
  }

  @Override
  public String toString() {
    StringBuffer result = new StringBuffer();
    for (Integer key : (LinkedList<Integer>) recentIds) {
      result.append(key);
      result.append(" ");
    }
    return result.toString();
  }

  @Override
  public float[] predict(float[] buffer, Calendar cal, double latitude,
      double longitude, int score, int priority) {
    fillPredictions(buffer);
    return buffer;
  }

  private void fillPredictions(float[] buffer) {
    if (recentIds.isEmpty()) {
      Arrays.fill(buffer, 1.0f / getOwner().getIdsByKey().size());
    }
    for (Integer id : (Collection<Integer>) getOwner().getIdsByKey().values()) {
      int rank = getRecencyRank(id);
      buffer[id] = MapStreamUtil.scaledPower(10.2236f, -2.7693f, rank);
    }
    MapStreamUtil.normalize(buffer);
  }

  @Override
  public void recordEvent(CalendarEvent event) {
    // Ids are Integer objects, so remove drops that value and not the element at that index.
    Integer id = (Integer) getOwner().getIdsByKey().get(event.getEventName());
    if (id == null) {
      id = getOwner().getOrAddId(event.getEventName(), event.getTime());
    } else {
      recentIds.remove(id);
    }
    recentIds.add(0, id);
  }

  @Override
  public void save(DataOutputStream stream) throws IOException {
    // Saved as a count followed by the ids in recency order, which load restores.
    stream.writeInt(recentIds.size());
    for (Integer id : (LinkedList<Integer>) recentIds) {
      stream.writeInt(id);
    }
  }

  @Override
  public void load(DataInputStream stream) throws IOException {
    int size = stream.readInt();
    recentIds.clear();
    for (int i = 0; i < size; i++) {
      recentIds.add(stream.readInt());
    }
  }

  @Override
  public void remapItem(Integer oldId, Integer newId, String name) {
    if (oldId == null) {
      return;
    }
    // UsageModel moves the label with the last id into the freed id, so that label's entry takes
    // the old id and keeps its rank.
    recentIds.remove(oldId);
    if ((newId != null) && (newId != oldId)) {
      // The label with newId now takes oldId, so put oldId in its place
      int index = recentIds.indexOf(newId);
      recentIds.set(index, oldId);
    }
  }
}
