/*
 * Supplies an InjectorHandle to Dagger. get() forwards to createInjectorHandle, which takes a
 * SidekickInjector from injectorProvider, asks SidekickModule.getInjectorHandle for the handle and
 * refuses null. Every call repeats this lookup, because the factory holds no result.
 */
package com.google.android.apps.gsa.extradex.kato;

import com.google.android.sidekick.main.inject.InjectorHandle;
import com.google.android.sidekick.main.inject.SidekickInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class InjectorHandleFactory implements Factory {
    private final SidekickModule module;
    private final Provider injectorProvider;

    @Override
    public Object get() {
        return createInjectorHandle();
    }

    public InjectorHandleFactory(SidekickModule module, Provider injectorProvider) {
        // Null arguments are caught here only when assertions are enabled. Otherwise they fail at
        // the first get().
        assert module != null;
        this.module = module;
        assert injectorProvider != null;
        this.injectorProvider = injectorProvider;
    }

    public InjectorHandle createInjectorHandle() {
        InjectorHandle injectorHandle = this.module.getInjectorHandle((SidekickInjector) this.injectorProvider.get());
        if (injectorHandle == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return injectorHandle;
    }

    public static Factory create(SidekickModule module, Provider injectorProvider) {
        return new InjectorHandleFactory(module, injectorProvider);
    }
}
