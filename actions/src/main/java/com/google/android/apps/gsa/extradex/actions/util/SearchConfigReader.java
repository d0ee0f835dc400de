/*
 * Wraps one config factory, final and set only in the constructor; null is accepted.
 */
package com.google.android.apps.gsa.extradex.actions.util;

import com.google.android.search.core.config.factory.SearchConfigFactory;

/** Holds the search configuration that PhoneCallResolver reads. */
public class SearchConfigReader {

  private final SearchConfigFactory searchConfigFactory;

  public SearchConfigReader(SearchConfigFactory searchConfigFactory) {
    this.searchConfigFactory = searchConfigFactory;
  }
}
