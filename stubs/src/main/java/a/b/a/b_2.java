// Adapter (stubs/): the producers helper that the parts name `a.b.a.b_2`; it hands on to Guava's
// Futures.submit.
package a.b.a;

import com.google.common.g.a.v;
import com.google.common.util.concurrent.Futures;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class b_2 {

  private b_2() {}

  /** Runs the callable on the executor; the future holds its value. */
  public static <T> v<T> a(Callable<T> callable, Executor executor) {
    return new v<>(Futures.submit(callable, executor));
  }
}
