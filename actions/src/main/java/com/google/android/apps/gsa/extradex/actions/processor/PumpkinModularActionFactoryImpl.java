/*
 * Keeps the loader, contact resolver, settings and debug listener that modular actions are created
 * with, all fixed at construction. The service state is held as an uncalled supplier. It is
 * therefore read only when something asks for it, rather than captured when the factory is built.
 */
package com.google.android.apps.gsa.extradex.actions.processor;

import android.content.Context;

import com.google.android.apps.gsa.search.core.base.BaseHelper;
import com.google.android.apps.gsa.search.shared.contact.ContactResolver;
import com.google.android.apps.gsa.shared.util.SearchSettings;
import com.google.android.apps.gsa.speech.settings.SpeechSettings;
import com.google.android.search.core.CardShowingDebugListener;
import com.google.android.voicesearch.modular.PumpkinLoader;
import com.google.android.voicesearch.modular.PumpkinModularActionFactory;
import com.google.common.base.Supplier;

/** The modular action factory that EntryPoint.createPumpkinModularActionFactory builds. */
public class PumpkinModularActionFactoryImpl implements PumpkinModularActionFactory {

  private final Context context;
  private final BaseHelper baseHelper;
  private final PumpkinLoader pumpkinLoader;
  private final ContactResolver contactResolver;
  private final SearchSettings settings;
  private final CardShowingDebugListener cardShowingDebugListener;
  /**
   * Not called in the constructor, so whatever state it supplies is taken at the time of each get.
   */
  private final Supplier serviceState;
  private final SpeechSettings speechSettings;

  /**
   * Stores each argument as given, without null checks; the tests build one from a real context
   * and nulls.
   */
  public PumpkinModularActionFactoryImpl(Context context, BaseHelper baseHelper,
      PumpkinLoader pumpkinLoader, ContactResolver contactResolver, SearchSettings settings,
      CardShowingDebugListener cardShowingDebugListener, Supplier serviceState,
      SpeechSettings speechSettings) {
    this.context = context;
    this.baseHelper = baseHelper;
    this.pumpkinLoader = pumpkinLoader;
    this.contactResolver = contactResolver;
    this.settings = settings;
    this.cardShowingDebugListener = cardShowingDebugListener;
    this.serviceState = serviceState;
    this.speechSettings = speechSettings;
  }
}
