package com.valnetra.sports.baselib.utils;

import android.app.Activity;
import android.view.View;

/** View helpers for the web/navigation fragments. */
public class ViewUtils {

    public static final ViewUtils INSTANCE = new ViewUtils();

    /** A small elevation shadow under a bar or divider. */
    public static void applyShadow(View view) {
        if (view != null) {
            view.setElevation(DimenUtils.dp(2f));
        }
    }

    /** Dark or light status bar icons. */
    public void applyStatusBar(Activity activity, boolean darkIcons) {
        if (activity == null) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = darkIcons ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }
}
