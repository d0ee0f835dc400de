// Host stand-in (stubs/): the controller factory that the host app gets from an extension part.
package com.google.android.voicesearch.fragments;

public interface ControllerFactory {}
