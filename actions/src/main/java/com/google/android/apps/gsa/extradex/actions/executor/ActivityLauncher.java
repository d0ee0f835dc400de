/*
 * Bundles the context, activity starter, helper and task runner that activity launching uses, all
 * fixed at construction.
 */
package com.google.android.apps.gsa.extradex.actions.executor;

import android.content.Context;

import com.google.android.apps.gsa.search.core.base.BaseHelper;
import com.google.android.apps.gsa.shared.util.ActivityStarter;
import com.google.android.apps.gsa.shared.util.concurrent.TaskRunner;

/** Holds what the action executors start activities with. */
public class ActivityLauncher {

  private final Context context;
  private final ActivityStarter activityStarter;
  private final BaseHelper baseHelper;
  private final TaskRunner taskRunner;

  /**
   * Stores each argument as given; null is not rejected.
   */
  public ActivityLauncher(Context context, ActivityStarter activityStarter, BaseHelper baseHelper,
      TaskRunner taskRunner) {
    this.context = context;
    this.activityStarter = activityStarter;
    this.baseHelper = baseHelper;
    this.taskRunner = taskRunner;
  }
}
