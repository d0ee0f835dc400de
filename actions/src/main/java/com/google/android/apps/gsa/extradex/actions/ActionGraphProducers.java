/*
 * Builds the action graph once, at construction, and gives out its final future through run. The
 * input loader, the executor and the services' executors are captured in small callable producers.
 * The query, the request state and both executors are therefore read only when a producer first
 * computes, not when the graph is built. The builder must have its search services builder set
 * before build, because construction reads the executors from it at once. Every setter returns the
 * same builder, so calls can be chained.
 */
package com.google.android.apps.gsa.extradex.actions;

import com.google.android.apps.gsa.producers.runner.ProducerExecutors;
import com.google.android.apps.gsa.producers.scope.ProducerScopeModule;
import com.google.android.search.core.SearchServicesBuilder;
import com.google.android.search.core.state.ActionGraph;
import com.google.android.search.core.state.InputLoader;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import dagger.producers.Producer;
import dagger.producers.internal.AbstractProducer;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * The producer graph that EntryPoint.createActionGraph builds. ActionDataTask gives the pipeline
 * input; CombinedActionTask processes it on the background executor with the query and request
 * state that the input loader holds; PairActionTask hands the processed action to the runner on
 * the callback executor. The executors come from the search services builder, and every task runs
 * on the graph's executor.
 */
public final class ActionGraphProducers implements ActionGraph {

  /**
   * The final node of the graph, built last in the constructor after every node it depends on; run
   * only reads it.
   */
  private final PairActionTask resultTask;

  private ActionGraphProducers(Builder builder) {
    // Read during construction, so build throws NullPointerException if the search services
    // builder was never set; the two executors themselves are fetched later, inside their
    // producers.
    final ProducerExecutors executors = builder.searchServicesBuilder.getExecutors();
    final InputLoader inputLoader = builder.inputLoader;
    final Executor executor = builder.executor;
    final ActionPipeline pipeline = builder.actionPipeline;
    // Each task takes its upstream producers in its constructor, so inputs must exist before the
    // task that consumes them. The producers are raw Producer, so swapping the three trailing
    // arguments would still compile; their order must match what CombinedActionTask expects.
    final CombinedActionTask processTask = new CombinedActionTask(pipeline, executor,
        new ActionDataTask(pipeline, executor),
        producer(new Callable<Object>() {
          @Override
          public Object call() {
            return executors.getBackgroundExecutor();
          }
        }, executor),
        producer(new Callable<Object>() {
          @Override
          public Object call() {
            // Evaluated when this producer computes, not now, so the query is whatever the input
            // loader holds at that moment.
            return inputLoader.getQuery();
          }
        }, executor),
        producer(new Callable<Object>() {
          @Override
          public Object call() {
            return inputLoader.getRequestState();
          }
        }, executor));
    resultTask = new PairActionTask(pipeline, executor, processTask,
        producer(new Callable<Object>() {
          @Override
          public Object call() {
            return executors.getCallbackExecutor();
          }
        }, executor));
  }

  public static Builder builder() {
    return new Builder();
  }

  // The producers compute once: each run returns the one stored result future.
  @Override
  public ListenableFuture<?> run() {
    return resultTask.get();
  }

  /**
   * Wraps a callable as a producer whose compute submits it to the given executor, so the value is
   * read on that executor's thread. An exception from the callable fails the returned future
   * rather than being thrown to the caller.
   */
  private static Producer producer(final Callable<Object> value, final Executor executor) {
    return new AbstractProducer() {
      @Override
      protected ListenableFuture compute() {
        return Futures.submit(value, executor);
      }
    };
  }

  public static final class Builder {

    private SearchServicesBuilder searchServicesBuilder;
    private ActionPipeline actionPipeline;
    private InputLoader inputLoader;
    private Executor executor;

    private Builder() {}

    public Builder searchServicesBuilder(SearchServicesBuilder searchServicesBuilder) {
      this.searchServicesBuilder = searchServicesBuilder;
      return this;
    }

    public Builder actionPipeline(ActionPipeline actionPipeline) {
      this.actionPipeline = actionPipeline;
      return this;
    }

    public Builder producerScopeModule(ProducerScopeModule producerScopeModule) {
      return this;
    }

    public Builder inputLoader(InputLoader inputLoader) {
      this.inputLoader = inputLoader;
      return this;
    }

    public Builder executor(Executor executor) {
      this.executor = executor;
      return this;
    }

    /**
     * Fields are not checked here; unset ones stay null, and only the search services builder is
     * dereferenced during construction.
     */
    public ActionGraph build() {
      return new ActionGraphProducers(this);
    }
  }
}
