// Part of the stand-in for the app's own backend (its HTTP API); not part of the app. Runs on loopback only.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Match endpoints of the match tab: the score list of a sport and tab (dsty ScoreListVM), its
 * partial feeds (static info, extends, odds, period/stats, events; BaseScoreVM), followed
 * matches, follow/unfollow (FollowedVM), data tracking (FootballMatchOutsVM) and the followed
 * e-sports matches per game (app.callback.MatchCollectionManager).
 *
 * <p>Score-list filters, all optional: sportType (1 football, 2 basketball, 3 e-sports; default
 * 1), type (0 full list, 1 live, 2 schedule, 3 results, 4 followed, 5 hot leagues), leagueIds
 * (comma list) or leagueId (-1 all), matchIds (comma list), date (yyyy-MM-dd), keyword (team or
 * league name), game (e-sports game code), and paging (pageNum/pageSize; all when absent). The
 * full and hot lists hold the live matches and those starting from 12 hours ago to 24 hours
 * ahead.
 */
final class MatchRoutes {

    static final int NOT_STARTED = 0;
    static final int LIVE = 1;
    static final int FINISHED = 2;

    private static final long HOUR = 3_600_000L;

    /** Paths of the score list: ApiUrls.MATCH_LIST_URL and MATCH_LIST_V12_URL. */
    static final String[] LIST_PATHS = {
            AppRoutes.P + "-score/match/list",
            AppRoutes.P + "-score/match/list/v12",
    };

    private final StubBackend backend;
    private final Store store;

    MatchRoutes(StubBackend backend) {
        this.backend = backend;
        this.store = backend.store();
    }

    void register() {
        for (String p : LIST_PATHS) {
            // ScoreListVM.fetchScoreList / HotMatchVM: POST JSON filters -> MatchScheduleTodayResponse {list}
            backend.route(p, this::scheduleList);
        }
        // BaseScoreVM partial feeds: POST JSON, the list's filters -> {dataList: [...]}
        backend.route("/app/match/list/staticInfo", r -> dataList(r, this::staticInfo));
        backend.route("/app/match/list/extends", r -> dataList(r, this::extendsInfo));
        backend.route("/app/match/list/odds", r -> dataList(r, m -> odds(m, r.param("companyId"))));
        backend.route("/app/match/list/periodAndStats", r -> dataList(r, this::periodAndStats));
        backend.route("/app/match/list/events", r -> dataList(r, this::events));
        // FollowedVM (match tab, score lists)
        backend.route("/app/match/followed/list", this::followedList);
        backend.route("/app/match/follow", this::follow);
        backend.route("/app/match/unfollow", this::unfollow);
        // FootballMatchOutsVM (match tab data-tracking panel): GET matchIds -> TeamDataTracking {list}
        backend.route("/app/match/football/dataTracking", this::dataTracking);
        // app.callback.MatchCollectionManager (main screen): GET game -> MatchRes {going, uncoming, finish}
        backend.route("/data/api/v1/match/follows", this::esportsFollows);
        // baselib MatchLibVM (match library): the caller's followed leagues of a sport (a guest: the hot
        // ones), all leagues of a sport grouped by country, and saving the followed list (ids, comma separated)
        backend.route(AppRoutes.P + "-score/matchLib/followed", this::followedLeagues);
        backend.route(AppRoutes.P + "-score/matchLib/groups", this::leagueGroups);
        backend.route(AppRoutes.P + "-score/matchLib/followed/save", this::saveFollowedLeagues);
    }

    private List<Long> followedLeagueIds(Long uid, int sportType) {
        List<Long> ids = new ArrayList<>();
        JsonObject user = uid == null ? null : store.user(uid);
        if (user != null && user.has("followLeagueIds" + sportType)) {
            for (JsonElement e : user.getAsJsonArray("followLeagueIds" + sportType)) {
                ids.add(e.getAsLong());
            }
            return ids;
        }
        for (JsonObject l : store.leagues()) {
            if (Json.intOf(l, "sportType", 0) == sportType && Json.bool(l, "hot")) {
                ids.add(Json.longOf(l, "id", 0));
            }
        }
        return ids;
    }

