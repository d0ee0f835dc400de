package com.google.android.apps.gsa.extradex.searchgraph;

import static org.junit.Assert.assertEquals;

import com.google.android.search.core.input.GraphInput;
import com.google.common.g.a.v;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;

import concurrent.producers.base.AbstractProducer;

import org.junit.Test;

public class GraphFetcherTest {

  /** Answers each call with the call's name and the input's text. */
  private static final SearchGraph GRAPH = new SearchGraph() {
    @Override
    public v fetchGraphData(GraphInput input) {
      return new v<>(Futures.immediateFuture("data:" + input.getText()));
    }

    @Override
    public v fetchGraphInfo(GraphInput input) {
      return new v<>(Futures.immediateFuture("info:" + input.getText()));
    }
  };

  private static AbstractProducer source(final String text) {
    return new AbstractProducer() {
      @Override
      protected v compute() {
        return new v<>(Futures.immediateFuture(new GraphInput(text)));
      }
    };
  }

  @Test
  public void dataFetcherQueriesTheGraphWithTheSourcesInput() throws Exception {
    GraphDataFetcher fetcher =
        new GraphDataFetcher(GRAPH, MoreExecutors.directExecutor(), source("weather"));
    assertEquals("data:weather", fetcher.get().get());
  }

  @Test
  public void infoFetcherQueriesTheGraphWithTheSourcesInput() throws Exception {
    GraphInfoFetcher fetcher =
        new GraphInfoFetcher(GRAPH, MoreExecutors.directExecutor(), source("flights"));
    assertEquals("info:flights", fetcher.get().get());
  }
}
