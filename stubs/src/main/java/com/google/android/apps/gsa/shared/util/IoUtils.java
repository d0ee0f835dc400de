// Host stand-in (stubs/): the host app's stream helpers; they hand on to Guava's Closeables.
package com.google.android.apps.gsa.shared.util;

import com.google.common.io.Closeables;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public final class IoUtils {

  private IoUtils() {}

  /** Closes a stream that may be null; a failure to close is thrown unless swallowed. */
  public static void close(Closeable closeable, boolean swallowIOException) throws IOException {
    Closeables.close(closeable, swallowIOException);
  }

  public static void closeQuietly(InputStream stream) {
    Closeables.closeQuietly(stream);
  }
}
