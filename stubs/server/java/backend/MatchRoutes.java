// Part of the stand-in for the app's own backend (its HTTP API); not part of the app. Runs on loopback only.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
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
 * <p>Score-list filters, all optional: sportType (1 football, 2 basketball, 3 e-sports with a game,
 * else baseball, 5 tennis; default 1), type (0 full list, 1 live, 2 schedule, 3 results, 4 followed, 5 hot leagues), leagueIds
 * (comma list) or leagueId (-1 all), handicaps / totals (the odds filter's lines, comma list),
 * matchIds (comma list), date (yyyy-MM-dd), keyword (team or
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
        backend.route("/app/match/list/odds", r -> dataList(r, m -> odds(m, r.param("bookId"))));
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
        // LiveScoreBaseVM (match detail screens and live-room panels): GET matchId -> MatchItemBean
        backend.route("/app/match/detail", r -> detailItem(match(r), backend.currentUid(r)));
        // MatchDetailVM (赛况 tabs): GET matchId -> [EventPhraseBean] in time order, [MatchPhraseBean] newest first
        backend.route("/app/match/events", r -> eventPhrases(match(r)));
        backend.route("/app/match/phrases", r -> textLive(match(r)));
        // AnchorThisFragment (直播 tab): GET matchId -> [AnchorInfo] of the anchors broadcasting the match
        backend.route("/app/match/anchors", r -> matchAnchors(match(r)));
        // IndexVM (odds tab): GET matchId, half -> {"001": [MatchIndex], "002": ..., "003": ..., "009": ...}
        backend.route("/app/match/index", r -> odds(match(r)));
        // IndexDetailVM (odds history of one company): GET matchId, bookId, p2 (type id, "_half") -> [MatchIndex]
        backend.route("/app/indexDetail/loadIndexDetail", this::oddsHistory);
        // MatchBattleArrayVM (lineup tabs): GET matchId -> MatchLineup
        backend.route("/app/matchBattleArray/loadLineup", r -> lineup(match(r)));
        // FBComparatorVM (football analysis): GET hostTeamId, guestTeamId, leagueId (+ p0 last n matches)
        backend.route("/app/fBComparator/loadRecentRecord", this::recentRecord);
        backend.route("/app/fBComparator/loadGoalDistribute", this::goalDistribute);
        backend.route("/app/fBComparator/loadIntegralRecord", this::integralRecord);
        // PtMatchVM / PtRecordVM (AI prediction): members only (error 133000 otherwise)
        backend.route("/app/match/pt/detail", r -> prediction(r, false));
        backend.route("/app/match/pt/analysis", r -> prediction(r, true));
        backend.route("/app/match/pt/aiStatus", this::markAiRead);
        backend.route("/app/match/pt/records", this::predictionRecords);
        // TennisMatchOutsVM (tennis and baseball 赛况): GET matchId
        backend.route("/app/tennisMatchOuts/requestScore", r -> periodScores(match(r)));
        backend.route("/app/tennisMatchOuts/requestStats", r -> serveStats(match(r)));
        backend.route("/app/tennisMatchOuts/requestEvents", r -> periodEvents(match(r)));
        // MatchFilterCountryVM (filter: 赛事 and 国家/地区 pages): GET sportType, date, status ->
        // {countryLetter: JSON of index letter -> leagues with matches that day}
        backend.route("/app/match/filter/country", this::filterLeagues);
        // MatchOdsRqFilterVM / MatchOdsDxFilterVM (filter: handicap and over/under pages): GET filterType, date, bookId
        backend.route("/app/match/filter/odds/rq", r -> filterOdds(r, "asia", "handicap"));
        backend.route("/app/match/filter/odds/dx", r -> filterOdds(r, "ou", "line"));
        registerLibrary();
        // MatchInfoVM (football tips tab): GET matchId -> [MatchTipsBean] (the match's seeded notes)
        backend.route("/app/matchInfo/loadTips", r -> {
            JsonArray out = new JsonArray();
            JsonObject tips = Json.obj(match(r), "tips");
            if (tips.size() > 0) {
                out.add(tips.deepCopy());
            }
            return out;
        });
        // TennisMatchStatisticsVM (tennis statistics): GET matchId -> [TennisMatchStatisticsBean] (lower-case names)
        backend.route("/app/tennisMatchStatistics/requestStatistics", r -> {
            JsonObject row = new JsonObject();
            for (Map.Entry<String, JsonElement> e : Json.obj(match(r), "stats").entrySet()) {
                row.addProperty(e.getKey().toLowerCase(Locale.ROOT), e.getValue().getAsString());
            }
            JsonArray out = new JsonArray();
            out.add(row);
            return out;
        });
        // FootballLineupTableVM (a team's lineup of a match): GET teamId, matchId, thisMatch (1 this match, 0 usual).
        // This match: item type 1 rows (starters, and substitutes who came on) with the player's events of the match
        // and the times (seconds) he came on or went off; usual: item type 2 rows with the season's numbers.
        backend.route("/app/match/football/team/lineup", r -> {
            JsonArray out = new JsonArray();
            boolean thisMatch = r.intParam("thisMatch", 0) == 1;
            JsonObject m = store.match(r.longParam("matchId", 0));
            for (JsonObject p : playersOf(r.longParam("teamId", 0))) {
                if (thisMatch && Json.bool(p, "substitute") && !cameOn(Json.longOf(p, "id", 0), m)) {
                    continue;
                }
                JsonObject o = new JsonObject();
                o.addProperty("itemType", thisMatch ? 1 : 2);
                o.addProperty("name", Json.str(p, "name"));
                o.addProperty("shirtNumber", String.valueOf(Json.intOf(p, "number", 0)));
                o.addProperty("position", Json.str(p, "position", ""));
                o.addProperty("substitute", Json.bool(p, "substitute") ? 1 : 0);
                if (thisMatch) {
                    lineupEvents(o, Json.longOf(p, "id", 0), m);
                } else {
                    o.addProperty("startingNum", String.valueOf(Json.intOf(p, "apps", 0)));
                    o.addProperty("subsUp", "0");
                    o.addProperty("playTime", String.valueOf(Json.intOf(p, "minutes", 0)));
                    o.addProperty("goal", String.valueOf(Json.intOf(p, "goals", 0)));
                    o.addProperty("assists", String.valueOf(Json.intOf(p, "assists", 0)));
                }
                out.add(o);
            }
            return out;
        });
        backend.route("/app/match/football/team/players", r -> {
            JsonObject team = store.team(r.longParam("teamId", 0));
            if (team == null) {
                throw new ApiError(ApiError.NOT_FOUND, "No team " + r.param("teamId"));
            }
            JsonObject o = new JsonObject();
            o.addProperty("coachName", Json.str(team, "coach", ""));
            o.addProperty("coachPic", "");
            return o;
        });
        // baselib ApiClient.queryOddCompanies (football / basketball settings, odds filter): GET -> [{id, name}]
        backend.route(AppRoutes.P + "-score/odds/company/list", r -> oddsCompanies());
        // baselib ApiClient.postSettings (SettingVm, the sports' settings): POST type, settings (JSON list)
        backend.route(AppRoutes.P + "-score/push/setting/save", this::savePushSettings);
        // CompanyVM (odds company customisation MiniActivity3): GET -> [CusDataBean] by initial
        backend.route("/app/company/loadCompanies", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : (JsonArray) oddsCompanies()) {
                JsonObject c = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("bookId", String.valueOf(Json.longOf(c, "id", 0)));
                o.addProperty("cnName", Json.str(c, "name"));
                o.addProperty("headLetter", Json.str(c, "name", "?").substring(0, 1).toUpperCase(Locale.ROOT));
                o.addProperty("selected", false);
                out.add(o);
            }
            return out;
        });
    }

    /** The odds companies found in the matches' odds. */
    private Object oddsCompanies() {
        Map<Long, String> companies = new java.util.TreeMap<>();
        for (JsonObject m : store.matches()) {
            for (JsonElement e : Json.arr(m, "odds")) {
                companies.put(Json.longOf(e.getAsJsonObject(), "companyId", 0), Json.str(e.getAsJsonObject(), "companyName"));
            }
        }
        JsonArray out = new JsonArray();
        companies.forEach((id, name) -> {
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("name", name);
            out.add(o);
        });
        return out;
    }

    /** Keeps a signed-in user's push switches of a sport under "push<type>" of the settings. */
    private Object savePushSettings(StubRequest r) {
        JsonElement list = r.jsonParam("settings");
        if (list == null && r.param("settings") != null) {
            list = new com.google.gson.JsonPrimitive(r.param("settings"));
        }
        if (list != null && list.isJsonPrimitive()) {
            list = com.google.gson.JsonParser.parseString(list.getAsString()); // sent as JSON text
        }
        if (list == null || !list.isJsonArray()) {
            throw new ApiError(ApiError.BAD_REQUEST, "settings must be a JSON list");
        }
        Long uid = backend.currentUid(r);
        if (uid != null) {
            JsonObject values = new JsonObject();
            values.add("push" + r.intParam("type", 1), list);
            store.putSettings(uid, values);
        }
        return "ok";
    }

    // ---------------------------------------------------------------- match library

    private static final String LIB = "/app/matchLibDetail/";
    private static final String TEAM = "/app/matchlib/team/";
    private static final int MAX_FOLLOWED_LEAGUES = 30;

    private void registerLibrary() {
        // MatchLibDetailVM (league page TemplateDetailPrepareActivity and its tabs)
        backend.route(LIB + "loadLeagueInfo", this::leagueInfo);
        backend.route(LIB + "loadSeasons", r -> seasonsOf(r.longParam("leagueId", 0)));
        backend.route(LIB + "addAttention", r -> followLeague(r, true));
        backend.route(LIB + "removeAttention", r -> followLeague(r, false));
        backend.route(LIB + "loadRounds", this::rounds);
        backend.route(LIB + "loadMatches", this::roundMatches);
        backend.route(LIB + "loadBestList", this::bestList);
        backend.route(LIB + "loadTeamArchives", this::bestColumns);
        backend.route(LIB + "loadTeamStats", this::leagueTeamStats);
        // MatchLibIntegralVM (standings: league tab, basketball ranking, hot-league standings)
        backend.route("/app/matchLibIntegral/fetchTabs", this::standingsTabs);
        // the table's view: matchType (football 1-5, basketball 10-12) or currentFilter (1-5), see tableLine
        backend.route("/app/matchLibIntegral/fetchIntegral", r -> footballTable(leagueOfSeason(r.param("seasonId")), r.intParam("matchType", 1)));
        backend.route("/app/matchLibIntegral/loadIntegral", r -> basketballTable(leagueOfSeason(r.param("leagueId")), r.intParam("currentFilter", 1)));
        backend.route("/app/matchLibIntegral/retryIntegral", r -> basketballTable(leagueOfSeason(r.param("leagueId")), r.intParam("currentFilter", 1)));
        backend.route("/app/matchLibIntegral/loadExtendInfo", r -> rankingRule(leagueOfSeason(r.param("leagueId"))));
        backend.route("/app/matchLibIntegral/loadFootRank", r -> hotLeagueTable(r.longParam("leagueId", 0), false));
        backend.route("/app/matchLibIntegral/loadBasketRank", r -> hotLeagueTable(r.longParam("leagueId", 0), true));
        // MatchLibRankVM (league page: player value and world ranking tab)
        backend.route("/app/matchLibRank/loadRankConfig", r -> rankConfig(r.param("seasonId")));
        backend.route("/app/matchLibRank/changeSeasonId", r -> rankConfig(r.param("seasonId")));
        backend.route("/app/matchLibRank/requestPlayerRank", this::teamValueRank);
        backend.route("/app/matchLibRank/requestFifaRank", r -> worldRank(2, "", 0, 1, 100));
        // MatchLibDetailRankVM (world rankings PassportNfcReadActivity): rankType 1 FIFA, 2 clubs, 3 FIBA
        backend.route("/app/matchLibDetailRank/loadRank", r -> worldRank(r.intParam("rankType", 1), r.param("region", ""),
                r.intParam("category", 0), r.intParam("startIndex", 1), r.intParam("pageSize", 100)));
        backend.route("/app/matchLibDetailRank/selectItems", this::rankRegions);
        // MatchLibTeamDetailVM (team page OnlineStatusSettingActivity and transfers UniversalPreviewTestActivity)
        backend.route(TEAM + "info", this::teamInfo);
        backend.route(TEAM + "overview", this::teamOverview);
        backend.route(TEAM + "seasons", r -> teamSeasons(team(r)));
        backend.route(TEAM + "seasonTabs", r -> teamSeasonTabs(team(r)));
        backend.route(TEAM + "transferYears", this::transferYears);
        backend.route(TEAM + "transfers", this::transfers);
        backend.route(TEAM + "follow", r -> followTeam(r, true));
        backend.route(TEAM + "unfollow", r -> followTeam(r, false));
        backend.route(TEAM + "schedule", this::teamSchedule);
        backend.route(TEAM + "lineup", r -> teamLineup(team(r), r.intParam("sportType", 1)));
        backend.route(TEAM + "playerStats", r -> teamPlayerStats(team(r)));
        backend.route(TEAM + "coach", r -> coach(team(r)));
        backend.route(TEAM + "seasonStats", r -> {
            JsonObject t = team(r);
            String season = r.param("seasonId", "");
            long league = season.isEmpty() ? Json.longOf(t, "leagueId", 0) : leagueOfSeason(season);
            JsonObject line = tableLine(Json.longOf(t, "id", 0), league);
            line.addProperty("score", Json.str(line, "score"));
            return line;
        });
        // BasketBallPlayerDetailVM (player page FollowBadgeConfigActivity and its tabs)
        backend.route("/app/basketBallPlayerDetail/loadPlayerInfo", r -> playerInfo(player(r)));
        backend.route("/app/basketBallPlayerDetail/loadSeasons", r -> teamSeasons(store.team(Json.longOf(player(r), "teamId", 0))));
        backend.route("/app/basketBallPlayerDetail/loadAbility", r -> ability(player(r)));
        backend.route("/app/basketBallPlayerDetail/loadCareerStats", r -> careerStats(player(r)));
        backend.route("/app/basketBallPlayerDetail/loadTransferRecord", r -> playerTransfers(player(r)));
        backend.route("/app/basketBallPlayerDetail/loadMatches", r -> playerMatches(player(r), r.param("seasonId")));
        // match-library search (MatchSearchFragment): keyword -> leagues, teams and players
        backend.route("/app/matchLib/search", this::librarySearch);
        backend.route("/app/matchLib/search/hot", r -> hotWords());
    }

    private JsonObject team(StubRequest r) {
        JsonObject t = store.team(r.longParam("teamId", 0));
        if (t == null) {
            throw new ApiError(ApiError.NOT_FOUND, "No team " + r.param("teamId"));
        }
        return t;
    }

    private JsonObject player(StubRequest r) {
        long id = r.longParam("playerId", 0);
        for (JsonObject p : store.players()) {
            if (Json.longOf(p, "id", -1) == id) {
                return p;
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "No player " + id);
    }

    private List<JsonObject> teamsOf(long leagueId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : store.teams()) {
            if (Json.longOf(t, "leagueId", 0) == leagueId) {
                out.add(t);
            }
        }
        return out;
    }

    /** The league a season id belongs to (a league id is taken as its current season). */
    private long leagueOfSeason(String seasonId) {
        long id = seasonId == null || seasonId.isEmpty() ? 0 : (long) Double.parseDouble(seasonId);
        JsonObject season = store.row("seasons", id);
        if (season != null) {
            return Json.longOf(season, "leagueId", 0);
        }
        if (store.league(id) != null) {
            return id;
        }
        throw new ApiError(ApiError.NOT_FOUND, "No season " + seasonId);
    }

    private List<JsonObject> leagueMatches(long leagueId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : store.matches()) {
            if (Json.longOf(m, "leagueId", 0) == leagueId) {
                out.add(m);
            }
        }
        out.sort((a, b) -> Long.compare(Json.longOf(a, "matchTimeMillis", 0), Json.longOf(b, "matchTimeMillis", 0)));
        return out;
    }

    private Object leagueInfo(StubRequest r) {
        long leagueId = r.longParam("leagueId", 0);
        JsonObject l = store.league(leagueId);
        if (l == null) {
            throw new ApiError(ApiError.NOT_FOUND, "No league " + leagueId);
        }
        int players = 0;
        for (JsonObject t : teamsOf(leagueId)) {
            players += playersOf(Json.longOf(t, "id", 0)).size();
        }
        JsonObject o = new JsonObject();
        o.addProperty("cnName", Json.str(l, "name"));
        o.addProperty("enName", Json.str(l, "nick", ""));
        o.addProperty("logoUrl", Json.str(l, "logo", ""));
        o.addProperty("teamNum", String.valueOf(teamsOf(leagueId).size()));
        o.addProperty("playerNum", String.valueOf(players));
        o.addProperty("foreignNum", "0");
        o.addProperty("playerValue", "");
        o.addProperty("followFlag", followedLeagueIds(backend.currentUid(r), Json.intOf(l, "sportType", 1)).contains(leagueId) ? 1 : 0);
        return o;
    }

    private Object seasonsOf(long leagueId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject season : store.table("seasons")) {
            if (Json.longOf(season, "leagueId", 0) == leagueId) {
                JsonObject o = new JsonObject();
                o.addProperty("seasonId", String.valueOf(Json.longOf(season, "id", 0)));
                o.addProperty("seasonName", Json.str(season, "name"));
                out.add(o);
            }
        }
        out.sort((a, b) -> Json.str(b, "seasonName").compareTo(Json.str(a, "seasonName")));
        return Json.array(out);
    }

    /** Follows or unfollows a league for the signed-in user (at most 30 of a sport). */
    private Object followLeague(StubRequest r, boolean follow) {
        long uid = backend.requireUid(r);
        long leagueId = r.longParam("leagueId", 0);
        int sportType = r.intParam("sportType", 1);
        if (store.league(leagueId) == null) {
            throw new ApiError(ApiError.NOT_FOUND, "No league " + leagueId);
        }
        List<Long> ids = followedLeagueIds(uid, sportType);
        ids.remove(leagueId);
        if (follow) {
            if (ids.size() >= MAX_FOLLOWED_LEAGUES) {
                throw new ApiError(ApiError.CONFLICT, "At most " + MAX_FOLLOWED_LEAGUES + " leagues");
            }
            ids.add(leagueId);
        }
        JsonArray saved = new JsonArray();
        ids.forEach(saved::add);
        JsonObject change = new JsonObject();
        change.add("followLeagueIds" + sportType, saved);
        store.updateUser(uid, change);
        JsonObject o = new JsonObject();
        o.addProperty("num", String.valueOf(ids.size()));
        o.addProperty("maxNum", String.valueOf(MAX_FOLLOWED_LEAGUES));
        return o;
    }

    /** The league's rounds in one group; the current round is that of the latest finished match. */
    private Object rounds(StubRequest r) {
        long leagueId = leagueOfSeason(r.param("seasonId"));
        Set<String> rounds = new LinkedHashSet<>();
        String current = "";
        for (JsonObject m : leagueMatches(leagueId)) {
            String round = Json.str(m, "round", "");
            if (!round.isEmpty()) {
                rounds.add(round);
                if (status(m) != NOT_STARTED || current.isEmpty()) {
                    current = round;
                }
            }
        }
        JsonArray list = new JsonArray();
        for (String round : rounds) {
            JsonObject item = new JsonObject();
            item.addProperty("round", round);
            item.add("boList", new JsonArray());
            list.add(item);
        }
        JsonObject group = new JsonObject();
        group.addProperty("groupId", "0");
        group.addProperty("groupName", Json.str(store.league(leagueId), "nick", ""));
        group.add("roundList", list);
        JsonArray groups = new JsonArray();
        groups.add(group);
        JsonObject o = new JsonObject();
        o.addProperty("groupId", "0");
        o.addProperty("groupName", Json.str(group, "groupName"));
        o.addProperty("round", current);
        o.addProperty("selectLevel", 1);
        o.add("groupRoundBo", groups);
        return o;
    }

    private JsonObject scheduleMatch(JsonObject m) {
        JsonObject o = new JsonObject();
        o.addProperty("matchId", String.valueOf(Json.longOf(m, "id", 0)));
        o.addProperty("matchTime", String.valueOf(Json.longOf(m, "matchTimeMillis", 0)));
        o.addProperty("leagueName", Json.str(store.league(Json.longOf(m, "leagueId", 0)), "nick", ""));
        o.addProperty("hostTeamName", Json.str(store.team(Json.longOf(m, "hostTeamId", 0)), "name"));
        o.addProperty("guestTeamName", Json.str(store.team(Json.longOf(m, "guestTeamId", 0)), "name"));
        o.addProperty("score", status(m) == NOT_STARTED ? "VS" : Json.longOf(m, "hostScore", 0) + "-" + Json.longOf(m, "guestScore", 0));
        o.addProperty("sportType", Json.intOf(m, "sportType", 1));
        return o;
    }

    private Object roundMatches(StubRequest r) {
        long leagueId = leagueOfSeason(r.param("seasonId"));
        String round = r.param("round", "");
        if (round.isEmpty()) {
            round = Json.str((JsonObject) rounds(r), "round");
        }
        JsonArray list = new JsonArray();
        for (JsonObject m : leagueMatches(leagueId)) {
            if (round.isEmpty() || round.equals(Json.str(m, "round", ""))) {
                list.add(scheduleMatch(m));
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("currGroupId", "0");
        o.addProperty("currRound", round);
        o.add("matches", list);
        return o;
    }

    /** A player's season numbers by stat type: 1 goals (points), 2 assists, 3 appearances. */
    private static int playerStat(JsonObject p, int statType) {
        switch (statType) {
            case 2:
                return Json.intOf(p, "assists", 0);
            case 3:
                return Json.intOf(p, "apps", 0);
            default:
                return p.has("points") ? Json.intOf(p, "points", 0) : Json.intOf(p, "goals", 0);
        }
    }

    /** Best lists of a season: bestType 1 teams (by goals scored), else players (by the stat type). */
    private Object bestList(StubRequest r) {
        long leagueId = leagueOfSeason(r.param("seasonId"));
        int statType = r.intParam("statType", 1);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : teamsOf(leagueId)) {
            long teamId = Json.longOf(t, "id", 0);
            if (r.intParam("bestType", 1) == 1) {
                JsonObject o = new JsonObject();
                o.addProperty("teamOrPlayerId", String.valueOf(teamId));
                o.addProperty("name", Json.str(t, "name"));
                o.addProperty("logo", Json.str(t, "logo"));
                o.addProperty("total", Json.str(tableLine(teamId, leagueId), "totalGoals"));
                out.add(o);
                continue;
            }
            for (JsonObject p : playersOf(teamId)) {
                JsonObject o = new JsonObject();
                o.addProperty("teamOrPlayerId", String.valueOf(Json.longOf(p, "id", 0)));
                o.addProperty("name", Json.str(p, "name"));
                o.addProperty("logo", Json.str(p, "img", ""));
                o.addProperty("teamName", Json.str(t, "name"));
                o.addProperty("teamLogo", Json.str(t, "logo"));
                o.addProperty("total", String.valueOf(playerStat(p, statType)));
                out.add(o);
            }
        }
        out.sort((a, b) -> Integer.compare(Integer.parseInt(Json.str(b, "total", "0")), Integer.parseInt(Json.str(a, "total", "0"))));
        for (int i = 0; i < out.size(); i++) {
            out.get(i).addProperty("rank", String.valueOf(i + 1));
            out.get(i).addProperty("order", (float) i);
        }
        return Json.array(out);
    }

    private Object bestColumns(StubRequest r) {
        boolean teams = r.intParam("bestType", 1) == 1;
        String[] names = teams ? new String[]{"进球"} : new String[]{"进球", "助攻", "出场"};
        JsonArray out = new JsonArray();
        for (int i = 0; i < names.length; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("statType", i + 1);
            o.addProperty("statName", names[i]);
            o.addProperty("columnName", names[i]);
            o.addProperty("column", 1);
            o.addProperty("selectEnable", true);
            out.add(o);
        }
        return out;
    }

    /** Per statistic, the league's best and worst team (league page data tab). */
    private Object leagueTeamStats(StubRequest r) {
        long leagueId = leagueOfSeason(r.param("seasonId"));
        String[][] stats = {{"进球", "totalGoals", "desc"}, {"失球", "loseGoals", "asc"}, {"胜场", "winNum", "desc"}};
        JsonArray out = new JsonArray();
        List<JsonObject> teams = teamsOf(leagueId);
        if (teams.isEmpty()) {
            return out;
        }
        for (String[] stat : stats) {
            teams.sort((a, b) -> {
                int va = Integer.parseInt(Json.str(tableLine(Json.longOf(a, "id", 0), leagueId), stat[1]));
                int vb = Integer.parseInt(Json.str(tableLine(Json.longOf(b, "id", 0), leagueId), stat[1]));
                return "desc".equals(stat[2]) ? vb - va : va - vb;
            });
            JsonObject best = teams.get(0);
            JsonObject worst = teams.get(teams.size() - 1);
            JsonObject o = new JsonObject();
            o.addProperty("name", stat[0]);
            o.addProperty("teamName", Json.str(best, "name"));
            o.addProperty("teamLogo", Json.str(best, "logo"));
            o.addProperty("teamDesc", Json.str(tableLine(Json.longOf(best, "id", 0), leagueId), stat[1]));
            o.addProperty("secondTeamName", Json.str(worst, "name"));
            o.addProperty("secondTeamLogo", Json.str(worst, "logo"));
            o.addProperty("secondTeamDesc", Json.str(tableLine(Json.longOf(worst, "id", 0), leagueId), stat[1]));
            out.add(o);
        }
        return out;
    }

    /** Standings groups of a season: one group, no promotion rounds. */
    private Object standingsTabs(StubRequest r) {
        long leagueId = leagueOfSeason(r.param("seasonId"));
        JsonObject tab = new JsonObject();
        tab.addProperty("groupId", "0");
        tab.addProperty("groupName", Json.str(store.league(leagueId), "nick", ""));
        tab.addProperty("promotionFlag", false);
        JsonArray tabs = new JsonArray();
        tabs.add(tab);
        return tabs;
    }

    private List<JsonObject> table(long leagueId) {
        return table(leagueId, 1);
    }

    /** The league's teams ordered by points (then goal difference, goals), with their table lines of the view. */
    private List<JsonObject> table(long leagueId, int view) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : teamsOf(leagueId)) {
            JsonObject line = tableLine(Json.longOf(t, "id", 0), leagueId, view);
            line.addProperty("teamId", Json.longOf(t, "id", 0));
            line.addProperty("teamName", Json.str(t, "name"));
            line.addProperty("teamLogo", Json.str(t, "logo"));
            line.addProperty("region", Json.str(t, "region", ""));
            rows.add(line);
        }
        rows.sort((a, b) -> {
            int pa = Integer.parseInt(Json.str(a, "score"));
            int pb = Integer.parseInt(Json.str(b, "score"));
            if (pa != pb) {
                return pb - pa;
            }
            int da = Integer.parseInt(Json.str(a, "totalGoals")) - Integer.parseInt(Json.str(a, "loseGoals"));
            int db = Integer.parseInt(Json.str(b, "totalGoals")) - Integer.parseInt(Json.str(b, "loseGoals"));
            return db - da;
        });
        return rows;
    }

    private JsonObject footballRow(JsonObject line, int rank) {
        JsonObject o = new JsonObject();
        o.addProperty("itemType", 1);
        o.addProperty("rank", rank);
        o.addProperty("teamId", String.valueOf(Json.longOf(line, "teamId", 0)));
        o.addProperty("teamName", Json.str(line, "teamName"));
        o.addProperty("teamLogo", Json.str(line, "teamLogo"));
        int win = Integer.parseInt(Json.str(line, "winNum"));
        int draw = Integer.parseInt(Json.str(line, "drawNum"));
        int lose = Integer.parseInt(Json.str(line, "loseNum"));
        int goals = Integer.parseInt(Json.str(line, "totalGoals"));
        int lost = Integer.parseInt(Json.str(line, "loseGoals"));
        o.addProperty("totalNum", win + draw + lose);
        o.addProperty("winNum", win);
        o.addProperty("drawNum", draw);
        o.addProperty("loseNum", lose);
        o.addProperty("goals", goals);
        o.addProperty("loseGoals", lost);
        o.addProperty("goalDiff", goals - lost);
        o.addProperty("goalDiffTotal", goals - lost);
        o.addProperty("score", Integer.parseInt(Json.str(line, "score")));
        return o;
    }

    private JsonObject basketballRow(JsonObject line, int rank) {
        int win = Integer.parseInt(Json.str(line, "winNum"));
        int lose = Integer.parseInt(Json.str(line, "loseNum")) + Integer.parseInt(Json.str(line, "drawNum"));
        JsonObject o = new JsonObject();
        o.addProperty("itemType", 1);
        o.addProperty("rank", rank);
        o.addProperty("teamId", String.valueOf(Json.longOf(line, "teamId", 0)));
        o.addProperty("teamName", Json.str(line, "teamName"));
        o.addProperty("teamLogo", Json.str(line, "teamLogo"));
        o.addProperty("winNum", win);
        o.addProperty("loseNum", lose);
        o.addProperty("winRate", win + lose == 0 ? "0" : String.valueOf(100 * win / (win + lose)));
        o.addProperty("gamesBehind", "-");
        return o;
    }

    private Object footballTable(long leagueId, int view) {
        JsonArray list = new JsonArray();
        List<JsonObject> rows = table(leagueId, view);
        for (int i = 0; i < rows.size(); i++) {
            list.add(footballRow(rows.get(i), i + 1));
        }
        JsonObject o = new JsonObject();
        o.add("desc", promotions(leagueId));
        o.add("integralList", list);
        return o;
    }

    private Object basketballTable(long leagueId, int view) {
        JsonArray list = new JsonArray();
        List<JsonObject> rows = table(leagueId, view);
        for (int i = 0; i < rows.size(); i++) {
            list.add(basketballRow(rows.get(i), i + 1));
        }
        JsonObject o = new JsonObject();
        o.add("desc", promotions(leagueId));
        o.add("integralList", list);
        return o;
    }

    /** The league's table zones (its "promotions": name and colour) as the tables' desc. */
    private JsonArray promotions(long leagueId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : Json.arr(store.league(leagueId), "promotions")) {
            JsonObject o = new JsonObject();
            o.addProperty("promotionCnName", Json.str(e.getAsJsonObject(), "name"));
            o.addProperty("promotionColour", Json.str(e.getAsJsonObject(), "colour"));
            out.add(o);
        }
        return out;
    }

    /** How the league's table is ordered (as table() orders it): by points, then the difference. */
    private Object rankingRule(long leagueId) {
        JsonObject league = store.league(leagueId);
        boolean basketball = Json.intOf(league, "sportType", 1) == 2;
        JsonObject o = new JsonObject();
        o.addProperty("cnRankingRule", Json.str(league, "name") + "：按积分排名，积分相同按" + (basketball ? "净胜分" : "净胜球"));
        o.addProperty("enRankingRule", Json.str(league, "name") + ": by points, then " + (basketball ? "point" : "goal") + " difference");
        return o;
    }

    /** Standings of a hot league: football one table, basketball one table per region (east / west). */
    private Object hotLeagueTable(long leagueId, boolean basketball) {
        JsonArray list = new JsonArray();
        Map<String, JsonArray> byRegion = new LinkedHashMap<>();
        int rank = 0;
        for (JsonObject line : table(leagueId)) {
            String region = basketball ? Json.str(line, "region", "") : "";
            JsonArray stat = byRegion.computeIfAbsent(region, k -> new JsonArray());
            stat.add(basketball ? basketballRow(line, stat.size() + 1) : footballRow(line, ++rank));
        }
        for (Map.Entry<String, JsonArray> e : byRegion.entrySet()) {
            JsonObject category = new JsonObject();
            category.addProperty("categoryName", e.getKey());
            category.add("stat", e.getValue());
            list.add(category);
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        return o;
    }

    /** The ranking tab of a season's league: 1 when its teams are national teams (a "national" league). */
    private Object rankConfig(String seasonId) {
        JsonObject league = seasonId == null || seasonId.isEmpty() ? null : store.league(leagueOfSeason(seasonId));
        JsonObject o = new JsonObject();
        o.addProperty("isCountry", league != null && Json.bool(league, "national") ? 1 : 0);
        return o;
    }

    /** Teams of the league page's season by the summed market value of their players. */
    private Object teamValueRank(StubRequest r) {
        long leagueId = leagueOfSeason(r.param("seasonId"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : teamsOf(leagueId)) {
            double total = 0;
            List<JsonObject> players = playersOf(Json.longOf(t, "id", 0));
            for (JsonObject p : players) {
                total += Double.parseDouble(Json.str(p, "value", "0"));
            }
            JsonObject o = new JsonObject();
            o.addProperty("teamId", Json.longOf(t, "id", 0));
            o.addProperty("teamName", Json.str(t, "name"));
            o.addProperty("teamLogo", Json.str(t, "logo"));
            o.addProperty("playerNum", players.size());
            o.addProperty("totalValue", String.valueOf(total));
            o.addProperty("totalValueUnit", "m€");
            o.addProperty("avgValue", players.isEmpty() ? "0" : String.format(Locale.ROOT, "%.1f", total / players.size()));
            o.addProperty("avgValueUnit", "m€");
            out.add(o);
        }
        out.sort((a, b) -> Double.compare(Double.parseDouble(Json.str(b, "totalValue")), Double.parseDouble(Json.str(a, "totalValue"))));
        for (int i = 0; i < out.size(); i++) {
            out.get(i).addProperty("rank", i + 1);
        }
        return Json.array(out);
    }

    /**
     * A world ranking (1 football clubs, 2 FIFA, 3 FIBA) of a region and category (0 men ...), one
     * page of it (page is 1-based).
     */
    private Object worldRank(int rankType, String region, int category, int page, int pageSize) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : store.table("worldRankings")) {
            if (Json.intOf(row, "rankType", 1) != rankType || (!region.isEmpty() && !region.equals(Json.str(row, "region")))
                    || Json.intOf(row, "category", 0) != category) {
                continue;
            }
            JsonObject team = store.team(Json.longOf(row, "teamId", 0));
            JsonObject o = new JsonObject();
            o.addProperty("rank", Json.intOf(row, "rank", 0));
            o.addProperty("teamId", Json.longOf(row, "teamId", 0));
            o.addProperty("teamName", team == null ? Json.str(row, "teamName") : Json.str(team, "name"));
            o.addProperty("teamLogo", team == null ? "" : Json.str(team, "logo"));
            o.addProperty("point", Json.doubleOf(row, "point", 0));
            o.addProperty("prePoint", Json.doubleOf(row, "prePoint", 0));
            o.addProperty("rankChange", Json.intOf(row, "rankChange", 0));
            out.add(o);
        }
        out.sort((a, b) -> Json.intOf(a, "rank", 0) - Json.intOf(b, "rank", 0));
        int size = Math.max(1, pageSize);
        int from = Math.min(out.size(), (Math.max(1, page) - 1) * size);
        return Json.array(out.subList(from, Math.min(out.size(), from + size)));
    }

    private Object rankRegions(StubRequest r) {
        Map<String, Integer> regions = new LinkedHashMap<>();
        for (JsonObject row : store.table("worldRankings")) {
            if (Json.intOf(row, "rankType", 1) == r.intParam("rankType", 1)) {
                regions.merge(Json.str(row, "region", ""), 1, Integer::sum);
            }
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Integer> e : regions.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("confederation", e.getKey());
            o.addProperty("cnName", e.getKey());
            o.addProperty("size", e.getValue());
            out.add(o);
        }
        return out;
    }

    private static Set<Long> idsOf(JsonObject user, String key) {
        Set<Long> ids = new LinkedHashSet<>();
        for (JsonElement e : Json.arr(user, key)) {
            ids.add(e.getAsLong());
        }
        return ids;
    }

    private Object teamInfo(StubRequest r) {
        JsonObject t = team(r);
        Long uid = backend.currentUid(r);
        JsonObject o = new JsonObject();
        o.addProperty("cnName", Json.str(t, "name"));
        o.addProperty("enName", Json.str(t, "nick", ""));
        o.addProperty("logoUrl", Json.str(t, "logo", ""));
        o.addProperty("followFlag", uid != null && idsOf(store.user(uid), "followTeamIds").contains(Json.longOf(t, "id", 0)));
        return o;
    }

    private Object teamOverview(StubRequest r) {
        JsonObject t = team(r);
        JsonObject o = new JsonObject();
        o.addProperty("cnName", Json.str(t, "name"));
        o.addProperty("venue", Json.str(t, "venue", ""));
        o.addProperty("country", Json.str(t, "country", ""));
        o.addProperty("founded", Json.str(t, "founded", ""));
        o.addProperty("coachName", Json.str(t, "coach", ""));
        o.addProperty("leagueName", Json.str(store.league(Json.longOf(t, "leagueId", 0)), "name"));
        JsonArray honors = new JsonArray();
        for (JsonObject h : store.table("honours")) {
            if (Json.longOf(h, "teamId", 0) == Json.longOf(t, "id", 0)) {
                JsonObject league = store.league(Json.longOf(h, "leagueId", 0));
                JsonObject honor = new JsonObject();
                honor.addProperty("tournamentName", Json.str(league, "name"));
                honor.addProperty("tournamentLogo", Json.str(league, "logo"));
                honor.addProperty("years", Json.str(h, "years"));
                honors.add(honor);
            }
        }
        o.add("honors", honors);
        return o;
    }

    /** The seasons of the team's league, by year, the newest marked current. */
    private Object teamSeasons(JsonObject team) {
        JsonArray out = new JsonArray();
        if (team == null) {
            return out;
        }
        JsonArray seasons = (JsonArray) seasonsOf(Json.longOf(team, "leagueId", 0));
        for (int i = 0; i < seasons.size(); i++) {
            JsonObject season = seasons.get(i).getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("year", Json.str(season, "seasonName"));
            o.addProperty("seasonIdArray", Json.str(season, "seasonId"));
            o.addProperty("defaultActive", i == 0);
            out.add(o);
        }
        return out;
    }

    private Object teamSeasonTabs(JsonObject team) {
        JsonArray out = new JsonArray();
        for (JsonElement e : (JsonArray) seasonsOf(Json.longOf(team, "leagueId", 0))) {
            JsonObject o = new JsonObject();
            o.addProperty("seasonIdArray", Json.str(e.getAsJsonObject(), "seasonId"));
            o.addProperty("selectName", Json.str(store.league(Json.longOf(team, "leagueId", 0)), "nick", ""));
            out.add(o);
        }
        return out;
    }

    private Object transferYears(StubRequest r) {
        long teamId = Json.longOf(team(r), "id", 0);
        Set<Integer> years = new java.util.TreeSet<>(java.util.Comparator.reverseOrder());
        for (JsonObject t : store.table("transfers")) {
            if (Json.longOf(t, "teamId", 0) == teamId) {
                years.add(Json.intOf(t, "year", 0));
            }
        }
        JsonArray out = new JsonArray();
        years.forEach(out::add);
        return out;
    }

    private JsonObject transferRow(JsonObject t) {
        JsonObject player = null;
        for (JsonObject p : store.players()) {
            if (Json.longOf(p, "id", -1) == Json.longOf(t, "playerId", -2)) {
                player = p;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("itemType", 2);
        o.addProperty("uIType", 2);
        o.addProperty("playerCnName", player == null ? Json.str(t, "playerName") : Json.str(player, "name"));
        o.addProperty("playerPosition", player == null ? Json.str(t, "position", "") : Json.str(player, "position", ""));
        o.addProperty("playerPicUrl", "");
        o.addProperty("startTime", Json.str(t, "date", ""));
        o.addProperty("transferFee", Json.doubleOf(t, "fee", 0));
        o.addProperty("transferFeeUnit", Json.str(t, "unit", ""));
        o.addProperty("transferTeamCnAlias", Json.str(store.team(Json.longOf(t, "otherTeamId", 0)), "nick", ""));
        o.addProperty("transferType", "in".equals(Json.str(t, "direction")) ? 1 : 2);
        o.addProperty("typeName", "in".equals(Json.str(t, "direction")) ? "转入" : "转出");
        return o;
    }

    private Object transfers(StubRequest r) {
        long teamId = Json.longOf(team(r), "id", 0);
        int year = r.intParam("year", 0);
        JsonArray in = new JsonArray();
        JsonArray out = new JsonArray();
        double[] fees = new double[2];
        for (JsonObject t : store.table("transfers")) {
            if (Json.longOf(t, "teamId", 0) != teamId || Json.intOf(t, "year", 0) != year) {
                continue;
            }
            boolean incoming = "in".equals(Json.str(t, "direction"));
            (incoming ? in : out).add(transferRow(t));
            fees[incoming ? 0 : 1] += Double.parseDouble(Json.str(t, "fee", "0"));
        }
        JsonObject o = new JsonObject();
        o.add("inList", in);
        o.add("outList", out);
        o.addProperty("inTransferFee", String.valueOf(fees[0]));
        o.addProperty("inTransferFeeUnit", "m€");
        o.addProperty("outTransferFee", String.valueOf(fees[1]));
        o.addProperty("outTransferFeeUnit", "m€");
        return o;
    }

    private Object followTeam(StubRequest r, boolean follow) {
        long uid = backend.requireUid(r);
        long teamId = Json.longOf(team(r), "id", 0);
        Set<Long> ids = idsOf(store.user(uid), "followTeamIds");
        if (follow) {
            ids.add(teamId);
        } else {
            ids.remove(teamId);
        }
        JsonArray saved = new JsonArray();
        ids.forEach(saved::add);
        JsonObject change = new JsonObject();
        change.add("followTeamIds", saved);
        store.updateUser(uid, change);
        return "ok";
    }

    private Object teamSchedule(StubRequest r) {
        long teamId = Json.longOf(team(r), "id", 0);
        JsonArray out = new JsonArray();
        for (JsonObject m : store.matches()) {
            if (Json.longOf(m, "hostTeamId", 0) == teamId || Json.longOf(m, "guestTeamId", 0) == teamId) {
                out.add(scheduleMatch(m));
            }
        }
        return out;
    }

    private static String age(JsonObject p) {
        String birth = Json.str(p, "birthdate", "");
        if (birth.length() < 4) {
            return null;
        }
        return String.valueOf(java.time.Year.now().getValue() - Integer.parseInt(birth.substring(0, 4)));
    }

    private Object teamLineup(JsonObject team, int sportType) {
        JsonArray out = new JsonArray();
        if (sportType == 2) {
            // the basketball lineup's header row
            JsonObject header = new JsonObject();
            header.addProperty("itemType", 1);
            out.add(header);
        }
        for (JsonObject p : playersOf(Json.longOf(team, "id", 0))) {
            JsonObject o = new JsonObject();
            o.addProperty("itemType", 2);
            o.addProperty("name", Json.str(p, "name"));
            o.addProperty("height", Json.str(p, "height", "-"));
            o.addProperty("weight", Json.str(p, "weight", "-"));
            o.addProperty("ballAge", Json.str(p, "ballAge", "-"));
            o.addProperty("playerId", String.valueOf(Json.longOf(p, "id", 0)));
            o.addProperty("cnName", Json.str(p, "name"));
            o.addProperty("shirtNumber", String.valueOf(Json.intOf(p, "number", 0)));
            o.addProperty("position", Json.str(p, "position", ""));
            o.addProperty("age", age(p));
            o.addProperty("matches", String.valueOf(Json.intOf(p, "apps", 0)));
            o.addProperty("goals", String.valueOf(Json.intOf(p, "goals", 0)));
            o.addProperty("assist", String.valueOf(Json.intOf(p, "assists", 0)));
            o.addProperty("minutesPlayed", String.valueOf(Json.intOf(p, "minutes", 0)));
            o.addProperty("marketvalue", Double.parseDouble(Json.str(p, "value", "0")));
            o.addProperty("marketvalueUnit", "m€");
            o.addProperty("rating", Json.doubleOf(p, "rating", 6.5));
            o.addProperty("picUrl", Json.str(p, "img", ""));
            out.add(o);
        }
        return out;
    }

    /** The team's players with their season numbers (team page data tab). */
    private Object teamPlayerStats(JsonObject team) {
        JsonArray out = new JsonArray();
        for (JsonObject p : playersOf(Json.longOf(team, "id", 0))) {
            JsonObject o = new JsonObject();
            o.addProperty("itemType", 2);
            o.addProperty("playerId", String.valueOf(Json.longOf(p, "id", 0)));
            o.addProperty("playerName", Json.str(p, "name"));
            o.addProperty("playerAge", age(p));
            o.addProperty("shirtNumber", String.valueOf(Json.intOf(p, "number", 0)));
            o.addProperty("position", Json.str(p, "position", ""));
            o.addProperty("matches", String.valueOf(Json.intOf(p, "apps", 0)));
            o.addProperty("minutesPlayed", String.valueOf(Json.intOf(p, "minutes", 0)));
            o.addProperty("points", String.valueOf(playerStat(p, 1)));
            o.addProperty("assists", String.valueOf(Json.intOf(p, "assists", 0)));
            o.addProperty("rebounds", String.valueOf(Json.intOf(p, "rebounds", 0)));
            out.add(o);
        }
        return out;
    }

    private Object coach(JsonObject team) {
        JsonObject o = new JsonObject();
        o.addProperty("cnName", Json.str(team, "coach", ""));
        o.addProperty("nationality", Json.str(team, "country", ""));
        o.addProperty("picUrl", "");
        o.addProperty("age", "");
        o.addProperty("start", "");
        o.addProperty("wRate", "");
        return o;
    }

    private Object playerInfo(JsonObject p) {
        JsonObject team = store.team(Json.longOf(p, "teamId", 0));
        JsonObject o = new JsonObject();
        o.addProperty("cnPlayerName", Json.str(p, "name"));
        o.addProperty("enPlayerName", Json.str(p, "name"));
        o.addProperty("position", Json.str(p, "position", ""));
        o.addProperty("shirtNumber", String.valueOf(Json.intOf(p, "number", 0)));
        o.addProperty("birthdate", Json.str(p, "birthdate", ""));
        o.addProperty("bodyHeightOrBodyWeight", Json.str(p, "height", "") + "/" + Json.str(p, "weight", ""));
        o.addProperty("teamId", String.valueOf(Json.longOf(p, "teamId", 0)));
        o.addProperty("cnTeamName", Json.str(team, "name"));
        o.addProperty("teamLogo", Json.str(team, "logo"));
        o.addProperty("playerLogo", Json.str(p, "img", ""));
        o.addProperty("countryLogo", "");
        o.addProperty("salary", Json.str(p, "value", ""));
        return o;
    }

    private Object ability(JsonObject p) {
        int goals = Json.intOf(p, "goals", 0);
        JsonObject o = new JsonObject();
        o.addProperty("positions", Json.str(p, "position", ""));
        o.addProperty("att", String.valueOf(Math.min(99, 50 + goals * 3)));
        o.addProperty("tec", "60");
        o.addProperty("tac", "60");
        o.addProperty("def", "50");
        o.addProperty("cre", String.valueOf(Math.min(99, 50 + Json.intOf(p, "assists", 0) * 3)));
        o.addProperty("advantages", "");
        o.addProperty("weaknesses", "");
        return o;
    }

    private Object careerStats(JsonObject p) {
        JsonArray out = new JsonArray();
        if (Json.intOf(p, "apps", 0) > 0) {
            JsonObject o = new JsonObject();
            o.addProperty("itemType", 2);
            o.addProperty("season", Json.time(System.currentTimeMillis(), "yyyy"));
            o.addProperty("teamName", Json.str(store.team(Json.longOf(p, "teamId", 0)), "name"));
            o.addProperty("matches", String.valueOf(Json.intOf(p, "apps", 0)));
            o.addProperty("goals", String.valueOf(Json.intOf(p, "goals", 0)));
            o.addProperty("assists", String.valueOf(Json.intOf(p, "assists", 0)));
            out.add(o);
        }
        return out;
    }

    private Object playerTransfers(JsonObject p) {
        JsonArray list = new JsonArray();
        for (JsonObject t : store.table("transfers")) {
            if (Json.longOf(t, "playerId", -1) == Json.longOf(p, "id", 0) && "in".equals(Json.str(t, "direction"))) {
                JsonObject o = new JsonObject();
                o.addProperty("startTime", Json.str(t, "date", ""));
                o.addProperty("fromTeamLogo", Json.str(store.team(Json.longOf(t, "otherTeamId", 0)), "logo"));
                o.addProperty("teamLogo", Json.str(store.team(Json.longOf(t, "teamId", 0)), "logo"));
                o.addProperty("transferFee", Json.doubleOf(t, "fee", 0));
                o.addProperty("typeReason", "转会");
                list.add(o);
            }
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("transferFee", "");
        o.addProperty("transferFeeUnit", "m€");
        return o;
    }

    /** The matches of the player's team (player page 比赛 tab). */
    /** The started matches of the player's team (in the season's league when one is given), with his minutes and points. */
    private Object playerMatches(JsonObject p, String seasonId) {
        long teamId = Json.longOf(p, "teamId", 0);
        long leagueId = seasonId == null || seasonId.isEmpty() ? 0 : leagueOfSeason(seasonId);
        String pid = String.valueOf(Json.longOf(p, "id", 0));
        JsonArray out = new JsonArray();
        for (JsonObject m : store.matches()) {
            if ((Json.longOf(m, "hostTeamId", 0) != teamId && Json.longOf(m, "guestTeamId", 0) != teamId)
                    || status(m) == NOT_STARTED || (leagueId > 0 && Json.longOf(m, "leagueId", 0) != leagueId)) {
                continue;
            }
            JsonObject stats = m.has("playerStats") && m.getAsJsonObject("playerStats").has(pid)
                    ? m.getAsJsonObject("playerStats").getAsJsonObject(pid) : new JsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("matchId", String.valueOf(Json.longOf(m, "id", 0)));
            o.addProperty("matchTime", String.valueOf(Json.longOf(m, "matchTimeMillis", 0)));
            o.addProperty("homeTeamName", Json.str(store.team(Json.longOf(m, "hostTeamId", 0)), "name"));
            o.addProperty("awayTeamName", Json.str(store.team(Json.longOf(m, "guestTeamId", 0)), "name"));
            o.addProperty("homeTeamScore", String.valueOf(Json.longOf(m, "hostScore", 0)));
            o.addProperty("awayTeamScore", String.valueOf(Json.longOf(m, "guestScore", 0)));
            o.addProperty("homeTeamHalfTimeScore", String.valueOf(Json.longOf(m, "hostHalfScore", 0)));
            o.addProperty("awayTeamHalfTimeScore", String.valueOf(Json.longOf(m, "guestHalfScore", 0)));
            o.addProperty("playerTime", Json.str(stats, "minutes", ""));
            o.addProperty("points", Json.intOf(stats, "points", 0));
            out.add(o);
        }
        return out;
    }

    /** Leagues, teams and players whose name holds the keyword (case ignored). */
    private Object librarySearch(StubRequest r) {
        String k = r.param("keyword", "").trim().toLowerCase(Locale.ROOT);
        if (k.isEmpty()) {
            throw new ApiError(ApiError.BAD_REQUEST, "keyword required");
        }
        JsonArray out = new JsonArray();
        for (JsonObject l : store.leagues()) {
            if (Json.intOf(l, "game", 0) == 0 && Json.str(l, "name", "").toLowerCase(Locale.ROOT).contains(k)) {
                out.add(searchHit(1, Json.longOf(l, "id", 0), Json.str(l, "name"), Json.str(l, "logo"), Json.intOf(l, "sportType", 1)));
            }
        }
        for (JsonObject t : store.teams()) {
            if (Json.intOf(store.league(Json.longOf(t, "leagueId", 0)), "game", 0) == 0
                    && Json.str(t, "name", "").toLowerCase(Locale.ROOT).contains(k)) {
                out.add(searchHit(2, Json.longOf(t, "id", 0), Json.str(t, "name"), Json.str(t, "logo"), Json.intOf(t, "sportType", 1)));
            }
        }
        for (JsonObject p : store.players()) {
            if (Json.str(p, "name", "").toLowerCase(Locale.ROOT).contains(k)) {
                JsonObject team = store.team(Json.longOf(p, "teamId", 0));
                out.add(searchHit(3, Json.longOf(p, "id", 0), Json.str(p, "name"), Json.str(p, "img", ""), Json.intOf(team, "sportType", 1)));
            }
        }
        return out;
    }

    private static JsonObject searchHit(int type, long id, String name, String logo, int sportType) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("id", String.valueOf(id));
        o.addProperty("name", name);
        o.addProperty("logo", logo);
        o.addProperty("sportType", sportType);
        return o;
    }

    /** Hot search words: the hot leagues' names. */
    private Object hotWords() {
        JsonArray out = new JsonArray();
        for (JsonObject l : store.leagues()) {
            if (Json.bool(l, "hot") && Json.intOf(l, "game", 0) == 0) {
                out.add(Json.str(l, "nick", Json.str(l, "name")));
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- match filter

    /** The sport's matches of the filter's day; today (or none given) means those the full list shows. */
    private List<JsonObject> filterMatches(StubRequest r, int sportType) {
        String date = r.param("date", "");
        long now = System.currentTimeMillis();
        boolean today = date.isEmpty() || date.equals(Json.time(now, "yyyy-MM-dd"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : store.matches()) {
            long time = Json.longOf(m, "matchTimeMillis", 0);
            boolean onDay = today ? status(m) == LIVE || (time >= now - 12 * HOUR && time <= now + 24 * HOUR)
                    : date.equals(Json.time(time, "yyyy-MM-dd"));
            if (Json.intOf(m, "sportType", 1) == sportType && Json.intOf(m, "game", 0) == 0 && onDay) {
                out.add(m);
            }
        }
        return out;
    }

    private Object filterLeagues(StubRequest r) {
        Map<Long, Integer> counts = new LinkedHashMap<>();
        for (JsonObject m : filterMatches(r, r.intParam("sportType", 1))) {
            counts.merge(Json.longOf(m, "leagueId", 0), 1, Integer::sum);
        }
        Map<String, JsonArray> letters = new java.util.TreeMap<>();
        for (Map.Entry<Long, Integer> e : counts.entrySet()) {
            JsonObject l = store.league(e.getKey());
            String name = Json.str(l, "nick", Json.str(l, "name", "?"));
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(e.getKey()));
            o.addProperty("cnAlias", name);
            o.addProperty("country", Json.str(l, "country", ""));
            o.addProperty("matchCount", String.valueOf(e.getValue()));
            o.addProperty("categoryId", String.valueOf(Json.intOf(l, "sportType", 1)));
            o.addProperty("selected", true);
            letters.computeIfAbsent(name.substring(0, 1).toUpperCase(Locale.ROOT), k -> new JsonArray()).add(o);
        }
        JsonObject byLetter = new JsonObject();
        letters.forEach(byLetter::add);
        JsonObject o = new JsonObject();
        o.addProperty("countryLetter", byLetter.toString());
        return o;
    }

    /** The odds lines (handicap or total) of the chosen company in the day's matches, each with its match count. */
    private Object filterOdds(StubRequest r, String group, String key) {
        Map<String, Integer> lines = new java.util.TreeMap<>();
        for (JsonObject m : filterMatches(r, r.intParam("filterType", 1))) {
            JsonObject line = Json.obj(companyOdds(m, r.param("bookId")), group);
            if (line.has(key)) {
                lines.merge(line.get(key).getAsString(), 1, Integer::sum);
            }
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Integer> e : lines.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("selectKey", e.getKey());
            o.addProperty("oValue", e.getKey());
            o.addProperty("size", String.valueOf(e.getValue()));
            o.addProperty("selected", true);
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        return o;
    }

    // ---------------------------------------------------------------- match detail tabs

    private static final int NOT_A_MEMBER = 133000;

    private static int eventType(String type) {
        switch (type) {
            case "goal":
                return 9;
            case "own_goal":
                return 18;
            case "red":
                return 21;
            case "yellow":
                return 22;
            case "sub":
                return 23;
            default:
                return 0;
        }
    }

    private String playerName(long playerId) {
        for (JsonObject p : store.players()) {
            if (Json.longOf(p, "id", -1) == playerId) {
                return Json.str(p, "name");
            }
        }
        return "";
    }

    private Object eventPhrases(JsonObject m) {
        JsonArray out = new JsonArray();
        for (JsonElement e : Json.arr(m, "events")) {
            JsonObject ev = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("typeId", eventType(Json.str(ev, "type", "")));
            o.addProperty("occurTime", Json.intOf(ev, "minute", 0) * 60); // seconds
            o.addProperty("team", "host".equals(Json.str(ev, "side")) ? 1 : 2);
            o.addProperty("goalType", "1");
            o.addProperty("playerName", playerName(Json.longOf(ev, "playerId", 0)));
            o.addProperty("content", Json.str(ev, "text", ""));
            out.add(o);
        }
        return out;
    }

    /** Text live: the match's events as lines, newest first, each with the score after it. */
    private Object textLive(JsonObject m) {
        List<JsonObject> lines = new ArrayList<>();
        int host = 0;
        int guest = 0;
        for (JsonElement e : Json.arr(m, "events")) {
            JsonObject ev = e.getAsJsonObject();
            boolean isHost = "host".equals(Json.str(ev, "side"));
            host += isHost ? Json.intOf(ev, "points", 0) : 0;
            guest += isHost ? 0 : Json.intOf(ev, "points", 0);
            JsonObject o = new JsonObject();
            o.addProperty("period", Json.intOf(ev, "period", 1));
            o.addProperty("time", Json.str(ev, "clock", ""));
            o.addProperty("team", isHost ? 1 : 2);
            o.addProperty("hostScore", String.valueOf(host));
            o.addProperty("guestScore", String.valueOf(guest));
            o.addProperty("cnText", Json.str(ev, "text", playerName(Json.longOf(ev, "playerId", 0))));
            lines.add(0, o);
        }
        return Json.array(lines);
    }

    private Object matchAnchors(JsonObject m) {
        JsonArray out = new JsonArray();
        for (JsonElement uid : Json.arr(m, "anchorUids")) {
            JsonObject user = store.user(uid.getAsLong());
            if (user == null || Json.str(user, "anchorId") == null) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("anchorId", Json.str(user, "anchorId"));
            o.addProperty("nickname", Json.str(user, "nickName"));
            o.addProperty("liveHeadImage", Json.str(user, "img"));
            o.addProperty("headImageUrl", Json.str(user, "img"));
            o.addProperty("liveTitle", Json.str(store.team(Json.longOf(m, "hostTeamId", 0)), "name", "") + " vs "
                    + Json.str(store.team(Json.longOf(m, "guestTeamId", 0)), "name", ""));
            o.addProperty("liveType", String.valueOf(Json.intOf(m, "sportType", 1)));
            out.add(o);
        }
        return out;
    }

    /** Odds groups of a company: "001" handicap, "002" win/draw/lose, "003" over/under. */
    private static final String[][] ODDS_GROUPS = {{"001", "asia", "home", "handicap", "away"},
            {"002", "euro", "home", "draw", "away"}, {"003", "ou", "over", "line", "under"}};

    private static String odd(JsonObject values, String key) {
        return values.has(key) ? values.get(key).getAsString() : "";
    }

    /** One company's row of one odds group; the opening odds are those seeded under "open", else the current. */
    private JsonObject oddsRow(JsonObject m, JsonObject company, String[] group) {
        JsonObject now = Json.obj(company, group[1]);
        JsonObject open = Json.obj(company, "open").has(group[1]) ? Json.obj(Json.obj(company, "open"), group[1]) : now;
        JsonObject o = new JsonObject();
        o.addProperty("matchId", String.valueOf(Json.longOf(m, "id", 0)));
        o.addProperty("bookId", String.valueOf(Json.longOf(company, "companyId", 0)));
        o.addProperty("bookName", Json.str(company, "companyName"));
        o.addProperty("typeId", String.valueOf(Integer.parseInt(group[0])));
        o.addProperty("oddType", group[0]);
        o.addProperty("value0ForType1", odd(open, group[2]));
        o.addProperty("value0ForTypeX", odd(open, group[3]));
        o.addProperty("value0ForType2", odd(open, group[4]));
        o.addProperty("valueForType1", odd(now, group[2]));
        o.addProperty("valueForTypeX", odd(now, group[3]));
        o.addProperty("valueForType2", odd(now, group[4]));
        o.addProperty("ovalue", odd(now, group[3]));
        o.addProperty("ovalue0", odd(open, group[3]));
        o.addProperty("ovalueSlash", odd(now, group[3]));
        o.addProperty("ovalue0Slash", odd(open, group[3]));
        o.addProperty("ovalueNum", odd(now, group[3]));
        // epoch millis (IndexDetailStrategy.millisFormat)
        o.addProperty("oddTime", String.valueOf(Json.longOf(m, "matchTimeMillis", 0) - HOUR));
        o.addProperty("vsScore", "");
        return o;
    }

    private Object odds(JsonObject m) {
        JsonObject out = new JsonObject();
        for (String[] group : ODDS_GROUPS) {
            JsonArray rows = new JsonArray();
            for (JsonElement c : Json.arr(m, "odds")) {
                if (c.getAsJsonObject().has(group[1])) {
                    rows.add(oddsRow(m, c.getAsJsonObject(), group));
                }
            }
            out.add(group[0], rows);
        }
        out.add("009", new JsonArray());
        return out;
    }

    /** A company's odds of one group over time: the opening row, then the current one. */
    private Object oddsHistory(StubRequest r) {
        JsonObject m = match(r);
        String type = r.param("p2", "1").replace("_half", "");
        JsonArray out = new JsonArray();
        for (JsonElement e : Json.arr(m, "odds")) {
            JsonObject c = e.getAsJsonObject();
            if (!r.param("bookId", "").equals(String.valueOf(Json.longOf(c, "companyId", 0)))) {
                continue;
            }
            for (String[] group : ODDS_GROUPS) {
                if (Integer.parseInt(group[0]) != Integer.parseInt(type) || !c.has(group[1])) {
                    continue;
                }
                JsonObject opening = oddsRow(m, c, group);
                for (String k : new String[]{"Type1", "TypeX", "Type2"}) {
                    opening.addProperty("valueFor" + k, Json.str(opening, "value0For" + k));
                }
                opening.addProperty("oddTime", String.valueOf(Json.longOf(m, "matchTimeMillis", 0) - 24 * HOUR));
                out.add(oddsRow(m, c, group));
                out.add(opening);
            }
        }
        if (out.size() == 0) {
            throw new ApiError(ApiError.NOT_FOUND, "No odds of company " + r.param("bookId"));
        }
        return out;
    }

    /** Slots of a lineup row's events ("^" list, slot 0 the player): goal, own goal, yellow, red. */
    private static final String[] LINEUP_EVENTS = {"goal", "own_goal", "yellow", "red"};

    /** Whether the player came on in the match (a substitution event of his). */
    private static boolean cameOn(long playerId, JsonObject m) {
        for (JsonElement e : Json.arr(m, "events")) {
            JsonObject ev = e.getAsJsonObject();
            if ("sub".equals(Json.str(ev, "type", "")) && Json.longOf(ev, "playerId", -1) == playerId) {
                return true;
            }
        }
        return false;
    }

    /**
     * The player's events in the match as counts per slot, and the times he came on (a "sub"
     * event's playerId) or went off (its offPlayerId), in seconds.
     */
    private static void lineupEvents(JsonObject o, long playerId, JsonObject m) {
        int[] counts = new int[LINEUP_EVENTS.length];
        JsonArray up = new JsonArray();
        JsonArray down = new JsonArray();
        for (JsonElement e : Json.arr(m, "events")) {
            JsonObject ev = e.getAsJsonObject();
            String type = Json.str(ev, "type", "");
            boolean his = Json.longOf(ev, "playerId", -1) == playerId;
            if ("sub".equals(type)) {
                if (his) {
                    up.add(Json.intOf(ev, "minute", 0) * 60);
                } else if (Json.longOf(ev, "offPlayerId", -1) == playerId) {
                    down.add(Json.intOf(ev, "minute", 0) * 60);
                }
            }
            int slot = Arrays.asList(LINEUP_EVENTS).indexOf(type);
            if (his && slot >= 0) {
                counts[slot]++;
            }
        }
        StringBuilder events = new StringBuilder(String.valueOf(playerId));
        for (int n : counts) {
            events.append('^').append(n);
        }
        o.addProperty("events", events.toString());
        o.add("upTimeList", up);
        o.add("downTimeList", down);
    }

    private JsonArray lineupOf(long teamId) {
        JsonArray out = new JsonArray();
        for (JsonObject p : playersOf(teamId)) {
            JsonObject o = new JsonObject();
            o.addProperty("playerId", Json.longOf(p, "id", 0));
            o.addProperty("playerName", Json.str(p, "name"));
            o.addProperty("shirtNumber", String.valueOf(Json.intOf(p, "number", 0)));
            o.addProperty("shirtNumberInt", Json.intOf(p, "number", 0));
            o.addProperty("positionOften", Json.str(p, "position", ""));
            o.addProperty("substitute", Json.bool(p, "substitute") ? 1 : 0);
            o.addProperty("picUrl", Json.str(p, "img", ""));
            out.add(o);
        }
        return out;
    }

    private Object lineup(JsonObject m) {
        JsonObject host = store.team(Json.longOf(m, "hostTeamId", 0));
        JsonObject guest = store.team(Json.longOf(m, "guestTeamId", 0));
        JsonObject o = new JsonObject();
        o.addProperty("hostCoachName", Json.str(host, "coach", ""));
        o.addProperty("guestCoachName", Json.str(guest, "coach", ""));
        o.add("hostTeamMatchLineupList", lineupOf(Json.longOf(m, "hostTeamId", 0)));
        o.add("guestTeamMatchLineupList", lineupOf(Json.longOf(m, "guestTeamId", 0)));
        return o;
    }

    /** The team's finished matches, newest first (of the league only when leagueId is given). */
    private List<JsonObject> finishedOf(long teamId, long leagueId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : store.matches()) {
            if (status(m) == FINISHED && (Json.longOf(m, "hostTeamId", 0) == teamId || Json.longOf(m, "guestTeamId", 0) == teamId)
                    && (leagueId <= 0 || Json.longOf(m, "leagueId", 0) == leagueId)) {
                out.add(m);
            }
        }
        out.sort((a, b) -> Long.compare(Json.longOf(b, "matchTimeMillis", 0), Json.longOf(a, "matchTimeMillis", 0)));
        return out;
    }

    private static String rate(int part, int whole) {
        return whole == 0 ? "0" : String.valueOf(100 * part / whole);
    }

    private JsonObject recentOf(long teamId, long leagueId, int count) {
        List<JsonObject> games = finishedOf(teamId, leagueId);
        games = games.subList(0, Math.min(count, games.size()));
        JsonArray wins = new JsonArray();
        int won = 0;
        int scored = 0;
        int conceded = 0;
        for (JsonObject m : games) {
            boolean home = Json.longOf(m, "hostTeamId", 0) == teamId;
            long own = Json.longOf(m, home ? "hostScore" : "guestScore", 0);
            long other = Json.longOf(m, home ? "guestScore" : "hostScore", 0);
            wins.add(own > other ? "W" : own == other ? "D" : "L");
            won += own > other ? 1 : 0;
            scored += own;
            conceded += other;
        }
        JsonObject o = new JsonObject();
        o.add("winList", wins);
        o.add("asiaList", new JsonArray());
        o.add("dxList", new JsonArray());
        o.addProperty("wRate", rate(won, games.size()));
        o.addProperty("asiaRate", "0");
        o.addProperty("asiaLostRate", "0");
        o.addProperty("dxRate", "0");
        o.addProperty("totalGoals", String.valueOf(scored));
        o.addProperty("totalLoseGoals", String.valueOf(conceded));
        o.addProperty("pointsGetPerGame", games.isEmpty() ? "0" : String.format(Locale.ROOT, "%.1f", scored / (double) games.size()));
        o.addProperty("pointsLostPerGame", games.isEmpty() ? "0" : String.format(Locale.ROOT, "%.1f", conceded / (double) games.size()));
        o.addProperty("continuousStatus", "");
        return o;
    }

    private Object recentRecord(StubRequest r) {
        int count = r.intParam("p0", 6);
        long league = "true".equals(r.param("selected")) ? r.longParam("leagueId", 0) : 0;
        JsonObject o = new JsonObject();
        o.add("homeTeamRecord", recentOf(r.longParam("hostTeamId", 0), league, count));
        o.add("awayTeamRecord", recentOf(r.longParam("guestTeamId", 0), league, count));
        return o;
    }

    /** Goals per 15-minute part of the team's finished matches, from their goal events. */
    private JsonObject goalParts(long teamId) {
        int[] parts = new int[6];
        for (JsonObject m : finishedOf(teamId, 0)) {
            String side = Json.longOf(m, "hostTeamId", 0) == teamId ? "host" : "guest";
            for (JsonElement e : Json.arr(m, "events")) {
                JsonObject ev = e.getAsJsonObject();
                if ("goal".equals(Json.str(ev, "type")) && side.equals(Json.str(ev, "side"))) {
                    parts[Math.min(5, Json.intOf(ev, "minute", 0) / 15)]++;
                }
            }
        }
        JsonArray list = new JsonArray();
        int max = 0;
        for (int i = 0; i < parts.length; i++) {
            list.add(String.valueOf(parts[i]));
            max = parts[i] > parts[max] ? i : max;
        }
        JsonObject o = new JsonObject();
        o.add("parts", list);
        o.addProperty("maxPart", String.valueOf(max));
        return o;
    }

    private Object goalDistribute(StubRequest r) {
        long host = r.longParam("hostTeamId", 0);
        long guest = r.longParam("guestTeamId", 0);
        JsonObject o = new JsonObject();
        o.add("hostTeamGoalDistribute", goalParts(host));
        o.add("guestTeamGoalDistribute", goalParts(guest));
        o.addProperty("hostTeamTotalGoal", Json.str(recentOf(host, 0, 1000), "totalGoals"));
        o.addProperty("guestTeamTotalGoal", Json.str(recentOf(guest, 0, 1000), "totalGoals"));
        o.add("mostGoalPeriod", new JsonArray());
        return o;
    }

    private JsonObject tableLine(long teamId, long leagueId) {
        return tableLine(teamId, leagueId, 1);
    }

    /**
     * The team's line of the league table counted from the store's finished league matches, in a
     * view: 1 / 10 all games, 2 / 11 home games only, 3 / 12 away games only, 4 first-half and 5
     * second-half scores (of the games that keep their half-time score).
     */
    private JsonObject tableLine(long teamId, long leagueId, int view) {
        int[] wdl = new int[3];
        int scored = 0;
        int conceded = 0;
        for (JsonObject m : finishedOf(teamId, leagueId)) {
            boolean home = Json.longOf(m, "hostTeamId", 0) == teamId;
            if ((view == 2 || view == 11) && !home || (view == 3 || view == 12) && home
                    || (view == 4 || view == 5) && !m.has("hostHalfScore")) {
                continue;
            }
            long own = Json.longOf(m, home ? "hostScore" : "guestScore", 0);
            long other = Json.longOf(m, home ? "guestScore" : "hostScore", 0);
            long ownHalf = Json.longOf(m, home ? "hostHalfScore" : "guestHalfScore", 0);
            long otherHalf = Json.longOf(m, home ? "guestHalfScore" : "hostHalfScore", 0);
            if (view == 4 || view == 5) {
                own = view == 4 ? ownHalf : own - ownHalf;
                other = view == 4 ? otherHalf : other - otherHalf;
            }
            wdl[own > other ? 0 : own == other ? 1 : 2]++;
            scored += own;
            conceded += other;
        }
        int played = wdl[0] + wdl[1] + wdl[2];
        JsonObject o = new JsonObject();
        o.addProperty("winNum", String.valueOf(wdl[0]));
        o.addProperty("drawNum", String.valueOf(wdl[1]));
        o.addProperty("loseNum", String.valueOf(wdl[2]));
        o.addProperty("score", String.valueOf(3 * wdl[0] + wdl[1]));
        o.addProperty("totalGoals", String.valueOf(scored));
        o.addProperty("loseGoals", String.valueOf(conceded));
        o.addProperty("avgGoals", played == 0 ? "0" : String.format(Locale.ROOT, "%.1f", scored / (double) played));
        o.addProperty("avgLoseGoals", played == 0 ? "0" : String.format(Locale.ROOT, "%.1f", conceded / (double) played));
        o.addProperty("wRate", played == 0 ? 0 : wdl[0] / (float) played);
        return o;
    }

    private Object integralRecord(StubRequest r) {
        long league = r.longParam("leagueId", 0);
        JsonObject o = new JsonObject();
        o.add("homeTeamRecord", tableLine(r.longParam("hostTeamId", 0), league));
        o.add("awayTeamRecord", tableLine(r.longParam("guestTeamId", 0), league));
        return o;
    }

    /** The caller must be a member (memberLevel above 0) to see AI predictions. */
    private void requireMember(StubRequest r) {
        Long uid = backend.currentUid(r);
        JsonObject user = uid == null ? null : store.user(uid);
        if (user == null || Json.intOf(user, "memberLevel", 0) <= 0) {
            throw new ApiError(NOT_A_MEMBER, "Members only");
        }
    }

    private JsonObject predictionOf(JsonObject m) {
        JsonObject host = store.team(Json.longOf(m, "hostTeamId", 0));
        JsonObject guest = store.team(Json.longOf(m, "guestTeamId", 0));
        long hostId = Json.longOf(m, "hostTeamId", 0);
        long guestId = Json.longOf(m, "guestTeamId", 0);
        int hostForm = form(hostId)[0] - form(hostId)[2];
        int guestForm = form(guestId)[0] - form(guestId)[2];
        JsonObject o = new JsonObject();
        o.addProperty("matchId", String.valueOf(Json.longOf(m, "id", 0)));
        o.addProperty("leagueName", Json.str(store.league(Json.longOf(m, "leagueId", 0)), "name"));
        o.addProperty("matchTime", String.valueOf(Json.longOf(m, "matchTimeMillis", 0)));
        o.addProperty("matchStatus", status(m) == LIVE ? 2 : status(m) == FINISHED ? 3 : 1);
        o.addProperty("homeTeamName", Json.str(host, "name"));
        o.addProperty("homeTeamLogo", Json.str(host, "logo"));
        o.addProperty("awayTeamName", Json.str(guest, "name"));
        o.addProperty("awayTeamLogo", Json.str(guest, "logo"));
        // the side in better form is predicted to win by one
        o.addProperty("homeTeamScore", hostForm >= guestForm ? 2 : 1);
        o.addProperty("awayTeamScore", hostForm >= guestForm ? 1 : 2);
        // and to win more corners
        o.addProperty("homeTeamCorner", hostForm >= guestForm ? 6 : 4);
        o.addProperty("awayTeamCorner", hostForm >= guestForm ? 4 : 6);
        predictionHits(o, m);
        o.addProperty("analysis", Json.str(host, "name") + " form " + hostForm + ", " + Json.str(guest, "name") + " form " + guestForm);
        return o;
    }

    /**
     * The predicted handicap side against the match's first Asian line (adHText: 主/客 and that
     * side's line, "-" without odds) and, once the match is finished, whether each prediction hit
     * (ad*P): result, exact score, handicap, corners, total against the over/under line.
     */
    private static void predictionHits(JsonObject o, JsonObject m) {
        int ph = o.get("homeTeamScore").getAsInt();
        int pa = o.get("awayTeamScore").getAsInt();
        JsonArray odds = Json.arr(m, "odds");
        JsonObject asia = odds.size() > 0 ? Json.obj(odds.get(0).getAsJsonObject(), "asia") : new JsonObject();
        JsonObject ou = odds.size() > 0 ? Json.obj(odds.get(0).getAsJsonObject(), "ou") : new JsonObject();
        String line = Json.str(asia, "handicap");
        double h = Json.doubleOf(asia, "handicap", 0);
        String text = "-";
        if (line != null) {
            java.math.BigDecimal side = new java.math.BigDecimal(line);
            side = ph + h - pa > 0 ? side : side.negate();
            text = (ph + h - pa > 0 ? "主 " : "客 ") + (side.signum() > 0 ? "+" : "") + side.stripTrailingZeros().toPlainString();
        }
        o.addProperty("adHText", text);
        boolean done = status(m) == FINISHED && m.has("hostScore") && m.has("guestScore");
        int hs = Json.intOf(m, "hostScore", 0);
        int gs = Json.intOf(m, "guestScore", 0);
        JsonObject stats = Json.obj(m, "stats");
        double total = Json.doubleOf(ou, "line", 0);
        boolean totalHit = done && ou.has("line") && (ph + pa > total) == (hs + gs > total);
        o.addProperty("adWDLoseP", done && Integer.signum(ph - pa) == Integer.signum(hs - gs));
        o.addProperty("adScoreP", done && ph == hs && pa == gs);
        o.addProperty("adHP", done && line != null && (ph + h - pa > 0) == (hs + h - gs > 0));
        o.addProperty("adCornerP", done && stats.has("hostCorner") && stats.has("guestCorner")
                && Integer.signum(o.get("homeTeamCorner").getAsInt() - o.get("awayTeamCorner").getAsInt())
                == Integer.signum(Json.intOf(stats, "hostCorner", 0) - Json.intOf(stats, "guestCorner", 0)));
        o.addProperty("adTotalGoalP", totalHit);
        o.addProperty("adTotalP", totalHit);
    }

    /** Keeps that the caller has read the AI analysis of the match (aiReadMatchIds of the user). */
    private Object markAiRead(StubRequest r) {
        long uid = backend.requireUid(r);
        long matchId = Json.longOf(match(r), "id", 0);
        JsonArray read = Json.arr(store.user(uid), "aiReadMatchIds");
        if (!read.contains(new com.google.gson.JsonPrimitive(matchId))) {
            read.add(matchId);
            JsonObject changes = new JsonObject();
            changes.add("aiReadMatchIds", read);
            store.updateUser(uid, changes);
        }
        return "ok";
    }

    /** AI analyses a member may read a month. */
    private static final int AI_MONTHLY_QUOTA = 10;

    /** The match's prediction, with the reads left of the caller's quota (less his read marks). */
    private Object prediction(StubRequest r, boolean analysis) {
        requireMember(r);
        JsonObject o = predictionOf(match(r));
        int read = Json.arr(store.user(backend.currentUid(r)), "aiReadMatchIds").size();
        o.addProperty("times", String.valueOf(Math.max(0, AI_MONTHLY_QUOTA - read)));
        return o;
    }

    private Object predictionRecords(StubRequest r) {
        requireMember(r);
        int sportType = r.intParam("sportType", 1);
        List<JsonElement> list = new ArrayList<>();
        for (JsonObject m : store.matches()) {
            if (status(m) == FINISHED && Json.intOf(m, "sportType", 1) == sportType) {
                list.add(predictionOf(m));
            }
        }
        return Json.page(list, r, 20);
    }

    /** Points per period ("periods": [[host, guest], ...]) as the tennis score reads them. */
    private Object periodScores(JsonObject m) {
        JsonObject o = new JsonObject();
        JsonArray periods = Json.arr(m, "periods");
        int[] total = new int[2];
        for (int i = 0; i < periods.size() && i < 5; i++) {
            JsonArray p = periods.get(i).getAsJsonArray();
            JsonObject period = new JsonObject();
            period.addProperty("team1", p.get(0).getAsInt());
            period.addProperty("team2", p.get(1).getAsInt());
            o.add("period" + (i + 1), period);
            total[0] += p.get(0).getAsInt() > p.get(1).getAsInt() ? 1 : 0;
            total[1] += p.get(1).getAsInt() > p.get(0).getAsInt() ? 1 : 0;
        }
        JsonObject current = new JsonObject();
        current.addProperty("team1", total[0]);
        current.addProperty("team2", total[1]);
        o.add("current", current);
        return o;
    }

    private Object serveStats(JsonObject m) {
        JsonObject o = new JsonObject();
        JsonObject stats = Json.obj(m, "stats");
        for (Map.Entry<String, JsonElement> e : stats.entrySet()) {
            o.add(e.getKey(), e.getValue());
        }
        // the counts the page prints as text: none counted yet is 0
        for (String key : new String[]{"hostServeDirectScore", "guestServeDirectScore", "hostServeCatchScore",
                "guestServeCatchScore", "hostBreakScore", "guestBreakCount"}) {
            if (!o.has(key)) {
                o.addProperty(key, "0");
            }
        }
        return o;
    }

    /** Events per period, keyed "1".."n": the period's score and its points (setPoints of the match, [home, away] each). */
    private Object periodEvents(JsonObject m) {
        JsonObject o = new JsonObject();
        JsonArray periods = Json.arr(m, "periods");
        JsonArray setPoints = Json.arr(m, "setPoints");
        for (int i = 0; i < periods.size(); i++) {
            JsonArray p = periods.get(i).getAsJsonArray();
            JsonObject score = new JsonObject();
            score.addProperty("homeScore", p.get(0).getAsInt());
            score.addProperty("awayScore", p.get(1).getAsInt());
            JsonArray points = new JsonArray();
            for (JsonElement point : i < setPoints.size() ? setPoints.get(i).getAsJsonArray() : new JsonArray()) {
                JsonObject pair = new JsonObject();
                pair.addProperty("homePoint", point.getAsJsonArray().get(0).getAsString());
                pair.addProperty("awayPoint", point.getAsJsonArray().get(1).getAsString());
                points.add(pair);
            }
            JsonObject event = new JsonObject();
            event.add("score", score);
            event.add("points", points);
            JsonArray list = new JsonArray();
            list.add(event);
            o.add(String.valueOf(i + 1), list);
        }
        return o;
    }

    /**
     * The seed numbers the e-sports games 1 DOTA, 2 LOL, 3 CS, 4 KOG; the app's requests and
     * replies carry its codes of them (MatchEnum: DOTA 6, LOL 7, CS 8, KOG 9), apart from the ball
     * sports' types. 0 (no game) stays 0; a code of no game is a game no row has.
     */
    static int gameOfCode(int code) {
        return code == 0 ? 0 : code >= 6 && code <= 9 ? code - 5 : Integer.MAX_VALUE;
    }

    static int codeOfGame(int game) {
        return game >= 1 && game <= 4 ? game + 5 : 0;
    }

    /** The match the request's matchId names; 404 when there is none. */
    private JsonObject match(StubRequest r) {
        long id = r.longParam("matchId", 0);
        JsonObject m = store.match(id);
        if (m == null) {
            throw new ApiError(ApiError.NOT_FOUND, "No match " + id);
        }
        return m;
    }

    /** One match as the detail screens read it (dsty.data.MatchItemBean). */
    JsonObject detailItem(JsonObject m, Long uid) {
        JsonObject league = store.league(Json.longOf(m, "leagueId", 0));
        JsonObject host = store.team(Json.longOf(m, "hostTeamId", 0));
        JsonObject guest = store.team(Json.longOf(m, "guestTeamId", 0));
        int st = status(m);
        JsonObject o = new JsonObject();
        o.addProperty("matchId", Json.longOf(m, "id", 0));
        o.addProperty("sportId", String.valueOf(Json.intOf(m, "sportType", 1)));
        o.addProperty("leagueId", String.valueOf(Json.longOf(m, "leagueId", 0)));
        o.addProperty("leagueName", Json.str(league, "name"));
        o.addProperty("leagueNick", Json.str(league, "nick", Json.str(league, "name")));
        o.addProperty("matchTime", Json.longOf(m, "matchTimeMillis", 0));
        // 1 not started, 2 live, 3 finished; the status code 0 / 1 / 100 alike
        o.addProperty("matchStatus", st == LIVE ? 2 : st == FINISHED ? 3 : 1);
        o.addProperty("matchStatusCode", st == LIVE ? 1 : st == FINISHED ? 100 : 0);
        o.addProperty("matchLiving", st == LIVE);
        o.addProperty("matchFinished", st == FINISHED);
        o.addProperty("matchUnStarted", st == NOT_STARTED);
        o.addProperty("matchStatusDesc", statusDesc(m));
        o.addProperty("timePlayed", Json.longOf(m, "minute", 0) * 60);
        for (String[] side : new String[][]{{"host", "hostTeamId"}, {"guest", "guestTeamId"}}) {
            JsonObject team = side[0].equals("host") ? host : guest;
            o.addProperty(side[0] + "TeamId", Json.longOf(m, side[1], 0));
            o.addProperty(side[0] + "TeamName", Json.str(team, "nick", Json.str(team, "name")));
            o.addProperty(side[0] + "TeamFullName", Json.str(team, "name"));
            o.addProperty(side[0] + "TeamLogo", Json.str(team, "logo"));
            o.addProperty(side[0] + "TeamScore", st == NOT_STARTED ? "0" : String.valueOf(Json.longOf(m, side[0] + "Score", 0)));
            o.addProperty(side[0] + "Rank", "");
            o.addProperty(side[0] + "RankName", "");
        }
        boolean lineup = !playersOf(Json.longOf(m, "hostTeamId", 0)).isEmpty();
        o.addProperty("hasLineup", lineup ? "1" : "0");
        o.addProperty("hasPlayerStat", lineup && Json.intOf(m, "sportType", 1) == 2 ? "1" : "0");
        o.addProperty("focus", uid != null && store.followedMatchIds(uid).contains(Json.longOf(m, "id", 0)) ? 1 : 0);
        o.addProperty("hasVideoLive", false);
        o.addProperty("hasAnimLive", false);
        return o;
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
        int sport = Json.intOf(l, "game", 0) > 0 ? codeOfGame(Json.intOf(l, "game", 0)) : Json.intOf(l, "sportType", 1);
        o.addProperty("sportType", sport);
        o.addProperty("sportId", sport);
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
                JsonObject lib = leagueLib(l, true);
                lib.addProperty("isEdit", 1);
                out.add(lib);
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
        boolean esports = r.param("region") == null;
        int sport = esports ? gameOfCode(r.intParam("sport", 0)) : r.intParam("sport", 0);
        int sportType = esports ? 3 : sport + 1;
        // e-sports leagues are followed in the one saved list (sportType 1) with the ball-sports ones
        List<Long> followed = followedLeagueIds(backend.currentUid(r), esports ? 1 : sportType);
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : store.leagues()) {
            if (Json.intOf(l, "sportType", 0) != sportType || esports && Json.intOf(l, "game", 0) != sport) {
                continue;
            }
            JsonObject lib = leagueLib(l, followed.contains(Json.longOf(l, "id", 0)));
            if (esports) {
                lib.addProperty("isFollow", Json.bool(lib, "follow") ? 1 : 0);
                lib.remove("follow");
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
        JsonObject change = new JsonObject();
        change.add("followLeagueIds" + r.intParam("sportType", 1), ids);
        store.updateUser(uid, change);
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

    /** The match's odds of the given company, else (none given, or the match has none of its odds) of its first company. */
    private static JsonObject companyOdds(JsonObject m, String bookId) {
        JsonArray odds = Json.arr(m, "odds");
        for (JsonElement e : odds) {
            if (String.valueOf(Json.longOf(e.getAsJsonObject(), "companyId", 0)).equals(bookId)) {
                return e.getAsJsonObject();
            }
        }
        return odds.size() > 0 ? odds.get(0).getAsJsonObject() : new JsonObject();
    }

    /** Whether the match's odds line of the company (as the odds filter lists it) is one of the chosen ones (or none are chosen). */
    private static boolean oddsLineChosen(JsonObject m, String chosen, String bookId, String group, String key) {
        if (chosen == null || chosen.isEmpty()) {
            return true;
        }
        JsonObject line = Json.obj(companyOdds(m, bookId), group);
        return line.has(key) && Arrays.asList(chosen.split(",")).contains(line.get(key).getAsString());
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
        int game = gameOfCode(r.intParam("game", 0));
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
            if (!oddsLineChosen(m, r.param("handicaps"), r.param("bookId"), "asia", "handicap")
                    || !oddsLineChosen(m, r.param("totals"), r.param("bookId"), "ou", "line")) {
                continue;
            }
            if (game > 0 && Json.intOf(m, "game", 0) != game) {
                continue;
            }
            // sport type 3 without a game: the baseball lists (the e-sports matches carry a game)
            if (sportType == 3 && game == 0 && matchIds.isEmpty() && Json.intOf(m, "game", 0) > 0) {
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
        o.addProperty("hostTeamRank", tableRank(m, "hostTeamId"));
        o.addProperty("guestTeamRank", tableRank(m, "guestTeamId"));
        return o;
    }

    /** The team's place in its league's table (as the standings order it), "" when it has none. */
    private String tableRank(JsonObject m, String team) {
        List<JsonObject> rows = table(Json.longOf(m, "leagueId", 0));
        for (int i = 0; i < rows.size(); i++) {
            if (Json.longOf(rows.get(i), "teamId", 0) == Json.longOf(m, team, 0)) {
                return String.valueOf(i + 1);
            }
        }
        return "";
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

    /** The odds of the list's company (bookId), else of the match's first company (as companyOdds picks them). */
    private JsonObject odds(JsonObject m, String bookId) {
        JsonObject chosen = companyOdds(m, bookId);
        JsonObject o = new JsonObject();
        o.addProperty("matchId", Json.longOf(m, "id", 0));
        if (chosen.size() > 0) {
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
        int game = gameOfCode(r.intParam("game", 0));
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
        o.addProperty("matchType", codeOfGame(Json.intOf(m, "game", 0)));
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
