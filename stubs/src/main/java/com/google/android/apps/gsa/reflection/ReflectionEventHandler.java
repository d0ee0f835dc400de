// Host stand-in (stubs/): the handler to which the host app's service sends its commands.
package com.google.android.apps.gsa.reflection;

import android.os.Bundle;

public interface ReflectionEventHandler extends ServiceHandler {

  void sendEvent(String clientId, int cmd, String data, Bundle extras);
}
