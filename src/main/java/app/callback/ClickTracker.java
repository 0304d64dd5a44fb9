package app.callback;

import android.util.Log;
import android.view.View;

import com.valnetra.sports.baselib.api.data.DataTrackingBean;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import datatracking.TrackingStore;
import storage.SpHelper;

/**
 * Counts user clicks for usage statistics. Screens register the views whose clicks matter
 * (buttons, tab layouts, check boxes) and report named click events; while data tracking is on,
 * events are kept in memory and logged, and each event is added to the data-tracking records (TrackingStore) the
 * data-tracking screen lists. The one tracker is reachable under the several names the code uses.
 */
public final class ClickTracker {

    private static final String TAG = "ClickTracker";

    public static final ClickTracker INSTANCE = new ClickTracker();
    public static final ClickTracker instance = INSTANCE;
    public static final ClickTracker holder = INSTANCE;
    public static final ClickTracker Holder = INSTANCE;
    public static final ClickTracker TrackerHolder = INSTANCE;
    public static final ClickTracker trackerHolder = INSTANCE;
    public static final ClickTracker singleton = INSTANCE;
    public static final ClickTracker tracker = INSTANCE;
    public static final ClickTracker Companion = INSTANCE;
    /** The tracker used for follow ("attention") clicks. */
    public static final ClickTracker ATTENTION_CLICK = INSTANCE;

    private final Set<Integer> trackedViewIds = Collections.synchronizedSet(new LinkedHashSet<>());
    private final Map<String, Integer> eventCounts = new HashMap<>();

    private ClickTracker() {
    }

    // ---- views whose clicks are counted ----

    public void track(View... views) {
        watch(views);
    }

    public void bind(View... views) {
        watch(views);
    }

    public void attach(View... views) {
        watch(views);
    }

    public void register(View... views) {
        watch(views);
    }

    public void trackView(View view) {
        watch(view);
    }

    public void trackViews(View... views) {
        watch(views);
    }

    public void trackTabs(View tabLayout) {
        watch(tabLayout);
    }

    public void trackTabLayout(View tabLayout) {
        watch(tabLayout);
    }

    public void bindTabLayout(View tabLayout) {
        watch(tabLayout);
    }

    // ---- click events ----

    public void track() {
        record("click");
    }

    public void trackClick() {
        record("click");
    }

    public void onClicked() {
        record("click");
    }

    public void record() {
        record("click");
    }

    public void trackLikeClick() {
        record("like");
    }

    public void trackFollowClick() {
        record("follow");
    }

    public void onFollowClick() {
        record("follow");
    }

    public void trackTabSwitch() {
        record("tab_switch");
    }

    public void onTabReselected() {
        record("tab_reselect");
    }

    public void trackDateSelect() {
        record("date_select");
    }

    public void onPayConfirm() {
        record("pay_confirm");
    }

    /** How often the named event was recorded. */
    public synchronized int getCount(String event) {
        Integer n = eventCounts.get(event);
        return n == null ? 0 : n;
    }

    /** Forgets all watched views, counts and recorded events. */
    public synchronized void clear() {
        trackedViewIds.clear();
        eventCounts.clear();
        TrackingStore.store.clear();
    }

    private void watch(View... views) {
        if (views == null) {
            return;
        }
        for (View v : views) {
            if (v != null) {
                trackedViewIds.add(v.getId());
            }
        }
    }

    /** Records only while data tracking is switched on (the football setting FOOTBALL_DATA_TRACKING). */
    private synchronized void record(String event) {
        if (!SpHelper.getBoolean("FOOTBALL_DATA_TRACKING", true)) {
            return;
        }
        Integer n = eventCounts.get(event);
        eventCounts.put(event, n == null ? 1 : n + 1);
        TrackingStore.store.add(new DataTrackingBean(event, System.currentTimeMillis()));
        Log.d(TAG, event + " #" + eventCounts.get(event));
    }
}
