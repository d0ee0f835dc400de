/*
 * Wires the host's providers into one object that hands out the sidekick and search services. Each
 * binding is a chain: the accessor calls its factory's get(), which pulls a SidekickInjector or
 * CoreSearchServices from a provider and asks a module for one object. Only the factories are
 * stored, so every accessor call reaches back to the host's providers. Results are therefore only
 * as stable as what those providers return.
 */
package com.google.android.apps.gsa.extradex.kato;

import com.google.android.apps.gsa.search.core.logging.base.SearchLogger;
import com.google.android.apps.gsa.sidekick.config.common.SidekickConfig;
import com.google.android.apps.gsa.sidekick.shared.SharedStore;
import com.google.android.search.core.CoreSearchServices;
import com.google.android.search.core.SearchAssistant;
import com.google.android.sidekick.main.SidekickManager;
import com.google.android.sidekick.main.actions.ActionManager;
import com.google.android.sidekick.main.calendar.CalendarManager;
import com.google.android.sidekick.main.entry.EntryAdapter;
import com.google.android.sidekick.main.entry.EntryGroup;
import com.google.android.sidekick.main.entry.EntryManager;
import com.google.android.sidekick.main.gcm.GcmRegistrar;
import com.google.android.sidekick.main.inject.InjectorHandle;
import com.google.android.sidekick.main.inject.SessionManager;
import com.google.android.sidekick.main.inject.SidekickInjector;
import com.google.android.sidekick.main.training.TrainingManager;
import com.google.android.sidekick.main.trigger.TriggerManager;
import com.google.android.velvet.VelvetComponents;
import com.google.common.util.concurrent.ListenableFuture;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates the two modules and every factory of this package; each method hands out what its
 * factory yields, looked up anew on every call. The SidekickModule factories other than the
 * injector's take the injector factory as their provider.
 */
public final class KatoComponent {
    /**
     * The fields are raw Factory types, so the compiler does not check what each one yields. The
     * accessors' casts throw ClassCastException if a factory is wired to the wrong field.
     */
    private final Factory sidekickInjector;
    private final Factory triggerManager;
    private final Factory entryGroup;
    /**
     * pendingFuture and futureSupplier both yield ListenableFuture, so swapping their factories
     * would still compile and would show only in behaviour.
     */
    private final Factory pendingFuture;
    private final Factory futureSupplier;
    private final Factory entryManager;
    private final Factory sessionManager;
    private final Factory trainingManager;
    private final Factory actionManager;
    private final Factory sharedStore;
    private final Factory sidekickConfig;
    private final Factory calendarManager;
    private final Factory gcmRegistrar;
    private final Factory entryAdapter;
    private final Factory injectorHandle;
    private final Factory searchLogger;
    private final Factory searchAi;
    private final Factory sidekickManager;

