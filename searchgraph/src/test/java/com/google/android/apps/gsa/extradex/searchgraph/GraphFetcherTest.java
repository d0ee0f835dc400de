/*
 * Tests GraphDataFetcher and GraphInfoFetcher by wiring each to a fake SearchGraph and to a
 * producer that yields a fixed GraphInput, then reading the fetcher's future. The fake graph
 * prefixes its answer with the kind of query, so a result such as "data:weather" shows both which
 * graph method was called and that the source's text reached it.
 */
package com.google.android.apps.gsa.extradex.searchgraph;

import static org.junit.Assert.assertEquals;

import com.google.android.search.core.input.GraphInput;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import dagger.producers.internal.AbstractProducer;

import org.junit.Test;

public class GraphFetcherTest {

  /** Answers each call with the call's name and the input's text. */
  private static final SearchGraph GRAPH = new SearchGraph() {
    @Override
    public ListenableFuture fetchGraphData(GraphInput input) {
      return Futures.immediateFuture("data:" + input.getText());
    }

    @Override
    public ListenableFuture fetchGraphInfo(GraphInput input) {
      return Futures.immediateFuture("info:" + input.getText());
    }
  };

  /**
   * Wraps a fixed GraphInput in an already completed future, so the producer can stand as the
   * fetcher's upstream input.
   */
  private static AbstractProducer source(final String text) {
    return new AbstractProducer() {
      @Override
      protected ListenableFuture compute() {
        return Futures.immediateFuture(new GraphInput(text));
      }
    };
  }

  @Test
  public void dataFetcherQueriesTheGraphWithTheSourcesInput() throws Exception {
    GraphDataFetcher fetcher =
        new GraphDataFetcher(GRAPH, MoreExecutors.directExecutor(), source("weather"));
    // The outer get gives the fetcher's result, which is itself the graph's future; the inner get
    // gives its value.
    assertEquals("data:weather", fetcher.get().get());
  }

  @Test
  public void infoFetcherQueriesTheGraphWithTheSourcesInput() throws Exception {
    GraphInfoFetcher fetcher =
        new GraphInfoFetcher(GRAPH, MoreExecutors.directExecutor(), source("flights"));
    assertEquals("info:flights", fetcher.get().get());
  }
}
