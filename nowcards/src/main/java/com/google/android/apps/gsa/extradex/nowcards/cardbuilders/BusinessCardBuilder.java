/*
 * Turns a business entry into card modules. buildCard is the main path: it prefers a card for a
 * single nearby location and falls back to a renderer-made place card. The other builders make the
 * image, name, and place-with-call modules. All of them read the place info and locations captured
 * once in the constructor, so reassigning the BusinessEntry's fields afterwards does not affect
 * this builder.
 */
package com.google.android.apps.gsa.extradex.nowcards.cardbuilders;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.apps.gsa.shared.env.card.CardEnvironment;
import com.google.android.apps.gsa.shared.util.BidiUtil;
import com.google.android.apps.gsa.shared.util.Clock;
import com.google.android.apps.gsa.sidekick.shared.entry.LocationHelper;
import com.google.android.apps.gsa.sidekick.shared.entry.PlaceInfoUtil;
import com.google.android.apps.gsa.sidekick.shared.helper.AttributionHelper;
import com.google.android.apps.gsa.sidekick.shared.ui.qp.ActionBuilder;
import com.google.android.apps.gsa.sidekick.shared.ui.qp.PlaceModuleRenderer;
import com.google.android.apps.sidekick.modules.Image;
import com.google.android.apps.sidekick.modules.ImageModule;
import com.google.android.apps.sidekick.modules.Module;
import com.google.android.sidekick.shared.remoteapi.CardRenderingContext;
import com.google.protos.entries.Attribution;
import com.google.protos.entries.Business;
import com.google.protos.entries.BusinessEntry;
import com.google.protos.entries.Contact;
import com.google.protos.entries.Entry;
import com.google.protos.entries.Location;
import com.google.protos.entries.PlaceInfo;

/**
 * Builds modules for a business entry from its place info and locations. Each builder returns null
 * when the data it needs is absent.
 */
public class BusinessCardBuilder {
   private final Entry entry;
   private final CardRenderingContext cardRenderingContext;
   private final Location[] locations;
   private final CardEnvironment cardEnvironment;
   private final PlaceInfo placeInfo;

   /**
    * businessEntry must not be null, since its fields are read here. Its placeInfo and locations
    * may be null, which the builders check. The exception is buildBusinessCard: once a place
    * exists it reads locations.length, so it needs a non-null array.
    */
   public BusinessCardBuilder(BusinessEntry businessEntry, Entry entry, CardRenderingContext cardRenderingContext, CardEnvironment cardEnvironment) {
      this.entry = entry;
      this.cardRenderingContext = cardRenderingContext;
      this.placeInfo = businessEntry.placeInfo;
      this.locations = businessEntry.locations;
      this.cardEnvironment = cardEnvironment;
   }

   public Module buildRenderedCard(Context context, PlaceModuleRenderer renderer) {
      // A rendered card needs a frequent place, a place, and at least one location. If any of
      // these is missing, the result is null.
      return this.entry.frequentPlace != null && this.placeInfo != null && this.placeInfo.place != null && this.locations != null && this.locations.length != 0?renderer.render(context, this.cardRenderingContext, this.entry, this.locations, this.placeInfo.place):null;
   }

   /**
    * Returns null when any condition below fails. The card is built from the same location that
    * the near check used.
    */
   public Module buildMatchedCard(Context context, Clock clock) {
      Module module = null;
      // A matched card is tried only for exactly one location, and only when that location has
      // type 1.
      if(this.placeInfo != null && this.placeInfo.place != null && this.locations != null && this.locations.length == 1 && this.locations[0].getLocationType() == 1) {
         // The helper pairs the location with the clock and is handed on to LocationCardBuilder,
         // which takes the card's location from it.
         LocationHelper locationHelper = new LocationHelper(this.locations[0], clock);
         // Only nearness to the user's location makes a match.
         if(locationHelper.isNear(this.cardRenderingContext.getUserLocation())) {
            // For example, one type 1 location near the user yields an expandable place module
            // titled with the place's name. The same location far away yields null here, and
            // buildCard then tries the rendered card.
            module = (new LocationCardBuilder(this.cardRenderingContext, clock, locationHelper, this.cardEnvironment)).build(context, this.entry, this.placeInfo.place);
         }
      }

      return module;
   }

   /**
    * Callers wanting a card for the entry use this; the address, text and business builders are
    * separate and are not tried here.
    */
   public Module buildCard(Context context, Clock clock, PlaceModuleRenderer renderer) {
      // The matched card takes priority. The rendered card is the fallback, and both may be null,
      // so this can return null.
      Module module = this.buildMatchedCard(context, clock);
      return module == null?this.buildRenderedCard(context, renderer):module;
   }

