/*
 * Tests KatoComponent against host objects built in the test. The first case checks, by identity,
 * that each accessor returns exactly what the injector or search services give. The second
 * overrides a few host getters to return null, or passes no injector at all. It checks that these
 * fail with the factories' null message, while the config binding passes the null through.
 */
package com.google.android.apps.gsa.extradex.kato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.google.android.apps.gsa.sidekick.config.common.SidekickConfig;
import com.google.android.search.core.CoreSearchServices;
import com.google.android.sidekick.main.SidekickManager;
import com.google.android.sidekick.main.inject.SidekickInjector;
import com.google.android.sidekick.main.trigger.TriggerManager;
import com.google.android.velvet.VelvetComponents;
import org.junit.Test;

public class KatoComponentTest {

    @Test
    public void everyBindingResolvesToTheHostsObject() {
        SidekickInjector injector = new SidekickInjector();
        CoreSearchServices services = new CoreSearchServices();
        // The velvet provider builds a new VelvetComponents on each call, but always around the
        // same injector, so the identity checks hold across calls.
        KatoComponent component = new KatoComponent(() -> new VelvetComponents(injector), () -> services);

        // assertSame, not assertEquals: the component must pass on the host's own instances.
        assertSame(injector, component.sidekickInjector());
        assertSame(injector.getTriggerManager(), component.triggerManager());
        assertSame(injector.getEntryGroup(), component.entryGroup());
        assertSame(injector.getPendingFuture(), component.pendingFuture());
        assertSame(injector.getFutureSupplier(), component.futureSupplier());
        assertSame(injector.getEntryManager(), component.entryManager());
        assertSame(injector.getSessionManager(), component.sessionManager());
        assertSame(injector.getTrainingManager(), component.trainingManager());
        assertSame(injector.getActionManager(), component.actionManager());
        assertSame(injector.getSharedStore(), component.sharedStore());
        assertSame(injector.getSidekickConfig(), component.sidekickConfig());
        assertSame(injector.getCalendarManager(), component.calendarManager());
        assertSame(injector.getGcmRegistrar(), component.gcmRegistrar());
        assertSame(injector.getEntryAdapter(), component.entryAdapter());
        assertSame(injector.getInjectorHandle(), component.injectorHandle());
        assertSame(services.getSearchLogger(), component.searchLogger());
        assertSame(services.getSearchAssistant(), component.searchAi());
        assertSame(services.getSidekickManager(), component.sidekickManager());
    }

    @Test
    public void aNullFromTheHostFailsExceptTheConfig() {
        // Only these two getters return null; the injector's other getters are inherited
        // unchanged.
        SidekickInjector injector = new SidekickInjector() {
            @Override
            public TriggerManager getTriggerManager() {
                return null;
            }

            @Override
            public SidekickConfig getSidekickConfig() {
                return null;
            }
        };
        CoreSearchServices services = new CoreSearchServices() {
            @Override
            public SidekickManager getSidekickManager() {
                return null;
            }
        };
        KatoComponent component = new KatoComponent(() -> new VelvetComponents(injector), () -> services);
        // A second component whose VelvetComponents holds no injector at all.
        KatoComponent noInjector = new KatoComponent(() -> new VelvetComponents(null), () -> services);

        String message = "Cannot return null from a non-@Nullable @Provides method";
        // Comparing the message shows the NullPointerException comes from the factories' null
        // check, not from some other dereference.
        assertEquals(message, assertThrows(NullPointerException.class, component::triggerManager).getMessage());
        assertEquals(message, assertThrows(NullPointerException.class, component::sidekickManager).getMessage());
        // A missing injector is expected to surface as the same null-return failure, here through
        // the entry group binding.
        assertEquals(message, assertThrows(NullPointerException.class, noInjector::entryGroup).getMessage());
        assertNull(component.sidekickConfig());
    }
}
