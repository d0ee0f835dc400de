/*
 * Supplies a ListenableFuture to Dagger by passing a SidekickInjector from injectorProvider to
 * SidekickModule.getPendingFuture. A null future turns into a NullPointerException. Nothing is
 * cached, and FutureSupplierFactory yields the same type from a different module method.
 */
package com.google.android.apps.gsa.extradex.kato;

import com.google.android.sidekick.main.inject.SidekickInjector;
import com.google.common.util.concurrent.ListenableFuture;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PendingFutureFactory implements Factory {
    private final SidekickModule module;
    private final Provider injectorProvider;

    @Override
    public Object get() {
        return createPendingFuture();
    }

    public PendingFutureFactory(SidekickModule module, Provider injectorProvider) {
        // These asserts only fire with assertions enabled. Otherwise null module or provider
        // values surface inside createPendingFuture.
        assert module != null;
        this.module = module;
        assert injectorProvider != null;
        this.injectorProvider = injectorProvider;
    }

    public ListenableFuture createPendingFuture() {
        ListenableFuture pendingFuture = this.module.getPendingFuture((SidekickInjector) this.injectorProvider.get());
        if (pendingFuture == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return pendingFuture;
    }

    public static Factory create(SidekickModule module, Provider injectorProvider) {
        return new PendingFutureFactory(module, injectorProvider);
    }
}
