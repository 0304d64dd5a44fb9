/*
 * Shows a baseball match detail screen: header with teams, ranks, logos, scores, current disks and
 * serve marker, plus animation and video buttons, a player area and a tabbed pager. `loadMatch`
 * asks the view model for the match, and the observer set up in `initData` stores it in `match`
 * and calls `onMatchLoaded`, which binds the header and sets up the pager. After
 * `registerPushEvents`, status, score and dispatched-match pushes each update the shared `match`
 * and the header, then refresh the score board and player info. Score pushes go through
 * `mergeScores`, so a lower pushed game score never replaces a higher stored one, and `lastScore`
 * gates score notifications. Back presses close full screen, then the open player, before leaving
 * the screen.
 */
package com.valnetra.sports.dsty.ui.detail.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import resources.DrawableIds;
import app.resources.IdRes;
import app.resources.LayoutRes;
import app.resources.StringIds;

import com.valnetra.sports.baselib.data.match.ConstantStatusCode;
import com.valnetra.sports.baselib.utils.DimenUtils;
import com.valnetra.sports.baselib.utils.ListUtils;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.base.CommonFragmentLeakStateAdapter;
import com.valnetra.sports.common.im.entity.BaseballScore;
import com.valnetra.sports.common.im.entity.PsScore;
import com.valnetra.sports.common.im.entity.PsStatus;
import com.valnetra.sports.common.im.entity.TennisballScore;
import com.valnetra.sports.common.im.ImConfig;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.dsty.data.DispatchMatchBean;
import com.valnetra.sports.dsty.data.IndexParams;
import com.valnetra.sports.dsty.data.MatchItemBean;
import com.valnetra.sports.dsty.ui.detail.fragment.AnchorThisFragment;
import com.valnetra.sports.dsty.ui.detail.fragment.BaseballMatchOutsFragment;
import com.valnetra.sports.dsty.ui.detail.fragment.IndexFragment;
import com.valnetra.sports.dsty.ui.detail.fragment.MatchLiveChatFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;

import format.TextJoiner;

import logging.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import support.SportType;

import util.DateUtils;
import util.ImageLoader;
import features.BaseballFeatures;

/**
 * description：棒球详情
 */

public class FilePreviewActivity extends BaseMatchActivity {
    private TextView matchTimeView;
    private TextView leagueNameView;
    private TextView hostScoreView;  //主得分
    private TextView guestScoreView; //客得分


    private LinearLayout scoreLayout;//比分布局
    private LinearLayout liveLayout;//底部布局

    private ConstraintLayout bottomLayout;
    private TextView statusView;//状态(赛程)
    private TextView hostTeamNameView;
    private TextView guestTeamNameView;
    private ImageView hostLogoView;
    private ImageView guestLogoView;
    private TextView vsView;//VS
    private TextView hostRankView;
    private TextView guestRankView;
    private TextView hostDiskView;  // 主队
    private TextView guestDiskView; // 客队
    private TextView liveLabelView; // 直播 标签
    /**
     * Shown for the host when the side value is 1, otherwise for the guest, and only while the
     * match is live; both are hidden at other times.
     */
    private ImageView hostSideIcon;  // 主队发球标记
    private ImageView guestSideIcon; // 客队发球标记

    private LinearLayout controlLayout;// 动画视频 按钮
    private FrameLayout animButton;// 动画
    private FrameLayout videoButton;// 视频

    @Override
    public int getSportType() {
        SportType.Companion companion = SportType.Companion;
        // The same value 3 is passed as the sport argument to the status text helper, the index
        // tab parameters and the push range, so these must stay in step.
        return 3;
    }

    @Override
    public int getContentLayoutId() {
        return LayoutRes.activity_baseball_detail;
    }

    @Override
    protected void loadMatch() {
        // The result does not come back here; it arrives through the `getMatchDetail` observer
        // registered in `initData`.
        viewModel.loadMatchDetail(matchId);
    }

