// Host stand-in (stubs/): the services client that the location API is asked through; it
// holds the context it was made for.
package com.google.android.gms.common.api;

import android.content.Context;

public class q {

  public final Context context;

  public q(Context context) {
    this.context = context;
  }
}
