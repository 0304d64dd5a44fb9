/*
 * Backs the micro-video player screen. loadVideos and loadMore fetch pages from the list endpoint,
 * merging the stored query map with pageNo and pageSize. The first page's result or error goes to
 * videoListData and later pages' to moreVideoListData. Every action goes through post, which sends
 * a JSON body built by form and answers an ApiCallback on the main thread. download streams the
 * file with its own OkHttpClient on the io scheduler and reports progress per chunk on the
 * Activity's UI thread; all three pass their subscription to addDisposable.
 */
package com.valnetra.sports.micro_video.presenter;

import android.app.Activity;
import android.app.Application;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.micro_video.bean.MicroVideo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import callback.ApiCallback;
import callback.ProgressApiCallback;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import progress.ProgressInfo;
import rxhttp.RxHttp;

/**
 * The micro-video player: the list of videos to page through (from the given query parameters)
 * and the actions on a video: like, favourite, follow its author, count a play, delete, and save
 * the file to the device.
 */
public class MicroVideoVM extends BaseViewModel {

    /**
     * Paths are relative; each request prefixes them with ApiClient.getBaseUrl().
     */
    static final String LIKE_URL = ApiConstants.SERVICE_PREFIX + "-news/app/microVideo/like";
    static final String FAVORITE_URL = ApiConstants.SERVICE_PREFIX + "-news/app/microVideo/favorite";
    static final String FOLLOW_URL = ApiConstants.SERVICE_PREFIX + "-news/app/personal/focus";
    static final String PLAY_COUNT_URL = ApiConstants.SERVICE_PREFIX + "-news/app/microVideo/play";

    /**
     * Receives the first page after loadVideos, or its error.
     */
    public final LiveDataWrap<List<MicroVideo>> videoListData = new LiveDataWrap<>();
    /**
     * Receives each further page after loadMore, or its error; it carries only the new page, not
     * the whole list so far.
     */
    public final LiveDataWrap<List<MicroVideo>> moreVideoListData = new LiveDataWrap<>();

    /**
     * Caller-supplied query, copied in entry by entry by setParams, so later changes to the
     * caller's map have no effect here.
     */
    private final Map<String, String> params = new HashMap<>();
    /**
     * 1-based page sent as pageNo; it moves up before each loadMore request and back down if that
     * request fails.
     */
    private int pageNo = 1;
    private final int pageSize = 20;

    public MicroVideoVM(@NonNull Application application) {
        super(application);
    }

    /** Query of the video list (category, sort, the first video ...). */
    public void setParams(Map<String, String> params) {
        // Clearing first means keys from an earlier call never linger; a null map leaves the query
        // empty.
        this.params.clear();
        if (params != null) {
            this.params.putAll(params);
        }
    }

    public void loadVideos() {
        pageNo = 1;
        load(videoListData);
    }

    public void loadMore() {
        pageNo++;
        load(moreVideoListData);
    }

    private void load(LiveDataWrap<List<MicroVideo>> target) {
        // A fresh copy per request, so pageNo and pageSize never end up in params; a params entry
        // with either key is overridden here.
        Map<String, Object> query = new HashMap<>(params);
        query.put("pageNo", pageNo);
        query.put("pageSize", pageSize);
        addDisposable(request(RxHttp.get(ApiClient.getBaseUrl() + MicroVideoHomeVM.LIST_URL))
                .addAll(query)
                .asResponseList(MicroVideo.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(target::setData, (ErrorConsumer) e -> {
                    // Only a failed further page rolls pageNo back, so the next loadMore asks for
                    // the same page again: page 3 fails, pageNo returns to 2, and the retry
                    // requests 3. A failed first page leaves pageNo at 1.
                    if (target == moreVideoListData) {
                        pageNo--;
                    }
                    target.setError(e.getErrorCode(), e.getErrorMsg());
                }));
    }

    /**
     * The form goes as a JSON body and the response is read as a String. Success, or failure with
     * its code and message, reaches the callback on the main thread.
     */
    private void post(String path, Map<String, Object> form, ApiCallback<String> callback) {
        addDisposable(request(RxHttp.postJson(ApiClient.getBaseUrl() + path))
                .addAll(form)
                .asResponse(String.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, (ErrorConsumer) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg())));
    }

