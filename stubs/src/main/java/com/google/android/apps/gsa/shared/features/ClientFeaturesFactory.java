// Host stand-in (stubs/): the host app's client features; only passed through.
package com.google.android.apps.gsa.shared.features;

public class ClientFeaturesFactory {}
