/*
 * Holds the processor, action data and runner shared by the producer tasks, and offers three
 * stages. loadInput supplies the processing input, scheduleProcess runs ActionProcessor.process on
 * a background executor, and scheduleResult posts a processed action to the runner through a
 * callback executor.
 */
package com.google.android.apps.gsa.extradex.actions;

import com.google.android.apps.gsa.producers.runner.BackgroundExecutor;
import com.google.android.apps.gsa.producers.runner.CallbackExecutor;
import com.google.android.apps.gsa.search.core.request.state.RequestState;
import com.google.android.apps.gsa.search.shared.actions.ActionData;
import com.google.android.apps.gsa.shared.search.Query;
import com.google.android.voicesearch.processing.ActionProcessor;
import com.google.android.voicesearch.processing.ProcessedAction;
import com.google.common.base.Supplier;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;

public class ActionPipeline {

  final ActionProcessor processor;
  final ActionData actionData;
  final ActionRunner runner;

  public ActionPipeline(ActionProcessor processor, ActionData actionData, ActionRunner runner) {
    this.actionData = actionData;
    this.processor = processor;
    this.runner = runner;
  }

  // No input is loaded here; processing receives null.
  Supplier loadInput() {
    return null;
  }

  /**
   * getRequest is called inside the callable, so the request state is read when the background
   * task runs, not when it is scheduled.
   */
  ListenableFuture scheduleProcess(
      final Supplier input, BackgroundExecutor executor, final Query query, final RequestState request) {
    return executor.submit(new Callable<ProcessedAction>() {
      @Override
      public ProcessedAction call() {
        return processor.process(query, actionData, request.getRequest(), input);
      }
    });
  }

  /**
   * dispatch, and with it the runner's thread check, happens only when the posted Runnable runs,
   * not when this method returns.
   */
  ListenableFuture scheduleResult(
      final ProcessedAction result, CallbackExecutor executor) {
    return executor.post(new Runnable() {
      @Override
      public void run() {
        runner.dispatch(result);
      }
    });
  }
}
