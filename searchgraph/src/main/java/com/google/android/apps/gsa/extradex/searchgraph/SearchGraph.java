package com.google.android.apps.gsa.extradex.searchgraph;

import com.google.android.search.core.input.GraphInput;
import com.google.common.g.a.v;

/**
 * The search graph that the fetchers query; the host app hands an implementation in.
 */
public interface SearchGraph {

  v fetchGraphData(GraphInput input);

  v fetchGraphInfo(GraphInput input);
}
