/*
 * Splash screen that gates startup on user agreement, initializes SDK modules, routing, playback
 * services and the SDK launcher, shows a splash image or muted video ad with a countdown, and then
 * leaves for the main feed or the register page. If the agreement flag is stored, initListeners
 * runs init() directly; otherwise showFirstInfoDialog runs it on confirm. init() ends in
 * observeSplashState, which subscribes once to LaunchStateManager's state, and
 * onSplashStateChanged decides where to go. jumpUrl and jumpClicked are written by the ad click
 * handlers and read by navigateToMain to pass an H5 link to the next screen.
 */
package com.valnetra.sports1.app.ui.splash;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnetra.sports.R;
import com.valnetra.sports.baselib.utils.EnvironmentChecker;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.base.BaseActivity;
import com.valnetra.sports.common.baseapp.BaseApplication;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.common.service.BaseService;
import com.valnetra.sports.dsty1.ui.home.bean.LaunchImg;
import com.valnetra.sports1.app.service.LiveReplayService;
import com.valnetra.sports1.app.service.LiveRoomService;
import com.valnetra.sports1.app.ui.FirstInfoDialog;
import com.valnetra.sports1.app.ui.main.MineFollowFeedPageActivity;
import com.valnetra.sports1.app.ui.vm.SplashVM;
import com.dueeeke.videoplayer.ijk.IjkPlayerFactory;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.jeremyliao.liveeventbus.LiveEventBus;

import toast.ToastUtils;

import permission.RequestCode;

import skin.SkinManager;

import launcher.ModuleInitializer;

import launcher.SdkLauncher;

import repository.UserRepository;

import storage.SpHelper;

import util.SharedPrefs;

import router.ARouterHelper;

import launch.LaunchStateManager;

import startup.StartupChecker;

import constants.Strings;

import resource.Resource;

/**
 * @describe：闪屏页
 */
public class SplashActivity extends BaseActivity {

    /**
     * Supplies the countdown and launch image data and the blocking and readiness checks. It is
     * created in onPreInitContent, and onDestroy releases it and sets it to null.
     */
    private SplashVM splashViewModel;

    private ViewGroup videoContainer;
    private DKVideoView videoView;
    private FrameLayout contentFrame;
    private ViewGroup adContainer;
    private ImageView splashImage;
    private TextView countdownText;
    private LinearLayout retryLayout;
    /**
     * Set only when the user taps the ad. navigateToMain reads it together with jumpUrl.
     */
    private boolean jumpClicked = false;
    /**
     * Filled by bindImageJump only for jump type 2 with a non-empty URL. An empty value means no
     * H5 extras are added on navigation.
     */
    private String jumpUrl = "";

    /**
     * startTasks runs before every init() call, and prepareSdk runs once a usable splash state
     * arrives.
     */
    private final ModuleInitializer launchManager = new ModuleInitializer();

    /**
     * 跳转标记
     */
    private boolean navigationStarted = false;

    /**
     * Agreement gate. When the agreement is stored, SDK modules are initialized here only on a
     * non-first launch, and tasks and init() always run. Without the agreement, nothing starts
     * until the dialog is confirmed.
     */
    @Override
    protected void initListeners() {
        if (SharedPrefs.getBoolean("KEY_AGREEMENT_STATE", Boolean.FALSE)) {
            if(!SharedPrefs.isFirstLaunch()){
                initSdkModules();
            }
            launchManager.startTasks();
            init();
        } else {
            showFirstInfoDialog();
        }

    }

    @Override
    protected void onPreInitContent() {
        // The view model must exist before init() and initData call methods on it.
        super.onPreInitContent();
        //初始化ViewModel
        splashViewModel = obtainViewModel(SplashVM.class);
    }

