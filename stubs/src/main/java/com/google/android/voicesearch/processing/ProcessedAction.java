// Host stand-in (stubs/): an action processed for a query: the query, its action data, the request
// and the input it was processed with.
package com.google.android.voicesearch.processing;

import com.google.android.apps.gsa.search.shared.actions.ActionData;
import com.google.android.apps.gsa.shared.search.Query;
import com.google.common.base.Supplier;

public class ProcessedAction {

  private final Query query;
  private final ActionData actionData;
  private final Object request;
  private final Supplier input;

  public ProcessedAction(Query query, ActionData actionData, Object request, Supplier input) {
    this.query = query;
    this.actionData = actionData;
    this.request = request;
    this.input = input;
  }

  public Query getQuery() {
    return query;
  }

  public Object getRequest() {
    return request;
  }
}
