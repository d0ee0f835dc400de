/*
 * Turns the entry's SportsGame into a compact ModularCard made of a header, then a body, then one
 * text-link module per URL the game carries. For sport code 6 the body is a CricketModule; for
 * every other sport it is a versus schedule module, followed by a score table when one can be
 * built. buildCard calls findBackgroundColor once and passes the result down, where null both
 * switches the header to default styling and lets the body highlight a followed side. The table is
 * either a per-period linescore (status code 1) or a team-stats grid, built by createTable and
 * filled column by column through fillColumn, while a content-description string is built
 * alongside it.
 */
package com.google.android.apps.gsa.extradex.nowcards.cardbuilders;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.apps.gsa.shared.util.BidiUtil;
import com.google.android.apps.gsa.shared.util.ViewFactory;
import com.google.android.apps.gsa.sidekick.shared.ui.qp.CardEventInterface;
import com.google.android.apps.gsa.sidekick.shared.ui.qp.ClickActionBuilder;
import com.google.android.apps.gsa.sidekick.shared.util.SportLabels;
import com.google.android.apps.gsa.sidekick.shared.util.SportsFormatter;
import com.google.android.apps.gsa.sidekick.shared.util.TextJoiner;
import com.google.android.apps.sidekick.modules.CricketModule;
import com.google.android.apps.sidekick.modules.CricketTeam;
import com.google.android.apps.sidekick.modules.ModularCard;
import com.google.android.apps.sidekick.modules.Module;
import com.google.android.apps.sidekick.modules.TableModule;
import com.google.android.apps.sidekick.modules.TextLinkModule;
import com.google.android.apps.sidekick.modules.VersusModule;
import com.google.android.apps.sidekick.modules.VersusSide;
import com.google.android.googlequicksearchbox.R;
import com.google.android.sidekick.shared.remoteapi.CardRenderingContext;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.protos.sidekick.BaseballTotals;
import com.google.protos.sidekick.Entry;
import com.google.protos.sidekick.GameDetails;
import com.google.protos.sidekick.PeriodScore;
import com.google.protos.sidekick.SportsGame;
import com.google.protos.sidekick.Table;
import com.google.protos.sidekick.TableCell;
import com.google.protos.sidekick.TableRow;
import com.google.protos.sidekick.Team;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SportsCard extends NowCard {
    /**
     * Maps sport codes 0 to 6 to header icons and is read only when Lotic is enabled; a code
     * outside the map gets no icon because get returns null, and buildOrThrow rejects duplicate
     * keys when the class loads.
     */
    private static final Map<Integer, Integer> sportIcons = ImmutableMap.<Integer, Integer>builder().put(0, R.drawable.ic_basketball).put(1, R.drawable.ic_football).put(2, R.drawable.ic_baseball).put(3, R.drawable.ic_hockey).put(4, R.drawable.ic_soccer).put(5, R.drawable.ic_rugby).put(6, R.drawable.ic_cricket).buildOrThrow();

    public SportsCard(Entry entry, CardRenderingContext context, CardEventInterface cardEventInterface, ViewFactory viewFactory) {
        super(entry, context, cardEventInterface, viewFactory);
    }

    @Override
    public ModularCard buildCard(Context context) {
        SportsGame cardData = getEntry().sportsGame;
        ModularCard card = new ModularCard();
        card.setCompact(true);
        List<Module> modules = new ArrayList();
        // Null when no followed team has a background color; the body builders receive teamColor
        // == null as their showBackground flag.
        Integer teamColor = findBackgroundColor(cardData);
        modules.add(buildHeader(context, cardData, teamColor));
        // Only sport code 6 takes the CricketModule path, which skips the score table entirely.
        if (cardData.getSport() == 6) {
            modules.add(buildDetailCard(context, cardData, teamColor == null));
        } else {
            modules.add(buildScheduleCard(context, cardData, teamColor == null));
            Module tableCard = buildTableCard(context, cardData);
            if (tableCard != null) {
                // The tint keeps the low 24 RGB bits and forces alpha to 0x0C, for example
                // 0xFF3366CC becomes 0x0C3366CC, so the table gets a faint wash of the team color,
                // or of the neutral status color when no team color exists.
                Integer tintColor;
                if (teamColor == null) {
                    tintColor = Integer.valueOf(context.getResources().getColor(R.color.qp_status_none));
                } else {
                    tintColor = teamColor;
                }
                // Keep the color's RGB and give it a faint alpha.
                tableCard.setBackgroundColor((tintColor.intValue() & 0x00FFFFFF) | 0x0C000000);
                modules.add(tableCard);
            }
        }
        // Link modules always come after the header and body, so they sit at the bottom of the
        // card.
        modules.addAll(buildLinks(context, cardData));
        card.modules = modules.toArray(new Module[modules.size()]);
        return card;
    }

    /**
     * Scans teams in array order and returns the first team that is both followed and carries a
     * color; later followed teams are ignored, and an empty teams array yields null.
     */
    private Integer findBackgroundColor(SportsGame game) {
        for (Team team : game.teams) {
            if (team.isFollowed() && team.hasBackgroundColor()) {
                return Integer.valueOf(team.getBackgroundColor());
            }
        }
        return null;
    }

    protected Module buildHeader(Context context, SportsGame sportsGameData, Integer teamColor) {
        // iconColor stays 0 unless Lotic is enabled, so with Lotic off the header arrow below is
        // tinted with 0.
        int iconColor = 0;
        CardHeaderBuilder cardHeaderInfo = new CardHeaderBuilder(getTitle(context));
        if (config.isLoticEnabled()) {
            iconColor = context.getResources().getColor(R.color.lotic_icon_background_default);
        }
        // A header click action is added only when the game carries one; otherwise the header has
        // no arrow.
        if (sportsGameData.clickAction != null) {
            cardHeaderInfo.setClickAction(new ClickActionBuilder(3).withTintedIcon(R.drawable.ic_arrow_forward, iconColor).buildForAction(sportsGameData.clickAction), getEntry());
        }
        if (config.isLoticEnabled()) {
            Integer iconRes = sportIcons.get(sportsGameData.getSport());
            if (iconRes != null) {
                cardHeaderInfo.setIcon(iconRes.intValue(), Integer.valueOf(iconColor));
            }
        } else if (!config.isLoticEnabled()) {
            // Without Lotic the header gets no sport icon; its color comes from the followed
            // team's color, or from the default when there is none.
            if (teamColor == null) {
                cardHeaderInfo.setUseDefaultColor(true);
            } else {
                cardHeaderInfo.setIconBackgroundColor(teamColor);
            }
        }
        return cardHeaderInfo.build();
    }

    /**
     * Returns null for an empty teams array, and getSecondTeam returns null for fewer than two
     * teams; getTitle and buildScheduleCard check for that null, but buildDetailCard does not.
     */
    private Team getFirstTeam() {
        return getEntry().sportsGame.teams.length > 0 ? getEntry().sportsGame.teams[0] : null;
    }

    private Team getSecondTeam() {
        return getEntry().sportsGame.teams.length > 1 ? getEntry().sportsGame.teams[1] : null;
    }

    /**
     * Falls back from the two-team "vs" string to the single name that exists, and returns an
     * empty title when there are no teams; each name is passed through BidiUtil.unicodeWrap before
     * being inserted into the format string.
     */
    private String getTitle(Context context) {
        Team firstTeam = getFirstTeam();
        Team secondTeam = getSecondTeam();
        if (firstTeam == null && secondTeam == null) {
            return "";
        }
        if (firstTeam == null) {
            return secondTeam.getName();
        }
        if (secondTeam == null) {
            return firstTeam.getName();
        }
        return context.getString(R.string.sports_team_vs_team, new Object[]{BidiUtil.unicodeWrap(firstTeam.getName()), BidiUtil.unicodeWrap(secondTeam.getName())});
    }

    /**
     * Precondition: the game has details and at least two teams, because extraInfo and both team
     * lookups are dereferenced without null checks.
     */
    Module buildDetailCard(Context context, SportsGame cardData, boolean showBackground) {
        GameDetails extraInfo = cardData.details;
        CricketModule cricketCard = new CricketModule();
        cricketCard.setTime(SportsFormatter.formatGameTime(context, cardData.getStartTime()));
        // Status text is shown only when statusDisplay is 2 and the formatter returns non-empty
        // text; status code 1 gets the green color and every other code gets the neutral one.
        if (extraInfo.getStatusDisplay() == 2) {
            String status = SportsFormatter.getGameStatus(context, cardData);
            if (!TextUtils.isEmpty(status)) {
                cricketCard.setStatus(status);
                if (cardData.getStatusCode() == 1) {
                    cricketCard.setStatusColor(context.getResources().getColor(R.color.qp_status_green));
                } else {
                    cricketCard.setStatusColor(context.getResources().getColor(R.color.qp_status_none));
                }
            }
        }
        // With a location, the description and the location are combined through TextJoiner;
        // without one, the description is used alone.
        if (cardData.hasLocation()) {
            cricketCard.setDescription(TextJoiner.join(new CharSequence[]{cardData.details.getDescription(), cardData.getLocation()}).toString());
        } else {
            cricketCard.setDescription(cardData.details.getDescription());
        }
        Team team = getFirstTeam();
        cricketCard.firstTeam = new CricketTeam().setName(team.getName());
        // Only a first team that has a logo can take the highlight, and clearing showBackground
        // afterwards keeps the second team from also being highlighted.
        if (team.hasLogoUrl()) {
            cricketCard.firstTeam.setLogoUrl(team.getLogoUrl());
            if (showBackground && team.isFollowed()) {
                cricketCard.firstTeam.setHighlighted(true);
                showBackground = false;
            }
        }
        team = getSecondTeam();
        cricketCard.secondTeam = new CricketTeam().setName(team.getName()).setHighlighted(showBackground);
        if (team.hasLogoUrl()) {
            cricketCard.secondTeam.setLogoUrl(team.getLogoUrl());
        }
        if (extraInfo.hasResult()) {
            cricketCard.setResult(extraInfo.getResult());
        }
        // Scores are split by position: each period's scores[0] goes to the first team and
        // scores[1] to the second. A period that lacks an entry is skipped for that team only, so
        // the two arrays can differ in length; for example, periods [a,b] and [c] give the first
        // team [a,c] and the second team [b].
        if (!cardData.hasNotStarted()) {
            List<String> homeScores = Lists.newArrayList();
            List<String> awayScores = Lists.newArrayList();
            for (PeriodScore inningScore : cardData.periods) {
                if (inningScore.scores.length > 0) {
                    homeScores.add(inningScore.scores[0]);
                }
                if (inningScore.scores.length > 1) {
                    awayScores.add(inningScore.scores[1]);
                }
            }
            cricketCard.firstTeam.scores = homeScores.toArray(new String[homeScores.size()]);
            cricketCard.secondTeam.scores = awayScores.toArray(new String[awayScores.size()]);
            if (extraInfo.hasSummary()) {
                cricketCard.setSummary(extraInfo.getSummary());
            }
        }
        Module card = new Module();
        card.setType(44);
        card.cricketModule = cricketCard;
        return card;
    }

    /**
     * Sets the schedule line as the title; status and scores appear only once the game has
     * started, and at most one side is highlighted.
     */
    private Module buildScheduleCard(Context context, SportsGame cardData, boolean showBackground) {
        // A single flag gates both the status line and each side's score, so a game that has not
        // started shows neither.
        boolean showScores = !cardData.hasNotStarted();
        VersusModule versusModule = new VersusModule();
        versusModule.setTitle(SportsFormatter.getScheduleLine(context, cardData));
        if (showScores) {
            String status = SportsFormatter.getGameStatus(context, cardData);
            if (!TextUtils.isEmpty(status)) {
                versusModule.setStatus(status);
                if (cardData.getStatusCode() == 1) {
                    versusModule.setStatusColor(context.getResources().getColor(R.color.qp_status_green));
                } else {
                    versusModule.setStatusColor(context.getResources().getColor(R.color.qp_status_none));
                }
            }
        }
        Team firstTeam = getFirstTeam();
        Team secondTeam = getSecondTeam();
        // A missing team leaves its side unset instead of failing.
        if (firstTeam != null) {
            versusModule.firstSide = buildTeamParams(firstTeam, showScores);
            if (showBackground && firstTeam.isFollowed()) {
                versusModule.firstSide.setHighlighted(true);
                showBackground = false;
            }
        }
        if (secondTeam != null) {
            versusModule.secondSide = buildTeamParams(secondTeam, showScores);
            versusModule.secondSide.setHighlighted(showBackground);
        }
        int type = cardData.getSport();
        // A label id of 0 means the sport has no label, so none is set.
        int labelId = SportLabels.getSportLabel(type);
        if (labelId != 0) {
            versusModule.setSportLabel(labelId);
        }
        Module card = new Module();
        // Sport code 4 gets module type 25 and every other sport gets 13.
        card.setType(type == 4 ? 25 : 13);
        card.versusModule = versusModule;
        return card;
    }

    /**
     * Splits the team into location plus name only when both city and nickname exist; otherwise it
     * falls back to the full name, and otherwise to no name. For example, a team with a city and a
     * name but no nickname shows just the name.
     */
    static VersusSide buildTeamParams(Team teamData, boolean showScores) {
        VersusSide teamParams = new VersusSide();
        if (teamData.hasLogoUrl()) {
            teamParams.setImageUrl(teamData.getLogoUrl());
        }
        if (teamData.hasCity() && teamData.hasNickname()) {
            teamParams.setLocation(teamData.getCity());
            teamParams.setName(teamData.getNickname());
        } else if (teamData.hasName()) {
            teamParams.setName(teamData.getName());
        }
        if (showScores && teamData.hasScore()) {
            teamParams.setScore(teamData.getScore());
        }
        return teamParams;
    }

    /**
     * Returns null so that buildCard leaves out the table. The team-count checks guard the
     * checkArgument calls in the two builders; for status code 1 the periods must also be
     * non-empty, since a linescore needs at least one period column.
     */
    private Module buildTableCard(Context context, SportsGame cardData) {
        TableModule details;
        StringBuilder contentDescription = new StringBuilder();
        if (cardData.getStatusCode() == 1) {
            if (cardData.teams.length != 2 || cardData.periods.length == 0) {
                return null;
            }
            details = buildLinescore(context, cardData, contentDescription);
        } else {
            // The team stats table needs exactly two teams as well.
            if (cardData.teams.length != 2) {
                return null;
            }
            details = buildTeamStats(context, cardData, contentDescription);
        }
        if (details == null) {
            return null;
        }
        Module module = new Module();
        module.setType(24);
        module.tableModule = details;
        // The builders append to contentDescription as they fill cells; it is attached only when
        // something was written.
        if (contentDescription.length() > 0) {
            module.setContentDescription(contentDescription.toString());
        }
        return module;
    }

    /**
     * Builds a header row plus two body rows, the first team and then the second, each c wide;
     * cells stay null until fillColumn writes them, so every column index 0..c-1 must be filled.
     */
    private static Table createTable(int c) {
        Table table = new Table();
        table.headerCells = new TableCell[c];
        TableRow row1 = new TableRow();
        row1.cells = new TableCell[c];
        TableRow row2 = new TableRow();
        row2.cells = new TableCell[c];
        table.rows = new TableRow[]{row1, row2};
        return table;
    }

    private static TableModule wrapTable(Table table, int columnWidth, int margin) {
        TableModule wrapper = new TableModule().setColumnWidth(columnWidth).setMargin(margin);
        wrapper.table = table;
        return wrapper;
    }

    /**
     * The columns are the team names, up to the nine most recent periods, then either runs, hits
     * and errors (sport 2 with totals for both teams) or a single total. For example, 12 periods
     * for a non-baseball sport give 9 visible periods, totalColumns = (9+1)+1 = 11, the periods at
     * indexes 3..11, and the small column width because 11 > 6.
     */
    static TableModule buildLinescore(Context context, SportsGame cardData, StringBuilder contentDescription) {
        Preconditions.checkArgument(cardData.teams.length == 2);
        Team team1 = cardData.teams[0];
        Team team2 = cardData.teams[1];
        int totalPeriods = cardData.periods.length;
        // Only the last nine periods fit in the table.
        int visiblePeriods = Math.min(totalPeriods, 9);
        boolean showBaseballTotals = cardData.getSport() == 2 && team1.baseballTotals != null && team2.baseballTotals != null;
        int totalColumns = (visiblePeriods + 1) + (showBaseballTotals ? 3 : 1);
        Table table = createTable(totalColumns);
        fillColumn(context, 0, table, context.getString(R.string.sports_team_name_header), team1.getName(), team2.getName(), true);
        contentDescription.append(context.getString(R.string.sports_team_name_header)).append(", ").append(team1.getName()).append(" ").append(team2.getName()).append(". ");
        // The oldest periods are dropped: firstPeriod is the count skipped from the front of the
        // array.
        int firstPeriod = totalPeriods - visiblePeriods;
        for (int i = 0; i < visiblePeriods; i++) {
            int periodIndex = firstPeriod + i;
            PeriodScore period = cardData.periods[periodIndex];
            String home;
            String away;
            // The label number is the period's own number when present; otherwise it is the
            // 1-based array position, so with firstPeriod 3 and i = 0 it becomes 4.
            if (period.hasPeriodNumber()) {
                periodIndex = period.getPeriodNumber();
            } else {
                periodIndex++;
            }
            // A missing score is passed as null, and fillColumn turns it into the no-info string
            // in the cell.
            if (period.scores.length > 0) {
                home = period.scores[0];
            } else {
                home = null;
            }
            if (period.scores.length > 1) {
                away = period.scores[1];
            } else {
                away = null;
            }
            fillColumn(context, i + 1, table, getPeriodLabel(context, periodIndex, cardData), home, away, false);
            contentDescription.append(SportsFormatter.getPeriodDescription(context, cardData.getSport(), periodIndex, period, cardData.isAlternateFormat(), true)).append(", ").append(home).append(" ").append(away).append(". ");
        }
        if (showBaseballTotals) {
            BaseballTotals runs1 = team1.baseballTotals;
            BaseballTotals runs2 = team2.baseballTotals;
            // The three baseball columns always occupy the last three indexes, right after the
            // period columns.
            fillColumn(context, totalColumns - 3, table, context.getString(R.string.runs_header), Integer.toString(runs1.getRuns()), Integer.toString(runs2.getRuns()), false);
            contentDescription.append(context.getString(R.string.runs_header_full_length)).append(", ").append(Integer.toString(runs1.getRuns())).append(" ").append(Integer.toString(runs2.getRuns())).append(". ");
            fillColumn(context, totalColumns - 2, table, context.getString(R.string.hits_header), Integer.toString(runs1.getHits()), Integer.toString(runs2.getHits()), false);
            contentDescription.append(context.getString(R.string.hits_header_full_length)).append(", ").append(Integer.toString(runs1.getHits())).append(" ").append(Integer.toString(runs2.getHits())).append(". ");
            fillColumn(context, totalColumns - 1, table, context.getString(R.string.errors_header), Integer.toString(runs1.getErrors()), Integer.toString(runs2.getErrors()), false);
            contentDescription.append(context.getString(R.string.errors_header_full_length)).append(", ").append(Integer.toString(runs1.getErrors())).append(" ").append(Integer.toString(runs2.getErrors())).append(". ");
        } else {
            fillColumn(context, totalColumns - 1, table, context.getString(R.string.total_score), team1.getScore(), team2.getScore(), false);
            contentDescription.append(context.getString(R.string.total_score_full_length)).append(", ").append(team1.getScore()).append(" ").append(team2.getScore()).append(". ");
        }
        int columnWidth;
        // Tables wider than six columns switch to the smaller column width so that they still fit.
        if (totalColumns > 6) {
            columnWidth = R.dimen.qp_sport_column_small_width;
        } else {
            columnWidth = R.dimen.qp_sport_column_width;
        }
        return wrapTable(table, context.getResources().getDimensionPixelSize(columnWidth), 0);
    }

    /**
     * Returns null when either team lacks teamStats. The label ids are picked per sport, and the
     * alternate format adds id 1 for sports 0 and 1, and also drops id 13 for sport 1. Sport 6 or
     * any unlisted code leaves the list empty, so buildStatRows returns null and no table is
     * shown.
     */
    private static TableModule buildTeamStats(Context context, SportsGame cardData, StringBuilder contentDescription) {
        Preconditions.checkArgument(cardData.teams.length == 2);
        Team homeTeam = cardData.teams[0];
        Team awayTeam = cardData.teams[1];
        if (homeTeam.teamStats == null || awayTeam.teamStats == null) {
            return null;
        }
        boolean separateExtraStats = cardData.isAlternateFormat();
        List<Integer> columnLabels = Lists.newArrayList();
        switch (cardData.getSport()) {
            case 0:
                columnLabels.add(Integer.valueOf(11));
                columnLabels.add(Integer.valueOf(15));
                columnLabels.add(Integer.valueOf(5));
                columnLabels.add(Integer.valueOf(14));
                columnLabels.add(Integer.valueOf(10));
                if (separateExtraStats) {
                    columnLabels.add(Integer.valueOf(1));
                    break;
                }
                break;
            case 1:
                columnLabels.add(Integer.valueOf(11));
                columnLabels.add(Integer.valueOf(15));
                columnLabels.add(Integer.valueOf(5));
                if (!separateExtraStats) {
                    columnLabels.add(Integer.valueOf(13));
                }
                columnLabels.add(Integer.valueOf(14));
                if (separateExtraStats) {
                    columnLabels.add(Integer.valueOf(1));
                    break;
                }
                break;
            case 2:
                columnLabels.add(Integer.valueOf(11));
                columnLabels.add(Integer.valueOf(15));
                columnLabels.add(Integer.valueOf(5));
                columnLabels.add(Integer.valueOf(14));
                columnLabels.add(Integer.valueOf(2));
                break;
            case 3:
                columnLabels.add(Integer.valueOf(11));
                columnLabels.add(Integer.valueOf(15));
                columnLabels.add(Integer.valueOf(5));
                columnLabels.add(Integer.valueOf(6));
                columnLabels.add(Integer.valueOf(12));
                columnLabels.add(Integer.valueOf(4));
                break;
            case 4:
                columnLabels.add(Integer.valueOf(11));
                columnLabels.add(Integer.valueOf(3));
                columnLabels.add(Integer.valueOf(15));
                columnLabels.add(Integer.valueOf(13));
                columnLabels.add(Integer.valueOf(5));
                columnLabels.add(Integer.valueOf(12));
                break;
            case 5:
                columnLabels.add(Integer.valueOf(11));
                columnLabels.add(Integer.valueOf(3));
                columnLabels.add(Integer.valueOf(15));
                columnLabels.add(Integer.valueOf(5));
                columnLabels.add(Integer.valueOf(13));
                columnLabels.add(Integer.valueOf(8));
                columnLabels.add(Integer.valueOf(7));
                break;
        }
        Table table = buildStatRows(context, columnLabels, homeTeam, awayTeam, contentDescription);
        // Unlike the linescore, which passes a margin of 0, the stats table uses the normal column
        // width and a mini-padding margin.
        return table == null ? null : wrapTable(table, context.getResources().getDimensionPixelSize(R.dimen.qp_sport_column_width), context.getResources().getDimensionPixelOffset(R.dimen.qp_mini_padding));
    }

    /**
     * Writes one column per label id in list order, with only id 11 getting emphasized cells. The
     * cell text uses the formatter with its final flag false, while the description repeats the
     * same lookups with the flag true.
     */
    static Table buildStatRows(Context context, List<Integer> columnLabels, Team homeTeam, Team awayTeam, StringBuilder contentDescription) {
        if (columnLabels.isEmpty()) {
            return null;
        }
        Table table = createTable(columnLabels.size());
        int column = 0;
        for (Integer label : columnLabels) {
            int labelId = label.intValue();
            fillColumn(context, column, table, SportsTextFormatter.getStatLabel(labelId, context, false), SportsTextFormatter.getStatValue(labelId, homeTeam, context, false), SportsTextFormatter.getStatValue(labelId, awayTeam, context, false), labelId == 11);
            contentDescription.append(SportsTextFormatter.getStatLabel(labelId, context, true)).append(", ").append(SportsTextFormatter.getStatValue(labelId, homeTeam, context, true)).append(" ").append(SportsTextFormatter.getStatValue(labelId, awayTeam, context, true)).append(". ");
            column++;
        }
        return table;
    }

    /**
     * Writes the label into the header row, home into the first row and away into the second row
     * at the same index; a null value becomes the no-info string, and emphasize applies to all
     * three cells.
     */
    private static void fillColumn(Context context, int column, Table table, String label, String home, String away, boolean emphasize) {
        String homeText;
        String awayText;
        if (home == null) {
            homeText = context.getString(R.string.no_info);
        } else {
            homeText = home;
        }
        if (away == null) {
            awayText = context.getString(R.string.no_info);
        } else {
            awayText = away;
        }
        table.headerCells[column] = createCell(label, emphasize);
        table.rows[0].cells[column] = createCell(homeText, emphasize);
        table.rows[1].cells[column] = createCell(awayText, emphasize);
    }

    /**
     * Emphasized cells are bold and keep the default style; all other cells are not bold and get
     * style 1.
     */
    private static TableCell createCell(String text, boolean emphasize) {
        TableCell cell = new TableCell().setText(text).setBold(emphasize);
        if (!emphasize) {
            cell.setStyle(1);
        }
        return cell;
    }

    /**
     * Periods within regulation show their number, and later ones become an overtime label counted
     * from 1. Regulation is 4 periods for sport 0 (2 in the alternate format), 4 for sport 1, 3
     * for sport 3 and 2 for sports 4 and 5. For example, period 5 of sport 0 in the normal format
     * becomes overtime 1.
     */
    private static String getPeriodLabel(Context context, int period, SportsGame cardData) {
        int regulationPeriods = 2;
        String periodLabel;
        switch (cardData.getSport()) {
            case 0:
                if (!cardData.isAlternateFormat()) {
                    regulationPeriods = 4;
                }
                if (period <= regulationPeriods) {
                    periodLabel = Integer.toString(period);
                } else {
                    period -= regulationPeriods;
                    // getQuantityString picks the plural form from the overtime count and also
                    // inserts that count into the text.
                    periodLabel = context.getResources().getQuantityString(R.plurals.sports_overtime_period_header, period, new Object[]{Integer.valueOf(period)});
                }
                return periodLabel;
            case 1:
                if (period <= 4) {
                    return Integer.toString(period);
                }
                period -= 4;
                return context.getResources().getQuantityString(R.plurals.sports_overtime_period_header, period, new Object[]{Integer.valueOf(period)});
            case 3:
                if (period <= 3) {
                    return Integer.toString(period);
                }
                period -= 3;
                return context.getResources().getQuantityString(R.plurals.sports_overtime_period_header, period, new Object[]{Integer.valueOf(period)});
            case 4:
            case 5:
                if (period <= 2) {
                    return Integer.toString(period);
                }
                period -= 2;
                return context.getResources().getQuantityString(R.plurals.sports_overtime_period_header, period, new Object[]{Integer.valueOf(period)});
            // Periods 1 and 2 get the first- and second-innings strings, and later ones are
            // numbered as overtime from 1.
            case 6:
                if (period == 1) {
                    return context.getString(R.string.cricket_first_innings);
                }
                if (period == 2) {
                    return context.getString(R.string.cricket_second_innings);
                }
                period -= 2;
                return context.getResources().getQuantityString(R.plurals.sports_overtime_period_header, period, new Object[]{Integer.valueOf(period)});
        }
        // Sport 2 and any unlisted code always show the plain period number.
        return Integer.toString(period);
    }

    /**
     * Adds at most five links in a fixed order (preview, stream, play-by-play, recap, box score),
     * each only when its URL is present, and each tagged with its own entry type.
     */
    protected List<Module> buildLinks(Context context, SportsGame cardData) {
        List<Module> linkCards = new ArrayList(5);
        if (cardData.hasPreviewUrl()) {
            linkCards.add(buildLink(context.getString(R.string.sports_preview), cardData.getPreviewUrl(), 97));
        }
        if (cardData.hasStreamUrl()) {
            linkCards.add(buildLink(context.getString(R.string.sports_stream), cardData.getStreamUrl(), 99));
        }
        if (cardData.hasPlayByPlayUrl()) {
            linkCards.add(buildLink(context.getString(R.string.play_by_play), cardData.getPlayByPlayUrl(), 96));
        }
        if (cardData.hasRecapUrl()) {
            linkCards.add(buildLink(context.getString(R.string.sports_recap), cardData.getRecapUrl(), 98));
        }
        if (cardData.hasBoxScoreUrl()) {
            linkCards.add(buildLink(context.getString(R.string.box_score), cardData.getBoxScoreUrl(), 95));
        }
        return linkCards;
    }

    /**
     * Builds a type-3 module bound to this card's entry, whose forward-arrow click action is built
     * for url with the given entry type.
     */
    protected Module buildLink(String text, String url, int entryType) {
        Module card = new Module();
        card.setType(3);
        card.entry = getEntry();
        card.textLinkModule = new TextLinkModule();
        card.textLinkModule.setText(text);
        card.clickAction = new ClickActionBuilder(entryType).withIcon(R.drawable.ic_arrow_forward).buildForUrl(url);
        return card;
    }
}
