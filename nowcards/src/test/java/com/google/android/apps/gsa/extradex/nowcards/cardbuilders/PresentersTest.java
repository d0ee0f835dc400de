/*
 * Robolectric tests for NowModulePresenter and ParkingPresenter. Cards built with NowCardBuilder,
 * or filled in by hand, are shown into one shared FrameLayout. The tests then read the resulting
 * views: which layout a card type picks, its texts, the ImageRequest tagged on image views, and
 * which toggle stubs were inflated.
 */
package com.google.android.apps.gsa.extradex.nowcards.cardbuilders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.apps.gsa.sidekick.shared.client.EntryClient;
import com.google.android.apps.gsa.sidekick.shared.helper.PresenterHelper;
import com.google.android.apps.sidekick.entries.Card;
import com.google.android.apps.sidekick.entries.Image;
import com.google.android.apps.sidekick.entries.ParkingImage;
import com.google.android.apps.sidekick.entries.ParkingInfo;
import com.google.android.apps.sidekick.entries.ToggleItem;
import com.google.android.googlequicksearchbox.R;
import com.google.android.sidekick.shared.remoteapi.ImageRequestBuilder.ImageRequest;
import com.google.protos.now.WebImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PresentersTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final FrameLayout container = new FrameLayout(context);

    private View show(Card card) {
        // showCard adds the new view to container and returns it; each call uses a fresh presenter
        // with a plain EntryClient and PresenterHelper.
        return new NowModulePresenter(context, new EntryClient(), new PresenterHelper()).showCard(card, container);
    }

    private static String text(View view, int containerId) {
        // Returns the text of the first child of the view group with the given id; that child must
        // be a TextView.
        return ((TextView) ((ViewGroup) view.findViewById(containerId)).getChildAt(0)).getText().toString();
    }

    @Test
    public void nowModulePresenterFillsTheLayoutOfTheCardType() {
        NowCardBuilder builder = new NowCardBuilder(context, null, 1, null).setCardType(54).setImage(new Image().setUrl("https://img/1"));
        builder.addHeaderSection(0).addText("Header").addText("now");
        builder.addDetailSection(0).addText("Details");
        Card card = builder.build();
        card.toggleAction = new ToggleItem().setText("Done").setChecked(true);

        ViewGroup view = (ViewGroup) show(card);

        assertEquals(view, container.getChildAt(0));
        // The two header texts are joined with " · " into one TextView.
        assertEquals("Header · now", text(view, R.id.header_container));
        assertEquals("Details", text(view, R.id.details_container));
        // The photo view is tagged with an ImageRequest whose source carries the card's image URL.
        assertEquals("https://img/1", ((ImageRequest) view.findViewById(R.id.photo).getTag()).source.getUrl());
        // The toggle item is checked, so its check stub was inflated and is no longer found by id,
        // while the uncheck stub stays in place.
        assertNull(view.findViewById(R.id.toggle_action_check_stub));
        assertNotNull(view.findViewById(R.id.toggle_action_uncheck_stub));
        // The inflated toggle text sits at index 3 of the root, the slot the check stub held.
        assertEquals("Done", ((TextView) view.getChildAt(3)).getText().toString());
    }

    @Test
    public void aTutorialCardShowsItsImage() {
        Card card = new NowCardBuilder(context, null, 1, null).setCardType(68).setImage(new Image().setUrl("https://img/2")).build();

        View view = show(card);

        // A card of type 68 gets the layout tagged qp_module_tutorial and still gets its photo
        // request.
        assertEquals("qp_module_tutorial", view.getTag());
        assertEquals("https://img/2", ((ImageRequest) view.findViewById(R.id.photo).getTag()).source.getUrl());
    }

    @Test
    public void anUnknownCardTypeFallsBackToTheListRow() {
        Card card = new NowCardBuilder(context, null, 1, null).setCardType(99).build();

        View view = show(card);

        // For type 99 the returned view has both toggle stubs and an extra info container.
        assertNotNull(view.findViewById(R.id.toggle_action_check_stub));
        assertNotNull(view.findViewById(R.id.extra_info_container));
    }

    @Test
    public void reservedImageSpaceNeedsAPhotoStub() {
        Card listRow = new NowCardBuilder(context, null, 1, null).setCardType(54).build();
        listRow.content.reserveImageSpace = true;
        // With reserveImageSpace and no image, the content photo is kept but INVISIBLE, so it
        // still takes up its space.
        assertEquals(View.INVISIBLE, show(listRow).findViewById(R.id.content_photo).getVisibility());
        Card carousel = new NowCardBuilder(context, null, 1, null).setCardType(64).build();
        carousel.content.reserveImageSpace = true;
        // Type 64 with reserveImageSpace still gets the layout tagged qp_module_small_carousel.
        assertEquals("qp_module_small_carousel", show(carousel).getTag());
    }

    @Test
    public void parkingPresenterFillsTheRow() {
        Card card = new Card();
        card.parking = new ParkingInfo();
        card.parking.title = "Level 2, row C";
        // An empty subtitle, not only a null one, leaves the subtitle view GONE.
        card.parking.subtitle = "";
        card.parking.metadata = "Parked 10 min ago";
        card.parking.image = new ParkingImage();
        card.parking.image.source = new WebImage().setUrl("https://map/1");
        card.parking.image.label = "Your car";

        View view = new ParkingPresenter(context, new EntryClient(), new PresenterHelper()).showCard(card, container);

        assertEquals("Level 2, row C", ((TextView) view.findViewById(R.id.title)).getText().toString());
        assertEquals(View.GONE, view.findViewById(R.id.subtitle).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.image).getVisibility());
        ImageRequest request = (ImageRequest) view.findViewById(R.id.image).getTag();
        assertEquals("Your car", request.label);
        // The parking image request carries the image label and is marked cacheable.
        assertEquals(true, request.cacheable);
    }
}
