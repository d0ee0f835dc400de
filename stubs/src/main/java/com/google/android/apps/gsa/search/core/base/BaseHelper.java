// Host stand-in (stubs/): the host app's base helper; only passed through.
package com.google.android.apps.gsa.search.core.base;

public class BaseHelper {}
