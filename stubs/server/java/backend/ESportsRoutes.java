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
        // dsty3 MatchDetailESportsActivity (the four detail pages): GET matchId, matchType -> MatchInfo
        backend.route("/app/eMatch/matchInfo", this::matchInfo);
        // DotaDetailVM (赛况 / 阵容 / 选手 / 数据 of DOTA, LOL, KOG; 数据 of CS): GET battleId or matchId
        backend.route("/app/dotaDetail/loadBattle", r -> teamRows(battle(r), "players"));
        backend.route("/app/dotaDetail/loadStatistics", r -> Json.obj(battle(r), "stats"));
        backend.route("/app/dotaDetail/loadEconomics", r -> Json.arr(battle(r), "economics"));
        backend.route("/app/dotaDetail/loadBanPicks", r -> Json.arr(battle(r), "banPicks"));
        backend.route("/app/dotaDetail/requestBattles", r -> teamRows(battle(r), "heroes"));
        backend.route("/app/dotaDetail/loadPlayers", r -> matchPlayers(r));
        backend.route("/app/dotaDetail/loadHistory", this::history);
        backend.route("/app/dotaDetail/loadRecent", this::recent);
        // CsMatchDetailVM (CS detail: 赛况, 日志, 地图, 选手)
        backend.route("/app/csMatchDetail/loadHalves", r -> Json.arr(battle(r), "halves"));
        backend.route("/app/csMatchDetail/loadOutsPlayers", r -> csTitled(teamRows(battle(r), "players")));
        backend.route("/app/csMatchDetail/loadPlayers", r -> matchPlayers(r));
        backend.route("/app/csMatchDetail/loadLog", r -> matchRows(r, "log"));
        backend.route("/app/csMatchDetail/loadMaps", r -> matchRows(r, "maps"));
        // KogDetailVM (联赛 tab): league standings of a game's leagues on a day, or of a match's league
        backend.route("/app/kogDetail/loadLeagues", this::standingsOfDay);
        backend.route("/app/kogDetail/requestLeagues", this::standingsOfMatch);
        // MatchOdsVM (odds tab)
        backend.route("/app/matchOds/loadOdds", this::odds);
        backend.route("/app/matchOds/loadOddsLog", this::oddsLog);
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

    // ---------------------------------------------------------------- match detail

    private JsonObject requireMatch(long id) {
        JsonObject m = store.match(id);
        if (m == null || Json.intOf(m, "game", 0) == 0) {
            throw new ApiError(ApiError.NOT_FOUND, "No e-sports match " + id);
        }
        return m;
    }

    /** The match's games: one per finished game and the one in play, "matchId-n". */
    private static List<String> battleIds(JsonObject m) {
        int games = Json.intOf(m, "hostScore", 0) + Json.intOf(m, "guestScore", 0)
                + (MatchRoutes.status(m) == MatchRoutes.LIVE ? 1 : 0);
        List<String> ids = new ArrayList<>();
        for (int i = 1; i <= games; i++) {
            ids.add(Json.longOf(m, "id", 0) + "-" + i);
        }
        return ids;
    }

    private Object matchInfo(StubRequest r) {
        JsonObject m = requireMatch(r.longParam("matchId", -1));
        JsonObject league = store.league(Json.longOf(m, "leagueId", 0));
        JsonObject host = store.team(Json.longOf(m, "hostTeamId", 0));
        JsonObject away = store.team(Json.longOf(m, "guestTeamId", 0));
        JsonObject o = new JsonObject();
        o.addProperty("matchId", String.valueOf(Json.longOf(m, "id", 0)));
        o.addProperty("matchType", Json.intOf(m, "game", 0));
        o.addProperty("status", MatchRoutes.status(m));
        o.addProperty("hostId", String.valueOf(Json.longOf(m, "hostTeamId", 0)));
        o.addProperty("hostName", Json.str(host, "name", ""));
        o.addProperty("hostLogo", Json.str(host, "logo", ""));
        o.addProperty("awayId", String.valueOf(Json.longOf(m, "guestTeamId", 0)));
        o.addProperty("awayName", Json.str(away, "name", ""));
        o.addProperty("awayLogo", Json.str(away, "logo", ""));
        o.addProperty("leagueName", Json.str(league, "name", ""));
        o.addProperty("tournamentLogo", Json.str(league, "logo", ""));
        JsonArray battles = new JsonArray();
        battleIds(m).forEach(battles::add);
        o.add("battleIds", battles);
        if (battles.size() > 0) {
            o.addProperty("currBattleId", battles.get(battles.size() - 1).getAsString());
        }
        return o;
    }

    /** The "esportsBattles" row of the request's battleId (an empty one for a game without data). */
    private JsonObject battle(StubRequest r) {
        String id = r.param("battleId", "");
        for (JsonObject b : store.table("esportsBattles")) {
            if (id.equals(Json.str(b, "battleId", ""))) {
                return b;
            }
        }
        return new JsonObject();
    }

    private List<JsonObject> battlesOf(JsonObject m) {
        List<JsonObject> out = new ArrayList<>();
        List<String> ids = battleIds(m);
        for (JsonObject b : store.table("esportsBattles")) {
            if (ids.contains(Json.str(b, "battleId", ""))) {
                out.add(b);
            }
        }
        return out;
    }

    /**
     * The rows of a battle's list (players, heroes) by team, host first: a header row (item type 0,
     * hostFlag, the team's summed kills / deaths / assists) then the team's rows (item type 1,
     * striped by colour index).
     */
    private JsonArray teamRows(JsonObject battle, String key) {
        JsonArray out = new JsonArray();
        JsonArray rows = Json.arr(battle, key);
        for (boolean host : new boolean[]{true, false}) {
            JsonObject head = new JsonObject();
            head.addProperty("itemType", 0);
            head.addProperty("hostFlag", host);
            int kills = 0;
            int deaths = 0;
            int assists = 0;
            int index = 0;
            List<JsonObject> team = new ArrayList<>();
            for (JsonElement e : rows) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                if (Json.bool(row, "hostFlag") != host) {
                    continue;
                }
                row.addProperty("itemType", 1);
                row.addProperty("itemColorIndex", index);
                row.addProperty("colorIndex", index++);
                kills += Json.intOf(row, "statKill", 0);
                deaths += Json.intOf(row, "statDeath", 0);
                assists += Json.intOf(row, "statAssists", 0);
                if (!row.has("camp")) {
                    row.addProperty("camp", host ? 1 : 2);
                }
                team.add(row);
            }
            if (team.isEmpty()) {
                continue;
            }
            head.addProperty("statKill", String.valueOf(kills));
            head.addProperty("statDeath", String.valueOf(deaths));
            head.addProperty("statAssists", String.valueOf(assists));
            head.addProperty("statGold", Json.str(team.get(0), "teamGold", ""));
            head.addProperty("camp", host ? 1 : 2);
            out.add(head);
            team.forEach(out::add);
        }
        return out;
    }

    /** CS titles its team rows (OutsItemType.TITLE) with the team's side. */
    private static JsonArray csTitled(JsonArray rows) {
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            if (Json.intOf(row, "itemType", 1) == 0) {
                row.addProperty("title", Json.bool(row, "hostFlag") ? "主队" : "客队");
            }
        }
        return rows;
    }

    /**
     * The players of a whole match: each player's rows of its games with data, counts summed
     * (kills, deaths, assists, headshots), the rest from the last game; by team as in a game.
     */
    private Object matchPlayers(StubRequest r) {
        JsonObject m = requireMatch(r.longParam("matchId", -1));
        Map<String, JsonObject> players = new LinkedHashMap<>();
        for (JsonObject b : battlesOf(m)) {
            for (JsonElement e : Json.arr(b, "players")) {
                JsonObject p = e.getAsJsonObject();
                String name = Json.str(p, "playerCnName", "");
                JsonObject sum = players.get(name);
                if (sum == null) {
                    players.put(name, p.deepCopy());
                    continue;
                }
                for (String count : new String[]{"kills", "deaths", "assists", "headshot", "statKill", "statDeath", "statAssists"}) {
                    if (p.has(count)) {
                        sum.addProperty(count, String.valueOf(Json.intOf(sum, count, 0) + Json.intOf(p, count, 0)));
                    }
                }
            }
        }
        JsonObject all = new JsonObject();
        all.add("players", Json.array(new ArrayList<>(players.values())));
        return teamRows(all, "players");
    }

    /** The rows under a key of all the match's games with data ("log", "maps"). */
    private Object matchRows(StubRequest r, String key) {
        JsonArray out = new JsonArray();
        for (JsonObject b : battlesOf(requireMatch(r.longParam("matchId", -1)))) {
            Json.arr(b, key).forEach(out::add);
        }
        return out;
    }

    private static boolean between(JsonObject m, long a, long b) {
        long h = Json.longOf(m, "hostTeamId", 0);
        long g = Json.longOf(m, "guestTeamId", 0);
        return h == a && g == b || h == b && g == a;
    }

    /**
     * 历史交手 (DotaDataMatch): the record of the match's host against its guest (a header row),
     * then their finished matches, newest first.
     */
    private Object history(StubRequest r) {
        JsonObject m = requireMatch(r.longParam("matchId", -1));
        long host = Json.longOf(m, "hostTeamId", 0);
        long away = Json.longOf(m, "guestTeamId", 0);
        List<JsonObject> rows = new ArrayList<>();
        int wins = 0;
        int draws = 0;
        int losses = 0;
        List<JsonObject> past = matchesOf(Json.intOf(m, "game", 0));
        java.util.Collections.reverse(past);
        for (JsonObject p : past) {
            if (MatchRoutes.status(p) != MatchRoutes.FINISHED || !between(p, host, away)) {
                continue;
            }
            JsonObject home = store.team(Json.longOf(p, "hostTeamId", 0));
            JsonObject guest = store.team(Json.longOf(p, "guestTeamId", 0));
            JsonObject league = store.league(Json.longOf(p, "leagueId", 0));
            int hs = Json.intOf(p, "hostScore", 0);
            int gs = Json.intOf(p, "guestScore", 0);
            int forHost = Json.longOf(p, "hostTeamId", 0) == host ? Integer.compare(hs, gs) : Integer.compare(gs, hs);
            wins += forHost > 0 ? 1 : 0;
            draws += forHost == 0 ? 1 : 0;
            losses += forHost < 0 ? 1 : 0;
            JsonObject o = new JsonObject();
            o.addProperty("itemType", 1);
            o.addProperty("showLeague", true);
            o.addProperty("leagueName", Json.str(league, "name", ""));
            o.addProperty("leagueLogo", Json.str(league, "logo", ""));
            o.addProperty("matchTimeStr", Json.time(Json.longOf(p, "matchTimeMillis", 0), "yyyy-MM-dd"));
            o.addProperty("bo", Json.str(p, "bo", "").replace("BO", ""));
            o.addProperty("homeTeamName", Json.str(home, "name", ""));
            o.addProperty("homeTeamLogo", Json.str(home, "logo", ""));
            o.addProperty("awayTeamName", Json.str(guest, "name", ""));
            o.addProperty("awayTeamLogo", Json.str(guest, "logo", ""));
            o.addProperty("homeTeamScore", String.valueOf(hs));
            o.addProperty("awayTeamScore", String.valueOf(gs));
            o.addProperty("hostWinFlag", Integer.compare(hs, gs));
            rows.add(o);
        }
        JsonObject team = store.team(host);
        JsonObject head = new JsonObject();
        head.addProperty("itemType", 0);
        head.addProperty("hostFlag", true);
        head.addProperty("titleTeamName", Json.str(team, "name", ""));
        head.addProperty("titleTeamLogo", Json.str(team, "logo", ""));
        head.addProperty("winCount", String.valueOf(wins));
        head.addProperty("drawCount", String.valueOf(draws));
        head.addProperty("failCount", String.valueOf(losses));
        head.addProperty("matchCount", String.valueOf(rows.size()));
        JsonArray out = new JsonArray();
        if (!rows.isEmpty()) {
            out.add(head);
            rows.forEach(out::add);
        }
        return out;
    }

    /**
     * 近期数据 (DotaDataBattle / CsDataBattle): for each team of the match (host first) a header row,
     * then its finished matches of the game, newest first: date, league, opponent, result, score.
     */
    private Object recent(StubRequest r) {
        JsonObject m = requireMatch(r.longParam("matchId", -1));
        List<JsonObject> past = matchesOf(Json.intOf(m, "game", 0));
        java.util.Collections.reverse(past);
        JsonArray out = new JsonArray();
        for (long teamId : new long[]{Json.longOf(m, "hostTeamId", 0), Json.longOf(m, "guestTeamId", 0)}) {
            JsonObject team = store.team(teamId);
            JsonObject head = new JsonObject();
            head.addProperty("itemType", 0);
            head.addProperty("hostName", Json.str(team, "name", ""));
            head.addProperty("hostLogo", Json.str(team, "logo", ""));
            out.add(head);
            for (JsonObject p : past) {
                boolean home = Json.longOf(p, "hostTeamId", 0) == teamId;
                if (MatchRoutes.status(p) != MatchRoutes.FINISHED || !home && Json.longOf(p, "guestTeamId", 0) != teamId) {
                    continue;
                }
                JsonObject other = store.team(Json.longOf(p, home ? "guestTeamId" : "hostTeamId", 0));
                int own = Json.intOf(p, home ? "hostScore" : "guestScore", 0);
                int theirs = Json.intOf(p, home ? "guestScore" : "hostScore", 0);
                JsonObject o = new JsonObject();
                o.addProperty("itemType", 1);
                o.addProperty("matchTimeStr", Json.time(Json.longOf(p, "matchTimeMillis", 0), "MM-dd"));
                o.addProperty("leagueName", Json.str(store.league(Json.longOf(p, "leagueId", 0)), "name", ""));
                o.addProperty("hostName", Json.str(team, "name", ""));
                o.addProperty("hostLogo", Json.str(team, "logo", ""));
                o.addProperty("rightName", Json.str(other, "name", ""));
                o.addProperty("rightLogo", Json.str(other, "logo", ""));
                o.addProperty("isWinner", own > theirs ? 1 : 0);
                o.addProperty("leftScore", String.valueOf(own));
                o.addProperty("rightScore", String.valueOf(theirs));
                out.add(o);
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- standings (联赛)

    private static final Map<String, Integer> LEAGUE_TYPES = Map.of("ES_League_Type_Dota2", 1,
            "ES_League_Type_Lol", 2, "ES_League_Type_CsGo", 3, "ES_League_Type_Kog", 4);

    /**
     * The standings of a league (KogLeague rows): its teams ranked by wins, then map difference;
     * the first row carries the league's name as title.
     */
    private List<JsonObject> standings(JsonObject league) {
        long leagueId = Json.longOf(league, "id", 0);
        Map<Long, int[]> table = new LinkedHashMap<>();
        for (JsonObject t : store.teams()) {
            if (Json.longOf(t, "leagueId", 0) == leagueId) {
                table.put(Json.longOf(t, "id", 0), new int[3]);
            }
        }
        for (JsonObject m : store.matches()) {
            if (Json.longOf(m, "leagueId", 0) != leagueId || MatchRoutes.status(m) != MatchRoutes.FINISHED) {
                continue;
            }
            int hs = Json.intOf(m, "hostScore", 0);
            int gs = Json.intOf(m, "guestScore", 0);
            int[] h = table.computeIfAbsent(Json.longOf(m, "hostTeamId", 0), k -> new int[3]);
            int[] g = table.computeIfAbsent(Json.longOf(m, "guestTeamId", 0), k -> new int[3]);
            h[hs > gs ? 0 : 1]++;
            g[gs > hs ? 0 : 1]++;
            h[2] += hs - gs;
            g[2] += gs - hs;
        }
        List<Map.Entry<Long, int[]>> rows = new ArrayList<>(table.entrySet());
        rows.sort((a, b) -> a.getValue()[0] != b.getValue()[0] ? b.getValue()[0] - a.getValue()[0] : b.getValue()[2] - a.getValue()[2]);
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            JsonObject team = store.team(rows.get(i).getKey());
            int[] v = rows.get(i).getValue();
            JsonObject o = new JsonObject();
            o.addProperty("showTitle", i == 0);
            o.addProperty("title", Json.str(league, "name", ""));
            o.addProperty("rank", String.valueOf(i + 1));
            o.addProperty("teamName", Json.str(team, "name", ""));
            o.addProperty("teamLogo", Json.str(team, "logo", ""));
            o.addProperty("winCount", String.valueOf(v[0]));
            o.addProperty("avgCount", "0");
            o.addProperty("loseCount", String.valueOf(v[1]));
            o.addProperty("score", String.valueOf(v[0] * 3));
            o.addProperty("totalScore", String.valueOf(v[2]));
            out.add(o);
        }
        return out;
    }

    /** The standings of the game's leagues with a match within a day of matchDate. */
    private Object standingsOfDay(StubRequest r) {
        int game = LEAGUE_TYPES.getOrDefault(r.param("leagueType", ""), 0);
        long day;
        try {
            day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(r.param("matchDate", day(System.currentTimeMillis()))).getTime();
        } catch (java.text.ParseException e) {
            throw new ApiError(ApiError.BAD_REQUEST, "Bad matchDate");
        }
        JsonArray out = new JsonArray();
        for (JsonObject league : store.leagues()) {
            if (Json.intOf(league, "game", 0) != game || game == 0) {
                continue;
            }
            boolean playing = false;
            for (JsonObject m : store.matches()) {
                long t = Json.longOf(m, "matchTimeMillis", 0);
                playing |= Json.longOf(m, "leagueId", 0) == Json.longOf(league, "id", 0)
                        && t >= day - 24 * HOUR && t < day + 48 * HOUR;
            }
            if (playing) {
                standings(league).forEach(out::add);
            }
        }
        return out;
    }

    /** The standings of the match's league. */
    private Object standingsOfMatch(StubRequest r) {
        JsonObject m = requireMatch(r.longParam("matchId", -1));
        return Json.array(standings(store.league(Json.longOf(m, "leagueId", 0))));
    }

    // ---------------------------------------------------------------- odds

    private List<JsonObject> oddsOf(StubRequest r) {
        long matchId = r.longParam("matchId", -1);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : store.table("esportsOdds")) {
            if (Json.longOf(o, "matchId", 0) == matchId) {
                out.add(o);
            }
        }
        return out;
    }

    private static int trend(String now, String before) {
        return Double.compare(Double.parseDouble(now), Double.parseDouble(before));
    }

    /** Each company's initial and current odds (the last change), with the trends of both. */
    private Object odds(StubRequest r) {
        JsonArray out = new JsonArray();
        for (JsonObject c : oddsOf(r)) {
            JsonArray log = Json.arr(c, "log");
            JsonObject last = log.get(log.size() - 1).getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("companyId", Json.str(c, "companyId", ""));
            o.addProperty("companyName", Json.str(c, "companyName", ""));
            o.addProperty("homeValue0", Json.str(c, "homeValue0", ""));
            o.addProperty("awayValue0", Json.str(c, "awayValue0", ""));
            o.addProperty("homeValue", Json.str(last, "homeValue", ""));
            o.addProperty("awayValue", Json.str(last, "awayValue", ""));
            o.addProperty("homeTeamAOdsUp", trend(Json.str(last, "homeValue", "0"), Json.str(c, "homeValue0", "0")));
            o.addProperty("awayTeamAOdsUp", trend(Json.str(last, "awayValue", "0"), Json.str(c, "awayValue0", "0")));
            out.add(o);
        }
        return out;
    }

    /** One company's odds changes, newest first. */
    private Object oddsLog(StubRequest r) {
        String company = r.param("companyId", "");
        JsonArray out = new JsonArray();
        for (JsonObject c : oddsOf(r)) {
            if (!company.equals(Json.str(c, "companyId", ""))) {
                continue;
            }
            for (JsonElement e : Json.arr(c, "log")) {
                JsonObject entry = e.getAsJsonObject().deepCopy();
                entry.addProperty("updateTime", store.loadedAt() - Json.longOf(entry, "minutesAgo", 0) * 60_000L);
                out.add(entry);
            }
        }
        JsonArray newestFirst = new JsonArray();
        for (int i = out.size() - 1; i >= 0; i--) {
            newestFirst.add(out.get(i));
        }
        return newestFirst;
    }
}
