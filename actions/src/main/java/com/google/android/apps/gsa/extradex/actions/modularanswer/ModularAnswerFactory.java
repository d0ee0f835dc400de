/*
 * Both collaborators are final and set once; the connected clients are kept as an uncalled
 * supplier, so they are not obtained when this object is built.
 */
package com.google.android.apps.gsa.extradex.actions.modularanswer;

import com.google.android.apps.gsa.extradex.actions.util.PhoneCallResolver;
import com.google.common.base.Supplier;

/** Holds the connected clients and the phone call resolver for ActionV2ProcessorImpl. */
public class ModularAnswerFactory {

  private final Supplier connectedClients;
  private final PhoneCallResolver phoneCallResolver;

  public ModularAnswerFactory(Supplier connectedClients, PhoneCallResolver phoneCallResolver) {
    this.connectedClients = connectedClients;
    this.phoneCallResolver = phoneCallResolver;
  }
}
