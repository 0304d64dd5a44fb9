// Part of the stand-in for the app's own backend (its HTTP API); not part of the app. Runs on loopback only.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

/**
 * Endpoints of the common part (com.valnetra.sports.common, circle, micro_video): the retired-app
 * redirect, share links, the app-open report, chat message checks, VIP tiers, e-sports match info, surveys
 * and follows, the pinned-match poll, circles and their posts, micro videos. Answered from the
 * store's seed tables ("circles", "microVideos", "vipTiers") and what the app sent ("shortLinks",
 * "shareReports", "appOpens", "matchReads", "matchSurveys", "chatChecks").
 */
final class CommonRoutes {

    private static final String P = AppRoutes.P;
    private static final String MV = P + "-news/app/microVideo";
    private static final String ESPORTS = P + "-score/openai/matches";

    private final StubBackend backend;
    private final Store store;

    CommonRoutes(StubBackend backend) {
        this.backend = backend;
        this.store = backend.store();
    }

    void register() {
        // t6.RedirectPresenter (MAuActivity): GET -> the URL users of the retired app go to
        backend.route(P + "-support/app/redirect/url", r -> Json.str(store.config("redirect"), "url", ""));
        // remote.ShareUrlApi (InfoShareDialog): GET postId, shareId -> ShareUrlData {shortUrl}
        backend.route(P + "-news/app/share/short/url", this::shortUrl);
        backend.openPrefix("/s/", this::shortLink);
        // share.ShareManager.reportShare (InfoShareDialog after a share): POST JSON postId, shareId
        backend.route(P + "-news/app/share/report", this::shareReport);
        // common.vm.CommonVM.commitAppOpen: GET -> "ok"
        backend.route("/uc/api/finish/open/app", this::appOpen);
        // common.im.ImApi.checkMsgLength / checkContent: POST JSON content, length, userId, roomId, enumItem -> MsgCheckResult
        backend.route(P + "-news/app/chat/commonFilter", this::chatCheck);
        // the same for guests: GET -> MsgCheckResult refusing (guests may not chat)
        backend.route(P + "-news/app/chat/visitor/commonFilter", this::visitorChatCheck);
        // service.ApiService.getVipConfig (common.vm.VipHomeVM): GET -> VipConfig {list, nobility, balance, ...}
        backend.route(P + "-usercenter/app/vip/config", this::vipConfig);
        // service.ApiService.getVipData (common.vm.VipDataVM): GET chatId, userId, anchorId -> String (tier name or "")
        backend.route(P + "-live/app/vip/data", this::vipData);
        // common.vm.CommonMatchVM (e-sports screens): match info, follow / unfollow, mark read
        backend.route(ESPORTS + "/info", this::esportsInfo);
        backend.route(ESPORTS + "/follow", r -> esportsFollow(r, true));
        backend.route(ESPORTS + "/unfollow", r -> esportsFollow(r, false));
        backend.openPrefix(ESPORTS + "/sportCode/", this::esportsRead);
        // CommonMatchVM.fetchMatchSurvey: GET matchId -> the match's survey {matchId, counts {type: votes}, total,
        // myType}; CommonMatchVM.submitType: POST form matchId, userId, type -> "ok" (one vote a user, the last counts)
        backend.route(ESPORTS + "/survey", this::survey);
        backend.route(ESPORTS + "/survey/submit", this::submitSurvey);
        // baselib.api.ApiClient.queryMatchInfo (pinned-feed overlay): POST JSON specialIds, normalIds -> {id: MatchInfo}
        backend.route(P + "-score/match/info/query", this::matchInfoQuery);
        // dsty2 MaterialListVM (material tab): GET pageNum, pageSize, playType, payType, orderBy -> one page
        // {list: [MaterialData], totalCount, totalPage, pageNum, pageSize}
        backend.route(P + "-material/app/material/list", this::materials);
        // app.circle.CircleRepository.fetchCircleDetail (PhotoCropActivity): POST JSON -> CircleHotItemBean
        backend.openPrefix(P + "-news/app/post/circle/", this::circleDetail);
        // app.circle.CircleRepository.fetchHotCircles: GET -> [CircleHotItemBean] of the hot circles
        backend.route(P + "-news/app/get/circle", r -> circles(true));
        // circle.model.presenter.CircleSelectVM (PubArtActivity): GET -> [CircleHotItemBean]
        backend.route(P + "-news/app/community/circle/list", r -> circles(false));
        // circle.model.presenter.CircleVM (CircleDetailFragment): GET circleId, sort, recommendStatus, pageNo, pageSize -> [CommunityPost]
        backend.route(P + "-news/app/community/circle/posts", this::circlePosts);
        // request.VerifyStatusRequest.fetchStatus (PhotoCropActivity): GET uid -> whether the user is a verified poster
        backend.route(P + "-news/app/community/verify/status", this::verifyStatus);
        // micro_video presenters: list, a user's list (type 1 released, 2 liked, 3 favourites), like,
        // favourite, play count, delete (own videos only); follow an author
        backend.route(MV + "/list", this::videoList);
        backend.route(MV + "/user/list", this::userVideoList);
        backend.route(MV + "/like", r -> videoToggle(r, "likedBy", "like", "likeCount"));
        backend.route(MV + "/favorite", r -> videoToggle(r, "favoritedBy", "favorite", null));
        backend.route(MV + "/play", this::videoPlay);
        backend.route(MV + "/delete", this::videoDelete);
        backend.route(P + "-news/app/personal/focus", this::focus);
        // common.api.AgreementUrls: the H5 rule and agreement pages on the static H5 domain
        backend.openPrefix("/html/", this::page);
        backend.openPrefix("/collection/", this::page);
    }

