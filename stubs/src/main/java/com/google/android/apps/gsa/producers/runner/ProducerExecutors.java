// Host stand-in (stubs/): the host app's executors for producer graphs: one executor per scope,
// running its work in order on a shared pool of real threads, and the background and callback
// executors.
package com.google.android.apps.gsa.producers.runner;

import com.google.android.apps.gsa.producers.scope.ProducerScope;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ProducerExecutors {

  private final ExecutorService pool = Executors.newCachedThreadPool(
      new ThreadFactoryBuilder().setNameFormat("ProducerScope-%d").setDaemon(true).build());
  private final Map<ProducerScope, Executor> scopes = new ConcurrentHashMap<>();
  private final BackgroundExecutor backgroundExecutor = new BackgroundExecutor();
  private final CallbackExecutor callbackExecutor = new CallbackExecutor();

  public Executor forScope(ProducerScope scope) {
    return scopes.computeIfAbsent(scope, key -> MoreExecutors.newSequentialExecutor(pool));
  }

  public BackgroundExecutor getBackgroundExecutor() {
    return backgroundExecutor;
  }

  public CallbackExecutor getCallbackExecutor() {
    return callbackExecutor;
  }
}
