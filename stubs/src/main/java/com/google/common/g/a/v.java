// Adapter (stubs/): the future type that the parts name `v`; a Guava ListenableFuture that hands
// every call on to the Guava future it wraps.
package com.google.common.g.a;

import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.ListenableFuture;

public class v<V> extends ForwardingListenableFuture.SimpleForwardingListenableFuture<V> {

  public v(ListenableFuture<V> delegate) {
    super(delegate);
  }
}
