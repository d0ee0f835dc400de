// Host stand-in (stubs/): the host app's search session ids; only passed through.
package com.google.android.apps.gsa.search.core;

public class SessionIdFactory {}
