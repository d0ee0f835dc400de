// Host stand-in (stubs/): the host app's error for an activity name that an extension part does
// not know.
package com.google.android.apps.gsa.shared.dex;

public class UnknownActivityException extends RuntimeException {

  public UnknownActivityException(String name, String knownName) {
    super("Unknown activity " + name + "; known: " + knownName);
  }
}
