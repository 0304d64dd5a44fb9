/*
 * Builds parameter maps for the news endpoints and runs each request through ApiClient's
 * queryEntity, which is always asked for the raw body as a String. call maps that body through
 * parse, which unwraps a code/msg envelope and lets Gson build the requested type. run then hands
 * the result, or the error's code and message, to a ResultCallback on the main thread. Only
 * publishComment is a POST and every other request is a GET. Each method returns the
 * subscription's Disposable and nothing here keeps it, so cancelling is up to the caller.
 */
package repository;

import com.valnetra.sports.base.user.bean.ActRule;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.dsty1.ui.home.bean.CommentBean;
import com.valnetra.sports.dsty1.ui.home.bean.hot.InfoHotList;
import com.valnetra.sports.dsty1.ui.home.bean.PublishCommentResBean;
import com.valnetra.sports.dsty1.ui.home.bean.TabEntity;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.valnetra.sports.common.data.bean.ResponseListBean;
import com.valnetra.sports.dsty1.data.InfoNews;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import callback.ResultCallback;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Requests of the news home: the news tabs, article and video pages, the hot list with its filters,
 * the activity rule, an article's comments and publishing a comment. Answers come back on the
 * main thread.
 */
public class NewsRepository extends ApiClient {

    private static final String TABS = ApiConstants.PATH_PREFIX + "-news/app/news/tab/list";
    private static final String HOT_LIST = ApiConstants.PATH_PREFIX + "-news/app/news/hot/list";
    private static final String ACT_RULE = ApiConstants.PATH_PREFIX + "-news/app/news/act/rule";
    private static final String COMMENTS = ApiConstants.PATH_PREFIX + "-news/app/news/comments";
    private static final String PUBLISH_COMMENT = ApiConstants.PATH_PREFIX + "-news/app/news/comment";
    private static final String NEWS_LIST = ApiConstants.PATH_PREFIX + "-news/app/news/list";
    private static final String VIDEO_LIST = ApiConstants.PATH_PREFIX + "-news/app/news/video/list";
    /**
     * Used by the static parse for every request; a Gson instance keeps no per-call state, so one
     * can serve them all.
     */
    private static final Gson GSON = new Gson();
    /**
     * A class literal cannot carry the InfoNews type argument, so the TypeToken captures
     * ResponseListBean<InfoNews> once for both list requests.
     */
    private static final Type NEWS_PAGE = new TypeToken<ResponseListBean<InfoNews>>() {
    }.getType();

    /** A page of articles of a news tab (filters as given; refresh asks for the first page). */
    public Disposable getNewsList(boolean refresh, String tabId, String categoryId, String sportType, String targetId,
                                  String mediaType, Map<String, String> pageParams,
                                  ResultCallback<ResponseListBean<InfoNews>> callback) {
        return call(true, NEWS_LIST, listParams(refresh, tabId, categoryId, sportType, targetId, mediaType, pageParams),
                NEWS_PAGE, callback);
    }

    /** A page of videos of a news tab. */
    public Disposable getVideoList(boolean refresh, String tabId, String categoryId, String sportType, String targetId,
                                   String mediaType, Map<String, String> pageParams,
                                   ResultCallback<ResponseListBean<InfoNews>> callback) {
        // Articles and videos share the parameter builder and the page type; only the path
        // differs.
        return call(true, VIDEO_LIST, listParams(refresh, tabId, categoryId, sportType, targetId, mediaType, pageParams),
                NEWS_PAGE, callback);
    }

    private static Map<String, Object> listParams(boolean refresh, String tabId, String categoryId, String sportType,
                                                  String targetId, String mediaType, Map<String, String> pageParams) {
        Map<String, Object> params = new HashMap<>();
        if (pageParams != null) {
            params.putAll(pageParams);
        }
        // pageParams go in first, so the named filters below replace any same-named key in them. A
        // null filter is still stored as a null value rather than dropped, and refresh true is
        // sent as 1, false as 0.
        params.put("refresh", refresh ? 1 : 0);
        params.put("tabId", tabId);
        params.put("categoryId", categoryId);
        params.put("sportType", sportType);
        params.put("targetId", targetId);
        params.put("mediaType", mediaType);
        return params;
    }

