package com.google.android.apps.gsa.extradex.kato;

import com.google.android.search.core.CoreSearchServices;
import com.google.android.search.core.SearchAssistant;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() asks the module for the SearchAssistant of a freshly provided CoreSearchServices.
 */
public final class SearchAiFactory implements Factory {
    private final SearchCoreModule module;
    private final Provider injectorProvider;

    @Override
    public Object get() {
        return createSearchAi();
    }

    public SearchAiFactory(SearchCoreModule module, Provider injectorProvider) {
        assert module != null;
        this.module = module;
        // injectorProvider must yield CoreSearchServices, whatever its name suggests.
        assert injectorProvider != null;
        this.injectorProvider = injectorProvider;
    }

    public SearchAssistant createSearchAi() {
        SearchAssistant searchAi = this.module.getSearchAi((CoreSearchServices) this.injectorProvider.get());
        // Null is refused here rather than returned.
        if (searchAi == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return searchAi;
    }

    public static Factory create(SearchCoreModule module, Provider injectorProvider) {
        return new SearchAiFactory(module, injectorProvider);
    }
}
