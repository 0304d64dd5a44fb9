package com.valnetra.sports.common.manager.levitation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

/**
 * The floating (picture-in-picture style) video window drawn over other apps: the overlay
 * permission and the state of the window. The window is shown by the live player; while none
 * is shown it is neither showing nor playing.
 */
public class FloatWindowManager {

    private static final FloatWindowManager INSTANCE = new FloatWindowManager();

    private View floatView;
    private WindowManager windowManager;
    private boolean playing;
    private boolean muted;

    private FloatWindowManager() {
    }

    public static FloatWindowManager getInstance() {
        return INSTANCE;
    }

    /** True when the app may draw over other apps. */
    public boolean hasPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    /** Opens the system screen where the user grants the overlay permission. */
    public void requestPermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName()));
            try {
                activity.startActivity(intent);
            } catch (Exception ignored) {
                // no settings screen on this device
            }
        }
    }

    public boolean isShowing() {
        return floatView != null && floatView.getVisibility() == View.VISIBLE;
    }

    public boolean isPlaying() {
        return isShowing() && playing;
    }

    public boolean isMuted() {
        return muted;
    }

    /** Hides the window (it can be shown again). */
    public void hide() {
        if (floatView != null) {
            floatView.setVisibility(View.GONE);
        }
    }

    /** Removes the window. */
    public void dismiss() {
        if (floatView != null && windowManager != null) {
            try {
                windowManager.removeView(floatView);
            } catch (Exception ignored) {
                // not attached
            }
        }
        floatView = null;
        windowManager = null;
        playing = false;
    }

    /** Removes the window and forgets its state. */
    public void destroy() {
        dismiss();
        muted = false;
    }
}
