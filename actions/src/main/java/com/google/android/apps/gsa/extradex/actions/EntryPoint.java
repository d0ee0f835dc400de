/*
 * Supplies the action module's implementations of ActionComponentsFactory to a host that loads it
 * as a dex entry point, turning each call's arguments into a concrete worker, factory, processor,
 * controller, graph or activity. Most methods hand their arguments straight to one constructor,
 * while a few first build helpers such as parsers, contact lookups, display policies or experiment
 * helpers from those arguments. The only state kept across calls is the worker reference, which
 * createActionWorker writes and createActionGraph reads, so a worker has to exist before any graph
 * is built. createActivity picks an activity by name and accepts a single name.
 */
package com.google.android.apps.gsa.extradex.actions;

import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import com.google.android.apps.gsa.base.CoreServices;
import com.google.android.apps.gsa.extradex.actions.decision.CardDecisionFactoryImpl;
import com.google.android.apps.gsa.extradex.actions.decision.ExperimentHelper;
import com.google.android.apps.gsa.extradex.actions.executor.ActionExecutorFactoryImpl;
import com.google.android.apps.gsa.extradex.actions.executor.ActivityLauncher;
import com.google.android.apps.gsa.extradex.actions.modularanswer.ModularAnswerFactory;
import com.google.android.apps.gsa.extradex.actions.processor.ActionProcessorImpl;
import com.google.android.apps.gsa.extradex.actions.processor.ActionV2ProcessorImpl;
import com.google.android.apps.gsa.extradex.actions.processor.PumpkinModularActionFactoryImpl;
import com.google.android.apps.gsa.extradex.actions.ui.ActionCardController;
import com.google.android.apps.gsa.extradex.actions.ui.CardFactoryImpl;
import com.google.android.apps.gsa.extradex.actions.ui.ControllerFactoryImpl;
import com.google.android.apps.gsa.extradex.actions.util.CardDisplayPolicy;
import com.google.android.apps.gsa.extradex.actions.util.PhoneCallResolver;
import com.google.android.apps.gsa.extradex.actions.util.PumpkinActionParser;
import com.google.android.apps.gsa.extradex.actions.util.SearchConfigReader;
import com.google.android.apps.gsa.producers.scope.ProducerScope;
import com.google.android.apps.gsa.producers.scope.ProducerScopeModule;
import com.google.android.apps.gsa.search.core.SessionIdFactory;
import com.google.android.apps.gsa.search.core.base.BaseHelper;
import com.google.android.apps.gsa.search.core.request.state.RequestState;
import com.google.android.apps.gsa.search.core.state.SearchStateChanger;
import com.google.android.apps.gsa.search.shared.actions.ActionData;
import com.google.android.apps.gsa.search.shared.contact.ContactResolver;
import com.google.android.apps.gsa.search.shared.multiuser.NamespacedSettingsFactory;
import com.google.android.apps.gsa.search.shared.ui.cards.CardController;
import com.google.android.apps.gsa.shared.dex.BackgroundTaskController;
import com.google.android.apps.gsa.shared.dex.DexActivity;
import com.google.android.apps.gsa.shared.dex.UnknownActivityException;
import com.google.android.apps.gsa.shared.features.ClientFeaturesFactory;
import com.google.android.apps.gsa.shared.search.Query;
import com.google.android.apps.gsa.shared.ui.CardRenderer;
import com.google.android.apps.gsa.shared.util.ActivityStarter;
import com.google.android.apps.gsa.shared.util.ExperimentNameStrategy;
import com.google.android.apps.gsa.shared.util.SearchSettings;
import com.google.android.apps.gsa.shared.util.concurrent.TaskRunner;
import com.google.android.apps.gsa.shared.util.concurrent.UiThreadRunner;
import com.google.android.apps.gsa.shared.util.events.EventBus;
import com.google.android.apps.gsa.shared.util.time.Clock;
import com.google.android.apps.gsa.shared.view.state.ViewStateChanger;
import com.google.android.apps.gsa.sidekick.shared.client.SidekickConnection;
import com.google.android.apps.gsa.speech.settings.SpeechSettings;
import com.google.android.handsfree.HandsFreeFeatures;
import com.google.android.handsfree.HandsFreeState;
import com.google.android.handsfree.SoundLevelProvider;
import com.google.android.search.core.ApiService;
import com.google.android.search.core.CardDismissalHandler;
import com.google.android.search.core.CardEventManager;
import com.google.android.search.core.CardShowingDebugListener;
import com.google.android.search.core.SearchParameters;
import com.google.android.search.core.SearchServices;
import com.google.android.search.core.SearchServicesBuilder;
import com.google.android.search.core.SearchSessionFactory;
import com.google.android.search.core.config.factory.SearchConfigFactory;
import com.google.android.search.core.google.OmegaApi;
import com.google.android.search.core.state.ActionGraph;
import com.google.android.search.core.state.InputLoader;
import com.google.android.search.core.state.RobinService;
import com.google.android.search.core.worker.ActionWorker;
import com.google.android.speech.lookup.ContactNameLookup;
import com.google.android.speech.lookup.ContactsReader;
import com.google.android.speech.lookup.GsaConfigFlags;
import com.google.android.velvet.VelvetApplication;
import com.google.android.velvet.actions.CardDecisionFactory;
import com.google.android.velvet.extradex.DexEntryPoint;
import com.google.android.voicesearch.VoiceRecognizer;
import com.google.android.voicesearch.display.CardHelperFactory;
import com.google.android.voicesearch.fragments.ActionComponentsFactory;
import com.google.android.voicesearch.fragments.CardFactory;
import com.google.android.voicesearch.fragments.ControllerCallbacks;
import com.google.android.voicesearch.fragments.ControllerFactory;
import com.google.android.voicesearch.fragments.executor.ActionExecutorFactory;
import com.google.android.voicesearch.modular.HandsFreeSettings;
import com.google.android.voicesearch.modular.PumpkinLoader;
import com.google.android.voicesearch.modular.PumpkinModularActionFactory;
import com.google.android.voicesearch.modular.SearchConfigAdapter;
import com.google.android.voicesearch.processing.ActionProcessor;
import com.google.android.voicesearch.processing.ActionV2Processor;
import com.google.common.base.Preconditions;
import com.google.common.base.Supplier;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Builds the action components behind ActionComponentsFactory. Every create method returns a new
 * object on each call. createActionWorker is the only one that also keeps what it builds, and
 * createActionGraph depends on that.
 */
