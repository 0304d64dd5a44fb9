package com.valnetra.sports.baselib.utils;

import android.app.Activity;
import android.widget.Toast;

import com.valnetra.sports.R;

/** Short user feedback after an action (for example a sent report). */
public class FeedbackUtils {

    /** Type 1: the action succeeded. Any other type: it failed. */
    public static void show(Activity activity, int type) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        int text = type == 1 ? R.string.projcore_feedback_success : R.string.projcore_feedback_failed;
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }
}
