/*
 * Builds every action component the EntryPoint offers under Robolectric, passing one TaskRunner,
 * RequestState and RobinService wherever a builder takes them, then runs one action graph for a
 * text query and prints what reached the RobinService. Because those instances are shared,
 * whatever the worker or graph hands over lands in the same objects that the loop after the graph
 * reads. Activities are requested last: one name yields an instance, and the other is wrapped so
 * its UnknownActivityException is printed rather than failing the test.
 */
package examples;

import android.content.Context;

import com.google.android.apps.gsa.base.CoreServices;
import com.google.android.apps.gsa.extradex.actions.EntryPoint;
import com.google.android.apps.gsa.producers.scope.ProducerScope;
import com.google.android.apps.gsa.search.core.request.state.RequestState;
import com.google.android.apps.gsa.search.shared.actions.ActionData;
import com.google.android.apps.gsa.shared.dex.UnknownActivityException;
import com.google.android.apps.gsa.shared.search.Query;
import com.google.android.apps.gsa.shared.util.concurrent.TaskRunner;
import com.google.android.search.core.SearchServices;
import com.google.android.search.core.SearchServicesBuilder;
import com.google.android.search.core.state.InputLoader;
import com.google.android.search.core.state.RobinService;
import com.google.android.voicesearch.processing.ActionProcessor;
import com.google.android.voicesearch.processing.ProcessedAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Plays the host for part 002: builds the action components through the part's EntryPoint, runs
 * an action graph for a query of its own, and asks for two activities. The host's services that
 * the components only keep are left out (null).
 */
public final class ActionsExample {

  /**
   * A minimal Query whose only content is its text; toString wraps it in single quotes, so text a
   * b prints as 'a b' in the handed-action line.
   */
  static final class TextQuery extends Query {
    final String text;

    TextQuery(String text) {
      this.text = text;
    }

    @Override
    public String toString() {
      return "'" + text + "'";
    }
  }

  /**
   * JUnit runs this class with RobolectricTestRunner, so RuntimeEnvironment.getApplication returns
   * a usable Context inside run(); main reaches it through RobolectricHost.
   */
  @RunWith(RobolectricTestRunner.class)
  public static class Host {

    @Test
    public void run() throws Exception {
      Context context = RuntimeEnvironment.getApplication();
      TaskRunner taskRunner = new TaskRunner();
      // This single instance goes to the worker, both processors and the input loader below.
      RequestState requestState = new RequestState("request #1 of the session");
      // Given to the action worker and the card controller; after the graph runs, its handed
      // actions are read back.
      RobinService robinService = new RobinService();
      EntryPoint entryPoint = new EntryPoint();

      show("action worker", entryPoint.createActionWorker(robinService, new SearchServices(), null,
          null, requestState, null, null, taskRunner, context, null, null, null, null));
      // Kept in a variable because createActionGraph needs this same processor.
      ActionProcessor processor = entryPoint.createActionProcessor(context, null, null, null, null,
          context.getContentResolver(), null, false, null, null, requestState, null, null, null,
          null, null, null, null, null);
      show("action processor", processor);
      show("action V2 processor", entryPoint.createActionV2Processor(new CoreServices(context, null),
          null, null, null, null, null, context.getContentResolver(), null, false, null, null,
          requestState, null, null, null, null, null, null, null, null, null, null, taskRunner,
          null));
      show("card factory", entryPoint.createCardFactory(context, null, null));
      show("controller factory", entryPoint.createControllerFactory(context, null, null, taskRunner,
          null, null, null, null, null));
      show("action executor factory", entryPoint.createActionExecutorFactory(context, null, null,
          context.getPackageManager(), true, null, null, null, null, null, null, taskRunner));
      show("card decision factory", entryPoint.createCardDecisionFactory(context, null, null, 3000L,
          false, null, null));
      show("card controller", entryPoint.createCardController(null, null, robinService, null, null,
          new ActionData(), null, null, null, null));
      show("modular action factory", entryPoint.createPumpkinModularActionFactory(context, null,
          null, null, null, null, null, null));

      // The same query object is both the graph's query and the InputLoader's, so both sides refer
      // to one request.
      Query query = new TextQuery("call Ann on her mobile");
      // get() waits on what run() returns, so the loop below reads the RobinService only after the
      // graph has finished.
      entryPoint.createActionGraph(new SearchServicesBuilder(), processor, new ProducerScope(), query,
          new ActionData(), new InputLoader(query, requestState)).run().get();
      // Prints nothing if nothing was handed over.
      for (ProcessedAction action : robinService.getHandedActions()) {
        System.out.println("the worker handed to the host: the action processed for query "
            + action.getQuery() + ", with " + action.getRequest());
      }

      show("activity 'permissions'", entryPoint.createActivity("permissions"));
      // Only UnknownActivityException is caught; any other exception propagates and fails the
      // test.
      try {
        entryPoint.createActivity("settings");
      } catch (UnknownActivityException e) {
        System.out.println("activity 'settings': " + e.getMessage());
      }
    }

    /**
     * Prints only the simple class name; a null component throws NullPointerException here and
     * fails the test.
     */
    private static void show(String what, Object component) {
      System.out.println(what + ": " + component.getClass().getSimpleName());
    }
  }

  public static void main(String[] args) {
    RobolectricHost.run(Host.class);
  }
}
