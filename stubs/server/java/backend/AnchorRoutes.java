// Part of the stand-in for the app's own backend (its HTTP API); not part of the app. Runs on loopback only.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Anchor (live) tab endpoints. The anchors on air are derived from the store: a user with an
 * "anchorId" who is listed in "anchorUids" of a match that is live. A room's own data (title,
 * stream, online count, ad) is the seed table "liveRooms"; contributions, lucky packets and the
 * guess orders are the tables "anchorContributions", "luckyPackages" and "guessOrders".
 */
final class AnchorRoutes {

    /**
     * Path prefix shared by the live endpoints below; it is built on AppRoutes.P, which also
     * prefixes the user-center paths.
     */
    private static final String L = AppRoutes.P + "-live/app";
    /**
     * Shared not-found text for anchorDetail, follow, followUser and followUid.
     */
    private static final String NO_USER = "没有该用户";

    /**
     * Used to register routes and to read the caller's uid, either optionally (currentUid) or as a
     * requirement (requireUid).
     */
    private final StubBackend backend;
    private final Store store;

    /**
     * The store is taken from the backend once, so every handler here reads and writes that same
     * store.
     */
    AnchorRoutes(StubBackend backend) {
        this.backend = backend;
        this.store = backend.store();
    }

    /**
     * Binds each path to its handler through backend.route; the final openPrefix call instead
     * serves a family of paths whose tail is a user id.
     */
    void register() {
        // o5.ApiService.getMatchList (main.vm.AnchorMatchVM, the anchor tab's channel pages): GET liveType
        // ("" all, else the match's sportType) -> [AnchorInfo {anchorId, liveType, nickname, liveTitle, ...}]
        backend.route(L + "/anchor/match/list", this::matchList);
        // api.ApiService (liveroom.vm.PCLiveVM, the live room): liveId is the anchor's id
        backend.route(L + "/live/detail", this::liveDetail);
        // o5.ApiService.getAnchorDetail (AnchorInfoNewVM, the replay's anchor): anchorId, uid -> LiveDetailEntityV4
        backend.route(L + "/anchor/detail", this::anchorDetail);
        // Answers with the bare number as text, such as "37", with 0 when the room has no
        // "online"; an unknown or missing liveId fails in room() with NOT_FOUND.
        backend.route(L + "/live/online/count", r -> String.valueOf(Json.intOf(room(r.param("liveId")), "online", 0)));
        // The room's "ad" object is returned as stored; an unknown liveId fails the same way as
        // the online count.
        backend.route(L + "/live/ad", r -> Json.obj(room(r.param("liveId")), "ad"));
        backend.route(L + "/live/watch/record", this::watchRecord);
        // The "privateChat" config is returned unchanged, with no caller check.
        backend.route(L + "/private/chat/switch", r -> store.config("privateChat"));
        backend.route(L + "/anchor/follow", r -> follow(r, true));
        backend.route(L + "/anchor/unfollow", r -> follow(r, false));
        // o5.ApiService.getContributionRank / getSecondaryContributionRank (AnchorRankVM): the day and week ranks
        backend.route(L + "/anchor/contribution/rank", r -> contributions(r, "day"));
        backend.route(L + "/anchor/contribution/rank/secondary", r -> contributions(r, "week"));
        // service.ApiService.getAnchorRank / followUser (AnchorRankRechargeVM: the rankings screen's two pages)
        backend.route(L + "/anchor/rank", this::rank);
        // This path only adds a follow; unfollowing goes through /anchor/unfollow or
        // /app/myAnchorList/cancelFollow.
        backend.route(AppRoutes.P + "-usercenter/app/user/follow", this::followUser);
        // api.ApiService.search (the live search's result tabs): keyword, type 1 all, 2 anchors, 3 live
        // rooms, 4 matches, 5 news, 6 posts, 8 teams -> LiveSearch; popular searches from "searchPopular"
        backend.route(L + "/search", this::search);
        // The seed table is returned as it stands, with no ranking or limit.
        backend.route(L + "/search/popular", r -> Json.array(store.table("searchPopular")));
        // main.vm.MyReservationVM (LivePreviewActivity's reservations): the caller's reserved matches, and reserving
        // or cancelling; table "appointments", which the anchor zone's reserve (NewsRoutes) fills too
        backend.route("/app/anchor/reservations", this::reservations);
        // The same handler both reserves and cancels; see appoint.
        backend.route("/app/anchor/match/appoint", this::appoint);
        // main.vm.MyAnchorListVM (LivePreviewActivity's followed anchors)
        backend.route("/app/myAnchorList/loadAttentions", this::attentions);
        // Works on user ids (param userId), unlike /anchor/follow, which takes an anchor id.
        backend.route("/app/myAnchorList/follow", r -> followUid(r, true));
        backend.route("/app/myAnchorList/cancelFollow", r -> followUid(r, false));
        // o5.ApiService.getHornList (HornVM, the horn messages): paged "hornRecords", newest first
        backend.route(L + "/horn/records", this::horns);
        // anchor.vm.AnchorApplyResultVM (VirtualImageFilterActivity): the caller's application as JSON
        // text {type 1 passed, 2 refused, 3 in review; reason; remark}, "" when none
        backend.route("/app/anchorApplyResult/loadApplyResult", r -> {
            // Requires a signed-in caller; an application object that has no members makes the
            // answer the empty string.
            JsonObject apply = Json.obj(store.user(backend.requireUid(r)), "anchorApply");
            return apply.size() == 0 ? "" : apply.toString();
        });
        // PCLiveVM.requestStreamInfo: signed GET appid, vid, time, sign -> {"message"} (read outside the envelope)
        backend.route("/live-product", this::streamInfo);
        // live.LuckyPkgPresenter (LiveLuckyPkgFragment): the room's red packets and opening one
        backend.route(L + "/lucky/package/list", this::luckyPackages);
        backend.route(L + "/lucky/package/receive", this::receiveLuckyPackage);
        // main.vm.LiveMatchDetailVM.fetchSportId (the room's score drawer): GET matchId -> sport type
        backend.route("/app/liveMatchDetail/fetchSportId", r -> Json.intOf(match(r), "sportType", 0));
        // o5.ApiService (GsVM, GsRecordVM: the room's guess panel and quick bet)
        backend.route(L + "/match/item", r -> matchItem(match(r)));
        backend.route(L + "/match/indexes", r -> indexes(match(r)));
        backend.route(L + "/guess/order", this::placeOrder);
        backend.route(L + "/guess/records", this::orders);
        backend.route(L + "/guess/order/cancel", this::cancelOrder);
        // GsExchangeVM (the quick bet's exchange page): 球票 into 球钻 at the configured rate
        backend.route(L + "/guess/exchange/limit", r -> store.config("guessExchange"));
        backend.route(L + "/guess/exchange", this::exchange);
        // GsVM.loadUserInfo (o5.ApiService.USER_INFO_URL): GET /app-usercenter/app/user/{uid} -> balances
        backend.openPrefix(AppRoutes.P + "-usercenter/app/user/", this::userBalances);
    }

