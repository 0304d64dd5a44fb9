package com.valnetra.sports.dsty.ui.detail.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.dueeeke.videoplayer.player.DKVideoView;
import com.flyco.tablayout.SlidingTabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.valnetra.sports.common.base.CommonFragmentLeakStateAdapter;
import com.valnetra.sports.common.base.SystemBarActivity;
import com.valnetra.sports.common.im.entity.PsScore;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.dsty.data.MatchItemBean;
import com.valnetra.sports.dsty.ui.detail.vm.LiveScoreBaseVM;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.ViewModelProvider;

/**
 * Match detail screen of one sport: the match header, a video player and an animation view over
 * it, and the section tabs under it. The "matchId" extra names the match; subclasses load it
 * ({@link #loadMatch()}), bind it when it arrives ({@link #onMatchLoaded()}) and add the tabs
 * ({@link #createTabs()}) in the layout's tab strip and pager (tab_layout, view_pager).
 */
public abstract class BaseMatchActivity extends SystemBarActivity {

    /** Announces a score change (a goal, a point) of the shown match. */
    public interface ScoreNotifier {
        void notifyScore(PsScore score, boolean silent);
    }

    protected int matchId;
    protected MatchItemBean match;
    protected LiveScoreBaseVM viewModel;
    protected DKVideoView videoPlayer;
    protected View animationView;
    protected FrameLayout videoFrame;
    protected FrameLayout animationFrame;
    protected boolean scoreUpdatesDisabled;
    protected boolean videoPlayable;
    protected int videoSourceIndex;
    protected int focus;
    protected Serializable roomInfo;
    protected final List<String> tabTitles = new ArrayList<>();
    protected CommonFragmentLeakStateAdapter pagerAdapter;
    /** Posts each score change under "KEY_MATCH_SCORE_NOTIFY" for the goal banner. */
    protected ScoreNotifier scoreNotifier = (score, silent) ->
            LiveEventBus.get("KEY_MATCH_SCORE_NOTIFY", PsScore.class).post(score);
    private boolean fullScreen;
    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;

