/*
 * Clears cached state by emptying each supplied SharedPreferences and then walking rootDir
 * depth-first, deleting only selected entries. A file is removed when its name or its parent's
 * absolute path is in the delete set. A directory is removed only when it is empty after its
 * children are processed and its own absolute path is in the set. clearAll is synchronized and
 * must run off the UI thread.
 */
package com.google.android.apps.gsa.extradex.reflection;

import android.content.SharedPreferences;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CacheCleaner {

  private List sharedPrefsList;
  private final File rootDir;
  private final Set namesToDelete;

  public CacheCleaner(List sharedPrefs, File rootDir, List namesToDelete) {
    this.sharedPrefsList = sharedPrefs;
    this.rootDir = rootDir;
    // Copied into a HashSet for fast lookups; later changes to the caller's list have no effect.
    this.namesToDelete = new HashSet(namesToDelete);
  }

  public synchronized void clearAll() {
    com.google.android.apps.gsa.shared.util.common.ThreadChecks.assertNonUiThread();

    // Clear preferences.
    for (SharedPreferences prefs : (List<SharedPreferences>) this.sharedPrefsList) {
      prefs.edit().clear().apply();
    }

    // Clear files.
    if (rootDir.exists() && rootDir.isDirectory()) {
      for (File entry : rootDir.listFiles()) {
        deleteEntry(entry);
      }
    }
  }

  private void deleteEntry(File entry) {
    if (entry.isDirectory()) {
      for (File subEntry : entry.listFiles()) {
        deleteEntry(subEntry);
      }
      // A child that was not selected for deletion keeps its directory in place. Directories match
      // only by absolute path, never by plain name.
      if (entry.list().length == 0) {
        // After all children are wibed out, remove empty directory.
        if (namesToDelete.contains(entry.getAbsolutePath())) {
          entry.delete();
        }
      }
    } else {
      // A file is deleted only when its name, or its parent's absolute path, is in namesToDelete.
      if (namesToDelete.contains(entry.getName())
          || entry.getParentFile() != null && namesToDelete.contains(entry.getParentFile().getAbsolutePath())) {
        entry.delete();
      }
    }
  }
}
