/*
 * Supplies a TrainingManager to Dagger. Each get() obtains a SidekickInjector from
 * injectorProvider, calls SidekickModule.getTrainingManager and throws NullPointerException on a
 * null result. Nothing is cached, so repeated requests repeat the lookup.
 */
package com.google.android.apps.gsa.extradex.kato;

import com.google.android.sidekick.main.inject.SidekickInjector;
import com.google.android.sidekick.main.training.TrainingManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TrainingManagerFactory implements Factory {
    private final SidekickModule module;
    private final Provider injectorProvider;

    @Override
    public Object get() {
        return createTrainingManager();
    }

    public TrainingManagerFactory(SidekickModule module, Provider injectorProvider) {
        // These are Java asserts, which are skipped unless assertions are enabled. A null then
        // fails only at the first get().
        assert module != null;
        this.module = module;
        assert injectorProvider != null;
        this.injectorProvider = injectorProvider;
    }

    public TrainingManager createTrainingManager() {
        TrainingManager trainingManager = this.module.getTrainingManager((SidekickInjector) this.injectorProvider.get());
        if (trainingManager == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return trainingManager;
    }

    public static Factory create(SidekickModule module, Provider injectorProvider) {
        return new TrainingManagerFactory(module, injectorProvider);
    }
}
