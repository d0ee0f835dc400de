/*
 * Supplies a SessionManager to Dagger. Each get() casts the provider's value to SidekickInjector,
 * calls SidekickModule.getSessionManager and throws on a null result. The factory keeps no
 * instance, so the lookup runs again on every call.
 */
package com.google.android.apps.gsa.extradex.kato;

import com.google.android.sidekick.main.inject.SessionManager;
import com.google.android.sidekick.main.inject.SidekickInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionManagerFactory implements Factory {
    private final SidekickModule module;
    private final Provider injectorProvider;

    @Override
    public Object get() {
        return createSessionManager();
    }

    public SessionManagerFactory(SidekickModule module, Provider injectorProvider) {
        // Both asserts are active only when assertions are enabled. Otherwise nulls reach the
        // first get().
        assert module != null;
        this.module = module;
        assert injectorProvider != null;
        this.injectorProvider = injectorProvider;
    }

    public SessionManager createSessionManager() {
        SessionManager sessionManager = this.module.getSessionManager((SidekickInjector) this.injectorProvider.get());
        if (sessionManager == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return sessionManager;
    }

    public static Factory create(SidekickModule module, Provider injectorProvider) {
        return new SessionManagerFactory(module, injectorProvider);
    }
}
