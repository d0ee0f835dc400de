// Host stand-in (stubs/): the host app's components; they hand out the sidekick injector they are
// given.
package com.google.android.velvet;

import com.google.android.sidekick.main.inject.SidekickInjector;

public class VelvetComponents {

  private final SidekickInjector sidekickInjector;

  public VelvetComponents(SidekickInjector sidekickInjector) {
    this.sidekickInjector = sidekickInjector;
  }

  public SidekickInjector getSidekickInjector() {
    return sidekickInjector;
  }
}
