/*
 * Supplies a SidekickConfig to Dagger. Each get() takes a SidekickInjector from injectorProvider
 * and returns SidekickModule.getSidekickConfig for it. No result is cached.
 */
package com.google.android.apps.gsa.extradex.kato;

import com.google.android.apps.gsa.sidekick.config.common.SidekickConfig;
import com.google.android.sidekick.main.inject.SidekickInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SidekickConfigFactory implements Factory {
    private final SidekickModule module;
    private final Provider injectorProvider;

    @Override
    public Object get() {
        return createSidekickConfig();
    }

    public SidekickConfigFactory(SidekickModule module, Provider injectorProvider) {
        assert module != null;
        this.module = module;
        assert injectorProvider != null;
        this.injectorProvider = injectorProvider;
    }

    /**
     * Unlike the sibling factories, this returns the module's result without a null check, so
     * whatever the injector yields, null included, reaches the caller.
     */
    public SidekickConfig createSidekickConfig() {
        return this.module.getSidekickConfig((SidekickInjector) this.injectorProvider.get());
    }

    public static Factory create(SidekickModule module, Provider injectorProvider) {
        return new SidekickConfigFactory(module, injectorProvider);
    }
}
