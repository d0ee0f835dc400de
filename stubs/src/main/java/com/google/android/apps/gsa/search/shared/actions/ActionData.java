// Host stand-in (stubs/): the data of an action that the host app found for a query.
package com.google.android.apps.gsa.search.shared.actions;

public class ActionData {}
