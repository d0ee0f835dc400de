/*
 * Builds the module list for a generic card entry: an optional full-width image module from the
 * card's first photo, followed by a text module. buildCardList calls buildImageCard and
 * buildTextCard, flags the text module as following the image when one exists, and puts the image
 * first. The text module takes its click action from the entry's action that matches the given
 * action type. It may also carry the card's photos when the card has no source link.
 */
package com.google.android.apps.gsa.extradex.nowcards.cardhelpers;

import android.content.Context;

import com.google.android.apps.gsa.sidekick.shared.entry.ActionUtil;
import com.google.android.apps.gsa.sidekick.shared.helper.ImageHelper;
import com.google.android.apps.gsa.sidekick.shared.ui.qp.ActionBuilder;
import com.google.android.apps.sidekick.modules.ImageModule;
import com.google.android.apps.sidekick.modules.Module;
import com.google.android.apps.sidekick.modules.ModuleList;
import com.google.android.apps.sidekick.modules.TextModule;
import com.google.android.googlequicksearchbox.R;
import com.google.protos.entries.ClickAction;
import com.google.protos.entries.Entry;
import com.google.protos.entries.GenericCard;
import com.google.protos.entries.Photo;
import com.google.protos.entries.Source;

public class SimpleCardBuilder {
   public static ModuleList buildCardList(Context context, ImageHelper imageHelper, Entry entry, GenericCard card, int actionType) {
      // This is null when the card has no photos, while the text module is always built.
      Module imageCard = buildImageCard(context, imageHelper, entry, card);
      Module textCard = buildTextCard(entry, card, actionType);
      if(imageCard != null) {
         textCard.setFollowsImage(true);
      }

      ModuleList moduleList = new ModuleList();
      Module[] modules;
      if(imageCard != null) {
         modules = new Module[]{imageCard, textCard};
      } else {
         modules = new Module[]{textCard};
      }

      moduleList.modules = modules;
      return moduleList;
   }

   protected static Module buildImageCard(Context context, ImageHelper imageHelper, Entry entry, GenericCard card) {
      Module result;
      if(card.photos.length == 0) {
         result = null;
      } else {
         // Later photos are ignored here, and only the first one is rendered.
         Photo photo = card.photos[0];
         ImageModule imageModule = new ImageModule();
         imageModule.setFullWidth(true);
         imageModule.setContentDescription(context.getString(R.string.generic_card_image_desc));
         // The image is sized by the default card width and image module height dimension
         // resources.
         imageModule.image = imageHelper.createImage(context, photo, R.dimen.qp_default_card_width, R.dimen.qp_image_module_height);
         Module module = new Module();
         module.setType(2);
         module.imageModule = imageModule;
         module.entry = entry;
         result = module;
      }

      return result;
   }

   protected static Module buildTextCard(Entry entry, GenericCard card, int actionType) {
      TextModule textModule = new TextModule();
      textModule.setTitle(card.getTitle());
      if(card.hasText()) {
         textModule.setText(card.getText());
      }

      if(card.hasSecondaryText()) {
         textModule.setSecondaryText(card.getSecondaryText());
      }

      Module module = new Module();
      module.setType(0);
      module.textModule = textModule;
      module.entry = entry;
      // The same actionType picks the entry's action here and is passed to ActionBuilder below.
      // With no match, the module has no click action.
      ClickAction clickAction = ActionUtil.findAction(entry, actionType, new int[0]);
      if(clickAction != null) {
         module.clickAction = (new ActionBuilder(actionType)).setIcon(R.drawable.ic_arrow_forward).buildEntryAction(entry, clickAction, card.source);
         // The label override applies only once an action is built, since clickAction is null
         // otherwise.
         if(card.useTitleAsActionLabel()) {
            module.clickAction.actionData.setLabel(card.getTitle());
         }
      }

      // Card photos are copied into the action, if there is one, only when the source has no link
      // and the action carries no photos of its own.
      if(card.photos.length > 0 && !hasSource(card.source) && module.clickAction != null && module.clickAction.actionData.photos.length == 0) {
         // This assigns the card's own array, so the action and the card share one photos array.
         module.clickAction.actionData.photos = card.photos;
      }

      return module;
   }

   private static boolean hasSource(Source source) {
      boolean result;
      // A source counts only if both it and its link are non-null.
      if(source != null && source.link != null) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }
}
