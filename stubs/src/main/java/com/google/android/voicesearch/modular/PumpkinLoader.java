// Host stand-in (stubs/): the host app's PumpkinLoader; only passed through.
package com.google.android.voicesearch.modular;

public class PumpkinLoader {}
