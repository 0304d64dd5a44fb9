// Part of the stand-in for the app's own backend (its HTTP API); not part of the app. Runs on loopback only.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Endpoints of the e-sports part (com.valnetra.sports.dsty3): the match lists of a game, their
 * filters and follows, the match detail and its tabs, leagues, teams, players and rankings.
 *
 * <p>E-sports rows of the shared tables: leagues, teams, players and matches with sportType 3 and
 * a "game" (1 DOTA, 2 LOL, 3 CS, 4 KOG). A match's games (battles) are "matchId-n", one per
 * finished game plus the one in play; what happened in a battle is the "esportsBattles" row of
 * that id. Match status as the part numbers it: 0 not started, 1 in play, 2 finished.
 */
final class ESportsRoutes {

    private static final String P = AppRoutes.P;
    private static final String MATCHES = P + "-score/openai/matches";
    private static final long HOUR = 3_600_000L;

    private final StubBackend backend;
    private final Store store;

    ESportsRoutes(StubBackend backend) {
        this.backend = backend;
        this.store = backend.store();
    }

    void register() {
        // dsty3 MatchListVM (电竞 lists, filter page): GET
        backend.route("/app/matchList/loadMatchList", this::matchList);
        backend.route("/app/matchList/loadCollectedMatches", this::collectedMatches);
        backend.route("/app/matchList/loadMatchFilters", this::matchFilters);
        // common CommonMatchVM.loadBattleIds / loadBattleTeams (e-sports rows): POST game, matchId -> follow / unfollow
        backend.route(MATCHES + "/battleIds", r -> follow(r, true));
        backend.route(MATCHES + "/battleTeams", r -> follow(r, false));
    }

    // ---------------------------------------------------------------- rows

