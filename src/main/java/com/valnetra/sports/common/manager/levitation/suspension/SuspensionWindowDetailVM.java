/*
 * Polls match info for the feed's entries and publishes each result map through matchData.
 * updateMatches stores the caller's list and queries at once. Each success or error then schedules
 * QueryTask on a private HandlerThread one second later, which runs queryMatches again. Polling
 * stops when no entry is left to query or when release calls cancelQueries.
 */
package com.valnetra.sports.common.manager.levitation.suspension;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.valnetra.sports.baselib.api.ApiClient;
import com.valnetra.sports.baselib.data.live.data.entity.MatchInfo;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.api.ErrorInfo;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

public class SuspensionWindowDetailVM extends BaseViewModel {
    private final ApiClient matchApi = new ApiClient();
    /**
     * This is the activity's own list object, so later queries see any removals made there.
     */
    private List<SuspensionEntry> matches;
    public LiveDataWrap<Map<String, MatchInfo>> matchData = new LiveDataWrap<>();
    private final HandlerThread queryThread;
    private final Handler queryHandler;
    private final QueryTask queryTask;

    public SuspensionWindowDetailVM(@NonNull Application application) {
        super(application);

        queryThread = new HandlerThread("QueryMatchTaskThread");
        queryThread.start();
        queryHandler = new Handler(queryThread.getLooper());

        queryTask = new QueryTask(this);
    }

    /**
     * Schedules the next poll before publishing, so the loop continues whatever the observer does.
     */
    private void onMatchesLoaded(Map<String, MatchInfo> infoMap) throws Exception {
        scheduleQuery();

        matchData.postData(infoMap);
    }

    private void onQueryError(ErrorInfo errorInfo) throws Exception {
        scheduleQuery();

        // A failed query still schedules the next poll one second later.
        matchData.setError(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private void cancelQueries() {
        if (queryTask != null)   queryTask.clearRef();
        // Clearing the weak reference first makes any already-running QueryTask a no-op.
        if (queryHandler != null)   queryHandler.removeCallbacksAndMessages(null);
        if (queryThread != null)    queryThread.quit();
    }

    public void updateMatches(List<SuspensionEntry> matches) {
        this.matches = matches;
        queryMatches();
    }

    @Override public void release() {
        super.release();
        cancelQueries();
    }

    /**
     * Each call first drops pending delayed polls, so repeated calls leave at most one timer.
     */
    public void queryMatches() {
        if (queryHandler != null)   queryHandler.removeCallbacksAndMessages(null);

        StringBuilder filterNormalIds = new StringBuilder();
        StringBuilder filterSpecialIds = new StringBuilder();
        // Skips ended entries. Types up to 3 build the normal list and types above 5 the special
        // one; types 4 and 5 are never queried. Example: type 1 "101", type 2 "102", type 7 "900"
        // and type 4 "n1" give "101,102" and "900".
        for (SuspensionEntry entry : matches) {
            if (entry.isEnded()) {
                continue;
            }
            if (entry.getType() <= 3) {
                if (!TextUtils.isEmpty(filterNormalIds)) {
                    filterNormalIds.append(",");
                }
                filterNormalIds.append(entry.getMatchId());
            } else if (entry.getType() > 5) {
                if (!TextUtils.isEmpty(filterSpecialIds)) {
                    filterSpecialIds.append(",");
                }
                filterSpecialIds.append(entry.getMatchId());
            }
        }
        // With nothing left to query, the thread and its scheduled task are shut down.
        if (TextUtils.isEmpty(filterNormalIds) && TextUtils.isEmpty(filterSpecialIds)) {
            cancelQueries();
            return;
        }
        
        addDisposable(matchApi.queryMatchInfo(filterSpecialIds.toString(), filterNormalIds.toString()).subscribe(this::onMatchesLoaded, (ErrorConsumer) this::onQueryError));
    }

    private void scheduleQuery() {
        queryHandler.postDelayed(queryTask, 1000);
    }

    /**
     * Holds the view model weakly, so a task waiting on the handler does not keep it strongly
     * reachable; it does nothing after clearRef.
     */
    private static class QueryTask implements Runnable {
        private final WeakReference<SuspensionWindowDetailVM> viewModelRef;

        public QueryTask(SuspensionWindowDetailVM viewModel) {
            viewModelRef = new WeakReference<>(viewModel);
        }

        public void clearRef() {
            try {
                if (viewModelRef.get() != null) {
                    viewModelRef.clear();
                }
            } catch (Exception e) {
                Log.e("QueryMatchTask", "onCleared: ", e);
            }
        }

        @Override public void run() {
            try {
                if (viewModelRef.get() != null) {
                    viewModelRef.get().queryMatches();
                }
            } catch (Exception e) {
                Log.e("QueryMatchTask", "run: ", e);
            }
        }
    }
}
