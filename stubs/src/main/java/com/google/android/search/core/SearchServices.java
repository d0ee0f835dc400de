// Host stand-in (stubs/): the host app's search services; only passed through.
package com.google.android.search.core;

public class SearchServices {}
