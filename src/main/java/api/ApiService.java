/*
 * Builds each live-room, search and anchor request from a path constant and a value map, then
 * hands it to the inherited one or list helper, which runs it on the IO thread and reports to the
 * callback. The boolean first argument is that helper's get flag. It is true for the reads here
 * and false for follow, unfollow and the watch record. params leaves out every pair whose value is
 * null, so optional arguments are simply not sent. search starts from a map made out of an
 * optional filter object. uploadFile builds a multipart form itself before reaching the shared run
 * step.
 */
package api;

import com.valnetra.sports.baselib.data.UserWealth;
import com.valnetra.sports.baselib.data.live.data.entity.AnchorDetailEntity;
import com.valnetra.sports.baselib.data.live.data.entity.LiveAd;
import com.valnetra.sports.baselib.data.live.data.entity.LiveDetailEntityV4;
import com.valnetra.sports.baselib.data.live.data.entity.LiveSearch;
import com.valnetra.sports.baselib.data.live.data.entity.LiveSearchPopular;
import com.valnetra.sports.baselib.data.live.data.entity.PrivateChateSwitchEntity;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.dsty.data.FileDataBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import callback.ResultCallback;
import io.reactivex.disposables.Disposable;
import rxhttp.RxHttp;

/**
 * Server calls of the live room, live search and anchor pages. Each call answers through the
 * given callback on the main thread and returns its Disposable.
 */
public class ApiService extends ResultApiClient {

    /**
     * Every path starts with ApiConstants.SERVICE_PREFIX; all but USER_WEALTH go to the -live
     * service.
     */
    static final String ANCHOR_DETAIL = ApiConstants.SERVICE_PREFIX + "-live/app/anchor/detail";
    static final String FOLLOW = ApiConstants.SERVICE_PREFIX + "-live/app/anchor/follow";
    static final String UNFOLLOW = ApiConstants.SERVICE_PREFIX + "-live/app/anchor/unfollow";
    static final String LIVE_DETAIL = ApiConstants.SERVICE_PREFIX + "-live/app/live/detail";
    static final String LIVE_AD = ApiConstants.SERVICE_PREFIX + "-live/app/live/ad";
    static final String ONLINE_COUNT = ApiConstants.SERVICE_PREFIX + "-live/app/live/online/count";
    static final String WATCH_RECORD = ApiConstants.SERVICE_PREFIX + "-live/app/live/watch/record";
    static final String PRIVATE_CHAT_SWITCH = ApiConstants.SERVICE_PREFIX + "-live/app/private/chat/switch";
    static final String USER_WEALTH = ApiConstants.SERVICE_PREFIX + "-usercenter/app/user/wealth";
    static final String SEARCH = ApiConstants.SERVICE_PREFIX + "-live/app/search";
    static final String POPULAR_SEARCHES = ApiConstants.SERVICE_PREFIX + "-live/app/search/popular";

    /**
     * Used only by search, to turn a filter object into request values.
     */
    private static final Gson GSON = new Gson();

    // ---- anchors ----

