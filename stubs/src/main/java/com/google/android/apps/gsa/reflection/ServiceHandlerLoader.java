// Host stand-in (stubs/): what the host app calls on an extension part to get its service handler.
package com.google.android.apps.gsa.reflection;

import com.google.android.apps.gsa.shared.util.GsaPreferences;
import com.google.android.apps.gsa.shared.util.concurrent.TaskRunner;
import com.google.common.g.a.v;

public interface ServiceHandlerLoader {

  v loadServiceHandler(ReflectionService service, TaskRunner taskRunner, GsaPreferences prefs);
}
