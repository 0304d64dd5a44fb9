/*
 * Click debouncing based on shared static state, plus a helper that detaches a View. isFastClick
 * and isRepeatedClick both read and write lastClickTime, so a click accepted by one restarts the
 * window for the other.
 */
package app.util;

import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

/**
 * Description:防止快速点击
 */
public class ViewUtils {

    // Last click time
    private  static long lastClickTime;

    private static long lastKey = -1;

    private static final long DIFF = 1000;

    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        long timeD = currentTime - lastClickTime;
        // The first click, with lastClickTime still 0, always passes. A blocked click does not
        // move the time, so the window counts from the last accepted click: clicks at 0, 600 and
        // 1100 ms give accepted, blocked, accepted.
        if (lastClickTime > 0 && timeD < DIFF) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

    public static boolean isRepeatedClick(int buttonId, long diff) {
        long currentTime = System.currentTimeMillis();
        long timeD = currentTime - lastClickTime;
        // Only the same id within diff ms is blocked; a different id passes and becomes lastKey.
        // lastKey starts at -1.
        if (lastKey == buttonId && lastClickTime > 0 && timeD < diff) {
            return true;
        }
        lastClickTime = currentTime;
        lastKey = buttonId;
        return false;
    }

    public static void removeFromParent(View view){
        if(view == null){
            return;
        }
        ViewParent parent = view.getParent();
        // Only a FrameLayout parent is handled; a view under any other parent type stays attached.
        if(parent instanceof FrameLayout){
            ((FrameLayout) parent).removeView(view);
        }
    }

}
