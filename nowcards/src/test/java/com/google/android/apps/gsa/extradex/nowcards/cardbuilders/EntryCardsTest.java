/*
 * Robolectric tests for BusinessCardBuilder and WebResultCard, with a bakery business entry and
 * versus matches built by hand as protos. The shared CardRenderingContext carries the user
 * location, which userAt replaces between builds. Each assertion reads one field of the returned
 * Module, pinning which input drives which output field.
 */
package com.google.android.apps.gsa.extradex.nowcards.cardbuilders;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.google.android.apps.gsa.sidekick.shared.ui.qp.PlaceModuleRenderer;
import com.google.android.apps.sidekick.modules.Module;
import com.google.android.sidekick.shared.remoteapi.CardRenderingContext;
import com.google.protos.entries.Business;
import com.google.protos.entries.BusinessEntry;
import com.google.protos.entries.ContactInfo;
import com.google.protos.entries.Location;
import com.google.protos.entries.PhoneNumber;
import com.google.protos.entries.Photo;
import com.google.protos.entries.Place;
import com.google.protos.entries.PlaceInfo;
import com.google.protos.sidekick.Competitor;
import com.google.protos.sidekick.CompetitorScore;
import com.google.protos.sidekick.Entry;
import com.google.protos.sidekick.EntryTreeNode;
import com.google.protos.sidekick.Link;
import com.google.protos.sidekick.VersusCardPayload;
import com.google.protos.sidekick.VersusMatch;
import com.google.protos.sidekick.VersusSides;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EntryCardsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final CardRenderingContext rendering = new CardRenderingContext();

    /**
     * Builds a business whose place is named Bakery, with one photo, one phone number and one
     * location of type 1 at latitude 48.8566. businessName becomes the contact's business name and
     * may be null. The Entry here is the protos.entries one, with its frequentPlace pointing at
     * the same Place.
     */
    private BusinessCardBuilder bakery(String businessName) {
        BusinessEntry business = new BusinessEntry();
        business.placeInfo = new PlaceInfo();
        business.placeInfo.place = new Place();
        business.placeInfo.place.name = "Bakery";
        business.placeInfo.photo = new Photo();
        business.placeInfo.photo.url = "https://img/bakery";
        business.placeInfo.contactInfo = new ContactInfo();
        business.placeInfo.contactInfo.business = new Business();
        business.placeInfo.contactInfo.business.name = businessName;
        business.placeInfo.contactInfo.business.phoneNumbers = new PhoneNumber[] {new PhoneNumber()};
        business.placeInfo.contactInfo.business.phoneNumbers[0].value = "555 0100";
        business.locations = new Location[] {new Location()};
        business.locations[0].locationType = 1;
        business.locations[0].latitude = 48.8566;
        com.google.protos.entries.Entry entry = new com.google.protos.entries.Entry();
        entry.frequentPlace = business.placeInfo.place;
        return new BusinessCardBuilder(business, entry, rendering, null);
    }

    private void userAt(double latitude) {
        // Only latitude is set, so the longitude stays 0, as it does for the bakery's location.
        rendering.userLocation = new android.location.Location("test");
        rendering.userLocation.setLatitude(latitude);
    }

    @Test
    public void cardBuilder2BuildsTheBusinessModules() {
        // 0.0001 degrees of latitude from the bakery, about 11 metres, gives a titled, expandable
        // place module.
        userAt(48.8567);
        Module matched = bakery(null).buildCard(context, null, new PlaceModuleRenderer());
        assertEquals("Bakery", matched.placeModule.title);
        assertEquals(true, matched.placeModule.expandable);

        // At 48.9, about 4.8 km away, the module is not expandable.
        userAt(48.9);
        Module rendered = bakery(null).buildCard(context, null, new PlaceModuleRenderer());
        assertEquals(false, rendered.placeModule.expandable);

        assertEquals("https://img/bakery", bakery(null).buildAddressCard(context).imageModule.image.url);
        // The colour passed to buildTextCard does not show up in textModule.textColor, which stays
        // null.
        assertNull(bakery(null).buildTextCard(context, 0xFF000000).textModule.textColor);
    }

    @Test
    public void theBusinessCardCallsTheBusinessOrElseNamesThePlace() {
        // With a business name, the call label uses it.
        assertEquals("Call Bakery Ltd", bakery("Bakery Ltd").buildBusinessCard(context, true).secondaryAction.actionData.label);
        Module unnamed = bakery(null).buildBusinessCard(context, false);
        // Without a business name, the label falls back to the place name, and in this call the
        // place module has no title.
        assertEquals("Call Bakery", unnamed.secondaryAction.actionData.label);
        assertNull(unnamed.placeModule.title);
        // An entry with no place info yields no business card at all.
        assertNull(new BusinessCardBuilder(new BusinessEntry(), new com.google.protos.entries.Entry(), rendering, null).buildBusinessCard(context, true));
    }

    /**
     * Builds a versus match entry with two empty competitors and a score for the first side only.
     */
    private static Entry match(String firstScore, boolean notStarted) {
        Entry entry = new Entry();
        entry.versusMatch = new VersusMatch();
        entry.versusMatch.notStarted = notStarted;
        entry.versusMatch.sides = new VersusSides();
        entry.versusMatch.sides.firstCompetitor = new Competitor();
        entry.versusMatch.sides.secondCompetitor = new Competitor();
        entry.versusMatch.sides.firstScore = new CompetitorScore();
        entry.versusMatch.sides.firstScore.score = firstScore;
        return entry;
    }

    @Test
    public void webResultCardCombinesTheGroupAndAddsItsMoreLink() {
        EntryTreeNode node = new EntryTreeNode();
        node.groupEntry = new Entry();
        node.groupEntry.versusCardPayload = new VersusCardPayload();
        node.groupEntry.versusCardPayload.moreLink = new Link();
        node.groupEntry.versusCardPayload.moreLink.title = "All matches";
        node.groupEntry.versusCardPayload.moreLink.url = "https://x/all";
        WebResultCard card = new WebResultCard(node, rendering, null, null, null);

        // Two matches become two modules in the group's list, in input order.
        Module group = card.buildCards(context, asList(match("6", false), match("0", true)));

        assertEquals(2, group.moduleList.modules.length);
        assertEquals("6", group.moduleList.modules[0].versusModule.firstSide.score);
        // The not-started match shows no score even though "0" was given.
        assertNull(group.moduleList.modules[1].versusModule.firstSide.score);
        assertEquals("All matches", group.textLinkModule.title);
        assertEquals("https://x/all", card.buildLinkCard(context).textLinkModule.clickAction.actionData.url);
        node.groupEntry.versusCardPayload.moreLink = null;
        // Once moreLink is null, buildLinkCard returns null, yet buildCards below still attaches a
        // text link module.
        assertNull(card.buildLinkCard(context));
        assertNotNull(card.buildCards(context, asList(match("1", false))).textLinkModule);
    }
}