    private Object page(StubRequest r) {
        String name = r.path().substring(r.path().lastIndexOf('/') + 1).replace("&", "").replace("<", "").replace(">", "");
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h1>"
                + name + "</h1></body></html>";
        return new StubBackend.Raw(200, "text/html; charset=utf-8", html.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- share, app open

    private Object shortUrl(StubRequest r) {
        String postId = r.param("postId");
        String shareId = r.param("shareId");
        if (postId == null || postId.isEmpty() || shareId == null || shareId.isEmpty()) {
            throw new ApiError(ApiError.BAD_REQUEST, "postId and shareId are required");
        }
        JsonObject link = null;
        for (JsonObject l : store.table("shortLinks")) {
            if (postId.equals(Json.str(l, "postId")) && shareId.equals(Json.str(l, "shareId"))) {
                link = l;
            }
        }
        if (link == null) {
            JsonObject row = new JsonObject();
            row.addProperty("postId", postId);
            row.addProperty("shareId", shareId);
            link = store.addRow("shortLinks", row);
        }
        JsonObject o = new JsonObject();
        o.addProperty("shortUrl", store.baseUrl() + "/s/" + Json.longOf(link, "id", 0));
        return o;
    }

    private Object shortLink(StubRequest r) {
        long id;
        try {
            id = Long.parseLong(r.path().substring("/s/".length()));
        } catch (NumberFormatException e) {
            throw new ApiError(ApiError.NOT_FOUND, "No link " + r.path(), 404);
        }
        JsonObject link = store.row("shortLinks", id);
        if (link == null) {
            throw new ApiError(ApiError.NOT_FOUND, "No link " + id, 404);
        }
        String html = "<!DOCTYPE html><html><body><h1>Shared post " + Json.str(link, "postId", "")
                + "</h1></body></html>";
        return new StubBackend.Raw(200, "text/html; charset=utf-8", html.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    private Object shareReport(StubRequest r) {
        JsonObject row = new JsonObject();
        row.addProperty("postId", r.param("postId"));
        row.addProperty("shareId", r.param("shareId"));
        Long uid = backend.currentUid(r);
        if (uid != null) {
            row.addProperty("uid", uid);
        }
        store.addRow("shareReports", row);
        return "ok";
    }

    private Object appOpen(StubRequest r) {
        JsonObject row = new JsonObject();
        row.addProperty("deviceId", r.header("deviceId"));
        Long uid = backend.currentUid(r);
        if (uid != null) {
            row.addProperty("uid", uid);
        }
        store.addRow("appOpens", row);
        return "ok";
    }

    // ---------------------------------------------------------------- chat

    /**
     * Refuses a message holding one of the configured sensitive words or longer than the
     * configured length; an accepted one comes back with its push time.
     */
    private Object chatCheck(StubRequest r) {
        long uid = backend.requireUid(r);
        String content = r.param("content", "");
        JsonObject cfg = store.config("chat");
        JsonObject out = new JsonObject();
        String refusal = null;
        JsonArray words = Json.arr(cfg, "sensitiveWords");
        if (words != null) {
            for (JsonElement w : words) {
                if (content.contains(w.getAsString())) {
                    refusal = "The message contains a blocked word";
                }
            }
        }
        int max = Json.intOf(cfg, "maxLength", Integer.MAX_VALUE);
        if (refusal == null && content.length() > max) {
            refusal = "The message is longer than " + max + " characters";
        }
        JsonObject user = store.user(uid);
        out.addProperty("success", refusal == null);
        out.addProperty("desc", refusal == null ? "" : refusal);
        out.addProperty("content", content);
        out.addProperty("userId", String.valueOf(uid));
        out.addProperty("nickname", Json.str(user, "nickName", ""));
        out.addProperty("pushTime", String.valueOf(System.currentTimeMillis()));
        out.addProperty("isLink", "0");
        JsonObject row = out.deepCopy();
        row.addProperty("roomId", r.param("roomId"));
        store.addRow("chatChecks", row);
        return out;
    }

    private Object visitorChatCheck(StubRequest r) {
        JsonObject out = new JsonObject();
        out.addProperty("success", false);
        out.addProperty("desc", "Log in to chat");
        return out;
    }

    // ---------------------------------------------------------------- VIP

    private Object vipConfig(StubRequest r) {
        JsonObject out = new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonObject t : store.table("vipTiers")) {
            JsonObject o = new JsonObject();
            o.addProperty("name", Json.str(t, "name"));
            o.addProperty("sorted", Json.str(t, "sorted"));
            o.addProperty("discount", Json.str(t, "discount"));
            o.addProperty("validCount", Json.str(t, "validCount"));
            list.add(o);
        }
        out.add("list", list);
        Long uid = backend.currentUid(r);
        JsonObject user = uid == null ? null : store.user(uid);
        if (user != null) {
            out.addProperty("balance", String.valueOf(Json.doubleOf(user, "balance", 0)));
            out.addProperty("topUpBalance", Json.str(user, "topUpBalance", "0"));
            out.addProperty("unTopUpBalance", Json.str(user, "unTopUpBalance", "0"));
            JsonObject tier = store.row("vipTiers", Json.longOf(user, "nobleTierId", -1));
            if (tier != null) {
                JsonObject noble = new JsonObject();
                noble.addProperty("vip", true);
                noble.addProperty("name", Json.str(tier, "name"));
                noble.addProperty("sorted", Json.str(tier, "sorted"));
                noble.addProperty("expireDate", Json.str(user, "nobleExpireDate", ""));
                noble.addProperty("badgeUrl", store.baseUrl() + "/img/noble-" + Json.longOf(tier, "id", 0) + ".png");
                out.add("nobility", noble);
            }
        }
        return out;
    }

    private Object vipData(StubRequest r) {
        long uid = r.longParam("userId", -1);
        JsonObject user = store.user(uid);
        if (user == null) {
            throw new ApiError(ApiError.NOT_FOUND, "No user " + uid);
        }
        JsonObject tier = store.row("vipTiers", Json.longOf(user, "nobleTierId", -1));
        return tier == null ? "" : Json.str(tier, "name");
    }

    // ---------------------------------------------------------------- matches

    private JsonObject requireMatch(long id) {
        JsonObject m = store.match(id);
        if (m == null) {
            throw new ApiError(ApiError.NOT_FOUND, "No match " + id);
        }
        return m;
    }

    private Object esportsInfo(StubRequest r) {
        JsonObject m = requireMatch(r.longParam("matchId", -1));
        JsonObject host = store.team(Json.longOf(m, "hostTeamId", -1));
        JsonObject away = store.team(Json.longOf(m, "guestTeamId", -1));
        JsonObject league = store.league(Json.longOf(m, "leagueId", -1));
        JsonObject o = new JsonObject();
        o.addProperty("matchId", String.valueOf(Json.longOf(m, "id", 0)));
        o.addProperty("matchType", MatchRoutes.codeOfGame(Json.intOf(m, "game", 0)));
        o.addProperty("status", statusNumber(m));
        o.addProperty("hostId", String.valueOf(Json.longOf(m, "hostTeamId", 0)));
        o.addProperty("hostName", Json.str(host, "name", ""));
        o.addProperty("hostLogo", Json.str(host, "logo", ""));
        o.addProperty("awayId", String.valueOf(Json.longOf(m, "guestTeamId", 0)));
        o.addProperty("awayName", Json.str(away, "name", ""));
        o.addProperty("awayLogo", Json.str(away, "logo", ""));
        o.addProperty("leagueName", Json.str(league, "name", ""));
        o.addProperty("tournamentLogo", Json.str(league, "logo", ""));
        JsonArray battles = new JsonArray();
        int games = Json.intOf(m, "hostScore", 0) + Json.intOf(m, "guestScore", 0)
                + ("LIVE".equals(Json.str(m, "status")) ? 1 : 0);
        for (int i = 1; i <= games; i++) {
            battles.add(Json.longOf(m, "id", 0) + "-" + i);
        }
        o.add("battleIds", battles);
        if (battles.size() > 0) {
            o.addProperty("currBattleId", battles.get(battles.size() - 1).getAsString());
        }
        return o;
    }

    /** 1 not started, 2 in progress, 3 ended (the app's numbering). */
    private static int statusNumber(JsonObject m) {
        String s = Json.str(m, "status", "");
        return "LIVE".equals(s) ? 2 : "FINISHED".equals(s) ? 3 : 1;
    }

    private Object survey(StubRequest r) {
        long matchId = Json.longOf(requireMatch(r.longParam("matchId", -1)), "id", 0);
        Long uid = backend.optionalUid(r);
        JsonObject o = new JsonObject();
        JsonObject counts = new JsonObject();
        int total = 0;
        for (JsonObject v : store.table("matchSurveys")) {
            if (Json.longOf(v, "matchId", -1) != matchId) {
                continue;
            }
            String type = String.valueOf(Json.intOf(v, "type", 0));
            counts.addProperty(type, Json.intOf(counts, type, 0) + 1);
            total++;
            if (uid != null && Json.longOf(v, "uid", -1) == uid) {
                o.addProperty("myType", Json.intOf(v, "type", 0));
            }
        }
        o.addProperty("matchId", String.valueOf(matchId));
        o.add("counts", counts);
        o.addProperty("total", total);
        return o;
    }

    private Object submitSurvey(StubRequest r) {
        long uid = backend.requireUid(r);
        long matchId = Json.longOf(requireMatch(r.longParam("matchId", -1)), "id", 0);
        int type = r.intParam("type", -1);
        if (type < 0) {
            throw new ApiError(ApiError.BAD_REQUEST, "type missing");
        }
        JsonObject vote = new JsonObject();
        vote.addProperty("matchId", matchId);
        vote.addProperty("uid", uid);
        vote.addProperty("type", type);
        for (JsonObject v : store.table("matchSurveys")) {
            if (Json.longOf(v, "matchId", -1) == matchId && Json.longOf(v, "uid", -1) == uid) {
                store.updateRow("matchSurveys", Json.longOf(v, "id", -1), vote);
                return "ok";
            }
        }
        store.addRow("matchSurveys", vote);
        return "ok";
    }

    private Object esportsFollow(StubRequest r, boolean follow) {
        long uid = backend.requireUid(r);
        long id = r.longParam("id", -1);
        if (store.match(id) == null && store.team(id) != null) {
            return esportsTeamFollow(uid, id, follow);
        }
        requireMatch(id);
        boolean changed = follow ? store.followMatch(uid, id) : store.unfollowMatch(uid, id);
        return changed ? "ok" : (follow ? "already followed" : "not followed");
    }

    /** The team page sends its team id to the same follow endpoint: the user's followed teams. */
    private Object esportsTeamFollow(long uid, long teamId, boolean follow) {
        JsonArray ids = Json.arr(store.user(uid), "followTeamIds");
        boolean had = ids.remove(new JsonPrimitive(teamId));
        if (follow) {
            ids.add(teamId);
        }
        JsonObject change = new JsonObject();
        change.add("followTeamIds", ids);
        store.updateUser(uid, change);
        return had != follow ? "ok" : (follow ? "already followed" : "not followed");
    }

    /** GET .../sportCode/{id}/read: marks the match read for the caller; "true" when it exists. */
    private Object esportsRead(StubRequest r) {
        String rest = r.path().substring((ESPORTS + "/sportCode/").length());
        if (!rest.endsWith("/read")) {
            throw new ApiError(ApiError.NOT_FOUND, "Not found: " + r.path(), 404);
        }
        long id;
        try {
            id = Long.parseLong(rest.substring(0, rest.length() - "/read".length()));
        } catch (NumberFormatException e) {
            throw new ApiError(ApiError.BAD_REQUEST, "Bad match id");
        }
        if (store.match(id) == null) {
            return "false";
        }
        JsonObject row = new JsonObject();
        row.addProperty("matchId", id);
        Long uid = backend.optionalUid(r);
        if (uid != null) {
            row.addProperty("uid", uid);
        }
        store.addRow("matchReads", row);
        return "true";
    }

    private Object matchInfoQuery(StubRequest r) {
        JsonObject out = new JsonObject();
        for (String key : new String[]{"normalIds", "specialIds"}) {
            String ids = r.param(key, "");
            for (String id : ids.split(",")) {
                if (id.trim().isEmpty()) {
                    continue;
                }
                JsonObject m;
                try {
                    m = store.match(Long.parseLong(id.trim()));
                } catch (NumberFormatException e) {
                    m = null;
                }
                if (m == null) {
                    continue;
                }
                JsonObject o = new JsonObject();
                o.addProperty("hostTeamScore", String.valueOf(Json.intOf(m, "hostScore", 0)));
                o.addProperty("guestTeamScore", String.valueOf(Json.intOf(m, "guestScore", 0)));
                o.addProperty("status", String.valueOf(statusNumber(m)));
                o.addProperty("statusCode", statusNumber(m) == 3 ? "100" : "0");
                out.add(id.trim(), o);
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- circles

    private static JsonObject circleView(JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Json.longOf(c, "id", 0));
        o.addProperty("circleName", Json.str(c, "circleName"));
        o.addProperty("icon", Json.str(c, "icon"));
        o.addProperty("backgroundMap", Json.str(c, "backgroundMap"));
        o.addProperty("circleBriefIntroduction", Json.str(c, "circleBriefIntroduction"));
        return o;
    }

    private Object circles(boolean hotOnly) {
        JsonArray out = new JsonArray();
        for (JsonObject c : store.table("circles")) {
            if (!hotOnly || Json.bool(c, "hot")) {
                out.add(circleView(c));
            }
        }
        return out;
    }

    /** Tips: playType and payType filter when given; orderBy 1 the best-selling first, else newest first. */
    private Object materials(StubRequest r) {
        List<JsonObject> rows = new ArrayList<>();
        // dsty2 SubscribeMaterialVM: focusUserId lists the tips of the authors that user follows
        String focus = r.param("focusUserId", "");
        java.util.Set<Long> authors = focus.isEmpty() ? null : store.followedUserIds(Long.parseLong(focus));
        for (JsonObject m : store.table("materials")) {
            if (asked(r.param("playType"), String.valueOf(Json.intOf(m, "playType", 0)))
                    && asked(r.param("payType"), Json.str(m, "payType", "0"))
                    && (authors == null || authors.contains(Json.longOf(m, "uid", 0)))) {
                rows.add(m);
            }
        }
        Json.newestFirst(rows);
        if ("1".equals(r.param("orderBy"))) {
            rows.sort((a, b) -> Integer.compare(Json.intOf(b, "soldCount", 0), Json.intOf(a, "soldCount", 0)));
        }
        JsonArray list = new JsonArray();
        for (JsonObject m : Json.slice(rows, r, 20)) {
            list.add(materialView(m));
        }
        int size = Json.pageSize(r, 20);
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("totalCount", rows.size());
        page.addProperty("totalPage", (rows.size() + size - 1) / size);
        page.addProperty("pageNum", Math.max(1, Json.pageNum(r)));
        page.addProperty("pageSize", size);
        return page;
    }

    /** A filter value the app sends matches when it is left out, empty or "null", or equal. */
    private static boolean asked(String filter, String value) {
        return filter == null || filter.isEmpty() || "null".equals(filter) || filter.equals(value);
    }

    JsonObject materialView(JsonObject m) {
        long uid = Json.longOf(m, "uid", 0);
        JsonObject author = store.user(uid);
        JsonObject authorVo = new JsonObject();
        authorVo.addProperty("userId", String.valueOf(uid));
        authorVo.addProperty("nickname", Json.str(author, "nickName", ""));
        authorVo.addProperty("headUrl", Json.str(author, "img", ""));
        JsonArray matchList = new JsonArray();
        for (JsonElement id : Json.arr(m, "matchIds")) {
            JsonObject match = store.match(id.getAsLong());
            if (match == null) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("matchId", String.valueOf(id.getAsLong()));
            o.addProperty("leagueName", Json.str(store.league(Json.longOf(match, "leagueId", 0)), "name", ""));
            o.addProperty("hostTeamName", Json.str(store.team(Json.longOf(match, "hostTeamId", 0)), "name", ""));
            o.addProperty("guestTeamName", Json.str(store.team(Json.longOf(match, "guestTeamId", 0)), "name", ""));
            o.addProperty("hostTeamScore", String.valueOf(Json.intOf(match, "hostScore", 0)));
            o.addProperty("guestTeamScore", String.valueOf(Json.intOf(match, "guestScore", 0)));
            // the tip views read 1 not started, 2 live, 3 finished and the kick-off in milliseconds
            o.addProperty("matchStatus", MatchRoutes.status(match) + 1);
            o.addProperty("matchTime", String.valueOf(Json.longOf(match, "matchTimeMillis", 0)));
            matchList.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(Json.longOf(m, "id", 0)));
        o.addProperty("userId", String.valueOf(uid));
        o.addProperty("title", Json.str(m, "title", ""));
        o.addProperty("playType", Json.intOf(m, "playType", 0));
        o.addProperty("payType", Json.str(m, "payType", "0"));
        o.addProperty("price", Json.str(m, "price", "0"));
        o.addProperty("soldCount", String.valueOf(Json.intOf(m, "soldCount", 0)));
        o.addProperty("prophecyResult", Json.str(m, "prophecyResult", ""));
        o.addProperty("sportId", "1");
        o.addProperty("createdDate", Json.time(Json.longOf(m, "createdMillis", 0), "yyyy-MM-dd HH:mm:ss"));
        o.add("authorVo", authorVo);
        o.add("matchList", matchList);
        return o;
    }

    private Object circleDetail(StubRequest r) {
        String rest = r.path().substring((P + "-news/app/post/circle/").length());
        long id;
        try {
            id = Long.parseLong(rest);
        } catch (NumberFormatException e) {
            throw new ApiError(ApiError.BAD_REQUEST, "Bad circle id " + rest);
        }
        JsonObject c = store.row("circles", id);
        if (c == null) {
            throw new ApiError(ApiError.NOT_FOUND, "No circle " + id);
        }
        return circleView(c);
    }

    /** Posts of a circle; sort "1" most liked first, else newest first; recommendStatus "0" only liked posts. */
    private Object circlePosts(StubRequest r) {
        long circleId = r.longParam("circleId", -1);
        JsonObject circle = store.row("circles", circleId);
        if (circle == null) {
            throw new ApiError(ApiError.NOT_FOUND, "No circle " + circleId);
        }
        List<JsonObject> posts = new ArrayList<>();
        for (JsonObject p : store.posts()) {
            if (Json.longOf(p, "circleId", -2) == circleId
                    && (!"0".equals(r.param("recommendStatus")) || Json.intOf(p, "likeCount", 0) > 0)) {
                posts.add(p);
            }
        }
        Json.newestFirst(posts);
        if ("1".equals(r.param("sort"))) {
            posts.sort((a, b) -> Integer.compare(Json.intOf(b, "likeCount", 0), Json.intOf(a, "likeCount", 0)));
        }
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject p : Json.slice(posts, r, 20)) {
            views.add(postView(p, circle));
        }
        return Json.array(views);
    }

    private JsonObject postView(JsonObject p, JsonObject circle) {
        JsonObject author = store.user(Json.longOf(p, "uid", -1));
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(Json.longOf(p, "id", 0)));
        o.addProperty("postId", String.valueOf(Json.longOf(p, "id", 0)));
        o.addProperty("circleId", Json.longOf(circle, "id", 0));
        o.addProperty("circleName", Json.str(circle, "circleName"));
        o.addProperty("circleIcon", Json.str(circle, "icon"));
        o.addProperty("title", Json.str(p, "title", ""));
        o.addProperty("content", Json.str(p, "content", ""));
        o.addProperty("likeCount", Json.intOf(p, "likeCount", 0));
        o.addProperty("userId", String.valueOf(Json.longOf(p, "uid", 0)));
        o.addProperty("postUserId", String.valueOf(Json.longOf(p, "uid", 0)));
        o.addProperty("nickname", Json.str(author, "nickName", ""));
        o.addProperty("headImgUrl", Json.str(author, "img", ""));
        o.addProperty("createdDate", Json.time(Json.longOf(p, "createdMillis", 0), "yyyy-MM-dd HH:mm:ss"));
        JsonArray images = Json.arr(p, "images");
        o.add("postImgLists", images == null ? new JsonArray() : images);
        return o;
    }

    private Object verifyStatus(StubRequest r) {
        Long uid = backend.currentUid(r);
        JsonObject user = uid == null ? null : store.user(uid);
        return user != null && Json.bool(user, "communityVerified");
    }

    // ---------------------------------------------------------------- micro videos

    private JsonObject videoView(JsonObject v, Long caller) {
        long author = Json.longOf(v, "uid", 0);
        JsonObject u = store.user(author);
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(Json.longOf(v, "id", 0)));
        o.addProperty("userId", String.valueOf(author));
        o.addProperty("title", Json.str(v, "title", ""));
        o.addProperty("coverPicture", Json.str(v, "coverPicture", ""));
        o.addProperty("playUrl", Json.str(v, "playUrl", ""));
        o.addProperty("width", Json.intOf(v, "width", 0));
        o.addProperty("high", Json.intOf(v, "high", 0));
        o.addProperty("likeCount", String.valueOf(Json.intOf(v, "likeCount", 0)));
        o.addProperty("pageViews", String.valueOf(Json.intOf(v, "pageViews", 0)));
        o.addProperty("commentCount", String.valueOf(Json.intOf(v, "commentCount", 0)));
        o.addProperty("sharesCount", String.valueOf(Json.intOf(v, "sharesCount", 0)));
        o.addProperty("webShareUrl", store.baseUrl() + "/h5/microVideo/" + Json.longOf(v, "id", 0));
        o.addProperty("isLike", caller != null && contains(Json.arr(v, "likedBy"), caller));
        o.addProperty("isFavorite", caller != null && contains(Json.arr(v, "favoritedBy"), caller));
        JsonObject user = new JsonObject();
        user.addProperty("id", author);
        user.addProperty("nickname", Json.str(u, "nickName", ""));
        user.addProperty("headImgUrl", Json.str(u, "img", ""));
        user.addProperty("attentionStatus", caller != null && store.followedUserIds(caller).contains(author));
        o.add("user", user);
        return o;
    }

    private static boolean contains(JsonArray a, long id) {
        return a != null && a.contains(new JsonPrimitive(id));
    }

    private List<JsonObject> videos(long uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : store.table("microVideos")) {
            if (uid < 0 || Json.longOf(v, "uid", -1) == uid) {
                out.add(v);
            }
        }
        return Json.newestFirst(out);
    }

    /** A page of videos, newest first; sortType 1 most viewed first. */
    private Object videoList(StubRequest r) {
        Long caller = backend.currentUid(r);
        List<JsonObject> all = videos(-1);
        if ("1".equals(r.param("sortType"))) {
            all.sort((a, b) -> Integer.compare(Json.intOf(b, "pageViews", 0), Json.intOf(a, "pageViews", 0)));
        }
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject v : Json.slice(all, r, 20)) {
            views.add(videoView(v, caller));
        }
        return Json.array(views);
    }

