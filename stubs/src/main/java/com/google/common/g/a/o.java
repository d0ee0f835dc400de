// Adapter (stubs/): the futures helpers that the parts name `o`; each hands on to Guava's Futures.
package com.google.common.g.a;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.concurrent.Executor;

public final class o {

  private o() {}

  /** Futures.allAsList: the values of all the futures, in their order. */
  @SafeVarargs
  public static <V> v<List<V>> a(ListenableFuture<? extends V>... futures) {
    return new v<>(Futures.allAsList(futures));
  }

  /** Futures.transformAsync: applies the function to the input's value on the executor. */
  public static <I, O> v<O> a(
      ListenableFuture<I> input, d<? super I, ? extends O> function, Executor executor) {
    return new v<>(Futures.transformAsync(input, function, executor));
  }
}
