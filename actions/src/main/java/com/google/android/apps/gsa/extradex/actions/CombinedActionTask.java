/*
 * Joins four upstream producers and feeds their values into ActionPipeline.scheduleProcess.
 * compute gathers the sources' futures with Futures.allAsList. Once all of them succeed, the list
 * is unpacked by position and cast, so the constructor order must be Supplier, BackgroundExecutor,
 * Query, RequestState. The returned future follows the one scheduleProcess returns.
 */
package com.google.android.apps.gsa.extradex.actions;

import com.google.android.apps.gsa.producers.runner.BackgroundExecutor;
import com.google.android.apps.gsa.search.core.request.state.RequestState;
import com.google.android.apps.gsa.shared.search.Query;
import com.google.common.base.Supplier;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import dagger.producers.Producer;
import dagger.producers.internal.AbstractProducer;

import java.util.List;
import java.util.concurrent.Executor;

public final class CombinedActionTask extends AbstractProducer {

  private final Executor executor;
  final ActionPipeline pipeline;
  private final Producer firstSource;
  private final Producer secondSource;
  private final Producer thirdSource;
  private final Producer fourthSource;

  public CombinedActionTask(ActionPipeline pipeline, Executor executor, Producer firstSource
      , Producer secondSource, Producer thirdSource
      , Producer fourthSource) {
    // The asserts run only when assertions are enabled. Otherwise a null argument is stored and
    // fails later with a NullPointerException in compute or its callback.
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
  protected ListenableFuture compute() {
    // If any source future fails or is cancelled, allAsList fails and apply is never called, so
    // nothing is processed.
    return Futures.transformAsync(Futures.allAsList(new ListenableFuture[]{firstSource.get(), secondSource.get(), thirdSource.get()
        , fourthSource.get()}), new AsyncFunction<List<Object>, Object>() {
      @Override
      public ListenableFuture apply(List<Object> rawResult) {
        // A value of the wrong type fails the future with a ClassCastException here. A null first
        // value, such as the one loadInput returns, is cast without error and passed on as the
        // input.
        return pipeline.scheduleProcess(
            (Supplier) rawResult.get(0)
            , (BackgroundExecutor) rawResult.get(1)
            , (Query) rawResult.get(2)
            , (RequestState) rawResult.get(3));
      }
    }, executor);
  }
}
