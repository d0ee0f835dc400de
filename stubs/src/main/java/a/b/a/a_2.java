// Adapter (stubs/): the producer base that the parts name `a.b.a.a_2`; dagger-producers'
// AbstractProducer, whose compute is the parts' uN.
package a.b.a;

import com.google.common.g.a.v;
import com.google.common.util.concurrent.ListenableFuture;

import dagger.producers.internal.AbstractProducer;

public abstract class a_2<T> extends AbstractProducer<T> implements a.b.b_2<T> {

  protected abstract v<T> uN();

  @Override
  protected final ListenableFuture<T> compute() {
    return uN();
  }

  @Override
  public v<T> FK() {
    return new v<>(get());
  }
}
