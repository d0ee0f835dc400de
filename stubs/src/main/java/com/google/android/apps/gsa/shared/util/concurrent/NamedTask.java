// Host stand-in (stubs/): the host app's task, run by its TaskRunner. A task overrides run, or
// call where it gives a value.
package com.google.android.apps.gsa.shared.util.concurrent;

import java.util.concurrent.Callable;

public abstract class NamedTask implements Runnable, Callable<Object> {

  public NamedTask(String name) {}

  public NamedTask(String name, int priority, int flags) {}

  public NamedTask(String tag, String name, int priority, int flags) {}

  @Override
  public void run() {}

  @Override
  public Object call() {
    run();
    return null;
  }
}
