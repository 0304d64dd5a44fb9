package helper;

import android.view.View;
import android.view.ViewGroup;

/**
 * Lets a toolbar drawn under the status bar keep its content below it: the status bar height is
 * added to its top padding and to a fixed height.
 */
public final class ToolbarHelper {

    private ToolbarHelper() {
    }

    public static void fitStatusBar(View toolbar, int statusBarHeight) {
        if (toolbar == null || statusBarHeight <= 0) {
            return;
        }
        toolbar.setPadding(toolbar.getPaddingLeft(), toolbar.getPaddingTop() + statusBarHeight,
                toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        ViewGroup.LayoutParams lp = toolbar.getLayoutParams();
        if (lp != null && lp.height > 0) {
            lp.height += statusBarHeight;
            toolbar.setLayoutParams(lp);
        }
    }
}
