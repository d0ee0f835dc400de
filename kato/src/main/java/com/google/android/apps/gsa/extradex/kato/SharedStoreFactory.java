/*
 * Supplies a SharedStore to Dagger. get() delegates to createSharedStore, which fetches a
 * SidekickInjector from injectorProvider, asks SidekickModule.getSharedStore and rejects null.
 * There is no caching, so each request goes through the module again.
 */
package com.google.android.apps.gsa.extradex.kato;

import com.google.android.apps.gsa.sidekick.shared.SharedStore;
import com.google.android.sidekick.main.inject.SidekickInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SharedStoreFactory implements Factory {
    private final SidekickModule module;
    private final Provider injectorProvider;

    @Override
    public Object get() {
        return createSharedStore();
    }

    public SharedStoreFactory(SidekickModule module, Provider injectorProvider) {
        // Null arguments are caught here only with assertions enabled; otherwise they fail later
        // inside createSharedStore.
        assert module != null;
        this.module = module;
        assert injectorProvider != null;
        this.injectorProvider = injectorProvider;
    }

    public SharedStore createSharedStore() {
        SharedStore sharedStore = this.module.getSharedStore((SidekickInjector) this.injectorProvider.get());
        if (sharedStore == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return sharedStore;
    }

    public static Factory create(SidekickModule module, Provider injectorProvider) {
        return new SharedStoreFactory(module, injectorProvider);
    }
}
