// Host stand-in (stubs/): the host app's search settings; only passed through.
package com.google.android.apps.gsa.shared.util;

public class SearchSettings {}
