/*
 * Gathers what the action executors need to run actions: session creation, the event bus, the
 * package and notification managers, activity launching and three handlers obtained later.
 * Everything is fixed at construction. The suppliers are stored without being called, so the
 * handlers they give are fetched only when something calls get.
 */
package com.google.android.apps.gsa.extradex.actions.executor;

import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.apps.gsa.shared.util.ActivityStarter;
import com.google.android.apps.gsa.shared.util.concurrent.TaskRunner;
import com.google.android.apps.gsa.shared.util.events.EventBus;
import com.google.android.search.core.SearchSessionFactory;
import com.google.android.voicesearch.fragments.executor.ActionExecutorFactory;
import com.google.common.base.Supplier;

/** The action executor factory that EntryPoint.createActionExecutorFactory builds. */
public class ActionExecutorFactoryImpl implements ActionExecutorFactory {

  private final Context context;
  private final SearchSessionFactory searchSessionFactory;
  private final EventBus eventBus;
  private final PackageManager packageManager;
  /**
   * A primitive copied at construction; later changes to the value the caller read are not seen by
   * this factory.
   */
  private final boolean supportsMusicVolumeController;
  private final ActivityLauncher activityLauncher;
  private final ActivityStarter activityStarter;
  private final Supplier cardFeedbackHandler;
  private final Supplier pendingActionsChecker;
  private final Supplier popupHandler;
  private final NotificationManager notificationManager;
  private final TaskRunner taskRunner;

  /**
   * Stores every argument unchecked, so null is accepted for any of them. Three parameters are raw
   * Supplier, so swapping cardFeedbackHandler, pendingActionsChecker and popupHandler would still
   * compile.
   */
  public ActionExecutorFactoryImpl(Context context, SearchSessionFactory searchSessionFactory,
      EventBus eventBus, PackageManager packageManager, boolean supportsMusicVolumeController,
      ActivityLauncher activityLauncher, ActivityStarter activityStarter, Supplier cardFeedbackHandler,
      Supplier pendingActionsChecker, Supplier popupHandler, NotificationManager notificationManager,
      TaskRunner taskRunner) {
    this.context = context;
    this.searchSessionFactory = searchSessionFactory;
    this.eventBus = eventBus;
    this.packageManager = packageManager;
    this.supportsMusicVolumeController = supportsMusicVolumeController;
    this.activityLauncher = activityLauncher;
    this.activityStarter = activityStarter;
    this.cardFeedbackHandler = cardFeedbackHandler;
    this.pendingActionsChecker = pendingActionsChecker;
    this.popupHandler = popupHandler;
    this.notificationManager = notificationManager;
    this.taskRunner = taskRunner;
  }
}
