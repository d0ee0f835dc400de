// Adapter (stubs/): the wire-format helpers that the protos name `m`; protobuf-javanano's
// WireFormatNano.
package com.google.i.a;

import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class m {

  private m() {}

  /** parseUnknownField: skips the field; false at the end of a group. */
  public static boolean b(a input, int tag) {
    return io(() -> WireFormatNano.parseUnknownField(input.in, tag));
  }

  /** getRepeatedFieldArrayLength: how many fields with this tag follow in a row. */
  public static int c(a input, int tag) {
    return io(() -> WireFormatNano.getRepeatedFieldArrayLength(input.in, tag));
  }

  interface Io<T> {
    T call() throws IOException;
  }

  interface IoRun {
    void run() throws IOException;
  }

  static void run(IoRun call) {
    io(() -> {
      call.run();
      return null;
    });
  }

  /**
   * Runs a protobuf-javanano call. The protos declare no IOException, so one from the library
   * (bad or truncated input, no room left) goes on to their callers unchanged and undeclared.
   */
  static <T> T io(Io<T> call) {
    try {
      return call.call();
    } catch (IOException e) {
      throw m.<RuntimeException>undeclared(e);
    }
  }

  @SuppressWarnings("unchecked")
  private static <E extends Throwable> E undeclared(Throwable e) throws E {
    throw (E) e;
  }
}