    public Disposable getAnchorDetail(String userId, ResultCallback<AnchorDetailEntity> cb) {
        return one(true, ANCHOR_DETAIL, params("userId", userId), AnchorDetailEntity.class, cb);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public Disposable followAnchor(Object anchorId, ResultCallback cb) {
        // The raw callback is cast to ResultCallback<Object> to fit one; it receives the answer
        // parsed as a plain Object.
        return one(false, FOLLOW, params("anchorId", anchorId), Object.class, (ResultCallback<Object>) cb);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public Disposable unfollowAnchor(Object anchorId, ResultCallback cb) {
        return one(false, UNFOLLOW, params("anchorId", anchorId), Object.class, (ResultCallback<Object>) cb);
    }

    // ---- live room ----

    public Disposable getLiveDetail(String liveId, Long userId, String extra, ResultCallback<LiveDetailEntityV4> cb) {
        // A null userId or extra is dropped by params, so a call with only liveId set sends just
        // that one value.
        return one(true, LIVE_DETAIL, params("liveId", liveId, "userId", userId, "extra", extra), LiveDetailEntityV4.class, cb);
    }

    public Disposable getLiveAd(String liveId, ResultCallback<LiveAd> cb) {
        return one(true, LIVE_AD, params("liveId", liveId), LiveAd.class, cb);
    }

    public Disposable getOnlineCount(String liveId, ResultCallback<String> cb) {
        return one(true, ONLINE_COUNT, params("liveId", liveId), String.class, cb);
    }

    public Disposable uploadWatchRecord(Object userId, String liveId, long duration, ResultCallback<String> cb) {
        return one(false, WATCH_RECORD, params("userId", userId, "liveId", liveId, "duration", duration), String.class, cb);
    }

    public Disposable getPrivateChatSwitch(ResultCallback<PrivateChateSwitchEntity> cb) {
        // With no pairs the map is empty, so the request carries no values of its own.
        return one(true, PRIVATE_CHAT_SWITCH, params(), PrivateChateSwitchEntity.class, cb);
    }

    public Disposable getUserWealth(ResultCallback<UserWealth> cb) {
        // If getUid gives null, params drops the pair and the request goes out without a uid.
        return one(true, USER_WEALTH, params("uid", UserManager.getUid()), UserWealth.class, cb);
    }

    /** Loads the signed-in user's wallet ahead of the live room and stores it for the room. */
    public void preloadLiveRoom() {
        // For a signed-out user nothing is requested.
        if (!UserManager.isLogin()) {
            return;
        }
        getUserWealth(new ResultCallback<UserWealth>() {
            @Override
            public void onSuccess(UserWealth data) {
                // A null answer or a failure leaves the stored wallet as it was.
                if (data != null) {
                    UserManager.setUserWealth(data);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }

    // ---- search ----

    /** Searches the keyword in one result type; filter (may be null) narrows news results. */
    public Disposable search(String keyword, String type, Object filter, ResultCallback<LiveSearch> cb) {
        // The filter goes to JSON and back into a map, so its fields become request values. Gson
        // reads JSON numbers into such a map as Double, so a field holding 2 is sent as 2.0.
        Map<String, Object> params = filter == null ? new HashMap<>()
                : GSON.fromJson(GSON.toJson(filter), new TypeToken<Map<String, Object>>() { }.getType());
        // Gives the puts below a map in case fromJson yields null.
        if (params == null) {
            params = new HashMap<>();
        }
        // These are put after the filter fields, so they overwrite any filter field named keyword
        // or type. Unlike params, this keeps a null keyword as a null value.
        params.put("keyword", keyword);
        params.put("type", type);
        return one(true, SEARCH, params, LiveSearch.class, cb);
    }

    public Disposable searchByType(String keyword, String type, Object filter, ResultCallback<LiveSearch> cb) {
        return search(keyword, type, filter, cb);
    }

    public Disposable getPopularSearches(ResultCallback<List<LiveSearchPopular>> cb) {
        // list parses each element of the answer as LiveSearchPopular.
        return list(true, POPULAR_SEARCHES, params(), LiveSearchPopular.class, cb);
    }

    // ---- files ----

    /** Uploads a file of the given kind ("image", "video"); index is its place in a batch. */
    public Disposable uploadFile(File file, String kind, int index, ResultCallback<FileDataBean> cb) {
        // This request is built here rather than through one because the file goes in a multipart
        // form posted to the upload base URL. uid, fileType and index are added as form fields.
        RxHttp request = getUpApi(RxHttp.postForm(getUpBaseUrl()))
                .addFile("file", file)
                .add("uid", UserManager.getUid())
                .add("fileType", kind)
                .add("index", index);
        return run(request.asResponse(FileDataBean.class), cb);
    }
}
