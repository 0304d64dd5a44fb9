/*
 * Counts seconds of video watched while logged out and prompts for login at two thresholds. Past
 * 60 seconds, a closable dialog is shown once, and a stored flag stops it from repeating. Past 180
 * seconds, a dialog without a close button is shown on every tick while the force-login preference
 * is on. Counting runs through the shared tick scheduler between startWatchTimer and
 * stopWatchTimer. The count is saved on each stop, so it carries over to later sessions. The
 * dialog is created on first show; when it is dismissed, the registered listener is told to switch
 * back to standard definition.
 */
package com.valnetra.sports.common.manager;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.valnetra.sports.common.data.bean.LiveVideo;
import com.valnetra.sports.common.dialog.MatchLiveLoginDialog;

import router.RouteHelper;
import util.SharedPrefs;
import app.util.TickListener;
import timer.TickScheduler;

/**
 * 看视频登录限制管理器
 * 需要监听播放状态变化，调用相应方法来控制限制逻辑
 */
public class LiveLoginLimitManager {
    /**
     * Both limits use a strict greater-than test after the increment, so the first prompt comes on
     * the tick that brings the count to 61.
     */
    private final int oneTimeLimitSeconds = 60;
    private final int forceLimitSeconds = 180;

    private int watchedTime = 0;

    /**
     * Same key the constructor reads, so the saved and restored counts match.
     */
    private String watchTimeKey = "HAS_LOOK_TIME";
    private String oneTimeShownKey = "HasShowOneTime";

    private FragmentManager fragmentManager;
    private MatchLiveLoginDialog loginDialog;
    private FragmentActivity activity;
    private FragmentManager activityFragmentManager;

    private LiveVideo.OnDefinitionChangeListener definitionChangeListener;

    private boolean forceLogin = false;

    public LiveLoginLimitManager(FragmentActivity activity, FragmentManager fragmentManager) {
        this.activity = activity;
        this.activityFragmentManager = fragmentManager;
        // Restores the total saved by the last stopWatchTimer, so the limit covers several
        // playback sessions instead of restarting at zero.
        watchedTime = SharedPrefs.getInt("HAS_LOOK_TIME", 0);
    }

