/*
 * Keeps launcher first-page apps out of a key stream. On its first use after construction or
 * reset, accept builds a set of "/app/package/class" keys from the launcher provider rows whose
 * screen is 0, then answers by absence from that set. Provider changes made after that read go
 * unseen until reset.
 */
package com.google.android.apps.gsa.extradex.reflection;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;

import com.android.launcher3.LauncherProvider;

import java.util.HashSet;
import java.util.Set;

/**
 * Rejects the apps that the launcher shows on its first page, read from the launcher's provider
 * once after each reset.
 */
public class BlockFilter implements PathFilter {
    private final ContentResolver contentResolver;
    /**
     * Null means not read yet; reset sets it back so the next accept queries again.
     */
    private Set<String> firstPageKeys;

    public BlockFilter(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }

    public void reset() {
        firstPageKeys = null;
    }

    @Override
    public boolean accept(String key) {
        if (firstPageKeys == null) {
            firstPageKeys = readFirstPage();
        }
        return !firstPageKeys.contains(key);
    }

    private Set<String> readFirstPage() {
        Set<String> keys = new HashSet<>();
        IntentParser parser = new IntentParser();
        try (Cursor cursor = contentResolver.query(LauncherProvider.CONTENT_URI,
                new String[]{"intent", "screen"}, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                // Indexes follow the projection order: column 1 is screen and column 0 the intent
                // URI; rows on other screens, null parse results or intents without a component
                // add nothing.
                Intent intent = cursor.getInt(1) == 0 ? parser.parseIntent(cursor.getString(0)) : null;
                ComponentName component = intent == null ? null : intent.getComponent();
                if (component != null) {
                    // Matches the keys accept receives, e.g. package b.pkg and class b.pkg.Main
                    // give /app/b.pkg/b.pkg.Main.
                    keys.add(String.format("/%s/%s/%s", "app", component.getPackageName(),
                            component.getClassName()));
                }
            }
        }
        return keys;
    }
}
