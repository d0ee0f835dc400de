// Adapter (stubs/): the value holder that the parts name `s`; Guava's Supplier. The parts only
// pass it through.
package com.google.common.a;

import com.google.common.base.Supplier;

public interface s<T> extends Supplier<T> {}
