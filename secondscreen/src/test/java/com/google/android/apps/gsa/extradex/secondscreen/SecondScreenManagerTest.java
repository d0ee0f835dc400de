/*
 * Checks SecondScreenManager against the stub TaskRunner. It shows that two quick starts run the
 * controller once, off the test thread, and leave no pending task. It also shows that typedCards
 * keeps only the cards that implement TypedCard, in their input order.
 */
package com.google.android.apps.gsa.extradex.secondscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotSame;

import com.google.android.apps.gsa.shared.util.concurrent.NamedTask;
import com.google.android.apps.gsa.shared.util.concurrent.TaskRunner;
import com.google.android.apps.gsa.sidekick.shared.cards.Card;
import com.google.android.apps.gsa.sidekick.shared.cards.TypedCard;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;

public class SecondScreenManagerTest {

  /**
   * Implements TypedCard, so it is the kind of card typedCards should keep.
   */
  private static class WeatherCard extends Card implements TypedCard {}

  @Test
  public void startRunsTheControllerOnceOnTheTaskRunner() throws Exception {
    final TaskRunner runner = new TaskRunner();
    // Released only after both start calls, so the hold task blocks the runner's single thread
    // until then.
    final CountDownLatch hold = new CountDownLatch(1);
    // Keeps the runner busy, so the first start is still pending when start is called again.
    runner.runTask(new NamedTask("hold") {
      @Override
      public void run() {
        try {
          hold.await();
        } catch (InterruptedException e) {
          throw new AssertionError(e);
        }
      }
    });
    final List<Thread> starts = new ArrayList<>();
    // The controller records the thread each start runs on, so the test can count the starts and
    // see where they ran.
    SecondScreenManager manager = new SecondScreenManager(() -> starts.add(Thread.currentThread()), runner);
    manager.start();
    // Reaches start while the first StartTask still waits behind the hold task, so this call must
    // not queue a second one.
    manager.start();
    hold.countDown();
    // The runner runs tasks one at a time and in order, so once this later task is done the
    // StartTask has finished too.
    runner.submit(new NamedTask("after") {}).get();

    assertEquals(1, starts.size());
    assertNotSame(Thread.currentThread(), starts.get(0));
    // The task cleared the field after starting the controller, so a later start could queue
    // again.
    assertNull(manager.pendingStartTask);
  }

  @Test
  public void typedCardsKeepsOnlyTheTypedCards() {
    Card plain = new Card();
    Card weather = new WeatherCard();
    SecondScreenManager manager = new SecondScreenManager(() -> {}, new TaskRunner());
    // plain appears twice and is dropped both times; the kept cards follow the order of the input
    // list.
    assertEquals(Arrays.asList(weather), manager.typedCards(Arrays.asList(plain, weather, plain)));
  }
}