    @Override
    protected void initViews() {
        videoContainer = findViewById(R.id.m);
        adContainer = findViewById(R.id.v);
        splashImage = findViewById(com.valnetra.sports.R.id.a);
        countdownText = findViewById(R.id.n);
        contentFrame = findViewById(R.id.x);
        retryLayout = findViewById(R.id.c);

        // onContentViewReady makes the window draw under the status bar, so the ad container's top
        // margin is set to the status bar height to keep it below that bar.
        int statusBarHeight = getStatusBarHeight();
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) adContainer.getLayoutParams();
        lp.topMargin = statusBarHeight;
        adContainer.setLayoutParams(lp);
        // The splash ad is requested 500 ms after the views are bound, posted through
        // countdownText's handler.
        countdownText.postDelayed(()->{
            loadSplashAd();
        }, 500);
    }

    @Override
    protected boolean tryInstallFactory(@Nullable Bundle savedInstanceState) {
        // Returns true only for a duplicate launcher start, after finish() has been called.
        // Otherwise returns false.
        super.tryInstallFactory(savedInstanceState);
        if (isDuplicateLauncher()) {
            finish();
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onContentViewReady() {
        // Layout-fullscreen, fullscreen and immersive flags hide the system bars for the splash.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);
        // Portrait is requested only below Android O. On O and later no orientation is set here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            final Window window = getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();

            // support notch screen
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;

            window.setAttributes(attributes);
        }
    }


    /**
     * 判断是否为重复创建的Launcher Activity。
     */
    private boolean isDuplicateLauncher() {
        // True only when the activity is not the task root and its intent has both the launcher
        // category and the launcher action, as when the app icon is tapped while a task already
        // exists. Any exception is printed and the result stays false.
        boolean isDuplicate = false;
        try {
            final Intent intent = getIntent();
            final boolean isLauncher = intent != null && !isTaskRoot();
            if (isLauncher) {
                isDuplicate = intent.hasCategory(Strings.LAUNCH_CATEGORY)
                        && TextUtils.equals(Strings.LAUNCH_ACTION, intent.getAction());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isDuplicate;
    }

    @Override
    protected void initData() {
        // The logout event clears stored user data. The observer is bound to this activity's
        // lifecycle.
        LiveEventBus.get("KEY_LOGOUT_CODE_9530__", String.class).observe(this, code -> handleLogoutCode(code));

        // Tapping the ad container acts as the skip button.
        adContainer.setOnClickListener(view -> onSkipClicked(view));

        splashViewModel.countdownData.observe(this, result -> onCountdownChanged(result));

        splashViewModel.launchImgData.observe(this, result -> onLaunchImageChanged(result));

        // Retry shows a loading message and resets the launch state, so a new state can reach the
        // observer.
        retryLayout.setOnClickListener(view -> onRetryClicked(view));
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();

        SkinManager.getInstance().refresh();
    }

    private void loadSplashAd() {
        //加载闪屏广告
        SkinManager.getInstance().loadSplash(getActivityContext(), SkinManager.getInstance().getSplashConfig(), false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Setting the field to null after release means a second onDestroy path cannot release it
        // twice.
        if (splashViewModel != null) {
            splashViewModel.release();
            splashViewModel = null;
        }
        // videoView exists only if a video ad was played.
        if (videoView != null) {
            videoView.release();
        }
    }

    @Override
    //权限允许 回调
    @RequestCode(1205)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request 1205 reruns init() whatever the grant results are.
        switch (requestCode) {
            case 1205:
                init();
                break;
        }
    }

    private boolean isGuideEnabled() {
        // While this returns false, init() always takes its final else branch and shouldShowGuide
        // always returns true.
        return false;
    }

    private boolean shouldShowGuide() {
        // When the guide is disabled this reports true. Otherwise it returns the stored
        // SP_APP_GUIDE flag, which navigateToMain sets after showing the register page.
        if (!isGuideEnabled()) {
            return true;
        }
        return SpHelper.getBoolean("SP_APP_GUIDE");
    }



    private void initAppRouter() {
        // If SP_APP_APPLICATION is set, the flag is cleared and router init is skipped this time.
        // Otherwise the router is initialized. If that throws, it falls back to debug init, and
        // either way SP_APP_AROUTER_INIT is recorded.
        boolean isProcess = SpHelper.getBoolean("SP_APP_APPLICATION");
        if (isProcess) {
            SpHelper.putBoolean("SP_APP_APPLICATION", false);
        } else {
            try {
                ARouterHelper.init();
                SpHelper.putBoolean("SP_APP_AROUTER_INIT", true);
            } catch (Exception e) {
                ARouterHelper.initDebug(BaseApplication.getInstance());
                SpHelper.putBoolean("SP_APP_AROUTER_INIT", true);
                Log.e("SplashActivity", "initARouter: ", e);
            }
        }
    }

    private void showFirstInfoDialog() {
        // If the dialog cannot be built or shown, the error is only logged and nothing else
        // starts.
        try {
            FirstInfoDialog firstInfoDialog = new FirstInfoDialog(this, "");
            firstInfoDialog.setListener(new FirstInfoDialog.Listener() {
                @Override
                public void onConfirm() {
                    firstInfoDialog.dismiss();
                    // The agreement is stored first so that later launches take the agreed branch
                    // of initListeners.
                    SharedPrefs.put("KEY_AGREEMENT_STATE", Boolean.TRUE);
                    initSdkModules();
                    // The launch state is reset before tasks start, so the state observed later
                    // comes from this run.
                    LaunchStateManager.getInstance().reset();
                    launchManager.startTasks();
                    init();
                }

                @Override
                public void cancel() {
                    firstInfoDialog.dismiss();
                    // Declining closes the splash without starting anything.
                    finish();
                }
            });
            firstInfoDialog.show();
        } catch (Exception e) {
            Log.e("SplashActivity", "initFirst: ", e);
        }
    }

    private void initSdkModules() {
        // The agreed flag is set before any module init. The image loader and network modules cast
        // the application to BaseApplication.
        ModuleInitializer.setAgreed(true);
        ModuleInitializer.initPush(getApplication());
        ModuleInitializer.initAnalytics(getApplication());
        ModuleInitializer.initImageLoader((BaseApplication) getApplication());
        ModuleInitializer.initNetwork((BaseApplication) getApplication());
        ModuleInitializer.initShare(getApplication());
        ModuleInitializer.initPay(getApplication());
        ModuleInitializer.initCrash(getApplication());
        ModuleInitializer.initLog(getApplication());
        ModuleInitializer.initLive(getApplication());
        ModuleInitializer.initIm(getApplication());
        ModuleInitializer.initPlayer(getApplication());
    }

    /**
     * 登出事件处理，清除用户信息
     */
    private static void handleLogoutCode(String code) {
        // The event's code value is not used. Any logout event clears the saved info and the
        // current user.
        UserManager.saveUserInfo(null);
        UserManager.clearUser();
    }



    private void init() {
        // If the app is blocked, a toast is shown and the activity finishes before any
        // environment, router, service or launcher setup.
        StartupChecker.check();

        if (splashViewModel.isAppBlocked(getApplication())) {
            ToastUtils.showShort(getString(R.string.q));
            finish();
            return;
        }

        // The environment is resolved before the router, services and SDK launcher start.
        EnvironmentChecker.environment = splashViewModel.resolveEnvironment(getApplication());

        // A failure in the router, services or launcher is only logged, and the flow still reaches
        // onInitComplete and the splash state.
        try {
            //初始化路由
            initAppRouter();
            //开启播放service
            BaseService.startServiceIfNotRunning(this, LiveReplayService.class);
            BaseService.startServiceIfNotRunning(this, LiveRoomService.class);
            //SDK启动器启动
            SdkLauncher sdkLauncher = SdkLauncher.getInstance(this);
            sdkLauncher.start();
        } catch (Exception e) {
            Log.e("SplashActivity", "init: ", e);
        }

        splashViewModel.onInitComplete();

        // With the guide enabled there are three cases. If an ad is present, the container is
        // shown and the timer is started. If the launch is not ready, only the container is shown.
        // Otherwise it proceeds at once.
        if (isGuideEnabled()) {
            if (splashViewModel.hasSplashAd()) {
                adContainer.setVisibility(View.VISIBLE);
                splashViewModel.startSplashTimer();
            } else if (!splashViewModel.isLaunchReady()) {
                adContainer.setVisibility(View.VISIBLE);
            } else {
                observeSplashState();
            }
        } else {
            observeSplashState();
        }
    }

    private void onSkipClicked(View view) {
        // A second skip after navigation has begun only shows a toast, because observeSplashState
        // returns early.
        if (navigationStarted) {
            ToastUtils.showShort(getResources().getString(R.string.r));
        }
        observeSplashState();
    }

    private void onCountdownChanged(Resource result) {
        // The data is unboxed as a long. For example, 3 is shown as "3". Once the view model
        // reports the countdown finished, it proceeds to the splash state.
        long countdown = (long) result.getData();
        countdownText.setText(countdown + "");
        if (splashViewModel.isCountdownFinished()) {
            observeSplashState();
        }
    }

    private void onLaunchImageChanged(Resource result) {
        LaunchImg launchImg = (LaunchImg) result.getData();
        if (launchImg != null) {
            // File type 1 shows the decoded bitmap, and type 2 plays the local video file. A null
            // bitmap or an empty path leaves the splash unchanged.
            if (launchImg.getFileType() == 1) {
                Bitmap bitmap = launchImg.getBitmap();
                if (bitmap != null) {
                    splashImage.setImageBitmap(bitmap);
                    bindImageJump(videoContainer, launchImg);
                }
            } else if (launchImg.getFileType() == 2) {
                String localPath = launchImg.getLocalPath();
                if (!TextUtils.isEmpty(localPath)) {
                    playVideoAd(localPath);
                    bindImageJump(videoContainer, launchImg);
                }
            }
        }
    }

    private void bindImageJump(View imageView, LaunchImg launchImg) {
        // For a launch image with jump type 2 and URL "u", jumpUrl becomes "u" and the container
        // becomes clickable. Any other jump type leaves no click handler.
        if (imageView != null && launchImg != null) {
            if (launchImg.getJumpType() == 2 && !TextUtils.isEmpty(launchImg.getJumpUrl())) {
                jumpUrl = launchImg.getJumpUrl();
                imageView.setOnClickListener(view -> onJumpClicked(view));
            }
        }
    }

    private void onJumpClicked(View view) {
        // Only records the tap. The link is passed on later by navigateToMain.
        jumpClicked = true;
    }

    private void onRetryClicked(View view) {
        showLoadingWithMessage(getResources().getString(R.string.r));
        LaunchStateManager.getInstance().reset();
    }

    private void onSplashStateChanged(Integer state) {
        // A null or -1 state is ignored while waiting. Any other state resets the API, session,
        // SDK and cache before the route is chosen.
        if (state != null && state != -1) {
            // start enter----------------------------------------------------
            ApiConstants.initApi();
            UserRepository.resetSession();
            launchManager.prepareSdk();
            ModuleInitializer.clearCache();
            dismissLoadingDialog();
            // State 1 always navigates. State 2 navigates only when the launch is ready. Any other
            // state, or state 2 while not ready, shows contentFrame.
            if (state == 1) {
                navigateToMain();
            } else if (state == 2 && splashViewModel.isLaunchReady()) {
                navigateToMain();
            } else {
                contentFrame.setVisibility(View.VISIBLE);
            }
        }
    }

    private void navigateToMain() {
        // The register branch runs only when shouldShowGuide is false and a guide is pending, and
        // it then marks the guide as shown.
        if (!shouldShowGuide() && splashViewModel.hasPendingGuide()) {
            startActivity(new Intent(this, RegisterActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            SpHelper.putBoolean("SP_APP_GUIDE", true);
        } else {
            Intent intent = new Intent(getBaseContext(), MineFollowFeedPageActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (getIntent() != null) {
                // Any bundle the splash was started with is passed on unchanged to the main
                // screen.
                Bundle bundle = getIntent().getBundleExtra(Strings.EXTRA_BUNDLE);
                if (bundle != null)
                    intent.putExtra(Strings.EXTRA_BUNDLE, bundle);
            }
            // The H5 extras are added only when a jump URL exists and the user tapped the ad.
            if (!TextUtils.isEmpty(jumpUrl)) {
                if (jumpClicked) {
                    intent.putExtra("KEY_START_H5", jumpClicked);
                    intent.putExtra("KEY_H5_URL", jumpUrl);
                }
            }
            startActivity(intent);
        }
        // The splash finishes in both branches, so Back does not return to it.
        finish();
    }

    private void observeSplashState() {
        // The navigationStarted flag makes sure the state observer is registered at most once,
        // whether the trigger was skip, countdown or init.
        if (navigationStarted) {
            return;
        }
        navigationStarted = true;
        dismissLoadingDialog();
        LaunchStateManager.getInstance().stateData.observe(this, state -> onSplashStateChanged(state));
    }

    private void playVideoAd(String url) {
        try {
            // The player is built on the application context, started muted, and placed full-size
            // in the container in place of its current children. The field keeps it so onDestroy
            // can release it.
            videoView = new DKVideoView<>(getApplication());
            videoView.setPlayerFactory(IjkPlayerFactory.create());
            videoView.setUrl(url);
            videoView.start();
            videoView.setMute(true);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            videoContainer.removeAllViews();
            videoContainer.addView(videoView, lp);
            videoContainer.setBackgroundColor(Color.BLACK);
        } catch (Exception e) {
            Log.e("SplashActivity", "startPlayer: ", e);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.r;
    }

}
