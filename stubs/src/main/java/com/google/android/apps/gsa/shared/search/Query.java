// Host stand-in (stubs/): a query that the host app searches or acts on.
package com.google.android.apps.gsa.shared.search;

public class Query {}
