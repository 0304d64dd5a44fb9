/*
 * Static launchers put the URL, title, back flags, sport type and right-side view options into
 * extras and start this activity, which hosts a WebNavFragment. After the content view is ready,
 * the activity turns on hardware acceleration and sets up the status bar. Results for request code
 * 100 go to the first WebNavFragment's WebView through ScreenHelper. Tracking is enabled only when
 * the SPORT_TYPE extra is 1.
 */
package com.valnetra.sports.baselib.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.valnetra.sports.baselib.base.activity.BaseNavJavaActivity;
import com.valnetra.sports.baselib.utils.StatusBarUtils;
import com.valnetra.sports.baselib.utils.ResourceUtils;

import l6.ScreenHelper;

public class WebActivity extends BaseNavJavaActivity {

    public static void openWeb(final Context context, String url, String title, boolean showBack, int sportType) {
        // Back navigation is allowed and the right view is shown.
        openWebWithBackButton(context, url, title, showBack, true, sportType);
    }

    public static void openWebWithRightText(Context context, String url, String title, boolean showBack, int sportType, String rightText) {
        // Back navigation is allowed and the right image is shown next to the given text.
        openWebWithRightTextAndBack(context, url, title, showBack, true, sportType, rightText);
    }

    public static void startWebActivityWithRightView(Context context, String url, String title, boolean showBack, boolean back, int sportType, boolean showRightView) {
        // A null context is replaced by the context from ResourceUtils.
        Context launchContext = context != null ? context : ResourceUtils.getContext();
        Intent intent = new Intent(launchContext, WebActivity.class);
        // 无外部Context时需要新任务栈
        if (context == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        intent.putExtra("KEY_WEB_URL", url);
        intent.putExtra("KEY_WEB_TITLE", title);
        intent.putExtra("KEY_WEB_BACK", back);
        // Swipe-back is always stored as false, whatever the caller passes.
        intent.putExtra("KEY_WEB_SWIPE_BACK", false);
        intent.putExtra("KEY_WEB_SHOW_BACK", showBack);
        intent.putExtra("SPORT_TYPE", sportType);
        // This launcher stores KEY_WEB_SHOW_RIGHT_VIEW and no right text. The right-image launcher
        // below stores different keys.
        intent.putExtra("KEY_WEB_SHOW_RIGHT_VIEW", showRightView);

        // A launch failure is printed and swallowed, so the caller gets no signal.
        try {
            launchContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openWebWithBackButton(final Context context, String url, String title, boolean showBack, boolean back, int sportType) {
        // Same as startWebActivityWithRightView with showRightView fixed to true.
        startWebActivityWithRightView(context, url, title, showBack, back, sportType, true);
    }

    public static void startWebActivityWithRightImage(Context context, String url, String title, boolean showBack, boolean back, int sportType, String rightText, boolean showRightImage) {

        // Uses the same context fallback and flags as the launcher above.
        Context launchContext = context != null ? context : ResourceUtils.getContext();
        Intent intent = new Intent(launchContext, WebActivity.class);
        // 无外部Context时需要新任务栈
        if (context == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        intent.putExtra("KEY_WEB_URL", url);
        intent.putExtra("KEY_WEB_TITLE", title);
        intent.putExtra("KEY_WEB_BACK", back);
        intent.putExtra("KEY_WEB_SWIPE_BACK", false);
        intent.putExtra("KEY_WEB_SHOW_BACK", showBack);
        intent.putExtra("SPORT_TYPE", sportType);
        intent.putExtra("KEY_WEB_RIGHT_TEXT", rightText);
        // Stores the right text and KEY_WEB_Show_Right_Image in place of KEY_WEB_SHOW_RIGHT_VIEW.
        intent.putExtra("KEY_WEB_Show_Right_Image", showRightImage);
        // Failures here are also printed and swallowed.
        try {
            launchContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openWebWithRightTextAndBack(Context context, String url, String title, boolean showBack, boolean back, int sportType, String rightText) {
        // Same as startWebActivityWithRightImage with showRightImage fixed to true.
        startWebActivityWithRightImage(context, url, title, showBack, back, sportType, rightText, true);
    }


    @Override
    protected boolean shouldSkipToolbar() {
        return false;
    }

    @Override
    protected Fragment createFragment() {
        // The hosted fragment that receives the extras passed to this activity.
        return new WebNavFragment();
    }

    @Override
    protected void initLoader() {
        super.initLoader();
    }

    @Override
    protected void onContentViewReady() {
        super.onContentViewReady();
        // Added after the base content view setup, together with the status bar styling.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        StatusBarUtils.setup(this);
    }

    @Override
    protected boolean isToolbarVisible() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with RESULT_OK is forwarded, and only to the first WebNavFragment
        // found. Other codes go no further than the base class.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof WebNavFragment) {
                    ScreenHelper.handleResult(((WebNavFragment) fragment).getWebView());
                    break;
                }
            }
        }
    }

    @Override
    public boolean isTrackingEnabled() {
        boolean isTrackingEnabled = false;
        // A missing SPORT_TYPE counts as 0, so tracking stays off.
        int type = getIntent().getIntExtra("SPORT_TYPE", 0);
        if (1 == type) {
            isTrackingEnabled = true;
        }
        return isTrackingEnabled;
    }
}
