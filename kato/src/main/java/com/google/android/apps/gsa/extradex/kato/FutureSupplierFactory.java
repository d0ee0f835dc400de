/*
 * Supplies a ListenableFuture to Dagger through SidekickModule.getFutureSupplier, using a
 * SidekickInjector fetched from injectorProvider on every get(). PendingFutureFactory produces the
 * same type, so the two differ only in which module method they call. A null future is rejected.
 */
package com.google.android.apps.gsa.extradex.kato;

import com.google.android.sidekick.main.inject.SidekickInjector;
import com.google.common.util.concurrent.ListenableFuture;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FutureSupplierFactory implements Factory {
    private final SidekickModule module;
    private final Provider injectorProvider;

    @Override
    public Object get() {
        return createFutureSupplier();
    }

    public FutureSupplierFactory(SidekickModule module, Provider injectorProvider) {
        // Both assert checks run only with assertions enabled. Otherwise null arguments are kept
        // and fail on first use.
        assert module != null;
        this.module = module;
        assert injectorProvider != null;
        this.injectorProvider = injectorProvider;
    }

    public ListenableFuture createFutureSupplier() {
        ListenableFuture futureSupplier = this.module.getFutureSupplier((SidekickInjector) this.injectorProvider.get());
        if (futureSupplier == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return futureSupplier;
    }

    public static Factory create(SidekickModule module, Provider injectorProvider) {
        return new FutureSupplierFactory(module, injectorProvider);
    }
}
