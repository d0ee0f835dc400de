// Host stand-in (stubs/): the host app's builder of its search services; it holds the executors
// that its producer graphs run on.
package com.google.android.search.core;

import com.google.android.apps.gsa.producers.runner.ProducerExecutors;

public class SearchServicesBuilder {

  private final ProducerExecutors executors = new ProducerExecutors();

  public ProducerExecutors getExecutors() {
    return executors;
  }
}
