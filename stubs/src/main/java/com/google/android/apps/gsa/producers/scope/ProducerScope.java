// Host stand-in (stubs/): the scope that the host app runs a producer graph under.
package com.google.android.apps.gsa.producers.scope;

public class ProducerScope {}
