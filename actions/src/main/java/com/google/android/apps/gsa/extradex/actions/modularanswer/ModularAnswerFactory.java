package com.google.android.apps.gsa.extradex.actions.modularanswer;

import com.google.android.apps.gsa.extradex.actions.util.PhoneCallResolver;
import com.google.common.a.s;

/** Holds the connected clients and the phone call resolver for ActionV2ProcessorImpl. */
public class ModularAnswerFactory {

  private final s connectedClients;
  private final PhoneCallResolver phoneCallResolver;

  public ModularAnswerFactory(s connectedClients, PhoneCallResolver phoneCallResolver) {
    this.connectedClients = connectedClients;
    this.phoneCallResolver = phoneCallResolver;
  }
}
