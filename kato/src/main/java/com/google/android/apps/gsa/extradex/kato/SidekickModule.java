/*
 * Provider methods that expose sidekick services. getSidekickInjector gets the injector from
 * VelvetComponents, and every other method takes that injector and returns one of its getters
 * unchanged. The module holds no state and does no null checking. The factories in this package
 * call these methods, and all but SidekickConfigFactory reject a null result.
 */
package com.google.android.apps.gsa.extradex.kato;

import com.google.android.apps.gsa.sidekick.config.common.SidekickConfig;
import com.google.android.apps.gsa.sidekick.shared.SharedStore;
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

class SidekickModule {
    /**
     * This is the only method that does not take a SidekickInjector. SidekickInjectorFactory calls
     * it to produce the injector that the other methods consume.
     */
    SidekickInjector getSidekickInjector(VelvetComponents velvetComponents) {
        return velvetComponents.getSidekickInjector();
    }

    TriggerManager getTriggerManager(SidekickInjector injector) {
        return injector.getTriggerManager();
    }

    EntryGroup getEntryGroup(SidekickInjector injector) {
        return injector.getEntryGroup();
    }

    /**
     * This method and getFutureSupplier both return ListenableFuture, so only the method name
     * tells the two apart. PendingFutureFactory and FutureSupplierFactory each call one of them.
     */
    ListenableFuture getPendingFuture(SidekickInjector injector) {
        return injector.getPendingFuture();
    }

    ListenableFuture getFutureSupplier(SidekickInjector injector) {
        return injector.getFutureSupplier();
    }

    EntryManager getEntryManager(SidekickInjector injector) {
        return injector.getEntryManager();
    }

    SessionManager getSessionManager(SidekickInjector injector) {
        return injector.getSessionManager();
    }

    TrainingManager getTrainingManager(SidekickInjector injector) {
        return injector.getTrainingManager();
    }

    ActionManager getActionManager(SidekickInjector injector) {
        return injector.getActionManager();
    }

    SharedStore getSharedStore(SidekickInjector injector) {
        return injector.getSharedStore();
    }

    /**
     * The result is passed through as-is, and SidekickConfigFactory does not check it for null.
     */
    SidekickConfig getSidekickConfig(SidekickInjector injector) {
        return injector.getSidekickConfig();
    }

    CalendarManager getCalendarManager(SidekickInjector injector) {
        return injector.getCalendarManager();
    }

    GcmRegistrar getGcmRegistrar(SidekickInjector injector) {
        return injector.getGcmRegistrar();
    }

    EntryAdapter getEntryAdapter(SidekickInjector injector) {
        return injector.getEntryAdapter();
    }

    InjectorHandle getInjectorHandle(SidekickInjector injector) {
        return injector.getInjectorHandle();
    }
}
