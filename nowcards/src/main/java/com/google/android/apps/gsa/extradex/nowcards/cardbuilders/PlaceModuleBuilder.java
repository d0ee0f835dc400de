/*
 * Assembles a Module around one PlaceModule whose address and location are set at construction.
 * setExpandable and setTitle write into that same PlaceModule, and build() hands out the builder's
 * own instance rather than a copy. build() adds a geo click action only when a location was given.
 */
package com.google.android.apps.gsa.extradex.nowcards.cardbuilders;

import com.google.android.apps.gsa.sidekick.shared.ui.qp.ActionBuilder;
import com.google.android.apps.sidekick.modules.Module;
import com.google.android.apps.sidekick.modules.PlaceModule;
import com.google.protos.entries.Entry;
import com.google.protos.entries.Location;
import com.google.protos.entries.Place;

/**
 * Builds a place module: the place's address at a location, with an optional title. With a
 * location, the module's action of the given type opens it on a map.
 */
public class PlaceModuleBuilder {
    private final Entry entry;
    private final int actionType;
    private final Location location;
    private final PlaceModule placeModule = new PlaceModule();

    public PlaceModuleBuilder(Entry entry, int actionType, Location location, Place place) {
        this.entry = entry;
        this.actionType = actionType;
        this.location = location;
        // place must be non-null because its address is read here; location may be null and is
        // stored as given.
        this.placeModule.setAddress(place.getAddress()).setLocation(location);
    }

    public PlaceModuleBuilder setExpandable(boolean expandable) {
        this.placeModule.setExpandable(expandable);
        return this;
    }

    public PlaceModuleBuilder setTitle(String title) {
        this.placeModule.setTitle(title);
        return this;
    }

    public Module build() {
        Module module = new Module();
        module.entry = this.entry;
        module.placeModule = this.placeModule;
        if (this.location != null) {
            // For latitude 48.8566 and longitude 2.3522 the URL is geo:48.8566,2.3522, built from
            // the doubles' default string forms.
            module.clickAction = new ActionBuilder(this.actionType).buildUrlAction("geo:" + this.location.getLatitude() + "," + this.location.getLongitude(), 0);
        }
        return module;
    }
}
