// Host stand-in (stubs/): the card factory that the host app gets from an extension part.
package com.google.android.voicesearch.fragments;

public interface CardFactory {}
