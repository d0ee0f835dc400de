// Host stand-in (stubs/): the host's entry client; the presenters only hand it on.
package com.google.android.apps.gsa.sidekick.shared.client;

public class EntryClient {}
