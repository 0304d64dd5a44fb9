package com.valnetra.sports.baselib.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Small shared helpers and callback type. */
public class Utils {

    /** A single-value callback. */
    public interface Callback<T> {
        void onCall(T value);
    }

    /** Lets go of what the finishing activity still holds: focus and the soft keyboard. */
    public static void releaseActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
            focus.clearFocus();
        }
    }
}
