// Host stand-in (stubs/): an activity that the host app gets from an extension part.
package com.google.android.apps.gsa.shared.dex;

public interface DexActivity {}
