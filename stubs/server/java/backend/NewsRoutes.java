// Part of the stand-in for the app's own backend (its HTTP API); not part of the app. Runs on loopback only.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * News-tab endpoints: the label list (ApiClient.getNewLableList, kept by LabelCache), the news
 * channel tabs, and the article and video lists of a channel (repository.NewsRepository).
 */
final class NewsRoutes {

    private static final String N = AppRoutes.P + "-news/app";

    private final StubBackend backend;
    private final Store store;

    NewsRoutes(StubBackend backend) {
        this.backend = backend;
        this.store = backend.store();
    }

    void register() {
        // ApiClient.getNewLableList (prefetch.DataPrefetcher on the main screen): GET -> [NewLableBean {lableName, url}]
        backend.route(N + "/new/news/newLableList", this::labels);
        // news channel tabs as dsty1 TabEntity reads them: GET -> {customLables: [...]}
        backend.route(N + "/news/tab/list", this::tabs);
        // NewsRepository.getNewsList / getVideoList: GET filters + pageNum/pageSize -> ResponseListBean<InfoNews>
        backend.route(N + "/news/list", r -> newsPage(r, null));
        backend.route(N + "/news/video/list", r -> newsPage(r, 1));
        // NewsRepository.getHotList (InfoHotListVM, hot tabs): GET isVideo, categoryId, mediaType, sportType, targetId
        // + pageNum/pageSize -> InfoHotList {news, newsTopBlocks, bulletBlocks, specialBlocks}
        backend.route(N + "/news/hot/list", this::hotList);
        // NewsRepository.getActRule (InfoHotListVM): GET -> ActRule {leastMoney, ruleExplain}
        backend.route(N + "/news/act/rule", r -> store.config("actRule"));
        // NewsPersonalApi.getAuthorSpace (InfoHotListFragment editor check, BBCaActivity via CommunityNewVM,
        // InfoPersonalVM, InfoZonePublishFragment): GET .../post/author/space/{uid} -> PersonalInfo with counts
        backend.openPrefix(N + "/post/author/space/", this::authorSpace);
        // one article's paths (detail screens LonglinkConfigActivity / MyFavoriteActivity and their view models):
        // GET news/{id} (NewsApi.getNewsDetail) -> ArticleDetailBean {news, currentNews}; POST news/like/{id}
        // (likeNews), news/favorites/{id} and news/favorites/removeConcerns/{id} (collect), news/read/{id}
        // (ArticleCommentApi.reportRead: a footprint), news/commentlike/{id} (a comment's like, toggled)
        backend.openPrefix(N + "/news/", this::newsPaths);
        // NewsApi.getSonComments / getSonCommentBeans (QAdH5LandPageActivity via InfoCommentVM, CommentVM): GET
        // commentId, pageNum, pageSize, orderField (heat/time) -> {parent: CommitBean, sonComments: page of replies}
        backend.route(N + "/news/soncomments", this::sonComments);
        // dsty1 PublishCommentVM (BbsPostTopicActivity): POST newsId, content, type (1 an article), replyId,
        // mainCommentId, imgList, videoUrl, videoImg -> PublishCommentResBean; a reply is kept under its comment
        backend.route("/app/news/comment/publish", this::publishComment);
        // InfoCommentVM: GET -> [ReportAuthorReason] (seed "reportReasons" of kind comment); POST reasonId, reason,
        // commentId, newsId -> "ok" (table "commentReports")
        backend.route("/app/news/comment/report/reasons", r -> reasons("comment"));
        backend.route("/app/news/comment/report", this::reportComment);
        // NewsVideoDetailVM.toggleCommentLike: POST commentId, like -> the comment's like set (true) or taken away
        backend.route("/app/news/comment/like", r -> likeComment(r, "like"));
        // NewsTextDetailVM.submitReport: POST newsId -> "ok" (table "newsReports")
        backend.route("/app/news/report", this::reportNews);
        // NewsPersonalApi.getFavoriteNews: GET pageNum, pageSize -> InfoNewsList of the caller's collected news
        // (-news/app/favorites for the collections screen, -news/app/personal/favorites for the info zone)
        backend.route(N + "/favorites", r -> marked(r, "newsFavorites"));
        backend.route(N + "/personal/favorites", r -> marked(r, "newsFavorites"));
        // NewsPersonalApi.getFootprints: GET -> the caller's read news, newest read first (footprintDate);
        // deleteFootprint: POST newsId
        backend.route(N + "/personal/footprint", r -> marked(r, "newsFootprints"));
        backend.route(N + "/homepage/delete/foot/prints", this::deleteFootprint);
        // NewsPersonalApi.getHomepageNews / getReviewNews (InfoZonePublishFragment, InfoAuditFragment): GET userId,
        // mediaType, reviewStatus (0 under review, 2 published) + page -> InfoNewsList of the user's articles
        backend.route(N + "/homepage/news", this::homepageNews);
        // NewsPersonalApi.getMyComments (InfoZoneCommentFragment): GET userId + page -> the user's comments on news;
        // myCommentAndReply: the caller's comments and the replies to them
        backend.route(N + "/homepage/comments", r -> userComments(r, false));
        backend.route(N + "/news/myCommentAndReply", r -> userComments(r, true));
        // NewsPersonalApi.getDynamicNews (InfoDynamicFragment of the club and player pages): GET key + page -> the
        // news that name the key
        backend.route(N + "/news/dynamic", this::dynamicNews);
        // NewsPersonalApi space lists (CommunityZoneFragment tabs, PersonalPostReleaseFragment): GET authorId + page
        // -> PostReleaseList: the author's posts, the posts the author replied to (each reply with its likes and
        // its post as parent), collected posts, viewed posts
        backend.route(N + "/post/space/list", r -> spaceList(r, "list"));
        backend.route(N + "/post/space/reply", r -> spaceList(r, "reply"));
        backend.route(N + "/post/space/favorites", r -> spaceList(r, "favorites"));
        backend.route(N + "/post/space/record", r -> spaceList(r, "record"));
        // NewsPersonalApi.getUserPosts (AnchorDynamicFragment): GET userId, type, order + page -> the user's posts
        backend.route(N + "/post/anchor/applist", r -> spaceList(r, "applist"));
        // NewsApi.addPostFavorite / removePostFavorite (post lists, PostIndexCollectionFragment): POST
        // .../post/favorites/{id}, .../post/favorites/removeConcerns/{id}; NewsApi.deletePost: POST .../post/delete/{id}
        backend.openPrefix(N + "/post/favorites/", this::postFavorite);
        backend.openPrefix(N + "/post/delete/", this::deletePost);
        // NewsApi.likePost (PersonalPostReplyFragment, a space's 回帖 rows): POST .../post/like/{id} -> the caller's like
        // of the post, or of the reply, with that id, kept once
        backend.openPrefix(N + "/post/like/", this::likePostOrReply);
        // request.VerifyStatusRequest.postCommunity (BBCaActivity via CommunityNewVM) and service.ApiService.createPost
        // (AnchorPublishVM, the anchor's dynamic): POST content, postImgLists, videoUrl, imgUrl, circleId, vote -> CommunityPost
        backend.route(AppRoutes.P + "-news/app/community/post", this::publishPost);
        // dsty1 PostIndexCollectionVM (RadioCommentListActivity's post tab): GET pageNum, pageSize -> [CommunityPost]
        backend.route("/app/postIndexCollection/loadFirstPage", this::collectedPosts);
        backend.route("/app/postIndexCollection/loadNextPage", this::collectedPosts);
        // dsty1 CommunityBlockHistoryVM (SusWDetailActivity): GET userId + page -> [CommunityBlockBean] from "bans"
        backend.route("/app/community/block/history", this::blockHistory);
        // NewsPersonalApi.getAnchorRecords (AnchorRecordFragment): GET anchorId + page -> {list: ["{date: [record]}"]}
        backend.route("/live-product/anonymous/v1/app/anchor/record/page", this::anchorRecords);
        // dsty1 PublishBaseViewModel / PublishArticleVM / PublishVideoVM (PersonalEmojiPreviewAct, MDetActivity):
        // categories -> [InfoPublishCategoryBean]; POST title, content, tags, categoryId (and videoUrl) -> "ok"; the
        // article waits for review (table "publishedNews", listed by homepage/news with reviewStatus 0)
        backend.route("/app/news/publish/categories", r -> store.table("newsCategories"));
        backend.route("/app/news/publish/article", r -> publishNews(r, 0));
        backend.route("/app/news/publish/video", r -> publishNews(r, 1));
        // dsty1 TagSortGroupVM (GuideDialogActivity): GET sortKey, keyword -> {group: [IndexLableLetterBean]};
        // TagSortByIndexVM (SkinDetectHistoryActivity): GET sortKey (the group), keyword -> {letter: [tags]}
        backend.route("/app/news/tags/groups", r -> tags(r, "group"));
        backend.route("/app/news/tags/byIndex", r -> tags(r, "letter"));
        // club and player pages (GroupBindNoteActivity via ProfileClubVM, PlayerVM, RaceVM, ClubDatumVM;
        // ScheduleCustomActivity via network.RequestClient and DataSubTotalVM, PlayerDatumVM), from the seed's
        // teams, players and matches: GET teamId -> ClubBasicsInfoBean / ClubTeamSeasonIdBean; teamId, seasonId ->
        // [PlayerStat] (1 team cover, 2 position title, 3 player) and [ClubSeasonAgendaBean] (1 month, 2 match);
        // playerId -> Player; playerId, scope (total, league, cup) -> [DataSubTotalBean]
        backend.route("/app/profileClub/requestClubInfo", this::clubInfo);
        backend.route("/app/profileClub/requestTeamInfo", r -> teamSeason(requireTeam(r)));
        backend.route("/app/player/requestData", this::squad);
        backend.route("/app/race/requestData", this::races);
        // ClubDatumVM and PlayerDatumVM send no id (their pages only check that data came): the store's 资料 data,
        // the clubs' honours and transfers, the players' transfers
        backend.route("/app/clubDatum/requestData", r -> datum("honours", "transfers"));
        backend.route("/app/playerDatum/requestData", r -> datum("transfers"));
        backend.route(AppRoutes.P + "-score/app/player/info", this::playerInfo);
        backend.route("/app/dataSubTotal/requestData", this::playerSeasons);
        // main AnchorReservationVM (the live previews tab of dsty1 AnchorZoneFragment): GET anchorId ->
        // [AnchorAppointment] the matches not yet finished that the anchor will broadcast (seed "anchorPreviews");
        // GET keyword (the match), anchorId -> the caller's reservation of it, set (table "appointments")
        backend.route(AppRoutes.P + "-live/app/appointment/list", this::appointments);
        backend.route(AppRoutes.P + "-live/app/appointment/anchor", this::reserve);
    }

