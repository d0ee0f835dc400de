// Host stand-in (stubs/): the host app's core services: its context and its components.
package com.google.android.apps.gsa.base;

import android.content.Context;

public class CoreServices {

  private final Context context;
  private final Object components;

  public CoreServices(Context context, Object components) {
    this.context = context;
    this.components = components;
  }

  public Context getContext() {
    return context;
  }

  public Object getComponents() {
    return components;
  }
}
