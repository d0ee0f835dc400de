// Host stand-in (stubs/): the host app's adapter of its search configuration; only passed through.
package com.google.android.voicesearch.modular;

import com.google.android.search.core.config.factory.SearchConfigFactory;

public class SearchConfigAdapter {

  public SearchConfigAdapter(SearchConfigFactory searchConfigFactory) {}
}
