// Host stand-in (stubs/): the modular action factory that the host app gets from an extension part.
package com.google.android.voicesearch.modular;

public interface PumpkinModularActionFactory {}
