/*
 * Supplies a TriggerManager to Dagger. get() forwards to createTriggerManager, which casts the
 * provider's value to SidekickInjector, asks SidekickModule.getTriggerManager and rejects null.
 * The factory holds no result, so each call goes through the provider again.
 */
package com.google.android.apps.gsa.extradex.kato;

import com.google.android.sidekick.main.inject.SidekickInjector;
import com.google.android.sidekick.main.trigger.TriggerManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TriggerManagerFactory implements Factory {
    private final SidekickModule module;
    private final Provider injectorProvider;

    @Override
    public Object get() {
        return createTriggerManager();
    }

    public TriggerManagerFactory(SidekickModule module, Provider injectorProvider) {
        // The null checks apply only with assertions enabled; otherwise bad arguments surface
        // inside createTriggerManager.
        assert module != null;
        this.module = module;
        assert injectorProvider != null;
        this.injectorProvider = injectorProvider;
    }

    public TriggerManager createTriggerManager() {
        TriggerManager triggerManager = this.module.getTriggerManager((SidekickInjector) this.injectorProvider.get());
        if (triggerManager == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return triggerManager;
    }

    public static Factory create(SidekickModule module, Provider injectorProvider) {
        return new TriggerManagerFactory(module, injectorProvider);
    }
}
