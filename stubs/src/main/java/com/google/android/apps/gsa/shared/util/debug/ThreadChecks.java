// Host stand-in (stubs/): the host app's debug thread check: it fails unless the caller runs on a
// callback thread of the host's CallbackExecutor.
package com.google.android.apps.gsa.shared.util.debug;

import com.google.android.apps.gsa.producers.runner.CallbackExecutor;

public final class ThreadChecks {

  private ThreadChecks() {}

  public static void checkThread() {
    String thread = Thread.currentThread().getName();
    if (!CallbackExecutor.THREAD_NAME.equals(thread)) {
      throw new IllegalStateException("Not on the callback thread: " + thread);
    }
  }
}
