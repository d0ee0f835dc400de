package com.google.android.apps.gsa.extradex.reflection;

/**
 * Predicate over path strings; ConjunctionFilter combines two of them.
 */
public interface PathFilter {
  /**
   * Returns true if the given prediction key passes this filter.
   */
  boolean accept(String predictionKey);
}
