// Host stand-in (stubs/): what an extension part's loader hands back to the host app's service.
package com.google.android.apps.gsa.reflection;

public interface ServiceHandler {}
