// Host stand-in (stubs/): the host app's hands-free state; only passed through.
package com.google.android.handsfree;

public class HandsFreeState {}
