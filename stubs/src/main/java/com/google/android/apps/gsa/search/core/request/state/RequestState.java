// Host stand-in (stubs/): the state of the host app's current search request.
package com.google.android.apps.gsa.search.core.request.state;

public class RequestState {

  private final Object request;

  public RequestState(Object request) {
    this.request = request;
  }

  public Object getRequest() {
    return request;
  }
}
