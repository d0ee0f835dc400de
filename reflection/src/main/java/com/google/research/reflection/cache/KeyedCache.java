/*
 * Uses recently seen keys as slots: recordKey gives each event name its own id, independent of the
 * owner's ids, and marks it as recent. recordEvent counts the event under every key currently in
 * the recent map. Entries older than one minute are dropped when a key is touched.
 */
package com.google.research.reflection.cache;

import com.google.research.reflection.model.CalendarEvent;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class KeyedCache extends RecentCache {
  /**
   * Maps an event name to this cache's own dense slot id, assigned in arrival order from 0.
   */
  private HashMap keyIds = new HashMap();

  public KeyedCache() {
    expiryMillis = 60000;
  }

  @Override
  public void recordEvent(CalendarEvent event) {
    // All recent samples are relevant
    for (Integer slot : (Set<Integer>)recent.keySet()) {
      // No age check is made here; the age check is the expiry applied in touch.
      recordAt(slot, event);
    }
  }

  public void recordKey(CalendarEvent event) {
    String key = event.getEventName();
    Integer id = (Integer)keyIds.get(key);
    if (id == null) {
      id = keyIds.size();
      keyIds.put(key, id);
    }
    touch(id, event.getTime());
  }

  @Override
  public void save(DataOutputStream out) throws IOException {
    super.save(out);
    MapStreamUtil.writeMap(out, keyIds);
  }

  @Override
  public void load(DataInputStream in) throws IOException {
    super.load(in);
    keyIds = MapStreamUtil.readMap(in, String.class, Integer.class);
  }

  @Override 
  public void remapItem(Integer toId, Integer fromId, String name) {
    // Remap in direction fromId -> toId
    if (toId == null) {
      // We will delete this key
      Integer toRemap = keyIds.size() - 1;
      // toRemap is read before the removal, so it is the highest id; moving it into the freed id
      // keeps ids dense, and the same move is applied to recent and to the slot keys of counts.
      Integer key = (Integer) keyIds.remove(name);
      if (key != null) {
        // Transfer last id to freed slot, and point the last key at it
        for (Map.Entry entry : (Set<Map.Entry>) keyIds.entrySet()) {
          if (toRemap.equals(entry.getValue())) {
            entry.setValue(key);
          }
        }
        MapStreamUtil.remapKey(recent, key, toRemap);
        counts.moveSlot(key, toRemap, 0);
      }
   } else {
        // A non-null toId renames event types, which are only the inner keys of counts and the
        // keys of slotHistory; the key slots stay as they are.
        MapStreamUtil.remapKey(slotHistory, toId, fromId);
        counts.moveSlot(toId, fromId, 1);
   }
  }
}
