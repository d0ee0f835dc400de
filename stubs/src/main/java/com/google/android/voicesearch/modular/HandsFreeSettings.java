// Host stand-in (stubs/): the host app's hands-free settings; only passed through.
package com.google.android.voicesearch.modular;

public class HandsFreeSettings {}
