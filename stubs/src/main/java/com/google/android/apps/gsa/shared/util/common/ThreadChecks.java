// Host stand-in (stubs/): the host app's thread checks; each throws on the main looper's thread.
package com.google.android.apps.gsa.shared.util.common;

import android.os.Looper;

public final class ThreadChecks {

  private ThreadChecks() {}

  public static void assertNotMainThread() {
    Looper main = Looper.getMainLooper();
    if (main != null && main.isCurrentThread()) {
      throw new IllegalStateException("Must not run on the main thread");
    }
  }

  public static void assertNonUiThread() {
    assertNotMainThread();
  }
}
