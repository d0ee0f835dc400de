/*
 * Provider methods that read the search logger, the search assistant and the sidekick manager
 * straight from a CoreSearchServices argument. None of them checks for null, and null handling is
 * left to the calling factories, as SearchLoggerFactory does.
 */
package com.google.android.apps.gsa.extradex.kato;

import com.google.android.apps.gsa.search.core.logging.base.SearchLogger;
import com.google.android.search.core.CoreSearchServices;
import com.google.android.search.core.SearchAssistant;
import com.google.android.sidekick.main.SidekickManager;

class SearchCoreModule {
    SearchLogger getSearchLogger(CoreSearchServices coreServices) {
        return coreServices.getSearchLogger();
    }

    SearchAssistant getSearchAi(CoreSearchServices coreServices) {
        return coreServices.getSearchAssistant();
    }

    SidekickManager getSidekickManager(CoreSearchServices coreServices) {
        return coreServices.getSidekickManager();
    }
}
