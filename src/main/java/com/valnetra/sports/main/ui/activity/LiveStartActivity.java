/*
 * Plays one live or video stream described by a LiveVideoParams read from the Serializable extra
 * "params", with an anchor-info fragment and a LivePresenter panel shown beside the player.
 * initView reads liveVideoParams, so it relies on initIntentData having filled that field first.
 * initView then sizes the views, builds the player controller and adds the fragment. loadData
 * hands off to loadVideo, which sets the thumbnail and title and starts muted playback.
 * onNewIntent swaps in new params and reloads in the same activity. Pause, resume and destroy are
 * forwarded to the player, and destroy also goes to the presenter.
 */
package com.valnetra.sports.main.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.live2.LivePresenter;
import app.resources2.ViewIds;

import screen.ScreenUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.baselib.data.live.data.entity.LiveActivitiesParam;
import com.valnetra.sports.baselib.utils.EnvironmentChecker;
import com.valnetra.sports.common.base.BaseRefreshActivity;
import com.valnetra.sports.dsty1.data.LiveVideoParams;
import com.valnetra.sports.main.ui.fragment.AnchorInfoNewFragment;
import com.valnetra.sports.main.vm.AdvertisingVM;
import com.valnetra.sports.main.vm.LiveVideoVM;
import com.dueeeke.videocontroller.NewsVideoController;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.GestureView;
import com.dueeeke.videocontroller.component.anchor.WatermarkView;
import com.dueeeke.videocontroller.component.news.NewsErrorView;
import com.dueeeke.videocontroller.component.news.NewsPrepareView;
import com.dueeeke.videocontroller.component.news.NewsTitleView;
import com.dueeeke.videocontroller.component.news.NewsVodControlView;
import com.dueeeke.videoplayer.ijk.IjkPlayerFactory;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.resources2.ColorIds;
import app.resources2.LayoutIds;

import toast.ToastUtils;

import h6.EventBusHelper;

import league.LeagueUtils;

import util.ImageLoader;

/**
 * Registered under this route path, so it can be opened through the router as well as through
 * start().
 */
@Route(path = "/LIVE/LiveVideoActivity")
public class LiveStartActivity extends BaseRefreshActivity {

    private DKVideoView videoView;
    private NewsVideoController videoController;
    private NewsTitleView titleView;
    private LiveVideoVM liveVideoVm;
    private LiveVideoParams liveVideoParams;
    /**
     * Created in initView and then used by the player state listener, the login observer and
     * onDestroy.
     */
    private LivePresenter livePresenter;
    private RecyclerView recyclerView;
    private View topSpacer;

