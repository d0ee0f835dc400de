/*
 * Maps a numeric stat label id to a table header and to the matching value of a Team. The same id
 * picks both: as an index into a string-array resource for the header, and through the switch in
 * getStatValue for the value.
 */
package com.google.android.apps.gsa.extradex.nowcards.cardbuilders;

import android.content.Context;

import com.google.android.googlequicksearchbox.R;
import com.google.protos.sidekick.Team;
import com.google.protos.sidekick.TeamStats;

/**
 * Headers and values of a team stats table, by label id. Label 11 is the team's name; the others
 * are the team's statistics.
 */
final class SportsTextFormatter {
    private SportsTextFormatter() {
    }

    static String getStatLabel(int labelId, Context context, boolean fullLength) {
        // fullLength picks sports_stat_headers_full_length instead of sports_stat_headers. Either
        // way labelId is a raw array index, so an id past the array's end throws
        // ArrayIndexOutOfBoundsException.
        return context.getResources().getStringArray(fullLength ? R.array.sports_stat_headers_full_length : R.array.sports_stat_headers)[labelId];
    }

    /**
     * Null for a statistic that the team lacks, which the table shows as no info.
     */
    static String getStatValue(int labelId, Team team, Context context, boolean fullLength) {
        // Read before the switch but dereferenced only in the stat cases. A team without teamStats
        // can still yield its name for label 11, or null for an id with no case.
        TeamStats stats = team.teamStats;
        switch (labelId) {
            case 1:
                return stats.conferenceRecord;
            case 2:
                return stats.streak;
            case 3:
                return stats.gamesPlayed;
            case 4:
                return stats.difference;
            case 5:
                return stats.losses;
            case 6:
                return stats.overtimeLosses;
            case 7:
                return stats.pointsAgainst;
            case 8:
                return stats.pointsFor;
            case 10:
                return stats.gamesBehind;
            case 11:
                return team.getName();
            case 12:
                return stats.points;
            case 13:
                return stats.ties;
            case 14:
                return stats.winPercentage;
            case 15:
                return stats.wins;
            default:
                // Ids with no case, such as 0 or 9, return null, the same as a stat the team
                // lacks.
                return null;
        }
    }
}
