/*
 * Holds the settings, callbacks, task runner, background task controller, client features, search
 * state changer and experiment names that controllers are created from. Every field is final and
 * assigned once in the constructor, so a factory always creates controllers from the same
 * collaborators.
 */
package com.google.android.apps.gsa.extradex.actions.ui;

import android.content.Context;

import com.google.android.apps.gsa.search.core.base.BaseHelper;
import com.google.android.apps.gsa.search.core.state.SearchStateChanger;
import com.google.android.apps.gsa.shared.dex.BackgroundTaskController;
import com.google.android.apps.gsa.shared.features.ClientFeaturesFactory;
import com.google.android.apps.gsa.shared.util.ExperimentNameStrategy;
import com.google.android.apps.gsa.shared.util.SearchSettings;
import com.google.android.apps.gsa.shared.util.concurrent.TaskRunner;
import com.google.android.voicesearch.fragments.ControllerCallbacks;
import com.google.android.voicesearch.fragments.ControllerFactory;

/** The controller factory that EntryPoint.createControllerFactory builds. */
public class ControllerFactoryImpl implements ControllerFactory {

  private final Context context;
  private final SearchSettings settings;
  private final ControllerCallbacks callbacks;
  private final TaskRunner taskRunner;
  private final BackgroundTaskController backgroundTaskController;
  private final ClientFeaturesFactory clientFeaturesFactory;
  private final SearchStateChanger stateChanger;
  private final ExperimentNameStrategy experimentNameStrategy;
  private final BaseHelper baseHelper;

  /**
   * Every parameter has a distinct type, so a misordered call fails to compile; null is still
   * accepted for any argument.
   */
  public ControllerFactoryImpl(Context context, SearchSettings settings,
      ControllerCallbacks callbacks, TaskRunner taskRunner,
      BackgroundTaskController backgroundTaskController,
      ClientFeaturesFactory clientFeaturesFactory, SearchStateChanger stateChanger,
      ExperimentNameStrategy experimentNameStrategy, BaseHelper baseHelper) {
    this.context = context;
    this.settings = settings;
    this.callbacks = callbacks;
    this.taskRunner = taskRunner;
    this.backgroundTaskController = backgroundTaskController;
    this.clientFeaturesFactory = clientFeaturesFactory;
    this.stateChanger = stateChanger;
    this.experimentNameStrategy = experimentNameStrategy;
    this.baseHelper = baseHelper;
  }
}
