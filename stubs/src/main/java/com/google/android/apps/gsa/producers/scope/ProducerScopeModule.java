// Host stand-in (stubs/): the host app's module that binds a producer graph to its scope; only
// passed through.
package com.google.android.apps.gsa.producers.scope;

public class ProducerScopeModule {

  public ProducerScopeModule(ProducerScope scope) {}
}
