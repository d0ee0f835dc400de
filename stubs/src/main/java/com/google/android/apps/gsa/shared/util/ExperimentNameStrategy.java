// Host stand-in (stubs/): the host app's experiment names; only passed through.
package com.google.android.apps.gsa.shared.util;

public class ExperimentNameStrategy {}
