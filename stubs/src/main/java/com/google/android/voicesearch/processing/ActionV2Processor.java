// Host stand-in (stubs/): the second action processor that the host app gets from a part.
package com.google.android.voicesearch.processing;

public interface ActionV2Processor {}
