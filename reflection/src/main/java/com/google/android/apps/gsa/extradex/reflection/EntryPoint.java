/*
 * Loads the reflection service handler on a task runner. loadServiceHandler wraps the service,
 * runner and settings in a ReflectionHandlerTask and submits it to that same runner.
 */
package com.google.android.apps.gsa.extradex.reflection;

import com.google.android.apps.gsa.reflection.ReflectionService;
import com.google.android.apps.gsa.reflection.ServiceHandlerLoader;
import com.google.android.apps.gsa.shared.util.GsaPreferences;
import com.google.android.apps.gsa.shared.util.concurrent.TaskRunner;
import com.google.android.velvet.extradex.DexEntryPoint;
import com.google.common.util.concurrent.ListenableFuture;

@DexEntryPoint
public class EntryPoint implements ServiceHandlerLoader {
    private static final String TAG = "ReflectionEntry";

    public ListenableFuture loadServiceHandler(ReflectionService reflectionService, TaskRunner executorService, GsaPreferences settings) {
        // The future yields the ServiceHandler built by the task's call.
        return executorService.submit(new ReflectionHandlerTask(reflectionService, executorService, settings));
    }
}
