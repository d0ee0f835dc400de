/*
 * Gives every example's main method one way to run its JUnit host class and turn the outcome into
 * a process exit status.
 */
package examples;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** Runs an example's host class under Robolectric, prints any failure, and exits 0 or 1. */
final class RobolectricHost {

  private RobolectricHost() {}

  static void run(Class<?> host) {
    // Set before JUnit starts, so the Robolectric runner sees it when it is created.
    System.setProperty("robolectric.usePreinstrumentedJars", "false");
    Result result = new JUnitCore().run(host);
    for (Failure failure : result.getFailures()) {
      System.out.println("FAILED: " + failure.getTrace());
    }
    System.exit(result.wasSuccessful() ? 0 : 1);
  }
}
