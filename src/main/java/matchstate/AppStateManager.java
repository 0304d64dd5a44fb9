package matchstate;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.valnetra.sports.baselib.data.response.MatchScheduleTodayResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import live.FootballLiveListener;
import y8.LoadMode;

/**
 * State of the football live list: the rows of the last loaded schedule, when the list was last
 * refreshed (0 forces the next refresh), and the live listeners, told about each new list while
 * the football pages are open ({@link #start()} .. {@link #stop()}).
 */
public final class AppStateManager {

    private static final AppStateManager INSTANCE = new AppStateManager();

    private final List<FootballLiveListener> listeners = new CopyOnWriteArrayList<>();
    private volatile List<MultiItemEntity> matchList = Collections.emptyList();
    private volatile long lastRefreshTime;
    private int running;

    private AppStateManager() {
    }

    public static AppStateManager getInstance() {
        return INSTANCE;
    }

    public void addListener(FootballLiveListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(FootballLiveListener listener) {
        listeners.remove(listener);
    }

    public synchronized void start() {
        running++;
    }

    /** Ends one {@link #start()}; when none is left, the listeners are dropped. */
    public synchronized void stop() {
        if (running > 0) {
            running--;
        }
        if (running == 0) {
            listeners.clear();
        }
    }

    public synchronized boolean isRunning() {
        return running > 0;
    }

    /** Stores the rows of a newly loaded schedule and tells the listeners. */
    public void saveResponse(MatchScheduleTodayResponse response, LoadMode loadMode) {
        List<MultiItemEntity> rows = c9.AppStateManager.toItems(response);
        matchList = rows;
        lastRefreshTime = System.currentTimeMillis();
        if (isRunning()) {
            for (FootballLiveListener l : listeners) {
                l.onMatchListChanged(rows);
            }
        }
    }

    /** The rows stored last (a copy). */
    public List<MultiItemEntity> getMatchList() {
        return new ArrayList<>(matchList);
    }

    public long getLastRefreshTime() {
        return lastRefreshTime;
    }

    public void setLastRefreshTime(long time) {
        lastRefreshTime = time;
    }

    /** Same as {@link #setLastRefreshTime(long)}. */
    public void setTimestamp(long time) {
        setLastRefreshTime(time);
    }
}
