package com.google.android.apps.gsa.extradex.actions;

import com.google.android.apps.gsa.producers.runner.CallbackExecutor;
import com.google.android.voicesearch.processing.ProcessedAction;
import com.google.common.g.a.d;
import com.google.common.g.a.o;
import com.google.common.g.a.v;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * Joins two values into one scheduleResult call. The ProcessedAction comes from firstSource and
 * the CallbackExecutor from secondSource.
 */
public final class PairActionTask extends a.b.a.a_2 {

  private final Executor executor;
  final ActionPipeline pipeline;
  private final a.b.b_2 firstSource;
  private final a.b.b_2 secondSource;

  public PairActionTask(ActionPipeline pipeline, Executor executor, a.b.b_2 firstSource
      , a.b.b_2 secondSource) {
    assert pipeline != null;
    this.pipeline = pipeline;
    assert executor != null;
    this.executor = executor;
    assert firstSource != null;
    this.firstSource = firstSource;
    assert secondSource != null;
    this.secondSource = secondSource;
  }

  // Waits for the processed action and its executor, then schedules delivery.
  protected v uN() {
    // Index 0 is cast to ProcessedAction and index 1 to CallbackExecutor. Swapping firstSource and
    // secondSource throws ClassCastException.
    return o.a(o.a(new v[]{
        firstSource.FK(), secondSource.FK()}), new d<List<Object>, Object>() {
      @Override
      public v az(List<Object> rawResult) {
        return pipeline.scheduleResult(
            (ProcessedAction) rawResult.get(0)
            , (CallbackExecutor) rawResult.get(1));
      }
    }, executor);
  }
}
