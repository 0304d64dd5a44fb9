/*
 * Drives a match's odds screen. It polls the match's odds indexes on its own HandlerThread,
 * queuing the next poll two seconds after each response, and fills three display slots in
 * indexItems; it also loads the match, places bet orders and refreshes the user's balance. Callers
 * set the match id with setMatch or readMatchId and then call runQuery. Each finished poll,
 * whether it succeeds or fails, queues the next run through QueryTask until the match status is
 * neither 1 nor 2 or the view model is destroyed. Across polls the code shares matchId,
 * needRefresh, matchItem, indexItems and matchIndexCache, which keeps the previous index of each
 * type for comparison.
 */
package com.valnetra.sports.main.vm;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.baselib.data.live.data.entity.BtingRequest;
import com.valnetra.sports.baselib.data.live.data.entity.DetailsIndexItem;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.api.ErrorInfo;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.dsty.data.MatchIndex;
import com.valnetra.sports.dsty.data.MatchItemBean;

import io.reactivex.Observable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import o5.ApiService;

import app.live2.DetailsIndexCache;

import callback.ApiCallback;
import callback.ApiCallback2;

import rxhttp.RxHttp;

public class GsVM extends BaseViewModel {

    private final ApiService api = new ApiService();
    public LiveDataWrap<List<DetailsIndexItem>> indexResult = new LiveDataWrap<>();
    public LiveDataWrap<MatchItemBean> matchItem = new LiveDataWrap<>();
    public MutableLiveData<UserInfo> userInfo = new MutableLiveData<>();

    public LiveDataWrap<String> orderResult = new LiveDataWrap<>();

    private String matchId;
    /**
     * When true, the next poll fetches the match along with the odds. It is cleared once such a
     * combined fetch succeeds.
     */
    private boolean needRefresh;

    /**
     * Holds three slots once initialized, and each poll replaces the slots' data from
     * matchIndexCache by type id.
     */
    private List<DetailsIndexItem> indexItems;
    /**
     * Keyed by index type id, and with the default entry size of one the bound is 32768 entries.
     */
    private final LruCache<String, MatchIndex> matchIndexCache = new LruCache<>(32768);
    /**
     * Keeps loadUserInfo from starting overlapping requests. It is set before a request, and both
     * result handlers clear it.
     */
    private boolean requesting = false;
    private final HandlerThread queryThread;
    private final Handler queryHandler;
    private final QueryTask queryTask;

    public GsVM(@NonNull Application application) {
        super(application);
        // The thread starts here and runs the polls that scheduleQuery posts, until
        // releaseQueryTask quits it.
        queryThread = new HandlerThread("QueryOdsTaskThread");
        queryThread.start();
        queryHandler = new Handler(queryThread.getLooper());
        queryTask = new QueryTask(this);
    }

