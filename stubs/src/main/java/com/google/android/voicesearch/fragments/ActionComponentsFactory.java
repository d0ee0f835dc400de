// Host stand-in (stubs/): the maker of action components that the host app loads from a part.
package com.google.android.voicesearch.fragments;

public interface ActionComponentsFactory {}
