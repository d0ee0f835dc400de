// Adapter (stubs/): the map builder that the parts name `ai`; it hands on to Guava's
// ImmutableMap.Builder.
package com.google.common.collect;

public final class ai<K, V> {

  private final ImmutableMap.Builder<K, V> builder = ImmutableMap.builder();

  private ai() {}

  /** ImmutableMap.builder(). */
  public static <K, V> ai<K, V> bYx() {
    return new ai<>();
  }

  /** Builder.put. */
  public ai<K, V> A(K key, V value) {
    builder.put(key, value);
    return this;
  }

  /** Builder.buildOrThrow. */
  public ImmutableMap<K, V> bYn() {
    return builder.buildOrThrow();
  }
}
