// Host stand-in (stubs/): what the host app calls on an extension part to get its service handler.
package com.google.android.apps.gsa.reflection;

import com.google.android.apps.gsa.shared.util.GsaPreferences;
import com.google.android.apps.gsa.shared.util.concurrent.TaskRunner;
import com.google.common.util.concurrent.ListenableFuture;

public interface ServiceHandlerLoader {

  ListenableFuture loadServiceHandler(ReflectionService service, TaskRunner taskRunner, GsaPreferences prefs);
}