    /** Stops the polling when the screen is destroyed, but not for a configuration change. */
    public void bindLifecycleOwner(LifecycleOwner owner) {
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner source) {
                // && binds tighter than ||, so this matches an activity that is changing
                // configuration, or a fragment whose activity is. In either case the polling is
                // kept for the recreated screen.
                if (source instanceof android.app.Activity
                        && ((android.app.Activity) source).isChangingConfigurations()
                        || source instanceof androidx.fragment.app.Fragment
                        && ((androidx.fragment.app.Fragment) source).requireActivity().isChangingConfigurations()) {
                    return;
                }
                GsVM.this.onDestroy();
            }
        });
    }

    /**
     * Any pending poll is removed first, so at most one stays queued, because this method is
     * called both by QueryTask and directly.
     */
    public void runQuery() {
        if (queryHandler != null) {
            queryHandler.removeCallbacksAndMessages(null);
        }

        // With no usable match id, the three default slots are published once, and no request or
        // next poll is made.
        if (TextUtils.isEmpty(matchId) || TextUtils.equals(matchId, "0")) {
            if (indexItems == null) {
                indexItems = new ArrayList<>(3);
                addDefaultIndexItems();
                indexResult.setData(indexItems);
            }
            return;
        }

        // On the first run, a cached slot list for this match is shown before the network answers.
        if (indexResult.getData() == null) {
            indexItems = DetailsIndexCache.getCached(new DetailsIndexCache.CacheKey(matchId));
            if (indexItems != null) {
                indexResult.setData(indexItems);
            }
        }

        Observable<List<MatchIndex>> oddsStream = api.getMatchIndexes(matchId);
        if (matchItem.getData() == null) {
            needRefresh = true;
        } else {
            MatchItemBean currentMatch = matchItem.getData();
            int status = currentMatch.matchStatus;

            // For any status other than 1 or 2, the slots are reset to their defaults and the
            // method returns without a request or a next poll, which ends the polling loop.
            if (status != 1 && status != 2) {
                if (indexItems == null || indexItems.size() == 0) {
                    if (indexItems == null) {
                        indexItems = new ArrayList<>(3);
                    }
                    addDefaultIndexItems();
                } else {
                    indexItems.set(0, new DetailsIndexItem(DetailsIndexCache.fullTimeKey, 0));
                    indexItems.set(1, new DetailsIndexItem("全场大/小", 1));
                    indexItems.set(2, new DetailsIndexItem(DetailsIndexCache.fullTimeLabel, 2));
                }
                return;
            }

            // Status 1 refetches the match on every poll. Status 2 refetches only once the match
            // time is more than 80 minutes (4,800,000 ms) in the past.
            if (status == 1) {
                needRefresh = true;
            } else {
                long timeDiff = System.currentTimeMillis() - currentMatch.matchTime;
                if (timeDiff > 80 * 60 * 1000L) {
                    needRefresh = true;
                }
            }
        }

        if (needRefresh) {
            Observable<MatchItemBean> matchStream = api.getMatchItemObservable(matchId);
            // zip waits for one item from each stream and passes both to combineMatchData. An
            // error from either stream goes to onMatchDataError, which also schedules the next
            // poll.
            Observable<Boolean> combinedStream = Observable.zip(
                    matchStream, oddsStream,
                    (match, indexes) -> combineMatchData(match, indexes)
            );

            addDisposable(combinedStream
                    .subscribe(result -> noopConsumer(result),
                            (ErrorConsumer) error -> onMatchDataError(error)));
        } else {
            addDisposable(oddsStream.subscribe(
                    indexList -> onIndexesLoaded(indexList),
                    (ErrorConsumer) error -> onIndexDataError(error)));
        }
    }

    private void addDefaultIndexItems() {
        indexItems.add(new DetailsIndexItem(DetailsIndexCache.fullTimeKey, 0));
        indexItems.add(new DetailsIndexItem("全场大/小", 1));
        indexItems.add(new DetailsIndexItem(DetailsIndexCache.fullTimeLabel, 2));
    }

    private static void noopConsumer(Boolean ignore) {
    }

    /**
     * The match is passed on to applyMatchIndexes because after postData, matchItem may not hold
     * the new value yet.
     */
    private Boolean combineMatchData(MatchItemBean match, List<MatchIndex> indexes) throws Exception {
        needRefresh = false;
        matchItem.postData(match);
        applyMatchIndexes(indexes, match);
        return true;
    }

    private void onMatchDataError(ErrorInfo error) throws Exception {
        indexResult.postError(error.getErrorCode(), error.getErrorMsg());
        scheduleQuery();
    }

    private void onIndexDataError(ErrorInfo error) throws Exception {
        indexResult.postError(error.getErrorCode(), error.getErrorMsg());
        scheduleQuery();
    }

    /**
     * Copies points and balances onto the stored user, scaling both balances by 100 and storing
     * them as text, so "12.5" becomes "1250.0". Nothing changes if no user is stored.
     */
    private void onUserInfoLoaded(UserInfo info) throws Exception {
        requesting = false;
        if (info != null) {
            UserInfo storedInfo = UserManager.getUserInfo();
            if (storedInfo != null) {
                storedInfo.setIntegralAmount(info.getIntegralAmount());
                storedInfo.setBalance("" + NumberUtils.parseDouble(info.getBalance()) * 100.0);
                storedInfo.setValidBalance("" + NumberUtils.parseDouble(info.getValidBalance()) * 100.0);
                UserManager.saveUserInfo(storedInfo);
                userInfo.setValue(storedInfo);
            }
        }
    }

    private void onUserInfoError(ErrorInfo error) throws Exception {
        requesting = false;
    }

    private void onIndexesLoaded(List<MatchIndex> indexes) throws Exception {
        applyMatchIndexes(indexes, null);
    }

    /**
     * matchOverride lets a combined fetch judge whether the match is finished from the match just
     * received, rather than from matchItem.
     */
    private void applyMatchIndexes(List<MatchIndex> indexes, MatchItemBean matchOverride) {
        try {
            if (indexItems == null) {
                indexItems = new ArrayList<>(3);
            }

            if (indexItems.size() == 0) {
                addDefaultIndexItems();
            }

            // An empty response republishes the current slots as they are, and the finally block
            // still schedules the next poll.
            if (indexes == null || indexes.size() == 0) {
                indexResult.postData(indexItems);
                return;
            }

            MatchItemBean match = matchOverride != null ? matchOverride : matchItem.getData();
            // Status 2 switches the slots from the live types 1, 3 and 2 to types 121, 122 and
            // 128.
            boolean isFinished = match != null && match.matchStatus == 2;

            for (MatchIndex index : indexes) {
                String typeId = index.getTypeId();
                if (TextUtils.isEmpty(typeId)) {
                    continue;
                }

                // The previous index of this type is read before the new one is handled and
                // stored, so doJiChange compares the new index with the old one.
                MatchIndex cachedIndex = matchIndexCache.get(typeId);
                switch (typeId) {
                    case "1":
                        handleMainTimeIndex(index, isFinished);
                        break;
                    case "3":
                        handleOverUnderIndex(index, isFinished);
                        break;
                    case "2":
                        handleSpecialIndex(index, isFinished);
                        break;
                    case "121":
                        handleResultIndex(index, isFinished);
                        break;
                    default:
                        break;
                }

                if (cachedIndex != null && TextUtils.equals(cachedIndex.getTypeId(), index.getTypeId())) {
                    index.doJiChange(cachedIndex);
                }

                matchIndexCache.put(typeId, index);
            }

            // A type that no response has included so far leaves its slot's data null.
            if (isFinished) {
                indexItems.get(0).data = matchIndexCache.get("121");
                indexItems.get(1).data = matchIndexCache.get("122");
                indexItems.get(2).data = matchIndexCache.get("128");
            } else {
                indexItems.get(0).data = matchIndexCache.get("1");
                indexItems.get(1).data = matchIndexCache.get("3");
                indexItems.get(2).data = matchIndexCache.get("2");
            }

            indexResult.postData(indexItems);
            // Stored under the match id so that a later first run can show this list right away.
            DetailsIndexCache.put(new DetailsIndexCache.CacheKey(matchId), indexItems);

        } catch (Exception e) {
            Log.e("GsVM", "onSuccess: ",e);
        } finally {
            // Runs even after an exception, so one bad response doesn't stop the polling.
            scheduleQuery();
        }
    }

    /**
     * Does nothing for finished matches. While live values are missing, the opening values and
     * opening ovalue are copied in; otherwise ovalue is taken from the current slashed form.
     * value2 is then parsed from ovalue.
     */
    private void handleMainTimeIndex(MatchIndex index, boolean isFinished) {
        if (isFinished) return;

        if (index.valueForType1 == null) {
            index.valueForType1 = index.value0ForType1;
            index.valueForType2 = index.value0ForType2;
            index.ovalue = index.getOvalue0Slash();
        } else {
            index.ovalue = index.getOvalueSlash();
        }
        index.setValue2(NumberUtils.parseOvalue(index.ovalue));
    }

    /**
     * Works like the main handler but also copies the X value, and leaves ovalue untouched.
     */
    private void handleSpecialIndex(MatchIndex index, boolean isFinished) {
        if (isFinished) return;
        if (index.valueForType1 == null) {
            index.valueForType1 = index.value0ForType1;
            index.valueForType2 = index.value0ForType2;
            index.valueForTypeX = index.value0ForTypeX;
        }
    }

    /**
     * Applies only once the match is finished, taking ovalue and value2 from the current slashed
     * form.
     */
    private void handleResultIndex(MatchIndex index, boolean isFinished) {
        if (!isFinished) return;
        String ovalueSlash = index.getOvalueSlash();
        index.setOvalue(ovalueSlash);
        index.setValue2(NumberUtils.parseOvalue(ovalueSlash));
    }

    /**
     * Copies the opening values and ovalue only while live values are missing.
     */
    private void handleOverUnderIndex(MatchIndex index, boolean isFinished) {
        if (isFinished) return;
        if (index.valueForType1 == null) {
            index.valueForType1 = index.value0ForType1;
            index.valueForType2 = index.value0ForType2;
            index.ovalue = index.getOvalue0();
        }
    }

    /**
     * The task's reference is cleared first, so a run already taken off the queue does nothing.
     * Then queued runs are dropped and the thread is stopped.
     */
    private void releaseQueryTask() {
        if (queryTask != null) {
            queryTask.release();
        }

        if (queryHandler != null) {
            queryHandler.removeCallbacksAndMessages(null);
        }

        if (queryThread != null) {
            queryThread.quit();
        }
    }

    /**
     * Passing true makes a later runQuery fetch the match with its odds even when matchItem
     * already holds data.
     */
    public void setMatch(String id, boolean refresh) {
        matchId = id;
        needRefresh = refresh;
    }

    public void loadMatchItem() {
        addDisposable(api.getMatchItem(matchId, new ApiCallback2<MatchItemBean>(this) {
            @Override
            public void onSuccess(MatchItemBean matchItemBean) {
                matchItem.setData(matchItemBean);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                matchItem.setError(errorCode, errorMsg);
            }
        }));
    }

    public void placeOrder(BtingRequest order) {
        // The client type is written onto the caller's request object before it is sent.
        order.setClientType("android");
        addDisposable(api.placeOrder(order, new ApiCallback<Object>(getLoadingState()) {
            @Override
            public void onSuccess(Object data) {
                orderResult.postData("下单成功");
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                orderResult.postError(errorCode, errorMsg);
            }
        }));
    }

    /**
     * Does nothing while a request is in flight or when no user is stored. With useCache the
     * stored user is published at once, and the server copy replaces it when it arrives on the
     * main thread.
     */
    public void loadUserInfo(boolean useCache) {
        if (requesting) {
            return;
        }

        if (UserManager.getUserInfo() != null) {
            requesting = true;
            if (useCache) {
                userInfo.setValue(UserManager.getUserInfo());
            }
            api.getApi(RxHttp.get(buildUserInfoUrl(currentUserId())))
                    .asResponse(UserInfo.class)
                    .as(com.rxjava.rxlife.RxLife.asOnMain(this))
                    .subscribe(info -> onUserInfoLoaded(info), (ErrorConsumer) error -> onUserInfoError(error));
        }
    }

    public void refreshUserInfo() {
        loadUserInfo(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseQueryTask();
    }

    public void readMatchId(Bundle args) {
        if (args != null) {
            matchId = args.getString("matchId");
        }
    }

    /**
     * A stored uid of 0 is treated as no user and returned as null.
     */
    private Long currentUserId() {
        Long userId = UserManager.getUid();
        return userId.longValue() == 0L ? null : userId;
    }

    private String buildUserInfoUrl(Long userId) {
        return ApiService.USER_INFO_URL.replace("{userId}", String.valueOf(userId));
    }

    private void scheduleQuery() {
        // Two seconds pass between the end of one poll and the start of the next.
        queryHandler.postDelayed(queryTask, 2000);
    }

    /**
     * Holds the view model weakly so that posted runs don't keep it alive. Each run calls runQuery
     * on the query thread.
     */
    private static class QueryTask implements Runnable {
        private final WeakReference<GsVM> vmRef;

        public QueryTask(GsVM vm) {
            vmRef = new WeakReference<>(vm);
        }

        public void release() {
            try {
                if (vmRef.get() != null) {
                    vmRef.clear();
                }
            } catch (Exception e) {
                Log.e("QueryOdsTask", "onCleared: ",e);
            }
        }

        @Override
        public void run() {
            try {
                if (vmRef.get() != null) {
                    vmRef.get().runQuery();
                }
            } catch (Exception e) {
                Log.e("QueryOdsTask", "run: ",e);
            }
        }
    }
}
