/*
 * Loads discussion-circle data over HTTP: hot circles, one circle's detail, and paged post lists
 * for a circle. Each request is bound through RxLife to the callback's lifecycle owner, delivers
 * on the main thread, and passes server errors to onFailed with code and message. Post lists can
 * come from a stored JSON cache keyed by circle ID: loadPostList reads it, requestPostList goes to
 * the network, and handlePostListSuccess writes page one back for the next cached load.
 */
package app.circle;

import android.text.TextUtils;

import callback.ApiCallback;
import callback.DataCallback;

import com.valnetra.sports.circle.model.entity.CircleHotItemBean;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.api.ErrorInfo;
import com.valnetra.sports.dsty1.data.CommunityPost;
import com.valnetra.sports.dsty1.ui.community.data.CommunityPostBean;
import com.google.gson.Gson;
import com.rxjava.rxlife.RxLife;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

import storage.SpHelper;

public class CircleRepository extends ApiClient {
    public static final String POST_LIST_URL = ApiConstants.SERVICE_PREFIX + "-news/app/circle/post/list";
    public static final String CIRCLE_DETAIL_URL = ApiConstants.SERVICE_PREFIX + "-news/app/post/circle/%s";
    private static final String HOT_CIRCLES_URL = ApiConstants.SERVICE_PREFIX + "-news/app/get/circle";
    /**
     * One Gson instance both parses cached JSON and writes fresh page-one results, so the cache
     * holds exactly what Gson produces for CommunityPostBean.
     */
    private Gson gson = new Gson();

    /**
     * Returns the Disposable so the caller can cancel early; otherwise RxLife disposes it with the
     * lifecycle owner.
     */
    public Disposable fetchHotCircles(DataCallback<List<CircleHotItemBean>> circleCallback) {
        return getApi(rxhttp.RxHttp.get(HOT_CIRCLES_URL))
                .asResponseList(CircleHotItemBean.class)
                .to(RxLife.toMain(circleCallback.getLifecycleOwner()))
                .subscribe(circleHotItemBeans -> circleCallback.onSuccess(circleHotItemBeans),
                        (ErrorConsumer) errorInfo -> onHotCirclesError(circleCallback, errorInfo));
    }

    /**
     * With useCache, a non-empty entry for the map's circleId is delivered and no network request
     * is made. An empty entry, a parse failure or useCache false all go to requestPostList. A map
     * without circleId reads the key ending in "null", since string concatenation turns null into
     * that text.
     */
    public void loadPostList(boolean useCache, final Map<String, String> param, final DataCallback<CommunityPostBean> circlePostListCallback) {
        if (useCache) {
            String listCache = SpHelper.getString("community_circle_list_" + param.get("circleId"));
            if (!TextUtils.isEmpty(listCache)) {
                try {
                    CommunityPostBean circlePostList = gson.fromJson(listCache, CommunityPostBean.class);
                    circlePostListCallback.onSuccess(circlePostList);
                } catch (Exception e) {
                    e.printStackTrace();
                    requestPostList(param, circlePostListCallback);
                }
            } else {
                requestPostList(param, circlePostListCallback);
            }
        } else {
            requestPostList(param, circlePostListCallback);
        }
    }

    /**
     * No Disposable is returned here; cancellation relies on the RxLife binding to the lifecycle
     * owner.
     */
    private void requestPostList(final Map<String, String> param, final DataCallback<CommunityPostBean> circlePostListCallback) {
        getApi(rxhttp.RxHttp.get(POST_LIST_URL))
                .addAll(param)
                .asResponse(CommunityPostBean.class)
                .to(RxLife.toMain(circlePostListCallback.getLifecycleOwner()))
                .subscribe(circlePostList -> handlePostListSuccess(circlePostListCallback, param, circlePostList),
                        (ErrorConsumer) errorInfo -> onPostListError(circlePostListCallback, errorInfo));
    }

    private void onPostListError(DataCallback<CommunityPostBean> circlePostListCallback, ErrorInfo errorInfo) throws Exception {
        circlePostListCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    /**
     * The caller is notified first; only a pageNum equal to the string "1" is then cached.
     * Example: pageNum "2" delivers its rows but leaves the stored first-page entry untouched.
     */
    private void handlePostListSuccess(final DataCallback<CommunityPostBean> circlePostListCallback, final Map<String, String> param,
                                       final CommunityPostBean circlePostList) throws Exception {
        circlePostListCallback.onSuccess(circlePostList);
        if ("1".equals(param.get("pageNum"))) {
            cachePostList(circlePostList);
        }
    }

    private void cachePostList(CommunityPostBean circlePostList) {
        if (circlePostList == null) {
            return;
        }
        try {
            // The key takes the circle ID from the first row, not the request map, so a null or
            // empty list writes nothing and the previous entry stays.
            List<CommunityPost> rows = circlePostList.list;
            if (rows != null && rows.size() > 0) {
                CommunityPost record = rows.get(0);
                SpHelper.putString("community_circle_list_" + record.getCircleId(), gson.toJson(circlePostList));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Disposable fetchCircleDetail(Long circleId, ApiCallback<CircleHotItemBean> circleCallback) {
        // The circleId is placed in the path with %s, so a null Long becomes "null". The callback
        // fills the screen's views, so it runs on the main thread.
        return getApi(rxhttp.RxHttp.postJson(String.format(CIRCLE_DETAIL_URL, circleId)))
                .asResponse(CircleHotItemBean.class)
                .to(RxLife.toMain(circleCallback.getLifecycleOwner()))
                .subscribe(circleHotItemBean -> circleCallback.onSuccess(circleHotItemBean),
                        (ErrorConsumer) errorInfo -> onCircleDetailError(circleCallback, errorInfo));
    }

    private void onCircleDetailError(ApiCallback<CircleHotItemBean> circleCallback, ErrorInfo errorInfo) throws Exception {
        circleCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private void onHotCirclesError(DataCallback<List<CircleHotItemBean>> circleCallback, ErrorInfo errorInfo) throws Exception {
        circleCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

}
