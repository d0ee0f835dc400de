/*
 * Waits for two upstream values, a ProcessedAction and a CallbackExecutor, and passes them to
 * ActionPipeline.scheduleResult, which posts the action to the pipeline's runner. The values are
 * matched by position, so the first source must yield the action and the second the executor.
 */
package com.google.android.apps.gsa.extradex.actions;

import com.google.android.apps.gsa.producers.runner.CallbackExecutor;
import com.google.android.voicesearch.processing.ProcessedAction;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import dagger.producers.Producer;
import dagger.producers.internal.AbstractProducer;

import java.util.List;
import java.util.concurrent.Executor;

public final class PairActionTask extends AbstractProducer {

  private final Executor executor;
  final ActionPipeline pipeline;
  private final Producer firstSource;
  private final Producer secondSource;

  public PairActionTask(ActionPipeline pipeline, Executor executor, Producer firstSource
      , Producer secondSource) {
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
  protected ListenableFuture compute() {
    // The callback runs on the constructor's executor. If either source fails, allAsList fails and
    // nothing is posted.
    return Futures.transformAsync(Futures.allAsList(new ListenableFuture[]{
        firstSource.get(), secondSource.get()}), new AsyncFunction<List<Object>, Object>() {
      @Override
      public ListenableFuture apply(List<Object> rawResult) {
        // This task's future follows the future that CallbackExecutor.post returns, not the moment
        // the Runnable is handed over.
        return pipeline.scheduleResult(
            (ProcessedAction) rawResult.get(0)
            , (CallbackExecutor) rawResult.get(1));
      }
    }, executor);
  }
}
