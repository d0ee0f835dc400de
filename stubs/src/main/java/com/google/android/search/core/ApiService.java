// Host stand-in (stubs/): the host app's API service; only passed through.
package com.google.android.search.core;

public class ApiService {}
