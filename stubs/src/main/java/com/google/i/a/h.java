// Adapter (stubs/): the lock that the protos name `h.gza` for their lazily made empty arrays;
// protobuf-javanano's InternalNano.LAZY_INIT_LOCK.
package com.google.i.a;

import com.google.protobuf.nano.InternalNano;

public final class h {

  public static final Object gza = InternalNano.LAZY_INIT_LOCK;

  private h() {}
}
