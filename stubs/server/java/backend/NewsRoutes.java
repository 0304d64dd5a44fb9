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

    /** A page of articles; filters: tabId/categoryId, sportType, mediaType, targetId (author), keyword. */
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
        String author = r.param("targetId");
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
            if (author != null && !author.equals(Json.str(n, "uid"))) {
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
        o.addProperty("mediaType", Json.intOf(n, "mediaType", 0));
        o.addProperty("itemType", Json.intOf(n, "mediaType", 0));
        o.addProperty("videoUrl", Json.str(n, "videoUrl", ""));
        o.addProperty("commentCount", store.comments("news", id).size() + Json.intOf(n, "commentCount", 0));
        o.addProperty("likeCount", Json.intOf(n, "likeCount", 0));
        boolean liked = caller != null && containsId(Json.arr(n, "likedBy"), caller);
        o.addProperty("like", liked);
        o.addProperty("isLike", liked);
        o.addProperty("favorite", caller != null && containsId(Json.arr(n, "favoriteBy"), caller));
        o.addProperty("top", Json.bool(n, "top"));
        o.addProperty("isDelete", 0);
        o.addProperty("reviewStatus", "1");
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
