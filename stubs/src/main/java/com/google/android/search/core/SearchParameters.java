// Host stand-in (stubs/): the host app's search parameters; only passed through.
package com.google.android.search.core;

public class SearchParameters {}
