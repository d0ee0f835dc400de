/*
 * Supplies the SearchAssistant binding: it pulls CoreSearchServices from its provider and passes
 * it to SearchCoreModule.getSearchAi. get() only calls createSearchAi(), so both share the null
 * check.
 */
package com.google.android.apps.gsa.extradex.kato;

import com.google.android.search.core.CoreSearchServices;
import com.google.android.search.core.SearchAssistant;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() asks the module for the SearchAssistant of a freshly provided CoreSearchServices.
 */
public final class SearchAssistantFactory implements Factory {
    private final SearchCoreModule module;
    private final Provider servicesProvider;

    @Override
    public Object get() {
        return createSearchAi();
    }

    /**
     * The asserts are checked only with assertions enabled. Otherwise a null argument is kept and
     * fails on the first createSearchAi().
     */
    public SearchAssistantFactory(SearchCoreModule module, Provider servicesProvider) {
        assert module != null;
        this.module = module;
        // servicesProvider must yield CoreSearchServices, or the cast throws.
        assert servicesProvider != null;
        this.servicesProvider = servicesProvider;
    }

    public SearchAssistant createSearchAi() {
        SearchAssistant searchAi = this.module.getSearchAi((CoreSearchServices) this.servicesProvider.get());
        // Null is refused here rather than returned.
        if (searchAi == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return searchAi;
    }

    /**
     * Static entry used by KatoComponent; it is equivalent to calling the constructor.
     */
    public static Factory create(SearchCoreModule module, Provider servicesProvider) {
        return new SearchAssistantFactory(module, servicesProvider);
    }
}
