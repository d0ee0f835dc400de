// Host stand-in (stubs/): the host app's entry adapter, which the sidekick injector hands out.
package com.google.android.sidekick.main.entry;

public class EntryAdapter {}
