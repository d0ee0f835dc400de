// Adapter (stubs/): the producer that the parts name `a.b.b_2`; dagger-producers' Producer, whose
// get is the parts' FK.
package a.b;

import com.google.common.g.a.v;

import dagger.producers.Producer;

public interface b_2<T> extends Producer<T> {

  v<T> FK();
}