    /** Requests the path and parses the reply's payload ("data" of the envelope) as the type. */
    private <T> Disposable call(boolean get, String path, Map<String, Object> params, Type type,
                                ResultCallback<T> callback) {
        // queryEntity is asked for String, so the body arrives unparsed. A parse failure inside
        // map ends the stream with an error, which reaches run's error handler.
        return run(queryEntity(get, params, path, String.class).map(body -> NewsRepository.<T>parse(body, type)), callback);
    }

    /** Parses a reply body: the envelope's "data" when there is an envelope, else the whole body. */
    public static <T> T parse(String body, Type type) {
        // A null or empty body is read as JSON null, and Gson turns JsonNull into null, so the
        // callback receives null instead of an exception. Malformed text still throws.
        JsonElement root = JsonParser.parseString(body == null || body.isEmpty() ? "null" : body);
        if (root.isJsonObject()) {
            JsonObject o = root.getAsJsonObject();
            // An object counts as an envelope only if it has data plus one of code, msg or
            // message. For example {"code":0,"data":{"id":5}} parses as {"id":5}, while
            // {"data":[1]} alone is parsed whole.
            if (o.has("data") && (o.has("code") || o.has("msg") || o.has("message"))) {
                root = o.get("data");
            }
        }
        return GSON.fromJson(root, type);
    }

    public Disposable getTabs(ResultCallback<TabEntity> callback) {
        return call(true, TABS, new HashMap<>(), TabEntity.class, callback);
    }

    public Disposable getHotList(boolean isVideo, Object categoryId, Object mediaType, Object sportType,
                                 Object targetId, Map<String, ?> extra, ResultCallback<InfoHotList> callback) {
        Map<String, Object> params = new HashMap<>();
        if (extra != null) {
            // extra is copied first, so the named filters win on clashing keys; isVideo goes out
            // as 1 or 0.
            params.putAll(extra);
        }
        params.put("isVideo", isVideo ? 1 : 0);
        params.put("categoryId", categoryId);
        params.put("mediaType", mediaType);
        params.put("sportType", sportType);
        params.put("targetId", targetId);
        return call(true, HOT_LIST, params, InfoHotList.class, callback);
    }

    public Disposable getActRule(ResultCallback<ActRule> callback) {
        return call(true, ACT_RULE, new HashMap<>(), ActRule.class, callback);
    }

    public Disposable getComments(String newsId, Object tabId, int page, int pageSize, ResultCallback<CommentBean> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("newsId", newsId);
        // The tab value is sent under the orderField key. page and pageSize are passed on without
        // any check for zero or negative values.
        params.put("orderField", tabId);
        params.put("pageNum", page);
        params.put("pageSize", pageSize);
        return call(true, COMMENTS, params, CommentBean.class, callback);
    }

    /**
     * Publishes a comment on a news item or micro video: type "1" a comment, "0" a reply to the
     * comment replyId (null for a comment). CommentVM hands the values on in this order.
     */
    public Disposable publishComment(String type, String content, String newsId, String replyId,
                                     ResultCallback<PublishCommentResBean> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("content", content);
        params.put("newsId", newsId);
        params.put("replyId", replyId);
        // The only POST here. A null replyId, as for a plain comment, stays in the map as a null
        // value.
        return call(false, PUBLISH_COMMENT, params, PublishCommentResBean.class, callback);
    }

    private static <T> Disposable run(Observable<T> request, ResultCallback<T> callback) {
        // observeOn moves both callbacks to the main thread, and the ErrorConsumer cast lets the
        // error be read as a code and a message. The subscription is not stored anywhere, so the
        // returned Disposable is the only way to stop a callback from running later.
        return request.observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess,
                        (ErrorConsumer) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }
}
