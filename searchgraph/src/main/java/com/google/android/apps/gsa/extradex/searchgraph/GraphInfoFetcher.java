package com.google.android.apps.gsa.extradex.searchgraph;

import com.google.android.search.core.input.GraphInput;
import com.google.common.g.a.d;
import com.google.common.g.a.o;
import com.google.common.g.a.v;

import concurrent.producers.Producer;
import concurrent.producers.base.AbstractProducer;

import java.util.concurrent.Executor;

/**
 * Queries a {@link SearchGraph} with the input produced by the source.
 */
public final class GraphInfoFetcher extends AbstractProducer {

  final SearchGraph graph;
  private final Executor executor;
  private final Producer source;

  /**
   * @param graph the search graph
   */
  public GraphInfoFetcher(SearchGraph graph, Executor executor, Producer source) {
    // The null checks are asserts, active only with assertions enabled; without them a null is
    // kept and surfaces only once compute uses it.
    assert graph != null;
    this.graph = graph;
    assert executor != null;
    this.executor = executor;
    assert source != null;
    this.source = source;
  }

  @Override
  protected v compute() {
    return o.a(source.get(),
          new d() {

      @Override
      public v az(Object eventInfo) {
        // eventInfo must be a GraphInput; any other value from the source throws
        // ClassCastException here.
        return graph.fetchGraphInfo((GraphInput) eventInfo);
      }
    },
               executor);
  }
}