    // ---------------------------------------------------------------- one article

    private Object newsPaths(StubRequest r) {
        String rest = r.path().substring((N + "/news/").length());
        String[] parts = rest.split("/");
        long id = parts.length == 0 ? -1 : idOf(parts[parts.length - 1]);
        if (parts.length == 1 && id > 0) {
            return detail(requireNews(id), backend.currentUid(r));
        }
        String action = parts[0] + (parts.length == 3 ? "/" + parts[1] : "");
        if ("commentlike".equals(action) && id > 0) {
            long uid = backend.requireUid(r);
            if (store.post(id) != null) {
                // the post page likes its post here too, by the post's id: kept once as the post's own like
                store.likePost(id, uid);
                return "1";
            }
            return toggle("commentLikes", "commentId", id, uid) ? "1" : "0";
        }
        if (id > 0 && ("like".equals(action) || "favorites".equals(action) || "favorites/removeConcerns".equals(action)
                || "read".equals(action))) {
            requireNews(id);
            Long caller = backend.currentUid(r);
            if ("read".equals(action)) {
                if (caller != null) {
                    remove("newsFootprints", "newsId", id, caller);
                    store.addRow("newsFootprints", mark("newsId", id, caller));
                }
                return "ok";
            }
            long uid = backend.requireUid(r);
            if ("like".equals(action)) {
                if (!has("newsLikes", "newsId", id, uid)) {
                    store.addRow("newsLikes", mark("newsId", id, uid));
                }
            } else if ("favorites".equals(action)) {
                if (!has("newsFavorites", "newsId", id, uid)) {
                    store.addRow("newsFavorites", mark("newsId", id, uid));
                }
            } else {
                remove("newsFavorites", "newsId", id, uid);
            }
            return "ok";
        }
        throw new ApiError(ApiError.NOT_FOUND, "Not found: " + r.method() + " " + r.path(), 404);
    }

    private JsonObject requireNews(long id) {
        JsonObject n = store.newsItem(id);
        if (n == null) {
            throw new ApiError(ApiError.NOT_FOUND, "No news " + id);
        }
        return n;
    }

    /** ArticleDetailBean: the article and the related ones (same category, newest first, up to 3). */
    private JsonObject detail(JsonObject n, Long caller) {
        JsonObject o = new JsonObject();
        o.add("news", article(n, caller));
        JsonArray related = new JsonArray();
        for (JsonObject other : store.news()) {
            if (related.size() < 3 && Json.longOf(other, "id", 0) != Json.longOf(n, "id", 0)
                    && Json.str(n, "categoryId", "").equals(Json.str(other, "categoryId", ""))) {
                related.add(article(other, caller));
            }
        }
        o.add("currentNews", related);
        return o;
    }

