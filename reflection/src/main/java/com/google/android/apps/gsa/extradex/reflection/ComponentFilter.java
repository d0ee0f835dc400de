package com.google.android.apps.gsa.extradex.reflection;

/**
 * A PathFilter over component keys; the handler takes one as its package filter.
 */
public interface ComponentFilter extends PathFilter {
}
