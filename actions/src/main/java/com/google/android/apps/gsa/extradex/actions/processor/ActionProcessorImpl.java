/*
 * Turns a query and its action data into a ProcessedAction for the action graph, and keeps the
 * contact, card, API and parsing collaborators it is built with. process creates a fresh result on
 * each call and writes no field. Calls from the background executor therefore share no mutable
 * state in this class. The graph test checks that the query reaches the host as the same object.
 */
package com.google.android.apps.gsa.extradex.actions.processor;

import android.content.ContentResolver;
import android.content.Context;

import com.google.android.apps.gsa.extradex.actions.util.PumpkinActionParser;
import com.google.android.apps.gsa.search.core.base.BaseHelper;
import com.google.android.apps.gsa.search.core.request.state.RequestState;
import com.google.android.apps.gsa.search.shared.actions.ActionData;
import com.google.android.apps.gsa.search.shared.contact.ContactResolver;
import com.google.android.apps.gsa.shared.search.Query;
import com.google.android.apps.gsa.shared.util.SearchSettings;
import com.google.android.apps.gsa.sidekick.shared.client.SidekickConnection;
import com.google.android.search.core.ApiService;
import com.google.android.search.core.CardDismissalHandler;
import com.google.android.search.core.CardEventManager;
import com.google.android.search.core.CardShowingDebugListener;
import com.google.android.search.core.google.OmegaApi;
import com.google.android.speech.lookup.GsaConfigFlags;
import com.google.android.voicesearch.processing.ActionProcessor;
import com.google.android.voicesearch.processing.ActionV2Processor;
import com.google.android.voicesearch.processing.ProcessedAction;
import com.google.common.base.Supplier;

/**
 * The action processor that EntryPoint.createActionProcessor builds. ActionPipeline calls process
 * on a BackgroundExecutor.
 */
public class ActionProcessorImpl implements ActionProcessor {

  private final Context context;
  private final ContactResolver contactResolver;
  private final ApiService apiService;
  /**
   * The three raw Supplier fields hold collaborators that are obtained later; none of them is
   * called during construction.
   */
  private final Supplier apiServicePopupHandler;
  private final GsaConfigFlags gsaConfigFlags;
  private final ContentResolver contentResolver;
  private final SearchSettings settings;
  /**
   * Copied at construction, so it records the state at that moment and does not follow later
   * changes.
   */
  private final boolean isSidekickRunning;
  private final BaseHelper baseHelper;
  private final Supplier connectedClients;
  private final RequestState requestState;
  private final PumpkinActionParser actionParser;
  private final OmegaApi omegaApi;
  private final Supplier androidAppsHandlerFactory;
  private final CardDismissalHandler cardDismissalHandler;
  private final CardEventManager cardEventManager;
  private final CardShowingDebugListener cardShowingDebugListener;
  /**
   * Injected through the constructor, so a real ActionV2Processor has to exist before this
   * processor can be given one.
   */
  private final ActionV2Processor actionV2Processor;
  private final SidekickConnection sidekickConnection;

  /**
   * Stores every argument unchecked; the tests construct one with null for everything but the
   * context, and another with everything null. The raw Supplier parameters apiServicePopupHandler,
   * connectedClients and androidAppsHandlerFactory would still compile if swapped.
   */
  public ActionProcessorImpl(Context context, ContactResolver contactResolver,
      ApiService apiService, Supplier apiServicePopupHandler, GsaConfigFlags gsaConfigFlags,
      ContentResolver contentResolver, SearchSettings settings, boolean isSidekickRunning,
      BaseHelper baseHelper, Supplier connectedClients, RequestState requestState,
      PumpkinActionParser actionParser, OmegaApi omegaApi, Supplier androidAppsHandlerFactory,
      CardDismissalHandler cardDismissalHandler, CardEventManager cardEventManager,
      CardShowingDebugListener cardShowingDebugListener, ActionV2Processor actionV2Processor,
      SidekickConnection sidekickConnection) {
    this.context = context;
    this.contactResolver = contactResolver;
    this.apiService = apiService;
    this.apiServicePopupHandler = apiServicePopupHandler;
    this.gsaConfigFlags = gsaConfigFlags;
    this.contentResolver = contentResolver;
    this.settings = settings;
    this.isSidekickRunning = isSidekickRunning;
    this.baseHelper = baseHelper;
    this.connectedClients = connectedClients;
    this.requestState = requestState;
    this.actionParser = actionParser;
    this.omegaApi = omegaApi;
    this.androidAppsHandlerFactory = androidAppsHandlerFactory;
    this.cardDismissalHandler = cardDismissalHandler;
    this.cardEventManager = cardEventManager;
    this.cardShowingDebugListener = cardShowingDebugListener;
    this.actionV2Processor = actionV2Processor;
    this.sidekickConnection = sidekickConnection;
  }

  /** The processed action for the query and action data, with the request and input given. */
  @Override
  public ProcessedAction process(Query query, ActionData actionData, Object request, Supplier input) {
    // The result depends only on the four arguments. input is passed on without calling get, so
    // any work behind that supplier is left to whoever reads it. In the graph test the query and
    // request come from the input loader, and the action that arrives carries the same Query
    // instance and the request "request 1".
    return new ProcessedAction(query, actionData, request, input);
  }
}
