/*
 * Wraps the news and community HTTP endpoints in RxJava calls. Each public method formats an
 * endpoint path and passes the RxHttp request through one of three header hooks (getApi, getUpApi
 * or upApiWithUserHeader), each of which can attach an x-user-header JSON with the current uid. It
 * then parses the response and routes it to a callback. Methods taking a ResultCallback run on the
 * IO scheduler, deliver on the main thread and return the Disposable for the caller to dispose.
 * Methods taking ApiCallback or ApiCallback2 tie the subscription to the callback's lifecycle
 * owner through RxLife. The uid and device id are read from UserManager and ResourceUtils each
 * time a request is built, not cached here.
 */
package app.news.api;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import callback.ApiCallback;
import callback.ApiCallback2;
import callback.ResultCallback;

import com.valnetra.sports.base.user.bean.AttentionResult;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.utils.ListUtils;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.api.ErrorInfo;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.dsty1.data.ArticleDetailBean;
import com.valnetra.sports.dsty1.data.CommentList;
import com.valnetra.sports.dsty1.data.SonCommentList;
import com.valnetra.sports.dsty1.ui.community.bean.TopicCommentList;
import com.valnetra.sports.dsty1.ui.home.bean.FileDataBean;
import com.valnetra.sports.dsty1.ui.home.bean.SonCommentBeanList;
import com.google.gson.Gson;

import io.reactivex.schedulers.Schedulers;

import app.content.NewsHtmlParser;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Function;

import java.io.File;
import java.util.Map;

import http.HttpResponse;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.RxHttp;

/**
 * Endpoint client whose overrides of getApi and getUpApi add the user header, so every request
 * built through this class carries the uid once a user is logged in.
 */
public class NewsApi extends ApiClient {
    /**
     * Path templates joined to ApiConstants.PATH_PREFIX; the %s slots take an id through
     * String.format, so an int such as 12 becomes "…/news/12". Most are passed to RxHttp without
     * getBaseUrl(), unlike the author-background and delete endpoints.
     */
    private static final String newsDetailUrl = ApiConstants.PATH_PREFIX + "-news/app/news/%s";
    private static final String newsLikeUrl = ApiConstants.PATH_PREFIX + "-news/app/news/like/%s";
    private static final String newsCommentsUrl = ApiConstants.PATH_PREFIX + "-news/app/news/comments";
    /**
     * This template uses %d, so only integral arguments work: String.format with a String here
     * throws IllegalFormatConversionException, which is why likeComment and toggleCommentLike take
     * an int.
     */
    private static final String commentLikeUrl = ApiConstants.PATH_PREFIX + "-news/app/news/commentlike/%d";
    private static final String sonCommentsUrl = ApiConstants.PATH_PREFIX + "-news/app/news/soncomments";
    private static final String newsFavoritesUrl = ApiConstants.PATH_PREFIX + "-news/app/news/favorites/%s";
    private static final String newsFavoritesRemoveUrl = ApiConstants.PATH_PREFIX + "-news/app/news/favorites/removeConcerns/%s";
    private static final String postFavoritesRemoveUrl = ApiConstants.PATH_PREFIX + "-news/app/post/favorites/removeConcerns/%s";
    private static final String postFavoritesUrl = ApiConstants.PATH_PREFIX + "-news/app/post/favorites/%s";
    private static final String postDeleteUrl = ApiConstants.PATH_PREFIX + "-news/app/post/delete";
    public static final String postReplyV2Url = ApiConstants.PATH_PREFIX + "-news/app/post/reply/v2";//回复
    public static final String postReplyUrl = ApiConstants.PATH_PREFIX + "-news/app/post/reply";
    public static final String postLikeUrl = ApiConstants.PATH_PREFIX + "-news/app/post/like/%s";
    private static final String postAttentionUrl = ApiConstants.PATH_PREFIX + "-news/app/post/attention/%s";//话题关注、
    private static final String postAttentionCancelUrl = ApiConstants.PATH_PREFIX + "-news/app/post/attention/%s/cancel";//话题取消关注
    private static final String authorSpaceBackgroundUrl = ApiConstants.PATH_PREFIX + "-news/app/post/author/space/background";