    /** An article as dsty1 ArticleBean reads it. */
    private JsonObject article(JsonObject n, Long caller) {
        JsonObject v = newsView(n, caller);
        long uid = Json.longOf(n, "uid", 0);
        JsonObject author = store.user(uid);
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "title", "content", "preview", "imgUrl", "mediaType", "likeCount", "like",
                "commentCount", "createdDate", "webShareUrl"}) {
            o.add(k, v.get(k));
        }
        o.addProperty("coverPicture", Json.str(n, "imgUrl", ""));
        o.addProperty("playUrl", Json.str(n, "videoUrl", ""));
        o.addProperty("favorites", favored(n, caller));
        // the article pages pass it as the bar's resource type: 1 open to comments, 0 closed
        o.addProperty("commentStatus", Json.intOf(n, "commentStatus", 1));
        o.addProperty("userId", uid);
        o.addProperty("nickName", Json.str(author, "nickName", ""));
        o.addProperty("headImgUrl", Json.str(author, "img", ""));
        o.addProperty("attention", caller != null && store.followedUserIds(caller).contains(uid));
        JsonArray labels = new JsonArray();
        StringBuilder keywords = new StringBuilder();
        for (JsonElement t : Json.arr(n, "tags")) {
            JsonObject l = new JsonObject();
            l.addProperty("id", t.getAsString());
            l.addProperty("lableName", t.getAsString());
            labels.add(l);
            keywords.append(keywords.length() == 0 ? "" : ",").append(t.getAsString());
        }
        o.add("labels", labels);
        o.addProperty("keywords", keywords.toString());
        return o;
    }

    // ---------------------------------------------------------------- comments and replies of news

    /** A comment as dsty1 CommitBean reads it (item type 1, a comment row of the detail lists). */
    private JsonObject commitView(JsonObject c, Long caller) {
        long id = Json.longOf(c, "id", 0);
        long uid = Json.longOf(c, "uid", 0);
        JsonObject author = store.user(uid);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("itemType", 1);
        o.addProperty("newsId", Json.str(c, "targetId", ""));
        o.addProperty("content", Json.str(c, "content", ""));
        o.addProperty("userId", String.valueOf(uid));
        o.addProperty("nickName", Json.str(author, "nickName", ""));
        o.addProperty("headImgUrl", Json.str(author, "img", ""));
        o.addProperty("createdTime", Json.longOf(c, "createdMillis", 0));
        o.addProperty("createdDate", Json.time(Json.longOf(c, "createdMillis", 0), "yyyy-MM-dd HH:mm:ss"));
        store.addCommentLikes(o, c, caller);
        o.addProperty("sonNum", replies(c).size());
        o.addProperty("replyId", Json.str(c, "parentId", ""));
        for (JsonObject m : marks("commentMedia", "commentId", id, null)) {
            JsonArray imgs = Json.arr(m, "imgList");
            for (int i = 0; i < imgs.size() && i < 3; i++) {
                o.addProperty("imgUrl" + (i + 1), imgs.get(i).getAsString());
            }
            o.addProperty("videoUrl", Json.str(m, "videoUrl", ""));
            o.addProperty("videoCoverUrl", Json.str(m, "videoImg", ""));
        }
        return o;
    }

    private JsonObject comment(long id) {
        for (JsonObject n : store.news()) {
            for (JsonObject c : store.comments("news", Json.longOf(n, "id", 0))) {
                if (Json.longOf(c, "id", -1) == id) {
                    return c;
                }
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "No comment " + id);
    }

    /** The replies under a comment, oldest first. */
    private List<JsonObject> replies(JsonObject c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : store.comments("news", Json.longOf(c, "targetId", 0))) {
            if (String.valueOf(Json.longOf(c, "id", 0)).equals(Json.str(o, "parentId"))) {
                out.add(o);
            }
        }
        return out;
    }

    private Object sonComments(StubRequest r) {
        Long caller = backend.currentUid(r);
        JsonObject parent = comment(r.longParam("commentId", -1));
        List<JsonObject> replies = replies(parent);
        if ("heat".equals(r.param("orderField"))) {
            replies.sort((a, b) -> Json.intOf(b, "likeCount", 0) - Json.intOf(a, "likeCount", 0));
        } else {
            Json.newestFirst(replies);
        }
        List<JsonElement> views = new ArrayList<>();
        for (JsonObject c : replies) {
            views.add(commitView(c, caller));
        }
        JsonObject o = new JsonObject();
        o.add("parent", commitView(parent, caller));
        o.add("sonComments", Json.page(views, r, 20));
        return o;
    }

    private Object publishComment(StubRequest r) {
        long uid = backend.requireUid(r);
        long newsId = r.longParam("newsId", -1);
        requireNews(newsId);
        String content = r.param("content", "");
        JsonElement images = r.jsonParam("imgList");
        if (content.isEmpty() && (images == null || !images.isJsonArray() || images.getAsJsonArray().size() == 0)
                && r.param("videoUrl") == null) {
            throw new ApiError(ApiError.BAD_REQUEST, "content is required");
        }
        Long parentId = null;
        // a reply names its comment (mainCommentId or replyId); type is the resource (1 an article)
        String parent = r.firstParam("mainCommentId", "replyId");
        if (parent != null && idOf(parent) > 0) {
            parentId = Json.longOf(comment(idOf(parent)), "id", -1);
        }
        JsonObject c = store.addComment(uid, "news", newsId, content, parentId);
        if ((images != null && images.isJsonArray()) || r.param("videoUrl") != null) {
            JsonObject media = new JsonObject();
            media.addProperty("commentId", Json.longOf(c, "id", 0));
            media.add("imgList", images != null && images.isJsonArray() ? images : new JsonArray());
            media.addProperty("videoUrl", r.param("videoUrl", ""));
            media.addProperty("videoImg", r.param("videoImg", ""));
            store.addRow("commentMedia", media);
        }
        JsonObject o = commitView(c, uid);
        o.addProperty("mainCommentId", parentId == null ? "" : String.valueOf(parentId));
        o.addProperty("commentType", parentId == null ? 1 : 0);
        return o;
    }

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

    private Object reportComment(StubRequest r) {
        long uid = backend.requireUid(r);
        JsonObject c = comment(r.longParam("commentId", -1));
        JsonObject row = mark("commentId", Json.longOf(c, "id", 0), uid);
        row.addProperty("reasonId", r.param("reasonId", ""));
        row.addProperty("reason", r.param("reason", ""));
        store.addRow("commentReports", row);
        return "ok";
    }

    private Object reportNews(StubRequest r) {
        long uid = backend.requireUid(r);
        long id = r.longParam("newsId", -1);
        requireNews(id);
        store.addRow("newsReports", mark("newsId", id, uid));
        return "ok";
    }

    private Object likeComment(StubRequest r, String flag) {
        long uid = backend.requireUid(r);
        long id = Json.longOf(comment(r.longParam("commentId", -1)), "id", -1);
        boolean on = !"false".equals(r.param(flag, "true"));
        remove("commentLikes", "commentId", id, uid);
        if (on) {
            store.addRow("commentLikes", mark("commentId", id, uid));
        }
        return on;
    }

    // ---------------------------------------------------------------- a user's news lists

    /** The caller's collected (or read) news, the latest mark first. */
    private Object marked(StubRequest r, String table) {
        long uid = backend.requireUid(r);
        List<JsonObject> rows = Json.newestFirst(marks(table, "uid", uid, null));
        List<JsonElement> views = new ArrayList<>();
        for (JsonObject row : rows) {
            JsonObject n = store.newsItem(Json.longOf(row, "newsId", -1));
            if (n != null) {
                JsonObject v = newsView(n, uid);
                v.addProperty("footprintDate", Json.time(Json.longOf(row, "createdMillis", 0), "yyyy-MM-dd HH:mm:ss"));
                views.add(v);
            }
        }
        return Json.page(views, r, 15);
    }

    private Object deleteFootprint(StubRequest r) {
        long uid = backend.requireUid(r);
        remove("newsFootprints", "newsId", r.longParam("newsId", -1), uid);
        return "ok";
    }

    /** Published articles of the user, or (reviewStatus 0) those still under review; the owner sees both. */
    private Object homepageNews(StubRequest r) {
        Long caller = backend.currentUid(r);
        long uid = r.longParam("userId", caller == null ? -1 : caller);
        String review = r.param("reviewStatus");
        String media = r.param("mediaType");
        List<JsonObject> chosen = new ArrayList<>();
        if (review == null || "2".equals(review)) {
            for (JsonObject n : store.news()) {
                if (Json.longOf(n, "uid", -1) == uid) {
                    chosen.add(n);
                }
            }
        }
        if ("0".equals(review) || (review == null && caller != null && caller == uid)) {
            for (JsonObject n : store.table("publishedNews")) {
                if (Json.longOf(n, "uid", -1) == uid) {
                    chosen.add(n);
                }
            }
        }
        List<JsonElement> views = new ArrayList<>();
        for (JsonObject n : Json.newestFirst(chosen)) {
            if (media == null || media.equals(Json.str(n, "mediaType", "0"))) {
                JsonObject v = newsView(n, caller);
                v.addProperty("reviewStatus", Json.str(n, "reviewStatus", "2"));
                views.add(v);
            }
        }
        return Json.page(views, r, 15);
    }

    private Object userComments(StubRequest r, boolean withReplies) {
        Long caller = backend.currentUid(r);
        long uid = withReplies ? backend.requireUid(r) : r.longParam("userId", caller == null ? -1 : caller);
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject n : store.news()) {
            List<JsonObject> all = store.comments("news", Json.longOf(n, "id", 0));
            for (JsonObject c : all) {
                boolean own = Json.longOf(c, "uid", -1) == uid;
                boolean toMe = false;
                for (JsonObject p : all) {
                    toMe |= withReplies && String.valueOf(Json.longOf(p, "id", 0)).equals(Json.str(c, "parentId"))
                            && Json.longOf(p, "uid", -1) == uid;
                }
                if (own || toMe) {
                    mine.add(c);
                }
            }
        }
        List<JsonElement> views = new ArrayList<>();
        for (JsonObject c : Json.newestFirst(mine)) {
            JsonObject v = commitView(c, caller);
            v.addProperty("title", Json.str(store.newsItem(Json.longOf(c, "targetId", 0)), "title", ""));
            views.add(v);
        }
        return Json.page(views, r, 15);
    }

    private Object dynamicNews(StubRequest r) {
        Long caller = backend.currentUid(r);
        String key = r.param("key", "").toLowerCase();
        List<JsonElement> views = new ArrayList<>();
        for (JsonObject n : store.news()) {
            String text = (Json.str(n, "title", "") + " " + Json.str(n, "content", "")).toLowerCase();
            if (!key.isEmpty() && text.contains(key)) {
                views.add(newsView(n, caller));
            }
        }
        return Json.page(views, r, 15);
    }

    private Object publishNews(StubRequest r, int mediaType) {
        long uid = backend.requireUid(r);
        String title = r.param("title", "").trim();
        if (title.isEmpty()) {
            throw new ApiError(ApiError.BAD_REQUEST, "title is required");
        }
        JsonObject n = new JsonObject();
        n.addProperty("uid", uid);
        n.addProperty("title", title);
        n.addProperty("content", r.param("content", ""));
        n.addProperty("mediaType", mediaType);
        n.addProperty("videoUrl", r.param("videoUrl", ""));
        n.addProperty("categoryId", r.param("categoryId", ""));
        n.addProperty("reviewStatus", "0");
        JsonArray tags = new JsonArray();
        for (String t : r.param("tags", "").split(",")) {
            if (!t.trim().isEmpty()) {
                tags.add(t.trim());
            }
        }
        n.add("tags", tags);
        store.addRow("publishedNews", n);
        return "ok";
    }

    // ---------------------------------------------------------------- community posts of a user

    /** A post as dsty1 CommunityPost reads it. */
    private JsonObject postView(JsonObject p, Long caller) {
        long id = Json.longOf(p, "id", 0);
        long uid = Json.longOf(p, "uid", 0);
        JsonObject author = store.user(uid);
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(id));
        o.addProperty("postId", String.valueOf(id));
        o.addProperty("content", Json.str(p, "content", ""));
        o.addProperty("userId", String.valueOf(uid));
        o.addProperty("postUserId", String.valueOf(uid));
        o.addProperty("nickname", Json.str(author, "nickName", ""));
        o.addProperty("headImgUrl", Json.str(author, "img", ""));
        int likes = Json.intOf(p, "likeCount", 0);
        boolean liked = caller != null && containsId(Json.arr(p, "likedBy"), caller);
        o.addProperty("likeCount", likes);
        o.addProperty("like", liked);
        o.addProperty("isLike", liked);
        o.addProperty("favorites", caller != null && has("postFavorites", "postId", id, caller));
        o.addProperty("attention", caller != null && store.followedUserIds(caller).contains(uid));
        o.addProperty("sonNum", store.comments("post", id).size());
        o.addProperty("pageViews", String.valueOf(Json.intOf(p, "pageViews", 0)));
        o.addProperty("reviewed", true);
        o.addProperty("reviewStatus", "1");
        o.addProperty("commentStatus", 3);
        long circle = Json.longOf(p, "circleId", 0);
        o.addProperty("circleId", circle);
        JsonObject c = store.row("circles", circle);
        o.addProperty("circleName", Json.str(c, "circleName", ""));
        o.addProperty("circleIcon", Json.str(c, "icon", ""));
        String created = Json.time(Json.longOf(p, "createdMillis", 0), "yyyy-MM-dd HH:mm:ss");
        o.addProperty("createdDate", created);
        o.addProperty("postDate", created);
        o.addProperty("webShareUrl", store.baseUrl() + "/h5/post/" + id);
        JsonArray images = Json.arr(p, "images");
        o.add("postImgLists", images);
        o.addProperty("imgUrl", images.size() == 0 ? "" : images.get(0).getAsString());
        o.addProperty("videoUrl", Json.str(p, "videoUrl", ""));
        JsonObject vote = Json.obj(p, "vote");
        if (vote.size() > 0) {
            JsonObject v = vote.deepCopy();
            JsonObject ballots = Json.obj(vote, "ballots");
            v.remove("ballots");
            v.addProperty("postId", String.valueOf(id));
            v.addProperty("vote", caller != null && ballots.has(String.valueOf(caller)));
            o.add("vote", v);
        }
        return o;
    }

    private Object spaceList(StubRequest r, String kind) {
        Long caller = backend.currentUid(r);
        long uid = r.longParam(r.param("authorId") != null ? "authorId" : "userId", caller == null ? -1 : caller);
        List<JsonElement> views = new ArrayList<>();
        if ("reply".equals(kind)) {
            List<JsonObject> replies = new ArrayList<>();
            for (JsonObject p : store.posts()) {
                for (JsonObject c : store.comments("post", Json.longOf(p, "id", 0))) {
                    if (Json.longOf(c, "uid", -1) == uid) {
                        replies.add(c);
                    }
                }
            }
            for (JsonObject c : Json.newestFirst(replies)) {
                JsonObject post = store.post(Json.longOf(c, "targetId", 0));
                JsonObject v = postView(post, caller);
                JsonObject reply = new JsonObject();
                reply.addProperty("id", String.valueOf(Json.longOf(c, "id", 0)));
                reply.addProperty("replyId", String.valueOf(Json.longOf(c, "id", 0)));
                reply.addProperty("content", Json.str(c, "content", ""));
                reply.addProperty("userId", String.valueOf(uid));
                reply.addProperty("nickname", Json.str(store.user(uid), "nickName", ""));
                reply.addProperty("headImgUrl", Json.str(store.user(uid), "img", ""));
                store.addCommentLikes(reply, c, caller);
                String created = Json.time(Json.longOf(c, "createdMillis", 0), "yyyy-MM-dd HH:mm:ss");
                reply.addProperty("createdDate", created);
                reply.addProperty("postDate", created);
                reply.add("parent", v);
                views.add(reply);
            }
            return Json.page(views, r, 15);
        }
        List<JsonObject> posts = new ArrayList<>();
        if ("favorites".equals(kind) || "record".equals(kind)) {
            for (JsonObject row : Json.newestFirst(marks("favorites".equals(kind) ? "postFavorites" : "postRecords",
                    "uid", uid, null))) {
                JsonObject p = store.post(Json.longOf(row, "postId", -1));
                if (p != null) {
                    posts.add(p);
                }
            }
        } else {
            for (JsonObject p : store.posts()) {
                if (Json.longOf(p, "uid", -1) == uid) {
                    posts.add(p);
                }
            }
            Json.newestFirst(posts);
        }
        for (JsonObject p : posts) {
            views.add(postView(p, caller));
        }
        return Json.page(views, r, 15);
    }

    private Object collectedPosts(StubRequest r) {
        long uid = backend.requireUid(r);
        List<JsonElement> views = new ArrayList<>();
        for (JsonObject row : Json.newestFirst(marks("postFavorites", "uid", uid, null))) {
            JsonObject p = store.post(Json.longOf(row, "postId", -1));
            if (p != null) {
                views.add(postView(p, uid));
            }
        }
        return Json.array(Json.slice(views, r, 15));
    }

    private Object postFavorite(StubRequest r) {
        long uid = backend.requireUid(r);
        String rest = r.path().substring((N + "/post/favorites/").length());
        boolean removing = rest.startsWith("removeConcerns/");
        long id = idOf(removing ? rest.substring("removeConcerns/".length()) : rest);
        if (store.post(id) == null) {
            throw new ApiError(ApiError.NOT_FOUND, "No post " + id);
        }
        remove("postFavorites", "postId", id, uid);
        if (!removing) {
            store.addRow("postFavorites", mark("postId", id, uid));
        }
        return "ok";
    }

    private Object likePostOrReply(StubRequest r) {
        long uid = backend.requireUid(r);
        long id = idOf(r.path().substring((N + "/post/like/").length()));
        if (store.post(id) != null) {
            store.likePost(id, uid);
            return "1";
        }
        for (JsonObject p : store.posts()) {
            for (JsonObject c : store.comments("post", Json.longOf(p, "id", 0))) {
                if (Json.longOf(c, "id", -1) == id) {
                    if (!has("commentLikes", "commentId", id, uid)) {
                        store.addRow("commentLikes", mark("commentId", id, uid));
                    }
                    return "1";
                }
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "No post or reply " + id);
    }

    private Object deletePost(StubRequest r) {
        long uid = backend.requireUid(r);
        long id = idOf(r.path().substring((N + "/post/delete/").length()));
        JsonObject p = store.post(id);
        if (p == null) {
            throw new ApiError(ApiError.NOT_FOUND, "No post " + id);
        }
        if (Json.longOf(p, "uid", -1) != uid) {
            throw new ApiError(ApiError.CONFLICT, "Only the author may delete this post");
        }
        store.removePost(id);
        return "ok";
    }

    private Object publishPost(StubRequest r) {
        long uid = backend.requireUid(r);
        JsonObject fields = new JsonObject();
        fields.addProperty("title", "");
        fields.addProperty("content", r.param("content", ""));
        JsonElement images = r.jsonParam("postImgLists");
        if (images != null && images.isJsonPrimitive()) {
            images = com.google.gson.JsonParser.parseString(images.getAsString());
        }
        JsonArray list = images != null && images.isJsonArray() ? images.getAsJsonArray() : new JsonArray();
        String video = r.param("videoUrl");
        if (fields.get("content").getAsString().trim().isEmpty() && list.size() == 0 && video == null) {
            throw new ApiError(ApiError.BAD_REQUEST, "content is required");
        }
        fields.add("images", list);
        fields.addProperty("videoUrl", video == null ? "" : video);
        fields.addProperty("circleId", Math.max(0, r.longParam("circleId", 0)));
        fields.addProperty("imgUrl", r.param("imgUrl"));
        JsonElement vote = r.jsonParam("vote");
        if (vote != null && vote.isJsonObject()) {
            JsonObject v = vote.getAsJsonObject().deepCopy();
            v.addProperty("id", String.valueOf(System.nanoTime()));
            v.addProperty("expire", false);
            JsonArray options = new JsonArray();
            int i = 0;
            for (JsonElement e : Json.arr(v, "optionList")) {
                JsonObject opt = e.getAsJsonObject().deepCopy();
                opt.addProperty("id", v.get("id").getAsString() + (++i));
                options.add(opt);
            }
            v.add("optionList", options);
            v.add("ballots", new JsonObject());
            fields.add("vote", v);
        }
        return postView(store.addPost(uid, fields), uid);
    }

    private Object blockHistory(StubRequest r) {
        long uid = r.longParam("userId", -1);
        JsonObject user = store.user(uid);
        List<JsonObject> bans = new ArrayList<>();
        for (JsonObject b : store.table("bans")) {
            if (Json.longOf(b, "userId", -1) == uid) {
                bans.add(b);
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject b : Json.slice(Json.newestFirst(bans), r, 20)) {
            JsonObject o = new JsonObject();
            o.addProperty("userId", String.valueOf(uid));
            o.addProperty("nickName", Json.str(user, "nickName", ""));
            o.addProperty("bannedTime", Json.time(Json.longOf(b, "createdMillis", 0), "yyyy-MM-dd HH:mm:ss"));
            o.addProperty("bannedType", Json.str(b, "bannedType", "0"));
            o.addProperty("dayNum", Json.str(b, "dayNum", ""));
            o.addProperty("postId", Json.str(b, "postId", ""));
            out.add(o);
        }
        return out;
    }

    /** The anchor's recordings, grouped by day as {"yyyy-MM-dd": [AnchorRecordBean]} texts, newest day first. */
    private Object anchorRecords(StubRequest r) {
        String anchor = r.param("anchorId", "");
        java.util.Map<String, JsonArray> days = new java.util.LinkedHashMap<>();
        for (JsonObject rec : Json.newestFirst(store.table("anchorRecords"))) {
            if (anchor.equals(Json.str(rec, "anchorId"))) {
                JsonObject o = new JsonObject();
                o.addProperty("id", Json.str(rec, "id"));
                o.addProperty("leagueId", Json.str(rec, "leagueId", ""));
                o.addProperty("title", Json.str(rec, "title", ""));
                o.addProperty("recordImg", Json.str(rec, "recordImg", ""));
                JsonObject addr = new JsonObject();
                addr.addProperty("canPlayUrl", Json.str(rec, "playUrl", ""));
                o.add("recordAddr", addr);
                days.computeIfAbsent(Json.time(Json.longOf(rec, "createdMillis", 0), "yyyy-MM-dd"), k -> new JsonArray()).add(o);
            }
        }
        List<JsonElement> groups = new ArrayList<>();
        for (java.util.Map.Entry<String, JsonArray> e : days.entrySet()) {
            JsonObject g = new JsonObject();
            g.add(e.getKey(), e.getValue());
            groups.add(new com.google.gson.JsonPrimitive(g.toString()));
        }
        return Json.page(groups, r, 10);
    }

    /** Tags keyed by their group or letter, in seed order; sortKey picks one group, keyword filters by name. */
    private Object tags(StubRequest r, String key) {
        String group = "letter".equals(key) ? r.param("sortKey") : null;
        String keyword = r.param("keyword", "").toLowerCase();
        JsonObject o = new JsonObject();
        for (JsonObject t : store.table("newsTags")) {
            String name = Json.str(t, "lable", "");
            if ((group != null && !group.equals(Json.str(t, "group"))) || !name.toLowerCase().contains(keyword)) {
                continue;
            }
            String k = Json.str(t, key, "");
            if (!o.has(k)) {
                o.add(k, new JsonArray());
            }
            JsonObject tag = new JsonObject();
            tag.addProperty("lable", name);
            tag.addProperty("picUrl", Json.str(t, "picUrl", ""));
            o.getAsJsonArray(k).add(tag);
        }
        return o;
    }

    // ---------------------------------------------------------------- club and player pages

    private JsonObject datum(String... tables) {
        JsonObject o = new JsonObject();
        for (String t : tables) {
            o.add(t, Json.array(store.table(t)));
        }
        return o;
    }

    private JsonObject requireTeam(StubRequest r) {
        JsonObject t = store.team(r.longParam("teamId", -1));
        if (t == null) {
            throw new ApiError(ApiError.NOT_FOUND, "No team " + r.param("teamId"));
        }
        return t;
    }

    private static JsonObject teamSeason(JsonObject team) {
        JsonObject o = new JsonObject();
        o.addProperty("teamId", Json.str(team, "id"));
        o.addProperty("seasonId", Json.str(team, "leagueId"));
        return o;
    }

    /** The team's finished matches, newest first. */
    private List<JsonObject> finished(long teamId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : store.matches()) {
            if ("FINISHED".equals(Json.str(m, "status")) && (Json.longOf(m, "hostTeamId", -1) == teamId
                    || Json.longOf(m, "guestTeamId", -1) == teamId)) {
                out.add(m);
            }
        }
        out.sort((a, b) -> Long.compare(Json.longOf(b, "matchTimeMillis", 0), Json.longOf(a, "matchTimeMillis", 0)));
        return out;
    }

    /** "W", "D" or "L" for the team in a finished match. */
    private static String result(JsonObject m, long teamId) {
        int own = Json.intOf(m, Json.longOf(m, "hostTeamId", -1) == teamId ? "hostScore" : "guestScore", 0);
        int other = Json.intOf(m, Json.longOf(m, "hostTeamId", -1) == teamId ? "guestScore" : "hostScore", 0);
        return own > other ? "W" : own == other ? "D" : "L";
    }

    private int points(long teamId) {
        int p = 0;
        for (JsonObject m : finished(teamId)) {
            String res = result(m, teamId);
            p += "W".equals(res) ? 3 : "D".equals(res) ? 1 : 0;
        }
        return p;
    }

    private Object clubInfo(StubRequest r) {
        JsonObject t = requireTeam(r);
        long id = Json.longOf(t, "id", 0);
        JsonObject league = store.league(Json.longOf(t, "leagueId", 0));
        JsonObject team = new JsonObject();
        team.addProperty("cnName", Json.str(t, "name", ""));
        team.addProperty("cnAlias", Json.str(t, "nick", ""));
        team.addProperty("stadiumName", Json.str(t, "venue", ""));
        team.addProperty("address", Json.str(league, "country", ""));
        team.addProperty("establishDate", Json.str(t, "founded", ""));
        int win = 0;
        int draw = 0;
        int lost = 0;
        JsonArray recent = new JsonArray();
        for (JsonObject m : finished(id)) {
            String res = result(m, id);
            win += "W".equals(res) ? 1 : 0;
            draw += "D".equals(res) ? 1 : 0;
            lost += "L".equals(res) ? 1 : 0;
            if (recent.size() < 5) {
                recent.add(res);
            }
        }
        int rank = 1;
        for (JsonObject other : store.teams()) {
            if (Json.longOf(other, "leagueId", -1) == Json.longOf(t, "leagueId", 0)
                    && points(Json.longOf(other, "id", 0)) > points(id)) {
                rank++;
            }
        }
        JsonObject teamRank = new JsonObject();
        teamRank.addProperty("teamRank", String.valueOf(rank));
        teamRank.addProperty("logo", Json.str(t, "logo", ""));
        teamRank.addProperty("win", win);
        teamRank.addProperty("draw", draw);
        teamRank.addProperty("lost", lost);
        JsonObject o = new JsonObject();
        o.add("team", team);
        o.add("teamRank", teamRank);
        o.add("recentRecords", recent);
        return o;
    }

    private int goals(long playerId, JsonObject match) {
        int n = 0;
        for (JsonElement e : Json.arr(match, "events")) {
            JsonObject ev = e.getAsJsonObject();
            n += "goal".equals(Json.str(ev, "type")) && Json.longOf(ev, "playerId", -1) == playerId ? 1 : 0;
        }
        return n;
    }

    private Object squad(StubRequest r) {
        JsonObject t = requireTeam(r);
        long id = Json.longOf(t, "id", 0);
        JsonArray out = new JsonArray();
        JsonObject cover = new JsonObject();
        cover.addProperty("itemType", 1);
        cover.addProperty("name", Json.str(t, "name", ""));
        cover.addProperty("picUrl", Json.str(t, "logo", ""));
        out.add(cover);
        java.util.Map<String, List<JsonObject>> byPosition = new java.util.LinkedHashMap<>();
        for (JsonObject p : store.players()) {
            if (Json.longOf(p, "teamId", -1) == id) {
                byPosition.computeIfAbsent(Json.str(p, "position", ""), k -> new ArrayList<>()).add(p);
            }
        }
        int section = 0;
        for (java.util.Map.Entry<String, List<JsonObject>> e : byPosition.entrySet()) {
            JsonObject title = new JsonObject();
            title.addProperty("itemType", 2);
            title.addProperty("name", e.getKey());
            title.addProperty("posSection", section);
            out.add(title);
            int pos = 0;
            for (JsonObject p : e.getValue()) {
                long pid = Json.longOf(p, "id", 0);
                int goals = 0;
                for (JsonObject m : finished(id)) {
                    goals += goals(pid, m);
                }
                JsonObject row = new JsonObject();
                row.addProperty("itemType", 3);
                row.addProperty("name", Json.str(p, "name", ""));
                row.addProperty("picUrl", store.baseUrl() + "/img/player-" + pid + ".png");
                row.addProperty("position", e.getKey());
                row.addProperty("shirtNumber", Json.str(p, "number", ""));
                row.addProperty("goal", String.valueOf(goals));
                row.addProperty("assist", "0");
                row.addProperty("playerIn", String.valueOf(finished(id).size()));
                row.addProperty("posSection", section);
                row.addProperty("contentPos", pos++);
                out.add(row);
            }
            section++;
        }
        return out;
    }

    private Object races(StubRequest r) {
        JsonObject t = requireTeam(r);
        long id = Json.longOf(t, "id", 0);
        List<JsonObject> games = new ArrayList<>();
        for (JsonObject m : store.matches()) {
            if (Json.longOf(m, "hostTeamId", -1) == id || Json.longOf(m, "guestTeamId", -1) == id) {
                games.add(m);
            }
        }
        games.sort((a, b) -> Long.compare(Json.longOf(a, "matchTimeMillis", 0), Json.longOf(b, "matchTimeMillis", 0)));
        JsonArray out = new JsonArray();
        String month = null;
        for (JsonObject m : games) {
            long time = Json.longOf(m, "matchTimeMillis", 0);
            if (!Json.time(time, "yyyy-MM").equals(month)) {
                month = Json.time(time, "yyyy-MM");
                JsonObject title = new JsonObject();
                title.addProperty("itemType", 1);
                title.addProperty("zhDayName", month);
                title.addProperty("matchTime", time);
                out.add(title);
            }
            JsonObject host = store.team(Json.longOf(m, "hostTeamId", 0));
            JsonObject guest = store.team(Json.longOf(m, "guestTeamId", 0));
            JsonObject row = new JsonObject();
            row.addProperty("itemType", 2);
            row.addProperty("leagueName", Json.str(store.league(Json.longOf(m, "leagueId", 0)), "nick", ""));
            row.addProperty("round", Json.str(m, "round", ""));
            row.addProperty("matchTime", time);
            row.addProperty("zhDayName", Json.time(time, "MM-dd HH:mm"));
            row.addProperty("status", MatchRoutes.status(m));
            row.addProperty("hostTeamName", Json.str(host, "name", ""));
            row.addProperty("hostTeamLogo", Json.str(host, "logo", ""));
            row.addProperty("hostTeamScore", Json.str(m, "hostScore", ""));
            row.addProperty("guestTeamName", Json.str(guest, "name", ""));
            row.addProperty("guestTeamLogo", Json.str(guest, "logo", ""));
            row.addProperty("guestTeamScore", Json.intOf(m, "guestScore", 0));
            out.add(row);
        }
        return out;
    }

    private JsonObject requirePlayer(StubRequest r) {
        long id = r.longParam("playerId", -1);
        for (JsonObject p : store.players()) {
            if (Json.longOf(p, "id", -1) == id) {
                return p;
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "No player " + r.param("playerId"));
    }

    private Object playerInfo(StubRequest r) {
        JsonObject p = requirePlayer(r);
        JsonObject o = new JsonObject();
        o.addProperty("cnName", Json.str(p, "name", ""));
        o.addProperty("cnAlias", Json.str(p, "name", ""));
        o.addProperty("height", Json.str(p, "height", ""));
        o.addProperty("weight", Json.str(p, "weight", ""));
        o.addProperty("nationality", Json.str(p, "nationality", ""));
        o.addProperty("birthdate", Json.str(p, "birthdate", ""));
        o.addProperty("picUrl", store.baseUrl() + "/img/player-" + Json.str(p, "id") + ".png");
        return o;
    }

    /** The player's season rows by league: all leagues (total), leagues or cups ("Cup" in the league's name). */
    private Object playerSeasons(StubRequest r) {
        JsonObject p = requirePlayer(r);
        long pid = Json.longOf(p, "id", 0);
        long team = Json.longOf(p, "teamId", 0);
        String scope = r.param("scope", "total");
        java.util.Map<Long, int[]> byLeague = new java.util.LinkedHashMap<>();
        for (JsonObject m : finished(team)) {
            long league = Json.longOf(m, "leagueId", 0);
            boolean cup = Json.str(store.league(league), "name", "").contains("Cup");
            if ("total".equals(scope) || ("cup".equals(scope) == cup)) {
                int[] v = byLeague.computeIfAbsent("total".equals(scope) ? 0L : league, k -> new int[2]);
                v[0]++;
                v[1] += goals(pid, m);
            }
        }
        JsonArray out = new JsonArray();
        for (java.util.Map.Entry<Long, int[]> e : byLeague.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("year", Json.time(store.loadedAt(), "yyyy"));
            o.addProperty("leaugeName", e.getKey() == 0 ? "" : Json.str(store.league(e.getKey()), "name", ""));
            o.addProperty("presence", String.valueOf(e.getValue()[0]));
            o.addProperty("startingNum", e.getValue()[0]);
            o.addProperty("playTime", e.getValue()[0] * 90L);
            JsonArray goals = new JsonArray();
            goals.add(e.getValue()[1]);
            o.add("goals", goals);
            o.addProperty("assist", "0");
            o.addProperty("yellow", "0");
            o.addProperty("red", "0");
            out.add(o);
        }
        return out;
    }

    // ---------------------------------------------------------------- an anchor's live previews

    private JsonObject anchorUser(String anchorId) {
        for (JsonObject u : store.users()) {
            if (anchorId != null && anchorId.equals(Json.str(u, "anchorId"))) {
                return u;
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "No anchor " + anchorId);
    }

    private Object appointments(StubRequest r) {
        Long caller = backend.currentUid(r);
        String anchor = Json.str(anchorUser(r.param("anchorId")), "anchorId");
        List<JsonObject> games = new ArrayList<>();
        for (JsonObject p : store.table("anchorPreviews")) {
            JsonObject m = store.match(Json.longOf(p, "matchId", -1));
            if (anchor.equals(Json.str(p, "anchorId")) && m != null && !"FINISHED".equals(Json.str(m, "status"))) {
                games.add(m);
            }
        }
        games.sort((a, b) -> Long.compare(Json.longOf(a, "matchTimeMillis", 0), Json.longOf(b, "matchTimeMillis", 0)));
        JsonArray out = new JsonArray();
        for (JsonObject m : games) {
            long id = Json.longOf(m, "id", 0);
            JsonObject o = new JsonObject();
            o.addProperty("matchId", String.valueOf(id));
            o.addProperty("sportType", Json.intOf(m, "sportType", 1));
            o.addProperty("leagueName", Json.str(store.league(Json.longOf(m, "leagueId", 0)), "nick", ""));
            o.addProperty("hostTeamName", Json.str(store.team(Json.longOf(m, "hostTeamId", 0)), "name", ""));
            o.addProperty("guestTeamName", Json.str(store.team(Json.longOf(m, "guestTeamId", 0)), "name", ""));
            o.addProperty("matchTime", Json.longOf(m, "matchTimeMillis", 0));
            o.addProperty("appointment", caller != null && has("appointments", "matchId", id, caller));
            out.add(o);
        }
        return out;
    }

    private Object reserve(StubRequest r) {
        long uid = backend.requireUid(r);
        anchorUser(r.param("anchorId"));
        long match = r.longParam("keyword", -1);
        if (store.match(match) == null) {
            throw new ApiError(ApiError.NOT_FOUND, "No match " + r.param("keyword"));
        }
        if (!has("appointments", "matchId", match, uid)) {
            JsonObject row = mark("matchId", match, uid);
            row.addProperty("anchorId", r.param("anchorId"));
            store.addRow("appointments", row);
        }
        return "ok";
    }

    // ---------------------------------------------------------------- author space

    private Object authorSpace(StubRequest r) {
        Long caller = backend.currentUid(r);
        long uid = idOf(r.path().substring((N + "/post/author/space/").length()));
        JsonObject u = store.user(uid);
        if (u == null) {
            throw new ApiError(ApiError.NOT_FOUND, "No user " + uid);
        }
        int articles = 0;
        int videos = 0;
        int newsComments = 0;
        for (JsonObject n : store.news()) {
            if (Json.longOf(n, "uid", -1) == uid) {
                if (Json.intOf(n, "mediaType", 0) == 1) {
                    videos++;
                } else {
                    articles++;
                }
            }
            newsComments += byUser(store.comments("news", Json.longOf(n, "id", 0)), uid);
        }
        int posts = 0;
        int replies = 0;
        for (JsonObject p : store.posts()) {
            posts += Json.longOf(p, "uid", -1) == uid ? 1 : 0;
            replies += byUser(store.comments("post", Json.longOf(p, "id", 0)), uid);
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(uid));
        o.addProperty("userId", String.valueOf(uid));
        o.addProperty("nickname", Json.str(u, "nickName", ""));
        o.addProperty("headImgUrl", Json.str(u, "img", ""));
        o.addProperty("isEditor", Json.intOf(u, "isEditor", 0));
        o.addProperty("isProphecyAuthor", MaterialRoutes.analyst(store, uid));
        o.addProperty("anchor", Json.str(u, "anchorId") != null);
        o.addProperty("anchorId", Json.str(u, "anchorId", ""));
        o.addProperty("fansCount", String.valueOf(store.fansOf(uid)));
        o.addProperty("focusCount", String.valueOf(store.followedUserIds(uid).size()));
        o.addProperty("attention", caller != null && store.followedUserIds(caller).contains(uid));
        o.addProperty("articleCount", articles);
        o.addProperty("videoCount", videos);
        o.addProperty("informationCount", articles + videos);
        o.addProperty("postCount", posts);
        o.addProperty("dynamicCount", posts);
        o.addProperty("commentCount", replies);
        o.addProperty("newsCommentCount", newsComments);
        o.addProperty("commentAndReplyCount", newsComments);
        o.addProperty("favoriteCount", byUser(store.table("postFavorites"), uid));
        o.addProperty("footprintCount", byUser(store.table("postRecords"), uid));
        o.addProperty("newsFavoriteCount", byUser(store.table("newsFavorites"), uid));
        o.addProperty("newsFootprintCount", byUser(store.table("newsFootprints"), uid));
        return o;
    }

    // ---------------------------------------------------------------- marks (likes, favorites, footprints)

    private static int byUser(List<JsonObject> rows, long uid) {
        int n = 0;
        for (JsonObject o : rows) {
            n += Json.longOf(o, "uid", -1) == uid ? 1 : 0;
        }
        return n;
    }

    private static JsonObject mark(String key, long id, long uid) {
        JsonObject o = new JsonObject();
        o.addProperty(key, id);
        o.addProperty("uid", uid);
        return o;
    }

    /** The rows of a mark table for this target (and user, when uid is not null). */
    private List<JsonObject> marks(String table, String key, long id, Long uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : store.table(table)) {
            if (Json.longOf(o, key, -1) == id && (uid == null || Json.longOf(o, "uid", -1) == uid)) {
                out.add(o);
            }
        }
        return out;
    }

    private boolean has(String table, String key, long id, long uid) {
        return !marks(table, key, id, uid).isEmpty();
    }

    private void remove(String table, String key, long id, long uid) {
        for (JsonObject o : marks(table, key, id, uid)) {
            store.removeRow(table, Json.longOf(o, "id", -1));
        }
    }

    /** Adds the caller's mark, or takes it away when there is one; true when it is now set. */
    private boolean toggle(String table, String key, long id, long uid) {
        if (has(table, key, id, uid)) {
            remove(table, key, id, uid);
            return false;
        }
        store.addRow(table, mark(key, id, uid));
        return true;
    }

    private boolean liked(JsonObject n, Long caller) {
        long id = Json.longOf(n, "id", 0);
        return caller != null && (containsId(Json.arr(n, "likedBy"), caller) || has("newsLikes", "newsId", id, caller));
    }

    private int likeCount(JsonObject n) {
        return Json.intOf(n, "likeCount", 0) + marks("newsLikes", "newsId", Json.longOf(n, "id", 0), null).size();
    }

    private boolean favored(JsonObject n, Long caller) {
        long id = Json.longOf(n, "id", 0);
        return caller != null && (containsId(Json.arr(n, "favoriteBy"), caller) || has("newsFavorites", "newsId", id, caller));
    }

    static long idOf(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private Object labels(StubRequest r) {
        JsonArray out = new JsonArray();
        for (JsonObject l : store.newsLabels()) {
            if (Json.str(l, "enabled") != null && !Json.bool(l, "enabled")) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("lableName", Json.str(l, "lableName"));
            o.addProperty("url", Json.str(l, "url"));
            out.add(o);
        }
        return out;
    }

    private Object tabs(StubRequest r) {
        JsonArray list = new JsonArray();
        for (JsonObject t : store.newsTabs()) {
            list.add(t);
        }
        JsonObject o = new JsonObject();
        o.add("customLables", list);
        return o;
    }

    /**
     * A page of articles; filters: tabId/categoryId, sportType, mediaType, keyword. The lists send the
     * newest id they hold as targetId, and a refresh takes the page whole, so it filters nothing.
     */
    private Object newsPage(StubRequest r, Integer forcedMediaType) {
        return Json.page(newsViews(r, forcedMediaType, false), r, 10);
    }

    /**
     * The hot list of a hot tab: pinned articles as top blocks and a page of the others (videos
     * only when isVideo is 1), newest first.
     */
    private Object hotList(StubRequest r) {
        Integer media = "1".equals(r.param("isVideo")) ? Integer.valueOf(1) : null;
        Long caller = backend.currentUid(r);
        JsonArray top = new JsonArray();
        for (JsonObject n : store.news()) {
            if (Json.bool(n, "top") && (media == null || media == Json.intOf(n, "mediaType", 0))) {
                top.add(newsView(n, caller));
            }
        }
        JsonObject o = new JsonObject();
        o.add("news", Json.page(newsViews(r, media, true), r, 10));
        o.add("newsTopBlocks", top);
        o.add("bulletBlocks", new JsonArray());
        o.add("specialBlocks", new JsonObject());
        return o;
    }

    private List<JsonElement> newsViews(StubRequest r, Integer forcedMediaType, boolean skipTop) {
        Long caller = backend.currentUid(r);
        String category = r.firstParam("categoryId", "tabId");
        if ("0".equals(category)) {
            category = null;
        }
        String sportType = r.param("sportType");
        String mediaType = forcedMediaType != null ? String.valueOf(forcedMediaType) : r.param("mediaType");
        String keyword = r.param("keyword");
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonObject n : store.news()) {
            if (category != null && !category.equals(Json.str(n, "categoryId"))) {
                continue;
            }
            if (sportType != null && !"0".equals(sportType) && !sportType.equals(Json.str(n, "sportType"))) {
                continue;
            }
            if (mediaType != null && !mediaType.equals(Json.str(n, "mediaType", "0"))) {
                continue;
            }
            if (skipTop && Json.bool(n, "top")) {
                continue;
            }
            if (keyword != null && !Json.str(n, "title", "").toLowerCase().contains(keyword.toLowerCase())) {
                continue;
            }
            chosen.add(n);
        }
        // pinned first, then newest first (store order)
        chosen.sort((a, b) -> Boolean.compare(Json.bool(b, "top"), Json.bool(a, "top")));
        List<JsonElement> views = new ArrayList<>();
        for (JsonObject n : chosen) {
            views.add(newsView(n, caller));
        }
        return views;
    }

    /** An article as dsty1 InfoNews reads it. */
    JsonObject newsView(JsonObject n, Long caller) {
        long id = Json.longOf(n, "id", 0);
        long created = Json.longOf(n, "createdMillis", 0);
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(id));
        o.addProperty("title", Json.str(n, "title"));
        String content = Json.str(n, "content", "");
        o.addProperty("content", content);
        o.addProperty("preview", content.length() > 60 ? content.substring(0, 60) : content);
        o.addProperty("imgUrl", Json.str(n, "imgUrl"));
        JsonArray thumbs = new JsonArray();
        for (JsonElement img : Json.arr(n, "images")) {
            JsonObject t = new JsonObject();
            t.addProperty("imgUrl", img.getAsString());
            thumbs.add(t);
        }
        o.add("thumbnails", thumbs);
        o.add("detailPictureHds", thumbs.deepCopy());
        int media = Json.intOf(n, "mediaType", 0);
        o.addProperty("mediaType", media);
        // the row types of InfoNewsListAdapter / InfoHotListAdapter: 1 an article row (cover beside the title),
        // 6 a video row with its author; a seed record may name another (2-4 article rows, 5 video without author)
        o.addProperty("itemType", Json.intOf(n, "itemType", media == 1 ? 6 : 1));
        o.addProperty("videoUrl", Json.str(n, "videoUrl", ""));
        o.addProperty("commentCount", store.comments("news", id).size() + Json.intOf(n, "commentCount", 0));
        boolean liked = liked(n, caller);
        o.addProperty("likeCount", likeCount(n));
        o.addProperty("like", liked);
        o.addProperty("isLike", liked);
        o.addProperty("favorite", favored(n, caller));
        o.addProperty("top", Json.bool(n, "top"));
        o.addProperty("isDelete", 0);
        // 2: published (0 waits for review)
        o.addProperty("reviewStatus", "2");
        o.addProperty("createdDate", Json.time(created, "yyyy-MM-dd HH:mm:ss"));
        o.addProperty("showDate", Json.time(created, "MM-dd HH:mm"));
        o.addProperty("webShareUrl", store.baseUrl() + "/h5/news/" + id);
        long uid = Json.longOf(n, "uid", 0);
        o.addProperty("userId", String.valueOf(uid));
        JsonObject author = store.user(uid);
        if (author != null) {
            JsonObject a = new JsonObject();
            a.addProperty("id", String.valueOf(uid));
            a.addProperty("nickname", Json.str(author, "nickName"));
            a.addProperty("headImgUrl", Json.str(author, "img"));
            a.addProperty("isEditor", Json.intOf(author, "isEditor", 0));
            a.addProperty("postDate", Json.time(created, "yyyy-MM-dd HH:mm"));
            o.add("user", a);
        }
        return o;
    }

    private static boolean containsId(JsonArray ids, long id) {
        for (JsonElement e : ids) {
            if (e.getAsLong() == id) {
                return true;
            }
        }
        return false;
    }
}
