package statusbar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Status bar height, and making room for the status bar on a view.
 */
public final class StatusBarUtils {

    private StatusBarUtils() {
    }

    /** The status bar height the system declares, or 0. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Sets the view's height (a status bar spacer) to the given height. */
    public static void applyStatusBarHeight(View view, int height) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            lp.height = height;
            view.setLayoutParams(lp);
        }
    }

    /** Sets the view's top padding, keeping the other paddings. */
    public static void setTopPadding(View view, int top) {
        if (view != null) {
            view.setPadding(view.getPaddingLeft(), top, view.getPaddingRight(), view.getPaddingBottom());
        }
    }
}
