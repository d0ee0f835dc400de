// Host stand-in (stubs/): the host app's voice recognizer; only passed through.
package com.google.android.voicesearch;

public class VoiceRecognizer {}
