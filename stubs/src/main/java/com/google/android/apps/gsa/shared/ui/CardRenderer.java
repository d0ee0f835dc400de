// Host stand-in (stubs/): the host app's card renderer; only passed through.
package com.google.android.apps.gsa.shared.ui;

public class CardRenderer {}
