/*
 * Immutable holder pairing a package name and a class name with a package-private sort index set
 * at construction.
 */
package com.google.android.apps.gsa.extradex.reflection;

public class ComponentKey {
    public final String packageName;
    public final String className;
    final int sortIndex;

    ComponentKey(String packageName, String className, int sortIndex) {
        this.packageName = packageName;
        this.className = className;
        this.sortIndex = sortIndex;
    }
}
