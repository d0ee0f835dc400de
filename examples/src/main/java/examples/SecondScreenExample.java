/*
 * Starts a SecondScreenManager whose controller prints its thread name, waits on the task runner
 * until that start has run, then passes a mixed list to typedCards and prints the result beside
 * the full list. Only WeatherCard implements TypedCard, so comparing the two printed lists shows
 * which cards the call kept.
 */
package examples;

import com.google.android.apps.gsa.extradex.secondscreen.SecondScreenManager;
import com.google.android.apps.gsa.shared.util.concurrent.NamedTask;
import com.google.android.apps.gsa.shared.util.concurrent.TaskRunner;
import com.google.android.apps.gsa.sidekick.shared.cards.Card;
import com.google.android.apps.gsa.sidekick.shared.cards.TypedCard;

import java.util.Arrays;
import java.util.List;

/** Plays the host for part 006: a controller, a task runner, and a list with cards of both kinds. */
public final class SecondScreenExample {

  static class NoteCard extends Card {
    final String text;

    NoteCard(String text) {
      this.text = text;
    }

    @Override
    public String toString() {
      return "note '" + text + "'";
    }
  }

  /**
   * The only card kind in this file that is marked TypedCard.
   */
  static class WeatherCard extends Card implements TypedCard {
    final String city;

    WeatherCard(String city) {
      this.city = city;
    }

    @Override
    public String toString() {
      return "weather in " + city;
    }
  }

  public static void main(String[] args) throws Exception {
    TaskRunner taskRunner = new TaskRunner();
    SecondScreenManager manager = new SecondScreenManager(
        () -> System.out.println("controller started on thread " + Thread.currentThread().getName()),
        taskRunner);
    manager.start();
    // The runner runs tasks in order: once this one is done, the start has run.
    taskRunner.submit(new NamedTask("wait") {}).get();

    // Note and weather cards alternate, two of each, so the full list mixes both kinds.
    List<Card> cards = Arrays.asList(
        new NoteCard("buy milk"), new WeatherCard("Zurich"), new NoteCard("call Ann"),
        new WeatherCard("Oslo"));
    System.out.println("cards: " + cards);
    System.out.println("typed cards: " + manager.typedCards(cards));
  }
}
