// Host stand-in (stubs/): the host app's view state changer; only passed through.
package com.google.android.apps.gsa.shared.view.state;

public class ViewStateChanger {}
