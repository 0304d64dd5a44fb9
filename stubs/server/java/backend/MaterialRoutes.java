// Part of the stand-in for the app's own backend (its HTTP API); not part of the app. Runs on loopback only.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Tips ("material") of the dsty2 part and its topic chat rooms: a tip's detail, likes, buyers and
 * purchase, the tips of a match, of an author and bought ones, the expert rankings, expert search
 * and follows, picking matches and publishing, the analyst's verification and statistics, and a
 * chat room's identity, colours, horns and muted users. Answered from the store: the seed tables
 * "materials" (with "reason", "views", "likeCount" and per-match "picks"),
 * "expertSearches", "materialRankRules", "specialAuths", "chatTextColors", "horns" and the rooms'
 * "mutedUserIds" in "chatConversations"; what the app sends goes to "materialLikes",
 * "expertSearches", "specialAuths" and "materials". A purchase is the payment stand-in: it answers
 * unpaid, so "materialBuys" holds only what a test's own call puts there.
 */
final class MaterialRoutes {

    private static final String M = AppRoutes.P + "-material/app";
    private static final long DAY = 86_400_000L;

    private final StubBackend backend;
    private final Store store;
    private final CommonRoutes common;

    MaterialRoutes(StubBackend backend) {
        this.backend = backend;
        this.store = backend.store();
        this.common = new CommonRoutes(backend);
    }

    void register() {
        // repository.ChatRepository (dsty2 DetailMaterialVM, EmptyActivity): GET id -> MaterialDetail; the reason and
        // the author's picks only when the tip is open to the caller
        backend.route(M + "/material/detail", r -> detail(r, id(r)));
        // DetailMaterialVM.loadDetailById (the buy button): POST JSON id -> MaterialDetail when nothing is left to pay;
        // the payment stand-in answers a price unpaid
        backend.route(M + "/material/buy", this::buy);
        // DetailMaterialVM.queryContent (the like button): GET id -> "ok"
        backend.route(M + "/material/content", this::like);
        // DetailMaterialVM.loadAuthorSchemes: GET userId, excludeMaterialId, pageNum, pageSize -> {list: [MaterialData]}
        backend.route(M + "/material/author/list", this::authorSchemes);
        // DetailMaterialVM.loadBuys (author's own tip): GET materialId, pageNum, pageSize -> {list: [MaterialBuy]}
        backend.route(M + "/material/buy/list", this::buyers);
        // MatchMaterialVM (MaterialMatchNewFragment): GET matchId [, anchorUserId], pageNum, pageSize -> page of MaterialData
        backend.route(M + "/material/match/list", this::matchMaterials);
        backend.route(M + "/material/anchor/match/list", this::matchMaterials);
        // ConsumeMaterialVM (MaterialConsumeFragment): GET pageNum, pageSize, isAll -> page of the caller's bought tips
        backend.route(M + "/material/consume/list", this::bought);
        // MatchMaterialVM.loadBeforePublish: GET matchId -> BeforePublishDetailBean {match, ods}
        backend.route(M + "/material/before/publish", this::beforePublish);
        // ExpertCelebrityVM (GroupOtherShowActivity tabs): GET rankTypeEnum, dateRange, labelType, pageNum, pageSize
        // -> ProphecyListBean page; DetailMaterialVM.loadRankings: the same filters -> [RankingBean]
        backend.route(M + "/ranking/list", r -> Json.page(ranking(r), r, 15));
        backend.route(M + "/ranking/top", r -> Json.array(Json.slice(ranking(r), r, 5)));
        // ExpertCelebrityVM.loadRule (RankingRuleDialog): GET ruleId -> MaterialRankRule
        backend.route(M + "/ranking/rule", this::rankRule);
        // MaterialSpecialSearchHistoryVM (HippyDetailActivity): GET -> [MaterialSpecialSearch {nickname}], most searched first
        backend.route(M + "/search/history", this::hotSearches);
        // MaterialSpecialSearchResultVM: GET keyword -> [FocusBean] whose nickname holds it
        backend.route(M + "/search/user", this::searchUsers);
        // MySubscribeVM (MsgNotificationSettingActivity): GET pageNum, pageSize -> FocusListBean page of followed users
        backend.route(M + "/focus/list", r -> Json.page(focusBeans(store.followedUserIds(backend.requireUid(r)), backend.requireUid(r)), r, 15));
        // MaterialMatchSelectVM (MyUserActivity): GET userId -> 1 when the user may publish tips, else 0
        backend.route("/app/materialMatchSelect/loadMatches", this::publishStatus);
        // MaterialFootballSelectVM: GET sportType -> MaterialFilterGroup {all, hot, jc, five} of the leagues with matches to come
        backend.route("/app/materialFootballSelect/loadFilterGroup", this::filterGroup);
        // MaterialFootballSelectVM: GET sportType, pageNum, pageSize, leagueIds (comma-joined; none: all) -> [MaterialMatch]
        // not started yet
        backend.route("/app/material/select/matches", this::selectMatches);
        // MaterialPublishPresenterVM (UserSearchActivity): GET matchIds -> [MaterialPublishMatchViewModel {match, playType,
        // playOdd, selectOdd: none picked}]; the rule;
        // POST JSON MaterialPublishReqBody -> the new tip's id
        backend.route("/app/materialPublishPresenter/loadMatches", this::publishMatches);
        backend.route("/app/materialPublishPresenter/reloadMatches", this::publishMatches);
        backend.route("/app/materialPublishPresenter/loadPublishRule", r -> store.config("materialPublishRule"));
        backend.route("/app/materialPublishPresenter/publish", this::publish);
        // MaterialPublishListVM (MaterialPublishListFragment): GET userId, matchType, pageNum, pageSize -> page of the
        // author's tips
        backend.route("/app/material/publish/list", this::authorTips);
        // MaterialAnaVM (MaterialPublishFragment): GET userIds, dateRange -> SpaceAnalysisBean; GET userId -> the
        // header's record line
        backend.route("/app/materialAna/loadAnalysis", this::analysis);
        backend.route("/app/materialAna/loadUserStats", this::recordText);
        // dsty1 SpecialAuthVM (GroupAvatarActivity type 1, dsty2 BindRealInfoInputVerificationCodeActivity type 2):
        // GET type -> the caller's last application SpecialReviewBean (404 when none); POST JSON the form with the
        // SMS code sent to its phone -> "ok"
        backend.route("/app/auth/special/review", this::review);
        backend.route("/app/auth/special/submit", this::submitReview);
        // service.ApiService (dsty2 TopicChatVM, the topic chat room): the caller's identity in the room, text colours,
        // the room's horns
        backend.route(AppRoutes.P + "-live/app/chat/room/identity", this::identity);
        backend.route(AppRoutes.P + "-live/app/chat/text/colors", r -> {
            JsonObject colors = new JsonObject();
            colors.add("list", Json.array(store.table("chatTextColors")));
            return colors;
        });
        backend.route(AppRoutes.P + "-live/app/horn/list", this::horns);
        // common.im.ImApi.fetchRoomUserStatus (dsty2 TopicChatMuteVM): GET -> the room's muted user ids
        backend.openPrefix(AppRoutes.P + "-usercenter/ry/chatRooms/", this::mutedUsers);
    }

