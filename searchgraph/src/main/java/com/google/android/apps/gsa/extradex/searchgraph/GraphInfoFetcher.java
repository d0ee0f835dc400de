package com.google.android.apps.gsa.extradex.searchgraph;

import com.google.android.search.core.input.GraphInput;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import dagger.producers.Producer;
import dagger.producers.internal.AbstractProducer;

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
  protected ListenableFuture compute() {
    return Futures.transformAsync(source.get(),
          new AsyncFunction() {

      @Override
      public ListenableFuture apply(Object input) {
        // input must be a GraphInput; any other value from the source throws
        // ClassCastException here.
        return graph.fetchGraphInfo((GraphInput) input);
      }
    },
               executor);
  }
}