    @Override
    protected void initData() {
        super.initData();
        matchId = getIntent().getIntExtra("matchId", 0);
        if (matchId == 0) {
            String id = getIntent().getStringExtra("matchId");
            try {
                matchId = id == null ? 0 : Integer.parseInt(id);
            } catch (NumberFormatException ignored) {
            }
        }
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication()))
                .get(LiveScoreBaseVM.class);
        viewModel.videoUrl.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onSuccess(String url) {
                playVideo(url);
            }
        });
        registerPushEvents();
        loadMatch();
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    /** Requests the match; the subclass observes the result. */
    protected void loadMatch() {
        viewModel.loadMatchDetail(matchId);
    }

    /** The match arrived and is in {@link #match}. */
    protected void onMatchLoaded() {
        if (match != null) {
            focus = match.getFocus();
        }
    }

    protected void onMatchLoadError(int code, String message) {
        showToast(message);
    }

    /** Subscribes to the match's live pushes. */
    protected void registerPushEvents() {
    }

    protected abstract void createTabs();

    /** Builds the section tabs and shows them. */
    protected void setupPager() {
        createTabs();
        if (pagerAdapter == null) {
            return;
        }
        if (viewPager == null) {
            addPager();
        }
        viewPager.setOffscreenPageLimit(Math.max(1, tabTitles.size()));
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager, tabTitles.toArray(new String[0]));
    }

    /** The page's own tab strip and pager (ids tab_layout and view_pager). */
    private void addPager() {
        tabLayout = findViewById(app.resources.IdRes.tab_layout);
        viewPager = findViewById(app.resources.IdRes.view_pager);
    }

    protected void onViewClick(View view) {
    }

    @Override
    public void onClick(View v) {
        onViewClick(v);
    }

    /** Creates the video player inside the video frame. */
    protected void initPlayerViews() {
        videoPlayer = new DKVideoView(this);
        videoPlayer.setVisibility(View.GONE);
    }

    protected View getVideoLayout() {
        return videoFrame;
    }

    protected View getAnimationLayout() {
        return animationFrame;
    }

    protected RelativeLayout getPlayerRootLayout() {
        return null;
    }

    public View getBottomLayout() {
        return null;
    }

    public View getControlLayout() {
        return null;
    }

    protected int getBackgroundRes() {
        return 0;
    }

    protected boolean isAutoPlayEnabled() {
        return false;
    }

    protected void tryAutoPlay() {
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    /** Plays the match's own live stream (flv first, then m3u8). */
    protected void playDefaultVideo() {
        if (match == null) {
            return;
        }
        String url = match.getLiveFlvUrl();
        playVideo(url == null || url.isEmpty() ? match.getLiveM3u8Url() : url);
    }

    protected void playVideo(String url) {
        if (url == null || url.isEmpty()) {
            return;
        }
        if (videoFrame != null && videoPlayer.getParent() == null) {
            videoFrame.addView(videoPlayer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        showView(videoFrame, true);
        showView(videoPlayer, true);
        videoPlayer.setUrl(url);
        videoPlayer.start();
        onPlayerOpened();
    }

    /** Offers the video sources; this screen has one list, so the chosen source plays at once. */
    protected void showVideoSourceDialog(boolean autoPlay) {
        playDefaultVideo();
    }

    /** Offers the animation views; the first one is shown. */
    protected void showAnimationChooser() {
        showView(animationFrame, true);
        onPlayerOpened();
    }

    protected void onPlayerOpened() {
    }

    protected void onPlayerClosed() {
    }

    /** Live match id used by the chat and anchor tabs: the match id. */
    protected int getLiveMatchId() {
        return matchId;
    }

    protected String getHostName() {
        return "";
    }

    protected String getGuestName() {
        return "";
    }

    protected String getHostScore() {
        return match == null ? "0" : match.getHostTeamScore();
    }

    protected String getGuestScore() {
        return match == null ? "0" : match.getGuestTeamScore();
    }

    /** Redraws the score line; subclasses bind their own views. */
    protected void refreshScoreBoard() {
    }

    protected void refreshPlayerInfo() {
    }

    protected void refreshMatchStatus() {
    }

    protected void setViewText(TextView view, String text) {
        if (view != null) {
            view.setText(text == null ? "" : text);
        }
    }

    protected void setViewVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    protected void showView(View view, boolean show) {
        setViewVisibility(view, show ? View.VISIBLE : View.GONE);
    }

    public void showToast(String message) {
        if (message != null && !message.isEmpty()) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    /** Sport of this screen (1 football); subclasses return their own. */
    public int getSportType() {
        return 1;
    }

    /** Stores the follow state of the match; subclasses redraw their follow button. */
    protected void updateFocus(int focus) {
        this.focus = focus;
    }

    protected android.os.CountDownTimer countDownTimer;
    protected String statusDesc;

    /** Counts down to the kick-off time (ms); each second goes to onCountDownTick. */
    protected void startCountDown(long matchTime) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        long left = matchTime - System.currentTimeMillis();
        if (left <= 0) {
            onCountDownTick(0);
            return;
        }
        countDownTimer = new android.os.CountDownTimer(left, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                onCountDownTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                onCountDownTick(0);
            }
        };
        countDownTimer.start();
    }

    /** Time left before kick-off, 0 when it is reached. */
    protected void onCountDownTick(long millisLeft) {
    }

    /** Live status text of the match (e.g. the current period). */
    protected void showStatusDesc(String desc) {
        statusDesc = desc;
        refreshMatchStatus();
    }

    /** Shows the animation view with the given url; is45 tells the oblique (45 degree) one. */
    protected void playAnimation(String url, boolean is45) {
        if (url == null || url.isEmpty()) {
            return;
        }
        if (animationView instanceof android.webkit.WebView) {
            ((android.webkit.WebView) animationView).loadUrl(url);
        }
        showView(animationView, true);
        showView(animationFrame, true);
        onPlayerOpened();
    }

    /** True when the match has a live stream to play. */
    protected boolean checkVideoAvailable(MatchItemBean match) {
        if (match == null) {
            return false;
        }
        String flv = match.getLiveFlvUrl();
        String m3u8 = match.getLiveM3u8Url();
        return (flv != null && !flv.isEmpty()) || (m3u8 != null && !m3u8.isEmpty());
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (videoPlayer != null) {
            videoPlayer.release();
        }
        super.onDestroy();
    }
}
