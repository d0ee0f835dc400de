// Host stand-in (stubs/): the host app's controller callbacks; only passed through.
package com.google.android.voicesearch.fragments;

public class ControllerCallbacks {}
