// Host stand-in (stubs/): the host app's executor for work off the callback thread; it runs each
// task on a real background thread.
package com.google.android.apps.gsa.producers.runner;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

public class BackgroundExecutor {

  private final ListeningExecutorService executor = MoreExecutors.listeningDecorator(
      Executors.newCachedThreadPool(new ThreadFactoryBuilder()
          .setNameFormat("BackgroundExecutor-%d").setDaemon(true).build()));

  /** The future holds what the task gives. */
  public <T> ListenableFuture<T> submit(Callable<T> task) {
    return executor.submit(task);
  }
}
