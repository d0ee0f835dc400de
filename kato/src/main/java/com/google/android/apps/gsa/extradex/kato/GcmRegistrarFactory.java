/*
 * Supplies a GcmRegistrar to Dagger. Each get() casts the provider's value to SidekickInjector,
 * calls SidekickModule.getGcmRegistrar and throws if that returns null. There is no caching, so
 * each request goes through the provider and the module again.
 */
package com.google.android.apps.gsa.extradex.kato;

import com.google.android.sidekick.main.gcm.GcmRegistrar;
import com.google.android.sidekick.main.inject.SidekickInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GcmRegistrarFactory implements Factory {
    private final SidekickModule module;
    private final Provider injectorProvider;

    @Override
    public Object get() {
        return createGcmRegistrar();
    }

    public GcmRegistrarFactory(SidekickModule module, Provider injectorProvider) {
        // These are Java asserts, so they are inactive unless assertions are turned on. A null
        // then fails only when get() runs.
        assert module != null;
        this.module = module;
        assert injectorProvider != null;
        this.injectorProvider = injectorProvider;
    }

    public GcmRegistrar createGcmRegistrar() {
        GcmRegistrar gcmRegistrar = this.module.getGcmRegistrar((SidekickInjector) this.injectorProvider.get());
        if (gcmRegistrar == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return gcmRegistrar;
    }

    public static Factory create(SidekickModule module, Provider injectorProvider) {
        return new GcmRegistrarFactory(module, injectorProvider);
    }
}
