/*
 * Makes the module for a place the user is near, at the location held by the LocationHelper. Only
 * the helper is kept; build() does not use the rendering context, clock or environment passed to
 * the constructor.
 */
package com.google.android.apps.gsa.extradex.nowcards.cardbuilders;

import android.content.Context;

import com.google.android.apps.gsa.shared.env.card.CardEnvironment;
import com.google.android.apps.gsa.shared.util.Clock;
import com.google.android.apps.gsa.sidekick.shared.entry.LocationHelper;
import com.google.android.apps.sidekick.modules.Module;
import com.google.android.sidekick.shared.remoteapi.CardRenderingContext;
import com.google.protos.entries.Entry;
import com.google.protos.entries.Place;

/**
 * Builds the card of a place that the user is at: the place module at the matched location, titled
 * with the place's name and opened in full, with the place action (186) of the business card.
 */
public class LocationCardBuilder {
    private final LocationHelper locationHelper;

    public LocationCardBuilder(CardRenderingContext context, Clock clock, LocationHelper locationHelper, CardEnvironment cardEnvironment) {
        this.locationHelper = locationHelper;
    }

    public Module build(Context context, Entry entry, Place place) {
        // place must be non-null, since its name is read for the title; BusinessCardBuilder checks
        // this before calling.
        return new PlaceModuleBuilder(entry, 186, this.locationHelper.getLocation(), place).setTitle(place.getName()).setExpandable(true).build();
    }
}