    private static JsonObject leagueLib(JsonObject l, boolean followed) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Json.longOf(l, "id", 0));
        o.addProperty("tournamentId", Json.longOf(l, "id", 0));
        o.addProperty("sportType", Json.intOf(l, "game", Json.intOf(l, "sportType", 1)));
        o.addProperty("sportId", Json.intOf(l, "game", Json.intOf(l, "sportType", 1)));
        o.addProperty("cnName", Json.str(l, "name", ""));
        o.addProperty("cnAlias", Json.str(l, "nick", ""));
        o.addProperty("logo", Json.str(l, "logo", ""));
        o.addProperty("logoUrl", Json.str(l, "logo", ""));
        o.addProperty("follow", followed);
        return o;
    }

    private Object followedLeagues(StubRequest r) {
        List<JsonObject> out = new ArrayList<>();
        for (long id : followedLeagueIds(backend.currentUid(r), r.intParam("sportType", 1))) {
            JsonObject l = store.league(id);
            if (l != null) {
                out.add(leagueLib(l, true));
            }
        }
        return Json.array(out);
    }

    /**
     * With a region (football and basketball tabs) sport is the tab index (0 football, 1 basketball)
     * and the leagues are grouped by country; without one, sport is an e-sports game code and each
     * of its leagues is a group of its own.
     */
    private Object leagueGroups(StubRequest r) {
        int sport = r.intParam("sport", 0);
        boolean esports = r.param("region") == null;
        int sportType = esports ? 3 : sport + 1;
        List<Long> followed = followedLeagueIds(backend.currentUid(r), sportType);
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : store.leagues()) {
            if (Json.intOf(l, "sportType", 0) != sportType || esports && Json.intOf(l, "game", 0) != sport) {
                continue;
            }
            JsonObject lib = leagueLib(l, followed.contains(Json.longOf(l, "id", 0)));
            if (esports) {
                lib.addProperty("isESport", true);
                lib.add("list", new JsonArray());
                out.add(lib);
            } else {
                groups.computeIfAbsent(Json.str(l, "country", "International"), k -> new JsonArray()).add(lib);
            }
        }
        for (Map.Entry<String, JsonArray> e : groups.entrySet()) {
            JsonObject g = new JsonObject();
            g.addProperty("name", e.getKey());
            g.addProperty("sportId", sportType);
            g.add("list", e.getValue());
            out.add(g);
        }
        return Json.array(out);
    }

    private Object saveFollowedLeagues(StubRequest r) {
        long uid = backend.requireUid(r);
        JsonArray ids = new JsonArray();
        for (String id : r.param("ids", "").replaceAll("[\\[\\] ]", "").split(",")) {
            if (!id.isEmpty()) {
                ids.add(Long.parseLong(id));
            }
        }
        synchronized (store) {
            store.user(uid).add("followLeagueIds" + r.intParam("sportType", 1), ids);
        }
        return "ok";
    }

    // ---------------------------------------------------------------- selection

    static int status(JsonObject m) {
        String s = Json.str(m, "status", "NOT_STARTED").toUpperCase(Locale.ROOT);
        if (s.startsWith("LIVE")) {
            return LIVE;
        }
        return s.startsWith("FINISH") ? FINISHED : NOT_STARTED;
    }

    /** The matches the request's filters select, in list order. */
    List<JsonObject> select(StubRequest r, Long uid) {
        int sportType = r.intParam("sportType", 1);
        int type = r.intParam("type", 0);
        Set<Long> leagueIds = idSet(r.param("leagueIds"));
        long leagueId = r.longParam("leagueId", -1);
        if (leagueId > 0) {
            leagueIds.add(leagueId);
        }
        Set<Long> matchIds = idSet(r.param("matchIds"));
        String date = r.param("date");
        String keyword = r.param("keyword");
        int game = r.intParam("game", 0);
        Set<Long> followed = uid == null ? new HashSet<>() : store.followedMatchIds(uid);
        if (type == 4 && uid == null) {
            throw new ApiError(ApiError.LOGIN_REQUIRED, "Please log in first");
        }
        long now = System.currentTimeMillis();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : store.matches()) {
            long id = Json.longOf(m, "id", 0);
            int st = status(m);
            long time = Json.longOf(m, "matchTimeMillis", 0);
            if (!matchIds.isEmpty()) {
                if (!matchIds.contains(id)) {
                    continue;
                }
            } else if (sportType > 0 && Json.intOf(m, "sportType", 1) != sportType) {
                continue;
            }
            if (!leagueIds.isEmpty() && !leagueIds.contains(Json.longOf(m, "leagueId", 0))) {
                continue;
            }
            if (game > 0 && Json.intOf(m, "game", 0) != game) {
                continue;
            }
            if (date != null && !date.equals(Json.time(time, "yyyy-MM-dd"))) {
                continue;
            }
            if (keyword != null && !matchesKeyword(m, keyword)) {
                continue;
            }
            if (matchIds.isEmpty() && date == null) {
                boolean inWindow = st == LIVE || (time >= now - 12 * HOUR && time <= now + 24 * HOUR);
                switch (type) {
                    case 1:
                        if (st != LIVE) {
                            continue;
                        }
                        break;
                    case 2:
                        if (st != NOT_STARTED) {
                            continue;
                        }
                        break;
                    case 3:
                        if (st != FINISHED) {
                            continue;
                        }
                        break;
                    case 4:
                        if (!followed.contains(id)) {
                            continue;
                        }
                        break;
                    case 5:
                        if (!inWindow || !Json.bool(store.league(Json.longOf(m, "leagueId", 0)), "hot")) {
                            continue;
                        }
                        break;
                    default:
                        if (!inWindow) {
                            continue;
                        }
                }
            }
            out.add(m);
        }
        if (type == 3 && date == null) {
            out.sort((a, b) -> Long.compare(Json.longOf(b, "matchTimeMillis", 0), Json.longOf(a, "matchTimeMillis", 0)));
        } else {
            // live first, then by start time
            out.sort((a, b) -> {
                int la = status(a) == LIVE ? 0 : 1;
                int lb = status(b) == LIVE ? 0 : 1;
                if (la != lb) {
                    return la - lb;
                }
                return Long.compare(Json.longOf(a, "matchTimeMillis", 0), Json.longOf(b, "matchTimeMillis", 0));
            });
        }
        return out;
    }

    private boolean matchesKeyword(JsonObject m, String keyword) {
        String k = keyword.toLowerCase(Locale.ROOT);
        JsonObject league = store.league(Json.longOf(m, "leagueId", 0));
        JsonObject host = store.team(Json.longOf(m, "hostTeamId", 0));
        JsonObject guest = store.team(Json.longOf(m, "guestTeamId", 0));
        for (JsonObject o : new JsonObject[]{league, host, guest}) {
            if (o != null && (Json.str(o, "name", "").toLowerCase(Locale.ROOT).contains(k)
                    || Json.str(o, "nick", "").toLowerCase(Locale.ROOT).contains(k))) {
                return true;
            }
        }
        return false;
    }

    static Set<Long> idSet(String csv) {
        Set<Long> ids = new LinkedHashSet<>();
        if (csv == null) {
            return ids;
        }
        for (String s : csv.replace("[", "").replace("]", "").split(",")) {
            s = s.trim();
            if (!s.isEmpty()) {
                try {
                    ids.add((long) Double.parseDouble(s));
                } catch (NumberFormatException ignored) {
                    // not an id
                }
            }
        }
        return ids;
    }

    // ---------------------------------------------------------------- views

    private String scoreText(JsonObject m, String key) {
        return status(m) == NOT_STARTED || !m.has(key) ? "" : String.valueOf(Json.longOf(m, key, 0));
    }

    private String statusDesc(JsonObject m) {
        switch (status(m)) {
            case LIVE:
                return Json.str(m, "period", "Live");
            case FINISHED:
                return Json.intOf(m, "sportType", 1) == 1 ? "FT" : "Final";
            default:
                return "Not started";
        }
    }

    private String timePlayed(JsonObject m) {
        if (status(m) != LIVE) {
            return "";
        }
        if (m.has("minute")) {
            return Json.longOf(m, "minute", 0) + "'";
        }
        return Json.str(m, "clock", "");
    }

    /** One match as MatchScheduleListItemBean reads it (plus ids, logos and raw times). */
    JsonObject scheduleItem(JsonObject m, Set<Long> followed) {
        JsonObject league = store.league(Json.longOf(m, "leagueId", 0));
        JsonObject host = store.team(Json.longOf(m, "hostTeamId", 0));
        JsonObject guest = store.team(Json.longOf(m, "guestTeamId", 0));
        long id = Json.longOf(m, "id", 0);
        long time = Json.longOf(m, "matchTimeMillis", 0);
        JsonObject o = new JsonObject();
        o.addProperty("matchId", id);
        o.addProperty("sportType", Json.intOf(m, "sportType", 1));
        o.addProperty("leagueId", Json.longOf(m, "leagueId", 0));
        o.addProperty("focus", followed.contains(id) ? 1 : 0);
        o.addProperty("hostTeamScore", scoreText(m, "hostScore"));
        o.addProperty("guestTeamScore", scoreText(m, "guestScore"));
        o.addProperty("hostTeamHalfScore", scoreText(m, "hostHalfScore"));
        o.addProperty("guestTeamHalfScore", scoreText(m, "guestHalfScore"));
        o.addProperty("hostTeamId", Json.longOf(m, "hostTeamId", 0));
        o.addProperty("guestTeamId", Json.longOf(m, "guestTeamId", 0));
        o.addProperty("hostTeamFullName", Json.str(host, "name"));
        o.addProperty("guestTeamFullName", Json.str(guest, "name"));
        o.addProperty("hostTeamName", Json.str(host, "nick", Json.str(host, "name")));
        o.addProperty("guestTeamName", Json.str(guest, "nick", Json.str(guest, "name")));
        o.addProperty("hostTeamLogo", Json.str(host, "logo"));
        o.addProperty("guestTeamLogo", Json.str(guest, "logo"));
        o.addProperty("leagueName", Json.str(league, "name"));
        o.addProperty("leagueNick", Json.str(league, "nick", Json.str(league, "name")));
        o.addProperty("leagueLogo", Json.str(league, "logo"));
        o.addProperty("matchStatus", status(m));
        o.addProperty("matchStatusDesc", statusDesc(m));
        o.addProperty("matchTime", Json.time(time, "yyyy-MM-dd HH:mm"));
        o.addProperty("matchTimeStamp", time);
        o.addProperty("timePlayed", timePlayed(m));
        o.addProperty("round", Json.str(m, "round", ""));
        return o;
    }

    private JsonObject staticInfo(JsonObject m) {
        JsonObject o = scheduleItem(m, new HashSet<>());
        o.remove("focus");
        JsonObject league = store.league(Json.longOf(m, "leagueId", 0));
        o.addProperty("country", Json.str(league, "country", ""));
        o.addProperty("venue", Json.str(store.team(Json.longOf(m, "hostTeamId", 0)), "venue", ""));
        return o;
    }

    private JsonObject extendsInfo(JsonObject m) {
        long id = Json.longOf(m, "id", 0);
        int fans = 0;
        for (JsonObject u : store.users()) {
            if (store.followedMatchIds(Json.longOf(u, "id", 0)).contains(id)) {
                fans++;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("matchId", id);
        o.addProperty("hasLive", Json.bool(m, "hasLive") ? 1 : 0);
        o.addProperty("hasAnchor", Json.arr(m, "anchorUids").size() > 0 ? 1 : 0);
        o.addProperty("anchorCount", Json.arr(m, "anchorUids").size());
        o.addProperty("hasAnimation", status(m) == LIVE ? 1 : 0);
        o.addProperty("focusCount", fans);
        return o;
    }

    /** The odds of one company (the given id, else the first the match has). */
    private JsonObject odds(JsonObject m, String companyId) {
        JsonArray all = Json.arr(m, "odds");
        JsonObject chosen = null;
        for (JsonElement e : all) {
            JsonObject c = e.getAsJsonObject();
            if (companyId == null || companyId.equals(Json.str(c, "companyId"))) {
                chosen = c;
                break;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("matchId", Json.longOf(m, "id", 0));
        if (chosen != null) {
            o.addProperty("companyId", Json.longOf(chosen, "companyId", 0));
            o.addProperty("companyName", Json.str(chosen, "companyName"));
            o.add("euro", Json.obj(chosen, "euro").deepCopy());
            o.add("asia", Json.obj(chosen, "asia").deepCopy());
            o.add("bigSmall", Json.obj(chosen, "ou").deepCopy());
        }
        return o;
    }

    private JsonObject periodAndStats(JsonObject m) {
        JsonObject o = new JsonObject();
        o.addProperty("matchId", Json.longOf(m, "id", 0));
        o.addProperty("matchStatus", status(m));
        o.addProperty("period", Json.str(m, "period", ""));
        o.addProperty("timePlayed", timePlayed(m));
        o.addProperty("hostScore", scoreText(m, "hostScore"));
        o.addProperty("guestScore", scoreText(m, "guestScore"));
        o.addProperty("hostHalfScore", scoreText(m, "hostHalfScore"));
        o.addProperty("guestHalfScore", scoreText(m, "guestHalfScore"));
        JsonObject stats = Json.obj(m, "stats");
        for (String k : new String[]{"hostCorner", "guestCorner", "hostYellow", "guestYellow", "hostRed", "guestRed"}) {
            o.addProperty(k, Json.longOf(stats, k, 0));
        }
        return o;
    }

    private JsonObject events(JsonObject m) {
        JsonObject o = new JsonObject();
        o.addProperty("matchId", Json.longOf(m, "id", 0));
        JsonArray events = new JsonArray();
        for (JsonElement e : Json.arr(m, "events")) {
            JsonObject ev = e.getAsJsonObject().deepCopy();
            long playerId = Json.longOf(ev, "playerId", 0);
            for (JsonObject p : store.players()) {
                if (Json.longOf(p, "id", -1) == playerId) {
                    ev.addProperty("playerName", Json.str(p, "name"));
                }
            }
            events.add(ev);
        }
        o.add("events", events);
        return o;
    }

    private interface View {
        JsonObject of(JsonObject match);
    }

    private Object dataList(StubRequest r, View view) {
        JsonArray list = new JsonArray();
        for (JsonObject m : Json.slice(select(r, backend.currentUid(r)), r, 1000)) {
            list.add(view.of(m));
        }
        JsonObject o = new JsonObject();
        o.add("dataList", list);
        return o;
    }

    // ---------------------------------------------------------------- endpoints

    private Object scheduleList(StubRequest r) {
        Long uid = backend.currentUid(r);
        Set<Long> followed = uid == null ? new HashSet<>() : store.followedMatchIds(uid);
        JsonArray list = new JsonArray();
        List<JsonObject> all = select(r, uid);
        for (JsonObject m : Json.slice(all, r, 1000)) {
            list.add(scheduleItem(m, followed));
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("totalCount", all.size());
        return o;
    }

    private Object followedList(StubRequest r) {
        long uid = backend.requireUid(r);
        Set<Long> followed = store.followedMatchIds(uid);
        int sportType = r.intParam("sportType", 0);
        long leagueId = r.longParam("leagueId", -1);
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonObject m : store.matches()) {
            if (!followed.contains(Json.longOf(m, "id", 0))) {
                continue;
            }
            if (sportType > 0 && Json.intOf(m, "sportType", 1) != sportType) {
                continue;
            }
            if (leagueId > 0 && Json.longOf(m, "leagueId", 0) != leagueId) {
                continue;
            }
            chosen.add(m);
        }
        chosen.sort((a, b) -> Long.compare(Json.longOf(a, "matchTimeMillis", 0), Json.longOf(b, "matchTimeMillis", 0)));
        JsonArray out = new JsonArray();
        for (JsonObject m : Json.slice(chosen, r, 1000)) {
            out.add(scheduleItem(m, followed));
        }
        return out;
    }

    private Object follow(StubRequest r) {
        long uid = backend.requireUid(r);
        long matchId = r.longParam("matchId", 0);
        JsonObject m = store.match(matchId);
        if (m == null) {
            throw new ApiError(ApiError.NOT_FOUND, "No match " + matchId);
        }
        store.followMatch(uid, matchId);
        JsonObject o = new JsonObject();
        o.addProperty("matchId", matchId);
        o.addProperty("sportType", Json.intOf(m, "sportType", 1));
        o.addProperty("followCount", store.followedMatchIds(uid).size());
        return o;
    }

    private Object unfollow(StubRequest r) {
        long uid = backend.requireUid(r);
        long matchId = r.longParam("matchId", 0);
        if (!store.unfollowMatch(uid, matchId)) {
            throw new ApiError(ApiError.NOT_FOUND, "Match " + matchId + " is not followed");
        }
        return "ok";
    }

    /**
     * Form of the teams of the given matches (or, without ids, of today's hot matches), counted
     * from the finished matches in the store.
     */
    private Object dataTracking(StubRequest r) {
        Set<Long> ids = idSet(r.param("matchIds"));
        List<JsonObject> chosen = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (JsonObject m : store.matches()) {
            if (Json.intOf(m, "sportType", 1) != 1) {
                continue;
            }
            if (ids.isEmpty()) {
                boolean hot = Json.bool(store.league(Json.longOf(m, "leagueId", 0)), "hot");
                long time = Json.longOf(m, "matchTimeMillis", 0);
                if (!hot || status(m) == FINISHED || time > now + 24 * HOUR) {
                    continue;
                }
            } else if (!ids.contains(Json.longOf(m, "id", 0))) {
                continue;
            }
            chosen.add(m);
        }
        JsonArray list = new JsonArray();
        for (JsonObject m : chosen) {
            for (String side : new String[]{"hostTeamId", "guestTeamId"}) {
                long teamId = Json.longOf(m, side, 0);
                JsonObject team = store.team(teamId);
                int[] form = form(teamId);
                JsonObject o = new JsonObject();
                o.addProperty("matchId", Json.longOf(m, "id", 0));
                o.addProperty("teamId", teamId);
                o.addProperty("teamName", Json.str(team, "name"));
                o.addProperty("typeDes", "Recent form");
                o.addProperty("value", form[0] + "W " + form[1] + "D " + form[2] + "L");
                list.add(o);
            }
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        return o;
    }

    /** Wins, draws and losses of a team in the store's finished matches. */
    private int[] form(long teamId) {
        int[] wdl = new int[3];
        for (JsonObject m : store.matches()) {
            if (status(m) != FINISHED) {
                continue;
            }
            long host = Json.longOf(m, "hostTeamId", 0);
            long guest = Json.longOf(m, "guestTeamId", 0);
            if (host != teamId && guest != teamId) {
                continue;
            }
            long own = host == teamId ? Json.longOf(m, "hostScore", 0) : Json.longOf(m, "guestScore", 0);
            long other = host == teamId ? Json.longOf(m, "guestScore", 0) : Json.longOf(m, "hostScore", 0);
            wdl[own > other ? 0 : own == other ? 1 : 2]++;
        }
        return wdl;
    }

    /** The caller's followed e-sports matches of one game, split into live, upcoming and finished. */
    private Object esportsFollows(StubRequest r) {
        Long uid = backend.currentUid(r);
        int game = r.intParam("game", 0);
        JsonArray going = new JsonArray();
        JsonArray upcoming = new JsonArray();
        JsonArray finished = new JsonArray();
        if (uid != null) {
            Set<Long> followed = store.followedMatchIds(uid);
            for (JsonObject m : store.matches()) {
                if (!followed.contains(Json.longOf(m, "id", 0)) || Json.intOf(m, "game", 0) == 0
                        || (game > 0 && Json.intOf(m, "game", 0) != game)) {
                    continue;
                }
                JsonObject item = esportsItem(m);
                switch (status(m)) {
                    case LIVE:
                        going.add(item);
                        break;
                    case FINISHED:
                        finished.add(item);
                        break;
                    default:
                        upcoming.add(item);
                }
            }
        }
        JsonObject o = new JsonObject();
        o.add("going", going);
        o.add("uncoming", upcoming);
        o.add("finish", finished);
        return o;
    }

    /** One e-sports match as com.valnetra.sports.baselib.data.MatchItem reads it. */
    private JsonObject esportsItem(JsonObject m) {
        JsonObject league = store.league(Json.longOf(m, "leagueId", 0));
        JsonObject host = store.team(Json.longOf(m, "hostTeamId", 0));
        JsonObject guest = store.team(Json.longOf(m, "guestTeamId", 0));
        long time = Json.longOf(m, "matchTimeMillis", 0);
        JsonObject o = new JsonObject();
        o.addProperty("itemType", 0);
        o.addProperty("matchId", String.valueOf(Json.longOf(m, "id", 0)));
        o.addProperty("matchType", Json.intOf(m, "game", 0));
        o.addProperty("status", status(m));
        o.addProperty("matchStatusStr", statusDesc(m));
        o.addProperty("matchTime", String.valueOf(time));
        o.addProperty("matchTimeStr", Json.time(time, "MM-dd HH:mm"));
        o.addProperty("leagueName", Json.str(league, "name"));
        o.addProperty("tournamentLogo", Json.str(league, "logo"));
        o.addProperty("hostName", Json.str(host, "name"));
        o.addProperty("hostLogo", Json.str(host, "logo"));
        o.addProperty("hostScore", scoreText(m, "hostScore"));
        o.addProperty("hostBattleScore", Json.intOf(m, "hostScore", 0));
        o.addProperty("awayName", Json.str(guest, "name"));
        o.addProperty("awayLogo", Json.str(guest, "logo"));
        o.addProperty("awayScore", scoreText(m, "guestScore"));
        o.addProperty("awayBattleScore", Json.intOf(m, "guestScore", 0));
        o.addProperty("bo", Json.str(m, "bo", ""));
        o.addProperty("hasAnchor", Json.arr(m, "anchorUids").size() > 0 ? 1 : 0);
        o.addProperty("hasLive", Json.bool(m, "hasLive") ? 1 : 0);
        o.addProperty("hasFollow", 1);
        o.addProperty("lmtMode", 0);
        return o;
    }
}
