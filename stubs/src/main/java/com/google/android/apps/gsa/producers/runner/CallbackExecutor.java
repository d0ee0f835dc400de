// Host stand-in (stubs/): the host app's executor for results handed back to it; it runs each task,
// in the order posted, on its one callback thread.
package com.google.android.apps.gsa.producers.runner;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.util.concurrent.Executors;

public class CallbackExecutor {

  /** The name of every callback thread, which the host's debug thread check looks for. */
  public static final String THREAD_NAME = "CallbackExecutor";

  private final ListeningExecutorService executor = MoreExecutors.listeningDecorator(
      Executors.newSingleThreadExecutor(
          new ThreadFactoryBuilder().setNameFormat(THREAD_NAME).setDaemon(true).build()));

  /** The future is done once the task has run. */
  public ListenableFuture<?> post(Runnable task) {
    return executor.submit(task);
  }
}
