/*
 * Chooses between rebuilding and loading the model from a stored model_version. Below 19, or
 * missing and so read as -1, stored logs are scrubbed, the model is cleared and rebuilt, and 19 is
 * saved; otherwise the model is loaded.
 */
package com.google.android.apps.gsa.extradex.reflection;

import android.content.SharedPreferences;

import com.google.android.apps.gsa.shared.util.common.ThreadChecks;

import java.io.File;

public class ModelMigrator {

    public void migrate(SharedPreferences sharedPreferences, File dataDir, EventStore eventStore, EventLogStore eventLogStore) {
        ThreadChecks.assertNotMainThread();
        eventStore.setModelFile(dataDir);
        int modelVersion = sharedPreferences.getInt("model_version", -1);
        if (modelVersion < 19) {
            if (modelVersion <= 18) {
                eventLogStore.scrubLocations();
            }
            eventStore.clearModel();
            eventStore.rebuildModel();
            sharedPreferences.edit().putInt("model_version", 19).apply();
            return;
        }
        eventStore.loadModel();
    }
}
