// Host stand-in (stubs/): the host app's sound levels; only passed through.
package com.google.android.handsfree;

public class SoundLevelProvider {}
