// Host stand-in (stubs/): the context of the request that a card answers.
package com.google.protos.now;

public class RequestContext {}
