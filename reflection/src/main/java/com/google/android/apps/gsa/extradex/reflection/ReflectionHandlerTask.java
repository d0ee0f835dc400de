/*
 * Builds the ServiceHandler on a task runner. call assembles the event log and model stores,
 * migrates or loads the model, and sets up filters, the app source, a prediction saver and a cache
 * cleaner, then passes them all to a ReflectionHandler. Migration runs here because ModelMigrator
 * and EventLogStore refuse the main thread, and it completes before the handler receives the event
 * store. A debug preference decides whether an EventLogger is created or its cache directory is
 * cleared.
 */
package com.google.android.apps.gsa.extradex.reflection;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.apps.gsa.reflection.ReflectionService;
import com.google.android.apps.gsa.reflection.ServiceHandler;
import com.google.android.apps.gsa.shared.config.ReflectionConfig;
import com.google.android.apps.gsa.shared.util.GsaPreferences;
import com.google.android.apps.gsa.shared.util.concurrent.NamedTask;
import com.google.android.apps.gsa.shared.util.concurrent.TaskRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

class ReflectionHandlerTask extends NamedTask {
    private final TaskRunner taskRunner;
    private final ReflectionService service;
    private final GsaPreferences prefs;

    public Object call() {
        return createHandler();
    }

    public ReflectionHandlerTask(ReflectionService service,
                                 TaskRunner taskRunner, GsaPreferences prefs) {
        super("ReflectionEntry", "Load reflection service handler", 1, 8);
        this.service = service;
        this.taskRunner = taskRunner;
        this.prefs = prefs;
    }

    public ServiceHandler createHandler() {
        EventLogger eventLogger = null;
        SharedPreferences defaultPreferences = PreferenceManager.getDefaultSharedPreferences(this.service);
        // The device ID read from the default preferences becomes the session ID copied into each
        // logged record.
        String deviceId = new DeviceIdProvider().getDeviceId(defaultPreferences);
        File logDir = service.getDir("prediction", Context.MODE_PRIVATE);
        EventLogStore eventLogStore = new EventLogStore(deviceId, logDir);
        EventStore eventStore = new EventStore(eventLogStore);
        SharedPreferences modelPrefs = service.getSharedPreferences("model.properties", Context.MODE_PRIVATE);
        File dataDir = new File(service.getFilesDir(), "engine_16");
        new ModelMigrator().migrate(modelPrefs, dataDir, eventStore, eventLogStore);
        // migrate also sets the model file first, so the store points at this directory whichever
        // branch migrate took.
        eventStore.setModelFile(dataDir);

        // With no location provider and no cell source, built events keep zero coordinates and
        // zero cell fields.
        EventBuilder eventBuilder = new EventBuilder(null, null);
        BlockFilter blockFilter = new BlockFilter(this.service.getContentResolver());
        LaunchableFilter launchableFilter = new LaunchableFilter(com.android.launcher3.d.t.B(this.service),
                com.android.launcher3.d.i.z(this.service));
        AppSource appSource = new AppSource(this.service.getPackageManager());
        // Writes made by other processes are picked up on read.
        SharedPreferences predictionPrefs = this.service.getSharedPreferences("reflection_multi_process", Context.MODE_MULTI_PROCESS);
        PredictionSaver predictionSaver = new PredictionSaver(predictionPrefs);

        ArrayList dataPaths = new ArrayList();
        for (String path : ReflectionConfig.DATA_PATHS) {
            // A leading slash names a private app directory.
            if (path.startsWith("/")) {
                dataPaths.add(this.service.getDir(path.substring(1), Context.MODE_PRIVATE).getAbsolutePath());
            } else {
                dataPaths.add(path);
            }
        }
        // The cleaner gets both preference files, the app's data directory and the resolved data
        // paths.
        CacheCleaner cacheCleaner = new CacheCleaner(Arrays.asList(new SharedPreferences[]{modelPrefs, predictionPrefs}), new File(this.service.getApplicationInfo().dataDir), dataPaths);
        File cacheDir = new File(this.service.getCacheDir(), "client_actions");
        // With debug prediction off, any client_actions files and then the directory itself are
        // deleted.
        if (this.prefs.getBoolean("GEL.GSAPrefs.debug_app_prediction", false)) {
            eventLogger = new EventLogger(cacheDir, ReflectionService.DEBUG_LOG_CONFIG);
        } else if (cacheDir.exists()) {
            for (File file : cacheDir.listFiles()) {
                file.delete();
            }
            cacheDir.delete();
        }
        // eventLogger stays null unless the debug preference is on.
        return new ReflectionHandler(this.taskRunner, eventStore, eventBuilder, blockFilter, launchableFilter, appSource, predictionSaver, cacheCleaner, eventLogger);
    }
}
