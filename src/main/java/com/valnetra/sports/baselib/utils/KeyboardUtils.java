package com.valnetra.sports.baselib.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Soft-keyboard helpers. Besides show/hide, it remembers views that count as "inside" the input
 * area (emoji buttons, panels): a touch on them does not hide the keyboard.
 */
public class KeyboardUtils {

    private static final List<View> insideViews = new ArrayList<>();
    private static View.OnClickListener touchOutsideListener;

    private static InputMethodManager imm(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void showSoftInput(EditText editText) {
        if (editText == null) {
            return;
        }
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = imm(editText.getContext());
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void showKeyboard(EditText editText) {
        showSoftInput(editText);
    }

    /** Hides the keyboard of the given activity (or of the top activity for other contexts). */
    public static void hideSoftInput(Context context) {
        Activity activity = context instanceof Activity ? (Activity) context : ActivityStackManager.getTopActivity();
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        View target = focus != null ? focus : activity.getWindow().getDecorView();
        InputMethodManager imm = imm(activity);
        if (imm != null) {
            imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
        }
    }

    public static void hideKeyboard(Context context) {
        hideSoftInput(context);
    }

    /** Emoji/panel switch button: touching it keeps the keyboard logic to the caller. */
    public static void attach(View switchButton) {
        addInside(switchButton);
    }

    public static void setup(View switchButton) {
        attach(switchButton);
    }

    public static void bindViews(View... views) {
        setTouchInsideViews(views);
    }

    public static void setTouchInsideViews(View... views) {
        for (View v : views) {
            addInside(v);
        }
    }

    public static void setOnTouchOutsideListener(View.OnClickListener listener) {
        touchOutsideListener = listener;
    }

    private static void addInside(View v) {
        if (v != null && !insideViews.contains(v)) {
            insideViews.add(v);
        }
    }

    /** Forgets the registered views and listener. */
    public static void release(Object owner) {
        insideViews.clear();
        touchOutsideListener = null;
    }

    private static boolean isTouchIn(View v, MotionEvent ev) {
        if (v == null || !v.isShown()) {
            return false;
        }
        Rect r = new Rect();
        v.getGlobalVisibleRect(r);
        return r.contains((int) ev.getRawX(), (int) ev.getRawY());
    }

    /**
     * True when an EditText has focus and the touch lands outside it and outside every
     * registered inside view; the outside listener is told in that case.
     */
    public static boolean shouldHideKeyboard(MotionEvent ev) {
        Activity activity = ActivityStackManager.getTopActivity();
        View focus = activity == null ? null : activity.getCurrentFocus();
        if (!(focus instanceof EditText) || isTouchIn(focus, ev)) {
            return false;
        }
        for (View v : insideViews) {
            if (isTouchIn(v, ev)) {
                return false;
            }
        }
        if (touchOutsideListener != null) {
            touchOutsideListener.onClick(focus);
        }
        return true;
    }
}
