package com.valnetra.sports.baselib.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Size conversion (dp to px) and small view helpers. The static fields ({@link #INSTANCE},
 * {@link #Companion}, ...) are the same shared instance for callers that go through an object.
 */
public class DimenUtils {

    public static final DimenUtils INSTANCE = new DimenUtils();
    public static final DimenUtils Companion = INSTANCE;
    public static final DimenUtils Helper = INSTANCE;
    public static final DimenUtils instance = INSTANCE;
    public static final DimenUtils fastClick = INSTANCE;
    public static final DimenUtils vectorDimenUtil = INSTANCE;

    private static final long FAST_CLICK_INTERVAL = 500;
    private static long lastClickTime;

    private static float density() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    public static int dp2px(float dp) {
        return (int) (dp * density() + 0.5f);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static float dp(float dp) {
        return dp * density();
    }

    public static float convert(float dp) {
        return dp * density();
    }

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(ResourceUtils.getContext(), colorRes);
    }

    public static void setVisibility(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    public static void setVisible(View view, boolean visible) {
        setVisibility(view, visible ? View.VISIBLE : View.GONE);
    }

    public static void hide(View view) {
        setVisibility(view, View.GONE);
    }

    /** True when called again within 500 ms of the previous accepted click. */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < FAST_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /** A short scale bounce on the view (like/favourite feedback). */
    public static void touchEffect(View view) {
        if (view == null) {
            return;
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.3f, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.3f, 1f));
        set.setDuration(300);
        set.start();
    }

    /** Pushes the view down by the status bar height (for layouts drawn under the status bar). */
    public static void fitStatusBar(View view) {
        if (view == null) {
            return;
        }
        int h = statusBarHeight(view.getContext());
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).topMargin += h;
            view.setLayoutParams(lp);
        } else {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + h, view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    /** Moves a back icon below the status bar. */
    public static void adjustBackIcon(ImageView backIcon) {
        fitStatusBar(backIcon);
    }

    private static int statusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** The drawable tinted with the colour that the theme attribute resolves to. */
    public static Drawable getTintedDrawable(Context context, int drawableRes, int attrRes) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        if (drawable == null) {
            return null;
        }
        TypedArray a = context.obtainStyledAttributes(new int[]{attrRes});
        try {
            if (a.hasValue(0)) {
                drawable = DrawableCompat.wrap(drawable.mutate());
                DrawableCompat.setTint(drawable, a.getColor(0, 0));
            }
        } finally {
            a.recycle();
        }
        return drawable;
    }

}
