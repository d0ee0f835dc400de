// Host stand-in (stubs/): the host app's service that an extension part's handler serves.
package com.google.android.apps.gsa.reflection;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class ReflectionService extends Service {

  /** The name of the file the debug event logger writes. */
  public static final String DEBUG_LOG_CONFIG = "debug_events";

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
