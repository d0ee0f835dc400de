// Host stand-in (stubs/): the action worker that the host app gets from an extension part.
package com.google.android.search.core.worker;

public interface ActionWorker {}
