// Host stand-in (stubs/): the host app's sidekick manager, which its core search services hand out.
package com.google.android.sidekick.main;

public class SidekickManager {}
