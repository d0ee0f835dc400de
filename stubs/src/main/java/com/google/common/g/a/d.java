// Adapter (stubs/): the async function that the parts name `d`; Guava's AsyncFunction, whose
// apply is the parts' az.
package com.google.common.g.a;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public interface d<I, O> extends AsyncFunction<I, O> {

  v<O> az(I input);

  @Override
  default ListenableFuture<O> apply(I input) {
    return az(input);
  }
}
