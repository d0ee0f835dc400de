/*
 * Builds a CalendarEvent for a time and a name, starting with zero coordinates and zero integer
 * fields. An optional location provider and then an optional cell source fill those fields in, in
 * that order.
 */
package com.google.android.apps.gsa.extradex.reflection;

import com.google.research.reflection.model.CalendarEvent;

import java.util.Calendar;

public class EventBuilder {
    private final CellLocationSource cellSource;
    private final LocationProvider locationProvider;

    public EventBuilder(LocationProvider locationProvider, CellLocationSource cellLocationSource) {
        this.locationProvider = locationProvider;
        this.cellSource = cellLocationSource;
    }

    public CalendarEvent buildEvent(Calendar calendar, String eventName) {
        CalendarEvent calendarEvent = new CalendarEvent(calendar, eventName, 0.0d, 0.0d, 0, 0);
        // Either source may be null; a skipped source leaves its fields at zero.
        if (this.locationProvider != null) {
            this.locationProvider.fillLocation(calendarEvent);
        }
        if (this.cellSource != null) {
            this.cellSource.fillCellInfo(calendarEvent);
        }
        return calendarEvent;
    }
}
