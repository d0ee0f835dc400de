// Host stand-in (stubs/): the host app's service that shows the actions handed to it; it keeps
// them, in the order handed.
package com.google.android.search.core.state;

import com.google.android.voicesearch.processing.ProcessedAction;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RobinService {

  private final List<ProcessedAction> handedActions = new CopyOnWriteArrayList<>();

  public void handleAction(ProcessedAction action) {
    handedActions.add(action);
  }

  public List<ProcessedAction> getHandedActions() {
    return handedActions;
  }
}
