package screen;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.valnetra.sports.baselib.utils.ResourceUtils;

/**
 * Screen sizes, status bar height, dp conversion and hiding the system bars.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    private static DisplayMetrics metrics(Context context) {
        Context ctx = context != null ? context : ResourceUtils.getContext();
        return ctx.getResources().getDisplayMetrics();
    }

    /** Screen width in pixels, from the application context. */
    public static int getScreenWidth() {
        return getScreenWidth(null);
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    /** The status bar height the system declares, or 0 when it declares none. */
    public static int getStatusBarHeight(Context context) {
        Context ctx = context != null ? context : ResourceUtils.getContext();
        int id = ctx.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? ctx.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics(context)));
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /** Makes the window full screen, hiding the status bar. */
    public static void hideStatusBar(Window window) {
        if (window == null) {
            return;
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    /** Hides the navigation bar until the user swipes it back. */
    public static void hideNavigationBar(Window window) {
        if (window == null) {
            return;
        }
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
