package com.valnetra.sports.common.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.valnetra.sports.baselib.data.match.MatchScheduleListItemBean;
import com.valnetra.sports.baselib.data.response.MatchScheduleTodayResponse;
import com.valnetra.sports.common.baseapp.BaseApplication;
import com.valnetra.sports.dsty.data.MatchScheduleScoreBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import live.FootballLiveListener;
import y8.LoadMode;

/**
 * App-wide state: whether the app is in the foreground (told to {@link StateListener}s, counted
 * over started activities) and the current football live list (the last schedule answer, its
 * refresh time and the pages following it).
 */
public class AppStateManager {

    /** Told when the app comes to the foreground or goes to the background. */
    public interface StateListener {
        void onForeground();

        void onBackground();
    }

    private static final AppStateManager INSTANCE = new AppStateManager();

    private final List<StateListener> stateListeners = new CopyOnWriteArrayList<>();
    private final List<FootballLiveListener> liveListeners = new CopyOnWriteArrayList<>();
    private volatile List<MultiItemEntity> matchList = new ArrayList<>();
    private volatile long lastRefreshTime;
    private volatile long timestamp;
    private boolean running;
    private int startedActivities;
    private boolean callbacksRegistered;

    private final Application.ActivityLifecycleCallbacks lifecycle = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityStarted(@NonNull Activity activity) {
            if (startedActivities++ == 0) {
                for (StateListener l : stateListeners) {
                    l.onForeground();
                }
            }
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
            if (startedActivities > 0 && --startedActivities == 0) {
                for (StateListener l : stateListeners) {
                    l.onBackground();
                }
            }
        }

        @Override
        public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
        }
    };

    private AppStateManager() {
    }

    public static AppStateManager getInstance() {
        return INSTANCE;
    }

    public synchronized void registerListener(StateListener listener) {
        if (listener != null && !stateListeners.contains(listener)) {
            stateListeners.add(listener);
        }
        if (!callbacksRegistered && BaseApplication.getInstance() != null) {
            BaseApplication.getInstance().registerActivityLifecycleCallbacks(lifecycle);
            callbacksRegistered = true;
            // the registering screen is already started
            startedActivities = Math.max(startedActivities, 1);
        }
    }

    public void unregisterListener(StateListener listener) {
        stateListeners.remove(listener);
    }

    /** Forgets all listeners and stops following the activities. */
    public synchronized void release() {
        stateListeners.clear();
        liveListeners.clear();
        if (callbacksRegistered && BaseApplication.getInstance() != null) {
            BaseApplication.getInstance().unregisterActivityLifecycleCallbacks(lifecycle);
        }
        callbacksRegistered = false;
        startedActivities = 0;
    }

    // ---- football live list ----

    public void addListener(FootballLiveListener listener) {
        if (listener != null && !liveListeners.contains(listener)) {
            liveListeners.add(listener);
        }
    }

    /** Starts delivering new lists to the live listeners. */
    public void start() {
        running = true;
    }

    /** Stops delivering and forgets the live listeners. */
    public void stop() {
        running = false;
        liveListeners.clear();
    }

    /** Keeps the answer as the current live list (one row per match) and tells the listeners. */
    public void saveResponse(MatchScheduleTodayResponse response, LoadMode mode) {
        List<MultiItemEntity> list = new ArrayList<>();
        if (response != null && response.getList() != null) {
            for (MatchScheduleListItemBean item : response.getList()) {
                MatchScheduleScoreBean bean = new MatchScheduleScoreBean();
                bean.match = item;
                list.add(bean);
            }
        }
        matchList = list;
        lastRefreshTime = System.currentTimeMillis();
        if (running) {
            for (FootballLiveListener l : liveListeners) {
                l.onMatchListChanged(list);
            }
        }
    }

    public List<MultiItemEntity> getMatchList() {
        return matchList;
    }

    public long getLastRefreshTime() {
        return lastRefreshTime;
    }

    /** 0 makes the next list load refresh from the server. */
    public void setLastRefreshTime(long time) {
        lastRefreshTime = time;
    }

    /** Time of the last detail page visit (0 resets it). */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

}
