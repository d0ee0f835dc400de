// Host stand-in (stubs/): the action graph that the host app gets from an extension part and runs.
package com.google.android.search.core.state;

import com.google.common.util.concurrent.ListenableFuture;

public interface ActionGraph {

  /** Runs the graph; the future is done once its result has been handed on. */
  ListenableFuture<?> run();
}