@DexEntryPoint
public class EntryPoint implements ActionComponentsFactory {
    // Worker created by createActionWorker, used when building action graphs.
    private final AtomicReference mActionWorkerImpl = new AtomicReference();

    /**
     * Each call replaces the stored worker, so graphs built later use the most recent worker. Note
     * that searchParameters is the last constructor argument here, although it is the fourth
     * parameter of this method.
     */
    public ActionWorker createActionWorker(final RobinService robinService, final SearchServices searchServices, final VoiceRecognizer voiceRecognizer, final SearchParameters searchParameters, final RequestState requestState, final Supplier cardFeedbackHandler, final Supplier pendingActionsChecker, final TaskRunner taskRunner, final Context context, final ApiService googleApi, final SoundLevelProvider soundLevelProvider, final BaseHelper sidekickApiHelper, final Supplier serializerFactory) {
        // Apart from searchParameters, the arguments keep their declared order, and none is
        // checked here, so a null argument reaches the ActionWorkerImpl constructor unchanged.
        final ActionWorkerImpl actionWorkerImpl = new ActionWorkerImpl(robinService, searchServices, voiceRecognizer, requestState, cardFeedbackHandler, pendingActionsChecker, taskRunner, context, googleApi, soundLevelProvider,
            sidekickApiHelper, serializerFactory, searchParameters);
        // The worker is stored before it is returned. The AtomicReference lets createActionGraph
        // read it from another thread without extra locking.
        mActionWorkerImpl.set(actionWorkerImpl);
        // The caller gets the same instance that was just stored, so any graph built afterwards
        // drives this exact worker object until the next createActionWorker call replaces it.
        return actionWorkerImpl;
    }

