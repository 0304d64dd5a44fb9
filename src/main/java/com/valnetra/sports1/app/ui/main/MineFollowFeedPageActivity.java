/*
 * Runs the app's main screen: a bottom tab selector, with one tab per enabled feature module,
 * drives a view pager of matching fragments. loadTabs fills the tabs list and the fragments list
 * in the same order, so a tab's index is also its fragment's page index; getTabIndexByName,
 * onSkinChanged and the selection listener all rely on that. The skin decides the tab bar and
 * pager layout through refreshTabLayout and applyTabMode, and a skin change rebuilds them and
 * reselects selectedIndex. The class also relays event-bus messages, activity results and login
 * errors from RequestErrorHandler, parses the install channel and drives a repeating tick.
 * onDestroy clears uiHandler and releases the managers and timers started here.
 */
package com.valnetra.sports1.app.ui.main;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import toast.ToastHelper;
import uitools.TabAdapterContract;

import com.valnetra.sports.R;
import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.baselib.data.event.MatchBGEvent1;
import com.valnetra.sports.baselib.data.event.OnActivityResultEvent;
import com.valnetra.sports.baselib.data.event.PhotoCameraUserAuthenticationBean;
import com.valnetra.sports.baselib.data.event.PhotoCameraUserIconBean;
import com.valnetra.sports.baselib.entity.LogoutEvent;
import com.valnetra.sports.baselib.entity.TaskIntegralEvent;
import com.valnetra.sports.baselib.utils.ActivityStack;
import com.valnetra.sports.baselib.utils.UriUtils;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.web.WebActivity;
import com.valnetra.sports.common.activity.JoinGroupPathActivity;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.DomainManager;
import com.valnetra.sports.common.base.CommonFragmentAdapter;
import com.valnetra.sports.common.manager.TopicFloatManager;
import com.valnetra.sports.common.manager.AppStateManager;
import com.valnetra.sports.common.manager.levitation.FloatWindowManager;
import com.valnetra.sports.common.widget.CommonViewPager;
import com.valnetra.sports.common.widget.TabSelector;
import com.valnetra.sports.common.widget.dialog.UpdateDialog;
import com.valnetra.sports.dsty.ui.home.ui.MatchHomeFragment;
import com.valnetra.sports.dsty1.HomeInformationFragment;
import com.valnetra.sports.dsty2.view.ui.home.MaterialHomeFragment;
import com.valnetra.sports.launcher.entity.LiveParams;
import com.valnetra.sports.launcher.entity.MatchLiveParams;
import com.valnetra.sports.main.home.fragment.AnchorHomeFragment;
import com.valnetra.sports.user.ui.account.AccountFragment;
import com.valnetra.sports1.app.entity.MainTab;
import com.valnetra.sports1.app.ui.vm.MainVM;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.umeng.analytics.MobclickAgent;

import app.callback.AppConfig;
import skin.SkinManager;
import com.valnetra.sports.user.ui.account.activity.vm.SkinManagerVm;
import app.callback.PointReporter;
import app.callback.ClickTracker;
import app.callback.MatchCollectionManager;

import live.LiveRouter;

import toast.ToastUtils;

import battery.EventBusHelper;

import notice.AnchorNoticeManager;
import notice.NoticeInitializer;
import notice.NoticePoller;

import skin.SkinChangeListener;

import java.util.ArrayList;
import java.util.List;

import remote.ApiService;

import channel.ChannelReporter;

import executor.BackgroundExecutor;

import util.Analytics;
import storage.SpHelper;
import util.InstallChannelStore;
import util.CountFormatter;
import util.DensityUtils;
import util.SharedPrefs;

import livemodule.LiveModule;
import scoremodule.ScoreModule;
import informationmodule.InformationModule;
import materialmodule.MaterialModule;
import usermodule.UserModule;

import app.background.LoginHelper;

import router.ARouterHelper;

import skin.ResourceHelper;

import logging.LogUtils;
import stats.StatsReporter;
import sync.SyncManager;
import statistics.StatisticsSdk;
import sensor.SensorController;
import appupdate.UpdateChecker;
import appupdate.UpdateInfo;
import account.AuthManager;
import account.AccountState;
import match.MatchHomeDataManager;
import match.MatchCache;
import startup.StartupTasks;
import prefetch.DataPrefetcher;
import display.NightModeManager;
import display.ScreenAdapter;
import registry.ActivityRegistry;
import timer.TimerManager;
import media.PlayerManager;
import palette.ThemeColors;
import tab.MainTabAdapter;

public class MineFollowFeedPageActivity extends BaseMainActivity implements SkinChangeListener, AppStateManager.StateListener {

    /**
     * Created on the first true live-model update event and reused afterwards, so the dialog is
     * built only once.
     */
    private UpdateDialog updateDialog;
    /**
     * Built lazily by showToastTip on the first non-empty tip.
     */
    ToastHelper toastHelper;

    private CommonViewPager viewPager;
    private TabSelector<MainTab> tabSelector;
    TabAdapterContract<MainTab> tabAdapter;

    private View bottomBar;
    private View tabOverlay;
    private ImageView bottomImage;
    private ImageView tabBackgroundImage;

    private View headerView;
    private View tabShadowView;
    private RelativeLayout headerLayout;


    /**
     * Filled by loadTabs through refreshTabLayout while it is empty; its order matches fragments,
     * index for index.
     */
    private List<MainTab> tabs = new ArrayList<>();
    /**
     * Pages for the view pager, appended by loadTabs in the same order as tabs; setupViewPager
     * hands this list to the adapter.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    /**
     * Last index chosen in the selection listener; refreshTabLayout(true) reselects it after a
     * skin change rebuilds the adapter.
     */
    private int selectedIndex = 0;
    /**
     * True until the first selection of index 0, which posts 1 to KEY_BAR_SCOLL_TOTAST; later
     * selections of that index post 0.
     */
    private Boolean firstTabClick = true;
    private boolean firstLaunch = true;

    private MainVM mainVM;

