package examples;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.android.apps.gsa.extradex.nowcards.cardbuilders.CardBuilder2;
import com.google.android.apps.gsa.extradex.nowcards.cardbuilders.NowCardBuilder;
import com.google.android.apps.gsa.extradex.nowcards.cardbuilders.NowModulePresenter;
import com.google.android.apps.gsa.extradex.nowcards.cardbuilders.ParkingPresenter;
import com.google.android.apps.gsa.extradex.nowcards.cardbuilders.SportsCard;
import com.google.android.apps.gsa.extradex.nowcards.cardbuilders.WebResultCard;
import com.google.android.apps.gsa.extradex.nowcards.cardhelpers.RatingCardBuilder;
import com.google.android.apps.gsa.extradex.nowcards.cardhelpers.SimpleCardBuilder;
import com.google.android.apps.gsa.shared.env.card.CardEnvironment;
import com.google.android.apps.gsa.shared.util.Clock;
import com.google.android.apps.gsa.shared.util.ViewFactory;
import com.google.android.apps.gsa.sidekick.shared.client.EntryClient;
import com.google.android.apps.gsa.sidekick.shared.helper.ImageHelper;
import com.google.android.apps.gsa.sidekick.shared.helper.PresenterHelper;
import com.google.android.apps.gsa.sidekick.shared.ui.qp.CardEventInterface;
import com.google.android.apps.gsa.sidekick.shared.ui.qp.MetadataLineView;
import com.google.android.apps.gsa.sidekick.shared.ui.qp.PlaceModuleRenderer;
import com.google.android.apps.sidekick.entries.Card;
import com.google.android.apps.sidekick.entries.Icon;
import com.google.android.apps.sidekick.entries.Image;
import com.google.android.apps.sidekick.entries.ParkingImage;
import com.google.android.apps.sidekick.entries.ParkingInfo;
import com.google.android.apps.sidekick.entries.ToggleItem;
import com.google.android.apps.sidekick.modules.Module;
import com.google.android.googlequicksearchbox.R;
import com.google.android.sidekick.shared.remoteapi.CardRenderingContext;
import com.google.android.sidekick.shared.remoteapi.ImageRequestBuilder.ImageRequest;
import com.google.protos.entries.Attribution;
import com.google.protos.entries.Business;
import com.google.protos.entries.BusinessEntry;
import com.google.protos.entries.ClickAction;
import com.google.protos.entries.ContactInfo;
import com.google.protos.entries.GenericCard;
import com.google.protos.entries.Location;
import com.google.protos.entries.PhoneNumber;
import com.google.protos.entries.Photo;
import com.google.protos.entries.Place;
import com.google.protos.entries.PlaceInfo;
import com.google.protos.entries.Rating;
import com.google.protos.now.WebImage;
import com.google.protos.sidekick.Competitor;
import com.google.protos.sidekick.CompetitorScore;
import com.google.protos.sidekick.Entry;
import com.google.protos.sidekick.EntryTreeNode;
import com.google.protos.sidekick.Link;
import com.google.protos.sidekick.PeriodScore;
import com.google.protos.sidekick.SportsGame;
import com.google.protos.sidekick.Team;
import com.google.protos.sidekick.TeamStats;
import com.google.protos.sidekick.VersusCardPayload;
import com.google.protos.sidekick.VersusMatch;
import com.google.protos.sidekick.VersusSides;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Plays the host of part 004 under Robolectric: builds cards from entries of its own and prints
 * their modules, then shows cards through the presenters in a container and prints what each view
 * shows.
 */
public class NowCardsExample {
  public static void main(String[] args) {
    RobolectricHost.run(Host.class);
  }

  @RunWith(RobolectricTestRunner.class)
  public static class Host {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources res = context.getResources();

