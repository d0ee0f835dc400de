/*
 * Pairs a loader with one request state object fixed at construction, so an instance stays bound
 * to that object for its whole life.
 */
package com.google.android.apps.gsa.extradex.actions.util;

import com.google.android.apps.gsa.search.core.request.state.RequestState;
import com.google.android.voicesearch.modular.PumpkinLoader;

/** Holds the loader and the request state that a processor parses actions with. */
public class PumpkinActionParser {

  private final PumpkinLoader pumpkinLoader;
  private final RequestState requestState;

  public PumpkinActionParser(PumpkinLoader pumpkinLoader, RequestState requestState) {
    this.pumpkinLoader = pumpkinLoader;
    this.requestState = requestState;
  }
}