    // ---------------------------------------------------------------- tips

    private static long id(StubRequest r) {
        return r.longParam("id", 0);
    }

    private JsonObject tip(long id) {
        JsonObject m = store.row("materials", id);
        if (m == null) {
            throw new ApiError(ApiError.NOT_FOUND, "No material " + id);
        }
        return m;
    }

    private boolean bought(long uid, long materialId) {
        for (JsonObject b : store.table("materialBuys")) {
            if (Json.longOf(b, "uid", 0) == uid && Json.longOf(b, "materialId", 0) == materialId) {
                return true;
            }
        }
        return false;
    }

    /** Open to the caller: own tip; free and hit or followed; paid and bought, hit, or settled and followed. */
    private boolean open(JsonObject m, Long uid, boolean following) {
        long author = Json.longOf(m, "uid", 0);
        String result = Json.str(m, "prophecyResult", "");
        boolean hit = "6".equals(result);
        if (uid != null && uid == author) {
            return true;
        }
        if ("0".equals(Json.str(m, "price", "0"))) {
            return hit || following;
        }
        return (uid != null && bought(uid, Json.longOf(m, "id", 0))) || hit
                || (!result.isEmpty() && !"0".equals(result) && following);
    }

    private Object detail(StubRequest r, long id) {
        JsonObject m = tip(id);
        Long uid = backend.optionalUid(r);
        long author = Json.longOf(m, "uid", 0);
        boolean following = uid != null && store.followedUserIds(uid).contains(author);
        boolean open = open(m, uid, following);
        JsonObject o = common.materialView(m);
        o.addProperty("attention", following);
        o.addProperty("purchase", uid != null && bought(uid, id));
        int likes = 0;
        boolean liked = false;
        for (JsonObject l : store.table("materialLikes")) {
            if (Json.longOf(l, "materialId", 0) == id) {
                likes++;
                liked |= uid != null && Json.longOf(l, "uid", 0) == uid;
            }
        }
        o.addProperty("like", liked);
        o.addProperty("likeCount", String.valueOf(Json.intOf(m, "likeCount", 0) + likes));
        o.addProperty("views", String.valueOf(Json.intOf(m, "views", 0)));
        o.addProperty("reason", open ? Json.str(m, "reason", "") : "");
        o.get("authorVo").getAsJsonObject().addProperty("weekNum", String.valueOf(stats(author, 7 * DAY)[0]));
        o.get("authorVo").getAsJsonObject().addProperty("weekWinCount", String.valueOf(stats(author, 7 * DAY)[1]));
        o.get("authorVo").getAsJsonObject().addProperty("continuousRed", String.valueOf(stats(author, 0)[2]));
        JsonArray matches = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("matchList")) {
            JsonObject match = e.getAsJsonObject();
            JsonObject stored = store.match(Long.parseLong(Json.str(match, "matchId")));
            match.addProperty("sportId", String.valueOf(Json.intOf(stored, "sportType", 1)));
            match.add("matchOds", euroOdds(stored));
            JsonObject pick = Json.obj(Json.obj(m, "picks"), Json.str(match, "matchId"));
            if (open && pick != null) {
                match.add("authorOds", pick);
            }
            matches.add(match);
        }
        o.add("matchList", matches);
        if (uid != null) {
            JsonObject user = store.user(uid);
            JsonObject wallet = new JsonObject();
            wallet.addProperty("actualPrice", Json.str(m, "price", "0"));
            wallet.addProperty("balance", Json.doubleOf(user, "balance", 0));
            wallet.addProperty("integral", String.valueOf(Json.longOf(user, "integral", 0)));
            wallet.addProperty("topUpBalance", String.valueOf(Json.longOf(user, "topUpBalance", 0)));
            o.add("resultProphecyWalletVO", wallet);
        }
        return o;
    }

    /** The first company's win / draw / lose odds of a match, as the detail's odds row reads them. */
    private static JsonObject euroOdds(JsonObject match) {
        JsonArray odds = Json.arr(match, "odds");
        if (odds.size() == 0) {
            return null;
        }
        JsonObject euro = Json.obj(odds.get(0).getAsJsonObject(), "euro");
        JsonObject o = new JsonObject();
        o.addProperty("playType", "1");
        o.addProperty("win", Json.str(euro, "home", ""));
        o.addProperty("draw", Json.str(euro, "draw", ""));
        o.addProperty("lose", Json.str(euro, "away", ""));
        return o;
    }

    private Object buy(StubRequest r) {
        long uid = backend.requireUid(r);
        long id = id(r);
        JsonObject m = tip(id);
        if (!open(m, uid, store.followedUserIds(uid).contains(Json.longOf(m, "uid", 0)))) {
            throw new ApiError(ApiError.BAD_REQUEST, "支付未完成");
        }
        return detail(r, id);
    }

    private Object like(StubRequest r) {
        long uid = backend.requireUid(r);
        long id = id(r);
        tip(id);
        for (JsonObject l : store.table("materialLikes")) {
            if (Json.longOf(l, "uid", 0) == uid && Json.longOf(l, "materialId", 0) == id) {
                throw new ApiError(ApiError.CONFLICT, "Already liked");
            }
        }
        JsonObject like = new JsonObject();
        like.addProperty("uid", uid);
        like.addProperty("materialId", id);
        store.addRow("materialLikes", like);
        return "ok";
    }

    /** Tips that pass the filter, newest first, as list rows. */
    private List<JsonObject> rows(java.util.function.Predicate<JsonObject> filter) {
        List<JsonObject> tips = new ArrayList<>();
        for (JsonObject m : store.table("materials")) {
            if (filter.test(m)) {
                tips.add(m);
            }
        }
        Json.newestFirst(tips);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : tips) {
            out.add(common.materialView(m));
        }
        return out;
    }

    private static boolean about(JsonObject m, String matchId) {
        for (JsonElement e : Json.arr(m, "matchIds")) {
            if (e.getAsString().equals(matchId)) {
                return true;
            }
        }
        return false;
    }

    private Object authorSchemes(StubRequest r) {
        long author = r.longParam("userId", 0);
        long exclude = r.longParam("excludeMaterialId", 0);
        JsonObject o = new JsonObject();
        o.add("list", Json.array(Json.slice(rows(m -> Json.longOf(m, "uid", 0) == author
                && Json.longOf(m, "id", 0) != exclude), r, 20)));
        return o;
    }

    /** An author's tips; matchType 1 football, 2 basketball (the sport of the tip's first match). */
    private Object authorTips(StubRequest r) {
        long author = r.longParam("userId", 0);
        int sport = r.intParam("matchType", 1);
        return Json.page(rows(m -> Json.longOf(m, "uid", 0) == author && Json.arr(m, "matchIds").size() > 0
                && Json.intOf(store.match(Json.arr(m, "matchIds").get(0).getAsLong()), "sportType", 1) == sport), r, 20);
    }

    private Object matchMaterials(StubRequest r) {
        String matchId = r.param("matchId", "");
        String anchor = r.param("anchorUserId", "");
        return Json.page(rows(m -> about(m, matchId)
                && (anchor.isEmpty() || anchor.equals(Json.str(m, "uid", "")))), r, 20);
    }

    private Object bought(StubRequest r) {
        long uid = backend.requireUid(r);
        return Json.page(rows(m -> bought(uid, Json.longOf(m, "id", 0))), r, 20);
    }

    private Object buyers(StubRequest r) {
        long id = r.longParam("materialId", 0);
        List<JsonObject> buys = new ArrayList<>();
        for (JsonObject b : Json.newestFirst(store.table("materialBuys"))) {
            if (Json.longOf(b, "materialId", 0) == id) {
                JsonObject o = new JsonObject();
                o.addProperty("nickName", Json.str(store.user(Json.longOf(b, "uid", 0)), "nickName", ""));
                o.addProperty("price", Json.str(b, "price", "0"));
                o.addProperty("createdDate", Json.time(Json.longOf(b, "createdMillis", 0), "yyyy-MM-dd HH:mm"));
                buys.add(o);
            }
        }
        JsonObject o = new JsonObject();
        o.add("list", Json.array(Json.slice(buys, r, 20)));
        return o;
    }

    private Object beforePublish(StubRequest r) {
        JsonObject match = store.match(r.longParam("matchId", 0));
        if (match == null) {
            throw new ApiError(ApiError.NOT_FOUND, "No match " + r.param("matchId"));
        }
        JsonObject o = new JsonObject();
        o.add("match", matchInfo(match));
        JsonArray ods = new JsonArray();
        JsonObject euro = euroOdds(match);
        if (euro != null) {
            for (String[] f : new String[][]{{"win", "1"}, {"draw", "2"}, {"lose", "3"}}) {
                JsonObject odd = new JsonObject();
                odd.addProperty("typeId", f[1]);
                odd.addProperty("ovalue", Json.str(euro, f[0], ""));
                odd.addProperty("ovalueNum", Json.str(euro, f[0], ""));
                ods.add(odd);
            }
        }
        o.add("ods", ods);
        return o;
    }

    private JsonObject matchInfo(JsonObject match) {
        JsonObject league = store.league(Json.longOf(match, "leagueId", 0));
        JsonObject o = new JsonObject();
        o.addProperty("matchId", String.valueOf(Json.longOf(match, "id", 0)));
        o.addProperty("leagueId", String.valueOf(Json.longOf(match, "leagueId", 0)));
        o.addProperty("leagueName", Json.str(league, "name", ""));
        o.addProperty("hostTeamName", Json.str(store.team(Json.longOf(match, "hostTeamId", 0)), "name", ""));
        o.addProperty("guestTeamName", Json.str(store.team(Json.longOf(match, "guestTeamId", 0)), "name", ""));
        o.addProperty("matchTime", String.valueOf(Json.longOf(match, "matchTimeMillis", 0)));
        o.addProperty("sportType", Json.intOf(match, "sportType", 1));
        o.addProperty("status", MatchRoutes.status(match));
        return o;
    }

    // ---------------------------------------------------------------- experts

    /**
     * An author's settled tips since the given age (0: all): {settled, hits, current hit streak, longest hit streak}.
     * Result "1" is a hit, "2" a miss.
     */
    private int[] stats(long author, long maxAge) {
        List<JsonObject> tips = settled(author, maxAge);
        int hits = 0;
        int streak = 0;
        int run = 0;
        int longest = 0;
        boolean inStreak = true;
        for (JsonObject m : tips) {
            boolean hit = "1".equals(Json.str(m, "prophecyResult", ""));
            hits += hit ? 1 : 0;
            inStreak &= hit;
            streak += inStreak ? 1 : 0;
            run = hit ? run + 1 : 0;
            longest = Math.max(longest, run);
        }
        return new int[]{tips.size(), hits, streak, longest};
    }

    /** An author's settled tips (result "1" or "2") since the given age (0: all), newest first. */
    private List<JsonObject> settled(long author, long maxAge) {
        List<JsonObject> tips = new ArrayList<>();
        long since = maxAge == 0 ? Long.MIN_VALUE : System.currentTimeMillis() - maxAge;
        for (JsonObject m : store.table("materials")) {
            String result = Json.str(m, "prophecyResult", "");
            if (Json.longOf(m, "uid", 0) == author && ("1".equals(result) || "2".equals(result))
                    && Json.longOf(m, "createdMillis", 0) >= since) {
                tips.add(m);
            }
        }
        return Json.newestFirst(tips);
    }

    /** The odds a tip pays: the product of its picks' odds (0 where a pick has none). */
    private static double odds(JsonObject m) {
        double odds = 1;
        for (JsonElement id : Json.arr(m, "matchIds")) {
            odds *= Json.doubleOf(Json.obj(Json.obj(m, "picks"), id.getAsString()), "ods", 0);
        }
        return odds;
    }

    /**
     * A statistics row of these settled tips: count, winCount, adWR (hit rate, %) and responseRate (the return
     * of one stake on each, from the odds of the hits, %).
     */
    private static JsonObject rates(List<JsonObject> tips) {
        int hits = 0;
        double back = 0;
        for (JsonObject m : tips) {
            if ("1".equals(Json.str(m, "prophecyResult", ""))) {
                hits++;
                back += odds(m);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("count", String.valueOf(tips.size()));
        o.addProperty("winCount", String.valueOf(hits));
        o.addProperty("adWR", tips.isEmpty() ? "0" : String.valueOf(hits * 100 / tips.size()));
        o.addProperty("responseRate", tips.isEmpty() ? "0" : String.valueOf(Math.round(back * 100 / tips.size())));
        return o;
    }

    /** Statistics rows of the tips grouped by key (under "name", or the key's own field). */
    private static List<JsonObject> grouped(Map<String, List<JsonObject>> groups, String field) {
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> g : groups.entrySet()) {
            JsonObject o = rates(g.getValue());
            o.addProperty(field, g.getKey());
            out.add(o);
        }
        return out;
    }

    /** The author's place (from 1) in the ranking of this period and type, or null when not in it. */
    private String rank(long author, String range, String type) {
        List<JsonObject> rows = ranking(null, range, type);
        for (int i = 0; i < rows.size(); i++) {
            if (String.valueOf(author).equals(Json.str(rows.get(i), "userId"))) {
                return String.valueOf(i + 1);
            }
        }
        return null;
    }

    /**
     * Authors of tips as ranking rows: dateRange WEEK or MONTH counts that period, rankTypeEnum WIN orders by hit
     * rate, STREAK by the longest streak, RESPONSE by the return from the odds, the user ranking ("") by hits.
     * WIN, STREAK and RESPONSE keep to the rule the ranking page shows (ruleId 2): only authors with the lowest
     * count of settled tips published in the last 7 days and the lowest figure are listed, up to the list limit.
     */
    private List<JsonObject> ranking(StubRequest r) {
        return ranking(backend.optionalUid(r), r.param("dateRange", ""), r.param("rankTypeEnum", ""));
    }

    private List<JsonObject> ranking(Long caller, String range, String type) {
        long maxAge = "WEEK".equals(range) ? 7 * DAY : "MONTH".equals(range) ? 30 * DAY : 0;
        Map<Long, JsonObject> rows = new LinkedHashMap<>();
        for (JsonObject m : store.table("materials")) {
            long author = Json.longOf(m, "uid", 0);
            JsonObject user = store.user(author);
            if (user == null || rows.containsKey(author)) {
                continue;
            }
            int[] s = stats(author, maxAge);
            JsonObject o = new JsonObject();
            o.addProperty("userId", String.valueOf(author));
            o.addProperty("nickname", Json.str(user, "nickName", ""));
            o.addProperty("headImgUrl", Json.str(user, "img", ""));
            o.addProperty("personalDesc", Json.str(user, "personalDesc", ""));
            o.addProperty("sumCount", String.valueOf(s[0]));
            o.addProperty("winCount", String.valueOf(s[1]));
            o.addProperty("WRate", s[0] == 0 ? "0" : String.valueOf(s[1] * 100 / s[0]));
            o.addProperty("adWR", s[0] == 0 ? "0" : String.valueOf(s[1] * 100 / s[0]));
            o.add("responseRate", rates(settled(author, maxAge)).get("responseRate"));
            o.addProperty("continuousRed", s[2]);
            o.addProperty("maxStreakCount", s[3]);
            // the 连红 list's figure, by which it is ordered
            o.addProperty("continuousRedStr", s[3] + "连红");
            o.addProperty("newCount", (int) store.table("materials").stream()
                    .filter(t -> Json.longOf(t, "uid", 0) == author && Json.str(t, "prophecyResult", "").isEmpty()).count());
            boolean following = caller != null && store.followedUserIds(caller).contains(author);
            o.addProperty("attention", following);
            o.addProperty("isAttention", following);
            rows.put(author, o);
        }
        Comparator<JsonObject> order = "WIN".equals(type) ? Comparator.comparingInt(o -> Json.intOf(o, "WRate", 0))
                : "STREAK".equals(type) ? Comparator.comparingInt(o -> Json.intOf(o, "maxStreakCount", 0))
                : "RESPONSE".equals(type) ? Comparator.comparingInt(o -> Json.intOf(o, "responseRate", 0))
                : Comparator.comparingInt(o -> Json.intOf(o, "winCount", 0));
        List<JsonObject> out = new ArrayList<>(rows.values());
        out.sort(order.reversed());
        String list = "WIN".equals(type) ? "WRateList" : "STREAK".equals(type) ? "hitrowList"
                : "RESPONSE".equals(type) ? "responseList" : null;
        if (list == null) {
            return out;
        }
        JsonObject rule = store.row("materialRankRules", 2);
        String figure = "WIN".equals(type) ? "WRate" : "STREAK".equals(type) ? "maxStreakCount" : "responseRate";
        String lowest = "WIN".equals(type) ? "LowestHitrate" : "STREAK".equals(type) ? "LowestHitrowTimes" : "LowestResponserate";
        out.removeIf(o -> stats(Json.longOf(o, "userId", 0), 7 * DAY)[0] < Json.intOf(rule, list + "LowestWeeklyPublish", 0)
                || Json.intOf(o, figure, 0) < Json.intOf(rule, list + lowest, 0));
        return out.subList(0, Math.min(Json.intOf(rule, list + "Limit", 0), out.size()));
    }

    private Object rankRule(StubRequest r) {
        JsonObject rule = store.row("materialRankRules", r.longParam("ruleId", 0));
        if (rule == null) {
            throw new ApiError(ApiError.NOT_FOUND, "No rule " + r.param("ruleId"));
        }
        return rule;
    }

    /** Users as FocusBean rows (follow state of the caller). */
    private List<JsonObject> focusBeans(Iterable<Long> uids, Long caller) {
        List<JsonObject> out = new ArrayList<>();
        for (long uid : uids) {
            JsonObject user = store.user(uid);
            if (user == null) {
                continue;
            }
            int[] week = stats(uid, 7 * DAY);
            JsonObject o = new JsonObject();
            o.addProperty("userId", uid);
            o.addProperty("nickname", Json.str(user, "nickName", ""));
            o.addProperty("headImgUrl", Json.str(user, "img", ""));
            o.addProperty("isAttention", caller != null && store.followedUserIds(caller).contains(uid));
            o.addProperty("weekNum", week[0]);
            o.addProperty("weekWin", week[1]);
            o.addProperty("continuousRed", stats(uid, 0)[2]);
            out.add(o);
        }
        return out;
    }

    private Object searchUsers(StubRequest r) {
        String keyword = r.param("keyword", "").trim().toLowerCase(Locale.ROOT);
        if (keyword.isEmpty()) {
            throw new ApiError(ApiError.BAD_REQUEST, "keyword is required");
        }
        JsonObject search = new JsonObject();
        search.addProperty("keyword", r.param("keyword").trim());
        store.addRow("expertSearches", search);
        List<Long> found = new ArrayList<>();
        for (JsonObject u : store.users()) {
            if (Json.str(u, "nickName", "").toLowerCase(Locale.ROOT).contains(keyword)) {
                found.add(Json.longOf(u, "id", 0));
            }
        }
        return Json.array(focusBeans(found, backend.optionalUid(r)));
    }

    private Object hotSearches(StubRequest r) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject s : Json.newestFirst(store.table("expertSearches"))) {
            counts.merge(Json.str(s, "keyword", ""), 1, Integer::sum);
        }
        List<Map.Entry<String, Integer>> entries = new ArrayList<>(counts.entrySet());
        entries.sort((a, b) -> b.getValue() - a.getValue());
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Integer> e : entries.subList(0, Math.min(10, entries.size()))) {
            JsonObject o = new JsonObject();
            o.addProperty("nickname", e.getKey());
            out.add(o);
        }
        return out;
    }

    // ---------------------------------------------------------------- publishing

    /** The user's last application of this type (1 news author, 2 analyst), or null. */
    private static JsonObject application(Store store, long uid, int type) {
        JsonObject last = null;
        for (JsonObject a : store.table("specialAuths")) {
            if (Json.longOf(a, "uid", 0) == uid && Json.intOf(a, "type", 0) == type) {
                last = a;
            }
        }
        return last;
    }

    private Object publishStatus(StubRequest r) {
        return analyst(store, backend.requireUid(r));
    }

    /** 1 when the user's analyst application (type 2) is approved, else 0: publishing and isProphecyAuthor. */
    static int analyst(Store store, long uid) {
        JsonObject a = application(store, uid, 2);
        return a != null && Json.intOf(a, "reviewStatus", 0) == 1 ? 1 : 0;
    }

    private Object review(StubRequest r) {
        JsonObject a = application(store, backend.requireUid(r), r.intParam("type", 1));
        if (a == null) {
            throw new ApiError(ApiError.NOT_FOUND, "尚未提交认证");
        }
        return a;
    }

    private Object submitReview(StubRequest r) {
        long uid = backend.requireUid(r);
        for (String key : new String[]{"name", "idCard", "phoneNum"}) {
            if (r.param(key, "").isEmpty()) {
                throw new ApiError(ApiError.BAD_REQUEST, key + " is required");
            }
        }
        if (!store.consumeSmsCode(null, r.param("phoneNum"), r.param("code"))) {
            throw new ApiError(ApiError.BAD_REQUEST, "验证码错误");
        }
        JsonObject a = new JsonObject();
        a.addProperty("uid", uid);
        for (String key : new String[]{"name", "idCard", "idUrl", "imgUrl", "phoneNum"}) {
            a.addProperty(key, r.param(key, ""));
        }
        a.addProperty("type", r.intParam("type", 1));
        a.addProperty("reviewStatus", 0);
        store.addRow("specialAuths", a);
        return "ok";
    }

    private List<JsonObject> comingMatches(String sportType) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : store.matches()) {
            if (MatchRoutes.status(m) == MatchRoutes.NOT_STARTED
                    && (sportType.isEmpty() || sportType.equals(String.valueOf(Json.intOf(m, "sportType", 0))))) {
                out.add(m);
            }
        }
        out.sort(Comparator.comparingLong(m -> Json.longOf(m, "matchTimeMillis", 0)));
        return out;
    }

    private Object filterGroup(StubRequest r) {
        Map<Long, JsonObject> leagues = new LinkedHashMap<>();
        for (JsonObject m : comingMatches(r.param("sportType", ""))) {
            long id = Json.longOf(m, "leagueId", 0);
            JsonObject f = new JsonObject();
            f.addProperty("leagueId", String.valueOf(id));
            f.addProperty("leagueName", Json.str(store.league(id), "name", ""));
            f.addProperty("selected", true);
            leagues.put(id, f);
        }
        JsonObject o = new JsonObject();
        o.add("all", Json.array(leagues.values()));
        o.add("hot", Json.array(leagues.values()));
        o.add("jc", new JsonArray());
        o.add("five", new JsonArray());
        return o;
    }

    private Object selectMatches(StubRequest r) {
        JsonArray out = new JsonArray();
        List<JsonObject> coming = comingMatches(r.param("sportType", ""));
        if (r.param("leagueIds") != null) {
            List<String> leagueIds = Arrays.asList(r.param("leagueIds").split(","));
            coming.removeIf(m -> !leagueIds.contains(String.valueOf(Json.longOf(m, "leagueId", 0))));
        }
        for (JsonObject m : Json.slice(coming, r, 20)) {
            JsonObject info = matchInfo(m);
            JsonObject o = new JsonObject();
            for (String key : new String[]{"matchId", "leagueName", "hostTeamName", "guestTeamName"}) {
                o.add(key, info.get(key));
            }
            o.addProperty("matchTime", Json.longOf(m, "matchTimeMillis", 0));
            o.addProperty("sportType", Json.intOf(m, "sportType", 1));
            out.add(o);
        }
        return out;
    }

    private Object publishMatches(StubRequest r) {
        JsonArray out = new JsonArray();
        for (String id : r.param("matchIds", "").split(",")) {
            JsonObject match = id.isEmpty() ? null : store.match(Long.parseLong(id.trim()));
            if (match == null) {
                continue;
            }
            JsonObject euro = euroOdds(match);
            JsonObject o = new JsonObject();
            o.add("match", matchInfo(match));
            o.addProperty("playType", "1");
            if (euro != null) {
                JsonObject odd = new JsonObject();
                odd.addProperty("typeId", "1");
                odd.addProperty("valueForType1", Json.str(euro, "win", ""));
                odd.addProperty("valueForTypeX", Json.str(euro, "draw", ""));
                odd.addProperty("valueForType2", Json.str(euro, "lose", ""));
                odd.addProperty("ovalue", "0");
                odd.addProperty("ovalueNum", "0");
                o.add("playOdd", odd);
            }
            o.add("selectOdd", new JsonArray());
            out.add(o);
        }
        return out;
    }

    private Object publish(StubRequest r) {
        long uid = backend.requireUid(r);
        if (analyst(store, uid) != 1) {
            throw new ApiError(ApiError.BAD_REQUEST, "请先完成专家认证");
        }
        JsonObject body = r.body();
        JsonArray matchIds = new JsonArray();
        JsonObject picks = new JsonObject();
        for (JsonElement e : Json.arr(body, "matchList")) {
            JsonObject match = e.getAsJsonObject();
            matchIds.add(Long.parseLong(Json.str(match, "matchId", "0")));
            JsonObject pick = new JsonObject();
            pick.addProperty("ptResult", Json.str(match, "ptResult", ""));
            pick.addProperty("ods", Json.str(match, "ods", ""));
            picks.add(Json.str(match, "matchId", "0"), pick);
        }
        if (matchIds.size() == 0 || Json.str(body, "title", "").isEmpty()) {
            throw new ApiError(ApiError.BAD_REQUEST, "title and matches are required");
        }
        JsonObject m = new JsonObject();
        m.addProperty("uid", uid);
        m.addProperty("title", Json.str(body, "title", ""));
        m.addProperty("reason", Json.str(body, "reason", ""));
        m.addProperty("payType", Json.str(body, "payType", "0"));
        m.addProperty("price", Json.str(body, "price", "0"));
        m.addProperty("playType", 1);
        m.add("matchIds", matchIds);
        m.add("picks", picks);
        return String.valueOf(Json.longOf(store.addRow("materials", m), "id", 0));
    }

    /**
     * An author's statistics over the settled tips of the period: the record, rates and ranks, the trend, and
     * the rates by play type, by league (the first match's, top 5 by each rate) and by odds band.
     */
    private Object analysis(StubRequest r) {
        long author = Long.parseLong(r.param("userIds", "0").split(",")[0]);
        String range = r.param("dateRange", "");
        long maxAge = "WEEK".equals(range) ? 7 * DAY : 0;
        int[] all = stats(author, maxAge);
        List<JsonObject> tips = settled(author, maxAge);
        JsonObject o = rates(tips);
        o.addProperty("lostCount", String.valueOf(all[0] - all[1]));
        o.addProperty("drawCount", "0");
        o.addProperty("continuousRed", String.valueOf(all[2]));
        o.addProperty("maxStreakCount", String.valueOf(all[3]));
        o.addProperty("winRank", rank(author, range, "WIN"));
        o.addProperty("responseRank", rank(author, range, "RESPONSE"));
        o.addProperty("maxStreakRank", rank(author, range, "STREAK"));
        JsonArray trend = new JsonArray();
        for (int day = 6; day >= 0; day--) {
            JsonObject s = rates(settled(author, (day + 1) * DAY));
            JsonObject t = new JsonObject();
            t.addProperty("id", 7 - day);
            t.addProperty("date", Json.time(System.currentTimeMillis() - day * DAY, "MM-dd"));
            t.add("adWR", s.get("adWR"));
            t.add("responseRate", s.get("responseRate"));
            trend.add(t);
        }
        o.add("trendStatistics", trend);
        Map<String, List<JsonObject>> plays = new LinkedHashMap<>();
        Map<String, List<JsonObject>> leagues = new LinkedHashMap<>();
        Map<String, List<JsonObject>> bands = new LinkedHashMap<>();
        for (JsonObject m : tips) {
            plays.computeIfAbsent(Json.str(m, "playType", "1"), k -> new ArrayList<>()).add(m);
            JsonArray ids = Json.arr(m, "matchIds");
            JsonObject match = ids.size() == 0 ? null : store.match(ids.get(0).getAsLong());
            leagues.computeIfAbsent(Json.str(store.league(Json.longOf(match, "leagueId", 0)), "name", ""),
                    k -> new ArrayList<>()).add(m);
            double odds = odds(m);
            if (odds > 0) {
                bands.computeIfAbsent(odds <= 1.50 ? "\u22641.50" : odds <= 1.80 ? "1.51~1.80" : odds <= 2.00 ? "1.81~2.00"
                        : odds <= 2.20 ? "2.01~2.20" : "\u22652.21", k -> new ArrayList<>()).add(m);
            }
        }
        o.add("playStatistics", Json.array(grouped(plays, "playType")));
        for (String rate : new String[]{"adWR", "responseRate"}) {
            List<JsonObject> rows = grouped(leagues, "name");
            rows.sort(Comparator.comparingDouble((JsonObject g) -> Json.doubleOf(g, rate, 0)).reversed());
            o.add("adWR".equals(rate) ? "adMatchWRStatistics" : "matchResponseRateStatistics",
                    Json.array(rows.subList(0, Math.min(5, rows.size()))));
        }
        o.add("adOStatistics", Json.array(grouped(bands, "name")));
        return o;
    }

    private Object recordText(StubRequest r) {
        int[] week = stats(r.longParam("userId", 0), 7 * DAY);
        return "近7天" + week[0] + "中" + week[1];
    }

    // ---------------------------------------------------------------- topic chat rooms

    private JsonObject room(String id) {
        for (JsonObject group : store.table("chatConversations")) {
            for (JsonElement room : Json.arr(group, "chatRooms")) {
                if (Json.str(room.getAsJsonObject(), "id", "").equals(id)) {
                    return room.getAsJsonObject();
                }
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "No chat room " + id);
    }

    /** ChatRoomIdentity: "true" where the caller is in the room's "managerUserIds". */
    private Object identity(StubRequest r) {
        Long uid = backend.optionalUid(r);
        boolean manager = false;
        for (JsonElement e : Json.arr(room(r.param("roomId", "")), "managerUserIds")) {
            manager |= uid != null && e.getAsLong() == uid;
        }
        JsonObject o = new JsonObject();
        o.addProperty("isAdmin", "false");
        o.addProperty("isAnchor", "false");
        o.addProperty("isRoomManager", String.valueOf(manager));
        return o;
    }

    private Object horns(StubRequest r) {
        String roomId = r.param("roomId", "");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject h : Json.newestFirst(store.table("horns"))) {
            if (roomId.equals(Json.str(h, "roomId", ""))) {
                out.add(h);
            }
        }
        return Json.array(out);
    }

    private Object mutedUsers(StubRequest r) {
        String rest = r.path().substring((AppRoutes.P + "-usercenter/ry/chatRooms/").length());
        String id = rest.contains("/") ? rest.substring(0, rest.indexOf('/')) : rest;
        return Json.arr(room(id), "mutedUserIds");
    }
}
