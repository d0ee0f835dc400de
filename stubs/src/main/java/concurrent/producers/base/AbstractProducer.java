// Adapter (stubs/): the producer base that the parts name
// `concurrent.producers.base.AbstractProducer`; dagger-producers' AbstractProducer.
package concurrent.producers.base;

import concurrent.producers.Producer;

public abstract class AbstractProducer<T> extends dagger.producers.internal.AbstractProducer<T>
    implements Producer<T> {}
