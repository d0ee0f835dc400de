/*
 * Both values are fixed at construction; isGel is copied, so later changes the caller makes are
 * not seen.
 */
package com.google.android.apps.gsa.extradex.actions.util;

import com.google.android.apps.gsa.speech.settings.SpeechSettings;

/** Holds the isGel flag and the speech settings that the card decisions read. */
public class CardDisplayPolicy {

  private final boolean isGel;
  private final SpeechSettings speechSettings;

  public CardDisplayPolicy(boolean isGel, SpeechSettings speechSettings) {
    this.isGel = isGel;
    this.speechSettings = speechSettings;
  }
}
