/*
 * Declares an empty marker interface with no methods, for types to implement.
 */
package com.google.android.apps.gsa.reflection.proto;

public interface ReflectionMarker {
}
