package com.google.android.apps.gsa.extradex.actions;

import com.google.android.apps.gsa.producers.runner.BackgroundExecutor;
import com.google.android.apps.gsa.search.core.request.state.RequestState;
import com.google.android.apps.gsa.shared.search.Query;
import com.google.common.a.s;
import com.google.common.g.a.d;
import com.google.common.g.a.o;
import com.google.common.g.a.v;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * Combines four values into one scheduleProcess call: pipeline input, background executor, query
 * and request state, in that order.
 */
public final class CombinedActionTask extends a.b.a.a_2 {

  private final Executor executor;
  final ActionPipeline pipeline;
  private final a.b.b_2 firstSource;
  private final a.b.b_2 secondSource;
  private final a.b.b_2 thirdSource;
  private final a.b.b_2 fourthSource;

  public CombinedActionTask(ActionPipeline pipeline, Executor executor, a.b.b_2 firstSource
      , a.b.b_2 secondSource, a.b.b_2 thirdSource
      , a.b.b_2 fourthSource) {
    // The asserts only run when assertions are enabled. Otherwise a null argument is stored
    // without complaint.
    assert pipeline != null;
    this.pipeline = pipeline;
    assert executor != null;
    this.executor = executor;
    assert firstSource != null;
    this.firstSource = firstSource;
    assert secondSource != null;
    this.secondSource = secondSource;
    assert thirdSource != null;
    this.thirdSource = thirdSource;
    assert fourthSource != null;
    this.fourthSource = fourthSource;
  }

  // Waits for all four inputs, then schedules processing with them.
  protected v uN() {
    // rawResult is read by position. Index 0 is the input, 1 the BackgroundExecutor, 2 the Query
    // and 3 the RequestState. Reordering the four sources makes a cast throw ClassCastException.
    return o.a(o.a(new v[]{firstSource.FK(), secondSource.FK(), thirdSource.FK()
        , fourthSource.FK()}), new d<List<Object>, Object>() {
      @Override
      public v az(List<Object> rawResult) {
        return pipeline.scheduleProcess(
            (s) rawResult.get(0)
            , (BackgroundExecutor) rawResult.get(1)
            , (Query) rawResult.get(2)
            , (RequestState) rawResult.get(3));
      }
    }, executor);
  }
}