    @Test
    public void run() {
      CardRenderingContext rendering = new CardRenderingContext();
      rendering.textColorSupported = true;
      System.out.println("== Sports card: a game in overtime, with its periods");
      Entry live = new Entry();
      live.sportsGame = game(0, 1, "OT 1:12", team("Riverside", "Otters", "101", true), team("Hillcrest", "Foxes", "99", false));
      for (String[] scores : new String[][] {{"25", "22"}, {"20", "27"}, {"28", "24"}, {"19", "19"}, {"9", "7"}}) {
        PeriodScore period = new PeriodScore();
        period.scores = scores;
        live.sportsGame.periods = append(live.sportsGame.periods, period);
      }
      live.sportsGame.recapUrl = "https://scores.example/recap/1";
      printModules(new SportsCard(live, rendering, new CardEventInterface(), new ViewFactory()).buildCard(context).modules);

      System.out.println("== Sports card: a finished game, with team stats");
      Entry finished = new Entry();
      finished.sportsGame = game(4, 2, "Full time", team("Lakeside", "Rovers", "2", false), team("Northgate", "United", "1", false));
      String[][] stats = {{"20", "12", "5", "3", "41"}, {"20", "9", "6", "5", "33"}};
      for (int i = 0; i < 2; i++) {
        TeamStats teamStats = new TeamStats();
        teamStats.gamesPlayed = stats[i][0];
        teamStats.wins = stats[i][1];
        teamStats.ties = stats[i][2];
        teamStats.losses = stats[i][3];
        teamStats.points = stats[i][4];
        finished.sportsGame.teams[i].teamStats = teamStats;
      }
      finished.sportsGame.boxScoreUrl = "https://scores.example/box/2";
      rendering.loticEnabled = true;
      printModules(new SportsCard(finished, rendering, new CardEventInterface(), new ViewFactory()).buildCard(context).modules);

      System.out.println("== Versus group card with a more link");
      EntryTreeNode node = new EntryTreeNode();
      node.groupEntry = new Entry();
      node.groupEntry.versusCardPayload = new VersusCardPayload();
      node.groupEntry.versusCardPayload.moreLink = new Link();
      node.groupEntry.versusCardPayload.moreLink.title = "All matches";
      node.groupEntry.versusCardPayload.moreLink.url = "https://scores.example/all";
      WebResultCard versus = new WebResultCard(node, rendering, new CardEventInterface(), new ViewFactory(), null);
      printModules(versus.buildCards(context, Arrays.asList(match("Final", "Ada", "6", "Grace", "4", false),
          match("Starts 18:00", "Alan", "0", "Edsger", "0", true))), versus.buildLinkCard(context));

      System.out.println("== Business entry's cards");
      BusinessEntry business = business();
      com.google.protos.entries.Entry businessEntry = new com.google.protos.entries.Entry();
      businessEntry.frequentPlace = business.placeInfo.place;
      rendering.userLocation = new android.location.Location("host");
      rendering.userLocation.setLatitude(48.8567);
      rendering.userLocation.setLongitude(2.3510);
      CardBuilder2 builder2 = new CardBuilder2(business, businessEntry, rendering, new CardEnvironment());
      printModules(builder2.buildCard(context, new Clock(), new PlaceModuleRenderer()), builder2.buildAddressCard(context),
          builder2.buildTextCard(context, 0xFF202124), builder2.buildBusinessCard(context, true));

      System.out.println("== Rating card");
      Rating rating = new Rating();
      rating.ratingValue = "4.26";
      rating.ratingText = "Good";
      rating.reviewCount = 128;
      rating.url = "https://reviews.example/corner-bakery";
      System.out.println("  " + dump(RatingCardBuilder.buildRatingCard(context, rating, 5)));

      System.out.println("== Generic card");
      GenericCard generic = new GenericCard();
      generic.title = "Spring fair";
      generic.text = "Saturday on the main square";
      generic.photos = new Photo[] {photo("https://img.example/fair.jpg")};
      com.google.protos.entries.Entry genericEntry = new com.google.protos.entries.Entry();
      ClickAction open = new ClickAction();
      open.type = 7;
      open.label = "Open";
      open.url = "https://fair.example";
      genericEntry.actions = new ClickAction[] {open};
      printModules(SimpleCardBuilder.buildCardList(context, new ImageHelper(), genericEntry, generic, 7).modules);

      System.out.println("== Cards shown by NowModulePresenter, one per layout type");
      FrameLayout container = new FrameLayout(context);
      int[] types = {54, 55, 56, 63, 64, 68, 70};
      for (int i = 0; i < types.length; i++) {
        NowCardBuilder builder = new NowCardBuilder(context, null, 1, null).setCardType(types[i]);
        builder.addHeaderSection(0).addText("Card type " + types[i]).addText("header");
        builder.addDetailSection(0).addText("details").addText(i + 1 + " of " + types.length);
        if (i == 0) {
          builder.setIcon(new Icon().setResourceId(R.drawable.ic_arrow_forward));
        }
        if (i != 3 && i != 5) {
          builder.setImage(new Image().setUrl("https://img.example/" + types[i] + ".png"));
        }
        Card card = builder.build();
        if (i == 0) {
          card.toggleAction = new ToggleItem().setText("Mark done").setChecked(false);
        } else if (i == 2) {
          card.content.imageType = 2;
        } else if (i == 3) {
          card.content.asset = R.drawable.ic_soccer;
        }
        printView(new NowModulePresenter(context, new EntryClient(), new PresenterHelper()).showCard(card, container), "  ");
      }

      System.out.println("== Parking card shown by ParkingPresenter");
      Card parkingCard = new Card();
      parkingCard.parking = new ParkingInfo();
      parkingCard.parking.title = "Your car";
      parkingCard.parking.subtitle = "Level 2, row C";
      parkingCard.parking.metadata = "Parked at 9:40";
      parkingCard.parking.image = new ParkingImage();
      parkingCard.parking.image.source = new WebImage().setUrl("https://maps.example/parking.png");
      parkingCard.parking.image.label = "Parking";
      printView(new ParkingPresenter(context, new EntryClient(), new PresenterHelper()).showCard(parkingCard, container), "  ");
      System.out.println("container holds " + container.getChildCount() + " views");
    }

