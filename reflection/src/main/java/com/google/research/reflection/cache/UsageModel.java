package com.google.research.reflection.cache;

import com.google.research.reflection.model.CalendarEvent;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * A UsageModel object tracks the labels observed so far and predicts a score for each of them.
 * 
 */
public class UsageModel {
  public static int formatVersion = 1;

  /*
   * Maps each label id to the number of times it was recorded. Ids are assigned by getOrAddId and
   * renumbered when a label is evicted.
   */
  private HashMap countsById = new HashMap();

  /**
   * Keep track of all labels observed so far.
   */
  private HashMap idsByKey = new HashMap();

  private HashMap firstSeen = new HashMap();

  private HashMap lastSeen = new HashMap();

  /**
   * Total number of recorded events.
   */
  private int totalCount;

  /**
   * The logic for this category.
   */
  private BasePredictor predictor;

  /**
   * The current scratch buffer.
   */
  private float[] scratchBuffer = null;

  public UsageModel() {
  }

  public UsageModel(BasePredictor newPredictor) {
    predictor = newPredictor;
    predictor.setOwner(this);
  }

  /**
   * A new label gets the next dense id, equal to the current size. Its first-seen time is stored
   * only at that point.
   */
  public int getOrAddId(String name, long time) {
    Integer index = (Integer) idsByKey.get(name);
    if (index == null) {
      index = idsByKey.size();
      idsByKey.put(name, index);
      firstSeen.put(index, time);
    }
    return index;
  }

  public HashMap getIdsByKey() {
    return idsByKey;
  }

  /**
   * The key must already have a count. Unboxing a missing entry throws NullPointerException.
   */
  public int getCount(int key) {
    return (Integer) countsById.get(key);
  }

  public Long getLastSeen(int key) {
    return (Long) lastSeen.get(key);
  }

  public void recordEvent(CalendarEvent event) {
    // The model holds at most 100 labels. A new label arriving when full first evicts the least
    // recently seen one.
    if (!idsByKey.containsKey(event.getEventName()) && getIdsByKey().size() == 100) {
      String key = findOldestKey();
      if (key != null) {
        try {
          evictKey(key);
        } catch (InvalidModelException e) {
          // Will never happen in this case
        }
      }
    }
    String key = event.getEventName();
    // The predictor runs before lastSeen is updated, so predictors reading getLastSeen see the
    // previous time for this label.
    predictor.recordEvent(event);
    int index = getOrAddId(key, event.getTime());
    Integer current = (Integer) countsById.get(index);
    Integer count = current == null ? 0 : current;
    countsById.put(index, count + 1);
    totalCount++;
    lastSeen.put(index, event.getTime());
  }

  /**
   * Returns the label with the smallest last-seen time, or null when nothing has been seen.
   */
  private String findOldestKey() {
    long oldest = Long.MAX_VALUE;
    Integer oldestIndex = null;
    for (Map.Entry<Integer, Long> entry : (Set<Map.Entry<Integer, Long>>) lastSeen.entrySet()) {
      if (entry.getValue() < oldest) {
        oldestIndex = entry.getKey();
        oldest = entry.getValue();
      }
    }
    for (Map.Entry<String, Integer> entry : (Set<Map.Entry<String, Integer>>) idsByKey.entrySet()) {
      if (entry.getValue() == oldestIndex) {
        return entry.getKey();
      }
    }
    return null;
  }

  // Returns a buffer of scores, one score for every key in the model, indexed by
  // the ids in getIdsByKey().
  public float[] predict(Calendar cal, double latitude, double longitude, int score,
      int priority) {
    // The buffer only grows. It is shared and returned to callers, so its contents change on the
    // next predict call.
    if ((scratchBuffer == null) || (getIdsByKey().size() > scratchBuffer.length)) {
      scratchBuffer = new float[getIdsByKey().size()];
    }
    
    /*
     * Optimization: if there's only one key, then just return it immediately.
     */
    if (scratchBuffer.length > 1) {
      Arrays.fill(scratchBuffer, 0);
      return predictor.predict(scratchBuffer, cal, latitude, longitude, score, priority);
    } else {
      // With no keys yet the buffer is empty and is returned as it is.
      if (scratchBuffer.length == 1) {
        scratchBuffer[0] = 1;
      }
      return scratchBuffer;
    }
  }

  public void updatePredictor(CalendarEvent event) {
    if (predictor instanceof KeyedCache) {
      ((KeyedCache) predictor).recordKey(event);
    } else if (predictor instanceof BaseUpdater) {
      ((BaseUpdater) predictor).update(event);
    }
  }

  public float getProbability(int key) {
    // Share of all recorded events. For example, 3 of 12 events gives 0.25.
    return getCount(key) / (float) totalCount;
  }