    /**
     * Builds a map from alternating keys and values, with keys passed through String.valueOf. An
     * odd count drops the last key: for ("id", "7", "x") the loop stops at i = 2 because 3 < 3
     * fails, giving {id=7}. A repeated key keeps its last value.
     */
    private static Map<String, Object> form(Object... kv) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            map.put(String.valueOf(kv[i]), kv[i + 1]);
        }
        return map;
    }

    /** Likes the video, or takes the like back when it is liked now (isLiked: the current state). */
    public void like(String videoId, boolean isLiked, ApiCallback<String> callback) {
        // Sends the wanted state, the opposite of the current one: isLiked true sends like=0,
        // false sends like=1. favorite and follow use the same flip.
        post(LIKE_URL, form("id", videoId, "like", isLiked ? 0 : 1), callback);
    }

    /** Toggles the favourite (isFavorite: the current state). */
    public void favorite(boolean isFavorite, String videoId, ApiCallback<String> callback) {
        post(FAVORITE_URL, form("id", videoId, "favorite", isFavorite ? 0 : 1), callback);
    }

    /** Follows the author, or unfollows when followed now (isFollowing: the current state). */
    public void follow(boolean isFollowing, String userId, ApiCallback<String> callback) {
        post(FOLLOW_URL, form("userId", userId, "follow", isFollowing ? 0 : 1), callback);
    }

    public void addPlayCount(String videoId, ApiCallback<String> callback) {
        post(PLAY_COUNT_URL, form("id", videoId), callback);
    }

    public void deleteVideo(String videoId, ApiCallback<String> callback) {
        post(MicroVideoReleasePresenter.DELETE_URL, form("id", videoId), callback);
    }

    /**
     * Saves the video into the public Movies folder; progress and the saved path go to the
     * callback.
     */
    public void download(Activity activity, String url, ProgressApiCallback<String> callback) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        // A millisecond timestamp names each file, so repeat downloads do not overwrite one
        // another.
        File out = new File(dir, "video_" + System.currentTimeMillis() + ".mp4");
        addDisposable(Observable.<String>create(emitter -> {
                    Request req = new Request.Builder().url(url).build();
                    try (Response resp = new OkHttpClient().newCall(req).execute()) {
                        if (!resp.isSuccessful() || resp.body() == null) {
                            // Thrown inside the try so the catch below removes any file and the
                            // error reaches callback.onFailed.
                            throw new java.io.IOException("HTTP " + resp.code());
                        }
                        // OkHttp gives -1 when the length is unknown, and that value is passed
                        // unchanged to each ProgressInfo.
                        long total = resp.body().contentLength();
                        // Creates the Movies folder if it is absent, before the output file is
                        // opened.
                        dir.mkdirs();
                        try (InputStream in = resp.body().byteStream(); OutputStream os = new FileOutputStream(out)) {
                            byte[] buf = new byte[16 * 1024];
                            long done = 0;
                            int n;
                            // Stops at end of stream or once the subscription is disposed; the
                            // bytes written so far stay in the file until the check below.
                            while ((n = in.read(buf)) > 0 && !emitter.isDisposed()) {
                                os.write(buf, 0, n);
                                done += n;
                                final long current = done;
                                // The count is copied into a final local because the lambda runs
                                // later on the UI thread, after done has moved on. The callback
                                // fires once per read of up to 16 KiB.
                                activity.runOnUiThread(() -> callback.onProgress(new ProgressInfo(current, total)));
                            }
                        }
                    } catch (Exception e) {
                        // A failed request, read or write leaves no partial file behind; the
                        // exception is rethrown to reach the error path.
                        out.delete();
                        throw e;
                    }
                    // Cancelled part-way through: the incomplete file is deleted and nothing is
                    // emitted.
                    if (emitter.isDisposed()) {
                        out.delete();
                        return;
                    }
                    emitter.onNext(out.getAbsolutePath());
                    emitter.onComplete();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, (ErrorConsumer) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg())));
    }

    /** Loads the next page when the player list is on its last video. */
    public void attachRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                // Fires each time scrolling stops with no room left downward, that is, on the last
                // item; direction 1 means downward.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !rv.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
    }
}