    // ---------------------------------------------------------------- anchors on air

    private Object matchList(StubRequest r) {
        // An empty liveType, which is also the default, keeps matches of every sport.
        String liveType = r.param("liveType", "");
        JsonArray out = new JsonArray();
        for (JsonObject m : store.matches()) {
            // Only matches that are live by MatchRoutes.status and also flagged hasLive count as
            // on air.
            if (MatchRoutes.status(m) != MatchRoutes.LIVE || !Json.bool(m, "hasLive")) {
                continue;
            }
            String sportType = Json.str(m, "sportType", "");
            if (!liveType.isEmpty() && !liveType.equals(sportType)) {
                continue;
            }
            // Each uid in the match's anchorUids becomes a row; uids with no user or no anchorId
            // are skipped.
            for (JsonElement uid : Json.arr(m, "anchorUids")) {
                JsonObject user = store.user(uid.getAsLong());
                if (user == null || Json.str(user, "anchorId") == null) {
                    continue;
                }
                // Rows are made per anchor per match, so an anchor listed in two live matches
                // appears twice.
                out.add(anchorInfo(user, m, sportType));
            }
        }
        return out;
    }

    private JsonObject anchorInfo(JsonObject user, JsonObject m, String sportType) {
        // The title is "host vs guest"; a missing team or name leaves that side empty, e.g. " vs
        // Lakers".
        JsonObject host = store.team(Json.longOf(m, "hostTeamId", 0));
        JsonObject guest = store.team(Json.longOf(m, "guestTeamId", 0));
        JsonObject o = new JsonObject();
        o.addProperty("anchorId", Json.str(user, "anchorId"));
        o.addProperty("liveType", sportType);
        o.addProperty("nickname", Json.str(user, "nickName"));
        o.addProperty("liveHeadImage", Json.str(user, "img"));
        o.addProperty("liveTitle", Json.str(host, "name", "") + " vs " + Json.str(guest, "name", ""));
        // The cover image path is derived from the anchor id under the store's base URL, not read
        // from the room.
        o.addProperty("liveImage", store.baseUrl() + "/img/live-" + Json.str(user, "anchorId") + ".png");
        o.addProperty("matchId", Json.longOf(m, "id", 0));
        return o;
    }

    // ---------------------------------------------------------------- the live room

    /** The user who is this anchor, or null. */
    JsonObject anchorUser(String anchorId) {
        // Linear scan of all users; the first with an equal anchorId wins, and a null anchorId
        // never matches.
        for (JsonObject u : store.users()) {
            if (anchorId != null && anchorId.equals(Json.str(u, "anchorId"))) {
                return u;
            }
        }
        return null;
    }