  /**
   * Renames the key "oldName" to "newName". Nothing changes if "oldName" isn't present.
   */
  private void rename(String oldName, String newName) {
    if (idsByKey.isEmpty()) {
      return;
    }
    Integer id = (Integer) idsByKey.remove(oldName);
    if (id != null) {
      idsByKey.put(newName, id);
    }
  }

  public void renameKeysWithPrefix(String oldPrefix, String newPrefix, Map mapping) {
    // Matching keys are collected first so idsByKey is not changed while it is being iterated.
    ArrayList<String> oldKeys = new ArrayList<String>();
    for (String key : (Set<String>) idsByKey.keySet()) {
      if (key.startsWith(oldPrefix)) {
        oldKeys.add(key);
      }
    }
    // The suffix is never reset, so it keeps rising across keys. With "b0" taken, the first
    // renamed key becomes "b1". Ids stay unchanged; only names move.
    int suffixIndex = 0;
    for (String oldKey : oldKeys) {
      while (true) {
        // New names are the new prefix followed by the first unused number
        if (idsByKey.containsKey(newPrefix + suffixIndex)) {
          suffixIndex++;
        } else {
          break;
        }
      }
      String newKey = newPrefix + suffixIndex;
      mapping.put(oldKey, newKey);
      rename(oldKey, newKey);
    }
  }

  /**
   * Removes the labelled entry, and moves the label with the last id into the freed id.
   */
  private void evictKey(String key) throws InvalidModelException {
    if (idsByKey.isEmpty()) {
      return;
    }
    // Taken before removal, so it is the highest id in use.
    int lastId = idsByKey.size() - 1;
    Integer id = (Integer) idsByKey.remove(key);
    if (idsByKey.isEmpty()) {
      // The key has already been removed from idsByKey when this is thrown.
      throw new InvalidModelException("Predictor becomes invalid");
    }
    if (id != null) {
      int count = (Integer) countsById.remove(id);
      totalCount -= count;
      firstSeen.remove(id);
      lastSeen.remove(id);
      if (lastId > id) {
        // Reassign the last ID to the index that was just evicted.
        for (Map.Entry<String, Integer> entry : (Set<Map.Entry<String, Integer>>) idsByKey
            .entrySet()) {
          if (entry.getValue() == lastId) {
            entry.setValue(id);
            break;
          }
        }
        int lastIdCount = (Integer) countsById.remove(lastId);
        countsById.put(id, lastIdCount);
        long lastIdFirstSeen = (Long) firstSeen.remove(lastId);
        firstSeen.put(id, lastIdFirstSeen);
        long lastIdLastSeen = (Long) lastSeen.remove(lastId);
        lastSeen.put(id, lastIdLastSeen);
      }
      // Arguments are the freed id, then the id that moved into it. Both are the same when the
      // last id itself was evicted.
      predictor.remapItem(id, lastId, key);
    } else {
      predictor.remapItem(null, null, key);
    }
  }

  public void load(DataInputStream stream) throws IOException {
    // The read order must mirror save.
    totalCount = stream.readInt();
    countsById = MapStreamUtil.readMap(stream, Integer.class, Integer.class);
    idsByKey = MapStreamUtil.readMap(stream, String.class, Integer.class);
    // The predictor is always rebuilt as an AdaptiveCache, whatever type was saved.
    predictor = new AdaptiveCache();
    predictor.load(stream);
    predictor.setOwner(this);
    firstSeen = MapStreamUtil.readMap(stream, Integer.class, Long.class);
    lastSeen = MapStreamUtil.readMap(stream, Integer.class, Long.class);
  }

  public void save(DataOutputStream stream) throws IOException {
    stream.writeInt(totalCount);
    MapStreamUtil.writeMap(stream, countsById);
    MapStreamUtil.writeMap(stream, idsByKey);
    predictor.save(stream);
    MapStreamUtil.writeMap(stream, firstSeen);
    MapStreamUtil.writeMap(stream, lastSeen);
  }

  public static void loadModels(DataInputStream stream, HashMap models) throws IOException {
    // Existing entries are dropped first. The format is a count followed by name and model pairs.
    models.clear();
    int size = stream.readInt();
    for (int i = 0; i < size; i++) {
      String key = stream.readUTF();
      UsageModel model = new UsageModel();
      model.load(stream);
      models.put(key, model);
    }
  }

  public static void saveModels(DataOutputStream stream, HashMap models) throws IOException {
    stream.writeInt(models.size());
    for (Map.Entry<String, UsageModel> entry : (Set<Map.Entry<String, UsageModel>>) models
        .entrySet()) {
      String key = entry.getKey();
      UsageModel model = entry.getValue();
      stream.writeUTF(key);
      model.save(stream);
    }
  }
}
