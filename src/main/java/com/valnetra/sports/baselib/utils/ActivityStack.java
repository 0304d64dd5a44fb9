package com.valnetra.sports.baselib.utils;

import android.app.Activity;

import java.util.List;

/** Navigation over the activity stack kept by {@link ActivityStackManager}. */
public class ActivityStack {

    /**
     * Finishes every activity above the newest instance of {@code target}, so that it comes back
     * to the front. Nothing happens when no such activity is alive.
     */
    public static void backTo(Class<? extends Activity> target) {
        List<Activity> list = ActivityStackManager.getActivities();
        int index = -1;
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getClass() == target) {
                index = i;
                break;
            }
        }
        if (index < 0) {
            return;
        }
        for (int i = list.size() - 1; i > index; i--) {
            Activity a = list.get(i);
            if (!a.isFinishing()) {
                a.finish();
            }
        }
    }
}
