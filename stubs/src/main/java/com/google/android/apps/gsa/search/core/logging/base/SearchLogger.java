// Host stand-in (stubs/): the host app's search logger, which its core search services hand out.
package com.google.android.apps.gsa.search.core.logging.base;

public class SearchLogger {}
