/*
 * Robolectric tests for the card helpers. RatingCardBuilder turns a Rating into a RatingModule,
 * SimpleCardBuilder lays out an image and a text module, CalendarUtil picks a day label, and
 * ImageUrlBuilder adds size and scale query parameters. Each test builds its input protos by hand
 * and checks fields of the result.
 */
package com.google.android.apps.gsa.extradex.nowcards.cardhelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.net.Uri;

import com.google.android.apps.gsa.sidekick.shared.helper.ImageHelper;
import com.google.android.apps.sidekick.modules.ModuleList;
import com.google.android.apps.sidekick.modules.RatingModule;
import com.google.android.googlequicksearchbox.R;
import com.google.protos.entries.ClickAction;
import com.google.protos.entries.Entry;
import com.google.protos.entries.GenericCard;
import com.google.protos.entries.Photo;
import com.google.protos.entries.Rating;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class CardHelpersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void ratingCardBuilderBuildsStarsTextIconAndAction() {
        Rating rating = new Rating();
        rating.source = 2;
        rating.ratingValue = "4.26";
        rating.reviewCount = 3;
        rating.freshness = 1;
        rating.url = "https://x/reviews";

        RatingModule module = RatingCardBuilder.buildRatingCard(context, rating, 5);

        // 4.26 rounds to the nearest half star, 4.5, while the text keeps one decimal, 4.3.
        assertEquals(4.5f, module.starRating, 0f);
        assertEquals("4.3", module.ratingText);
        // With source 2 and freshness 1, the source icon is ic_movies_fresh.
        assertEquals(R.drawable.ic_movies_fresh, module.sourceIcon);
        assertEquals("https://x/reviews", module.clickAction.actionData.url);
        // The default rating card carries no click action even though the rating has a URL.
        assertNull(RatingCardBuilder.buildDefaultRatingCard(context, rating).clickAction);
    }

    /**
     * reviewCount is an Integer so a case can leave it null; the last argument to buildRatingCard
     * is 0 here.
     */
    private String sourceText(int source, String ratingText, Integer reviewCount) {
        Rating rating = new Rating();
        rating.source = source;
        rating.ratingText = ratingText;
        rating.reviewCount = reviewCount;
        return RatingCardBuilder.buildRatingCard(context, rating, 0).sourceText;
    }

    @Test
    public void theRatingsSourceTextDependsOnItsSource() {
        // Source 1 shows only the rating text, source 3 appends IMDb, and source 0 appends a
        // review count, in the singular for one.
        assertEquals("Good", sourceText(1, "Good", 10));
        assertEquals("Good · IMDb", sourceText(3, "Good", 10));
        assertEquals("Good · 1 review", sourceText(0, "Good", 1));
        assertEquals("12 reviews", sourceText(2, null, 12));
        // With neither text nor count, sourceText is null.
        assertNull(sourceText(0, null, null));
    }

    @Test
    public void simpleCardBuilderPutsTheImageBeforeTheText() {
        GenericCard card = new GenericCard();
        card.title = "Fair";
        card.useTitleAsActionLabel = true;
        card.photos = new Photo[] {new Photo()};
        Entry entry = new Entry();
        entry.actions = new ClickAction[] {new ClickAction()};
        entry.actions[0].type = 7;

        // The action label comes from the title because useTitleAsActionLabel is set. The click
        // action is present for action type 7 and absent once the type is 3, as checked below.
        ModuleList list = SimpleCardBuilder.buildCardList(context, new ImageHelper(), entry, card, 7);

        assertEquals(2, list.modules.length);
        // The image module comes first, at the qp_image_module_height dimension, and the text
        // module after it is flagged followsImage.
        assertEquals(context.getResources().getDimensionPixelSize(R.dimen.qp_image_module_height), list.modules[0].imageModule.image.height);
        assertEquals(true, list.modules[1].followsImage);
        assertEquals("Fair", list.modules[1].clickAction.actionData.label);
        // assertEquals on arrays compares references, so the action data holds the card's own
        // photos array.
        assertEquals(card.photos, list.modules[1].clickAction.actionData.photos);
        entry.actions[0].type = 3;
        assertNull(SimpleCardBuilder.buildCardList(context, new ImageHelper(), entry, card, 7).modules[1].clickAction);
    }

    @Test
    public void calendarUtilLabelsTodayAndTomorrow() {
        Calendar day = Calendar.getInstance();
        assertEquals(R.string.today, CalendarUtil.getDayLabel(day));
        day.add(Calendar.DAY_OF_YEAR, 1);
        assertEquals(R.string.tomorrow, CalendarUtil.getDayLabel(day));
        day.add(Calendar.DAY_OF_YEAR, 1);
        // Two days ahead gets no label, shown as 0.
        assertEquals(0, CalendarUtil.getDayLabel(day));
        day.add(Calendar.YEAR, 1);
        day.add(Calendar.DAY_OF_YEAR, -2);
        // The same day one year ahead also gets 0, so the year counts, not only the day of the
        // year.
        assertEquals(0, CalendarUtil.getDayLabel(day));
    }

    @Test
    public void imageUrlBuilderScalesByDensityWithinTheSize() {
        Uri uri = Uri.parse("https://img/a");
        // At density 2.0, a 400 by 300 request keeps w and h as given and gets scale 4. At 800 by
        // 600 the scale drops to 2, and at 2000 by 600 to 1.
        assertEquals("https://img/a?w=400&h=300&scale=4", ImageUrlBuilder.buildScaledUri(uri, 2.0, 400, 300).toString());
        assertEquals("2", ImageUrlBuilder.buildScaledUri(uri, 2.0, 800, 600).getQueryParameter("scale"));
        assertEquals("1", ImageUrlBuilder.buildScaledUri(uri, 2.0, 2000, 600).getQueryParameter("scale"));
        // At density 1.0, even a 100 by 100 image gets scale 1.
        assertEquals("1", ImageUrlBuilder.buildScaledUri(uri, 1.0, 100, 100).getQueryParameter("scale"));
    }
}
