// Host stand-in (stubs/): the host app's task runner. It runs tasks one at a time, in the order
// given, on a real background thread.
package com.google.android.apps.gsa.shared.util.concurrent;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executors;

public class TaskRunner {

  private final ListeningExecutorService executor =
      MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "TaskRunner");
        thread.setDaemon(true);
        return thread;
      }));

  public void runTask(NamedTask task) {
    executor.execute(task);
  }

  /** The future holds what the task's call gives. */
  public ListenableFuture<Object> submit(NamedTask task) {
    return executor.submit((java.util.concurrent.Callable<Object>) task);
  }
}
