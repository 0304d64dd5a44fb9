package league;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import appcontext.AppContextHolder;

/**
 * Live-related per-league and per-match rules: the matches the user has booked (kept in
 * SharedPreferences), leagues whose streams may not be played here and leagues that show the room
 * image instead of a live screenshot. No league is blocked or special unless added to those sets.
 */
public final class LeagueUtils {

    private static final String PREFS = "league_utils";
    private static final String KEY_BOOKED = "booked_match_ids";

    /** League ids whose streams are not played. */
    private static final Set<String> BLOCKED_LEAGUES = Collections.emptySet();
    /** League ids that never show a live screenshot as cover. */
    private static final Set<String> SPECIAL_LEAGUES = Collections.emptySet();

    private LeagueUtils() {
    }

    public static boolean isBlocked(String leagueId) {
        return leagueId != null && BLOCKED_LEAGUES.contains(leagueId.trim());
    }

    public static boolean isSpecialLeague(Object leagueId) {
        return leagueId != null && SPECIAL_LEAGUES.contains(String.valueOf(leagueId).trim());
    }

    /** Whether the match is recorded as booked. */
    public static boolean contains(String matchId) {
        return booked().contains(key(matchId));
    }

    public static void add(String matchId) {
        Set<String> set = new HashSet<>(booked());
        if (set.add(key(matchId))) {
            prefs().edit().putStringSet(KEY_BOOKED, set).apply();
        }
    }

    public static void remove(String matchId) {
        Set<String> set = new HashSet<>(booked());
        if (set.remove(key(matchId))) {
            prefs().edit().putStringSet(KEY_BOOKED, set).apply();
        }
    }

    private static String key(String matchId) {
        return matchId == null ? "" : matchId.trim();
    }

    private static Set<String> booked() {
        return prefs().getStringSet(KEY_BOOKED, Collections.emptySet());
    }

    private static SharedPreferences prefs() {
        Context context = AppContextHolder.getContext();
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
