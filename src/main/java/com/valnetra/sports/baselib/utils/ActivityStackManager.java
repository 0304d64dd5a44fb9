package com.valnetra.sports.baselib.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** The app's stack of live activities, kept by BaseActivity (added in onCreate, removed in onDestroy). */
public class ActivityStackManager {

    private static final List<Activity> STACK = new ArrayList<>();

    public static synchronized void addActivity(Activity activity) {
        if (activity != null && !STACK.contains(activity)) {
            STACK.add(activity);
        }
    }

    public static synchronized void removeActivity(Activity activity) {
        STACK.remove(activity);
    }

    /** The most recently created live activity, or null. */
    public static synchronized Activity getTopActivity() {
        return STACK.isEmpty() ? null : STACK.get(STACK.size() - 1);
    }

    /** A copy of the stack, oldest first. */
    public static synchronized List<Activity> getActivities() {
        return new ArrayList<>(STACK);
    }

    /** Finishes every activity on the stack. */
    public static void finishAll() {
        for (Activity a : getActivities()) {
            if (!a.isFinishing()) {
                a.finish();
            }
        }
    }
}
