// Host stand-in (stubs/): the host app's per-user settings; only passed through.
package com.google.android.apps.gsa.search.shared.multiuser;

public class NamespacedSettingsFactory {}