    private static SportsGame game(int sport, int statusCode, String status, Team first, Team second) {
      SportsGame game = new SportsGame();
      game.sport = sport;
      game.statusCode = statusCode;
      game.statusText = status;
      game.startTime = 1_700_000_000_000L;
      game.location = "City Arena";
      game.teams = new Team[] {first, second};
      return game;
    }

    private static Team team(String city, String nickname, String score, boolean followed) {
      Team team = new Team();
      team.city = city;
      team.nickname = nickname;
      team.name = city + " " + nickname;
      team.score = score;
      team.followed = followed;
      team.backgroundColor = followed ? 0xFF1A73E8 : null;
      return team;
    }

    private static Entry match(String status, String first, String firstScore, String second, String secondScore, boolean notStarted) {
      Entry entry = new Entry();
      entry.versusMatch = new VersusMatch();
      entry.versusMatch.status = status;
      entry.versusMatch.notStarted = notStarted;
      VersusSides sides = entry.versusMatch.sides = new VersusSides();
      sides.subtitle = "Chess open, round 3";
      sides.firstCompetitor = new Competitor();
      sides.firstCompetitor.name = first;
      sides.secondCompetitor = new Competitor();
      sides.secondCompetitor.name = second;
      sides.firstScore = new CompetitorScore();
      sides.firstScore.score = firstScore;
      sides.secondScore = new CompetitorScore();
      sides.secondScore.score = secondScore;
      return entry;
    }

    private static BusinessEntry business() {
      BusinessEntry business = new BusinessEntry();
      business.placeInfo = new PlaceInfo();
      business.placeInfo.place = new Place();
      business.placeInfo.place.name = "Corner Bakery";
      business.placeInfo.place.address = "12 Rue des Fleurs";
      business.placeInfo.photo = photo("https://img.example/bakery.jpg");
      Attribution attribution = new Attribution();
      attribution.text = "Photo by Sam";
      attribution.url = "https://photos.example/sam";
      business.placeInfo.attributions = new Attribution[] {attribution};
      business.placeInfo.contactInfo = new ContactInfo();
      business.placeInfo.contactInfo.business = new Business();
      PhoneNumber phone = new PhoneNumber();
      phone.value = "+33 1 23 45 67 89";
      business.placeInfo.contactInfo.business.phoneNumbers = new PhoneNumber[] {phone};
      Location location = new Location();
      location.locationType = 1;
      location.latitude = 48.8566;
      location.longitude = 2.3522;
      business.locations = new Location[] {location};
      return business;
    }

