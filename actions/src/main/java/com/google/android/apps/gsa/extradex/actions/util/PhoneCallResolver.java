/*
 * Keeps four collaborators fixed at construction. The search configuration is reached through its
 * own SearchConfigReader, and ModularAnswerFactory holds an instance of this resolver.
 */
package com.google.android.apps.gsa.extradex.actions.util;

import android.telephony.TelephonyManager;

import com.google.android.speech.lookup.ContactsReader;
import com.google.android.speech.lookup.GsaConfigFlags;

/**
 * Holds what resolves a phone call: the flags, the search configuration, the contacts and the
 * telephony manager.
 */
public class PhoneCallResolver {

  private final GsaConfigFlags gsaConfigFlags;
  private final SearchConfigReader searchConfigReader;
  private final ContactsReader contactsReader;
  private final TelephonyManager telephonyManager;

  /**
   * Stores each argument as given, with no null checks.
   */
  public PhoneCallResolver(GsaConfigFlags gsaConfigFlags, SearchConfigReader searchConfigReader,
      ContactsReader contactsReader, TelephonyManager telephonyManager) {
    this.gsaConfigFlags = gsaConfigFlags;
    this.searchConfigReader = searchConfigReader;
    this.contactsReader = contactsReader;
    this.telephonyManager = telephonyManager;
  }
}
