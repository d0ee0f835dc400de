/*
 * Supplies the CalendarManager binding: each call takes the current SidekickInjector from
 * injectorProvider and asks SidekickModule for its manager. get() is the Factory entry point and
 * calls createCalendar(), so both paths do the same provider lookup and the same null check.
 */
package com.google.android.apps.gsa.extradex.kato;

import com.google.android.sidekick.main.calendar.CalendarManager;
import com.google.android.sidekick.main.inject.SidekickInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Resolves the SidekickInjector from injectorProvider on every get() and asks the module for its
 * CalendarManager; nothing is cached between calls.
 */
public final class CalendarManagerFactory implements Factory {
    private final SidekickModule module;
    private final Provider injectorProvider;

    @Override
    public Object get() {
        return createCalendar();
    }

    /**
     * The asserts run only when assertions are enabled. Without them, a null module or provider is
     * stored and surfaces as a NullPointerException on the first createCalendar().
     */
    public CalendarManagerFactory(SidekickModule module, Provider injectorProvider) {
        assert module != null;
        this.module = module;
        assert injectorProvider != null;
        this.injectorProvider = injectorProvider;
    }

    public CalendarManager createCalendar() {
        CalendarManager calendarManager = this.module.getCalendarManager((SidekickInjector) this.injectorProvider.get());
        // A null manager fails here, at the point of lookup, instead of at its first use.
        if (calendarManager == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return calendarManager;
    }

    public static Factory create(SidekickModule module, Provider injectorProvider) {
        return new CalendarManagerFactory(module, injectorProvider);
    }
}
