// Host stand-in (stubs/): the action executor factory that the host app gets from a part.
package com.google.android.voicesearch.fragments.executor;

public interface ActionExecutorFactory {}
