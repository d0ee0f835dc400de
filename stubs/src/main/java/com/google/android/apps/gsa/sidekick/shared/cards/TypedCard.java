// Host stand-in (stubs/): the mark of a card of a known type in the host app's card stream.
package com.google.android.apps.gsa.sidekick.shared.cards;

public interface TypedCard {}