    /**
     * Needs videoView to be assigned already, which is why initView calls it only after
     * findViewById. All overlay components go to the controller in a single addControlComponent
     * call.
     */
    private void initVideoPlayer() {
        videoView.setPlayerFactory(IjkPlayerFactory.create());
        videoController = new NewsVideoController(this);
        CompleteView completeView = new CompleteView(this);
        NewsErrorView errorView = new NewsErrorView(this);
        NewsPrepareView newsPrepareView = new NewsPrepareView(this);
        newsPrepareView.setClickStart();
        titleView = new NewsTitleView(this);
        NewsVodControlView vodControlView = new NewsVodControlView(this);
        // The mute button is hidden, and loadVideo starts every stream muted.
        vodControlView.setmMuteButtonVisible(false);
        GestureView gestureView = new GestureView(this);
        WatermarkView watermarkView = new WatermarkView(this);
        videoController.addControlComponent(watermarkView, completeView, errorView, newsPrepareView, titleView,
                vodControlView, gestureView);
        videoController.setCanChangePosition(true);
        videoController.setAdaptCutout(true);
        videoController.setEnableOrientation(true);
        videoView.setVideoController(videoController);
        videoView.addOnStateChangeListener(new DKVideoView.OnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
                // A player state equal to 11 tells the presenter to go full screen and registers
                // this activity with EventBusHelper. Any other state unregisters it, so the
                // registration lasts only while the state stays at 11.
                if (11 == playerState) {
                    livePresenter.setFullScreen(true);
                }
                if (11 == playerState) {
                    EventBusHelper.getInstance().register(LiveStartActivity.this);
                } else {
                    EventBusHelper.getInstance().unregister(LiveStartActivity.this);
                }
            }

            // Play-state changes are deliberately ignored; only player-state changes matter here.
            @Override
            public void onPlayStateChanged(int playState) {
            }
        });
    }

    /**
     * Reads both ids from liveVideoParams, so it must run after initIntentData has set that field.
     */
    private void addAnchorInfoFragment() {
        // Uses add rather than replace, so each call stacks a new fragment into container he;
        // initView calls it once.
        FragmentManager fm = getSupportFragmentManager();
        AnchorInfoNewFragment anchor = AnchorInfoNewFragment.newInstance(liveVideoParams.getUserId(), liveVideoParams.getAnchorId());
        fm.beginTransaction().add(ViewIds.he, anchor).commit();
    }

    private String toPlayableUrl(String url) {
        if (!(url.startsWith("http://") || (url.startsWith("https://")))) {
            String scheme;
            if (EnvironmentChecker.isHttpsEnabled()) {
                scheme = "https";
            } else {
                scheme = "http";
            }
            url = scheme + ":" + url;
        }
        return url;
    }

    /**
     * Stores the params under "params", the same key that initIntentData and onNewIntent read
     * back.
     */
    public static void start(Context context, LiveVideoParams liveVideoParams) {
        Intent intent = new Intent(context, LiveStartActivity.class);
        intent.putExtra("params", liveVideoParams);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.dr;
    }

    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (null != intent) {
            liveVideoParams = (LiveVideoParams) intent.getSerializableExtra("params");
        }
        // Falls back to an empty LiveVideoParams when the extra is missing, so later getters in
        // initView and loadVideo do not dereference null.
        if (null == liveVideoParams) {
            liveVideoParams = new LiveVideoParams();
        }
        liveVideoVm = getViewModel(LiveVideoVM.class);
    }

    @Override
    protected void initView() {
        // The presenter only receives the anchor id, wrapped in this param object.
        LiveActivitiesParam param = new LiveActivitiesParam();
        param.setAnchorId(liveVideoParams.getAnchorId());
        AdvertisingVM vm = getViewModel(AdvertisingVM.class);
        livePresenter = new LivePresenter(this, vm, (RelativeLayout) findView(ViewIds.g9k), param, null);
        recyclerView = findView(ViewIds.gpv);
        topSpacer = findViewById(ViewIds.f);
        videoView = findViewById(ViewIds.gpw);
        // The spacer takes the status bar height, so the content below it starts under the bar.
        int statusBarHeight = getStatusBarHeight();
        ViewGroup.LayoutParams params = topSpacer.getLayoutParams();
        params.height = statusBarHeight;
        topSpacer.setLayoutParams(params);

        params = videoView.getLayoutParams();
        // Gives the player a 16:9 box across the full screen width; a 1080 px width yields 1080 *
        // 9 / 16 = 607.5, truncated to 607.
        params.height = (int) (ScreenUtils.getScreenWidth() * 9f / (float) 16);
        videoView.setLayoutParams(params);

        // Order matters: initVideoPlayer needs videoView from above, and addAnchorInfoFragment
        // needs liveVideoParams from initIntentData.
        initVideoPlayer();
        addAnchorInfoFragment();
    }

    @Override
    protected void initListener() {
        // Each login-success event reloads the presenter; the observer is tied to this activity's
        // lifecycle.
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class)
                .observe(this, new Observer<UserInfo>() {
                    @Override
                    public void onChanged(UserInfo userInfo) {
                        livePresenter.reload(true);
                    }
                });
    }

    @Override
    protected void onViewClick(View v) {

    }

    @Override
    protected void loadData() {
        loadVideo();
    }

    /**
     * Playback starts only when the play URL is non-empty and the league is not blocked. Any
     * exception is printed and swallowed, so a bad params object leaves the page without video
     * instead of crashing.
     */
    private void loadVideo() {
        try {
            if (liveVideoParams == null) {
                ToastUtils.show("\u6682\u672a\u627e\u5230\u89c6\u9891\u5730\u5740");
            }
            // The thumbnail goes into the image view with id za inside the controller. It has its
            // own try block so that a failure there still lets the title and playback steps run.
            if (!TextUtils.isEmpty(liveVideoParams.getThumbUrl())) {
                try {
                    ImageView img = videoController.findViewById(ViewIds.za);
                    ImageLoader.loadImage(this, liveVideoParams.getThumbUrl(), img);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (titleView != null) {
                titleView.setTitle(liveVideoParams.getTitle());
            }
            // The league id is converted to a String before the block check.
            boolean playable = !LeagueUtils.isBlocked(String.valueOf(liveVideoParams.getLeagueId()));
            if (!TextUtils.isEmpty(liveVideoParams.getPlayUrl()) && playable) {
                // RTMP URLs are passed through unchanged; every other URL gets its scheme filled
                // in by toPlayableUrl.
                String playUrl = liveVideoParams.getPlayUrl().startsWith("rtmp://") ? liveVideoParams.getPlayUrl() :
                        toPlayableUrl(liveVideoParams.getPlayUrl());
                // Releasing first stops any stream already playing, such as the one running when
                // onNewIntent delivers new params.
                videoView.release();
                videoView.setUrl(playUrl);
                videoView.setMute(true);
                videoView.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getStatusBarColor() {
        return ColorIds.black;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    protected void onDestroy() {
        // videoView is null-checked because it is only assigned in initView.
        if (null != videoView) {
            videoView.release();
        }
        livePresenter.release();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only a non-null extra replaces the current params. There is no empty fallback here, so
        // an intent without params keeps the current video playing.
        super.onNewIntent(intent);
        if (intent != null) {
            LiveVideoParams liveVideoParams = (LiveVideoParams) intent.getSerializableExtra(
                    "params");
            if (liveVideoParams != null) {
                this.liveVideoParams = liveVideoParams;
                loadVideo();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume are both guarded because videoView is only assigned in initView.
        if (null != videoView) {
            videoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != videoView) {
            videoView.resume();
        }
    }
}
