// Host stand-in (stubs/): the host's renderer of a frequent place. It draws nothing: it gives the
// place module of the place at its first location.
package com.google.android.apps.gsa.sidekick.shared.ui.qp;

import android.content.Context;
import com.google.android.apps.sidekick.modules.Module;
import com.google.android.apps.sidekick.modules.PlaceModule;
import com.google.android.sidekick.shared.remoteapi.CardRenderingContext;
import com.google.protos.entries.Entry;
import com.google.protos.entries.Location;
import com.google.protos.entries.Place;

public class PlaceModuleRenderer {
  public Module render(Context context, CardRenderingContext renderingContext, Entry entry, Location[] locations, Place place) {
    Module module = new Module();
    module.entry = entry;
    module.placeModule = new PlaceModule().setTitle(place.getName()).setAddress(place.getAddress()).setLocation(locations[0]);
    return module;
  }
}
