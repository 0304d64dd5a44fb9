/*
 * Gives the activity's window an opaque white status bar with dark icons.
 */
package com.valnetra.sports.baselib.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** Status bar set-up for plain screens: white bar with dark icons. */
public class StatusBarUtils {

    public static void setup(Activity activity) {
        Window window = activity.getWindow();
        // Translucency is cleared and bar background drawing is enabled first, because
        // setStatusBarColor takes effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
        // FLAG_TRANSLUCENT_STATUS cleared.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.WHITE);
        View decor = window.getDecorView();
        // The light-bar flag is OR-ed into the existing visibility flags, keeping the others.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
