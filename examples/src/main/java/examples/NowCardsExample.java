/*
 * Exercises the card builders and presenters under Robolectric, using entries assembled by hand.
 * The first half builds Module objects from a sports game, a versus-card link, a business, a
 * rating and a generic card, and prints the fields each builder filled from its input. The second
 * half renders cards into one shared FrameLayout through NowModulePresenter and ParkingPresenter.
 * It reads text and image requests back from the returned views by resource id, then prints how
 * many children the container ended up with. The printing reads results without null checks, so a
 * builder that leaves out an expected module makes the test fail.
 */
package examples;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.google.android.apps.gsa.extradex.nowcards.cardbuilders.BusinessCardBuilder;
import com.google.android.apps.gsa.extradex.nowcards.cardbuilders.NowCardBuilder;
import com.google.android.apps.gsa.extradex.nowcards.cardbuilders.NowModulePresenter;
import com.google.android.apps.gsa.extradex.nowcards.cardbuilders.ParkingPresenter;
import com.google.android.apps.gsa.extradex.nowcards.cardbuilders.SportsCard;
import com.google.android.apps.gsa.extradex.nowcards.cardbuilders.WebResultCard;
import com.google.android.apps.gsa.extradex.nowcards.cardhelpers.RatingCardBuilder;
import com.google.android.apps.gsa.extradex.nowcards.cardhelpers.SimpleCardBuilder;
import com.google.android.apps.gsa.shared.env.card.CardEnvironment;
import com.google.android.apps.gsa.shared.util.ViewFactory;
import com.google.android.apps.gsa.sidekick.shared.client.EntryClient;
import com.google.android.apps.gsa.sidekick.shared.helper.ImageHelper;
import com.google.android.apps.gsa.sidekick.shared.helper.PresenterHelper;
import com.google.android.apps.gsa.sidekick.shared.ui.qp.CardEventInterface;
import com.google.android.apps.sidekick.entries.Card;
import com.google.android.apps.sidekick.entries.Image;
import com.google.android.apps.sidekick.entries.ParkingImage;
import com.google.android.apps.sidekick.entries.ParkingInfo;
import com.google.android.apps.sidekick.modules.Module;
import com.google.android.googlequicksearchbox.R;
import com.google.android.sidekick.shared.remoteapi.CardRenderingContext;
import com.google.android.sidekick.shared.remoteapi.ImageRequestBuilder.ImageRequest;
import com.google.protos.entries.Business;
import com.google.protos.entries.BusinessEntry;
import com.google.protos.entries.ContactInfo;
import com.google.protos.entries.GenericCard;
import com.google.protos.entries.PhoneNumber;
import com.google.protos.entries.Place;
import com.google.protos.entries.PlaceInfo;
import com.google.protos.entries.Rating;
import com.google.protos.now.WebImage;
import com.google.protos.sidekick.Entry;
import com.google.protos.sidekick.EntryTreeNode;
import com.google.protos.sidekick.Link;
import com.google.protos.sidekick.PeriodScore;
import com.google.protos.sidekick.SportsGame;
import com.google.protos.sidekick.Team;
import com.google.protos.sidekick.VersusCardPayload;
import java.util.Arrays;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Plays the host of part 004 under Robolectric: builds cards from entries of its own and prints what
 * each builder made, then shows cards through the presenters and prints what they show.
 */
public class NowCardsExample {
  /**
   * Hands the nested Host class to RobolectricHost, which runs it under JUnit and exits with its
   * result.
   */
  public static void main(String[] args) {
    RobolectricHost.run(Host.class);
  }

