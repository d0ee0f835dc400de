// Host stand-in (stubs/): the host app's session manager, which the sidekick injector hands out.
package com.google.android.sidekick.main.inject;

public class SessionManager {}
