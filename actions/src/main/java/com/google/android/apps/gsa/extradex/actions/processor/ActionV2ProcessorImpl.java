/*
 * Holds the collaborators the second action processor draws on: contact lookup, card event and
 * dismissal handling, hands-free state and settings, the modular answer factory, a task runner and
 * a clock. All twenty-nine fields are final and set only by the constructor. An instance therefore
 * has no mutable state of its own, and a change to a collaborator means a new instance.
 */
package com.google.android.apps.gsa.extradex.actions.processor;

import android.content.ContentResolver;
import android.content.Context;

import com.google.android.apps.gsa.extradex.actions.decision.ExperimentHelper;
import com.google.android.apps.gsa.extradex.actions.modularanswer.ModularAnswerFactory;
import com.google.android.apps.gsa.extradex.actions.util.PumpkinActionParser;
import com.google.android.apps.gsa.search.core.SessionIdFactory;
import com.google.android.apps.gsa.search.core.base.BaseHelper;
import com.google.android.apps.gsa.search.core.request.state.RequestState;
import com.google.android.apps.gsa.search.shared.contact.ContactResolver;
import com.google.android.apps.gsa.search.shared.multiuser.NamespacedSettingsFactory;
import com.google.android.apps.gsa.shared.util.SearchSettings;
import com.google.android.apps.gsa.shared.util.concurrent.TaskRunner;
import com.google.android.apps.gsa.shared.util.time.Clock;
import com.google.android.handsfree.HandsFreeFeatures;
import com.google.android.handsfree.HandsFreeState;
import com.google.android.handsfree.SoundLevelProvider;
import com.google.android.search.core.ApiService;
import com.google.android.search.core.CardDismissalHandler;
import com.google.android.search.core.CardEventManager;
import com.google.android.search.core.CardShowingDebugListener;
import com.google.android.speech.lookup.ContactNameLookup;
import com.google.android.speech.lookup.GsaConfigFlags;
import com.google.android.velvet.VelvetApplication;
import com.google.android.voicesearch.modular.HandsFreeSettings;
import com.google.android.voicesearch.modular.SearchConfigAdapter;
import com.google.android.voicesearch.processing.ActionV2Processor;
import com.google.common.base.Supplier;

/** The second action processor that EntryPoint.createActionV2Processor builds. */
public class ActionV2ProcessorImpl implements ActionV2Processor {

  private final Context context;
  private final ContactResolver contactResolver;
  private final SessionIdFactory sessionIdFactory;
  private final CardDismissalHandler cardDismissalHandler;
  private final ApiService apiService;
  private final BaseHelper baseHelper;
  private final Supplier apiServicePopupHandler;
  private final GsaConfigFlags gsaConfigFlags;
  private final ContactNameLookup contactNameLookup;
  private final ContentResolver contentResolver;
  private final SearchSettings settings;
  /**
   * Copied at construction; later changes to the caller's flag are not seen.
   */
  private final boolean isGel;
  private final Supplier connectedClients;
  private final RequestState requestState;
  /**
   * Typed as Object, so nothing about its contents is checked at compile time, and any value,
   * including null, is accepted.
   */
  private final Object components;
  private final SoundLevelProvider soundLevelProvider;
  private final HandsFreeSettings handsFreeSettings;
  private final PumpkinActionParser actionParser;
  private final VelvetApplication globals;
  private final ExperimentHelper experimentHelper;
  private final CardShowingDebugListener cardShowingDebugListener;
  private final CardEventManager cardEventManager;
  private final HandsFreeFeatures handsFreeFeatures;
  private final SearchConfigAdapter searchConfigAdapter;
  private final HandsFreeState handsFreeState;
  private final NamespacedSettingsFactory namespacedSettingsFactory;
  /**
   * Carries its own connected-clients supplier and phone call resolver; connectedClients is a
   * separate parameter here, and nothing in this class checks that the two suppliers are the same.
   */
  private final ModularAnswerFactory modularAnswerFactory;
  private final TaskRunner taskRunner;
  /**
   * Injected rather than read from the system, so the caller decides where time comes from.
   */
  private final Clock clock;

  /**
   * Twenty-nine positional parameters, several of the same type, so the caller must keep exactly
   * this order. apiServicePopupHandler and connectedClients are both raw Supplier, and a swap
   * between them would still compile. Every argument is stored unchecked, so null is accepted for
   * any of them.
   */
  public ActionV2ProcessorImpl(Context context, ContactResolver contactResolver,
      SessionIdFactory sessionIdFactory, CardDismissalHandler cardDismissalHandler,
      ApiService apiService, BaseHelper baseHelper, Supplier apiServicePopupHandler,
      GsaConfigFlags gsaConfigFlags, ContactNameLookup contactNameLookup,
      ContentResolver contentResolver, SearchSettings settings, boolean isGel, Supplier connectedClients,
      RequestState requestState, Object components, SoundLevelProvider soundLevelProvider,
      HandsFreeSettings handsFreeSettings, PumpkinActionParser actionParser,
      VelvetApplication globals, ExperimentHelper experimentHelper,
      CardShowingDebugListener cardShowingDebugListener, CardEventManager cardEventManager,
      HandsFreeFeatures handsFreeFeatures, SearchConfigAdapter searchConfigAdapter,
      HandsFreeState handsFreeState, NamespacedSettingsFactory namespacedSettingsFactory,
      ModularAnswerFactory modularAnswerFactory, TaskRunner taskRunner, Clock clock) {
    this.context = context;
    this.contactResolver = contactResolver;
    this.sessionIdFactory = sessionIdFactory;
    this.cardDismissalHandler = cardDismissalHandler;
    this.apiService = apiService;
    this.baseHelper = baseHelper;
    this.apiServicePopupHandler = apiServicePopupHandler;
    this.gsaConfigFlags = gsaConfigFlags;
    this.contactNameLookup = contactNameLookup;
    this.contentResolver = contentResolver;
    this.settings = settings;
    this.isGel = isGel;
    this.connectedClients = connectedClients;
    this.requestState = requestState;
    this.components = components;
    this.soundLevelProvider = soundLevelProvider;
    this.handsFreeSettings = handsFreeSettings;
    this.actionParser = actionParser;
    this.globals = globals;
    this.experimentHelper = experimentHelper;
    this.cardShowingDebugListener = cardShowingDebugListener;
    this.cardEventManager = cardEventManager;
    this.handsFreeFeatures = handsFreeFeatures;
    this.searchConfigAdapter = searchConfigAdapter;
    this.handsFreeState = handsFreeState;
    this.namespacedSettingsFactory = namespacedSettingsFactory;
    this.modularAnswerFactory = modularAnswerFactory;
    this.taskRunner = taskRunner;
    this.clock = clock;
  }
}
