/*
 * Takes a processed action and hands it to ActionWorkerImpl.runAction, together with the query and
 * action data fixed at construction.
 */
package com.google.android.apps.gsa.extradex.actions;

import com.google.android.apps.gsa.search.shared.actions.ActionData;
import com.google.android.apps.gsa.shared.search.Query;
import com.google.android.apps.gsa.shared.util.debug.ThreadChecks;
import com.google.android.voicesearch.processing.ProcessedAction;

public class ActionRunner {

  private final Query query;
  private final ActionData actionData;
  private final ActionWorkerImpl worker;

  public ActionRunner(Query query, ActionData actionData, ActionWorkerImpl worker) {
    this.query = query;
    this.actionData = actionData;
    this.worker = worker;
  }

  public void dispatch(ProcessedAction result) {
    // The check runs before runAction. scheduleResult reaches dispatch from a Runnable posted to a
    // CallbackExecutor.
    ThreadChecks.checkThread();
    this.worker.runAction(query, actionData, result);
  }
}
