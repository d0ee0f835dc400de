/*
 * Copies a device location, when one is returned, into a calendar event's coordinates;
 * EventBuilder calls this for each event it builds when given a provider, before any cell data is
 * added.
 */
package com.google.android.apps.gsa.extradex.reflection;

import android.location.Location;

import com.google.android.gms.common.api.q;
import com.google.android.gms.location.f;
import com.google.research.reflection.model.CalendarEvent;

public class LocationProvider {
    private q apiClient;
    private f locationApi;

    public LocationProvider(q apiClient, f locationApi) {
        this.apiClient = apiClient;
        this.locationApi = locationApi;
    }

    /**
     * When no location is available, the event keeps its existing coordinates.
     */
    public void fillLocation(CalendarEvent calendarEvent) {
        Location location = this.locationApi.s(this.apiClient);
        // From EventBuilder, a null here leaves both coordinates at 0.0.
        if (location != null) {
            calendarEvent.setLongitude(location.getLongitude());
            calendarEvent.setLatitude(location.getLatitude());
        }
    }
}
