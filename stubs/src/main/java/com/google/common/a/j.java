// Adapter (stubs/): the preconditions that the parts name `j`; each hands on to Guava's
// Preconditions.
package com.google.common.a;

import com.google.common.base.Preconditions;

public final class j {

  private j() {}

  /** Preconditions.checkNotNull. */
  public static <T> T cd(T reference) {
    return Preconditions.checkNotNull(reference);
  }

  /** Preconditions.checkArgument. */
  public static void lT(boolean expression) {
    Preconditions.checkArgument(expression);
  }
}
