/*
 * Passes each processed action straight to the host's RobinService and keeps the other
 * collaborators it was built with. Nothing changes after construction, so one instance can take
 * actions repeatedly, and each call reaches handleAction exactly once.
 */
package com.google.android.apps.gsa.extradex.actions;

import android.content.Context;

import com.google.android.apps.gsa.search.core.base.BaseHelper;
import com.google.android.apps.gsa.search.core.request.state.RequestState;
import com.google.android.apps.gsa.search.shared.actions.ActionData;
import com.google.android.apps.gsa.shared.search.Query;
import com.google.android.apps.gsa.shared.util.concurrent.TaskRunner;
import com.google.android.handsfree.SoundLevelProvider;
import com.google.android.search.core.ApiService;
import com.google.android.search.core.SearchParameters;
import com.google.android.search.core.SearchServices;
import com.google.android.search.core.state.RobinService;
import com.google.android.search.core.worker.ActionWorker;
import com.google.android.voicesearch.VoiceRecognizer;
import com.google.android.voicesearch.processing.ProcessedAction;
import com.google.common.base.Supplier;

/**
 * The action worker that EntryPoint.createActionWorker builds. ActionRunner hands it each processed
 * action, and it hands that on to the host through the RobinService it holds.
 */
public class ActionWorkerImpl implements ActionWorker {

  /**
   * The host that receives every processed action; if it is null, runAction throws
   * NullPointerException.
   */
  private final RobinService robinService;
  private final SearchServices searchServices;
  private final VoiceRecognizer voiceRecognizer;
  private final RequestState requestState;
  private final Supplier cardFeedbackHandler;
  private final Supplier pendingActionsChecker;
  private final TaskRunner taskRunner;
  private final Context context;
  private final ApiService apiService;
  private final SoundLevelProvider soundLevelProvider;
  private final BaseHelper baseHelper;
  private final Supplier serializerFactory;
  private final SearchParameters searchParameters;

  /**
   * Stores every argument as given, without null checks; the tests build a worker whose only
   * non-null argument is the host. Three parameters are raw Supplier, so a mixed-up order among
   * cardFeedbackHandler, pendingActionsChecker and serializerFactory would still compile.
   */
  public ActionWorkerImpl(RobinService robinService, SearchServices searchServices,
      VoiceRecognizer voiceRecognizer, RequestState requestState, Supplier cardFeedbackHandler,
      Supplier pendingActionsChecker, TaskRunner taskRunner, Context context, ApiService apiService,
      SoundLevelProvider soundLevelProvider, BaseHelper baseHelper, Supplier serializerFactory,
      SearchParameters searchParameters) {
    this.robinService = robinService;
    this.searchServices = searchServices;
    this.voiceRecognizer = voiceRecognizer;
    this.requestState = requestState;
    this.cardFeedbackHandler = cardFeedbackHandler;
    this.pendingActionsChecker = pendingActionsChecker;
    this.taskRunner = taskRunner;
    this.context = context;
    this.apiService = apiService;
    this.soundLevelProvider = soundLevelProvider;
    this.baseHelper = baseHelper;
    this.serializerFactory = serializerFactory;
    this.searchParameters = searchParameters;
  }

  /**
   * The query and the action data are not passed on; the host sees only the processed action, so
   * anything it needs must already be inside that action. This runs on the caller's thread, which
   * in the action graph test is the callback executor's thread.
   */
  public void runAction(Query query, ActionData actionData, ProcessedAction processedAction) {
    robinService.handleAction(processedAction);
  }
}
