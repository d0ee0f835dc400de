// Host stand-in (stubs/): the host app's OmegaApi; only passed through.
package com.google.android.search.core.google;

public class OmegaApi {}