    /**
     * Unlike the getUpApi override, this goes straight to the parent's getUpApi and always sets
     * the header, even for uid 0, adding the device id too. For example, uid 42 gives
     * {"uid":42,"deviceId":"…"}. A null device id leaves that key out, since org.json's put drops
     * null values. Any exception while filling the JSON is only printed, and the header is still
     * sent with whatever was put.
     */
    public RxHttp upApiWithUserHeader(RxHttp request) {
        RxHttp upApi = super.getUpApi(request);
        long uid = UserManager.getUid();
        String deviceId = ResourceUtils.getDeviceId();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", uid);
            jsonObject.put("deviceId", deviceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        request.addHeader("x-user-header", jsonObject.toString());
        return upApi;
    }

    /**
     * Multipart upload to the upload base URL with the file under "file", the uid and a fixed type
     * of 2. There is no thread switch, so the callback runs on whichever thread RxHttp emits on.
     * It is bound to the callback's lifecycle owner, and no Disposable is returned.
     */
    public void uploadFile(File file, ApiCallback<FileDataBean> callback) {
        getUpApi(RxHttp.postForm(ApiClient.getUpBaseUrl()))
                .addFile("file", file)
                .add("uid", UserManager.getUid())
                .add("type", 2)
                .asResponse(FileDataBean.class)
                .as(com.rxjava.rxlife.RxLife.as(callback.getLifecycleOwner()))
                .subscribe(bean -> callback.onSuccess(bean), (ErrorConsumer) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Sends the new background image URL as a query parameter of a GET, and passes the unwrapped
     * String result on to the callback.
     */
    public void updateAuthorBackground(String imgUrl, ApiCallback<String> callback) {
        getApi(RxHttp.get(ApiClient.getBaseUrl() + authorSpaceBackgroundUrl))
                .add("background", imgUrl)
                .asResponse(String.class)
                .as(com.rxjava.rxlife.RxLife.as(callback.getLifecycleOwner()))
                .subscribe(result -> callback.onSuccess(result), (ErrorConsumer) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Follows a topic by POSTing to the attention path for the given id. The parsed
     * AttentionResult reaches the callback on the main thread, and the caller must dispose the
     * returned Disposable if it stops caring.
     */
    public Disposable addAttention(int attentionId, final ResultCallback<AttentionResult> callback) {
        String url = String.format(postAttentionUrl, attentionId);
        return upApiWithUserHeader(RxHttp.postForm(url))
                .asResponse(AttentionResult.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, (ErrorConsumer) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Mirrors addAttention, but the id sits before the trailing "/cancel" segment.
     */
    public Disposable cancelAttention(int attentionId, final ResultCallback<AttentionResult> callback) {
        String url = String.format(postAttentionCancelUrl, attentionId);
        return upApiWithUserHeader(RxHttp.postForm(url))
                .asResponse(AttentionResult.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, (ErrorConsumer) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * POSTs to the news favorites path and delivers the whole HttpResponse via asClass, not an
     * unwrapped body, so the caller must inspect its status itself.
     */
    public Disposable getFavorites(String newsId, final ResultCallback<HttpResponse> callback) {
        String url = String.format(newsFavoritesUrl, newsId);
        return upApiWithUserHeader(RxHttp.postForm(url))
                .asClass(HttpResponse.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, (ErrorConsumer) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Parses the raw body with asClass instead of asResponse, so success is decided here by the
     * envelope's "code" field.
     */
    public Disposable addPostFavorite(String groupId, final ApiCallback<String> callback) {
        String url = String.format(postFavoritesUrl, groupId);
        return upApiWithUserHeader(RxHttp.postForm(url))
                .asClass(String.class)
                .as(com.rxjava.rxlife.RxLife.as(callback.getLifecycleOwner()))
                .subscribe(new io.reactivex.functions.Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // optString turns a numeric code into text, so both {"code":200} and
                        // {"code":"200"} count as success and pass the raw body on.
                        // {"code":500,"msg":""} reports 0 with the fallback message, and a
                        // non-JSON body throws here and is reported the same way.
                        try {
                            JSONObject jo = new JSONObject(s);
                            String code = jo.optString("code");
                            String msg = jo.optString("msg");
                            if ("200".equals(code)){
                                callback.onSuccess(s);
                            }else {
                                callback.onFailed(0, TextUtils.isEmpty(msg)?"网络异常":msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.onFailed(0, "网络异常");
                        }
                    }
                }, new ErrorConsumer() {
                    // Transport or parse errors that RxHttp raises before the body reaches accept
                    // arrive here as ErrorInfo with their own code and message.
                    @Override
                    public void handleError(ErrorInfo error) throws Exception {
                        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                    }
                });
    }

    /**
     * The id goes through ListUtils.encode first, and that same encoded value is used both as the
     * last path segment and as the "id" field of the JSON body.
     */
    public Disposable deletePost(String id, final ResultCallback<String> callback) {
        id = ListUtils.encode(id);
        String url = getBaseUrl()+postDeleteUrl+"/"+id;
        return getApi(RxHttp.postJson(url))
                .add("id", id)
                .asClass(String.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> callback.onSuccess(result), (ErrorConsumer) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Returns a cold Observable, so nothing is sent until someone subscribes, and the caller picks
     * the threads.
     */
    public Observable<ArticleDetailBean> getNewsDetail(String newsId) {
        return getApi(RxHttp.get(String.format(newsDetailUrl, newsId)))
                .asResponse(String.class)
                .map(new Function<String, ArticleDetailBean>() {
                    @Override
                    public ArticleDetailBean apply(String s) throws Exception {
                        // An empty body skips Gson and falls through to an empty bean, because
                        // RxJava 2 map may not return null and a null would end the stream with a
                        // NullPointerException.
                        ArticleDetailBean  bean = null;
                        if (!TextUtils.isEmpty(s)) {
                            bean = new Gson().fromJson(s, ArticleDetailBean.class);
                        }
                        // HTML is parsed only when the news object and its content are both
                        // present. The parse result is stored on the bean so the view does not
                        // need to parse it again.
                        if (bean!=null && bean.getNews()!=null && !TextUtils.isEmpty(bean.getNews().getContent())){
                            bean.setHtmlParseData(NewsHtmlParser.parse(bean.getNews()));
                        }
                        if (bean==null) {
                            bean = new ArticleDetailBean();
                        }
                        return bean;
                    }
                });
    }

    /**
     * asOnMain both binds to the lifecycle owner and delivers on the main thread, so the callback
     * can touch views directly.
     */
    @SuppressLint("DefaultLocale")
    public Disposable getNewsDetailWithCallback(String newsId, final ApiCallback2<ArticleDetailBean> callback) {
        return getNewsDetail(newsId)
                .as(com.rxjava.rxlife.RxLife.asOnMain(callback.getLifecycleOwner()))
                .subscribe(data -> {
                    callback.onSuccess(data);
                }, (ErrorConsumer) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * searchParams are added after newsId and orderField; isHot picks "heat" ordering, otherwise
     * "time". The URL is passed without getBaseUrl().
     */
    public Disposable getComments(String newsId, boolean isHot, Map<String, String> searchParams, final ApiCallback2<CommentList> callback) {
        return upApiWithUserHeader(RxHttp.get(newsCommentsUrl))
                .add("newsId", newsId)
                .add("orderField", isHot ? "heat" : "time")
                .addAll(searchParams)
                .asResponse(CommentList.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(callback.getLifecycleOwner()))
                .subscribe(data -> {
                    callback.onSuccess(data);
                }, (ErrorConsumer) error -> {
                    callback.onSuccess(new CommentList()); /// 失败不影响数据显示
                });
    }

    /**
     * Loads one page of replies under a comment. pageNum and pageSize go through as given, and uid
     * is sent as targetId.
     */
    public Disposable getSonComments(int commentId, int pageNum, int pageSize, boolean isHot, String uid, final ApiCallback2<SonCommentList> callback) {
        return upApiWithUserHeader(RxHttp.get(sonCommentsUrl))
                .add("commentId", commentId)
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .add("targetId", uid)
                .add("orderField", isHot ? "heat" : "time")
                .asResponse(SonCommentList.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(callback.getLifecycleOwner()))
                .subscribe(data -> callback.onSuccess(data), (ErrorConsumer) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Same endpoint and parameters as getSonComments, but with a String comment id, a different
     * response type and the ResultCallback style: IO thread in, main thread out, Disposable
     * returned to the caller.
     */
    public Disposable getSonCommentBeans(String commentId,int pageNum, int pageSize, boolean isHot,String uid, final ResultCallback<SonCommentBeanList> callback) {
        return upApiWithUserHeader(RxHttp.get(sonCommentsUrl))
                .add("commentId", commentId)
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .add("targetId", uid)
                .add("orderField", isHot ? "heat" : "time")
                .asResponse(SonCommentBeanList.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, (ErrorConsumer) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Topic replies are always sorted by created_date; isHot only flips the direction, so true
     * gives newest first ("desc") and false oldest first ("asc"), not a heat ranking.
     */
    public Disposable getTopicComments(int postId, int pageNum, int pageSize, boolean isHot,String uid, final ApiCallback2<TopicCommentList> callback) {
        return upApiWithUserHeader(RxHttp.get(postReplyUrl))
                .add("postId", postId)
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .add("targetId", uid)
                .add("order", isHot ? "desc" : "asc")
                .add("orderField", "created_date")
                .asResponse(TopicCommentList.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(callback.getLifecycleOwner()))
                .subscribe(data -> callback.onSuccess(data), (ErrorConsumer) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Adds the uid header only when uid > 0, so a logged-out user (uid 0 or negative) sends no
     * x-user-header at all through this path.
     */
    @Override
    public RxHttp getApi(RxHttp request) {
        RxHttp api = super.getApi(request);
        long uid = UserManager.getUid();
        if (uid > 0) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("uid", uid);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            request.addHeader("x-user-header", jsonObject.toString());
        }
        return api;
    }

    /**
     * Same rule as getApi for upload-style requests. upApiWithUserHeader skips this override by
     * calling the parent directly, so it does not apply this uid check.
     */
    @Override
    public RxHttp getUpApi(RxHttp request) {
        RxHttp upApi = super.getUpApi(request);
        long uid = UserManager.getUid();
        if (uid > 0) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("uid", uid);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            request.addHeader("x-user-header", jsonObject.toString());
        }
        return upApi;
    }

    /**
     * Counterpart of getFavorites: POSTs to the removeConcerns path and passes the full
     * HttpResponse on without checking its code.
     */
    public Disposable removeNewsFavorite(String groupId, final ResultCallback<HttpResponse> callback) {
        String url = String.format(newsFavoritesRemoveUrl, groupId);
        return upApiWithUserHeader(RxHttp.postForm(url))
                .asClass(HttpResponse.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, (ErrorConsumer) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Uses the same envelope check as addPostFavorite: "200" calls onSuccess with the raw body;
     * any other code, or a body that is not JSON, calls onFailed with code 0 and the server
     * message or the fallback text.
     */
    public Disposable removePostFavorite(String groupId, final ApiCallback<String> callback) {
        String url = String.format(postFavoritesRemoveUrl, groupId);
        return upApiWithUserHeader(RxHttp.postForm(url))
                .asClass(String.class)
                .as(com.rxjava.rxlife.RxLife.as(callback.getLifecycleOwner()))
                .subscribe(new io.reactivex.functions.Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        try {
                            JSONObject jo = new JSONObject(s);
                            String code = jo.optString("code");
                            String msg = jo.optString("msg");
                            if ("200".equals(code)){
                                callback.onSuccess(s);
                            }else {
                                callback.onFailed(0, TextUtils.isEmpty(msg)?"网络异常":msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.onFailed(0, "网络异常");
                        }
                    }
                }, (ErrorConsumer) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * The result reaches the callback as a String through an anonymous Consumer. The lifecycle
     * binding drops the result if the owner is destroyed before the reply.
     */
    public Disposable likeNews(String groupId, final ApiCallback2<String> callback) {
        String url = String.format(newsLikeUrl, groupId);
        return upApiWithUserHeader(RxHttp.postForm(url))
                .asResponse(String.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(callback.getLifecycleOwner()))
                .subscribe(new io.reactivex.functions.Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        callback.onSuccess(s);
                    }
                }, (ErrorConsumer) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * The int id fills the %d slot, which is why the DefaultLocale lint is suppressed here.
     */
    @SuppressLint("DefaultLocale")
    public Disposable likeComment(int commentId, final ResultCallback<String> callback) {
        String url = String.format(commentLikeUrl, commentId);
        return upApiWithUserHeader(RxHttp.postForm(url))
                .asResponse(String.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, (ErrorConsumer) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Hits the same URL as likeComment, but is tied to a lifecycle owner instead of returning a
     * Disposable the caller must manage.
     */
    public Disposable toggleCommentLike(int commentId, final ApiCallback2<String> callback) {
        String url = String.format(commentLikeUrl, commentId);
        return upApiWithUserHeader(RxHttp.postForm(url))
                .asResponse(String.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(callback.getLifecycleOwner()))
                .subscribe(data -> callback.onSuccess(data), (ErrorConsumer) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * postLikeUrl uses %s, so the int postId is formatted through its toString. For example, 7
     * gives "…/post/like/7".
     */
    @SuppressLint("DefaultLocale")
    public Disposable likePost(int postId, final ApiCallback2<String> callback) {
        String url = String.format(postLikeUrl, postId);
        return upApiWithUserHeader(RxHttp.postForm(url))
                .asResponse(String.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(callback.getLifecycleOwner()))
                .subscribe(data -> callback.onSuccess(data), (ErrorConsumer) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }
}