    private static Photo photo(String url) {
      Photo photo = new Photo();
      photo.url = url;
      return photo;
    }

    private static <T> T[] append(T[] array, T item) {
      T[] longer = Arrays.copyOf(array, array.length + 1);
      longer[array.length] = item;
      return longer;
    }

    private void printModules(Module... modules) {
      for (Module module : modules) {
        System.out.println("  " + dump(module));
      }
    }

    /** A data object's set fields, resource ids by name and colours in hex; entries, zeros and falses are left out. */
    private String dump(Object value) {
      if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) {
        return value instanceof String ? '"' + (String) value + '"' : String.valueOf(value);
      }
      StringBuilder out = new StringBuilder();
      if (value.getClass().isArray()) {
        for (int i = 0; i < Array.getLength(value); i++) {
          out.append(i == 0 ? "" : ", ").append(dump(Array.get(value, i)));
        }
        return "[" + out + "]";
      }
      for (Field field : value.getClass().getFields()) {
        Object fieldValue = get(field, value);
        String name = field.getName();
        if (fieldValue == null || Boolean.FALSE.equals(fieldValue) || name.endsWith("ntry")
            || fieldValue.equals(0) && !name.equals("type")
            || fieldValue.getClass().isArray() && Array.getLength(fieldValue) == 0) {
          continue;
        }
        String text = name.endsWith("olor") || name.endsWith("Tint") ? Integer.toHexString((Integer) fieldValue)
            : name.equals("sportLabel") ? '"' + res.getString((Integer) fieldValue) + '"'
            : name.endsWith("con") ? "@drawable/" + res.getResourceEntryName((Integer) fieldValue)
            : dump(fieldValue);
        out.append(out.length() == 0 ? "" : ", ").append(name).append('=').append(text);
      }
      return value.getClass().getSimpleName() + "{" + out + "}";
    }

    private static Object get(Field field, Object owner) {
      try {
        return field.get(owner);
      } catch (IllegalAccessException e) {
        throw new IllegalStateException(e);
      }
    }

    /** Each view with an id or text: its visibility when not visible, its text, or the image it was to load. */
    private void printView(View view, String indent) {
      String name = view.getTag() instanceof String ? "layout " + view.getTag()
          : view.getId() > 0 ? res.getResourceEntryName(view.getId()) : null;
      String shows = "";
      if (view instanceof MetadataLineView) {
        StringBuilder lines = new StringBuilder();
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
          lines.append(i == 0 ? "" : " | ").append(((TextView) ((ViewGroup) view).getChildAt(i)).getText());
        }
        shows = lines.length() == 0 ? "" : '"' + lines.toString() + '"';
      } else if (view instanceof TextView) {
        shows = '"' + ((TextView) view).getText().toString() + '"';
        name = name == null ? "TextView" : name;
      } else if (view.getTag() instanceof ImageRequest) {
        shows = "loads " + ((ImageRequest) view.getTag()).source.getUrl();
      } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
        shows = "shows a drawable";
      }
      if (name != null) {
        String visibility = view.getVisibility() == View.VISIBLE ? "" : view.getVisibility() == View.GONE ? " (gone)" : " (invisible)";
        System.out.println(indent + name + visibility + (shows.isEmpty() ? "" : ": " + shows));
        indent += "  ";
      }
      if (view instanceof ViewGroup && !(view instanceof MetadataLineView)) {
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
          printView(((ViewGroup) view).getChildAt(i), indent);
        }
      }
    }
  }
}