    /**
     * 安全地关闭登录对话框
     */
    private void dismissLoginDialog() {
        try {
            if (loginDialog != null) {
                loginDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 创建登录对话框
     */
    private void createLoginDialog(Context context, FragmentManager fragmentManager) {
        // Stores the given fragment manager; showLoginDialog shows the dialog only once this field
        // is set.
        loginDialog = new MatchLiveLoginDialog();
        this.fragmentManager = fragmentManager;

        loginDialog.setOnLoginClickListener(() -> {
            navigateToLogin(context);
        });

        // On dismissal, the listener is told to switch to standard definition.
        loginDialog.setOnDialogDismissListener(() -> {
            notifyStandardDefinition();
        });

        // Closing the dialog sets forceLogin, which stops resumeLoginDialog from showing it again.
        loginDialog.setOnCloseClickListener(this::markForceLogin);
    }

    /**
     * 通知回到标清
     */
    private void notifyStandardDefinition() {
        if (definitionChangeListener != null) {
            definitionChangeListener.onChange("标清", 0);
        }
    }

    /**
     * getUpdateCount returns 1 and onWatchTick adds that value, so each update the scheduler
     * delivers adds one to the count.
     */
    TickListener watchTimerListener = new TickListener() {
        @Override
        public void onUpdate(long l) {
            onWatchTick();
        }

        @Override
        public int getUpdateCount() {
            return 1;
        }
    };

    private void onWatchTick() {
        logging.Logger.logMessage("LiveLoginLimitManager ====>>>  " + "看了 " + watchedTime + " s");
        // The count grows before the login check, so it also rises for logged-in users and is
        // saved on stop.
        watchedTime += watchTimerListener.getUpdateCount();

        if (UserManager.isLogin()) {
            return;
        }

        // The forced branch is checked first and fires on every tick past 180 seconds; once the
        // dialog is visible, each call only resets its close button.
        if (getWatchedTime() > forceLimitSeconds && SharedPrefs.getBoolean("sp_force_login_switch", true)) {
            forceLogin = true;
            showLoginDialog(false);
        } else if (getWatchedTime() > oneTimeLimitSeconds && !SharedPrefs.getBoolean(oneTimeShownKey, false)) {
            showLoginDialog(true);
            // The flag is stored after the show call, so the closable prompt is not repeated even
            // when the activity was not resumed and nothing was shown.
            SharedPrefs.put(oneTimeShownKey, true);
        }
    }


    public void stopWatchTimer() {
        TickScheduler.Shared.removeListener(watchTimerListener);
        // Removing the listener and saving the count happen together, so each pause writes the
        // current total; a second call rewrites the same value.
        SharedPrefs.put(watchTimeKey, getWatchedTime());
    }

    public void pauseWatching() {
        dismissLoginDialog();
        stopWatchTimer();
    }

    /**
     * 当播放状态改变时调用
     * @param isPlaying 是否正在播放
     */
    public void onPlayingChanged(boolean isPlaying) {
        if (!isPlaying) {
            // 停止播放时，停止计时
            stopWatchTimer();
            // 关闭登录对话框
            dismissLoginDialog();
        }
    }

    /**
     * 当清晰度变化时调用
     * @param isHighDefinition 是否是原画质
     */
    public void notifyOriginalDefinition(boolean isHighDefinition) {
        // Switching to original definition stops counting and closes the prompt; false changes
        // nothing, and counting resumes only through startWatchTimer.
        if (isHighDefinition) {
            stopWatchTimer();
            dismissLoginDialog();
            if (definitionChangeListener != null) {
                definitionChangeListener.onChange("原画质", 0);
            }
        }
    }

    public void resumeLoginDialog() {
        // Dismisses first so the dialog is shown fresh. Nothing is shown before the dialog is
        // first created, after the close button was used, or once the user is logged in.
        dismissLoginDialog();
        if (loginDialog != null && !forceLogin && !UserManager.isLogin()) {
            loginDialog.showDialog(fragmentManager);
            loginDialog.setShowClose(true);
        }
    }

    public void showLoginDialog(boolean showClose) {
        // Outside the resumed state no dialog is shown; the timer is stopped and the count saved
        // instead.
        if (activity == null || activity.isFinishing() || activity.isDestroyed() || activity.getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
            logging.Logger.logMessage("LiveLoginLimitManager ====>>>  " + "activity 状态===>> " + activity.isFinishing() + " " + activity.isDestroyed() + "  " + (activity.getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) + " ");
            stopWatchTimer();
            return;
        }

        // 确保对话框已创建
        if (loginDialog == null) {
            createLoginDialog(activity, activityFragmentManager);
        }

        // 安全地显示对话框
        if (loginDialog != null && fragmentManager != null) {
            try {
                // If the dialog is already visible, only the close-button flag is updated; this
                // lets the forced branch turn a closable prompt into one without a close button.
                if (!loginDialog.isDialogShowing()) {
                    dismissLoginDialog();

                    loginDialog.showDialog(fragmentManager);
                    loginDialog.setShowClose(showClose);
                } else {
                    loginDialog.setShowClose(showClose);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private int getWatchedTime(){
        return watchedTime;
    }

    private static void navigateToLogin(Context context) {
        RouteHelper.getInstance().build("/USER/LoginRegisterActivity").navigation(context);
    }

    private void markForceLogin(){
        forceLogin = true;
    }

    public void startWatchTimer() {
        TickScheduler.Shared.addListener(watchTimerListener);
    }

    public void setDefinitionChangeListener(LiveVideo.OnDefinitionChangeListener listener) {
        this.definitionChangeListener = listener;
    }
}
