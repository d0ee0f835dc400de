/*
 * Declares the two asynchronous queries on the search graph, each taking a GraphInput and giving
 * its answer as an untyped ListenableFuture.
 */
package com.google.android.apps.gsa.extradex.searchgraph;

import com.google.android.search.core.input.GraphInput;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * The search graph that the fetchers query; the host app hands an implementation in.
 */
public interface SearchGraph {

  ListenableFuture fetchGraphData(GraphInput input);

  ListenableFuture fetchGraphInfo(GraphInput input);
}