   /**
    * Returns a type 2 module whose image is the place's image, with the place name as its content
    * description.
    */
   public Module buildAddressCard(Context context) {
      // placeInfo is passed as is, even when null; whether a card is made depends only on the URL
      // that comes back.
      String imageUrl = PlaceInfoUtil.getImageUrl(this.placeInfo);
      Module module;
      // Without an image URL there is no address card.
      if(imageUrl == null) {
         module = null;
      } else {
         module = new Module();
         module.entry = this.entry;
         module.setType(2);
         ImageModule imageModule = new ImageModule();
         module.imageModule = imageModule;
         Image image = new Image();
         imageModule.image = image;
         image.setUrl(imageUrl);
         imageModule.setContentDescription(PlaceInfoUtil.getName(context, this.placeInfo));
         // The array's length is read directly, so getAttributions must return an array, not null.
         Attribution[] attributions = PlaceInfoUtil.getAttributions(this.placeInfo);
         // Attribution text and URL are set only when at least one attribution exists.
         if(attributions.length > 0) {
            image.attributionText = AttributionHelper.getAttributionText(attributions);
            image.attributionUrl = AttributionHelper.getAttributionUrl(attributions);
         }
      }

      return module;
   }

   /**
    * Always returns a module. Unlike the other builders it checks for nothing, so getName must
    * return a non-null name, or toString() throws NullPointerException.
    */
   public Module buildTextCard(Context context, Integer textColor) {
      CharSequence name = PlaceInfoUtil.getName(context, this.placeInfo);
      TextModuleBuilder builder = new TextModuleBuilder(name.toString());
      // A color is applied only when the rendering context supports it and one is passed.
      // Otherwise the builder keeps its own color.
      if(this.cardRenderingContext.supportsTextColor() && textColor != null) {
         builder.setTextColor(textColor.intValue());
      }

      return builder.build();
   }

   /**
    * Returns null when there is no place. Otherwise it returns the place module, with a call
    * action when a phone number is found; withTitle adds the place name as the title.
    */
   public Module buildBusinessCard(Context context, boolean withTitle) {
      Module module = null;
      if(this.placeInfo != null && this.placeInfo.place != null) {
         Location firstLocation;
         // With no locations, the place module is built with a null first location.
         if(this.locations.length > 0) {
            firstLocation = this.locations[0];
         } else {
            firstLocation = null;
         }

         // Uses the same action number as LocationCardBuilder, but is fixed as not expandable,
         // where the location card is expandable.
         PlaceModuleBuilder builder = (new PlaceModuleBuilder(this.entry, 186, firstLocation, this.placeInfo.place)).setExpandable(false);
         if(withTitle) {
            CharSequence title = PlaceInfoUtil.getName(context, this.placeInfo);
            // An empty name leaves the module without a title.
            if(!TextUtils.isEmpty(title)) {
               builder.setTitle(title.toString());
            }
         }

         // build() may return null, so the call action below checks the module first.
         module = builder.build();
         // The call action is added only when a module was built and contact info exists.
         if(module != null && this.placeInfo.contactInfo != null) {
            String businessName = null;
            String phoneNumber;
            // Business contact wins over personal contact, and the contact is read only when there
            // is no business. Only the first business phone number is considered. The name is
            // taken only together with a usable phone number.
            if(this.placeInfo.contactInfo.business != null) {
               Business business = this.placeInfo.contactInfo.business;
               // For example, a business whose first number has no value gives no phone number,
               // even if later numbers have one. That means no call action, and the contact is not
               // tried either.
               if(business.phoneNumbers.length > 0 && business.phoneNumbers[0].hasValue()) {
                  phoneNumber = business.phoneNumbers[0].getValue();
                  businessName = business.getName();
               } else {
                  phoneNumber = null;
               }
            } else if(this.placeInfo.contactInfo.contact != null) {
               Contact contact = this.placeInfo.contactInfo.contact;
               if(contact.hasPhoneNumber()) {
                  phoneNumber = contact.getPhoneNumber();
                  businessName = contact.getName();
               } else {
                  phoneNumber = null;
               }
            } else {
               phoneNumber = null;
            }

            // An empty number, like a null one, means no call action; the module is then returned
            // without it.
            if(!TextUtils.isEmpty(phoneNumber)) {
               String displayName;
               // Falls back to the place name when there is no name from the business or contact.
               if(TextUtils.isEmpty(businessName)) {
                  displayName = PlaceInfoUtil.getName(context, this.placeInfo);
               } else {
                  displayName = businessName;
               }

               // The display name goes through BidiUtil.unicodeWrap before it is put into the
               // call_business label. buildPhoneAction gets the raw number and the rendering
               // context.
               module.secondaryAction = (new ActionBuilder(59)).setIcon(com.google.android.googlequicksearchbox.R.drawable.ic_call).setLabel(context.getString(com.google.android.googlequicksearchbox.R.string.call_business, new Object[]{BidiUtil.unicodeWrap(displayName)})).buildPhoneAction(phoneNumber, this.cardRenderingContext);
               return module;
            }
         }
      }

      return module;
   }
}
