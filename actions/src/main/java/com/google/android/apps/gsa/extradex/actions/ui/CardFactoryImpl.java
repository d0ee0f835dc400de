/*
 * Keeps the context, the helper and the card helper factory that cards are made with; all three
 * are final, set once, and null is not rejected.
 */
package com.google.android.apps.gsa.extradex.actions.ui;

import android.content.Context;

import com.google.android.apps.gsa.search.core.base.BaseHelper;
import com.google.android.voicesearch.display.CardHelperFactory;
import com.google.android.voicesearch.fragments.CardFactory;

/** The card factory that EntryPoint.createCardFactory builds. */
public class CardFactoryImpl implements CardFactory {

  private final Context context;
  private final BaseHelper baseHelper;
  private final CardHelperFactory helperFactory;

  public CardFactoryImpl(Context context, BaseHelper baseHelper, CardHelperFactory helperFactory) {
    this.context = context;
    this.baseHelper = baseHelper;
    this.helperFactory = helperFactory;
  }
}
