/*
 * Combines two PathFilters so a path passes only when both accept it; the second filter is skipped
 * once the first rejects.
 */
package com.google.android.apps.gsa.extradex.reflection;

public class ConjunctionFilter implements PathFilter {
  private final PathFilter first;
  private final PathFilter second;

  public ConjunctionFilter(PathFilter first, PathFilter second) {
    this.first = first;
    this.second = second;
  }

  @Override
  public boolean accept(String path) {
    return (first.accept(path) && second.accept(path));
  }
}
