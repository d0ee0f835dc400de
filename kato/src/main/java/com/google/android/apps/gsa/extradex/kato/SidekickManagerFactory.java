/*
 * Supplies the SidekickManager binding from the search services rather than the sidekick injector.
 * createSidekickManager() takes a CoreSearchServices from its provider and asks SearchCoreModule
 * for the manager. get() delegates to it, so Factory callers get the same null check.
 */
package com.google.android.apps.gsa.extradex.kato;

import com.google.android.search.core.CoreSearchServices;
import com.google.android.sidekick.main.SidekickManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() returns the SidekickManager of a freshly provided CoreSearchServices; nothing is
 * cached between calls.
 */
public final class SidekickManagerFactory implements Factory {
    private final SearchCoreModule module;
    private final Provider servicesProvider;

    @Override
    public Object get() {
        return createSidekickManager();
    }

    /**
     * Without assertions enabled, a null argument is accepted here and fails only on the first
     * createSidekickManager().
     */
    public SidekickManagerFactory(SearchCoreModule module, Provider servicesProvider) {
        assert module != null;
        this.module = module;
        // servicesProvider must yield CoreSearchServices, or the cast throws.
        assert servicesProvider != null;
        this.servicesProvider = servicesProvider;
    }

    public SidekickManager createSidekickManager() {
        SidekickManager sidekickManager = this.module.getSidekickManager((CoreSearchServices) this.servicesProvider.get());
        // Null fails here instead of reaching the consumer.
        if (sidekickManager == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return sidekickManager;
    }

    /**
     * KatoComponent builds this through create(), passing its coreSearchServices provider.
     */
    public static Factory create(SearchCoreModule module, Provider servicesProvider) {
        return new SidekickManagerFactory(module, servicesProvider);
    }
}