    /**
     * velvetComponents feeds only the injector factory. coreSearchServices feeds the three search
     * factories directly, with no injector in between.
     */
    public KatoComponent(Provider<VelvetComponents> velvetComponents, Provider<CoreSearchServices> coreSearchServices) {
        // One module instance is shared by all the factories built from the sidekick injector.
        SidekickModule sidekickModule = new SidekickModule();
        // This must run first. The factories below receive this.sidekickInjector as their
        // provider, and before this assignment the final field still reads null, so moving the
        // line down would hand them null.
        this.sidekickInjector = SidekickInjectorFactory.create(sidekickModule, velvetComponents);
        this.triggerManager = TriggerManagerFactory.create(sidekickModule, this.sidekickInjector);
        this.entryGroup = EntryGroupFactory.create(sidekickModule, this.sidekickInjector);
        this.pendingFuture = PendingFutureFactory.create(sidekickModule, this.sidekickInjector);
        this.futureSupplier = FutureSupplierFactory.create(sidekickModule, this.sidekickInjector);
        this.entryManager = EntryManagerFactory.create(sidekickModule, this.sidekickInjector);
        this.sessionManager = SessionManagerFactory.create(sidekickModule, this.sidekickInjector);
        this.trainingManager = TrainingManagerFactory.create(sidekickModule, this.sidekickInjector);
        this.actionManager = ActionManagerFactory.create(sidekickModule, this.sidekickInjector);
        this.sharedStore = SharedStoreFactory.create(sidekickModule, this.sidekickInjector);
        this.sidekickConfig = SidekickConfigFactory.create(sidekickModule, this.sidekickInjector);
        this.calendarManager = CalendarManagerFactory.create(sidekickModule, this.sidekickInjector);
        this.gcmRegistrar = GcmRegistrarFactory.create(sidekickModule, this.sidekickInjector);
        this.entryAdapter = EntryAdapterFactory.create(sidekickModule, this.sidekickInjector);
        this.injectorHandle = InjectorHandleFactory.create(sidekickModule, this.sidekickInjector);
        // A separate module serves the three search bindings, which never touch the sidekick
        // injector.
        SearchCoreModule searchCoreModule = new SearchCoreModule();
        this.searchLogger = SearchLoggerFactory.create(searchCoreModule, coreSearchServices);
        this.searchAi = SearchAssistantFactory.create(searchCoreModule, coreSearchServices);
        this.sidekickManager = SidekickManagerFactory.create(searchCoreModule, coreSearchServices);
    }

    /**
     * Resolves the injector itself. Every other injector-backed accessor repeats this resolution
     * inside its own factory, on each call.
     */
    public SidekickInjector sidekickInjector() {
        return (SidekickInjector) this.sidekickInjector.get();
    }

    /**
     * A null from the host becomes a NullPointerException from the factory here; KatoComponentTest
     * checks this for this binding.
     */
    public TriggerManager triggerManager() {
        return (TriggerManager) this.triggerManager.get();
    }

    public EntryGroup entryGroup() {
        return (EntryGroup) this.entryGroup.get();
    }

    public ListenableFuture pendingFuture() {
        return (ListenableFuture) this.pendingFuture.get();
    }

    public ListenableFuture futureSupplier() {
        return (ListenableFuture) this.futureSupplier.get();
    }

    public EntryManager entryManager() {
        return (EntryManager) this.entryManager.get();
    }

    public SessionManager sessionManager() {
        return (SessionManager) this.sessionManager.get();
    }

    public TrainingManager trainingManager() {
        return (TrainingManager) this.trainingManager.get();
    }

    public ActionManager actionManager() {
        return (ActionManager) this.actionManager.get();
    }

    public SharedStore sharedStore() {
        return (SharedStore) this.sharedStore.get();
    }

    /** May be null: SidekickConfigFactory hands on what the host gives. */
    public SidekickConfig sidekickConfig() {
        return (SidekickConfig) this.sidekickConfig.get();
    }

    /**
     * Delegates to CalendarManagerFactory.createCalendar(), which turns a null from the module
     * into a NullPointerException.
     */
    public CalendarManager calendarManager() {
        return (CalendarManager) this.calendarManager.get();
    }

    public GcmRegistrar gcmRegistrar() {
        return (GcmRegistrar) this.gcmRegistrar.get();
    }

    public EntryAdapter entryAdapter() {
        return (EntryAdapter) this.entryAdapter.get();
    }

    public InjectorHandle injectorHandle() {
        return (InjectorHandle) this.injectorHandle.get();
    }

    public SearchLogger searchLogger() {
        return (SearchLogger) this.searchLogger.get();
    }

    /**
     * Yields SearchAssistantFactory's result, which refuses null.
     */
    public SearchAssistant searchAi() {
        return (SearchAssistant) this.searchAi.get();
    }

    /**
     * Backed by the services provider, not the sidekick injector, even though the type comes from
     * the sidekick package.
     */
    public SidekickManager sidekickManager() {
        return (SidekickManager) this.sidekickManager.get();
    }
}
