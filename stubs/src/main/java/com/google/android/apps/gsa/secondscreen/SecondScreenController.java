// Host stand-in (stubs/): the host app's controller of the second screen, which the part starts.
package com.google.android.apps.gsa.secondscreen;

public interface SecondScreenController {

  void start();
}
