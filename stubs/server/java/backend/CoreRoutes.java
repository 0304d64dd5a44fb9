// Part of the stand-in for the app's own backend (its HTTP API); not part of the app. Runs on loopback only.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Endpoints of the core part's shared helpers (packages app, ca, comment): the sensitive-word check,
 * topic detail with its replies, votes, likes and moderation of community posts, report reasons and
 * reports, topic chat conversations, binding a new phone, the anchor application state, push
 * settings and micro-video comments. Answered from the store: posts and comments, and the seed
 * tables "blockedWords", "reportReasons", "chatConversations", "pushSettings"; what the app sends
 * goes to the tables "reports", "bans", "videoComments".
 */
final class CoreRoutes {

    private static final String P = AppRoutes.P;
    private static final String COMMUNITY = P + "-news/app/community";
    private static final String REPORT = P + "-news/app/post/report";

    private final StubBackend backend;
    private final Store store;

    CoreRoutes(StubBackend backend) {
        this.backend = backend;
        this.store = backend.store();
    }

    void register() {
        // repository.ChatRepository.search (app.content.KeywordSearcher): POST form content, tag -> the blocked
        // words found in content, comma separated, or null when there are none
        backend.route(P + "-support/app/keyword/search", this::keywordSearch);
        // app.news.api.NewsApi.getTopicComments (dsty1 TopicDetailVM): GET postId, pageNum, pageSize, order
        // -> TopicCommentList {parent: CommunityPost, son: {list, totalCount, totalPage, pageNum}}
        backend.route(P + "-news/app/post/reply", this::topicReplies);
        // dsty1 TopicPublishCommentVM (app.comment.PublishCommentPresenter): POST JSON newsId, replyId, content -> CommunityPost
        backend.route(P + "-news/app/post/reply/v2", this::replyToTopic);
        // request.VerifyStatusRequest: vote, like, moderation (ca.VoteHelper, app.content.LikeHelper, PostModerationPopup)
        backend.route(COMMUNITY + "/vote", this::vote);
        backend.route(COMMUNITY + "/like", this::likePost);
        backend.route(COMMUNITY + "/admin/ban", this::ban);
        backend.route(COMMUNITY + "/admin/ban/info", this::banInfo);
        backend.route(COMMUNITY + "/admin/post/delete", this::adminDelete);
        // app.news.api.NewsPersonalApi report reasons (ReportAuthorPopup, ca.ReportProvider): GET -> [ReportAuthorReason]
        backend.route(REPORT + "/post", r -> reasons("post"));
        backend.route(REPORT + "/information/comment", r -> reasons("comment"));
        backend.route(REPORT + "/author", r -> reasons("author"));
        backend.route("/app/post/report/reasons", r -> reasons("post"));
        // NewsPersonalApi.reportContent: POST JSON reason, reasonId, reportBy, idType -> "ok"
        backend.route(REPORT, this::report);
        // dsty1 TopicDetailVM.reportTopic: POST JSON reasonId, reason, topicId, type -> "ok"
        backend.route("/app/post/report", this::report);
        // dsty1 CommunityHotVM / CommunityFollowVM: the community home's hot feed (newest first), the feed
        // of the authors the caller follows, and whether the caller is banned from posting
        backend.route("/app/community/post/hot", r -> feed(r, false));
        backend.route("/app/community/post/follow", r -> feed(r, true));
        backend.route("/app/community/user/frozen", this::frozen);
        // repository.ChatRepository (app.chat.TopicChatConversationManager): conversation groups and a room's detail
        backend.route(P + "-live/app/chat/conversation/list", r -> store.table("chatConversations"));
        backend.route(P + "-live/app/chat/conversation/detail", this::conversationDetail);
        // repository.UserRepository.bindPhone (LiveMultiScreenShellActivity): POST JSON phone, code, areaCode -> "ok"
        backend.route(P + "-usercenter/app/user/phone/bind", this::bindPhone);
        // service.ApiService.getAnchorStatus (app.live.LiveAnchorApplyProvider): GET uid -> the anchor application's
        // status, "" when the user never applied
        backend.route(P + "-live/app/anchor/status", this::anchorStatus);
        // app.match.MatchSettingService.syncSettings: GET sportId, userId -> [SettingData {key, name, status}]
        backend.route(P + "-score/push/setting/get", this::pushSettings);
        // repository.NewsRepository comments of a news item or micro video (comment.CommentSheet):
        // GET newsId, pageNum, pageSize -> CommentBean {list, totalCount, totalPage}; POST JSON type ("1" comment,
        // "0" reply), content, newsId, replyId
        backend.route(P + "-news/app/news/comments", this::comments);
        backend.route(P + "-news/app/news/comment", this::publishComment);
        // app.news.api.NewsApi.addAttention / cancelAttention (ca.InfoHttpApiProvider, topic detail): POST
        // .../attention/{uid} follows the user, .../attention/{uid}/cancel unfollows -> AttentionResult {isAttention}
        backend.openPrefix(P + "-news/app/post/attention/", this::attention);
        // app.match.MatchService.requestMatchState (/MATCH/match_service): GET -> the match's status (0 not
        // started, 1 live, 2 finished)
        backend.openPrefix(P + "-score/match/state/", this::matchState);
        // dsty1 SpecialAuthVM.sendPhoneCode (GroupAvatarActivity, app.smscode.VerifyCodeButton counts down): POST JSON
        // phone, areaCode -> "sent"; the code is kept like every SMS code
        backend.route("/app/auth/special/sendCode", this::sendAuthCode);
        // user SkinManagerVm.loadSkinList (main screen; app.callback.SkinManager picks the Euro-Cup skins):
        // GET -> [SkinInfo {id, name, showName, desc, enabled}] from the table "skins"
        backend.route("/app/skin/list", r -> store.table("skins"));
    }

