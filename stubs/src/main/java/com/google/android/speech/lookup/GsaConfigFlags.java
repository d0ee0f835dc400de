// Host stand-in (stubs/): the host app's configuration flags; only passed through.
package com.google.android.speech.lookup;

public class GsaConfigFlags {}
