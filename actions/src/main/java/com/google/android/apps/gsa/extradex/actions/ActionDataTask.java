package com.google.android.apps.gsa.extradex.actions;

import com.google.common.a.s;
import com.google.common.g.a.v;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Supplies the pipeline input by calling loadInput on executor. As loadInput stands, the value
 * produced is always null.
 */
public final class ActionDataTask extends a.b.a.a_2 {

  private final Executor executor;
  final ActionPipeline pipeline;

  public ActionDataTask(ActionPipeline pipeline, Executor executor) {
    assert pipeline != null;
    this.pipeline = pipeline;
    assert executor != null;
    this.executor = executor;
  }

  protected v uN() {
    return a.b.a.b_2.a(new Callable<s>() {
      @Override
      public s call() {
        return pipeline.loadInput();
      }
    }, executor);
  }
}
