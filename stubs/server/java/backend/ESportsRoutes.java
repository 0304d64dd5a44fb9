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
import java.util.HashMap;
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
 * a "game" (1 DOTA, 2 LOL, 3 CS, 4 KOG); requests and replies carry the app's code of the game
 * instead (MatchRoutes.gameOfCode / codeOfGame). A match's games (battles) are "matchId-n", one per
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
        // MatchDataVM (league detail): the league's header, its matches, its standings
        backend.route("/app/matchData/loadMatchData", this::leagueData);
        backend.route("/app/matchData/loadMatchList", this::leagueMatches);
        backend.route("/app/matchData/loadIntegral", this::integral);
        // CompetitionTeamVM (league 战队 tab, team and player pages, honours)
        backend.route("/app/competitionTeam/loadTeamMembers", this::teamMembers);
        backend.route("/app/competitionTeam/loadTeamDetail", this::teamDetail);
        backend.route("/app/competitionTeam/loadTeamData", this::teamData);
        backend.route("/app/competitionTeam/loadRecentMatches", this::recentMatches);
        backend.route("/app/competitionTeam/loadTeamInfo", this::teamInfo);
        backend.route("/app/competitionTeam/loadHonorStatistics", this::honorStatistics);
        backend.route("/app/competitionTeam/loadTeamInfoPage", r -> Json.page(honorRows(r), r, 10));
        backend.route("/app/competitionTeam/loadPlayerDetail", this::playerDetail);
        backend.route("/app/competitionTeam/loadTeamTournaments", this::teamTournaments);
        // CommonMatchVM.switchFollow (player page): POST id (player), sportId
        backend.route(MATCHES + "/follow/switch/on", r -> followPlayer(r, true));
        backend.route(MATCHES + "/follow/switch/off", r -> followPlayer(r, false));
        // the league's 数据榜: teams, players, heroes, CS maps
        backend.route("/app/competitionTeamRanking/loadRanking", this::teamRanking);
        backend.route("/app/ranking/loadPlayerRanking", this::playerRanking);
        backend.route("/app/ranking/loadHeroRanking", this::heroRanking);
        backend.route("/app/ranking/loadMapRanking", this::mapRanking);
        // CompetitionTeamScoreRankingVM (team points ranking)
        backend.route("/app/competitionTeamScoreRanking/setTiEnabled", this::rankingTypes);
        backend.route("/app/competitionTeamScoreRanking/fetchRanking", this::worldRanking);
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
        o.addProperty("matchType", MatchRoutes.codeOfGame(Json.intOf(m, "game", 0)));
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
        for (JsonObject m : matchesOf(MatchRoutes.gameOfCode(r.intParam("matchType", 0)))) {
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
        for (JsonObject m : matchesOf(MatchRoutes.gameOfCode(r.intParam("matchType", 0)))) {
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
        for (JsonObject m : matchesOf(MatchRoutes.gameOfCode(r.intParam("matchType", 0)))) {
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
        o.addProperty("matchType", MatchRoutes.codeOfGame(Json.intOf(m, "game", 0)));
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
     * then their finished matches, newest first; with filterLeague (赛事筛选) only those in the
     * match's league.
     */
    private Object history(StubRequest r) {
        JsonObject m = requireMatch(r.longParam("matchId", -1));
        boolean filter = Boolean.parseBoolean(r.param("filterLeague", "false"));
        long host = Json.longOf(m, "hostTeamId", 0);
        long away = Json.longOf(m, "guestTeamId", 0);
        List<JsonObject> rows = new ArrayList<>();
        int wins = 0;
        int draws = 0;
        int losses = 0;
        List<JsonObject> past = matchesOf(Json.intOf(m, "game", 0));
        java.util.Collections.reverse(past);
        for (JsonObject p : past) {
            if (MatchRoutes.status(p) != MatchRoutes.FINISHED || !between(p, host, away)
                    || filter && Json.longOf(p, "leagueId", 0) != Json.longOf(m, "leagueId", 0)) {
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
        head.addProperty("showFilterLeague", true);
        head.addProperty("filterLeague", filter);
        head.addProperty("titleTeamName", Json.str(team, "name", ""));
        head.addProperty("titleTeamLogo", Json.str(team, "logo", ""));
        head.addProperty("winCount", String.valueOf(wins));
        head.addProperty("drawCount", String.valueOf(draws));
        head.addProperty("failCount", String.valueOf(losses));
        head.addProperty("matchCount", String.valueOf(rows.size()));
        JsonArray out = new JsonArray();
        if (!rows.isEmpty() || filter) {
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

    // ---------------------------------------------------------------- leagues

    private JsonObject requireLeague(long id) {
        JsonObject l = store.league(id);
        if (l == null || Json.intOf(l, "game", 0) == 0) {
            throw new ApiError(ApiError.NOT_FOUND, "No e-sports league " + id);
        }
        return l;
    }

    private List<JsonObject> leagueMatchRows(long leagueId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : matchesOf(0)) {
            if (Json.longOf(m, "leagueId", 0) == leagueId) {
                out.add(m);
            }
        }
        return out;
    }

    /** The league's header (MatchDataItem); isFollow is the app's own (from its followed list). */
    private Object leagueData(StubRequest r) {
        JsonObject l = requireLeague(r.longParam("leagueId", -1));
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(Json.longOf(l, "id", 0)));
        o.addProperty("cnName", Json.str(l, "name", ""));
        o.addProperty("logoUrl", Json.str(l, "logo", ""));
        o.addProperty("cityName", Json.str(l, "city", ""));
        o.addProperty("startTime", Json.str(l, "startDate", ""));
        o.addProperty("endTime", Json.str(l, "endDate", ""));
        o.addProperty("pricePool", Json.str(l, "prizePool", ""));
        o.addProperty("isFollow", 0);
        return o;
    }

    /** The league's matches (TournamentMatchListBean), a stage row before each day's matches. */
    private Object leagueMatches(StubRequest r) {
        JsonObject l = requireLeague(r.longParam("matchId", -1));
        Set<Long> followed = followed(r);
        JsonArray out = new JsonArray();
        String lastDay = null;
        for (JsonObject m : leagueMatchRows(Json.longOf(l, "id", 0))) {
            long time = Json.longOf(m, "matchTimeMillis", 0);
            if (!day(time).equals(lastDay)) {
                lastDay = day(time);
                JsonObject stage = new JsonObject();
                stage.addProperty("itemType", 1);
                stage.addProperty("stageName", Json.str(l, "nick", ""));
                stage.addProperty("matchTime", String.valueOf(time));
                out.add(stage);
            }
            JsonObject home = store.team(Json.longOf(m, "hostTeamId", 0));
            JsonObject away = store.team(Json.longOf(m, "guestTeamId", 0));
            long id = Json.longOf(m, "id", 0);
            JsonObject o = new JsonObject();
            o.addProperty("itemType", 0);
            o.addProperty("id", String.valueOf(id));
            o.addProperty("sportId", MatchRoutes.codeOfGame(Json.intOf(m, "game", 0)));
            o.addProperty("status", MatchRoutes.status(m));
            o.addProperty("matchTime", String.valueOf(time));
            o.addProperty("bo", Json.str(m, "bo", "").replace("BO", ""));
            o.addProperty("homeTeamName", Json.str(home, "name", ""));
            o.addProperty("homeTeamLogo", Json.str(home, "logo", ""));
            o.addProperty("awayTeamName", Json.str(away, "name", ""));
            o.addProperty("awayTeamLogo", Json.str(away, "logo", ""));
            o.addProperty("homeTeamScore", String.valueOf(Json.intOf(m, "hostScore", 0)));
            o.addProperty("awayTeamScore", String.valueOf(Json.intOf(m, "guestScore", 0)));
            o.addProperty("hasFollow", followed.contains(id) ? 1 : 0);
            o.addProperty("hasLive", Json.bool(m, "hasLive") ? 1 : 0);
            out.add(o);
        }
        return out;
    }

    /** The league's standings (MatchIntegral): a stage row, the title row, its teams. */
    private Object integral(StubRequest r) {
        JsonObject l = requireLeague(r.longParam("leagueId", -1));
        JsonArray out = new JsonArray();
        JsonObject stage = new JsonObject();
        stage.addProperty("itemType", 0);
        stage.addProperty("showStageName", Json.str(l, "name", ""));
        out.add(stage);
        JsonObject title = new JsonObject();
        title.addProperty("itemType", 1);
        out.add(title);
        for (JsonObject row : standings(l)) {
            JsonObject o = new JsonObject();
            o.addProperty("itemType", 2);
            o.addProperty("rank", Json.str(row, "rank", ""));
            o.addProperty("teamName", Json.str(row, "teamName", ""));
            o.addProperty("teamLogo", Json.str(row, "teamLogo", ""));
            o.addProperty("winCount", Json.str(row, "winCount", "0"));
            o.addProperty("avgCount", Json.str(row, "avgCount", "0"));
            o.addProperty("loseCount", Json.str(row, "loseCount", "0"));
            o.addProperty("score", Json.intOf(row, "score", 0));
            o.addProperty("roundDif", Json.str(row, "totalScore", "0"));
            o.addProperty("totalScore", Json.str(row, "score", "0"));
            out.add(o);
        }
        return out;
    }

    /** The teams of a league (its teams and the teams of its matches). */
    private List<JsonObject> leagueTeams(long leagueId) {
        Map<Long, JsonObject> teams = new LinkedHashMap<>();
        for (JsonObject t : store.teams()) {
            if (Json.longOf(t, "leagueId", 0) == leagueId) {
                teams.put(Json.longOf(t, "id", 0), t);
            }
        }
        for (JsonObject m : leagueMatchRows(leagueId)) {
            for (String side : new String[]{"hostTeamId", "guestTeamId"}) {
                JsonObject t = store.team(Json.longOf(m, side, 0));
                if (t != null) {
                    teams.putIfAbsent(Json.longOf(t, "id", 0), t);
                }
            }
        }
        return new ArrayList<>(teams.values());
    }

    private List<JsonObject> playersOf(long teamId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : store.players()) {
            if (Json.longOf(p, "teamId", 0) == teamId) {
                out.add(p);
            }
        }
        return out;
    }

    /** The league's teams with their players (CompetitionTeamMemberBean). */
    private Object teamMembers(StubRequest r) {
        JsonArray out = new JsonArray();
        for (JsonObject t : leagueTeams(requireLeague(r.longParam("leagueId", -1)).get("id").getAsLong())) {
            JsonObject o = new JsonObject();
            o.addProperty("teamId", Json.longOf(t, "id", 0));
            o.addProperty("teamLogo", Json.str(t, "logo", ""));
            o.addProperty("competetionTeamName", Json.str(t, "name", ""));
            JsonArray players = new JsonArray();
            for (JsonObject p : playersOf(Json.longOf(t, "id", 0))) {
                JsonObject player = new JsonObject();
                player.addProperty("playerName", Json.str(p, "name", ""));
                player.addProperty("logo", store.baseUrl() + "/img/player-" + Json.longOf(p, "id", 0) + ".png");
                players.add(player);
            }
            o.add("players", players);
            out.add(o);
        }
        return out;
    }

    // ---------------------------------------------------------------- teams

    private JsonObject requireTeam(long id) {
        JsonObject t = store.team(id);
        if (t == null || Json.intOf(t, "sportType", 0) != 3) {
            throw new ApiError(ApiError.NOT_FOUND, "No e-sports team " + id);
        }
        return t;
    }

    /** The team's finished matches (newest first) or its matches to come (soonest first). */
    private List<JsonObject> teamMatches(long teamId, boolean finished) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : matchesOf(0)) {
            boolean plays = Json.longOf(m, "hostTeamId", 0) == teamId || Json.longOf(m, "guestTeamId", 0) == teamId;
            if (plays && (MatchRoutes.status(m) == MatchRoutes.FINISHED) == finished) {
                out.add(m);
            }
        }
        if (finished) {
            java.util.Collections.reverse(out);
        }
        return out;
    }

    /** Wins, matches and the team's rank by world points among the e-sports teams. */
    private int[] record(long teamId) {
        int wins = 0;
        List<JsonObject> played = teamMatches(teamId, true);
        for (JsonObject m : played) {
            boolean host = Json.longOf(m, "hostTeamId", 0) == teamId;
            int own = Json.intOf(m, host ? "hostScore" : "guestScore", 0);
            int theirs = Json.intOf(m, host ? "guestScore" : "hostScore", 0);
            wins += own > theirs ? 1 : 0;
        }
        return new int[]{wins, played.size()};
    }

    private List<JsonObject> byPoints() {
        List<JsonObject> teams = new ArrayList<>();
        for (JsonObject t : store.teams()) {
            if (Json.intOf(t, "sportType", 0) == 3) {
                teams.add(t);
            }
        }
        teams.sort((a, b) -> Json.intOf(b, "points", 0) - Json.intOf(a, "points", 0));
        return teams;
    }

    /** The team's header (CompetetionDataBean). */
    private Object teamDetail(StubRequest r) {
        JsonObject t = requireTeam(r.longParam("teamId", -1));
        long id = Json.longOf(t, "id", 0);
        int worldRank = 0;
        List<JsonObject> ranked = byPoints();
        for (int i = 0; i < ranked.size(); i++) {
            if (Json.longOf(ranked.get(i), "id", 0) == id) {
                worldRank = i + 1;
            }
        }
        int tournamentRank = 0;
        JsonObject league = store.league(Json.longOf(t, "leagueId", 0));
        if (league != null) {
            for (JsonObject row : standings(league)) {
                if (Json.str(row, "teamName", "").equals(Json.str(t, "name", ""))) {
                    tournamentRank = Json.intOf(row, "rank", 0);
                }
            }
        }
        Long uid = backend.currentUid(r);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("competetionTeamName", Json.str(t, "name", ""));
        o.addProperty("logoUrl", Json.str(t, "logo", ""));
        o.addProperty("worldRank", worldRank);
        o.addProperty("tournamentRank", tournamentRank);
        o.addProperty("countryName", Json.str(t, "country", ""));
        o.addProperty("establishDate", Json.str(t, "founded", ""));
        o.addProperty("region", Json.str(t, "region", ""));
        o.addProperty("playerAge", String.valueOf(20 + playersOf(id).size()));
        o.addProperty("totalEarnings", Json.str(t, "earnings", ""));
        o.addProperty("isFollow", uid != null && contains(Json.arr(store.user(uid), "followTeamIds"), id) ? 1 : 0);
        return o;
    }

    private static boolean contains(JsonArray ids, long id) {
        for (JsonElement e : ids) {
            if (e.getAsLong() == id) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject stat(String name, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("value", value);
        return o;
    }

    /**
     * The player's rows in the games with data (esportsBattles) of one game (1-4) and tournament (0:
     * all). A row names its player within his side, so it is his where his team plays that side.
     */
    private List<JsonObject> playerGames(JsonObject player, int game, long tournament) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : store.table("esportsBattles")) {
            JsonObject m = store.match(Long.parseLong(Json.str(b, "battleId", "").split("-")[0]));
            JsonObject league = m == null ? null : store.league(Json.longOf(m, "leagueId", 0));
            if (league == null || Json.intOf(league, "game", 0) != game || tournament > 0 && Json.longOf(league, "id", 0) != tournament) {
                continue;
            }
            for (JsonElement e : Json.arr(b, "players")) {
                long team = Json.longOf(m, Json.bool(e.getAsJsonObject(), "hostFlag") ? "hostTeamId" : "guestTeamId", 0);
                if (team == Json.longOf(player, "teamId", 0) && Json.str(player, "name", "").equals(Json.str(e.getAsJsonObject(), "playerCnName", ""))) {
                    JsonObject row = e.getAsJsonObject().deepCopy();
                    row.addProperty("battleId", Json.str(b, "battleId", ""));
                    out.add(row);
                }
            }
        }
        return out;
    }

    /**
     * The hero table rows (HeroRankingBean) of these players' games of a game and tournament (0: all); a row a hero
     * or (byPlayer) a player, keyed by the player's id, so players of one name stay apart.
     */
    private JsonArray heroRows(List<JsonObject> players, boolean byPlayer, int game, long tournament) {
        Map<String, float[]> heroes = new LinkedHashMap<>();
        Map<String, String> names = new HashMap<>();
        int games = 0;
        for (JsonObject p : players) {
            for (JsonObject g : playerGames(p, game, tournament)) {
                games++;
                String key = byPlayer ? Json.str(p, "id", "") : Json.str(g, "heroName", "");
                names.put(key, byPlayer ? Json.str(p, "name", "") : key);
                float[] v = heroes.computeIfAbsent(key, k -> new float[7]);
                v[0]++;
                v[1] += Json.bool(g, "win") || Json.intOf(g, "statKill", 0) > Json.intOf(g, "statDeath", 0) ? 1 : 0;
                v[2] += Json.intOf(g, "statKill", Json.intOf(g, "kills", 0)) + Json.intOf(g, "statAssists", Json.intOf(g, "assists", 0));
                v[3] += Math.max(1, Json.intOf(g, "statDeath", Json.intOf(g, "deaths", 0)));
                v[4] += Json.intOf(g, "statKill", Json.intOf(g, "kills", 0));
                v[5] += Json.intOf(g, "statDeath", Json.intOf(g, "deaths", 0));
                v[6] += Json.intOf(g, "statAssists", Json.intOf(g, "assists", 0));
            }
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, float[]> e : heroes.entrySet()) {
            float[] v = e.getValue();
            JsonObject o = new JsonObject();
            o.addProperty("heroName", names.get(e.getKey()));
            o.addProperty("heroLogo", store.baseUrl() + "/img/hero.png");
            o.addProperty("matchCount", (int) v[0]);
            o.addProperty("adWR", v[1] / v[0]);
            o.addProperty("useRate", v[0] / Math.max(1, games));
            o.addProperty("kda", Math.round(v[2] / v[3] * 10) / 10f);
            o.addProperty("winNum", (int) v[1]);
            o.addProperty("loseNum", (int) (v[0] - v[1]));
            o.addProperty("kpr", Math.round(v[4] / v[0] * 10) / 10f);
            o.addProperty("dpr", Math.round(v[5] / v[0] * 10) / 10f);
            o.addProperty("apr", Math.round(v[6] / v[0] * 10) / 10f);
            out.add(o);
        }
        return out;
    }

    /** The team's data sections (CompetetionDataBean.DataType): statistics, graph, heroes (CS: maps). */
    private Object teamData(StubRequest r) {
        JsonObject t = requireTeam(r.longParam("teamId", -1));
        long id = Json.longOf(t, "id", 0);
        int[] rec = record(id);
        JsonArray out = new JsonArray();
        JsonObject stats = new JsonObject();
        stats.addProperty("itemType", 1);
        JsonArray list = new JsonArray();
        list.add(stat("场次", String.valueOf(rec[1])));
        list.add(stat("胜场", String.valueOf(rec[0])));
        list.add(stat("胜率", rec[1] == 0 ? "0%" : rec[0] * 100 / rec[1] + "%"));
        stats.add("list", list);
        out.add(stats);
        JsonObject graph = new JsonObject();
        graph.addProperty("itemType", 2);
        graph.addProperty("teamName", Json.str(t, "name", ""));
        JsonArray results = new JsonArray();
        for (JsonObject m : teamMatches(id, true)) {
            boolean host = Json.longOf(m, "hostTeamId", 0) == id;
            results.add(stat(Json.time(Json.longOf(m, "matchTimeMillis", 0), "MM-dd"),
                    Json.intOf(m, host ? "hostScore" : "guestScore", 0) + "-" + Json.intOf(m, host ? "guestScore" : "hostScore", 0)));
        }
        graph.add("list", results);
        out.add(graph);
        if (MatchRoutes.gameOfCode(r.intParam("sportId", 0)) == 3) {
            JsonObject maps = new JsonObject();
            maps.addProperty("itemType", 4);
            JsonArray mapList = new JsonArray();
            for (JsonElement e : mapRows(leagueMatchRows(Json.longOf(t, "leagueId", 0)))) {
                JsonObject map = e.getAsJsonObject();
                mapList.add(stat(Json.str(map, "mapName", ""), Json.str(map, "adWRCt", "") + "%"));
            }
            maps.add("mapList", mapList);
            out.add(maps);
        } else {
            JsonObject heroes = new JsonObject();
            heroes.addProperty("itemType", 3);
            heroes.add("heroList", heroRows(playersOf(id), false, MatchRoutes.gameOfCode(r.intParam("sportId", 0)), 0));
            out.add(heroes);
        }
        return out;
    }

    private JsonObject battleNode(String battleId, JsonObject m, long teamId) {
        JsonObject o = new JsonObject();
        o.addProperty("battleId", battleId);
        o.addProperty("matchId", String.valueOf(Json.longOf(m, "id", 0)));
        for (JsonObject b : store.table("esportsBattles")) {
            if (battleId.equals(Json.str(b, "battleId", ""))) {
                boolean host = Json.longOf(m, "hostTeamId", 0) == teamId;
                String winner = Json.str(b, "winner", "");
                o.addProperty("isWinner", winner.equals(host ? "host" : "away") ? 1 : 0);
            }
        }
        return o;
    }

    /**
     * One page of the team's matches by day (CompetetionRecentMatchBean: the day's header and
     * matches): recentMatch its results, each with its games, else its matches to come.
     */
    private Object recentMatches(StubRequest r) {
        long teamId = requireTeam(r.longParam("teamId", -1)).get("id").getAsLong();
        boolean recent = Boolean.parseBoolean(r.param("recentMatch", "true"));
        Set<Long> followed = followed(r);
        Map<String, JsonObject> days = new LinkedHashMap<>();
        for (JsonObject m : teamMatches(teamId, recent)) {
            long time = Json.longOf(m, "matchTimeMillis", 0);
            JsonObject group = days.computeIfAbsent(day(time), d -> {
                JsonObject g = new JsonObject();
                JsonObject head = new JsonObject();
                head.addProperty("matchName", Json.str(store.league(Json.longOf(m, "leagueId", 0)), "name", ""));
                head.addProperty("matchTime", time);
                g.add("headTitle", head);
                g.add("matchMainInfoList", new JsonArray());
                return g;
            });
            JsonObject home = store.team(Json.longOf(m, "hostTeamId", 0));
            JsonObject away = store.team(Json.longOf(m, "guestTeamId", 0));
            JsonObject o = new JsonObject();
            long id = Json.longOf(m, "id", 0);
            o.addProperty("matchId", String.valueOf(id));
            o.addProperty("matchTime", time);
            o.addProperty("homeTeamName", Json.str(home, "name", ""));
            o.addProperty("homeTeamLogo", Json.str(home, "logo", ""));
            o.addProperty("awayTeamName", Json.str(away, "name", ""));
            o.addProperty("awayTeamLogo", Json.str(away, "logo", ""));
            o.addProperty("homeTeamScore", Json.intOf(m, "hostScore", 0));
            o.addProperty("awayTeamScore", Json.intOf(m, "guestScore", 0));
            o.addProperty("hasFollow", followed.contains(id) ? 1 : 0);
            JsonArray battles = new JsonArray();
            if (recent) {
                for (String battleId : battleIds(m)) {
                    battles.add(battleNode(battleId, m, teamId));
                }
            }
            o.add("childNode", battles);
            group.getAsJsonArray("matchMainInfoList").add(o);
        }
        return Json.page(new ArrayList<>(days.values()), r, 10);
    }

    /** The team's honours, best first (CompetetionTeamInfoBean rows of the honours list). */
    private List<JsonObject> honorRows(StubRequest r) {
        long teamId = requireTeam(r.longParam("teamId", -1)).get("id").getAsLong();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject h : store.table("esportsHonors")) {
            if (Json.longOf(h, "teamId", 0) != teamId) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("titleType", 2);
            o.addProperty("itemType", 2);
            o.addProperty("ranking", Json.str(h, "ranking", ""));
            o.addProperty("middleText", Json.str(store.league(Json.longOf(h, "leagueId", 0)), "name", ""));
            o.addProperty("honorTime", Json.str(h, "time", ""));
            o.addProperty("price", Json.str(h, "price", ""));
            out.add(o);
        }
        return out;
    }

    /** The 资料 tab's rows: honours under their title, transfers in (0) or out (1) under theirs. */
    private Object teamInfo(StubRequest r) {
        long teamId = requireTeam(r.longParam("teamId", -1)).get("id").getAsLong();
        int transfer = r.intParam("transfer", 0);
        JsonArray out = new JsonArray();
        JsonObject honours = new JsonObject();
        honours.addProperty("titleType", 1);
        honours.addProperty("itemType", 1);
        out.add(honours);
        honorRows(r).forEach(out::add);
        JsonObject transfers = new JsonObject();
        transfers.addProperty("titleType", 3);
        transfers.addProperty("itemType", 3);
        transfers.addProperty("transfer", transfer);
        out.add(transfers);
        for (JsonObject t : store.table("esportsTransfers")) {
            if (Json.longOf(t, "teamId", 0) != teamId || Json.bool(t, "in") != (transfer == 0)) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("titleType", 4);
            o.addProperty("itemType", 4);
            o.addProperty("leftText", Json.str(t, "player", ""));
            o.addProperty("postion", Json.str(t, "position", ""));
            o.addProperty("playerLogo", Json.str(t, "picture", ""));
            o.addProperty("fromTeamName", Json.str(t, "fromTeam", ""));
            o.addProperty("toTeamName", Json.str(t, "toTeam", ""));
            o.addProperty("joinTime", Json.str(t, "joinTime", ""));
            o.addProperty("leaveTime", Json.str(t, "leaveTime", ""));
            out.add(o);
        }
        return out;
    }

    /** How many honours the team has of the first three places. */
    private Object honorStatistics(StubRequest r) {
        int[] places = new int[4];
        for (JsonObject h : honorRows(r)) {
            String rank = Json.str(h, "ranking", "").replaceAll("[^0-9-].*", "");
            int place = rank.isEmpty() ? 0 : Integer.parseInt(rank.split("-")[0]);
            if (place >= 1 && place <= 3) {
                places[place]++;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("firstCount", String.valueOf(places[1]));
        o.addProperty("secondCount", String.valueOf(places[2]));
        o.addProperty("thirdCount", String.valueOf(places[3]));
        return o;
    }

    // ---------------------------------------------------------------- players

    /** A player's page (PlayerDetailInfoData), over one tournament (tournamentId) or all. */
    private Object playerDetail(StubRequest r) {
        long playerId = r.longParam("playerId", -1);
        JsonObject p = null;
        for (JsonObject row : store.players()) {
            if (Json.longOf(row, "id", 0) == playerId) {
                p = row;
            }
        }
        if (p == null) {
            throw new ApiError(ApiError.NOT_FOUND, "No player " + playerId);
        }
        JsonObject team = requireTeam(Json.longOf(p, "teamId", 0));
        long tournament = r.longParam("tournamentId", 0);
        String name = Json.str(p, "name", "");
        int games = 0;
        int wins = 0;
        float ka = 0;
        float deaths = 0;
        int game = MatchRoutes.gameOfCode(r.intParam("matchType", 0));
        for (JsonObject g : playerGames(p, game, tournament)) {
            games++;
            wins += Json.bool(g, "win") || Json.intOf(g, "statKill", Json.intOf(g, "kills", 0)) > Json.intOf(g, "statDeath", Json.intOf(g, "deaths", 0)) ? 1 : 0;
            ka += Json.intOf(g, "statKill", Json.intOf(g, "kills", 0)) + Json.intOf(g, "statAssists", Json.intOf(g, "assists", 0));
            deaths += Math.max(1, Json.intOf(g, "statDeath", Json.intOf(g, "deaths", 0)));
        }
        Long uid = backend.currentUid(r);
        JsonObject o = new JsonObject();
        o.addProperty("playerName", name);
        o.addProperty("playerPicUrl", store.baseUrl() + "/img/player-" + playerId + ".png");
        o.addProperty("teamLogo", Json.str(team, "logo", ""));
        o.addProperty("fullNameTeam", Json.str(team, "name", ""));
        o.addProperty("aliasTeam", Json.str(team, "nick", ""));
        o.addProperty("position", Json.intOf(p, "seat", 0));
        o.addProperty("isFollow", uid != null && contains(Json.arr(store.user(uid), "followPlayerIds"), playerId) ? 1 : 0);
        o.addProperty("matchCount", games);
        o.addProperty("winRate", games == 0 ? "0" : String.valueOf(wins * 100 / games));
        o.addProperty("kda", games == 0 ? "0" : String.valueOf(Math.round(ka / deaths * 10) / 10f));
        JsonArray heroes = new JsonArray();
        JsonObject header = new JsonObject();
        header.addProperty("itemType", 0);
        heroes.add(header);
        for (JsonElement e : heroRows(List.of(p), false, game, tournament)) {
            JsonObject h = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("itemType", 1);
            row.addProperty("heroName", Json.str(h, "heroName", ""));
            row.addProperty("heroLogo", Json.str(h, "heroLogo", ""));
            row.addProperty("playCount", Json.intOf(h, "matchCount", 0));
            row.addProperty("kda", Json.str(h, "kda", ""));
            row.addProperty("adWR", String.valueOf(Math.round(h.get("adWR").getAsFloat() * 100)));
            for (String key : new String[]{"winNum", "loseNum", "kpr", "dpr", "apr"}) {
                row.add(key, h.get(key));
            }
            heroes.add(row);
        }
        o.add("heroList", heroes);
        o.add("matchRecordList", matchRecords(p, game, tournament));
        return o;
    }

    /**
     * The player's team's finished matches of the game (0: all) (PlayerDetailMatchRecord): a
     * tournament header, then its matches, each with the player's games (childNode).
     */
    private JsonArray matchRecords(JsonObject player, int game, long tournament) {
        JsonArray out = new JsonArray();
        long lastLeague = -1;
        for (JsonObject m : teamMatches(Json.longOf(player, "teamId", 0), true)) {
            long leagueId = Json.longOf(m, "leagueId", 0);
            if (tournament > 0 && leagueId != tournament || game > 0 && Json.intOf(m, "game", 0) != game) {
                continue;
            }
            long time = Json.longOf(m, "matchTimeMillis", 0);
            if (leagueId != lastLeague) {
                lastLeague = leagueId;
                JsonObject head = new JsonObject();
                head.addProperty("itemType", 0);
                head.addProperty("matchTime", time);
                head.addProperty("tournamentName", Json.str(store.league(leagueId), "name", ""));
                out.add(head);
            }
            JsonObject home = store.team(Json.longOf(m, "hostTeamId", 0));
            JsonObject away = store.team(Json.longOf(m, "guestTeamId", 0));
            JsonObject o = new JsonObject();
            o.addProperty("itemType", 1);
            o.addProperty("matchTime", time);
            o.addProperty("homeTeamName", Json.str(home, "name", ""));
            o.addProperty("hostLogo", Json.str(home, "logo", ""));
            o.addProperty("awayTeamName", Json.str(away, "name", ""));
            o.addProperty("awayLogo", Json.str(away, "logo", ""));
            o.addProperty("hostScore", Json.intOf(m, "hostScore", 0));
            o.addProperty("awayScore", Json.intOf(m, "guestScore", 0));
            o.add("childNode", playerBattles(player, m));
            out.add(o);
        }
        return out;
    }

    /**
     * The player's games of the match with data (PlayerDetailMatchBattleInfo): his row of each
     * battle; a game is his win as the page's figures count it, a CS game's rates are per round.
     */
    private JsonArray playerBattles(JsonObject player, JsonObject m) {
        JsonArray out = new JsonArray();
        int game = Json.intOf(m, "game", 0);
        for (JsonObject b : battlesOf(m)) {
            for (JsonElement e : Json.arr(b, "players")) {
                JsonObject g = e.getAsJsonObject();
                long team = Json.longOf(m, Json.bool(g, "hostFlag") ? "hostTeamId" : "guestTeamId", 0);
                if (team != Json.longOf(player, "teamId", 0) || !Json.str(player, "name", "").equals(Json.str(g, "playerCnName", ""))) {
                    continue;
                }
                int kills = Json.intOf(g, "statKill", Json.intOf(g, "kills", 0));
                int deaths = Json.intOf(g, "statDeath", Json.intOf(g, "deaths", 0));
                JsonObject o = new JsonObject();
                o.addProperty("matchId", String.valueOf(Json.longOf(m, "id", 0)));
                o.addProperty("battleId", Json.str(b, "battleId", ""));
                o.addProperty("matchType", MatchRoutes.codeOfGame(game));
                o.addProperty("win", Json.bool(g, "win") || kills > deaths);
                o.addProperty("heroName", Json.str(g, "heroName", ""));
                o.addProperty("heroImg", store.baseUrl() + "/img/hero.png");
                o.addProperty("kda", Json.str(g, "kda", ""));
                o.addProperty("statKill", String.valueOf(kills));
                o.addProperty("statDeath", String.valueOf(deaths));
                o.addProperty("statAssists", String.valueOf(Json.intOf(g, "statAssists", Json.intOf(g, "assists", 0))));
                o.addProperty("statLevel", Json.intOf(g, "statLevel", 0));
                o.add("equipmentImgList", Json.arr(g, "equipmentImgList"));
                if (game == 3) {
                    float rounds = 0;
                    for (JsonElement h : Json.arr(b, "halves")) {
                        rounds += Json.intOf(h.getAsJsonObject(), "hostHalfScore", 0) + Json.intOf(h.getAsJsonObject(), "awayHalfScore", 0);
                    }
                    o.addProperty("kd", String.valueOf(kills / (float) Math.max(1, deaths)));
                    o.addProperty("kpr", String.valueOf(kills / Math.max(1, rounds)));
                    o.addProperty("dpr", String.valueOf(deaths / Math.max(1, rounds)));
                    o.addProperty("rating", Json.str(g, "rating20", ""));
                    o.addProperty("adr", Json.str(g, "adr", ""));
                }
                out.add(o);
            }
        }
        return out;
    }

    /** The leagues the team plays in, of the game asked (matchType) (TeamtournamentBean). */
    private Object teamTournaments(StubRequest r) {
        long teamId = requireTeam(r.longParam("teamId", -1)).get("id").getAsLong();
        Map<Long, String> leagues = new LinkedHashMap<>();
        for (JsonObject m : matchesOf(MatchRoutes.gameOfCode(r.intParam("matchType", 0)))) {
            if (Json.longOf(m, "hostTeamId", 0) == teamId || Json.longOf(m, "guestTeamId", 0) == teamId) {
                leagues.put(Json.longOf(m, "leagueId", 0), Json.str(store.league(Json.longOf(m, "leagueId", 0)), "name", ""));
            }
        }
        JsonArray out = new JsonArray();
        leagues.forEach((id, name) -> {
            JsonObject o = new JsonObject();
            o.addProperty("tournamentId", id);
            o.addProperty("tournamentName", name);
            out.add(o);
        });
        return out;
    }

    /** Follows (or unfollows) a player for the caller. */
    private Object followPlayer(StubRequest r, boolean follow) {
        long uid = backend.requireUid(r);
        long id = r.longParam("id", -1);
        synchronized (store) {
            JsonObject user = store.user(uid);
            JsonArray ids = Json.arr(user, "followPlayerIds");
            JsonArray next = new JsonArray();
            for (JsonElement e : ids) {
                if (e.getAsLong() != id) {
                    next.add(e);
                }
            }
            if (follow) {
                next.add(id);
            }
            JsonObject change = new JsonObject();
            change.add("followPlayerIds", next);
            store.updateUser(uid, change);
        }
        return "ok";
    }

    // ---------------------------------------------------------------- rankings

    /** The league's teams with their figures (CompetitionTeamRankingBean). */
    private Object teamRanking(StubRequest r) {
        JsonArray out = new JsonArray();
        JsonObject league = requireLeague(r.longParam("leagueId", -1));
        for (JsonObject t : leagueTeams(league.get("id").getAsLong())) {
            long id = Json.longOf(t, "id", 0);
            int[] rec = record(id);
            JsonArray heroes = heroRows(playersOf(id), true, Json.intOf(league, "game", 0), league.get("id").getAsLong());
            float kda = 0;
            for (JsonElement e : heroes) {
                kda = Math.max(kda, e.getAsJsonObject().get("kda").getAsFloat());
            }
            JsonObject o = new JsonObject();
            o.addProperty("teamName", Json.str(t, "name", ""));
            o.addProperty("teamLogo", Json.str(t, "logo", ""));
            o.addProperty("matchCount", rec[1]);
            o.addProperty("adWR", rec[1] == 0 ? 0 : rec[0] * 100 / rec[1]);
            o.addProperty("kda", Math.round(kda));
            out.add(o);
        }
        return out;
    }

    /** The league's players at a position (seat; 0 all) in the hero table's shape. */
    private Object playerRanking(StubRequest r) {
        int seat = r.intParam("position", 0);
        List<JsonObject> players = new ArrayList<>();
        JsonObject league = requireLeague(r.longParam("leagueId", -1));
        for (JsonObject t : leagueTeams(league.get("id").getAsLong())) {
            for (JsonObject p : playersOf(Json.longOf(t, "id", 0))) {
                if (seat == 0 || Json.intOf(p, "seat", 0) == seat) {
                    players.add(p);
                }
            }
        }
        return heroRows(players, true, Json.intOf(league, "game", 0), league.get("id").getAsLong());
    }

    /** The heroes played in the league's games (HeroRankingBean). */
    private Object heroRanking(StubRequest r) {
        List<JsonObject> players = new ArrayList<>();
        JsonObject league = requireLeague(r.longParam("leagueId", -1));
        for (JsonObject t : leagueTeams(league.get("id").getAsLong())) {
            players.addAll(playersOf(Json.longOf(t, "id", 0)));
        }
        return heroRows(players, false, Json.intOf(league, "game", 0), league.get("id").getAsLong());
    }

    /** The maps played in these CS matches with each side's win rate (MapRankingBean). */
    private JsonArray mapRows(List<JsonObject> matches) {
        JsonArray out = new JsonArray();
        for (JsonObject m : matches) {
            for (JsonObject b : battlesOf(m)) {
                for (JsonElement e : Json.arr(b, "maps")) {
                    JsonObject map = e.getAsJsonObject();
                    JsonObject o = new JsonObject();
                    o.addProperty("mapName", Json.str(map, "mapName", ""));
                    o.addProperty("mapLogoUrl", store.baseUrl() + "/img/map-" + Json.str(map, "mapEnName", "") + ".png");
                    o.addProperty("matchCount", String.valueOf(Json.intOf(map, "hostWinnerNum", 0) + Json.intOf(map, "awayWinnerNum", 0)));
                    o.addProperty("adWRCt", Json.str(map, "hostWinnerRate", ""));
                    o.addProperty("adWRT", Json.str(map, "awayWinnerRate", ""));
                    out.add(o);
                }
            }
        }
        return out;
    }

    private Object mapRanking(StubRequest r) {
        return mapRows(leagueMatchRows(requireLeague(r.longParam("leagueId", -1)).get("id").getAsLong()));
    }

    /** The kinds of the team points ranking (isPoints) or of the DOTA2 TI ranking. */
    private Object rankingTypes(StubRequest r) {
        boolean points = Boolean.parseBoolean(r.param("isPoints", "true"));
        int game = MatchRoutes.gameOfCode(r.intParam("sportId", 0));
        JsonArray out = new JsonArray();
        for (JsonObject t : store.table("esportsRankingTypes")) {
            if (Json.bool(t, "points") == points && (points || Json.intOf(t, "game", 0) == game)) {
                JsonObject o = new JsonObject();
                o.addProperty("id", Json.intOf(t, "id", 0));
                o.addProperty("value", Json.str(t, "value", ""));
                out.add(o);
            }
        }
        return out;
    }

    /** One page of the game's teams by points (CompetitionTeamWorldRanking); region points halve them. */
    private Object worldRanking(StubRequest r) {
        int game = MatchRoutes.gameOfCode(r.intParam("sportId", 0));
        boolean region = r.intParam("pointsTypeId", 0) == 2;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : byPoints()) {
            JsonObject league = store.league(Json.longOf(t, "leagueId", 0));
            if (game > 0 && Json.intOf(league, "game", 0) != game) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("teamId", Json.longOf(t, "id", 0));
            o.addProperty("teamName", Json.str(t, "name", ""));
            o.addProperty("teamLogo", Json.str(t, "logo", ""));
            o.addProperty("score", String.valueOf(Json.intOf(t, "points", 0) / (region ? 2 : 1)));
            o.addProperty("rankChange", "0");
            o.addProperty("changeType", 0);
            o.addProperty("countryLogo", store.baseUrl() + "/img/country-" + Json.str(t, "country", "") + ".png");
            rows.add(o);
        }
        return Json.page(rows, r, 20);
    }
}
