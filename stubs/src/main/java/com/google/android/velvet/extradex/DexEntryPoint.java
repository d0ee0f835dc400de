// Host stand-in (stubs/): the host app's mark on the class it loads from an extension part.
package com.google.android.velvet.extradex;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface DexEntryPoint {}
