/*
 * Supplies a SearchLogger to Dagger. Each get() obtains CoreSearchServices from servicesProvider
 * and calls SearchCoreModule.getSearchLogger. A null logger is turned into a NullPointerException.
 * No logger is stored, so the provider and module are consulted on every request.
 */
package com.google.android.apps.gsa.extradex.kato;

import com.google.android.apps.gsa.search.core.logging.base.SearchLogger;
import com.google.android.search.core.CoreSearchServices;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SearchLoggerFactory implements Factory {
    private final SearchCoreModule module;
    private final Provider servicesProvider;

    @Override
    public Object get() {
        return createSearchLogger();
    }

    public SearchLoggerFactory(SearchCoreModule module, Provider servicesProvider) {
        // These checks are Java asserts, so with assertions disabled a null module is kept and
        // fails when createSearchLogger dereferences it.
        assert module != null;
        this.module = module;
        // servicesProvider must yield CoreSearchServices; any other type fails the cast.
        assert servicesProvider != null;
        this.servicesProvider = servicesProvider;
    }

    public SearchLogger createSearchLogger() {
        SearchLogger searchLogger = this.module.getSearchLogger((CoreSearchServices) this.servicesProvider.get());
        if (searchLogger == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return searchLogger;
    }

    public static Factory create(SearchCoreModule module, Provider servicesProvider) {
        return new SearchLoggerFactory(module, servicesProvider);
    }
}
