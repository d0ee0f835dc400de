/*
 * Robolectric tests for SportsCard: the module order of a whole card, the linescore table from
 * buildLinescore, its period labels per sport, and the stat columns per sport. game() builds a
 * two-team SportsGame, Home 7 and Away 5, in which every period scores 1 to 0. The helpers read
 * header cell texts from the tables that get built.
 */
package com.google.android.apps.gsa.extradex.nowcards.cardbuilders;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.google.android.apps.sidekick.modules.ModularCard;
import com.google.android.apps.sidekick.modules.Module;
import com.google.android.apps.sidekick.modules.TableModule;
import com.google.android.googlequicksearchbox.R;
import com.google.android.sidekick.shared.remoteapi.CardRenderingContext;
import com.google.protos.sidekick.BaseballTotals;
import com.google.protos.sidekick.Entry;
import com.google.protos.sidekick.PeriodScore;
import com.google.protos.sidekick.SportsGame;
import com.google.protos.sidekick.TableCell;
import com.google.protos.sidekick.Team;
import com.google.protos.sidekick.TeamStats;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SportsCardTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * sport and statusCode go straight into the proto. periods sets how many PeriodScore entries
     * exist; they carry a periodNumber only where a test sets one.
     */
    private static SportsGame game(int sport, int statusCode, int periods) {
        SportsGame game = new SportsGame();
        game.sport = sport;
        game.statusCode = statusCode;
        game.teams = new Team[] {new Team(), new Team()};
        game.teams[0].name = "Home";
        game.teams[0].score = "7";
        game.teams[1].name = "Away";
        game.teams[1].score = "5";
        game.periods = new PeriodScore[periods];
        for (int i = 0; i < periods; i++) {
            game.periods[i] = new PeriodScore();
            game.periods[i].scores = new String[] {"1", "0"};
        }
        return game;
    }

    private ModularCard build(SportsGame game) {
        Entry entry = new Entry();
        entry.sportsGame = game;
        // A fresh CardRenderingContext is used, and the two trailing arguments are null.
        return new SportsCard(entry, new CardRenderingContext(), null, null).buildCard(context);
    }

    private static List<String> headers(TableModule table) {
        List<String> texts = new ArrayList<>();
        for (TableCell cell : table.table.headerCells) {
            texts.add(cell.text);
        }
        return texts;
    }

    @Test
    public void buildsTheHeaderScheduleLinescoreAndLinks() {
        SportsGame game = game(0, 1, 4);
        game.previewUrl = "https://x/preview";
        game.recapUrl = "https://x/recap";

        ModularCard card = build(game);

        // With preview and recap URLs, the card has five modules in this order: header, versus,
        // linescore, preview link, recap link.
        assertEquals(5, card.modules.length);
        assertEquals("Home vs Away", card.modules[0].headerModule.title);
        assertEquals("7", card.modules[1].versusModule.firstSide.score);
        // Four periods give columns 1 to 4 between Team and the total column T.
        assertEquals(asList("Team", "1", "2", "3", "4", "T"), headers(card.modules[2].tableModule));
        assertEquals("Preview", card.modules[3].textLinkModule.text);
        assertEquals("https://x/recap", card.modules[4].clickAction.actionData.url);
    }

    @Test
    public void theLinescoreShowsTheLastNinePeriodsAndTheirTotals() {
        SportsGame baseball = game(2, 1, 12);
        for (Team team : baseball.teams) {
            team.baseballTotals = new BaseballTotals();
            team.baseballTotals.runs = 3;
        }
        TableModule wide = SportsCard.buildLinescore(context, baseball, new StringBuilder());
        // Of twelve periods only the last nine, 4 to 12, are shown. They are followed, with
        // baseball totals on both teams, by R, H and E.
        assertEquals(asList("Team", "4", "5", "6", "7", "8", "9", "10", "11", "12", "R", "H", "E"), headers(wide));
        // Cell 0 is the team and cells 1 to 9 are the periods, so cell 10 of row 1 is the R
        // column, showing the runs of 3.
        assertEquals("3", wide.table.rows[1].cells[10].text);
        // The wide table uses the small column width.
        assertEquals(context.getResources().getDimensionPixelSize(R.dimen.qp_sport_column_small_width), wide.columnWidth);

        SportsGame shortGame = game(2, 1, 2);
        // The second period has only one score, so the second team's cell for that period shows
        // "-".
        shortGame.periods[1].scores = new String[] {"2"};
        TableModule narrow = SportsCard.buildLinescore(context, shortGame, new StringBuilder());
        // Without baseball totals and with two periods, the table ends in T and uses the regular
        // column width.
        assertEquals(asList("Team", "1", "2", "T"), headers(narrow));
        assertEquals("-", narrow.table.rows[1].cells[2].text);
        assertEquals(context.getResources().getDimensionPixelSize(R.dimen.qp_sport_column_width), narrow.columnWidth);
    }

    /**
     * Builds a game with one period per given number and returns the header labels without the
     * leading Team and the trailing total.
     */
    private List<String> periodLabels(int sport, boolean alternateFormat, int... periodNumbers) {
        SportsGame game = game(sport, 1, periodNumbers.length);
        game.alternateFormat = alternateFormat;
        for (int i = 0; i < periodNumbers.length; i++) {
            game.periods[i].periodNumber = periodNumbers[i];
        }
        List<String> labels = headers(SportsCard.buildLinescore(context, game, new StringBuilder()));
        return labels.subList(1, labels.size() - 1);
    }

    @Test
    public void periodsPastRegulationAreLabelledAsOvertimeBySport() {
        // Sport 0 labels periods past 4 as OT, then 2OT. In the alternate format the count starts
        // after period 2, so period 5 becomes 3OT.
        assertEquals(asList("4", "OT", "2OT"), periodLabels(0, false, 4, 5, 6));
        assertEquals(asList("2", "OT", "3OT"), periodLabels(0, true, 2, 3, 5));
        // Sport 1 labels period 5 OT, while sport 2 shows period 10 as a plain number.
        assertEquals(asList("4", "OT"), periodLabels(1, false, 4, 5));
        assertEquals(asList("9", "10"), periodLabels(2, false, 9, 10));
        // Sport 3 labels period 4 OT and sport 5 labels period 3 OT; sport 6 names its first two
        // periods as innings before OT.
        assertEquals(asList("3", "OT"), periodLabels(3, false, 3, 4));
        assertEquals(asList("2", "OT"), periodLabels(5, false, 2, 3));
        assertEquals(asList("1st inn", "2nd inn", "OT"), periodLabels(6, false, 1, 2, 3));
    }

    /**
     * Builds a game of the given sport with status code 2, no periods, and wins of 10 on both
     * teams. It returns the headers of the first table in the card, after checking that the W
     * column of the first row holds 10.
     */
    private String statHeaders(int sport, boolean alternateFormat) {
        SportsGame game = game(sport, 2, 0);
        game.alternateFormat = alternateFormat;
        for (Team team : game.teams) {
            team.teamStats = new TeamStats();
            team.teamStats.wins = "10";
        }
        for (Module module : build(game).modules) {
            if (module.tableModule != null) {
                List<String> headers = headers(module.tableModule);
                assertEquals("10", module.tableModule.table.rows[0].cells[headers.indexOf("W")].text);
                return String.join(" ", headers);
            }
        }
        return null;
    }

    @Test
    public void eachSportHasItsStatColumns() {
        assertEquals("Team W L PCT GB", statHeaders(0, false));
        assertEquals("Team W L PCT GB CONF", statHeaders(0, true));
        assertEquals("Team W L T PCT", statHeaders(1, false));
        assertEquals("Team W L PCT CONF", statHeaders(1, true));
        assertEquals("Team W L PCT STRK", statHeaders(2, false));
        assertEquals("Team W L OTL PTS DIFF", statHeaders(3, false));
        assertEquals("Team GP W T L PTS", statHeaders(4, false));
        assertEquals("Team GP W L T PF PA", statHeaders(5, false));
        // Without team stats, or with only one team, the card stops at two modules and has no
        // table.
        assertEquals("a game without stats has no table", 2, build(game(0, 2, 0)).modules.length);
        SportsGame oneTeam = game(0, 2, 0);
        oneTeam.teams = new Team[] {oneTeam.teams[0]};
        assertEquals("a game with one team has no table", 2, build(oneTeam).modules.length);
    }
}
