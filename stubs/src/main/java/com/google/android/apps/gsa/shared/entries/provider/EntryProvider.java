// Host stand-in (stubs/): the host's entry provider; the cards only hand it on.
package com.google.android.apps.gsa.shared.entries.provider;

public class EntryProvider {}
