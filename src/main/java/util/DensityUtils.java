/*
 * Converts dp and sp to pixels and reads the screen size, using the system display metrics unless
 * a Context is given, and can rescale one activity's metrics to a fixed design width. Conversions
 * round by adding 0.5 before truncating.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Converts between dp/sp and pixels with the display metrics of the system, and gives the screen
 * size. {@link #adjustDensity} scales an activity so that the screen is 375 dp wide, the width
 * the layouts are drawn for.
 */
public final class DensityUtils {

    private static final float DESIGN_WIDTH_DP = 375f;

    private DensityUtils() {
    }

    private static DisplayMetrics metrics() {
        // These are the device defaults, not any density set on an activity by adjustDensity.
        return Resources.getSystem().getDisplayMetrics();
    }

    public static int dp2px(float dp) {
        // For positive dp this rounds to nearest: 1.5 dp at density 3 gives 4.5 + 0.5 = 5 px;
        // negative values are truncated toward zero instead.
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        DisplayMetrics dm = context != null ? context.getResources().getDisplayMetrics() : metrics();
        return (int) (dp * dm.density + 0.5f);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dip2px(float dp) {
        return dp2px(dp);
    }

    public static int dp(float dp) {
        return dp2px(dp);
    }

    public static int toPx(float dp) {
        return dp2px(dp);
    }

    public static int sp2px(float sp) {
        return (int) (sp * metrics().scaledDensity + 0.5f);
    }

    public static int px2sp(float px) {
        return (int) (px / metrics().scaledDensity + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context != null ? context.getResources().getDisplayMetrics() : metrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context != null ? context.getResources().getDisplayMetrics() : metrics();
        return dm.heightPixels;
    }

    /** Sets the activity's density so that the screen width is 375 dp. */
    public static void adjustDensity(Activity activity) {
        DisplayMetrics system = metrics();
        DisplayMetrics appMetrics = activity.getApplication().getResources().getDisplayMetrics();
        // The density comes from the application's pixel width, e.g. 1080 px / 375 = 2.88, so 375
        // dp fill the screen.
        float targetDensity = appMetrics.widthPixels / DESIGN_WIDTH_DP;
        // Keeps the user's font scale by applying the system's sp-to-dp ratio to the new density.
        float targetScaledDensity = targetDensity * (system.scaledDensity / system.density);
        int targetDpi = (int) (160 * targetDensity);
        // Only this activity's metrics change; the application and system metrics keep their
        // values, so dp2px without a Context still uses the device density.
        DisplayMetrics activityMetrics = activity.getResources().getDisplayMetrics();
        activityMetrics.density = targetDensity;
        activityMetrics.scaledDensity = targetScaledDensity;
        activityMetrics.densityDpi = targetDpi;
    }
}