    /**
     * Cached by refreshTabLayout so that applyTabMode can override the heights it has just set.
     */
    private RelativeLayout.LayoutParams topLayoutParams;
    private RelativeLayout.LayoutParams tabLayoutParams;

    private Vibrator vibrator;
    private MediaPlayer mediaPlayer = null;

    /**
     * Created in onCreate; tab selection shows its float on the user and material tabs and hides
     * it on the others.
     */
    private TopicFloatManager topicFloatManager;

    /**
     * Returns the index of the first tab whose name equals tabName. It returns -1 when the list is
     * empty, the name is empty or nothing matches. Callers treat -1 as "tab not present", since
     * disabled modules drop their tabs.
     */
    private int getTabIndexByName(String tabName) {
        if (tabs == null || tabs.isEmpty()) {
            return -1;
        }

        if (TextUtils.isEmpty(tabName)) {
            return -1;
        }

        for (int i = 0; i < tabs.size(); i++) {
            MainTab tab = tabs.get(i);
            if (tab != null && tabName.equals(tab.getName())) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Adds one tab and one routed fragment for each enabled module in the fixed order match, news,
     * anchor, material, user. Fragments are appended to the field, while only the new tab list is
     * returned. With score and user enabled alone, tabs become [match, user] and fragments
     * [MatchHomeFragment, AccountFragment], so index 1 is the account page in both lists.
     */
    private List<MainTab> loadTabs() {
        List<MainTab> newTabs = new ArrayList<>();

        // 根据模块开关动态加载底部tab
        boolean scoreModule = ScoreModule.isEnabled();
        boolean informationModule = InformationModule.isEnabled();
        boolean liveModule = LiveModule.isEnabled();
        boolean materialModule = MaterialModule.isEnabled();
        boolean userModule = UserModule.isEnabled();

        if (scoreModule) {
            newTabs.add(MainTab.match);
            MatchHomeFragment matchHomeFragment = (MatchHomeFragment) ARouterHelper.getInstance()
                    .build("/SCORE/MatchHomeFragment").navigation();
            fragments.add(matchHomeFragment);
        }

        if (informationModule) {
            newTabs.add(MainTab.news);
            HomeInformationFragment newsFragment = (HomeInformationFragment) ARouterHelper.getInstance()
                    .build("/INFORMATION/HomeInformationFragment").navigation();
            fragments.add(newsFragment);
        }

        if (liveModule) {
            newTabs.add(MainTab.anchor);
            AnchorHomeFragment liveMainFragment = (AnchorHomeFragment) ARouterHelper.getInstance()
                    .build("/LIVE/NewLiveMainFragment").navigation();
            fragments.add(liveMainFragment);
        }

        if (materialModule) {
            newTabs.add(MainTab.material);
            MaterialHomeFragment materialFragment = (MaterialHomeFragment) ARouterHelper.getInstance()
                    .build("/MATERIAL/MaterialFragment").navigation();
            fragments.add(materialFragment);
        }

        if (userModule) {
            newTabs.add(MainTab.user);
            AccountFragment accountFragment = (AccountFragment) ARouterHelper.getInstance()
                    .build("/USER$USER/AccountFragment").navigation();
            fragments.add(accountFragment);
        }

        return newTabs;
    }

    /**
     * Reads the stored install channel and continues only when it contains a "$$" or "##" marker.
     * The project id is the text between the first and last "$$", and the channel number is the
     * text between the first and last "##".
     */
    private void handleInstallChannel() {
        String appChannel = InstallChannelStore.read(getBaseContext());
        if (TextUtils.isEmpty(appChannel)) {
            return;
        }
        if (!appChannel.contains("$$") && !appChannel.contains("##")) {
            return;
        }

        // The reset runs before parsing, so it happens even when a marker pair is incomplete and
        // the method returns early below.
        InstallChannelStore.reset(getBaseContext());

        String projectId = "";
        // When "$$" is absent, indexOf gives -1, the start becomes 1 and lastIndexOf stays -1, so
        // the range test fails. With a single "$$", the end equals the first index, which is below
        // the start, with the same result. For "x$$P1$$y", the start is 3, the end is 5 and
        // projectId is "P1".
        int proStartIndex = appChannel.indexOf("$$") + "$$".length();
        int proEndIndex = appChannel.lastIndexOf("$$");

        if (proStartIndex >= 0 && proEndIndex > proStartIndex) {
            projectId = appChannel.substring(proStartIndex, proEndIndex);
        }

        String channelNum = "";
        int channelStartIndex = appChannel.indexOf("##") + "##".length();
        int channelEndIndex = appChannel.lastIndexOf("##");

        if (channelStartIndex >= 0 && channelEndIndex > channelStartIndex) {
            channelNum = appChannel.substring(channelStartIndex, channelEndIndex);
        }

        // Both parts are required; a value carrying only one complete marker pair stops here.
        if (TextUtils.isEmpty(channelNum) || TextUtils.isEmpty(projectId)) {
            return;
        }

        // A dash splits the channel number into an invite code and a channel: for "##INV-CH##",
        // INV opens the join-group page with the project id, and CH is handled as the channel.
        // String.split drops trailing empty strings, so "INV-" yields one part and skips the
        // channel branch, while "-CH" yields an empty invite code, which is skipped.
        if (channelNum.contains("-")) {
            // 有邀请码
            String[] splits = channelNum.split("-");
            int inviteCodeIndex = 0;
            if (splits.length > inviteCodeIndex) {
                String inviteCode = splits[inviteCodeIndex];
                if (!TextUtils.isEmpty(inviteCode)) {
                    JoinGroupPathActivity.start(this, inviteCode, projectId);
                }
            }

            int channelIndex = 1;
            if (splits.length > channelIndex) {
                String channel = splits[channelIndex];
                // Only on the first run that sees a channel: it is saved under
                // SP_CHANNEL_NUM_FOR_INSTALL, which onForeground reads to retry reporting, and it
                // is reported here.
                if (!SpHelper.getBoolean("SP_IS_LAUNCHED_BEFORE")) {
                    SpHelper.putBoolean("SP_IS_LAUNCHED_BEFORE", true);
                    SpHelper.putString("SP_CHANNEL_NUM_FOR_INSTALL", channel);
                    new ChannelReporter().reportChannel(channel);
                }

                // SP_CHANNEL_NUM is written only when the channel differs from the stored one.
                if (channel.equals(SpHelper.getString("SP_CHANNEL_NUM"))) {
                    return;
                } else {
                    SpHelper.putString("SP_CHANNEL_NUM", channel);
                }
            }
        } else if (!TextUtils.isEmpty(channelNum)) {
            // 无邀请码
            JoinGroupPathActivity.start(this, channelNum, projectId);
        }
    }

    @Override
    protected boolean registerActivity(@Nullable Bundle savedInstanceState) {
        // Registers the activity with ActivityRegistry before the base class handles registration,
        // and returns the base class's result unchanged.
        ActivityRegistry.getInstance().register(this, MineFollowFeedPageActivity.class);
        return super.registerActivity(savedInstanceState);
    }

    /**
     * The offscreen limit equals the page count, so the pager keeps every tab's fragment alive
     * instead of recreating pages as the user moves between tabs.
     */
    private void setupViewPager(List<Fragment> fragments) {
        viewPager.setAdapter(new CommonFragmentAdapter(getSupportFragmentManager(), fragments));
        viewPager.setOffscreenPageLimit(fragments.size());
    }

    /**
     * Defers openAnchorLive by 300 ms on uiHandler; the catch also covers uiHandler having been
     * set to null in onDestroy.
     */
    private void scheduleOpenLive(final String tag) {
        try {
            uiHandler.postDelayed(() -> openAnchorLive(tag), 300);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets the view model's sensor mode to 0, and stops the detector only when one exists.
     */
    private void stopSensorTask(String type) {
        mainVM.setSensorMode(0);
        if (SensorController.getInstance().getDetector() != null) {
            SensorController.getInstance().getDetector().stop();
        }
    }

    /**
     * A shown shadow uses the guc drawable at CountFormatter.toPx(4); otherwise it becomes a
     * skin-colored line of toPxFraction(0.5). Tab selection reapplies the shown look.
     */
    private void updateTabShadow(Boolean showShadow) {
        if (showShadow) {
            tabShadowView.setBackground(ResourceHelper.getDrawable(this, R.drawable.guc));
            tabShadowView.getLayoutParams().height = CountFormatter.toPx(4);
        } else {
            tabShadowView.setBackgroundColor(ResourceHelper.getColor(this, R.color.skin_E9EDF4_212329));
            tabShadowView.getLayoutParams().height = CountFormatter.toPxFraction(0.5);
        }
    }

    /**
     * Only a true value refreshes the anchor notice and marks it as not yet shown; false does
     * nothing.
     */
    private static void handleAnchorNotice(Boolean show) {
        if (show) {
            AnchorNoticeManager notice = AnchorNoticeManager.INSTANCE;
            notice.refresh();
            notice.setShown(false);
        }
    }

    /**
     * Any background event triggers refreshBackground, whatever its content.
     */
    private void onMatchBgChanged(MatchBGEvent1 matchBGEvent1) {
        LogUtils.d("MainActivity", "openOrCloseBusObserver message:" + matchBGEvent1);
        refreshBackground();
    }

    /**
     * On login, the anchor notice is reset, activity is reported, config is refreshed and synced,
     * the point reporter is restarted and restored, and user state is requested again.
     */
    private static void onUserLoginSuccess(UserInfo userInfo) {
        AnchorNoticeManager.INSTANCE.reset();
        StatsReporter.reportActive();
        LogUtils.d("MainActivity", "userLoginSuccessObserver message:" + userInfo);
        AppConfig.INSTANCE.refresh();
        SyncManager.getInstance().sync();
        PointReporter.getInstance().startReport();
        PointReporter.getInstance().restore();
        new ApiService().requestUserState();
    }

    /**
     * Logout performs a reset, a logout report and a fresh user-state request. Unlike login, it
     * does not restart config, sync or point reporting.
     */
    private static void onUserLogout(LogoutEvent logoutEvent) {
        AnchorNoticeManager.INSTANCE.reset();
        StatsReporter.reportLogout();
        LogUtils.d("MainActivity", "userExitBeanObserver message:" + logoutEvent);
        new ApiService().requestUserState();
    }

    /**
     * Switches to the tab named by the event's type when that tab exists and is not already
     * selected, then returns the stack to this activity. A null event only returns the stack.
     */
    private void selectTabForTask(TaskIntegralEvent integralEvent) {
        if (integralEvent != null) {
            int index = getTabIndexByName(integralEvent.type);
            if (index >= 0 && index != tabSelector.getCurrentSelected()) {
                tabSelector.setSelectItem(index);
            }
        }
        ActivityStack.backTo(MineFollowFeedPageActivity.class);
    }

    /**
     * Uses the same 300 ms deferral and null-handler catch as scheduleOpenLive.
     */
    private void scheduleTaskTab(TaskIntegralEvent integralEvent) {
        try {
            uiHandler.postDelayed(() -> selectTabForTask(integralEvent), 300);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Selects the anchor tab when it is present, returns the stack to this activity and opens live
     * with the tag wrapped in LiveParams. Live still opens when there is no anchor tab.
     */
    private void openAnchorLive(String tag) {
        int index = getTabIndexByName(MainTab.anchor.getName());
        if (index >= 0 && index != tabSelector.getCurrentSelected()) {
            tabSelector.setSelectItem(index);
        }
        ActivityStack.backTo(MineFollowFeedPageActivity.class);
        LiveParams params = new LiveParams(tag);
        LiveRouter.openLive(this, params);
    }

    /**
     * Empty tips are ignored.
     */
    private void showToastTip(String tip) {
        if (!TextUtils.isEmpty(tip)) {
            if (toastHelper == null) {
                toastHelper = new ToastHelper();
            }
            toastHelper.show(this, tip);
        }
    }

    /**
     * Selects index 0 whatever the argument; by loadTabs order, index 0 is the match tab only when
     * the score module is enabled.
     */
    private void selectMatchTab(Boolean selectMatch) {
        if (tabSelector != null) {
            int matchIndex = 0;
            tabSelector.setSelectItem(matchIndex);
        }
    }

    /**
     * Each observer is bound to this activity's lifecycle through observe(this, ...), so delivery
     * follows the activity's lifecycle.
     */
    private void registerObservers() {
        LiveEventBus.get("KEY_MatchBGEvent1", MatchBGEvent1.class).observe(this, matchBGEvent1 -> onMatchBgChanged(matchBGEvent1));
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, userInfo -> onUserLoginSuccess(userInfo));
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, logoutEvent -> onUserLogout(logoutEvent));
        LiveEventBus.get("KEY_TASK_INTEGRAL_EVENT", TaskIntegralEvent.class).observe(this, integralEvent -> scheduleTaskTab(integralEvent));
        LiveEventBus.get("KEY_MISSION_EVENT", String.class).observe(this, tag -> scheduleOpenLive(tag));
        // Null params are ignored; otherwise the live page opens directly, without changing tabs.
        LiveEventBus.get("KEY_START_LIVE_DETAILACTIVITY_", LiveParams.class).observe(this, new Observer<LiveParams>() {
            @Override
            public void onChanged(LiveParams params) {
                if (params == null) {
                    return;
                }
                LiveRouter.openLive(MineFollowFeedPageActivity.this, params);
            }
        });
        LiveEventBus.get("KEY_START_LIVE_MATCH_DETAILACTIVITY", MatchLiveParams.class).observe(this, new Observer<MatchLiveParams>() {
            @Override
            public void onChanged(MatchLiveParams params) {
                if (params == null) {
                    return;
                }
                LiveRouter.openMatchLive(MineFollowFeedPageActivity.this, params);
            }
        });
        // KEY_STOP_SENSOR resets the sensor mode, and the last two keys adjust the tab shadow and
        // the anchor notice.
        LiveEventBus.get("KEY_STOP_SENSOR", String.class).observe(this, type -> stopSensorTask(type));
        LiveEventBus.get("KEY_MAIN_TAB_SHADOW", Boolean.class).observe(this, showShadow -> updateTabShadow(showShadow));
        LiveEventBus.get("KEY_ACTIVE_ANCHOR_NOTICE", Boolean.class).observe(this, show -> handleAnchorNotice(show));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An H5 launch request opens WebActivity first, and only when the flag is true and a URL
        // is present. A failure there is printed, and setup goes on.
        Intent intent = getIntent();
        if (intent != null) {
            boolean startH5 = intent.getBooleanExtra("KEY_START_H5", false);
            String h5Url = intent.getStringExtra("KEY_H5_URL");
            if (startH5 && !TextUtils.isEmpty(h5Url)) {
                try {
                    WebActivity.openWeb(this, h5Url, "", true, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Setup runs in this order: beforeSetup, observer registration, the launcher report on
        // BackgroundExecutor, afterSetup, then the start-up managers.
        beforeSetup();
        registerObservers();
        BackgroundExecutor.getInstance().execute(() -> reportLauncherEvent());
        afterSetup();
        StartupTasks.getInstance().run();
        SyncManager.getInstance().bind(this);
        topicFloatManager = new TopicFloatManager(this);
        new ApiService().requestUserState();
        new ChannelReporter().sync();
        AppConfig.INSTANCE.load();
        DataPrefetcher.INSTANCE.prefetch();
        NoticeInitializer.INSTANCE.init();
        PointReporter.getInstance().startReport();
        // Notice polling starts with argument 1, and onDestroy stops it.
        NoticePoller.INSTANCE.start(1);
        MatchCache.INSTANCE.load();
        // Registers this activity as the SkinChangeListener; its onSkinChanged rebuilds the tab
        // layout.
        SkinManager.getInstance().register(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.g;
    }

    @Override
    protected void onInit() {
        super.onInit();
    }

    @Override
    protected void bindViewModel() {
        super.bindViewModel();
        // mainVM is assigned here and later used by stopSensorTask and by initAfterStart's load,
        // so both depend on this binding having run.
        mainVM = obtainViewModel(MainVM.class);
        // The server's skin list; a Euro-Cup skin among it is worn in the current theme mode.
        app.callback.SkinManager.getInstance().observeSkin(this);
        obtainViewModel(SkinManagerVm.class).loadSkinList();
    }

    @Override
    protected void bindViews() {
        // The media player and vibrator obtained below are released and cancelled in onDestroy.
        viewPager = findView(R.id.r);
        tabSelector = (TabSelector) findView(R.id.p);
        headerView = findViewById(R.id.k);
        bottomBar = findViewById(R.id.t);
        tabOverlay = findViewById(R.id.g);
        bottomImage = findViewById(R.id.h);
        tabBackgroundImage = findViewById(R.id.q);
        headerLayout = findViewById(R.id.l);
        mediaPlayer = MediaPlayer.create(this, R.raw.home_page);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        tabShadowView = findView(R.id.t);

        // refreshTabLayout runs loadTabs, which fills fragments, so it must come before
        // setupViewPager; in the other order, the adapter would start with an empty list.
        refreshTabLayout(false);
        setupViewPager(fragments);
        AuthManager.getInstance().attach(this);
        MatchCollectionManager.getInstance().init();

        // delayedSetup runs 1000 ms later through ResourceUtils.postDelayed rather than uiHandler.
        int guideDelay = 1000;
        ResourceUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                delayedSetup();
            }
        }, guideDelay);

        // Registers for onForeground and onBackground, and onDestroy unregisters.
        // handleInstallChannel then runs once at bind time.
        AppStateManager.getInstance().registerListener(this);
        handleInstallChannel();
    }


    /**
     * tabSelector must already be bound, because the listener is set on it directly.
     */
    @Override
    protected void initTabsAndObservers() {
        super.initTabsAndObservers();
        tabSelector.setOnItemClickListener(new TabSelector.TabSelectListener<MainTab>() {
            @Override
            public void onTabSelected(MainTab tab, int newIndex) {
                // With the euro-cup skin, the background image and overlay follow the tab name,
                // and the pager margins differ per tab. 我的 and 有料 hide the background, with a top
                // margin of 0 and a bottom margin of -40 dp. 赛事 uses a 14 dp top margin, with -73
                // passed directly as the bottom. Other tabs use 14 dp on top and -28 dp at the
                // bottom. requestLayout applies the new margins.
                if (SkinManager.getInstance().isEuroCupSkin()) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) viewPager.getLayoutParams();
                    switch (tab.getName()) {
                        case "赛事":
                            tabBackgroundImage.setBackgroundResource(R.drawable.gkl);
                            tabOverlay.setVisibility(View.VISIBLE);
                            break;
                        case "数据":
                            tabBackgroundImage.setBackgroundResource(R.drawable.gk9);
                            tabOverlay.setVisibility(View.VISIBLE);
                            break;
                        case "直播":
                            tabBackgroundImage.setBackgroundResource(R.drawable.gk4);
                            tabOverlay.setVisibility(View.VISIBLE);
                            break;
                        case "我的":
                        case "有料":
                            tabOverlay.setVisibility(View.INVISIBLE);
                            break;
                        default:
                            break;
                    }

                    if ("我的".equals(tab.getName()) || "有料".equals(tab.getName())) {
                        tabBackgroundImage.setVisibility(View.GONE);
                        params.setMargins(0, DensityUtils.dp2px(0), 0, DensityUtils.dp2px(-40));
                    } else {
                        tabBackgroundImage.setVisibility(View.VISIBLE);
                        if ("赛事".equals(tab.getName())) {
                            params.setMargins(0, DensityUtils.dp2px(14), 0, -73);
                        }else {
                            params.setMargins(0, DensityUtils.dp2px(14), 0, DensityUtils.dp2px(-28));
                        }
                    }
                    viewPager.requestLayout();
                } else {
                    // Hide overlay for non-euro skins
                    tabOverlay.setVisibility(View.INVISIBLE);
                }
                // The shadow is set back to its shown look on every selection, which overrides a
                // false sent earlier through KEY_MAIN_TAB_SHADOW.
                tabShadowView.setBackground(ResourceHelper.getDrawable(MineFollowFeedPageActivity.this,
                        R.drawable.guc));
                tabShadowView.getLayoutParams().height = CountFormatter.toPx(4);

                disableTouchFeedback();
                firstLaunch = false;
                // The index is saved before updateStatusBar runs, and it is also persisted to
                // KEY_MAIN_TBA_SELECTED.
                selectedIndex = newIndex;
                updateStatusBar();
                SpHelper.putInt("KEY_MAIN_TBA_SELECTED", newIndex);
                // Only for index 0: the first such selection posts 1 and every later one posts 0,
                // because firstTabClick stays false afterwards.
                if (newIndex == 0) {
                    Log.d("打印列表totast提示", "主页底部菜单切换");
                    LiveEventBus.get("KEY_BAR_SCOLL_TOTAST").post(firstTabClick ? 1 : 0);
                    firstTabClick = false;
                }
                if (tab != null) {
                    // The pager page follows the tab index, which works because tabs and fragments
                    // share their order.
                    viewPager.setCurrentItem(newIndex);
                    if (MainTab.user.getName().equals(tab.getName())) {
                        StatsReporter.reportPage(getActivityContext(), getString(R.string.l));
                        if (topicFloatManager != null) {
                            topicFloatManager.showFloatIfAllowed();
                        }
                    } else if (MainTab.material.getName().equals(tab.getName())) {
                        StatsReporter.reportPage(getActivityContext(), getString(R.string.h));
                        if (topicFloatManager != null) {
                            topicFloatManager.showFloatIfAllowed();
                        }
                    } else if (MainTab.match.getName().equals(tab.getName())) {
                        if (topicFloatManager != null) {
                            topicFloatManager.hideFloat();
                        }
                    } else if (MainTab.anchor.getName().equals(tab.getName())) {
                        if (topicFloatManager != null) {
                            topicFloatManager.hideFloat();
                        }
                    } else {
                        if (topicFloatManager != null) {
                            topicFloatManager.hideFloat();
                        }
                    }

                    Log.d("tabdebug4", "MainTab.match.getName():" + MainTab.match.getName().equals(tab.getName()));
                    // Records whether the match tab is now current; the value is true only for
                    // that tab.
                    MatchHomeDataManager.getInstance().setClickScore(MainTab.match.getName().equals(tab.getName()));
                    Log.d("tabdebug4", "MatchHomeDataManager.getInstance().isClickScore():" + MatchHomeDataManager.getInstance().isClickScore());
                }
            }

            // Reselecting a tab posts a refresh key for that tab. The user tab posts nothing, and
            // the anchor tab also reports a page view.
            @Override
            public void onTabReselected(MainTab tab, int newIndex) {
                disableTouchFeedback();
                if (tab != null) {
                    if (MainTab.match.getName().equals(tab.getName())) {
                        LiveEventBus.get("KEY_DataRefresh", Boolean.class).post(true);
                    } else if (MainTab.anchor.getName().equals(tab.getName())) {
                        LiveEventBus.get("KEY_MAIN_ANCHOR_TAB_SELECTED____", Boolean.class).post(true);
                        StatsReporter.reportPage(getActivityContext(), getString(R.string.l));
                    } else if (MainTab.news.getName().equals(tab.getName())) {
                        LiveEventBus.get("KEY_MAIN_HOME_TAB_SELECTED____", Boolean.class).post(true);
                    } else if (MainTab.user.getName().equals(tab.getName())) {
                    } else if (MainTab.material.getName().equals(tab.getName())) {
                        LiveEventBus.get("KEY_MAIN_MATERIAL_TAB_SELECTED____", Boolean.class).post(true);
                    }
                }
            }
        });

        // The startup tab is the anchor tab when present; getAnchorTabIndex supplies the fallback.
        tabSelector.setSelectItem(getAnchorTabIndex());

        // The update check runs 1500 ms after this setup, on uiHandler.
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                UpdateChecker.getInstance().check(1);
            }
        }, 1500);

        // Hands RxHttp.D a RequestErrorHandler bound to this activity. Its a callback passes the
        // three login codes to handleRequestError through LoginRunnable.
        rxhttp.RxHttp.D(new RequestErrorHandler(this));

        // 注册本地消息监听
        LiveEventBus.get("MAIN_TOAST_TIP", String.class).observe(this, tip -> showToastTip(tip));
        LiveEventBus.get("KEY_UPDATE_LIVEMODEL_TIP", Boolean.class).observe(this,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(@Nullable Boolean liveModeUpdate) {
                        // A true value shows a forced update dialog, built once from the current
                        // version name, version code and string texts. Confirm finishes the
                        // activity and exits the process with System.exit(0), and cancel does
                        // nothing. The listener is reset on every event, and show is skipped while
                        // the dialog is already showing.
                        if (liveModeUpdate) {
                            if (updateDialog == null) {
                                UpdateInfo updateCancelScreenBean = new UpdateInfo();
                                updateCancelScreenBean.setVersionName(ResourceUtils.getVersionName());
                                updateCancelScreenBean.setVersionCode(ResourceUtils.getVersionCode());
                                updateCancelScreenBean.setDescription(getString(R.string.he));
                                updateCancelScreenBean.setTitle(getString(R.string.h5));
                                updateDialog = new UpdateDialog(MineFollowFeedPageActivity.this, updateCancelScreenBean, true);
                            }
                            updateDialog.setListener(new UpdateDialog.OnActionListener() {
                                @Override
                                public void onConfirm() {
                                    finish();
                                    System.exit(0);
                                }

                                @Override
                                public void cancel() {

                                }
                            });
                            if (!updateDialog.isShowing()) {
                                updateDialog.show();
                                updateDialog.setButtonText(hostContext.getString(R.string.lf));
                            }
                        }
                    }
                });
        LiveEventBus.get("MAIN_SELECT_MATCH_TAB", Boolean.class).observe(this, selectMatch -> selectMatchTab(selectMatch));

        // The sensor controller starts 2000 ms after this setup.
        int sensorDelay = 2000;
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SensorController.getInstance().start();
            }
        }, sensorDelay);
    }

    /**
     * Rebuilds the tab adapter and sets both the header and the tab bar to dp_63 before
     * applyTabMode, which reads the cached params and may override them for the euro-cup skin; the
     * params must be cached first. Tabs load only while the list is empty, so repeated skin
     * changes do not append fragments again. With changeSkin true, the previous selectedIndex is
     * reselected on the new adapter.
     */
    private void refreshTabLayout(boolean changeSkin) {
        if (tabSelector != null && headerView != null) {
            topLayoutParams = (RelativeLayout.LayoutParams) headerView.getLayoutParams();
            tabLayoutParams = (RelativeLayout.LayoutParams) tabSelector.getLayoutParams();
            ThemeColors.getInstance().refresh();
            tabAdapter = new MainTabAdapter();
            topLayoutParams.height = (int) ResourceUtils.getDimension(R.dimen.dp_63);
            tabLayoutParams.height = (int) ResourceUtils.getDimension(R.dimen.dp_63);
            applyTabMode();
            tabSelector.setLayoutParams(tabLayoutParams);
            headerView.setLayoutParams(topLayoutParams);

            if (tabs.isEmpty()) {
                tabs = loadTabs();
            }
            tabAdapter.setItems(tabs);
            tabSelector.setAdapter(tabAdapter);

            if (changeSkin) {
                tabSelector.setSelectItem(selectedIndex);
            }
        }
    }

    /**
     * The euro-cup skin shrinks the header to dp_54 and lets the tab bar wrap its content. It also
     * shows the tab background and bottom image, hides the bottom bar, and gives the pager a -50
     * dp bottom margin so it extends under the tab area. Any other skin reverses each of these
     * changes.
     */
    private void applyTabMode() {
        if (SkinManager.getInstance().isEuroCupSkin()) {
            tabAdapter = new MainTabAdapter();
            topLayoutParams.height = (int) ResourceUtils.getDimension(R.dimen.dp_54);
            tabLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            tabBackgroundImage.setVisibility(View.VISIBLE);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) viewPager.getLayoutParams();
            params.setMargins(0, 0, 0, DensityUtils.dp2px(-50));
            viewPager.requestLayout();
            bottomImage.setVisibility(View.VISIBLE);
            bottomBar.setVisibility(View.GONE);
        } else {
            // Hide euro background on non-euro skins
            tabBackgroundImage.setVisibility(View.GONE);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) viewPager.getLayoutParams();
            params.setMargins(0, 0, 0, 0);
            viewPager.requestLayout();
            bottomImage.setVisibility(View.GONE);
            bottomBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sync is repeated 3000 ms after start. mainVM must already be bound by bindViewModel, and
     * statistics start on BackgroundExecutor.
     */
    @Override
    protected void initAfterStart() {
        super.initAfterStart();

        ResourceUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                SyncManager.getInstance().sync();
            }
        }, 3000);

        ScreenAdapter.getInstance().bind(this);
        startTimerTick();
        mainVM.load();
        BackgroundExecutor.getInstance().execute(() -> initStatistics());
    }

    /**
     * Each return to the foreground re-reads the install channel after 500 ms. It also retries the
     * channel report while a stored install channel exists and SP_LAUNCH_POST_CHANNEL_SUCCESS is
     * false.
     */
    @Override
    public void onForeground() {
        int delay = 500;
        uiHandler.postDelayed(() -> reloadChannel(), delay);
        String channel = SpHelper.getString("SP_CHANNEL_NUM_FOR_INSTALL");
        if (!TextUtils.isEmpty(channel)) {
            if (!SpHelper.getBoolean("SP_LAUNCH_POST_CHANNEL_SUCCESS")) {
                new ChannelReporter().reportChannel(channel);
            }
        }
        Log.e("xxxxx", "前台");
    }

    @Override
    public void onBackground() {
        Log.e("xxxxx", "后台");
    }

    /**
     * Shows the message at once, or the p string when the message is empty; the code-specific
     * action runs 500 ms later on uiHandler. Code 9527 logs out, tracks the logout and posts 全部 to
     * switch_tab_event. Codes 9528 and 9529 log out and open login. Any other code only shows the
     * toast. loginHelper is used only in these three branches.
     */
    final void handleRequestError(int error, String errorMessage, LoginHelper loginHelper) {
        showToast(TextUtils.isEmpty(errorMessage) ? getString(R.string.p) : errorMessage);

        int delayMillis = 500;
        uiHandler.postDelayed(new Runnable() {
                                  @Override
                                  public void run() {
                                      int logoutCode = 9527;
                                      int phoneVerifyCode = 9528;
                                      int accountVerifyCode = 9529;

                                      if (error == logoutCode) {
                                          loginHelper.logoutUser();
                                          Analytics.track(Analytics.Event.LOGOUT);
                                          String tabLabel = "全部";
                                          LiveEventBus.get("switch_tab_event", String.class).post(tabLabel);
                                      } else if (error == phoneVerifyCode) {
                                          loginHelper.logoutUser();
                                          AuthManager.getInstance().startLogin(MineFollowFeedPageActivity.this, false);
                                      } else if (error == accountVerifyCode) {
                                          loginHelper.logoutUser();
                                          AuthManager.getInstance().startLogin(MineFollowFeedPageActivity.this, false);
                                      }
                                  }
                              }
                , delayMillis);
    }

    private void reloadChannel() {
        handleInstallChannel();
    }

    /**
     * Runs on BackgroundExecutor from initAfterStart; onDestroy calls StatisticsSdk.stop with the
     * same base URL, headers and channel.
     */
    private void initStatistics() {
        StatisticsSdk.init(getApplication(), this);
        StatisticsSdk.start(getActivityContext(), DomainManager.getInstance().getApiBaseUrl(),
                ApiClient.getHeadMap(),
                ApiClient.getAppChannelValue());
    }

    /**
     * Falls back to the last tab when there is no anchor tab, and to 0 when there are no tabs.
     * With [match, news, user] it returns 2; with an empty list, size - 1 gives -1, which becomes
     * 0.
     */
    private int getAnchorTabIndex() {
        int index = getTabIndexByName(MainTab.anchor.getName());
        if (index < 0 && tabs != null) {
            index = tabs.size() - 1;
        }
        if (index < 0) {
            index = 0;
        }
        return index;
    }

    /**
     * The message depends on whether the app is now ignoring battery optimizations. It runs 500 ms
     * after request code 2005 returns OK.
     */
    private void showNetworkToast() {
        if (EventBusHelper.isIgnoringBatteryOptimizations(MineFollowFeedPageActivity.this)) {
            ToastUtils.show(getString(R.string.y));
        } else {
            ToastUtils.show(getString(R.string.t));
        }
    }

    /**
     * Every result is posted to KEY_ON_ACTIVITY_RESULT_EVENT first, including non-OK ones; the
     * code mapping below runs only for RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LiveEventBus.get("KEY_ON_ACTIVITY_RESULT_EVENT", OnActivityResultEvent.class).post(
                new OnActivityResultEvent(requestCode, resultCode, data));
        if (resultCode != RESULT_OK) {
            return;
        }

        // 2000~2002 为头像图片，2100~2102 为认证图片
        switch (requestCode) {
            case 2000:
                LiveEventBus.get("KEY_PHOTO_CAMERA_USER_ICON_BEAN", PhotoCameraUserIconBean.class)
                        .post(new PhotoCameraUserIconBean(2, null, ""));
                break;
            // Codes 2001 and 2101 send the returned Uri with its resolved path, and post nothing
            // when data is null. The other codes send a null Uri and an empty path.
            case 2001:
                if (data != null) {
                    Uri uri = data.getData();
                    String path = UriUtils.INSTANCE.getPath(this, uri);
                    LiveEventBus.get("KEY_PHOTO_CAMERA_USER_ICON_BEAN", PhotoCameraUserIconBean.class)
                            .post(new PhotoCameraUserIconBean(1, uri, path));
                }
                break;
            case 2002:
                LiveEventBus.get("KEY_PHOTO_CAMERA_USER_ICON_BEAN", PhotoCameraUserIconBean.class)
                        .post(new PhotoCameraUserIconBean(3, null, ""));
                break;
            case 2005:
                uiHandler.postDelayed(() -> showNetworkToast(), 500);
                break;
            case 2100:
                LiveEventBus.get("KEY_PHOTO_CAMERA_USER_AUTHENTICATION_BEAN", PhotoCameraUserAuthenticationBean.class)
                        .post(new PhotoCameraUserAuthenticationBean(2, null, ""));
                break;
            case 2101:
                if (data != null) {
                    Uri materialUri = data.getData();
                    String materialPath = UriUtils.INSTANCE.getPath(this, materialUri);
                    LiveEventBus.get("KEY_PHOTO_CAMERA_USER_AUTHENTICATION_BEAN", PhotoCameraUserAuthenticationBean.class)
                            .post(new PhotoCameraUserAuthenticationBean(1, materialUri, materialPath));
                }
                break;
            case 2102:
                LiveEventBus.get("KEY_PHOTO_CAMERA_USER_AUTHENTICATION_BEAN", PhotoCameraUserAuthenticationBean.class)
                        .post(new PhotoCameraUserAuthenticationBean(3, null, ""));
                break;
            default:
                break;
        }
    }

    @Override
    protected void applyStatusBarOnCreate(@Nullable Bundle bundle) {
        super.applyStatusBarOnCreate(bundle);
        // Sets the status bar from the current skin and night mode after the base class applies
        // its own.
        updateStatusBar();
    }

    /**
     * Runs on every tab selection and reselection, and turns off both touch preferences.
     */
    private void disableTouchFeedback() {
        SharedPrefs.put("KEY_TOUCH_SOUND", false);
        SharedPrefs.put("KEY_TOUCH_SHOCK", false);
        touchSoundDisabled = true;
    }

    /**
     * Runs on BackgroundExecutor from onCreate.
     */
    private void reportLauncherEvent() {
        final String eventId = "launcher";
        MobclickAgent.onEvent(getActivityContext(), eventId);
        StatsReporter.reportActive();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Battery registration happens once. It runs only when optimizations are ignored and
        // EventBusHelper reports that it is not yet initialised, so later resumes skip it.
        if (EventBusHelper.isIgnoringBatteryOptimizations(this)) {
            boolean isInitBatteryWhite = EventBusHelper.getInstance().isBatteryWhiteInit();
            if (!isInitBatteryWhite) {
                EventBusHelper.getInstance().init(this.getActivityContext());
                EventBusHelper.getInstance().register(this);
            }
        }

        // Click tracking, the point restore and night mode are reapplied on every resume.
        ClickTracker.INSTANCE.track(tabSelector);
        PointReporter.getInstance().restore();
        NightModeManager.getInstance().apply();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Re-syncs the pager to the selector's restored index; errors are printed and ignored.
        if (tabSelector != null && viewPager != null) {
            try {
                viewPager.setCurrentItem(tabSelector.getCurrentSelected());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rebuilds the tab bar and reselects the saved tab, updates the status bar and broadcasts
     * KEY_SKIN_CHANGE. It then refreshes the anchor fragment found at the anchor tab's index. A
     * missing anchor tab skips that step, and a failure is printed.
     */
    @Override
    public void onSkinChanged() {
        refreshTabLayout(true);
        updateStatusBar();
        LiveEventBus.get("KEY_SKIN_CHANGE").post("");

        try {
            int anchorTabIndex = getTabIndexByName(MainTab.anchor.getName());
            if (anchorTabIndex >= 0) ((AnchorHomeFragment) fragments.get(anchorTabIndex)).refreshSkin();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Custom skins are handled entirely by updateNavigationBar. Otherwise, night mode gives a dark
     * navigation bar with light status text, and day mode a white bar with dark text, both over a
     * transparent status bar.
     */
    private void updateStatusBar() {
        if (updateNavigationBar()) {
            return;
        }

        int color = NightModeManager.getInstance().isNightMode() ? R.color.color_181920 : R.color.white;
        ImmersionBar.with(this).statusBarDarkFont(!NightModeManager.getInstance().isNightMode()).fitsSystemWindows(false).statusBarColor(R.color.transparent).navigationBarColor(color).init();
    }

    /**
     * Returns true only for a custom skin. In that case it chooses dark status text when the
     * current tab's name equals the q2 string, and light text otherwise; the navigation bar always
     * takes the skin color.
     */
    private boolean updateNavigationBar() {
        boolean update = false;

        if (NightModeManager.getInstance().isCustomSkin()) {
            update = true;

            if (tabSelector != null && tabSelector.getCurrentItem() != null &&
                    ResourceUtils.getString(R.string.q2).equals(tabSelector.getCurrentItem().getName())) {
                ImmersionBar.with(this)
                        .statusBarDarkFont(true)
                        .fitsSystemWindows(false)
                        .statusBarColor(R.color.transparent)
                        .navigationBarColorInt(ResourceHelper.getColor(this, R.color.color_skin_navigationbar))
                        .init();
            } else {
                ImmersionBar.with(this)
                        .statusBarDarkFont(false)
                        .fitsSystemWindows(false)
                        .statusBarColor(R.color.transparent)
                        .navigationBarColorInt(ResourceHelper.getColor(this, R.color.color_skin_navigationbar))
                        .init();
            }
        }

        return update;
    }

    /**
     * Schedules a repeating task on TimerManager with argument 5. Each run adds 5 to timerTicks
     * before the active check, so the count advances even while the account is inactive. When
     * active, multiples of 20 post COMMON_TIMER_POST_20 and multiples of 30 post
     * COMMON_TIMER_POST_30; at 60, both fire. At 305 the count returns to 0, and since it stays a
     * multiple of 5, the cycle repeats aligned.
     */
    private void startTimerTick() {
        TimerManager.getInstance().schedule(new Runnable() {
            @Override
            public void run() {
                timerTicks += 5;
                if (!AccountState.isActive()) {
                    return;
                }
                int tick20Sec = 20;
                int tick30Sec = 30;
                int resetThreshold = 300;

                if (timerTicks % tick20Sec == 0) {
                    LiveEventBus.get("COMMON_TIMER_POST_20", Boolean.class).post(true);
                }
                if (timerTicks % tick30Sec == 0) {
                    LiveEventBus.get("COMMON_TIMER_POST_30", Boolean.class).post(true);
                }
                if (timerTicks > resetThreshold) {
                    timerTicks = 0;
                }
            }
        }, 5);
    }

    /**
     * uiHandler is emptied and set to null first, so pending delayed work such as the update
     * check, sensor start or scheduled tab switches does not run afterwards. Sensors, media,
     * timers, polling and statistics are stopped next, with super.onDestroy last.
     */
    @Override
    protected void onDestroy() {
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
            uiHandler = null;
        }

        if (SensorController.getInstance().getDetector() != null) {
            SensorController.getInstance().getDetector().stop();
        }

        if (mediaPlayer != null) {
            mediaPlayer.release();
        }

        if (vibrator != null) {
            vibrator.cancel();
        }

        PlayerManager.getInstance().release();
        FloatWindowManager.getInstance().dismiss();
        AppStateManager.getInstance().unregisterListener(this);
        AppStateManager.getInstance().release();
        TimerManager.getInstance().cancel();
        PointReporter.getInstance().cancelRequest();
        NoticePoller.INSTANCE.stop();

        StatisticsSdk.stop(getActivityContext(), DomainManager.getInstance().getApiBaseUrl(),
                ApiClient.getHeadMap(),
                ApiClient.getAppChannelValue());

        super.onDestroy();
    }

    /**
     * Tick counter for startTimerTick; it runs from 0 up to 305.
     */
    private int timerTicks = 0;
    /**
     * Set by disableTouchFeedback.
     */
    private boolean touchSoundDisabled = false;

}