    // ---------------------------------------------------------------- sensitive words

    private Object keywordSearch(StubRequest r) {
        String content = r.param("content", "").toLowerCase(Locale.ROOT);
        List<String> found = new ArrayList<>();
        for (JsonObject w : store.table("blockedWords")) {
            String word = Json.str(w, "word", "");
            if (!word.isEmpty() && content.contains(word.toLowerCase(Locale.ROOT))) {
                found.add(word);
            }
        }
        return found.isEmpty() ? null : String.join(",", found);
    }

    // ---------------------------------------------------------------- topics

    private JsonObject requirePost(long id) {
        JsonObject p = store.post(id);
        if (p == null) {
            throw new ApiError(ApiError.NOT_FOUND, "No post " + id);
        }
        return p;
    }

    private static boolean has(JsonArray ids, long id) {
        return ids != null && ids.contains(new JsonPrimitive(id));
    }

    /** A post as dsty1 CommunityPost reads it. */
    private JsonObject postView(JsonObject p, Long caller) {
        long id = Json.longOf(p, "id", 0);
        long uid = Json.longOf(p, "uid", 0);
        JsonObject author = store.user(uid);
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(id));
        o.addProperty("postId", String.valueOf(id));
        o.addProperty("title", Json.str(p, "title", ""));
        o.addProperty("content", Json.str(p, "content", ""));
        o.addProperty("userId", String.valueOf(uid));
        o.addProperty("postUserId", String.valueOf(uid));
        o.addProperty("nickname", Json.str(author, "nickName", ""));
        o.addProperty("headImgUrl", Json.str(author, "img", ""));
        o.addProperty("likeCount", Json.intOf(p, "likeCount", 0));
        boolean liked = caller != null && has(Json.arr(p, "likedBy"), caller);
        o.addProperty("like", liked);
        o.addProperty("isLike", liked);
        o.addProperty("sonNum", store.comments("post", id).size());
        o.addProperty("pageViews", String.valueOf(Json.intOf(p, "pageViews", 0)));
        o.addProperty("reviewed", true);
        o.addProperty("reviewStatus", "1");
        // 3: open to replies (0 closed, 1 and 2 the caller may not reply)
        o.addProperty("commentStatus", 3);
        o.addProperty("circleId", Json.longOf(p, "circleId", 0));
        String created = Json.time(Json.longOf(p, "createdMillis", 0), "yyyy-MM-dd HH:mm:ss");
        o.addProperty("createdDate", created);
        o.addProperty("postDate", created);
        o.addProperty("webShareUrl", store.baseUrl() + "/h5/post/" + id);
        JsonArray images = Json.arr(p, "images");
        o.add("postImgLists", images == null ? new JsonArray() : images);
        o.addProperty("imgUrl", images == null || images.size() == 0 ? "" : images.get(0).getAsString());
        o.addProperty("videoUrl", Json.str(p, "videoUrl", ""));
        JsonObject vote = Json.obj(p, "vote");
        if (vote != null) {
            o.add("vote", voteView(vote, id, caller));
        }
        return o;
    }

    private static JsonObject voteView(JsonObject vote, long postId, Long caller) {
        JsonObject v = new JsonObject();
        v.addProperty("id", Json.str(vote, "id"));
        v.addProperty("postId", String.valueOf(postId));
        v.addProperty("voteTitle", Json.str(vote, "voteTitle", ""));
        v.addProperty("endDate", Json.str(vote, "endDate", ""));
        v.addProperty("expire", Json.bool(vote, "expire"));
        JsonObject ballots = Json.obj(vote, "ballots");
        v.addProperty("vote", caller != null && ballots != null && ballots.has(String.valueOf(caller)));
        JsonArray options = new JsonArray();
        for (JsonElement e : Json.arr(vote, "optionList")) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            int count = 0;
            if (ballots != null) {
                for (String voter : ballots.keySet()) {
                    if (ballots.get(voter).getAsString().equals(Json.str(item, "id"))) {
                        count++;
                    }
                }
            }
            item.addProperty("count", count);
            options.add(item);
        }
        v.add("optionList", options);
        return v;
    }

    private JsonObject replyView(JsonObject c, Long caller) {
        long uid = Json.longOf(c, "uid", 0);
        JsonObject author = store.user(uid);
        JsonObject o = new JsonObject();
        String id = String.valueOf(Json.longOf(c, "id", 0));
        o.addProperty("id", id);
        o.addProperty("postId", id);
        o.addProperty("content", Json.str(c, "content", ""));
        o.addProperty("userId", String.valueOf(uid));
        o.addProperty("nickname", Json.str(author, "nickName", ""));
        o.addProperty("headImgUrl", Json.str(author, "img", ""));
        addLikes(o, c, caller);
        // the comment it answers, or the post
        o.addProperty("replyId", String.valueOf(Json.longOf(c, "parentId", Json.longOf(c, "targetId", 0))));
        // 1: a reply row under the topic (0 is the topic itself)
        o.addProperty("itemType", 1);
        o.addProperty("sonNum", c.has("parentId") ? 0 : under(store.post(Json.longOf(c, "targetId", 0)), Json.longOf(c, "id", 0)).size());
        o.addProperty("reviewed", true);
        String created = Json.time(Json.longOf(c, "createdMillis", 0), "yyyy-MM-dd HH:mm:ss");
        o.addProperty("createdDate", created);
        o.addProperty("postDate", created);
        return o;
    }

    /** A comment's likes as the store counts them, also as isLike, which the video comment sheet's rows (CommentBean.ListBean) read. */
    private void addLikes(JsonObject o, JsonObject c, Long caller) {
        store.addCommentLikes(o, c, caller);
        o.add("isLike", o.get("like"));
    }

    private Object feed(StubRequest r, boolean followedOnly) {
        Long caller = backend.currentUid(r);
        JsonArray followed = caller == null ? null : Json.arr(store.user(caller), "followUserIds");
        List<JsonObject> posts = new ArrayList<>();
        for (JsonObject p : store.posts()) {
            if (!followedOnly || has(followed, Json.longOf(p, "uid", -1))) {
                posts.add(p);
            }
        }
        Json.newestFirst(posts);
        List<JsonElement> views = new ArrayList<>();
        for (JsonObject p : Json.slice(posts, r, 20)) {
            JsonObject view = postView(p, caller);
            // 2: a post row of CommunityHotAdapter (0 and 1 are the hot-circle and best-post rows)
            view.addProperty("itemType", 2);
            views.add(view);
        }
        return Json.array(views);
    }

    private Object frozen(StubRequest r) {
        Long caller = backend.currentUid(r);
        for (JsonObject b : store.table("bans")) {
            if (caller != null && Json.longOf(b, "userId", -1) == caller) {
                return true;
            }
        }
        return false;
    }

    private Object topicReplies(StubRequest r) {
        Long caller = backend.currentUid(r);
        long postId = r.longParam("postId", -1);
        // a post lists its comments; one of its comments (the comment's thread page) the replies under it
        JsonObject comment = store.post(postId) == null ? postComment(postId) : null;
        JsonObject post = requirePost(comment == null ? postId : Json.longOf(comment, "targetId", -1));
        List<JsonObject> replies = under(post, comment == null ? null : postId);
        if (!"asc".equals(r.param("order"))) {
            Json.newestFirst(replies);
        }
        List<JsonElement> views = new ArrayList<>();
        for (JsonObject c : replies) {
            views.add(replyView(c, caller));
        }
        JsonObject o = new JsonObject();
        o.add("parent", comment == null ? postView(post, caller) : replyView(comment, caller));
        o.add("son", Json.page(views, r, 10));
        return o;
    }

    private Object replyToTopic(StubRequest r) {
        long uid = backend.requireUid(r);
        String content = r.param("content", "");
        if (content.isEmpty() && r.jsonParam("imgList") == null) {
            throw new ApiError(ApiError.BAD_REQUEST, "content is required");
        }
        long postId = r.longParam("newsId", -1);
        // a reply to a post's comment, or to a reply in its thread, goes under that comment
        JsonObject comment = store.post(postId) == null ? postComment(postId) : null;
        Long parentId = null;
        if (comment != null) {
            parentId = Json.longOf(comment, "parentId", Json.longOf(comment, "id", 0));
            postId = Json.longOf(comment, "targetId", -1);
        }
        requirePost(postId);
        return replyView(store.addComment(uid, "post", postId, content, parentId), uid);
    }

    /** A comment (or reply) on a post, found by its id; null when there is none. */
    private JsonObject postComment(long id) {
        for (JsonObject p : store.posts()) {
            for (JsonObject c : store.comments("post", Json.longOf(p, "id", 0))) {
                if (Json.longOf(c, "id", -1) == id) {
                    return c;
                }
            }
        }
        return null;
    }

    /** The post's comments (parentId null) or the replies under one of them. */
    private List<JsonObject> under(JsonObject post, Long parentId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : store.comments("post", Json.longOf(post, "id", 0))) {
            if (java.util.Objects.equals(parentId, c.has("parentId") ? Json.longOf(c, "parentId", 0) : null)) {
                out.add(c);
            }
        }
        return out;
    }

    private Object vote(StubRequest r) {
        long uid = backend.requireUid(r);
        String voteId = r.param("voteId");
        String itemId = r.param("itemId");
        for (JsonObject p : store.posts()) {
            JsonObject vote = Json.obj(p, "vote");
            if (vote == null || !String.valueOf(voteId).equals(Json.str(vote, "id"))) {
                continue;
            }
            if (Json.bool(vote, "expire")) {
                throw new ApiError(ApiError.CONFLICT, "The vote has ended");
            }
            JsonObject ballots = Json.obj(vote, "ballots");
            if (ballots == null) {
                ballots = new JsonObject();
                vote.add("ballots", ballots);
            }
            if (ballots.has(String.valueOf(uid))) {
                throw new ApiError(ApiError.CONFLICT, "Already voted");
            }
            ballots.addProperty(String.valueOf(uid), itemId);
            JsonObject changes = new JsonObject();
            changes.add("vote", vote);
            long postId = Json.longOf(p, "id", 0);
            store.updatePost(postId, changes);
            // VoteResult: the outcome with the updated vote under "date"
            JsonObject result = new JsonObject();
            result.addProperty("code", 200);
            result.addProperty("msg", "success");
            result.add("date", voteView(vote, postId, uid));
            return result;
        }
        throw new ApiError(ApiError.NOT_FOUND, "No vote " + voteId);
    }

    private Object likePost(StubRequest r) {
        long uid = backend.requireUid(r);
        long postId = r.longParam("postId", -1);
        requirePost(postId);
        return String.valueOf(store.likePost(postId, uid));
    }

    private long requireModerator(StubRequest r) {
        long uid = backend.requireUid(r);
        if (!Json.bool(store.user(uid), "moderator")) {
            throw new ApiError(ApiError.BAD_REQUEST, "Only moderators may do this");
        }
        return uid;
    }

    private Object ban(StubRequest r) {
        long moderator = requireModerator(r);
        long userId = r.longParam("userId", -1);
        if (store.user(userId) == null) {
            throw new ApiError(ApiError.NOT_FOUND, "No user " + userId);
        }
        JsonObject ban = new JsonObject();
        ban.addProperty("userId", userId);
        ban.addProperty("by", moderator);
        ban.addProperty("dayNum", r.param("dayNum", ""));
        ban.addProperty("bannedType", r.param("bannedType", "0"));
        ban.addProperty("postId", r.param("postId", ""));
        store.addRow("bans", ban);
        return true;
    }

    private Object banInfo(StubRequest r) {
        requireModerator(r);
        long userId = r.longParam("userId", -1);
        JsonObject user = store.user(userId);
        if (user == null) {
            throw new ApiError(ApiError.NOT_FOUND, "No user " + userId);
        }
        JsonObject o = new JsonObject();
        o.addProperty("nickname", Json.str(user, "nickName", ""));
        o.addProperty("isBanned", 0);
        for (JsonObject b : store.table("bans")) {
            if (Json.longOf(b, "userId", 0) == userId) {
                o.addProperty("isBanned", 1);
                o.addProperty("dayNum", (int) Json.longOf(b, "dayNum", 0));
                o.addProperty("bannedTime", Json.longOf(b, "createdMillis", 0));
            }
        }
        return o;
    }

    private Object adminDelete(StubRequest r) {
        requireModerator(r);
        long postId = r.longParam("postId", -1);
        if (!store.removePost(postId)) {
            throw new ApiError(ApiError.NOT_FOUND, "No post " + postId);
        }
        return true;
    }

    // ---------------------------------------------------------------- reports

    private Object reasons(String kind) {
        JsonArray out = new JsonArray();
        for (JsonObject reason : store.table("reportReasons")) {
            if (kind.equals(Json.str(reason, "kind"))) {
                JsonObject o = new JsonObject();
                o.addProperty("id", Json.longOf(reason, "id", 0));
                o.addProperty("reason", Json.str(reason, "reason", ""));
                out.add(o);
            }
        }
        return out;
    }

    private Object report(StubRequest r) {
        long uid = backend.requireUid(r);
        String target = r.firstParam("reportBy", "topicId");
        if (target == null || target.isEmpty()) {
            throw new ApiError(ApiError.BAD_REQUEST, "reportBy is required");
        }
        JsonObject report = new JsonObject();
        report.addProperty("uid", uid);
        report.addProperty("target", target);
        report.addProperty("reasonId", r.param("reasonId", ""));
        report.addProperty("reason", r.param("reason", ""));
        report.addProperty("type", r.firstParam("idType", "type"));
        store.addRow("reports", report);
        return "ok";
    }

    // ---------------------------------------------------------------- chat rooms

    private Object conversationDetail(StubRequest r) {
        String id = r.param("id");
        for (JsonObject group : store.table("chatConversations")) {
            for (JsonElement room : Json.arr(group, "chatRooms")) {
                if (room.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return room;
                }
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "No chat room " + id);
    }

    // ---------------------------------------------------------------- account

    private Object bindPhone(StubRequest r) {
        long uid = backend.requireUid(r);
        String phone = r.param("phone");
        String area = r.param("areaCode", "86");
        if (phone == null || phone.isEmpty()) {
            throw new ApiError(ApiError.BAD_REQUEST, "phone is required");
        }
        JsonObject other = store.userByPhone(area, phone);
        if (other != null && Json.longOf(other, "id", 0) != uid) {
            throw new ApiError(ApiError.CONFLICT, "Phone already registered");
        }
        if (!store.consumeSmsCode(area, phone, r.param("code"))) {
            throw new ApiError(ApiError.BAD_REQUEST, "Wrong verification code");
        }
        JsonObject changes = new JsonObject();
        changes.addProperty("mobile", phone);
        changes.addProperty("areaNo", area);
        store.updateUser(uid, changes);
        return "ok";
    }

    private Object sendAuthCode(StubRequest r) {
        String phone = r.firstParam("phone", "mobile");
        if (phone == null || phone.isEmpty()) {
            throw new ApiError(ApiError.BAD_REQUEST, "phone is required");
        }
        store.sendSmsCode(r.param("areaCode", "86"), phone, "auth");
        return "sent";
    }

    private Object anchorStatus(StubRequest r) {
        long uid = backend.requireUid(r);
        return Json.str(store.user(uid), "anchorApplyStatus", "");
    }

    private Object pushSettings(StubRequest r) {
        String sport = r.param("sportId", "1");
        JsonArray out = new JsonArray();
        for (JsonObject s : store.table("pushSettings")) {
            if (sport.equals(Json.str(s, "sportId"))) {
                JsonObject o = new JsonObject();
                o.addProperty("key", Json.str(s, "key"));
                o.addProperty("name", Json.str(s, "name"));
                o.addProperty("status", Json.intOf(s, "status", 0));
                out.add(o);
            }
        }
        return out;
    }

    private Object attention(StubRequest r) {
        long uid = backend.requireUid(r);
        String rest = r.path().substring((P + "-news/app/post/attention/").length());
        boolean cancel = rest.endsWith("/cancel");
        long other;
        try {
            other = Long.parseLong(cancel ? rest.substring(0, rest.length() - "/cancel".length()) : rest);
        } catch (NumberFormatException e) {
            throw new ApiError(ApiError.BAD_REQUEST, "Bad user id " + rest);
        }
        if (cancel) {
            store.unfollowUser(uid, other);
        } else {
            store.followUser(uid, other);
        }
        JsonObject o = new JsonObject();
        o.addProperty("isAttention", store.followedUserIds(uid).contains(other));
        return o;
    }

    private Object matchState(StubRequest r) {
        String rest = r.path().substring((P + "-score/match/state/").length());
        JsonObject m;
        try {
            m = store.match(Long.parseLong(rest));
        } catch (NumberFormatException e) {
            throw new ApiError(ApiError.BAD_REQUEST, "Bad match id " + rest);
        }
        if (m == null) {
            throw new ApiError(ApiError.NOT_FOUND, "No match " + rest);
        }
        return MatchRoutes.status(m);
    }

    // ---------------------------------------------------------------- comments of news and micro videos

    private List<JsonObject> commentsOf(long targetId) {
        List<JsonObject> out = new ArrayList<>();
        if (store.newsItem(targetId) != null) {
            out.addAll(store.comments("news", targetId));
        }
        for (JsonObject c : store.table("videoComments")) {
            if (Json.longOf(c, "targetId", -1) == targetId) {
                out.add(c);
            }
        }
        return out;
    }

    private Object comments(StubRequest r) {
        long target = r.longParam("newsId", -1);
        Long caller = backend.currentUid(r);
        List<JsonObject> all = Json.newestFirst(commentsOf(target));
        List<JsonElement> views = new ArrayList<>();
        for (JsonObject c : all) {
            if (Json.str(c, "parentId") != null && !Json.str(c, "parentId").isEmpty()) {
                continue;
            }
            long uid = Json.longOf(c, "uid", 0);
            JsonObject author = store.user(uid);
            JsonObject o = new JsonObject();
            o.addProperty("id", Json.longOf(c, "id", 0));
            o.addProperty("newsId", String.valueOf(target));
            o.addProperty("content", Json.str(c, "content", ""));
            o.addProperty("userId", uid);
            o.addProperty("nickName", Json.str(author, "nickName", ""));
            o.addProperty("headImgUrl", Json.str(author, "img", ""));
            addLikes(o, c, caller);
            o.addProperty("createdDate", Json.time(Json.longOf(c, "createdMillis", 0), "yyyy-MM-dd HH:mm:ss"));
            o.addProperty("createdTime", Json.longOf(c, "createdMillis", 0));
            // 1: a comment row of the news detail lists (CommitBean); sonNum: its replies
            o.addProperty("itemType", 1);
            o.addProperty("sonNum", all.stream().filter(x -> String.valueOf(Json.longOf(c, "id", 0)).equals(Json.str(x, "parentId"))).count());
            views.add(o);
        }
        return Json.page(views, r, 15);
    }

    private Object publishComment(StubRequest r) {
        long uid = backend.requireUid(r);
        long target = r.longParam("newsId", -1);
        String content = r.param("content", "");
        if (content.isEmpty()) {
            throw new ApiError(ApiError.BAD_REQUEST, "content is required");
        }
        JsonObject c;
        if (store.newsItem(target) != null) {
            c = store.addComment(uid, "news", target, content, null);
        } else if (store.row("microVideos", target) != null) {
            JsonObject row = new JsonObject();
            row.addProperty("uid", uid);
            row.addProperty("targetId", target);
            row.addProperty("content", content);
            row.addProperty("parentId", "0".equals(r.param("type")) ? r.param("replyId", "") : "");
            row.addProperty("likeCount", 0);
            c = store.addRow("videoComments", row);
        } else {
            throw new ApiError(ApiError.NOT_FOUND, "Nothing to comment on: " + target);
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", Json.longOf(c, "id", 0));
        o.addProperty("newsId", String.valueOf(target));
        o.addProperty("content", content);
        o.addProperty("userId", uid);
        o.addProperty("nickName", Json.str(store.user(uid), "nickName", ""));
        o.addProperty("createdDate", Json.time(Json.longOf(c, "createdMillis", 0), "yyyy-MM-dd HH:mm:ss"));
        return o;
    }
}
