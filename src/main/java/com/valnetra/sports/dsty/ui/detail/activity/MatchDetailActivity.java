/*
 * Shows one match's header (league, time, status, teams, score and logos) and puts the sport's
 * detail tabs in a routed fragment. start packs the match id and sport into the intent. The
 * inherited initData reads the id, creates the view model and requests the match. This class then
 * observes the result, which either fills the header and adds the tab panel through onMatchLoaded,
 * or shows the error page through onMatchLoadError. Retry hides the error and requests the match
 * again.
 */
package com.valnetra.sports.dsty.ui.detail.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.valnetra.sports.R;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.dsty.data.MatchItemBean;

import router.ARouterHelper;
import util.DateUtils;
import util.ImageLoader;

/**
 * Match detail of football (1), basketball (2) and tennis (5): the match header over the sport's
 * detail tabs, which its live-score panel ("/SCORE/LiveScore*Fragment") builds. Baseball opens
 * {@link FilePreviewActivity}.
 */
public class MatchDetailActivity extends BaseMatchActivity {
    /**
     * Intent key of the sport; getSportType falls back to 1 when the extra is absent.
     */
    private static final String KEY_SPORT = "sportType";

    private TextView leagueView;
    private TextView timeView;
    private TextView statusView;
    private TextView hostNameView;
    private TextView guestNameView;
    private TextView scoreView;
    private ImageView hostLogoView;
    private ImageView guestLogoView;

    public static void start(Context context, int matchId, int sportType) {
        Intent intent = new Intent(context, MatchDetailActivity.class);
        intent.putExtra("matchId", matchId);
        intent.putExtra(KEY_SPORT, sportType);
        // A context that is not an Activity has no task to start into, so Android needs
        // FLAG_ACTIVITY_NEW_TASK to launch from it.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getSportType() {
        return getIntent().getIntExtra(KEY_SPORT, 1);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dsty_activity_match_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        leagueView = findViewById(R.id.dsty_detail_league);
        timeView = findViewById(R.id.dsty_detail_time);
        statusView = findViewById(R.id.dsty_detail_status);
        hostNameView = findViewById(R.id.dsty_detail_host);
        guestNameView = findViewById(R.id.dsty_detail_guest);
        scoreView = findViewById(R.id.dsty_detail_score);
        hostLogoView = findViewById(R.id.dsty_detail_host_logo);
        guestLogoView = findViewById(R.id.dsty_detail_guest_logo);
        findViewById(R.id.dsty_detail_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        super.initData();
        // The observer is registered after super.initData has already started the load, with this
        // activity as lifecycle owner.
        viewModel.getMatchDetail().observe(this, new LiveDataObserver<MatchItemBean>() {
            @Override
            public void onSuccess(MatchItemBean data) {
                // The field must be set before onMatchLoaded, because both it and the base version
                // read match rather than a parameter.
                match = data;
                onMatchLoaded();
            }

            @Override
            public void onError(int code, String error) {
                onMatchLoadError(code, error);
            }
        });
    }

    @Override
    protected void onMatchLoaded() {
        // The base records the follow state from the match before the header is filled.
        super.onMatchLoaded();
        setViewText(leagueView, match.getLeagueNick());
        setViewText(timeView, DateUtils.format(match.getMatchTime(), "yyyy-MM-dd HH:mm"));
        setViewText(statusView, match.getMatchStatusDesc());
        setViewText(hostNameView, match.getHostTeamFullName());
        setViewText(guestNameView, match.getGuestTeamFullName());
        // A match that has not started shows "VS"; otherwise the scores are joined, e.g. host 2
        // and guest 1 give "2 - 1".
        setViewText(scoreView, match.isMatchUnStarted() ? "VS" : match.getHostTeamScore() + " - " + match.getGuestTeamScore());
        ImageLoader.load(this, match.getHostTeamLogo(), hostLogoView);
        ImageLoader.load(this, match.getGuestTeamLogo(), guestLogoView);
        // Runs after every successful load, including retries; the guard in createTabs stops a
        // second panel from being added.
        createTabs();
    }

    /** A failed load: the error page over the tabs; its retry loads the match again. */
    @Override
    protected void onMatchLoadError(int code, String message) {
        super.onMatchLoadError(code, message);
        // Beyond the base toast, the placeholder's error page covers the tabs.
        showError(message);
    }

    @Override
    protected void onRetry() {
        // The error page is hidden first, so the screen returns to its content while the match
        // loads again.
        showContent();
        loadMatch();
    }

    @Override
    public com.valnetra.sports.baselib.widget.placeholder.PlaceholderView getPlaceholderView() {
        return findViewById(R.id.dsty_detail_placeholder);
    }

    /** The sport's tabs: its live-score panel, which loads the match and adds the tab pages. */
    @Override
    protected void createTabs() {
        // If the container already holds a fragment, from an earlier load or a restored state, the
        // panel is kept and not rebuilt.
        if (getSupportFragmentManager().findFragmentById(R.id.dsty_detail_tabs) != null) {
            return;
        }
        // Sport 2 picks "Basketball", 5 picks "TennisBall", and any other value, 1 included, picks
        // "Football"; e.g. sport 5 routes to "/SCORE/LiveScoreTennisBallFragment".
        String sport = getSportType() == 2 ? "Basketball" : getSportType() == 5 ? "TennisBall" : "Football";
        Bundle args = new Bundle();
        // The panel receives the match id as a string, along with the screen width in pixels.
        args.putString("matchId", String.valueOf(matchId));
        args.putInt("screenWidth", getResources().getDisplayMetrics().widthPixels);
        // The cast expects the route to resolve to a Fragment.
        Fragment panel = (Fragment) ARouterHelper.getInstance().build("/SCORE/LiveScore" + sport + "Fragment")
                .with(args).navigation();
        // commitAllowingStateLoss does not throw when the state is already saved, but then the
        // change may be lost when the state is restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.dsty_detail_tabs, panel).commitAllowingStateLoss();
    }
}