    /** The e-sports matches of a game (0: all games), soonest first. */
    private List<JsonObject> matchesOf(int game) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : store.matches()) {
            int g = Json.intOf(m, "game", 0);
            if (g != 0 && (game <= 0 || g == game)) {
                out.add(m);
            }
        }
        out.sort(Comparator.comparingLong(m -> Json.longOf(m, "matchTimeMillis", 0)));
        return out;
    }

    private Set<Long> followed(StubRequest r) {
        Long uid = backend.currentUid(r);
        return uid == null ? Set.of() : store.followedMatchIds(uid);
    }

    private static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(millis));
    }

    /** A match row of the lists (baselib MatchItem): finished rows are item type 1. */
    private JsonObject matchItem(JsonObject m, Set<Long> followed) {
        long id = Json.longOf(m, "id", 0);
        JsonObject league = store.league(Json.longOf(m, "leagueId", 0));
        JsonObject host = store.team(Json.longOf(m, "hostTeamId", 0));
        JsonObject away = store.team(Json.longOf(m, "guestTeamId", 0));
        long time = Json.longOf(m, "matchTimeMillis", 0);
        int status = MatchRoutes.status(m);
        JsonObject o = new JsonObject();
        o.addProperty("itemType", status == MatchRoutes.FINISHED ? 1 : 0);
        o.addProperty("matchId", String.valueOf(id));
        o.addProperty("matchType", Json.intOf(m, "game", 0));
        o.addProperty("status", status);
        o.addProperty("matchStatusStr", Json.str(m, "period", ""));
        o.addProperty("matchTime", String.valueOf(time));
        o.addProperty("matchTimeStr", Json.time(time, "MM-dd HH:mm"));
        o.addProperty("leagueName", Json.str(league, "name", ""));
        o.addProperty("tournamentLogo", Json.str(league, "logo", ""));
        o.addProperty("hostName", Json.str(host, "name", ""));
        o.addProperty("hostLogo", Json.str(host, "logo", ""));
        o.addProperty("hostScore", String.valueOf(Json.intOf(m, "hostScore", 0)));
        o.addProperty("hostBattleScore", Json.intOf(m, "hostScore", 0));
        o.addProperty("hostGoldLead", Json.intOf(m, "hostGold", 0));
        o.addProperty("awayName", Json.str(away, "name", ""));
        o.addProperty("awayLogo", Json.str(away, "logo", ""));
        o.addProperty("awayScore", String.valueOf(Json.intOf(m, "guestScore", 0)));
        o.addProperty("awayBattleScore", Json.intOf(m, "guestScore", 0));
        o.addProperty("awayGoldLead", Json.intOf(m, "guestGold", 0));
        o.addProperty("bo", Json.str(m, "bo", "").replace("BO", ""));
        o.addProperty("hasAnchor", 0);
        o.addProperty("hasLive", Json.bool(m, "hasLive") ? 1 : 0);
        o.addProperty("hasFollow", followed.contains(id) ? 1 : 0);
        o.addProperty("hot", Json.longOf(m, "hot", 0));
        return o;
    }

    // ---------------------------------------------------------------- lists

    /**
     * One list of a game: matchListType 0 full (in play and from 12 hours ago to 24 hours ahead),
     * 2 in play, 1 schedule and 3 results of selectedDate, 4 followed; leagueId (-1 all) and the
     * filter's leagueNames (comma list) narrow it.
     */
    private Object matchList(StubRequest r) {
        int type = r.intParam("matchListType", 0);
        if (type == 4) {
            return collectedMatches(r);
        }
        String date = r.param("selectedDate", day(System.currentTimeMillis()));
        long leagueId = r.longParam("leagueId", -1);
        List<String> leagueNames = r.param("leagueNames", "").isEmpty() ? null
                : Arrays.asList(r.param("leagueNames").split(","));
        long now = System.currentTimeMillis();
        Set<Long> followed = followed(r);
        JsonArray out = new JsonArray();
        for (JsonObject m : matchesOf(r.intParam("matchType", 0))) {
            JsonObject league = store.league(Json.longOf(m, "leagueId", 0));
            if (leagueId > 0 && Json.longOf(m, "leagueId", 0) != leagueId
                    || leagueNames != null && !leagueNames.contains(Json.str(league, "name", ""))) {
                continue;
            }
            int status = MatchRoutes.status(m);
            long time = Json.longOf(m, "matchTimeMillis", 0);
            boolean in;
            switch (type) {
                case 1:
                    in = status == MatchRoutes.NOT_STARTED && date.equals(day(time));
                    break;
                case 2:
                    in = status == MatchRoutes.LIVE;
                    break;
                case 3:
                    in = status == MatchRoutes.FINISHED && date.equals(day(time));
                    break;
                default:
                    in = status == MatchRoutes.LIVE || time >= now - 12 * HOUR && time <= now + 24 * HOUR;
            }
            if (in) {
                out.add(matchItem(m, followed));
            }
        }
        return out;
    }

    /** The caller's followed matches of a game (a guest: none). */
    private Object collectedMatches(StubRequest r) {
        Set<Long> followed = followed(r);
        JsonArray out = new JsonArray();
        for (JsonObject m : matchesOf(r.intParam("matchType", 0))) {
            if (followed.contains(Json.longOf(m, "id", 0))) {
                out.add(matchItem(m, followed));
            }
        }
        return out;
    }

    /** The leagues of a game with matches on selectDate or in play, with their match counts (MatchFilter). */
    private Object matchFilters(StubRequest r) {
        String date = r.param("selectDate", day(System.currentTimeMillis()));
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject m : matchesOf(r.intParam("matchType", 0))) {
            if (MatchRoutes.status(m) == MatchRoutes.LIVE || date.equals(day(Json.longOf(m, "matchTimeMillis", 0)))) {
                String name = Json.str(store.league(Json.longOf(m, "leagueId", 0)), "name", "");
                counts.merge(name, 1, Integer::sum);
            }
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("leagueName", e.getKey());
            o.addProperty("number", e.getValue());
            o.addProperty("selected", true);
            out.add(o);
        }
        return out;
    }

    /** Follows (or unfollows) a match for the caller; a guest gets 401. */
    private Object follow(StubRequest r, boolean follow) {
        long uid = backend.requireUid(r);
        long id = r.longParam("matchId", -1);
        if (store.match(id) == null) {
            throw new ApiError(ApiError.NOT_FOUND, "No match " + id);
        }
        boolean changed = follow ? store.followMatch(uid, id) : store.unfollowMatch(uid, id);
        return changed ? "ok" : (follow ? "already followed" : "not followed");
    }
}
