package com.google.android.apps.gsa.extradex.reflection;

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
    private final TaskRunner executor;
    private final ReflectionService service;
    private final GsaPreferences prefs;

    public Object call() {
        return createHandler();
    }

    public ReflectionHandlerTask(ReflectionService service,
                                 TaskRunner executorService, GsaPreferences prefs) {
        super("ReflectionEntry", "Load reflection service handler", 1, 8);
        this.service = service;
        this.executor = executorService;
        this.prefs = prefs;
    }

    /**
     * Assembles the handler's collaborators. Must run on the task runner, since migration asserts
     * it is off the main thread.
     */
    public ServiceHandler createHandler() {
        EventLogger eventLogger = null;
        SharedPreferences defaultPreferences = PreferenceManager.getDefaultSharedPreferences(this.service);
        // This id becomes the category stamped on every logged event.
        String deviceId = new DeviceIdProvider().getDeviceId(defaultPreferences);
        File clientActionsDir = service.getDir("prediction", 0);
        EventLogStore eventLogStore = new EventLogStore(deviceId, clientActionsDir);
        EventStore eventStore = new EventStore(eventLogStore);
        // This file holds model_version, which the migrator checks and updates.
        SharedPreferences prefs = service.getSharedPreferences("model.properties", 0);
        File dataDir = new File(service.getFilesDir(), "engine_16");
        // Migration must finish before the handler is created, so the handler never sees an old
        // model.
        new ModelMigrator().migrate(prefs, dataDir, eventStore, eventLogStore);
        eventStore.setModelFile(dataDir);

        // Both sources are null, so built events keep zero coordinates and no cell data.
        EventBuilder eventBuilder = new EventBuilder(null, null);
        BlockFilter blockFilter = new BlockFilter(this.service.getContentResolver());
        LaunchableFilter launchableFilter = new LaunchableFilter(com.android.launcher3.d.t.B(this.service),
                com.android.launcher3.d.i.z(this.service));
        AppSource appSource = new AppSource(this.service.getPackageManager());
        // Mode 4 is MODE_MULTI_PROCESS, so writes made by other processes are picked up on read.
        SharedPreferences predictionPrefs = this.service.getSharedPreferences("reflection_multi_process", 4);
        PredictionSaver predictionSaver = new PredictionSaver(predictionPrefs);

        ArrayList arrayList = new ArrayList();
        // Paths without a leading slash are passed through unchanged. For example, "/prediction"
        // becomes the absolute path of getDir("prediction").
        for (String str : ReflectionConfig.DATA_PATHS) {
            // A leading slash names a private app directory.
            if (str.startsWith("/")) {
                arrayList.add(this.service.getDir(str.substring(1), 0).getAbsolutePath());
            } else {
                arrayList.add(str);
            }
        }
        CacheCleaner cacheCleaner = new CacheCleaner(Arrays.asList(new SharedPreferences[]{prefs, predictionPrefs}), new File(this.service.getApplicationInfo().dataDir), arrayList);
        File cacheDir = new File(this.service.getCacheDir(), "client_actions");
        // The logger exists only while the debug preference is on. Otherwise it stays null and any
        // leftover log directory is deleted.
        if (this.prefs.getBoolean("GEL.GSAPrefs.debug_app_prediction", false)) {
            eventLogger = new EventLogger(cacheDir, ReflectionService.DEBUG_LOG_CONFIG);
        } else if (cacheDir.exists()) {
            for (File file : cacheDir.listFiles()) {
                file.delete();
            }
            cacheDir.delete();
        }
        return new ReflectionHandler(this.executor, eventStore, eventBuilder, blockFilter, launchableFilter, appSource, predictionSaver, cacheCleaner, eventLogger);
    }
}
