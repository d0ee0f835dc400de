/*
 * Wraps ActionPipeline.loadInput as a producer step. compute submits the call to the given
 * executor and returns a future of the Supplier it yields, which with the current pipeline
 * completes with null.
 */
package com.google.android.apps.gsa.extradex.actions;

import com.google.common.base.Supplier;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import dagger.producers.internal.AbstractProducer;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class ActionDataTask extends AbstractProducer {

  private final Executor executor;
  final ActionPipeline pipeline;

  public ActionDataTask(ActionPipeline pipeline, Executor executor) {
    assert pipeline != null;
    this.pipeline = pipeline;
    assert executor != null;
    this.executor = executor;
  }

  /**
   * If loadInput throws, Futures.submit fails the returned future with that exception rather than
   * throwing here.
   */
  protected ListenableFuture compute() {
    return Futures.submit(new Callable<Supplier>() {
      @Override
      public Supplier call() {
        return pipeline.loadInput();
      }
    }, executor);
  }
}
