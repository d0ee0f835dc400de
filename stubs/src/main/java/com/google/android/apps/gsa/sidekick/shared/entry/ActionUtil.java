// Host stand-in (stubs/): finds an entry's actions.
package com.google.android.apps.gsa.sidekick.shared.entry;

import com.google.protos.entries.ClickAction;
import com.google.protos.entries.Entry;

public final class ActionUtil {
  private ActionUtil() {}

  /** The entry's first action of the type or of one of the other types; null when it has none. */
  public static ClickAction findAction(Entry entry, int type, int... otherTypes) {
    for (ClickAction action : entry.actions) {
      if (action.getType() == type) {
        return action;
      }
      for (int other : otherTypes) {
        if (action.getType() == other) {
          return action;
        }
      }
    }
    return null;
  }
}
