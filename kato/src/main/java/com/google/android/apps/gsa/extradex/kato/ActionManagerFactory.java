/*
 * Supplies an ActionManager to Dagger. Both get() and createActionManager() take a
 * SidekickInjector from injectorProvider and pass it to SidekickModule.getActionManager, then
 * throw if the result is null. Nothing is cached, so every call asks the provider and the module
 * again.
 */
package com.google.android.apps.gsa.extradex.kato;

import com.google.android.sidekick.main.actions.ActionManager;
import com.google.android.sidekick.main.inject.SidekickInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ActionManagerFactory implements Factory {
    private final SidekickModule module;
    private final Provider injectorProvider;

    @Override
    public Object get() {
        return createActionManager();
    }

    public ActionManagerFactory(SidekickModule module, Provider injectorProvider) {
        // These asserts run only when assertions are enabled. Otherwise a null argument is stored
        // as-is and fails at the first get().
        assert module != null;
        this.module = module;
        assert injectorProvider != null;
        this.injectorProvider = injectorProvider;
    }

    public ActionManager createActionManager() {
        ActionManager actionManager = this.module.getActionManager((SidekickInjector) this.injectorProvider.get());
        if (actionManager == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return actionManager;
    }

    public static Factory create(SidekickModule module, Provider injectorProvider) {
        return new ActionManagerFactory(module, injectorProvider);
    }
}
