package com.google.android.apps.gsa.extradex.kato;

import com.google.android.search.core.CoreSearchServices;
import com.google.android.sidekick.main.SidekickManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() returns the SidekickManager of a freshly provided CoreSearchServices; nothing is
 * cached between calls.
 */
public final class SearchSidekickFactory implements Factory {
    private final SearchCoreModule module;
    private final Provider injectorProvider;

    @Override
    public Object get() {
        return createSidekickManager();
    }

    public SearchSidekickFactory(SearchCoreModule module, Provider injectorProvider) {
        assert module != null;
        this.module = module;
        // Despite its name, injectorProvider must yield CoreSearchServices, or the cast throws.
        assert injectorProvider != null;
        this.injectorProvider = injectorProvider;
    }

    public SidekickManager createSidekickManager() {
        SidekickManager sidekickManager = this.module.getSidekickManager((CoreSearchServices) this.injectorProvider.get());
        // Null fails here instead of reaching the consumer.
        if (sidekickManager == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return sidekickManager;
    }

    public static Factory create(SearchCoreModule module, Provider injectorProvider) {
        return new SearchSidekickFactory(module, injectorProvider);
    }
}