    public CardFactory createCardFactory(final Context context, final BaseHelper baseHelper, final CardHelperFactory helperFactory) {
        // The three arguments pass through in the same order, and nothing is kept on this
        // EntryPoint, so factories from separate calls share only what the caller passed in.
        return new CardFactoryImpl(context, baseHelper, helperFactory);
    }

    public ControllerFactory createControllerFactory(final Context context, final SearchSettings settings, final ControllerCallbacks callbacks, final TaskRunner taskRunner, final BackgroundTaskController backgroundTaskController, final ClientFeaturesFactory clientFeaturesFactory, final SearchStateChanger stateChanger, final ExperimentNameStrategy experimentNameStrategy, final BaseHelper baseHelper) {
        // All nine arguments are passed on in the order they are declared, with no checks or
        // wrapping.
        return new ControllerFactoryImpl(context, settings, callbacks, taskRunner, backgroundTaskController, clientFeaturesFactory, stateChanger, experimentNameStrategy, baseHelper);
    }

    /**
     * A new ActivityLauncher is built for every executor factory from context, activityStarter,
     * baseHelper and taskRunner. The same activityStarter is also passed on directly.
     */
    public ActionExecutorFactory createActionExecutorFactory(final Context context, final SearchSessionFactory searchSessionFactory, final EventBus eventBus, final PackageManager packageManager, final boolean supportsMusicVolumeController, final ActivityStarter activityStarter, final BaseHelper baseHelper, final Supplier cardFeedbackHandler, final Supplier pendingActionsChecker, final Supplier popupHandler, final NotificationManager manager, final TaskRunner taskRunner) {
        // The launcher and the factory both receive the same context and taskRunner. baseHelper
        // reaches the factory only through the launcher and is not passed to
        // ActionExecutorFactoryImpl directly.
        return new ActionExecutorFactoryImpl(context, searchSessionFactory, eventBus, packageManager, supportsMusicVolumeController, new ActivityLauncher(context, activityStarter, baseHelper, taskRunner),
            activityStarter, cardFeedbackHandler, pendingActionsChecker, popupHandler, manager, taskRunner);
    }


    /**
     * Every argument passes through in its original order, except pumpkinLoader. It is wrapped
     * together with requestState in a new PumpkinActionParser, so each processor gets its own
     * parser.
     */
    public ActionProcessor createActionProcessor(final Context context, final ContactResolver contactResolver, final ApiService apiService, final Supplier apiServicePopupHandler,
                                     final GsaConfigFlags gsaConfigFlags, final ContentResolver contentResolver, final SearchSettings settings, final boolean isSidekickRunning,
                                     final BaseHelper baseHelper, final Supplier connectedClients, final RequestState requestState, final PumpkinLoader pumpkinLoader,
                                     final OmegaApi omegaApi, final Supplier androidAppsHandlerFactory, final CardDismissalHandler cardDismissalHandler, final CardEventManager cardEventManager,
                                     final CardShowingDebugListener cardShowingDebugListener, final ActionV2Processor actionV2Processor, final SidekickConnection sidekickConnection) {
        // requestState is also passed on directly, so the processor and the PumpkinActionParser it
        // receives hold the same RequestState object.
        return new ActionProcessorImpl(context, contactResolver, apiService, apiServicePopupHandler, gsaConfigFlags, contentResolver, settings, isSidekickRunning,
            baseHelper, connectedClients, requestState, new PumpkinActionParser(pumpkinLoader, requestState), omegaApi, androidAppsHandlerFactory,
            cardDismissalHandler, cardEventManager, cardShowingDebugListener, actionV2Processor, sidekickConnection);
    }


