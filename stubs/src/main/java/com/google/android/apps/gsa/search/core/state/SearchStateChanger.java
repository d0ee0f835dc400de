// Host stand-in (stubs/): the host app's search state changer; only passed through.
package com.google.android.apps.gsa.search.core.state;

public class SearchStateChanger {}