    private JsonObject room(String anchorId) {
        // Rows with no anchorId compare as "", so they never match a non-empty id; a null or
        // unknown id ends in NOT_FOUND, and the handlers that call this rely on that.
        for (JsonObject o : store.table("liveRooms")) {
            if (Json.str(o, "anchorId", "").equals(anchorId)) {
                return o;
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "直播间不存在");
    }

    /**
     * liveId is the anchor id; the room row supplies the strings and its uid gives the anchor's
     * user.
     */
    private Object liveDetail(StubRequest r) {
        JsonObject room = room(r.param("liveId"));
        JsonObject anchor = store.user(Json.longOf(room, "uid", 0));
        Long caller = backend.currentUid(r);
        JsonObject detail = new JsonObject();
        // "1" only when a signed-in caller follows the anchor's user id; anonymous callers always
        // get "0".
        detail.addProperty("fansType", caller != null && store.followedUserIds(caller).contains(Json.longOf(anchor, "id", 0)) ? "1" : "0");
        detail.addProperty("nickname", Json.str(anchor, "nickName"));
        JsonObject o = new JsonObject();
        // Copied as strings; keys the room lacks are added with whatever Json.str gives for them.
        for (String key : new String[]{"anchorId", "liveTitle", "roomId", "chatId", "playUrl", "shareUrl", "h5addr"}) {
            o.addProperty(key, Json.str(room, key));
        }
        // Sent as text, "0" when the room has no matchId.
        o.addProperty("matchId", String.valueOf(Json.longOf(room, "matchId", 0)));
        o.add("anchorDetail", detail);
        return o;
    }

    private Object anchorDetail(StubRequest r) {
        // the user part's own page (api.ApiService) asks by userId, the live part by anchorId
        String userId = r.param("userId");
        // A userId made only of digits is looked up as a user id; otherwise the anchorId param is
        // tried as an anchor id.
        JsonObject anchor = userId != null && userId.matches("\\d+") ? store.user(Long.parseLong(userId)) : anchorUser(r.param("anchorId"));
        if (anchor == null) {
            throw new ApiError(ApiError.NOT_FOUND, NO_USER);
        }
        Long caller = backend.currentUid(r);
        JsonObject detail = new JsonObject();
        detail.addProperty("nickname", Json.str(anchor, "nickName"));
        detail.addProperty("fansType", caller != null && store.followedUserIds(caller).contains(Json.longOf(anchor, "id", 0)) ? "1" : "0");
        JsonObject o = new JsonObject();
        // AnchorDetailEntity reads the id as a number, 0 for a user who is no anchor
        String digits = Json.str(anchor, "anchorId", "").replaceAll("\\D", "");
        o.addProperty("anchorId", digits.isEmpty() ? 0 : Long.parseLong(digits));
        o.add("anchorDetail", detail);
        return o;
    }

    /**
     * No sign-in is needed; each call appends a new row, with duration 0 when none is sent.
     */
    private Object watchRecord(StubRequest r) {
        JsonObject row = new JsonObject();
        row.addProperty("liveId", r.param("liveId"));
        row.addProperty("userId", r.param("userId", ""));
        row.addProperty("duration", r.longParam("duration", 0));
        store.addRow("watchRecords", row);
        return "ok";
    }

    private Object follow(StubRequest r, boolean follow) {
        long uid = backend.requireUid(r);
        String id = r.param("anchorId", "");
        // an anchor by anchor id, or (the contribution rank's rows) a user by user id
        JsonObject anchor = id.matches("\\d+") ? store.user(Long.parseLong(id)) : anchorUser(id);
        if (anchor == null) {
            throw new ApiError(ApiError.NOT_FOUND, NO_USER);
        }
        // The follow is stored against the user's id, not the anchor id, which is also what
        // fansType and focusStatus check.
        long anchorUid = Json.longOf(anchor, "id", 0);
        if (follow) {
            store.followUser(uid, anchorUid);
        } else {
            store.unfollowUser(uid, anchorUid);
        }
        return "ok";
    }

    private Object contributions(StubRequest r, String period) {
        String anchorId = r.param("anchorId", "");
        Long caller = backend.currentUid(r);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : store.table("anchorContributions")) {
            // Only rows for this anchor and this period ("day" or "week") are kept.
            if (anchorId.equals(Json.str(c, "anchorId")) && period.equals(Json.str(c, "period"))) {
                rows.add(c);
            }
        }
        // Highest contribution first; List.sort is stable, so equal contributions keep the table's
        // order.
        rows.sort((a, b) -> Long.compare(Json.longOf(b, "contribution", 0), Json.longOf(a, "contribution", 0)));
        JsonArray out = new JsonArray();
        for (JsonObject c : rows) {
            JsonObject u = store.user(Json.longOf(c, "userId", 0));
            long uid = Json.longOf(u, "id", 0);
            JsonObject o = new JsonObject();
            o.addProperty("userId", String.valueOf(uid));
            o.addProperty("nickname", Json.str(u, "nickName"));
            o.addProperty("headImgUrl", Json.str(u, "img"));
            o.addProperty("anchorContribution", String.valueOf(Json.longOf(c, "contribution", 0)));
            o.addProperty("fansCount", store.fansOf(uid));
            o.addProperty("focusStatus", caller != null && store.followedUserIds(caller).contains(uid) ? 1 : 0);
            // The 1-based position after sorting, e.g. the third row gets 3.
            o.addProperty("rankType", out.size() + 1);
            o.addProperty("level", String.valueOf(Json.intOf(u, "experienceLevel", 0)));
            out.add(o);
        }
        return out;
    }

