/*
 * Supplies an EntryAdapter to Dagger. Each get() fetches a SidekickInjector from injectorProvider,
 * asks SidekickModule.getEntryAdapter for the adapter and throws NullPointerException on a null
 * result. Nothing is cached, so the provider and module are consulted on every call.
 */
package com.google.android.apps.gsa.extradex.kato;

import com.google.android.sidekick.main.entry.EntryAdapter;
import com.google.android.sidekick.main.inject.SidekickInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class EntryAdapterFactory implements Factory {
    private final SidekickModule module;
    private final Provider injectorProvider;

    @Override
    public Object get() {
        return createEntryAdapter();
    }

    public EntryAdapterFactory(SidekickModule module, Provider injectorProvider) {
        // The null checks here are Java asserts, so they are skipped unless assertions are enabled
        // at runtime.
        assert module != null;
        this.module = module;
        assert injectorProvider != null;
        this.injectorProvider = injectorProvider;
    }

    public EntryAdapter createEntryAdapter() {
        EntryAdapter entryAdapter = this.module.getEntryAdapter((SidekickInjector) this.injectorProvider.get());
        if (entryAdapter == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return entryAdapter;
    }

    public static Factory create(SidekickModule module, Provider injectorProvider) {
        return new EntryAdapterFactory(module, injectorProvider);
    }
}
