// Host stand-in (stubs/): the host app's search sessions; only passed through.
package com.google.android.search.core;

public class SearchSessionFactory {}
