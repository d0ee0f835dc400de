/*
 * Declares an interface with no members, so it carries only a type.
 */
package com.google.research.reflection.proto;

public interface Marker {
}
