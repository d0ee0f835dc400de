// Host stand-in (stubs/): the host app's search configuration; only passed through.
package com.google.android.search.core.config.factory;

public class SearchConfigFactory {}
