/*
 * Keeps the context, helpers, display policy and settings that card decisions draw on, all final
 * and fixed at construction.
 */
package com.google.android.apps.gsa.extradex.actions.decision;

import android.content.Context;

import com.google.android.apps.gsa.extradex.actions.util.CardDisplayPolicy;
import com.google.android.apps.gsa.search.core.base.BaseHelper;
import com.google.android.apps.gsa.speech.settings.SpeechSettings;
import com.google.android.velvet.actions.CardDecisionFactory;
import com.google.common.base.Supplier;

/** The card decision factory that EntryPoint.createCardDecisionFactory builds. */
public class CardDecisionFactoryImpl implements CardDecisionFactory {

  private final Context context;
  private final BaseHelper baseHelper;
  /**
   * Kept as a supplier and not called here, so the handler is not fetched when the factory is
   * built.
   */
  private final Supplier cardFeedbackHandler;
  /**
   * Stored as given with no range check; the tests build a factory with 0.
   */
  private final long maxResponseTimeMs;
  private final CardDisplayPolicy cardDisplayPolicy;
  private final SpeechSettings speechSettings;
  private final ExperimentHelper experimentHelper;

  public CardDecisionFactoryImpl(Context context, BaseHelper baseHelper, Supplier cardFeedbackHandler,
      long maxResponseTimeMs, CardDisplayPolicy cardDisplayPolicy, SpeechSettings speechSettings,
      ExperimentHelper experimentHelper) {
    this.context = context;
    this.baseHelper = baseHelper;
    this.cardFeedbackHandler = cardFeedbackHandler;
    this.maxResponseTimeMs = maxResponseTimeMs;
    this.cardDisplayPolicy = cardDisplayPolicy;
    this.speechSettings = speechSettings;
    this.experimentHelper = experimentHelper;
  }
}
