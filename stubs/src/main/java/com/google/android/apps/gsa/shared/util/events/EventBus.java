// Host stand-in (stubs/): the host app's event bus; only passed through.
package com.google.android.apps.gsa.shared.util.events;

public class EventBus {}