    /**
     * 退出全屏
     *
     * @return boolean
     */
    private boolean handleBackPressed() {
        DimenUtils utils = DimenUtils.INSTANCE;
        // Each press undoes one layer: the first leaves full screen, the next releases and hides
        // the video player, and another hides the animation view. `onPlayerClosed` brings back the
        // bottom and control layouts. Returning true stops the press there, so the activity only
        // closes once no player is showing.
        if (videoPlayer != null && videoPlayer.isShown()) {
            if (isFullScreen()) {
                setFullScreen(false);
                videoPlayer.stopFullScreen();
                return true;
            } else {
                videoPlayer.release();
                showView(videoPlayer, false);
                onPlayerClosed();
                return true;
            }
        } else if (animationView != null && animationView.isShown()) {
            showView(animationView, false);
            onPlayerClosed();
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Lets the player layers take the press first; the screen finishes only when nothing was
        // open.
        if (handleBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * 是否已经结束比赛
     * 完场状态3
     * 完场状态码100
     * 结束状态码43
     */
    private boolean isFinishedStatus(int statusCode, int status) {
        // Any one condition is enough. For example, status code 43 with status 2 counts as
        // finished, and so does status 3 with any code.
        return statusCode == 100 || status == 3 || statusCode == 43;
    }

    /**
     * 视为未开赛的状态码
     */
    private List<Integer> statusCodes = new ArrayList<>();

    private boolean isNotStartedStatus(int statusCode, int status) {
        // `statusCodes` is filled in `initData` with 0, 404, 42, 41 and 40. Until then the list is
        // empty, so only status 1 counts as not started.
        return status == 1 || statusCodes.contains(statusCode);
    }

    /**
     * 是否进行中或已完场
     */
    private boolean isLiveOrFinished() {
        // False before the match has loaded, so callers fall back to the VS display or to the
        // base-class score text.
        return match != null && (match.isMatchLiving() || match.isMatchFinished());
    }


    /**
     * 保存最后的比分
     */
    private PsScore lastScore = null;

    private boolean raiseTotalScore(int tartot) {
        // With no previous score it returns true and stores nothing. Otherwise it raises the
        // stored total and returns true only on a strict increase: a stored total of 5 with a new
        // total of 7 becomes 7 and returns true, while a new total of 5 returns false.
        if (lastScore != null) {
            if (lastScore.getTotalScore() < tartot) {
                lastScore.setTotalScore(tartot);
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * 刷新比分显示
     */
    private void applyTennisScore(TennisballScore score) {
        // Ignores the score it is given and only calls `setScoreVisible(true)`. That shows the
        // score layout when the match is live or finished and scores are not disabled.
        setScoreVisible(true);
    }

    /**
     * 单场比分
     */
    private void applyBaseballScore(BaseballScore mScore) {

        // Pushes for another match, pushes that arrive before the match loads, and pushes while
        // score updates are disabled are all dropped.
        if (match != null && !scoreUpdatesDisabled && match.getMatchId() == mScore.getMatchId()) {
            // The arguments go in the order host old, host new, guest old, guest new, all parsed
            // from game-score strings. The result is [host, guest, state].
            List<Integer> scores = mergeScores(parseScore(match.getHostGameScore()), parseScore(mScore.getHostGameScore()),
                    parseScore(match.getGuestGameScore()), parseScore(mScore.getGuestGameScore()));
            final int state = scores.get(2);
            // A state of 0 means one side went down or both are still zero, so the stored scores
            // stay as they were.
            if (state > 0) {
                match.setHostTeamScore(scores.get(0));
                match.setGuestTeamScore(scores.get(1));
                match.setHostGameScore(mScore.getHostGameScore());
                match.setGuestGameScore(mScore.getGuestGameScore());

                // A notification is sent only if the match is not finished (status 3 or code 100)
                // and the combined total went up. For example, old 2-1 and new 3-1 give state 1
                // and total 4; if the last notified total was 3, a new `PsScore` is sent with the
                // flag true, because the host side changed.
                if (match.getMatchStatus() != 3 && match.getMatchStatusCode() != 100 && raiseTotalScore(scores.get(0) + scores.get(1))) {
                    lastScore = new PsScore(scores.get(1), scores.get(0), match.getMatchId(), state == 1, scores.get(0) + scores.get(1));
                    scoreNotifier.notifyScore(lastScore, false);
                }

            }
            // Runs even when `state` is 0, so disks, serve side and status text still update after
            // a score push that was rejected.
            applyTennisScore(mScore);
            match.setSide(mScore.getSide());
            match.setGuestCurrentDisk(String.valueOf(mScore.getGuestCurrentDisk()));
            match.setHostCurrentDisk(String.valueOf(mScore.getHostCurrentDisk()));
            // 客队
            setViewText(guestDiskView, String.valueOf(mScore.getGuestCurrentDisk()));
            setViewText(hostDiskView, String.valueOf(mScore.getHostCurrentDisk()));

            long timePlayed = match.getTimePlayed();
            // The status text is rebuilt from the stored time, status and code with the elapsed
            // play time. Whether video can play is worked out from that text.
            String desc = ConstantStatusCode.getSCString(match.getMatchTime(), match.getMatchStatus(), match.getMatchStatusCode(), (int) timePlayed, 3);
            videoPlayable = ConstantStatusCode.isCanPlayVideo(desc);
            match.setMatchStatusDesc(desc);
            // 发球
            if (match.isMatchLiving()) {
                setViewVisibility(liveLabelView, View.VISIBLE);
                setViewVisibility(liveLayout, View.VISIBLE);
                if (mScore.getSide() == 1) {
                    setViewVisibility(hostSideIcon, View.VISIBLE);
                    setViewVisibility(guestSideIcon, View.INVISIBLE);

                } else {
                    setViewVisibility(hostSideIcon, View.INVISIBLE);
                    setViewVisibility(guestSideIcon, View.VISIBLE);
                }
            } else {
                setViewVisibility(hostSideIcon, View.INVISIBLE);
                setViewVisibility(guestSideIcon, View.INVISIBLE);
                setViewVisibility(liveLabelView, View.INVISIBLE);
                setViewVisibility(liveLayout, View.INVISIBLE);
            }

            if (Integer.valueOf(match.getHostTeamScore()) != null) {
                vsView.setVisibility(View.GONE);
                scoreLayout.setVisibility(View.VISIBLE);
                //比分
                setViewText(hostScoreView, "" + mScore.getHostTeamScore());
                setViewText(guestScoreView, "" + mScore.getGuestTeamScore());
            } else {
                scoreLayout.setVisibility(View.INVISIBLE);
            }

            // 完场
            if (mScore.getStatusCode() == 100 || match.isMatchFinished()) {
                setViewVisibility(liveLayout, View.INVISIBLE);
            }

        }

    }

    /**
     * Empty or null gives 0, any text containing "A" gives 50, and other text goes through
     * `parseInt`. Non-numeric text throws `NumberFormatException`, which the push observers catch,
     * so the whole push is skipped.
     */
    private int parseScore(String score) {
        if (!TextUtils.isEmpty(score)) {
            if (score.contains("A")) {
                return 50;
            } else {
                return Integer.parseInt(score);
            }
        }
        return 0;
    }

    // 返回 [主队比分, 客队比分, 状态]，状态 0 表示不更新
    private List<Integer> mergeScores(int hostTeamScoreOld, int hostTeamScoreNew, int guestTeamScoreOld, int guestTeamScoreNew) {
        int state = 0;
        int hostTeamScore = hostTeamScoreOld;
        int guestTeamScore = guestTeamScoreOld;
        // If either side went down, the old values come back with state 0; for example, old (2,1)
        // and new (1,5) give (2,1,0). Old (2,1) and new (3,1) give (3,1,1), and (2,1) to (2,2)
        // gives (2,2,2). Equal values give state 1 when host is above 0, state 2 when only guest
        // is above 0, and 0 when both are 0.
        if (hostTeamScoreNew >= hostTeamScoreOld && guestTeamScoreNew >= guestTeamScoreOld) {
            if (hostTeamScoreNew > hostTeamScoreOld) {
                state = 1;
                hostTeamScore = hostTeamScoreNew;
                guestTeamScore = guestTeamScoreNew;
            } else if (guestTeamScoreNew > guestTeamScoreOld
            ) {
                state = 2;
                hostTeamScore = hostTeamScoreNew;
                guestTeamScore = guestTeamScoreNew;
            } else if (hostTeamScoreNew <= 0) {
                state = (guestTeamScoreNew <= 0) ? 0 : 2;
            } else {
                state = 1;
            }
        }
        List<Integer> scores = new ArrayList<>();
        scores.add(hostTeamScore);
        scores.add(guestTeamScore);
        scores.add(state);
        return scores;
    }

    private void bindMatch(MatchItemBean mMatch) {
        // Assigned before the null check, so binding null clears `match` but leaves the views as
        // they were.
        match = mMatch;
        if (mMatch != null) {

            focus = match.getFocus();
            updateFocus(focus);

            if (TextUtils.isEmpty(match.getLeagueNick())) {
                leagueNameView.setText(getString(StringIds.default_league_name));
            } else {
                setViewText(leagueNameView, match.getLeagueNick());
            }
            long timePlayed = mMatch.getTimePlayed();
            String desc = ConstantStatusCode.getSCString(mMatch.getMatchTime(), mMatch.getMatchStatus(), mMatch.getMatchStatusCode(), (int) timePlayed, 3);
            videoPlayable = ConstantStatusCode.isCanPlayVideo(desc);
            match.setMatchStatusDesc(desc);
            // The match time is formatted as minutes in local form. `safeText` covers the case
            // where formatting returns nothing.
            String time = DateUtils.format(mMatch.getMatchTime(), "yyyy-MM-dd HH:mm");
            matchTimeView.setText(ListUtils.safeText(time));

            setViewText(hostTeamNameView, match.getHostTeamFullName());
            setViewText(guestTeamNameView, match.getGuestTeamFullName());

            // 主队
            setViewText(hostRankView, TextJoiner.join("", String.valueOf(match.getHostRank()), match.getHostRankName()));
            showView(hostRankView, true);
            ImageLoader.load(this, match.getHostTeamLogo(), hostLogoView);

            // 客队
            setViewText(guestRankView, TextJoiner.join(match.getGuestRankName(), String.valueOf(match.getGuestRank()), ""));
            showView(guestRankView, true);
            ImageLoader.load(this, match.getGuestTeamLogo(), guestLogoView);
            // 未开赛的不显示比分
            if (mMatch.getMatchStatusCode() > 0) {
                scoreLayout.setVisibility(View.VISIBLE);
                vsView.setVisibility(View.GONE);
                setViewText(hostScoreView, String.valueOf(mMatch.getHostTeamScore()));
                setViewText(guestScoreView, String.valueOf(mMatch.getGuestTeamScore()));
            }

            // Finished and not-started matches hide the live area and both serve markers; the live
            // check further down can still show them again.
            if (isFinishedStatus(mMatch.getMatchStatusCode(), mMatch.getMatchStatus()) || isNotStartedStatus(mMatch.getMatchStatusCode(), mMatch.getMatchStatus())) {
                // 未开赛或者已经结束，禁止刷新比分，去除推流中icon
                showView(liveLayout, false);
                setViewVisibility(hostSideIcon, View.INVISIBLE);
                setViewVisibility(guestSideIcon, View.INVISIBLE);
            }
            // Only matches that are not finished try to auto-play.
            if (!isFinishedStatus(mMatch.getMatchStatusCode(), mMatch.getMatchStatus())) {
                tryAutoPlay();
            }
            // 客队
            setViewText(guestDiskView, match.getGuestCurrentDisk());
            //主队
            setViewText(hostDiskView, match.getHostCurrentDisk());

            setScoreVisible(true);
            if (mMatch.isMatchLiving()) {
                setViewVisibility(liveLabelView, View.VISIBLE);
                setViewVisibility(liveLayout, View.VISIBLE);
                if (mMatch.getSide() == 1) {
                    setViewVisibility(hostSideIcon, View.VISIBLE);
                    setViewVisibility(guestSideIcon, View.INVISIBLE);

                } else {
                    setViewVisibility(hostSideIcon, View.INVISIBLE);
                    setViewVisibility(guestSideIcon, View.VISIBLE);
                }
            } else {
                setViewVisibility(hostSideIcon, View.INVISIBLE);
                setViewVisibility(guestSideIcon, View.INVISIBLE);
                setViewVisibility(liveLabelView, View.INVISIBLE);
                setViewVisibility(liveLayout, View.INVISIBLE);
            }
            // Each button needs both its feature switch and the match's own flag.
            // `updateActionButtons` also hides video once the status is above 2.
            boolean animationButtonHide = !BaseballFeatures.isAnimationEnabled() || !match.isHasAnimLive();
            boolean videoButtonHide = !BaseballFeatures.isVideoEnabled(match.leagueId) || !match.isHasVideoLive();
            updateActionButtons(!animationButtonHide, !videoButtonHide);

            Logger.e("直播地址:", "flv格式:" + mMatch.getLiveFlvUrl() + "===\n  " + "M3u8格式:" + mMatch.getLiveM3u8Url());

            refreshMatchStatus();

            // 开赛前24小时内倒计时
            if (match.isMatchUnStarted()) {
                boolean isMatchNearly = false;
                // The countdown runs only when kickoff is in the future and less than 86,400,000
                // ms away. For example, kickoff in 3 hours gives 10,800,000 ms and starts the
                // countdown. Kickoff 30 hours away, or already past, calls
                // `setScoreVisible(false)`, which shows VS and hides the score and live layouts.
                long countDown = match.getMatchTime() - new Date().getTime();
                if (countDown > 0) {
                    if (countDown < 24 * 60 * 60 * 1000) {
                        isMatchNearly = true;
                    }
                }

                if (isMatchNearly) {
                    startCountDown(match.getMatchTime());
                } else {
                    setScoreVisible(false);
                }
            }

            // 赛程
            if (match.isMatchLiving() && !TextUtils.isEmpty(match.getMatchStatusDesc())) {
                showStatusDesc(match.getMatchStatusDesc());
            }
        }
    }

    /**
     * Nothing changes while score updates are disabled. Passing true shows the score only when the
     * match is live or finished, and does nothing otherwise. Passing false always brings back VS
     * and hides both the score and live layouts.
     */
    private void setScoreVisible(boolean haveScore) {
        // 已进入比赛（比分），或已结束，显示当前比分
        if (scoreUpdatesDisabled) {
            return;
        }
        if (haveScore) {
            if (isLiveOrFinished()) {
                vsView.setVisibility(View.GONE);
                scoreLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // 未开赛或者已经结束，禁止刷新比分，去除推流中icon
            vsView.setVisibility(View.VISIBLE);
            scoreLayout.setVisibility(View.INVISIBLE);
            liveLayout.setVisibility(View.INVISIBLE);
        }
    }

    /*赛程状态*/
    private void applyStatus(PsStatus psStatus) {
        try {
            // Pushes for other matches, or pushes that arrive before the match loads, are ignored.
            // The status is worked out from the pushed code rather than taken from the push.
            if (psStatus.getMatchId() == matchId && match != null) {
                match.setMatchStatus(ConstantStatusCode.getMatchStatus(psStatus.getStatusCode()));
                match.setMatchStatusCode(psStatus.getStatusCode());

                // Elapsed play time is passed as 0 here, unlike the score and bind paths, which
                // use the match's own played time.
                String desc = ConstantStatusCode.getSCString(match.getMatchTime(), match.getMatchStatus(), match.getMatchStatusCode(), 0, 3);
                videoPlayable = ConstantStatusCode.isCanPlayVideo(desc);
                match.setMatchStatusDesc(desc);
                refreshMatchStatus();

                // The branches test the pushed code and status, not the values stored on `match`.
                // Any exception is logged and the update stops part way.
                if (isFinishedStatus(psStatus.getStatusCode(), psStatus.getStatus())) { // 已结束显示比分
                    setScoreVisible(true);
                    showView(liveLayout, false);

                } else if (isNotStartedStatus(psStatus.getStatusCode(), psStatus.getStatus())) {
                    setScoreVisible(false);
                    liveLayout.setVisibility(View.INVISIBLE);
                } else { // 进行中的比赛
                    setScoreVisible(true);
                    showView(liveLayout, true);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each status push is applied first, then the score board and player info are refreshed.
     * Exceptions are caught so one bad push does not stop later ones.
     */
    private Observer<PsStatus> statusObserver = new Observer<PsStatus>() {
        @Override
        public void onChanged(PsStatus psStatus) {
            Logger.log("pushStatus:" + psStatus);
            if (psStatus != null) {
                try {
                    applyStatus(psStatus);
                    refreshScoreBoard();
                    refreshPlayerInfo();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };


    /**
     * Score pushes follow the same path: apply, refresh, then swallow any failure.
     */
    private Observer<BaseballScore> scoreObserver = new Observer<BaseballScore>() {
        @Override
        public void onChanged(BaseballScore score) {
            if (score != null) {
                try {
                    applyBaseballScore(score);
                    refreshScoreBoard();
                    refreshPlayerInfo();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Server-dispatched full match updates are applied, then the score board and player info are
     * refreshed.
     */
    private Observer<DispatchMatchBean> dispatchObserver = new Observer<DispatchMatchBean>() {
        @Override
        public void onChanged(DispatchMatchBean match) {
            if (match != null) {
                try {
                    applyDispatch(match);
                    refreshScoreBoard();
                    refreshPlayerInfo();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Splits a dispatched match into a status push and a score push. Status goes first, so the
     * score step reads the new status when deciding whether to notify.
     */
    private void applyDispatch(DispatchMatchBean match) {
        if (match.getMatchId() == matchId) {
            PsStatus psStatus = new PsStatus(match.getMatchId(), match.getSportId(), match.getMatchStatus(),
                    match.getMatchStatusCode(), match.getMatchStatusDesc(), match.getTimePlayed());
            applyStatus(psStatus);
            BaseballScore score = new BaseballScore(match.getHostTeamScore(), match.getGuestTeamScore(), match.getHostCurrentDisk(),
                    match.getGuestCurrentDisk(), match.getHostGameScore(), match.getGuestGameScore(), match.getMatchId(), match.getSide(), match.getMatchStatusCode());
            applyBaseballScore(score);
        }
    }

    @Override
    protected int getBackgroundRes() {
        return DrawableIds.bg_match_header;
    }

    @Override
    protected RelativeLayout getPlayerRootLayout() {
        return findViewById(IdRes.layout_player_root);
    }

    @Override
    public View getBottomLayout() {
        return bottomLayout;
    }

    @Override
    public View getControlLayout() {
        return controlLayout;
    }

    /**
     * 赛况、聊天、直播、指数
     */
    @Override
    protected void createTabs() {
        // Titles and fragments are rebuilt together, so each title at an index matches the
        // fragment added in the same step.
        tabTitles.clear();

        // 赛况
        pagerAdapter = new CommonFragmentLeakStateAdapter(getSupportFragmentManager(), tabTitles);
        // Each tab is added only when its feature switch is on, so the number and order of tabs
        // can change.
        if (BaseballFeatures.isMatchOutsEnabled()) {
            tabTitles.add(getString(StringIds.tab_match_outs));
            pagerAdapter.addFragment(BaseballMatchOutsFragment.newInstance(match));
        }
        if (BaseballFeatures.isChatEnabled()) {
            // 聊天
            tabTitles.add(getString(StringIds.tab_chat));
            pagerAdapter.addFragment(MatchLiveChatFragment.newInstance(String.valueOf(getLiveMatchId()), roomInfo));
        }
        if (BaseballFeatures.isAnchorEnabled()) {
            // 主播说说
            tabTitles.add("\u76f4\u64ad");
            pagerAdapter.addFragment(AnchorThisFragment.newInstance(getLiveMatchId(), ""));
        }
        // 指数
        if (BaseballFeatures.isIndexEnabled()) {
            tabTitles.add(ApiConstants.INDEX_TAB_TITLE);
            // The index tab gets the match id as text and the sport value 3. The match time is
            // left unset if the match has not loaded.
            IndexParams bean = new IndexParams();
            bean.setMatchId(matchId + "");
            bean.setMatchType(3);
            if (match != null) {
                bean.setMatchTime(match.matchTime);
            }
            pagerAdapter.addFragment(IndexFragment.newInstance(bean, match));
        }
    }

    @Override
    protected void tryAutoPlay() {
        // Passes for any loaded match that is not finished, and returns early when the video
        // layout is already showing.
        if (match != null && (match.isMatchLiving() || !match.isMatchFinished())) {
            if (getVideoLayout() != null) {
                if (getVideoLayout().getVisibility() == View.VISIBLE) {
                    return;
                }
            }
            if (getAnimationLayout() != null) {
                int visible = getAnimationLayout().getVisibility();
            }
        }
    }

    @Override
    protected void onMatchLoaded() {
        // The base class runs first, then the header is bound before `setupPager`. A failure is
        // logged and can leave the header half bound.
        super.onMatchLoaded();
        try {
            // 绑定赛事
            bindMatch(match);
            setupPager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        super.initData();

        // These codes, along with status 1, make `isNotStartedStatus` treat a match as not
        // started.
        statusCodes.add(0);
        statusCodes.add(404);
        statusCodes.add(42);
        statusCodes.add(41);
        statusCodes.add(40);

        // Each successful load replaces `match` and binds the whole screen again; errors go to the
        // base class handler.
        viewModel.getMatchDetail().observe(this, new LiveDataObserver<MatchItemBean>() {
            @Override
            public void onSuccess(MatchItemBean mMatchItemBean) {
                match = mMatchItemBean;
                onMatchLoaded();
            }

            @Override
            public void onError(int code, String error) {
                onMatchLoadError(code, error);
            }
        });
    }

    @Override
    protected void initView() {
        // Every view field is looked up here, and later methods use them without null checks, so
        // this must run before any binding or push.
        super.initView();  //取ui
        initPlayerViews();

        videoFrame = findViewById(IdRes.frame_video);
        animationFrame = findViewById(IdRes.frame_animation);

        vsView = findViewById(IdRes.tv_vs);  // vs
        bottomLayout = findViewById(IdRes.layout_bottom);

        statusView = findViewById(IdRes.tv_status);  // 右侧赛程，玩法类型,比赛状态
        hostTeamNameView = findViewById(IdRes.tv_host_name);  // 主队中文名
        guestTeamNameView = findViewById(IdRes.tv_guest_name);  // 客队中文名

        hostRankView = findViewById(IdRes.tv_host_rank);  // 左侧主队排名,主队排名名字
        guestRankView = findViewById(IdRes.tv_guest_rank);  // 右侧客队排名

        hostLogoView = findViewById(IdRes.iv_host_logo);  // 左侧主队logo
        guestLogoView = findViewById(IdRes.iv_guest_logo);  // 右侧客队logo

        scoreLayout = findViewById(IdRes.layout_score);//比分-隐藏
        liveLayout = findViewById(IdRes.layout_live);//所有-隐藏-主队中间-客队中间

        controlLayout = findViewById(IdRes.layout_control);  // 左侧动画、右侧视频
        animButton = findViewById(IdRes.btn_animation);  // 左侧动画button
        videoButton = findViewById(IdRes.btn_video);  // 右侧视频button

        leagueNameView = findViewById(IdRes.tv_league_name);
        matchTimeView = findViewById(IdRes.tv_match_time);
        hostScoreView = findViewById(IdRes.tv_host_score);//主得分UI
        guestScoreView = findViewById(IdRes.tv_guest_score);//客得分UI

        liveLabelView = findViewById(IdRes.tv_live_label);
        hostDiskView = findViewById(IdRes.tv_host_disk);
        guestDiskView = findViewById(IdRes.tv_guest_disk);
        hostSideIcon = findViewById(IdRes.iv_host_side);  // 主队发球icon
        guestSideIcon = findViewById(IdRes.iv_guest_side);// 客队发球icon
        // Both serve markers use the same icon; only their visibility says which side serves.
        hostSideIcon.setImageResource(DrawableIds.ic_serve);
        guestSideIcon.setImageResource(DrawableIds.ic_serve);
    }

    @Override
    protected boolean isAutoPlayEnabled() {
        return false;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Clicks go to the activity, and `onViewClick` tells them apart by view id.
        animButton.setOnClickListener(this);
        videoButton.setOnClickListener(this);
    }

    @Override
    protected void registerPushEvents() {
        super.registerPushEvents();
        // The push range is set for this match before the observers are attached. The observers
        // are tied to this activity's lifecycle.
        ImConfig.setRange(3, matchId);
        LiveEventBus.get("status_baseball_single", PsStatus.class).observe(this, statusObserver);
        LiveEventBus.get("score_baseball_single", BaseballScore.class).observe(this, scoreObserver);

        // 服务端推送
        LiveEventBus.get("KEY_DISPATCH_MATCH_PUSH_EVENT", DispatchMatchBean.class).observe(this,
                dispatchObserver);
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        if (view.getId() == IdRes.btn_animation) { // 动画
            if (match == null) {
                return;
            }
            if (!checkMatchPlayable()) {
                return;
            }

            // When either animation URL is empty, the other one plays directly. For example, an
            // empty main URL and a present oblique URL play the oblique one. Only when both are
            // present does the chooser open.
            if (text.TextUtil.orEmpty(match.getAnimUrl()).equals("") || text.TextUtil.orEmpty(match.getObliqueAnimUrl()).equals("")) {
                String url = text.TextUtil.orEmpty(match.getAnimUrl()).equals("") ? match.getObliqueAnimUrl() : match.getAnimUrl();
                playAnimation(url, match.is45AnimUrl());
            } else {
                showAnimationChooser();
            }
        } else if (view.getId() == IdRes.btn_video) {
            if (match == null || !checkMatchPlayable() || !checkVideoAvailable(match)) {
                return;
            }

            // More than one source opens the source dialog starting at index 0. A single source
            // plays by its type: 0 plays the default video, and 1 needs a vid before the URL can
            // be loaded through the view model. Anything else shows a no-source message.
            if (match.getVideoSources() > 1) {
                videoSourceIndex = 0;
                showVideoSourceDialog(false);
            } else {
                int source = match.whichOneVideoSource();

                if (source == 0) {
                    videoSourceIndex = 0;
                    playDefaultVideo();

                } else if (source == 1) {
                    videoSourceIndex = 1;
                    if (!TextUtils.isEmpty(match.getVid())) {
                        viewModel.loadVideoUrl(match.getVid(), match.getM3u8Uri());
                    } else {
                        showToast(getString(StringIds.no_video_source));
                    }
                } else {
                    showToast(getString(StringIds.no_video_source));
                }
            }
        }
    }

    /**
     * Callers check that `match` is not null first. Statuses above 3 and status 1 both show a
     * message and block playback.
     */
    protected boolean checkMatchPlayable() {

        if (match.getMatchStatus() > 3) {//状态大于3为非正常赛程或完场
            showToast(getString(StringIds.match_unavailable));
            return false;
        }
        // 未开赛
        if (match.getMatchStatus() == 1) {
            showToast(getString(StringIds.match_not_started));
            return false;
        }
        return true;
    }

    @Override
    protected void onPlayerClosed() {
        super.onPlayerClosed();
        // Undoes `onPlayerOpened`, so the bottom area and control buttons come back when any
        // player closes.
        bottomLayout.setVisibility(View.VISIBLE);
        controlLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPlayerOpened() {
        super.onPlayerOpened();
        bottomLayout.setVisibility(View.GONE);
        controlLayout.setVisibility(View.GONE);
    }

    @Override
    protected String getHostName() {
        if (match != null) {
            return match.getHostTeamFullName();//主队
        } else {
            return super.getHostName();
        }
    }

    @Override
    protected String getGuestName() {
        if (match != null) {
            return match.getGuestTeamFullName();//客队
        } else {
            return super.getGuestName();
        }
    }

    @Override
    protected String getHostScore() {
        // Takes the text currently shown in the score view instead of the stored match value, so
        // it matches what the screen displays.
        if (isLiveOrFinished()) { // 显示当前比分
            return hostScoreView.getText().toString();
        }
        return super.getHostScore();
    }

    @Override
    protected String getGuestScore() {
        if (isLiveOrFinished()) { // 显示当前比分
            return guestScoreView.getText().toString();
        }
        return super.getGuestScore();
    }

    protected void updateActionButtons(boolean showAnimationButton, boolean showVideoButton) {

        showView(animButton, showAnimationButton);
        // Video is hidden once the status is above 2, whatever the caller passed. For example,
        // animation on with status 3 hides video, which also hides the divider, while the control
        // layout stays for the animation button.
        if (match != null && match.getMatchStatus() > 2) {
            showVideoButton = false;
        }

        showView(videoButton, showVideoButton);

        showView(findViewById(IdRes.control_divider), showAnimationButton && showVideoButton);
        showView(controlLayout, showAnimationButton || showVideoButton);
    }
}
