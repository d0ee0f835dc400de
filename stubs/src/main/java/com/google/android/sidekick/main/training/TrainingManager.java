// Host stand-in (stubs/): the host app's training manager, which the sidekick injector hands out.
package com.google.android.sidekick.main.training;

public class TrainingManager {}
