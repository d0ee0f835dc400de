// Host stand-in (stubs/): the host app's hands-free features; only passed through.
package com.google.android.handsfree;

public class HandsFreeFeatures {}