  @RunWith(RobolectricTestRunner.class)
  public static class Host {
    /**
     * An instance field, so it is filled when the runner constructs Host inside the Robolectric
     * environment and is valid there.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void run() {
      CardRenderingContext rendering = new CardRenderingContext();
      Entry sports = new Entry();
      sports.sportsGame = new SportsGame();
      sports.sportsGame.statusCode = 1;
      // The scores are strings, and the team order in this array is the order the per-period
      // scores follow.
      sports.sportsGame.teams = new Team[] {team("Riverside Otters", "101"), team("Hillcrest Foxes", "99")};
      // Each inner array is one period with one score per team. The columns add up to the team
      // totals: 25+20+28+19+9 = 101 and 22+27+24+19+7 = 99.
      String[][] scores = {{"25", "22"}, {"20", "27"}, {"28", "24"}, {"19", "19"}, {"9", "7"}};
      sports.sportsGame.periods = new PeriodScore[scores.length];
      for (int i = 0; i < scores.length; i++) {
        sports.sportsGame.periods[i] = new PeriodScore();
        // The message takes the inner array by reference, not a copy.
        sports.sportsGame.periods[i].scores = scores[i];
      }
      // Only modules that carry a tableModule are printed, with their header cells' text joined by
      // single spaces.
      for (Module module : new SportsCard(sports, rendering, new CardEventInterface(), new ViewFactory()).buildCard(context).modules) {
        if (module.tableModule != null) {
          System.out.println("sports linescore: " + Arrays.stream(module.tableModule.table.headerCells)
              .map(cell -> cell.text).collect(Collectors.joining(" ")));
        }
      }
      // Only moreLink is set on the versus payload, which sits on the node's group entry; the next
      // print shows what buildLinkCard put into the text link module and its click action.
      EntryTreeNode node = new EntryTreeNode();
      node.groupEntry = new Entry();
      node.groupEntry.versusCardPayload = new VersusCardPayload();
      Link more = node.groupEntry.versusCardPayload.moreLink = new Link();
      more.title = "All matches";
      more.url = "https://scores.example/all";
      Module link = new WebResultCard(node, rendering, new CardEventInterface(), new ViewFactory(), null).buildLinkCard(context);
      System.out.println("versus more link: " + link.textLinkModule.title + " -> " + link.textLinkModule.clickAction.actionData.url);
      BusinessEntry business = new BusinessEntry();
      business.placeInfo = new PlaceInfo();
      business.placeInfo.place = new Place();
      business.placeInfo.place.name = "Corner Bakery";
      business.placeInfo.contactInfo = new ContactInfo();
      business.placeInfo.contactInfo.business = new Business();
      PhoneNumber phone = new PhoneNumber();
      phone.value = "+33 1 23 45 67 89";
      business.placeInfo.contactInfo.business.phoneNumbers = new PhoneNumber[] {phone};
      // The entries Entry is written out in full because Entry alone already names the imported
      // sidekick Entry; an empty one is passed alongside the BusinessEntry.
      Module place = new BusinessCardBuilder(business, new com.google.protos.entries.Entry(), rendering, new CardEnvironment())
          .buildBusinessCard(context, true);
      // secondaryAction and its actionData are read without checks, so this throws if the builder
      // made no secondary action from the phone number.
      System.out.println("business: " + place.placeModule.title + "; action: " + place.secondaryAction.actionData.label
          + " (" + place.secondaryAction.actionData.url + ")");
      Rating rating = new Rating();
      rating.ratingValue = "4.26";
      rating.ratingText = "Good";
      rating.reviewCount = 128;
      // Passes a rating value of 4.26 with 128 reviews and 5 as the third argument, and prints
      // only the resulting sourceText.
      System.out.println("rating: " + RatingCardBuilder.buildRatingCard(context, rating, 5).sourceText);
      GenericCard generic = new GenericCard();
      generic.title = "Spring fair";
      generic.text = "Saturday on the main square";
      // Only the first module of the returned card is printed, and it must carry a textModule or
      // the next line throws.
      Module text = SimpleCardBuilder.buildCardList(context, new ImageHelper(), new com.google.protos.entries.Entry(), generic, 7).modules[0];
      System.out.println("generic card: " + text.textModule.title + ": " + text.textModule.text);

      // One container serves every showCard call below, so the final child count shows how many
      // views the three calls left attached to it.
      FrameLayout container = new FrameLayout(context);
      NowModulePresenter presenter = new NowModulePresenter(context, new EntryClient(), new PresenterHelper());
      for (int type : new int[] {54, 68}) {
        // Each builder gets its card type and an image URL ending in the type, so type 54 loads
        // 54.png and the two printed lines can be told apart.
        NowCardBuilder builder = new NowCardBuilder(context, null, 1, null).setCardType(type)
            .setImage(new Image().setUrl("https://img.example/" + type + ".png"));
        // A header section at index 0 with two texts; the print reads only the header container's
        // first child and casts it to TextView.
        builder.addHeaderSection(0).addText("Card type " + type).addText("header");
        View view = presenter.showCard(builder.build(), container);
        ViewGroup header = view.findViewById(R.id.header_container);
        // The view's tag is printed as the layout, and the photo's tag is cast to ImageRequest, so
        // a different tag type there throws ClassCastException.
        System.out.println("layout " + view.getTag() + ": " + ((TextView) header.getChildAt(0)).getText()
            + "; photo loads " + ((ImageRequest) view.findViewById(R.id.photo).getTag()).source.getUrl());
      }
      Card parking = new Card();
      parking.parking = new ParkingInfo();
      parking.parking.title = "Your car";
      parking.parking.image = new ParkingImage();
      parking.parking.image.source = new WebImage().setUrl("https://maps.example/parking.png");
      // The same container is reused, so the parking view is added next to the two cards above.
      View view = new ParkingPresenter(context, new EntryClient(), new PresenterHelper()).showCard(parking, container);
      System.out.println("parking: " + ((TextView) view.findViewById(R.id.title)).getText() + "; image loads "
          + ((ImageRequest) view.findViewById(R.id.image).getTag()).source.getUrl());
      System.out.println("container holds " + container.getChildCount() + " views");
    }

    /**
     * Builds a team with its name and its total score as a string.
     */
    private static Team team(String name, String score) {
      Team team = new Team();
      team.name = name;
      team.score = score;
      return team;
    }
  }
}
