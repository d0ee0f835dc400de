// Host stand-in (stubs/): the host app's entry manager, which the sidekick injector hands out.
package com.google.android.sidekick.main.entry;

public class EntryManager {}
