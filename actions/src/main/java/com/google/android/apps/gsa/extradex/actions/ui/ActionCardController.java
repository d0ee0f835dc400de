/*
 * Keeps what a single action card needs: the action data it shows, a renderer, view state changes,
 * the event bus, card events and the host's RobinService. One controller is made per action, so
 * actionData ties this instance to one action for its whole life.
 */
package com.google.android.apps.gsa.extradex.actions.ui;

import com.google.android.apps.gsa.search.core.base.BaseHelper;
import com.google.android.apps.gsa.search.shared.actions.ActionData;
import com.google.android.apps.gsa.search.shared.ui.cards.CardController;
import com.google.android.apps.gsa.shared.ui.CardRenderer;
import com.google.android.apps.gsa.shared.util.ExperimentNameStrategy;
import com.google.android.apps.gsa.shared.util.concurrent.UiThreadRunner;
import com.google.android.apps.gsa.shared.util.events.EventBus;
import com.google.android.apps.gsa.shared.view.state.ViewStateChanger;
import com.google.android.search.core.CardEventManager;
import com.google.android.search.core.state.RobinService;
import com.google.common.base.Supplier;

/** The card controller that EntryPoint.createCardController builds for one action. */
public class ActionCardController implements CardController {

  private final ExperimentNameStrategy experimentNameStrategy;
  private final UiThreadRunner uiThreadRunner;
  private final RobinService robinService;
  /**
   * Held as a supplier and not called at construction, so the popup handler is obtained only when
   * needed.
   */
  private final Supplier popupHandler;
  private final CardRenderer cardRenderer;
  private final ActionData actionData;
  private final ViewStateChanger viewStateChanger;
  private final EventBus eventBus;
  private final BaseHelper baseHelper;
  private final CardEventManager cardEventManager;

  /**
   * Ten positional parameters stored unchecked; the tests construct one with every argument null.
   */
  public ActionCardController(ExperimentNameStrategy experimentNameStrategy,
      UiThreadRunner uiThreadRunner, RobinService robinService, Supplier popupHandler,
      CardRenderer cardRenderer, ActionData actionData, ViewStateChanger viewStateChanger,
      EventBus eventBus, BaseHelper baseHelper, CardEventManager cardEventManager) {
    this.experimentNameStrategy = experimentNameStrategy;
    this.uiThreadRunner = uiThreadRunner;
    this.robinService = robinService;
    this.popupHandler = popupHandler;
    this.cardRenderer = cardRenderer;
    this.actionData = actionData;
    this.viewStateChanger = viewStateChanger;
    this.eventBus = eventBus;
    this.baseHelper = baseHelper;
    this.cardEventManager = cardEventManager;
  }
}
