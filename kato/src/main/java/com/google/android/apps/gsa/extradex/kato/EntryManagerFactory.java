/*
 * Supplies an EntryManager to Dagger. A SidekickInjector is pulled from injectorProvider on each
 * get() and handed to SidekickModule.getEntryManager, and a null manager becomes a
 * NullPointerException. Because nothing is stored, repeated calls may return different instances
 * if the injector does.
 */
package com.google.android.apps.gsa.extradex.kato;

import com.google.android.sidekick.main.entry.EntryManager;
import com.google.android.sidekick.main.inject.SidekickInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class EntryManagerFactory implements Factory {
    private final SidekickModule module;
    private final Provider injectorProvider;

    @Override
    public Object get() {
        return createEntryManager();
    }

    public EntryManagerFactory(SidekickModule module, Provider injectorProvider) {
        // Asserts only guard when enabled; with them off, a null module or provider surfaces later
        // inside createEntryManager.
        assert module != null;
        this.module = module;
        assert injectorProvider != null;
        this.injectorProvider = injectorProvider;
    }

    public EntryManager createEntryManager() {
        EntryManager entryManager = this.module.getEntryManager((SidekickInjector) this.injectorProvider.get());
        if (entryManager == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return entryManager;
    }

    public static Factory create(SidekickModule module, Provider injectorProvider) {
        return new EntryManagerFactory(module, injectorProvider);
    }
}