    private Object userVideoList(StubRequest r) {
        Long caller = backend.currentUid(r);
        long uid = r.longParam("userId", caller == null ? -1 : caller);
        if (store.user(uid) == null) {
            throw new ApiError(ApiError.NOT_FOUND, "No user " + uid);
        }
        // type 1: released by the user, 2: liked by the user, 3: the user's favourites
        String type = r.param("type", "1");
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject v : videos(-1)) {
            boolean in = "2".equals(type) ? contains(Json.arr(v, "likedBy"), uid)
                    : "3".equals(type) ? contains(Json.arr(v, "favoritedBy"), uid)
                    : Json.longOf(v, "uid", -1) == uid;
            if (in) {
                views.add(videoView(v, caller));
            }
        }
        return Json.page(views, r, 20);
    }

    private JsonObject requireVideo(StubRequest r) {
        long id = r.longParam("id", -1);
        JsonObject v = store.row("microVideos", id);
        if (v == null) {
            throw new ApiError(ApiError.NOT_FOUND, "No video " + id);
        }
        return v;
    }

    /** Adds or removes the caller in the video's list (likedBy / favoritedBy), keeping the count. */
    private Object videoToggle(StubRequest r, String listKey, String flagParam, String countKey) {
        long uid = backend.requireUid(r);
        JsonObject v = requireVideo(r);
        boolean on = "1".equals(r.param(flagParam));
        JsonArray list = Json.arr(v, listKey);
        list = list == null ? new JsonArray() : list;
        boolean had = list.contains(new JsonPrimitive(uid));
        JsonObject changes = new JsonObject();
        if (on && !had) {
            list.add(uid);
        } else if (!on && had) {
            list.remove(new JsonPrimitive(uid));
        }
        changes.add(listKey, list);
        if (countKey != null && on != had) {
            changes.addProperty(countKey, Math.max(0, Json.intOf(v, countKey, 0) + (on ? 1 : -1)));
        }
        store.updateRow("microVideos", Json.longOf(v, "id", 0), changes);
        return on ? "1" : "0";
    }

    private Object videoPlay(StubRequest r) {
        JsonObject v = requireVideo(r);
        JsonObject changes = new JsonObject();
        changes.addProperty("pageViews", Json.intOf(v, "pageViews", 0) + 1);
        store.updateRow("microVideos", Json.longOf(v, "id", 0), changes);
        return String.valueOf(Json.intOf(v, "pageViews", 0) + 1);
    }

    private Object videoDelete(StubRequest r) {
        long uid = backend.requireUid(r);
        JsonObject v = requireVideo(r);
        if (Json.longOf(v, "uid", -1) != uid) {
            throw new ApiError(ApiError.BAD_REQUEST, "Only the author may delete this video");
        }
        store.removeRow("microVideos", Json.longOf(v, "id", 0));
        return "ok";
    }

    private Object focus(StubRequest r) {
        long uid = backend.requireUid(r);
        long other = r.longParam("userId", -1);
        if (store.user(other) == null) {
            throw new ApiError(ApiError.NOT_FOUND, "No user " + other);
        }
        if (other == uid) {
            throw new ApiError(ApiError.BAD_REQUEST, "You cannot follow yourself");
        }
        boolean follow = "1".equals(r.param("follow"));
        if (follow) {
            store.followUser(uid, other);
        } else {
            store.unfollowUser(uid, other);
        }
        return follow ? "1" : "0";
    }
}
