/*
 * Supplies the SidekickInjector itself. It reads VelvetComponents from componentsProvider and
 * calls SidekickModule.getSidekickInjector, throwing on null. The other sidekick factories here
 * all take a SidekickInjector from their provider and pass it to the module.
 */
package com.google.android.apps.gsa.extradex.kato;

import com.google.android.sidekick.main.inject.SidekickInjector;
import com.google.android.velvet.VelvetComponents;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SidekickInjectorFactory implements Factory {
    private final SidekickModule module;
    private final Provider componentsProvider;

    @Override
    public Object get() {
        return createSidekickInjector();
    }

    public SidekickInjectorFactory(SidekickModule module, Provider componentsProvider) {
        // The asserts run only when assertions are enabled. Otherwise a null is stored and fails
        // inside createSidekickInjector.
        assert module != null;
        this.module = module;
        // componentsProvider must yield VelvetComponents; any other type fails the
        // cast in createSidekickInjector.
        assert componentsProvider != null;
        this.componentsProvider = componentsProvider;
    }

    public SidekickInjector createSidekickInjector() {
        // A new lookup happens on every call, so whether callers share one injector depends on
        // VelvetComponents.
        SidekickInjector sidekickInjector = this.module.getSidekickInjector((VelvetComponents) this.componentsProvider.get());
        if (sidekickInjector == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return sidekickInjector;
    }

    public static Factory create(SidekickModule module, Provider componentsProvider) {
        return new SidekickInjectorFactory(module, componentsProvider);
    }
}
