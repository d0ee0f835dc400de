// Host stand-in (stubs/): the host app's loader of a graph's input: the query and the state of
// the request it belongs to.
package com.google.android.search.core.state;

import com.google.android.apps.gsa.search.core.request.state.RequestState;
import com.google.android.apps.gsa.shared.search.Query;

public class InputLoader {

  private final Query query;
  private final RequestState requestState;

  public InputLoader(Query query, RequestState requestState) {
    this.query = query;
    this.requestState = requestState;
  }

  public Query getQuery() {
    return query;
  }

  public RequestState getRequestState() {
    return requestState;
  }
}