    /**
     * anchorType 1: the anchors by popularity (their room's audience, else their fans); 2: the
     * fans by what they gave anchors (anchorContributions of every period).
     */
    private Object rank(StubRequest r) {
        // Any anchorType other than 1 gives the fans' ranking.
        boolean anchors = r.intParam("anchorType", 1) == 1;
        Long caller = backend.currentUid(r);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : store.users()) {
            long uid = Json.longOf(u, "id", 0);
            long score = 0;
            // Starts from the fan count, and each room owned by this uid replaces it with the
            // room's "online" (kept when the room lacks one): 12 fans and a room with 340 online
            // give 340.
            if (anchors && Json.str(u, "anchorId") != null) {
                score = store.fansOf(uid);
                for (JsonObject room : store.table("liveRooms")) {
                    score = Json.longOf(room, "uid", 0) == uid ? Json.longOf(room, "online", score) : score;
                }
            } else if (!anchors) {
                for (JsonObject c : store.table("anchorContributions")) {
                    score += Json.longOf(c, "userId", 0) == uid ? Json.longOf(c, "contribution", 0) : 0;
                }
            }
            // Users scoring 0 are left out, so in the anchor ranking every user with no anchorId
            // is dropped, as is an anchor with no fans and no audience.
            if (score == 0) {
                continue;
            }
            JsonObject o = new JsonObject();
            // In the fans' ranking the "anchorId" field carries the user id, which follow() treats
            // as a user id because it is all digits.
            o.addProperty("anchorId", anchors ? Json.str(u, "anchorId") : String.valueOf(uid));
            o.addProperty("nickname", Json.str(u, "nickName"));
            o.addProperty("headImageUrl", Json.str(u, "img"));
            o.addProperty("experience", String.valueOf(score));
            o.addProperty("fansType", caller != null && store.followedUserIds(caller).contains(uid) ? "1" : "0");
            // Flags the caller's own row with "1".
            o.addProperty("isShow", caller != null && caller == uid ? "1" : "0");
            rows.add(o);
        }
        // Highest score first, using the score written into "experience".
        rows.sort((a, b) -> Long.compare(Json.longOf(b, "experience", 0), Json.longOf(a, "experience", 0)));
        return Json.array(rows);
    }

    /** Follows an anchor (by anchor id) or a user (by user id) for the signed-in user. */
    private Object followUser(StubRequest r) {
        long uid = backend.requireUid(r);
        String id = r.param("anchorId", "");
        // The anchor id is tried first and a digits-only id falls back to a user id, the reverse
        // of the order used in follow().
        JsonObject other = anchorUser(id);
        if (other == null && id.matches("\\d+")) {
            other = store.user(Long.parseLong(id));
        }
        if (other == null) {
            throw new ApiError(ApiError.NOT_FOUND, NO_USER);
        }
        store.followUser(uid, Json.longOf(other, "id", 0));
        return "ok";
    }

    /**
     * Only text is lowercased here, so the keyword must already be lowercase; an empty keyword
     * matches any non-null text.
     */
    private static boolean has(String text, String keyword) {
        return text != null && text.toLowerCase(java.util.Locale.ROOT).contains(keyword);
    }

    /** What the keyword finds in the store, the lists the type asks for (all of them for type 1). */
    private Object search(StubRequest r) {
        // Lowercased once so that has() can compare case-insensitively; an empty keyword matches
        // every entry that has the field.
        String keyword = r.param("keyword", "").toLowerCase(java.util.Locale.ROOT);
        int type = r.intParam("type", 1);
        Long caller = backend.currentUid(r);
        JsonArray anchors = new JsonArray();
        JsonArray lives = new JsonArray();
        JsonArray matches = new JsonArray();
        JsonArray news = new JsonArray();
        JsonArray posts = new JsonArray();
        JsonArray teams = new JsonArray();
        for (JsonObject u : store.users()) {
            String anchorId = Json.str(u, "anchorId");
            // Anchors match on nickname only; users without an anchorId are never listed.
            if (anchorId != null && has(Json.str(u, "nickName"), keyword)) {
                JsonObject o = new JsonObject();
                long uid = Json.longOf(u, "id", 0);
                o.addProperty("anchorId", anchorId);
                o.addProperty("userId", String.valueOf(uid));
                o.addProperty("nickname", Json.str(u, "nickName"));
                o.addProperty("headImageUrl", Json.str(u, "img"));
                o.addProperty("fans", String.valueOf(store.fansOf(uid)));
                o.addProperty("isAttention", caller != null && store.followedUserIds(caller).contains(uid) ? "1" : "0");
                o.addProperty("isLive", onAir(anchorId) ? "1" : "0");
                anchors.add(o);
            }
        }
        for (JsonObject room : store.table("liveRooms")) {
            JsonObject u = store.user(Json.longOf(room, "uid", 0));
            // A room matches on its anchor's nickname or on its title.
            if (has(Json.str(u, "nickName"), keyword) || has(Json.str(room, "liveTitle"), keyword)) {
                JsonObject o = new JsonObject();
                o.addProperty("anchorId", Json.str(room, "anchorId"));
                o.addProperty("nickname", Json.str(u, "nickName"));
                o.addProperty("headImageUrl", Json.str(u, "img"));
                o.addProperty("title", Json.str(room, "liveTitle"));
                o.addProperty("roomImg", store.baseUrl() + "/img/live-" + Json.str(room, "anchorId") + ".png");
                o.addProperty("anchorHot", String.valueOf(Json.intOf(room, "online", 0)));
                lives.add(o);
            }
        }
        for (JsonObject m : store.matches()) {
            JsonObject host = store.team(Json.longOf(m, "hostTeamId", 0));
            JsonObject guest = store.team(Json.longOf(m, "guestTeamId", 0));
            JsonObject league = store.league(Json.longOf(m, "leagueId", 0));
            // A match is found by either team's name or its league's name.
            if (has(Json.str(host, "name"), keyword) || has(Json.str(guest, "name"), keyword) || has(Json.str(league, "name"), keyword)) {
                matches.add(matchInfo(m, host, guest, league));
            }
        }
        for (JsonObject n : Json.newestFirst(store.news())) {
            if (has(Json.str(n, "title"), keyword)) {
                JsonObject o = new JsonObject();
                o.addProperty("id", String.valueOf(Json.longOf(n, "id", 0)));
                o.addProperty("title", Json.str(n, "title"));
                o.addProperty("mediaType", Json.intOf(n, "mediaType", 0));
                JsonObject user = new JsonObject();
                // Only the author's isEditor flag is sent, 0 when the author is unknown.
                user.addProperty("isEditor", Json.intOf(store.user(Json.longOf(n, "uid", 0)), "isEditor", 0));
                o.add("user", user);
                news.add(o);
            }
        }
        for (JsonObject p : Json.newestFirst(store.posts())) {
            if (has(Json.str(p, "title"), keyword) || has(Json.str(p, "content"), keyword)) {
                JsonObject o = new JsonObject();
                o.addProperty("id", String.valueOf(Json.longOf(p, "id", 0)));
                o.addProperty("content", Json.str(p, "content"));
                JsonObject circle = store.row("circles", Json.longOf(p, "circleId", 0));
                // An unknown circle gives an empty circle name.
                o.addProperty("circleName", Json.str(circle, "circleName", ""));
                posts.add(o);
            }
        }
        for (JsonObject t : store.teams()) {
            if (has(Json.str(t, "name"), keyword)) {
                JsonObject o = new JsonObject();
                o.addProperty("teamId", String.valueOf(Json.longOf(t, "id", 0)));
                // A team with no sportType is sent as sport "1".
                o.addProperty("sportId", Json.str(t, "sportType", "1"));
                o.addProperty("teamName", Json.str(t, "name"));
                teams.add(o);
            }
        }
        JsonObject o = new JsonObject();
        // The three arrays are parallel: types[i] selects keys[i] and lists[i]. Type 1 fills all
        // six; type 4, for example, fills only matchList and sends the other five as empty arrays,
        // and an unlisted type such as 7 sends all six empty.
        int[] types = {2, 3, 4, 5, 6, 8};
        String[] keys = {"anchors", "liveRooms", "matchList", "newsList", "postList", "teamList"};
        JsonArray[] lists = {anchors, lives, matches, news, posts, teams};
        for (int i = 0; i < keys.length; i++) {
            o.add(keys[i], type == 1 || type == types[i] ? lists[i] : new JsonArray());
        }
        return o;
    }

    /**
     * True when some live match lists the anchor's user id in anchorUids; unlike matchList it does
     * not require hasLive.
     */
    private boolean onAir(String anchorId) {
        for (JsonObject m : store.matches()) {
            JsonObject u = anchorUser(anchorId);
            // The contains check works across number types because Gson compares integral
            // JsonPrimitives by value, so a stored 5 equals JsonPrimitive(5L).
            if (MatchRoutes.status(m) == MatchRoutes.LIVE && u != null
                    && Json.arr(m, "anchorUids").contains(new com.google.gson.JsonPrimitive(Json.longOf(u, "id", 0)))) {
                return true;
            }
        }
        return false;
    }

    /** A match as the live search and the reservations show it (status "1" to come, "2" live, "3" over). */
    private JsonObject matchInfo(JsonObject m, JsonObject host, JsonObject guest, JsonObject league) {
        JsonObject o = new JsonObject();
        o.addProperty("matchId", String.valueOf(Json.longOf(m, "id", 0)));
        o.addProperty("sportType", Json.str(m, "sportType", "1"));
        o.addProperty("hostTeamName", Json.str(host, "name"));
        o.addProperty("guestTeamName", Json.str(guest, "name"));
        o.addProperty("hostTeamLogo", Json.str(host, "logo"));
        o.addProperty("guestTeamLogo", Json.str(guest, "logo"));
        o.addProperty("hostTeamScore", String.valueOf(Json.intOf(m, "hostScore", 0)));
        o.addProperty("guestTeamScore", String.valueOf(Json.intOf(m, "guestScore", 0)));
        o.addProperty("leagueName", Json.str(league, "name"));
        o.addProperty("matchTime", String.valueOf(Json.longOf(m, "matchTimeMillis", 0)));
        // MatchRoutes.status is shifted up by one here; matchItem sends the raw value.
        o.addProperty("status", String.valueOf(MatchRoutes.status(m) + 1));
        JsonArray anchors = new JsonArray();
        for (JsonElement uid : Json.arr(m, "anchorUids")) {
            JsonObject u = store.user(uid.getAsLong());
            JsonObject a = new JsonObject();
            a.addProperty("anchorId", Json.str(u, "anchorId"));
            a.addProperty("userId", String.valueOf(uid.getAsLong()));
            a.addProperty("nickname", Json.str(u, "nickName"));
            a.addProperty("headImageUrl", Json.str(u, "img"));
            // Every anchor of a live match is marked "1", whatever their own room shows.
            a.addProperty("roomStatus", MatchRoutes.status(m) == MatchRoutes.LIVE ? "1" : "0");
            // Here the heat is the anchor's fan count, whereas the search's live rooms use the
            // room's online count.
            a.addProperty("anchorHot", String.valueOf(store.fansOf(uid.getAsLong())));
            anchors.add(a);
        }
        o.add("anchors", anchors);
        return o;
    }

    private Object reservations(StubRequest r) {
        long uid = backend.requireUid(r);
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject res : store.table("appointments")) {
            JsonObject m = store.match(Json.longOf(res, "matchId", 0));
            // Only the caller's rows whose match still exists are shown.
            if (Json.longOf(res, "uid", 0) == uid && m != null) {
                JsonObject o = matchInfo(m, store.team(Json.longOf(m, "hostTeamId", 0)),
                        store.team(Json.longOf(m, "guestTeamId", 0)), store.league(Json.longOf(m, "leagueId", 0)));
                o.addProperty("userIsAppointment", true);
                o.addProperty("matchDate", Json.time(Json.longOf(m, "matchTimeMillis", 0), "yyyy-MM-dd"));
                mine.add(o);
            }
        }
        // Earliest match first, before a page of at most 20 is cut.
        mine.sort((a, b) -> Long.compare(Json.longOf(a, "matchTime", 0), Json.longOf(b, "matchTime", 0)));
        return Json.array(Json.slice(mine, r, 20));
    }

    /** Reserves the match, or with cancel=true drops the reservation. */
    private Object appoint(StubRequest r) {
        long uid = backend.requireUid(r);
        long matchId = r.longParam("matchId", 0);
        if (store.match(matchId) == null) {
            throw new ApiError(ApiError.NOT_FOUND, "比赛不存在");
        }
        // Every earlier row for this user and match is removed first, so reserving twice leaves
        // one row and cancelling leaves none.
        for (JsonObject res : store.table("appointments")) {
            if (Json.longOf(res, "uid", 0) == uid && Json.longOf(res, "matchId", 0) == matchId) {
                store.removeRow("appointments", Json.longOf(res, "id", 0));
            }
        }
        // Only the exact text "true" cancels; any other value, or none, reserves.
        if (!"true".equals(r.param("cancel"))) {
            JsonObject row = new JsonObject();
            row.addProperty("uid", uid);
            row.addProperty("matchId", matchId);
            store.addRow("appointments", row);
        }
        return "ok";
    }

    private Object attentions(StubRequest r) {
        long uid = backend.requireUid(r);
        JsonArray out = new JsonArray();
        // Followed users without an anchorId are skipped, so plain users a caller follows never
        // show here.
        for (long other : store.followedUserIds(uid)) {
            JsonObject u = store.user(other);
            String anchorId = Json.str(u, "anchorId");
            if (anchorId == null) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("userId", String.valueOf(other));
            o.addProperty("nickName", Json.str(u, "nickName"));
            o.addProperty("headImageUrl", Json.str(u, "img"));
            o.addProperty("fansCount", String.valueOf(store.fansOf(other)));
            o.addProperty("follow", true);
            o.addProperty("isLive", onAir(anchorId) ? "1" : "0");
            out.add(o);
        }
        return out;
    }

    private Object followUid(StubRequest r, boolean follow) {
        long uid = backend.requireUid(r);
        long other = r.longParam("userId", 0);
        // An unknown user fails with NOT_FOUND before any follow change is made.
        if (store.user(other) == null) {
            throw new ApiError(ApiError.NOT_FOUND, NO_USER);
        }
        if (follow) {
            store.followUser(uid, other);
        } else {
            store.unfollowUser(uid, other);
        }
        return "ok";
    }

    private Object horns(StubRequest r) {
        List<JsonObject> rows = Json.newestFirst(store.table("hornRecords"));
        for (JsonObject o : rows) {
            // The timestamp is formatted onto each row before the page of 15 is cut.
            o.addProperty("createdDate", Json.time(Json.longOf(o, "createdMillis", 0), "yyyy-MM-dd HH:mm"));
        }
        return Json.page(rows, r, 15);
    }

    private Object streamInfo(StubRequest r) {
        String vid = r.param("vid", "");
        boolean onAir = false;
        for (JsonObject o : store.table("liveRooms")) {
            // The stream counts as on air when any room's roomId equals vid; a missing vid
            // compares as "".
            onAir |= vid.equals(Json.str(o, "roomId"));
        }
        // sign and appid need only be present; their values are never checked.
        if (r.param("sign") == null || r.param("appid") == null) {
            throw new ApiError(ApiError.BAD_REQUEST, "Unsigned request");
        }
        JsonObject o = new JsonObject();
        // The not-found case travels inside an HTTP 200 body, so the caller reads this code, not
        // the HTTP status.
        o.addProperty("code", onAir ? 200 : 404);
        o.addProperty("message", onAir ? "" : "直播流不存在");
        return new StubBackend.Raw(200, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
    }

    private List<JsonObject> packagesOf(String anchorId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : store.table("luckyPackages")) {
            // Packages with no anchorId compare as "", so a missing anchorId param (null) matches
            // none.
            if (Json.str(p, "anchorId", "").equals(anchorId)) {
                out.add(p);
            }
        }
        return out;
    }

    private Object luckyPackages(StubRequest r) {
        Long caller = backend.currentUid(r);
        long now = System.currentTimeMillis();
        JsonArray out = new JsonArray();
        for (JsonObject p : packagesOf(r.param("anchorId"))) {
            // Packages the caller has already received are hidden; anonymous callers see all of
            // them.
            if (caller != null && Json.arr(p, "receivedBy").contains(new com.google.gson.JsonPrimitive(caller))) {
                continue;
            }
            // A package without createdMillis counts as created now.
            long opensAt = Json.longOf(p, "createdMillis", now) + Json.longOf(p, "opensInSeconds", 0) * 1000;
            JsonObject o = new JsonObject();
            o.addProperty("id", Json.longOf(p, "id", 0));
            o.addProperty("nickname", Json.str(store.user(Json.longOf(p, "senderUid", 0)), "nickName"));
            o.addProperty("amount", String.valueOf(Json.longOf(p, "amount", 0)));
            // Seconds until it opens, floored at 0: created at 1,000,000 ms with opensInSeconds 60
            // opens at 1,060,000, so at 1,045,000 the duration is "15"; with 500 ms left, integer
            // division already gives 0.
            o.addProperty("duration", String.valueOf(Math.max(0, (opensAt - now) / 1000)));
            out.add(o);
        }
        return out;
    }

    private Object receiveLuckyPackage(StubRequest r) {
        long uid = backend.requireUid(r);
        JsonObject p = store.row("luckyPackages", r.longParam("id", 0));
        if (p == null) {
            throw new ApiError(ApiError.NOT_FOUND, "红包不存在");
        }
        JsonArray receivedBy = Json.arr(p, "receivedBy");
        JsonObject o = new JsonObject();
        // Each user can receive a package once, and nothing here limits how many users can.
        boolean first = !receivedBy.contains(new com.google.gson.JsonPrimitive(uid));
        o.addProperty("receiver", first);
        // Integer division: an amount of 250 gives "2"; a repeat claim gives "0".
        o.addProperty("qz", first ? String.valueOf(Json.longOf(p, "amount", 0) / 100) : "0");
        if (first) {
            receivedBy.add(uid);
            JsonObject change = new JsonObject();
            change.add("receivedBy", receivedBy);
            // The whole receivedBy array is written back, so the next list call hides this package
            // from this user.
            store.updateRow("luckyPackages", Json.longOf(p, "id", 0), change);
        }
        return o;
    }

    // ---------------------------------------------------------------- guess panel and quick bet

    private JsonObject match(StubRequest r) {
        JsonObject m = store.match(r.longParam("matchId", 0));
        if (m == null) {
            throw new ApiError(ApiError.NOT_FOUND, "比赛不存在");
        }
        return m;
    }

    private JsonObject matchItem(JsonObject m) {
        JsonObject host = store.team(Json.longOf(m, "hostTeamId", 0));
        JsonObject guest = store.team(Json.longOf(m, "guestTeamId", 0));
        JsonObject o = new JsonObject();
        o.addProperty("matchId", Json.longOf(m, "id", 0));
        o.addProperty("sportId", Json.str(m, "sportType", "1"));
        // The raw MatchRoutes.status value, not shifted as in matchInfo.
        o.addProperty("matchStatus", MatchRoutes.status(m));
        o.addProperty("matchTime", Json.longOf(m, "matchTimeMillis", 0));
        o.addProperty("leagueName", Json.str(store.league(Json.longOf(m, "leagueId", 0)), "name", ""));
        o.addProperty("hostTeamFullName", Json.str(host, "name", ""));
        o.addProperty("guestTeamFullName", Json.str(guest, "name", ""));
        o.addProperty("hostTeamLogo", Json.str(host, "logo", ""));
        o.addProperty("guestTeamLogo", Json.str(guest, "logo", ""));
        o.addProperty("hostTeamScore", String.valueOf(Json.intOf(m, "hostScore", 0)));
        o.addProperty("guestTeamScore", String.valueOf(Json.intOf(m, "guestScore", 0)));
        return o;
    }

    /** The first company's odds as the guess rows: 1 handicap, 3 over/under, 2 win/draw/loss. */
    private JsonArray indexes(JsonObject m) {
        JsonArray out = new JsonArray();
        JsonArray odds = Json.arr(m, "odds");
        // A match without odds gives an empty list, not an error.
        if (odds.size() == 0) {
            return out;
        }
        // Only the first company's odds are used, and rows go out in the order handicap,
        // over/under, win/draw/loss.
        JsonObject first = odds.get(0).getAsJsonObject();
        JsonObject asia = Json.obj(first, "asia");
        JsonObject ou = Json.obj(first, "ou");
        JsonObject euro = Json.obj(first, "euro");
        String matchId = String.valueOf(Json.longOf(m, "id", 0));
        out.add(index(matchId, "1", asia, "home", "away", null, Json.str(asia, "handicap"), true));
        out.add(index(matchId, "3", ou, "over", "under", null, Json.str(ou, "line"), true));
        out.add(index(matchId, "2", euro, "home", "away", "draw", null, false));
        return out;
    }

    private static JsonObject index(String matchId, String typeId, JsonObject odds, String one, String two, String x,
                                    String line, boolean hongKong) {
        JsonObject o = new JsonObject();
        o.addProperty("matchId", matchId);
        o.addProperty("typeId", typeId);
        double v1 = Json.doubleOf(odds, one, 0);
        double v2 = Json.doubleOf(odds, two, 0);
        o.addProperty("value0ForType1", String.valueOf(v1));
        o.addProperty("value0ForType2", String.valueOf(v2));
        // Hong Kong prices become European by adding 1: a handicap price of 0.85 shows as "1.85";
        // win/draw/loss prices are already European.
        o.addProperty("valueForType1ForEurope", String.format(java.util.Locale.US, "%.2f", hongKong ? v1 + 1 : v1));
        o.addProperty("valueForType2ForEurope", String.format(java.util.Locale.US, "%.2f", hongKong ? v2 + 1 : v2));
        // The draw value is added only when a key is named and the odds hold it.
        if (x != null && odds.has(x)) {
            o.addProperty("value0ForTypeX", String.valueOf(Json.doubleOf(odds, x, 0)));
        }
        if (line != null) {
            // The same line text fills both fields.
            o.addProperty("ovalue0", line);
            o.addProperty("ovalue0Slash", line);
        }
        return o;
    }

    /**
     * A quick-bet order (JSON BtingRequest). Diamonds (bttingType 1) come as the shown amount x 100
     * and the app shows the balance x 100, so the balance pays amount / 10000; tickets (2) pay the
     * points as sent. An order above what the user holds is refused; nothing is paid for real.
     * The order keeps the match's score at the time, which a live (即) order's record shows.
     */
    private Object placeOrder(StubRequest r) {
        long uid = backend.requireUid(r);
        JsonObject user = store.user(uid);
        // The request body itself becomes the stored order, with the fields below added to it.
        JsonObject order = r.body();
        double amount = Double.parseDouble(r.param("bttingAmount", "0"));
        boolean diamonds = r.intParam("bttingType", 1) == 1;
        String purse = diamonds ? "balance" : "integral";
        // Sending 5000 (50 shown) costs 0.5 of the balance, which the app then shows as 50 less.
        double cost = diamonds ? amount / 10000 : amount;
        double held = Json.doubleOf(user, purse, 0);
        // Checks run in this order: amount, then match, then funds; the purse changes only after
        // all three pass.
        if (amount <= 0) {
            throw new ApiError(ApiError.BAD_REQUEST, "金额有误");
        }
        JsonObject m = store.match(r.longParam("matchId", 0));
        if (m == null) {
            throw new ApiError(ApiError.NOT_FOUND, "比赛不存在");
        }
        if (cost > held) {
            throw new ApiError(ApiError.CONFLICT, diamonds ? "球钻余额不足" : "球票不足");
        }
        JsonObject change = new JsonObject();
        // The balance is reduced before the order row is added.
        change.addProperty(purse, held - cost);
        store.updateUser(uid, change);
        order.addProperty("uid", uid);
        // "1" marks an open order: cancelOrder accepts only this state and sets "3".
        order.addProperty("st", "1");
        // cost and purse are kept so that cancelOrder can refund the exact amount to the right
        // balance.
        order.addProperty("cost", cost);
        order.addProperty("purse", purse);
        // The score at the time the order was placed, e.g. "1-0".
        order.addProperty("bttingScore", Json.intOf(m, "hostScore", 0) + "-" + Json.intOf(m, "guestScore", 0));
        store.addRow("guessOrders", order);
        return "ok";
    }

    private Object orders(StubRequest r) {
        long uid = backend.requireUid(r);
        String status = null;
        // Any parameter whose name ends in "Status" sets the filter; if several do, the last in
        // iteration order wins, and with none all orders are shown.
        for (java.util.Map.Entry<String, String> e : r.params().entrySet()) {
            status = e.getKey().endsWith("Status") ? e.getValue() : status;
        }
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject o : Json.newestFirst(store.table("guessOrders"))) {
            if (Json.longOf(o, "uid", 0) == uid && (status == null || status.equals(Json.str(o, "st")))) {
                mine.add(recordView(o));
            }
        }
        JsonObject page = new JsonObject();
        page.add("list", Json.array(Json.slice(mine, r, 5)));
        // total counts every matching order, not just the page of at most 5.
        page.addProperty("total", mine.size());
        return page;
    }

    private JsonObject recordView(JsonObject o) {
        JsonObject m = store.match(Json.longOf(o, "matchId", 0));
        JsonObject v = new JsonObject();
        v.addProperty("bttingNo", String.valueOf(Json.longOf(o, "id", 0)));
        for (String key : new String[]{"bttingItem", "bttingScore", "bttingType", "od", "typeId", "sportId", "st"}) {
            // Fields the order lacks are stored as JSON null.
            v.add(key, o.get(key));
        }
        // diamonds were sent as the shown amount x 100: the record carries the amount as the user typed it
        java.math.BigDecimal amount = new java.math.BigDecimal(Json.str(o, "bttingAmount", "0"))
                .divide(java.math.BigDecimal.valueOf("balance".equals(Json.str(o, "purse")) ? 100 : 1));
        // The division by 100 or 1 always terminates, so BigDecimal.divide cannot fail: "5050"
        // diamonds become 50.5 and "5000" becomes 50, which stripTrailingZeros shows as "50".
        v.addProperty("bttingAmount", amount);
        v.addProperty("bttingAmountString", amount.stripTrailingZeros().toPlainString());
        if (java.util.Arrays.asList("1", "3", "121", "122").contains(Json.str(o, "typeId"))) {
            // a handicap or total order is sent at its Hong Kong price: the record carries the European one
            v.addProperty("od", String.format(java.util.Locale.US, "%.2f", Json.doubleOf(o, "od", 0) + 1));
        }
        // The stored field is "odIndex", but it is sent out as "odsIndex".
        v.addProperty("odsIndex", Json.str(o, "odIndex"));
        v.addProperty("bttingTime", Json.time(Json.longOf(o, "createdMillis", 0), "yyyy-MM-dd HH:mm:ss"));
        // The match block is left out when the match no longer exists.
        if (m != null) {
            JsonObject item = matchItem(m);
            JsonObject match = new JsonObject();
            match.addProperty("homeTeamName", Json.str(item, "hostTeamFullName"));
            match.addProperty("awayTeamName", Json.str(item, "guestTeamFullName"));
            match.addProperty("homeTeamScore", Json.str(item, "hostTeamScore"));
            match.addProperty("awayTeamScore", Json.str(item, "guestTeamScore"));
            match.addProperty("matchTime", Json.time(Json.longOf(m, "matchTimeMillis", 0), "yyyy-MM-dd HH:mm:ss"));
            v.add("match", match);
        }
        return v;
    }

    /** Cancels an order that is not settled and pays its cost back. */
    private Object cancelOrder(StubRequest r) {
        long uid = backend.requireUid(r);
        JsonObject o = store.row("guessOrders", r.longParam("orderId", 0));
        // An order owned by someone else fails just like a missing one.
        if (o == null || Json.longOf(o, "uid", 0) != uid) {
            throw new ApiError(ApiError.NOT_FOUND, "订单不存在");
        }
        if (!"1".equals(Json.str(o, "st"))) {
            throw new ApiError(ApiError.CONFLICT, "订单已结算");
        }
        JsonObject st = new JsonObject();
        // Cancelled orders stay in the table as "3" and can no longer be cancelled.
        st.addProperty("st", "3");
        store.updateRow("guessOrders", Json.longOf(o, "id", 0), st);
        String purse = Json.str(o, "purse");
        JsonObject change = new JsonObject();
        // The cost is added back to the purse recorded on the order, at the user's current
        // balance.
        change.addProperty(purse, Json.doubleOf(store.user(uid), purse, 0) + Json.doubleOf(o, "cost", 0));
        store.updateUser(uid, change);
        return "ok";
    }

    /**
     * Exchanges integralAmount 球票 at exchangeRate 球钻 each (the app shows the balance x 100, so
     * the balance gains amount x rate / 100). A rate that is no longer the server's is refused with
     * 6038 and the current rate after the last colon, as GsExchangeVM reads it.
     */
    private Object exchange(StubRequest r) {
        long uid = backend.requireUid(r);
        String rate = Json.str(store.config("guessExchange"), "exchangeRate", "1");
        // The rate is compared as text, so "2.0" against a stored "2" is refused.
        if (!rate.equals(r.param("exchangeRate"))) {
            throw new ApiError(6038, "兑换比例已变更:" + rate);
        }
        long amount = r.longParam("integralAmount", 0);
        JsonObject user = store.user(uid);
        int integral = Json.intOf(user, "integral", 0);
        // The amount must lie between 1 and the user's tickets; anything else is the same shortage
        // error.
        if (amount <= 0 || amount > integral) {
            throw new ApiError(ApiError.CONFLICT, "球票不足");
        }
        JsonObject change = new JsonObject();
        change.addProperty("integral", integral - amount);
        // 300 tickets at rate "5" add 15 to the balance, which the app shows as 1500.
        change.addProperty("balance", Json.doubleOf(user, "balance", 0) + amount * Double.parseDouble(rate) / 100);
        store.updateUser(uid, change);
        return "ok";
    }

    private Object userBalances(StubRequest r) {
        String rest = r.path().substring((AppRoutes.P + "-usercenter/app/user/").length());
        Long caller = backend.currentUid(r);
        // Only the caller's own id is served; an anonymous caller, another id or a non-numeric
        // tail gets the same not-found error.
        if (!rest.matches("\\d+") || caller == null || caller != Long.parseLong(rest)) {
            throw new ApiError(ApiError.NOT_FOUND, "Not found: " + r.path(), 404);
        }
        JsonObject u = store.user(caller);
        JsonObject o = new JsonObject();
        o.addProperty("uid", caller);
        o.addProperty("nickName", Json.str(u, "nickName"));
        o.addProperty("integralAmount", Json.intOf(u, "integral", 0));
        // Both fields carry the full balance as text; nothing is held back from validBalance.
        o.addProperty("balance", String.valueOf(Json.doubleOf(u, "balance", 0)));
        o.addProperty("validBalance", String.valueOf(Json.doubleOf(u, "balance", 0)));
        return o;
    }
}
