// Host stand-in (stubs/): the host app's speech settings; only passed through.
package com.google.android.apps.gsa.speech.settings;

public class SpeechSettings {}