    /**
     * Several arguments feed more than one object. gsaConfigFlags and connectedClients go both to
     * the processor and into the ModularAnswerFactory chain, searchConfigFactory backs both the
     * SearchConfigAdapter and the SearchConfigReader, and contentResolver reaches the processor,
     * the ContactNameLookup and the shared ContactsReader. The globals come from the static
     * VelvetApplication.getGlobals() rather than from a parameter.
     */
    public ActionV2Processor createActionV2Processor(final CoreServices coreServices, final ContactResolver contactResolver, final SessionIdFactory sessionIdFactory, final ApiService apiService,
                                     final Supplier apiServicePopupHandler, final GsaConfigFlags gsaConfigFlags, final ContentResolver contentResolver, final SearchSettings settings,
                                     final boolean isGel, final BaseHelper baseHelper, final Supplier connectedClients, final RequestState requestState,
                                     final SoundLevelProvider soundLevelProvider, final HandsFreeSettings handsFreeSettings, final PumpkinLoader pumpkinLoader, final CardDismissalHandler cardDismissalHandler,
                                     final CardEventManager cardEventManager, final CardShowingDebugListener cardShowingDebugListener, final HandsFreeFeatures handsFreeFeatures, final SearchConfigFactory searchConfigFactory,
                                     final NamespacedSettingsFactory namespacedSettingsFactory, final ExperimentNameStrategy experimentNameStrategy, final TaskRunner taskRunner, final Clock clock) {
        // One ContactsReader serves both ContactNameLookup and PhoneCallResolver, and both read
        // through the same contentResolver.
        final ContactsReader contactsReader = new ContactsReader(contentResolver);
        // The Context and components come from coreServices, not from a parameter. Each
        // processor gets its own HandsFreeState, ExperimentHelper and SearchConfigAdapter. The
        // "phone" system service is cast to TelephonyManager for PhoneCallResolver.
        return new ActionV2ProcessorImpl(coreServices.getContext(), contactResolver, sessionIdFactory, cardDismissalHandler, apiService, baseHelper, apiServicePopupHandler, gsaConfigFlags, new ContactNameLookup(contentResolver, contactsReader), contentResolver, settings, isGel,
            connectedClients, requestState, coreServices.getComponents(), soundLevelProvider, handsFreeSettings, new PumpkinActionParser(pumpkinLoader, requestState),
            VelvetApplication.getGlobals(), new ExperimentHelper(coreServices.getContext(), experimentNameStrategy), cardShowingDebugListener,
            cardEventManager, handsFreeFeatures, new SearchConfigAdapter(searchConfigFactory), new HandsFreeState(),
            namespacedSettingsFactory, new ModularAnswerFactory(connectedClients, new PhoneCallResolver(gsaConfigFlags, new SearchConfigReader(searchConfigFactory), contactsReader, (TelephonyManager)coreServices.getContext()
                .getSystemService(Context.TELEPHONY_SERVICE))), taskRunner, clock);
    }


    /**
     * speechSettings is used twice: once inside the new CardDisplayPolicy together
     * with isGel, and once as a direct argument of the factory.
     */
    public CardDecisionFactory createCardDecisionFactory(final Context context, final BaseHelper baseHelper, final Supplier cardFeedbackHandler, final long maxResponseTimeMs, final boolean isGel, final SpeechSettings speechSettings, final ExperimentNameStrategy experimentNameStrategy) {
        // context goes both to the factory and to its ExperimentHelper, so both use the same
        // Context. maxResponseTimeMs is passed on unchanged, with no range check here.
        return new CardDecisionFactoryImpl(context, baseHelper, cardFeedbackHandler, maxResponseTimeMs, new CardDisplayPolicy(isGel, speechSettings), speechSettings,
            new ExperimentHelper(context, experimentNameStrategy));
    }

