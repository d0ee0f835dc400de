/*
 * Runs EntryPoint under Robolectric and checks four things. Each create method returns its
 * concrete class. The action graph delivers one processed action to the most recently created
 * worker's host, on the callback thread. Graph creation fails at once without a worker.
 * createActivity recognises only one name. JUnit makes a new test instance for each method, so
 * each test has its own EntryPoint and workers from one test never reach another.
 */
package com.google.android.apps.gsa.extradex.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.google.android.apps.gsa.base.CoreServices;
import com.google.android.apps.gsa.extradex.actions.decision.CardDecisionFactoryImpl;
import com.google.android.apps.gsa.extradex.actions.executor.ActionExecutorFactoryImpl;
import com.google.android.apps.gsa.extradex.actions.processor.ActionProcessorImpl;
import com.google.android.apps.gsa.extradex.actions.processor.ActionV2ProcessorImpl;
import com.google.android.apps.gsa.extradex.actions.processor.PumpkinModularActionFactoryImpl;
import com.google.android.apps.gsa.extradex.actions.ui.ActionCardController;
import com.google.android.apps.gsa.extradex.actions.ui.CardFactoryImpl;
import com.google.android.apps.gsa.extradex.actions.ui.ControllerFactoryImpl;
import com.google.android.apps.gsa.producers.scope.ProducerScope;
import com.google.android.apps.gsa.search.core.request.state.RequestState;
import com.google.android.apps.gsa.search.shared.actions.ActionData;
import com.google.android.apps.gsa.shared.dex.UnknownActivityException;
import com.google.android.apps.gsa.shared.search.Query;
import com.google.android.search.core.SearchServicesBuilder;
import com.google.android.search.core.state.InputLoader;
import com.google.android.search.core.state.RobinService;
import com.google.android.voicesearch.processing.ProcessedAction;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EntryPointTest {

  private final EntryPoint entryPoint = new EntryPoint();

  /**
   * Creating a worker is the only delivery setup the graph test does, so that test relies on
   * EntryPoint remembering the worker created last.
   */
  private ActionWorkerImpl worker(RobinService robinService) {
    return (ActionWorkerImpl) entryPoint.createActionWorker(robinService, null, null, null, null,
        null, null, null, null, null, null, null, null);
  }

  @Test
  public void createMethodsBuildTheirComponents() {
    // A real application context from Robolectric, for construction that reads from it; most other
    // arguments can be null because the constructors store them unchecked.
    Context context = RuntimeEnvironment.getApplication();
    assertTrue(entryPoint.createActionProcessor(context, null, null, null, null, null, null, false,
        null, null, null, null, null, null, null, null, null, null, null)
        instanceof ActionProcessorImpl);
    // Reads the context from the core services and its "phone" service.
    assertTrue(entryPoint.createActionV2Processor(new CoreServices(context, null), null, null, null,
        null, null, context.getContentResolver(), null, false, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null) instanceof ActionV2ProcessorImpl);
    assertTrue(entryPoint.createCardFactory(context, null, null) instanceof CardFactoryImpl);
    assertTrue(entryPoint.createControllerFactory(context, null, null, null, null, null, null, null,
        null) instanceof ControllerFactoryImpl);
    assertTrue(entryPoint.createActionExecutorFactory(context, null, null, null, false, null, null,
        null, null, null, null, null) instanceof ActionExecutorFactoryImpl);
    assertTrue(entryPoint.createCardDecisionFactory(context, null, null, 0L, false, null, null)
        instanceof CardDecisionFactoryImpl);
    assertTrue(entryPoint.createCardController(null, null, null, null, null, null, null, null, null,
        null) instanceof ActionCardController);
    assertTrue(entryPoint.createPumpkinModularActionFactory(context, null, null, null, null, null,
        null, null) instanceof PumpkinModularActionFactoryImpl);
  }

  @Test
  public void actionGraphHandsTheProcessedActionToTheLatestWorkerOnTheCallbackExecutor()
      throws Exception {
    // Written on the callback thread and read on the test thread, so a thread-safe list is used.
    final List<Thread> handingThreads = new CopyOnWriteArrayList<>();
    RobinService earlierHost = new RobinService();
    // Records the calling thread before delegating, so the base class still keeps the action for
    // getHandedActions.
    RobinService host = new RobinService() {
      @Override
      public void handleAction(ProcessedAction action) {
        handingThreads.add(Thread.currentThread());
        super.handleAction(action);
      }
    };
    // Two workers are made; only the second one's host should receive the action.
    worker(earlierHost);
    worker(host);
    Query query = new Query();
    SearchServicesBuilder services = new SearchServicesBuilder();
    ActionProcessorImpl processor = (ActionProcessorImpl) entryPoint.createActionProcessor(null,
        null, null, null, null, null, null, false, null, null, null, null, null, null, null, null,
        null, null, null);

    // The ten-second limit on get turns a graph that never completes into a TimeoutException
    // instead of a test that hangs.
    entryPoint.createActionGraph(services, processor, new ProducerScope(), query, new ActionData(),
        new InputLoader(query, new RequestState("request 1"))).run().get(10, TimeUnit.SECONDS);

    assertEquals(0, earlierHost.getHandedActions().size());
    assertEquals(1, host.getHandedActions().size());
    ProcessedAction action = host.getHandedActions().get(0);
    assertSame(query, action.getQuery());
    assertEquals("request 1", action.getRequest());
    final AtomicReference<Thread> callbackThread = new AtomicReference<>();
    // Posts a marker task to the callback executor and waits for it, to learn which thread that
    // executor uses. The final check then requires exactly one handleAction call, made on that
    // same thread. It passes only if the executor runs both tasks on one thread.
    services.getExecutors().getCallbackExecutor().post(
        () -> callbackThread.set(Thread.currentThread())).get();
    assertEquals(List.of(callbackThread.get()), handingThreads);
  }

  /**
   * A fresh EntryPoint has no worker, and createActionGraph must throw right away, before run is
   * called, even with real search services.
   */
  @Test(expected = NullPointerException.class)
  public void actionGraphNeedsAWorker() {
    entryPoint.createActionGraph(new SearchServicesBuilder(), null, new ProducerScope(), null, null,
        null);
  }

  @Test
  public void createActivityKnowsOnlyPermissions() {
    assertTrue(entryPoint.createActivity("permissions") instanceof PermissionsActivity);
    // fail makes the test fail if an unknown name is accepted; the exception message must name the
    // one activity that is known.
    try {
      entryPoint.createActivity("settings");
      fail();
    } catch (UnknownActivityException expected) {
      assertTrue(expected.getMessage().contains("permissions"));
    }
  }
}
