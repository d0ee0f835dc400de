/*
 * Supplies an EntryGroup to Dagger. get() delegates to createEntryGroup, which casts the
 * provider's value to SidekickInjector, asks SidekickModule.getEntryGroup and rejects null. No
 * instance is kept, so each request repeats the lookup.
 */
package com.google.android.apps.gsa.extradex.kato;

import com.google.android.sidekick.main.entry.EntryGroup;
import com.google.android.sidekick.main.inject.SidekickInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class EntryGroupFactory implements Factory {
    private final SidekickModule module;
    private final Provider injectorProvider;

    @Override
    public Object get() {
        return createEntryGroup();
    }

    public EntryGroupFactory(SidekickModule module, Provider injectorProvider) {
        // These assert statements are checked only with assertions enabled; without them, nulls
        // slip through to the first get().
        assert module != null;
        this.module = module;
        assert injectorProvider != null;
        this.injectorProvider = injectorProvider;
    }

    public EntryGroup createEntryGroup() {
        EntryGroup entryGroup = this.module.getEntryGroup((SidekickInjector) this.injectorProvider.get());
        if (entryGroup == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return entryGroup;
    }

    public static Factory create(SidekickModule module, Provider injectorProvider) {
        return new EntryGroupFactory(module, injectorProvider);
    }
}