    public CardController createCardController(final ExperimentNameStrategy experimentNameStrategy, final UiThreadRunner uiThreadRunner, final RobinService robinService, final Supplier popupHandle, final CardRenderer cardRenderer,
                                          final ActionData actionData, final ViewStateChanger stateChanger, final EventBus eventBus, final BaseHelper baseHelper,
                                          final CardEventManager cardEventManager) {
        // The ten arguments are passed through in their declared order. popupHandle is the popup
        // Supplier and goes in as given.
        return new ActionCardController(experimentNameStrategy, uiThreadRunner, robinService, popupHandle, cardRenderer, actionData, stateChanger, eventBus, baseHelper, cardEventManager);
    }

    /**
     * createActionWorker must have run on this EntryPoint first. Until then the reference holds
     * null, and the runner would be built around no worker. Results move from actionProcessor
     * through ActionPipeline to ActionRunner, and from there to that worker.
     */
    public ActionGraph createActionGraph(final SearchServicesBuilder searchServicesBuilder, final ActionProcessor actionProcessor, final ProducerScope producerScope, final Query query, final ActionData actionData, final InputLoader inputLoader) {
        // The cast always holds, because createActionWorker is the only code that sets the
        // reference, and it only ever stores an ActionWorkerImpl.
        final ActionWorkerImpl actionWorker = (ActionWorkerImpl) mActionWorkerImpl.get();
        // If no worker has been stored yet, Guava's checkNotNull throws NullPointerException at
        // this point, before an executor, runner or pipeline is built, so a graph is never built
        // without a worker.
        Preconditions.checkNotNull(actionWorker);
        // The executor and the ProducerScopeModule use the same scope, producerScope,
        // so the graph runs under the scope it was given.
        final Executor executor = searchServicesBuilder.getExecutors().forScope(producerScope);
        // actionData goes both to the runner and, on the next line, to the pipeline, so both act
        // on the same ActionData for this query.
        final ActionRunner actionRunner = new ActionRunner(query, actionData, actionWorker);
        // The runner has to be built first, because the pipeline takes it as its downstream stage
        // after actionProcessor.
        final ActionPipeline actionPipeline = new ActionPipeline(actionProcessor, actionData, actionRunner);
        // The builder takes five inputs: the services builder, the pipeline, a ProducerScopeModule
        // around producerScope, the inputLoader, and the executor for that same scope. build()
        // assembles them into the returned ActionGraph.
        return ActionGraphProducers.builder().searchServicesBuilder(searchServicesBuilder).actionPipeline(actionPipeline).producerScopeModule(new ProducerScopeModule(producerScope)).inputLoader(inputLoader).executor(executor)
            .build();
    }

    public PumpkinModularActionFactory createPumpkinModularActionFactory(final Context context, final BaseHelper baseHelper, final PumpkinLoader pumpkinLoader,
            final ContactResolver contacts, final SearchSettings prefs, final CardShowingDebugListener cardShowingDebugListener, final Supplier serviceState,
            final SpeechSettings speechSettings) {
        // All eight arguments pass straight through in their declared order. serviceState is the
        // Supplier and is handed over as given.
        return new PumpkinModularActionFactoryImpl(context, baseHelper, pumpkinLoader, contacts, prefs, cardShowingDebugListener, serviceState, speechSettings);
    }

    /**
     * "permissions" is the only name this entry point knows. Any other value, including null,
     * throws UnknownActivityException naming "permissions".
     */
    public DexActivity createActivity(final String name) {
        // Because the literal comes first, a null name makes equals return false instead of
        // throwing NullPointerException, and the call falls through to the exception below.
        if ("permissions".equals(name)) {
            // A new PermissionsActivity is made on every matching call, and none is cached here.
            return new PermissionsActivity();
        }
        // The exception carries both the name that was asked for and the one name this entry point
        // does support.
        throw new UnknownActivityException(name, "permissions");
    }

}
