/*
 * Counts how long a logged-in user watches and reports watch milestones, as numbered task types,
 * to the user-center report endpoint. An outside caller sets the watching flag and calls tick.
 * Each tick adds 10 seconds to a per-session counter and to a running total that is saved per user
 * id, then checkMilestones fires reports at fixed values. restore reloads the saved total after
 * login, and startReport sends a one-off type 2 report.
 */
package app.callback;

import android.util.Log;

import androidx.annotation.NonNull;

import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.api.ErrorInfo;
import com.valnetra.sports.common.manager.UserManager;

import io.reactivex.disposables.Disposable;

import rxhttp.RxHttp;

import storage.SpHelper;

import callback.ResultCallback;

/**
 * @brief: 打点统计
 */
public class PointReporter {

    public static final String REPORT_URL = ApiConstants.SERVICE_PREFIX + "-usercenter/userExpTask/report";

    /**
     * Running watch total in seconds, saved under mem_keep_live_<uid>. It is reset to 0 only after
     * a successful type 7 report.
     */
    private long liveSeconds = 0;
    /**
     * Seconds in the current viewing session; setWatching(false) sets it back to 0.
     */
    private long sessionSeconds = 0;

    private boolean watching = false;
    /**
     * Holds only the latest milestone request, so cancelRequest cannot stop the type 2 report or
     * an earlier milestone request.
     */
    private Disposable disposable;
    private ApiClient api = new ApiClient();

    private static class PointHolder {
        private static final PointReporter instance = new PointReporter();
    }

    private PointReporter() {

    }

    public static PointReporter getInstance() {
        return PointHolder.instance;
    }


    public boolean isWatching() {
        return watching;
    }

    public void startReport() {
        reportWatchPoint();
    }

    public void tick() {
        if (!isWatching() || !UserManager.isLogin()) return;
        liveSeconds += 10;
        sessionSeconds += 10;
        SpHelper.putLong("mem_keep_live_" + UserManager.getUserInfo().getUid(), liveSeconds);
        checkMilestones();
    }

    public void cancelRequest() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * 读取当前用户的本地观看直播时长
     */
    public void restore() {
        if (!UserManager.isLogin()) return;
        liveSeconds = SpHelper.getLong("mem_keep_live_" + UserManager.getUserInfo().getUid(), 0L);
    }

    public void setWatching(boolean watching) {
        this.watching = watching;
        if (!watching) sessionSeconds = 0;
    }

    private void checkMilestones() {
        // Checks use exact equality with 10-second steps. The session reaches 300 after 30 ticks
        // (type 5), and the total reaches 1800 after 180 ticks (type 6) and 5400 after 540 ticks
        // (type 7). Each value fires once per climb, since the counters only grow until they are
        // reset.
        if (sessionSeconds == 5 * 60) {
            reportMilestone(5);
        }
        if (liveSeconds == 30 * 60) {
            reportMilestone(6);
        } else if (liveSeconds == 90 * 60) {
            reportMilestone(7);
        }
    }

    private void reportMilestone(int type) {
        disposable = reportTask(type, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Clearing the total after type 7 lets the 1800 and 5400 second milestones fire
                // again in a later cycle.
                if (type == 7) {
                    liveSeconds = 0;
                    SpHelper.putLong("mem_keep_live_" + UserManager.getUserInfo().getUid(), 0L);
                }
                Log.d("PointManager_log", "新用户5分钟观看打点成功");
            }

            @Override
            public void onFailed(int errCode, String failedMsg) {
                Log.d("PointManager_log", "新用户5分钟观看打点失败");
            }
        });
    }

    private void reportWatchPoint() {
        if (!UserManager.isLogin()) return;
        postTask(2, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onFailed(int errCode, String failedMsg) {
            }
        });
    }

    public Disposable reportTask(int type, ResultCallback<String> resultCallback) {
        return postTask(type, resultCallback);
    }

    @NonNull
    private Disposable postTask(int type, ResultCallback<String> resultCallback) {
        return api.getApi(RxHttp.postJson(ApiClient.getBaseUrl() + REPORT_URL))
                .add("type", type)
                .asString()
                .subscribe(t -> resultCallback.onSuccess(t), (ErrorConsumer) error -> onReportFailed(resultCallback, error));
    }

    private static void onReportFailed(ResultCallback<String> resultCallback, ErrorInfo errorInfo) throws Exception {
        resultCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

}
