/*
 * Turns a search-graph data query into a Dagger producer step. compute waits for the source
 * producer's future, then on the given executor casts its value to GraphInput and returns the
 * future from fetchGraphData.
 */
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
public final class GraphDataFetcher extends AbstractProducer {

  final SearchGraph graph;
  private final Executor executor;
  private final Producer source;

  /**
   * @param graph the search graph
   */
  public GraphDataFetcher(SearchGraph graph, Executor executor, Producer source) {
    assert graph != null;
    this.graph = graph;
    assert executor != null;
    this.executor = executor;
    assert source != null;
    this.source = source;
  }

  @Override
  protected ListenableFuture compute() {
    // transformAsync flattens the nested future, and a failed source skips apply and fails the
    // result.
    return Futures.transformAsync(source.get(),
               new AsyncFunction() {
      @Override
      public ListenableFuture apply(Object input) {
        // A non-GraphInput value throws ClassCastException, which fails the returned future.
        return graph.fetchGraphData((GraphInput) input);
      }
    },
               executor);
  }
}
