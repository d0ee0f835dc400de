// Adapter (stubs/): the producer that the parts name `concurrent.producers.Producer`;
// dagger-producers' Producer.
package concurrent.producers;

public interface Producer<T> extends dagger.producers.Producer<T> {}
