package com.valnetra.sports1.app.ui.vm;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.valnetra.sports.baselib.utils.EnvironmentChecker;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.dsty1.ui.home.bean.LaunchImg;

import launch.LaunchStateManager;
import storage.SpHelper;
import resource.Resource;

/**
 * Splash screen state: the skip countdown of the splash ad, the launch image to show, the
 * blocked-app check and the server environment chosen at start-up.
 */
public class SplashVM extends BaseViewModel {

    /** Seconds the splash ad stays before the app goes on. */
    private static final long SPLASH_SECONDS = 3;

    /** Classes and stack frames of hooking frameworks; a process that has one loaded is blocked. */
    private static final String[] HOOK_CLASSES = {
            "de.robv.android.xposed.XposedBridge",
            "de.robv.android.xposed.XposedHelpers",
            "com.saurik.substrate.MS$2",
    };
    private static final String[] HOOK_FRAMES = {"de.robv.android.xposed", "com.saurik.substrate"};

    /** Remaining seconds of the countdown (a Long in each Resource). */
    public final MutableLiveData<Resource<Long>> countdownData = new MutableLiveData<>();
    /** The launch image or video to show, when one is cached. */
    public final MutableLiveData<Resource<LaunchImg>> launchImgData = new MutableLiveData<>();

    private CountDownTimer timer;
    private long remaining = -1;
    private boolean initComplete;

    public SplashVM(@NonNull Application application) {
        super(application);
    }

    /**
     * True when the app runs in a tampered process: a hooking framework (Xposed, Substrate) is
     * loaded or is on the current call stack.
     */
    public boolean isAppBlocked(Application application) {
        ClassLoader loader = application.getClassLoader();
        for (String name : HOOK_CLASSES) {
            try {
                Class.forName(name, false, loader);
                return true;
            } catch (ClassNotFoundException | LinkageError ignored) {
                // not loaded
            }
        }
        for (StackTraceElement e : new Throwable().getStackTrace()) {
            for (String frame : HOOK_FRAMES) {
                if (e.getClassName().startsWith(frame)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The server environment: the manifest meta-data "APP_ENV" ("dev", "test", "beta", "pre",
     * "prod"); production when it is not set.
     */
    public String resolveEnvironment(Application application) {
        try {
            ApplicationInfo ai = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            Bundle md = ai.metaData;
            String env = md == null ? null : md.getString("APP_ENV");
            if (!TextUtils.isEmpty(env)) {
                return env;
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // fall through
        }
        return EnvironmentChecker.PROD;
    }

    /** Start-up work has been kicked off. */
    public void onInitComplete() {
        initComplete = true;
    }

    public boolean isInitComplete() {
        return initComplete;
    }

    /** True when a launch image is available to show. */
    public boolean hasSplashAd() {
        Resource<LaunchImg> r = launchImgData.getValue();
        return r != null && r.getData() != null;
    }

    /** True when the start-up work reported ready. */
    public boolean isLaunchReady() {
        Integer state = LaunchStateManager.getInstance().stateData.getValue();
        return state != null && state == LaunchStateManager.STATE_READY;
    }

    /** True while the first-run guide has not been shown. */
    public boolean hasPendingGuide() {
        return !SpHelper.getBoolean("SP_APP_GUIDE");
    }

    /** Starts the skip countdown; each second posts the seconds left, down to 0. */
    public void startSplashTimer() {
        if (timer != null) {
            timer.cancel();
        }
        remaining = SPLASH_SECONDS;
        postCountdown(remaining);
        timer = new CountDownTimer(SPLASH_SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                remaining = (millisUntilFinished + 999) / 1000;
                postCountdown(remaining);
            }

            @Override
            public void onFinish() {
                remaining = 0;
                postCountdown(0);
            }
        };
        timer.start();
    }

    private void postCountdown(long seconds) {
        Resource<Long> r = new Resource<>();
        r.setData(seconds);
        r.setSuccess(true);
        countdownData.setValue(r);
    }

    public boolean isCountdownFinished() {
        return remaining == 0;
    }

    @Override
    public void release() {
        super.release();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
