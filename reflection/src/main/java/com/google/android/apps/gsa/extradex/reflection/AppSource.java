/*
 * Steps through the activities that answer a launcher intent, one per call, handing each out as a
 * ComponentKey that carries its position in the list cached by the latest nextApp(null).
 */
package com.google.android.apps.gsa.extradex.reflection;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.Collections;
import java.util.List;

/**
 * Walks the launchable activities in the order the package manager lists them.
 */
public class AppSource {
    private final PackageManager packageManager;
    /**
     * Stays empty until nextApp(null) runs, so a walk that starts from a key before any null call
     * gets null at once.
     */
    private List<ResolveInfo> apps = Collections.emptyList();

    public AppSource(PackageManager packageManager) {
        this.packageManager = packageManager;
    }

    /**
     * nextApp(null) reads the launchable activities again and gives the first; a key gives the one
     * after it, and the last gives null.
     */
    public ComponentKey nextApp(ComponentKey previous) {
        if (previous == null) {
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            apps = packageManager.queryIntentActivities(intent, 0);
        }
        // The sortIndex points into the current cached list, e.g. a key with sortIndex 2 yields
        // entry 3, or null when the list has only 3 entries.
        int index = previous == null ? 0 : previous.sortIndex + 1;
        if (index >= apps.size()) {
            return null;
        }
        ActivityInfo info = apps.get(index).activityInfo;
        return new ComponentKey(info.packageName, info.name, index);
    }
}
