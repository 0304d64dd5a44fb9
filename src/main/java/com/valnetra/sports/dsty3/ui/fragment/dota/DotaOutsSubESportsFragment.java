/*
 * Shows one game of a match: a player table, a ban/pick panel, four paired team statistics and an
 * economy/experience curve. onPreInit picks this page's battle id from the match's battle ids by
 * page index, and onRefresh sends the DotaDetailVM requests for that id. The observers set in
 * initExtra then bind each result to its view. Data reloads on resume and on each
 * COMMON_TIMER_POST_30 event, the latter only while the match is live, this game is the current
 * one and the fragment is resumed. matchType picks the statistic titles, which charts are filled,
 * whether ban/picks load and whether the curve shows.
 */
package com.valnetra.sports.dsty3.ui.fragment.dota;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.baselib.data.MatchEnum;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.data.bean.MatchInfo;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.dsty3.base.BaseRefreshESportsFragment;
import com.valnetra.sports.dsty3.model.MatchStatus;
import com.valnetra.sports.dsty3.model.PieInfo;
import com.valnetra.sports.dsty3.model.dota.DotaBanPick;
import com.valnetra.sports.dsty3.model.dota.DotaOutsPlayer;
import com.valnetra.sports.dsty3.model.dota.DotaOutsStatistic;
import com.valnetra.sports.dsty3.model.dota.DotaOutsStatisticRes;
import com.valnetra.sports.dsty3.model.dota.EconomicXp;
import com.valnetra.sports.dsty3.ui.adapter.dota.DotaOutsRcvAdapter;
import com.valnetra.sports.dsty3.vm.dota.DotaDetailVM;
import com.valnetra.sports.dsty3.widget.DotaBanPickLayout;
import com.valnetra.sports.dsty3.widget.DotaCurveLayout;
import com.valnetra.sports.dsty3.widget.DotaRoundPercentLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.resource.IdRes;
import app.resource.LayoutRes;

import util.BattleIdUtils;

import utils.NumberFormatter;

import java.util.List;

/**
 * Fragment for a single game in the match's game tabs.
 **/
public class DotaOutsSubESportsFragment extends BaseRefreshESportsFragment {

    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;
    private DotaBanPickLayout banPickLayout;
    private DotaRoundPercentLayout roundPercentLayout;
    private DotaCurveLayout curveLayout;
    private NestedScrollView scrollView;

    // data
    private MatchInfo matchInfo;
    /**
     * Stays empty when the match has no id for this page index, and requests then carry the empty
     * id.
     */
    private String battleId = "";
    // Types of games
    private int matchType = 0;
    /**
     * Created in prepareData; onRefresh and initExtra both need it to exist already.
     */
    private DotaDetailVM detailVM;
    private DotaOutsRcvAdapter adapter;

    private void initAdapter() {
        adapter = new DotaOutsRcvAdapter(getContext(), matchInfo);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The view passed to the listener is the clicked child inside a row, not the row itself.
        adapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Ignores positions that no longer exist in the adapter data, for example after a refresh
        // has replaced the rows.
        if (position < 0 || position >= this.adapter.getData().size()) {
            return;
        }
        // The adapter holds the DotaOutsPlayer rows supplied by the players observer, so this cast
        // matches its data.
        DotaOutsPlayer item = (DotaOutsPlayer) this.adapter.getData().get(position);
        if (view.getId() == app.resource.IdRes.v8) {
            // Expand or Collapse
            item.setExpandSub(!item.isExpandSub());
            // The whole list is redrawn so that the row shows its new expanded or collapsed state.
            this.adapter.notifyDataSetChanged();
        }
    }



    /**
     * Refreshes only when the match status is MATCHING, this page's battle id is the match's
     * current battle and the fragment is resumed. Earlier games and pages in the background keep
     * their data.
     */
    private void onTimerPost(Boolean b) {
        if (matchInfo != null
                && matchInfo.getStatus() == MatchStatus.MATCHING.code
                && BattleIdUtils.same(battleId, matchInfo.getCurrBattleId())
                && isResumed()
        ) {
            onRefresh();
        }
    }

    /**
     * pageIndex selects which of the match's battle ids this page shows.
     */
    public static DotaOutsSubESportsFragment newInstance(MatchInfo i, int p) {
        DotaOutsSubESportsFragment fragment = new DotaOutsSubESportsFragment();
        Bundle args = new Bundle();
        args.putSerializable("MATCH_INFO", i);
        args.putInt("pageIndex", p);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Nothing is drawn before the views exist or when there is no response.
     */
    private void bindStatistics(DotaOutsStatisticRes statisticRes) {
        if (roundPercentLayout == null) {
            return;
        }
        if (statisticRes == null) {
            return;
        }
        // Host information
        DotaOutsStatistic hostStats = statisticRes.getHost();
        // Guest information
        DotaOutsStatistic awayStats = statisticRes.getAway();
        // Use empty statistics when a side is missing.
        if (hostStats == null) {
            hostStats = new DotaOutsStatistic();
        }
        if (awayStats == null) {
            awayStats = new DotaOutsStatistic();
        }
        // Camps are set for every match type, but the four pies are filled only for DOTA, LOL and
        // KOG. The order of the pies must line up with the titles set in loadData.
        roundPercentLayout.setCamps(matchInfo.getMatchType(), hostStats.getCamp(), awayStats.getCamp());
        // For DOTA the first two pies pass gold lead and xp through NumberFormatter.format with
        // 1000 and 1, while the towers and barracks pies take raw counts.
        if (matchType == MatchEnum.DOTA.code) {
            // Gold lead and experience lead
            roundPercentLayout.setPieChart0(new PieInfo(NumberFormatter.format(hostStats.getGoldLead(), 1000, 1), NumberFormatter.format(awayStats.getGoldLead(), 1000, 1)));
            roundPercentLayout.setPieChart1(new PieInfo(NumberFormatter.format(hostStats.getXpPer(), 1000, 1), NumberFormatter.format(awayStats.getXpPer(), 1000, 1)));
            // Towers and barracks
            roundPercentLayout.setPieChart2(new PieInfo(hostStats.getTowers(), awayStats.getTowers()));
            roundPercentLayout.setPieChart3(new PieInfo(hostStats.getBarracks(), awayStats.getBarracks()));
        } else if (matchType == MatchEnum.LOL.code) {
            // LOL order is Nashors, drakes, towers, barracks, matching the four LOL titles in
            // loadData in the same order.
            roundPercentLayout.setPieChart0(new PieInfo(hostStats.getNashors(), awayStats.getNashors()));
            roundPercentLayout.setPieChart1(new PieInfo(hostStats.getDrakes(), awayStats.getDrakes()));
            roundPercentLayout.setPieChart2(new PieInfo(hostStats.getTowers(), awayStats.getTowers()));
            roundPercentLayout.setPieChart3(new PieInfo(hostStats.getBarracks(), awayStats.getBarracks()));
        } else if (matchType == MatchEnum.KOG.code) {
            // KOG order is gold lead, towers, drakes, Nashors, matching the KOG titles in
            // loadData.
            roundPercentLayout.setPieChart0(new PieInfo(NumberFormatter.format(hostStats.getGoldLead(), 1000, 1), NumberFormatter.format(awayStats.getGoldLead(), 1000, 1)));
            roundPercentLayout.setPieChart1(new PieInfo(hostStats.getTowers(), awayStats.getTowers()));
            roundPercentLayout.setPieChart2(new PieInfo(hostStats.getDrakes(), awayStats.getDrakes()));
            roundPercentLayout.setPieChart3(new PieInfo(hostStats.getNashors(), awayStats.getNashors()));
        }
    }

    @Override
    protected void onRefresh() {
        // Every request uses the battle id chosen in onPreInit together with ids taken from
        // matchInfo.
        detailVM.loadBattle(battleId, matchInfo.getMatchId());
        detailVM.loadStatistics(battleId, matchInfo.getHostId(), matchInfo.getAwayId());
        detailVM.loadEconomics(battleId, matchInfo.getMatchId(), matchInfo.getHostId());
        // KOG pages never request ban/picks, so for them the ban/pick panel gets no data.
        if (matchType != MatchEnum.KOG.code) {
            // Ban/pick data
            detailVM.loadBanPicks(battleId);
        }
    }

    @Override
    protected void initExtra() {
        // Each of the first three observers ends the refresh and shows content on success and on
        // error alike. The first response to arrive therefore clears the loading state, and a
        // failure leaves earlier data in place.
        detailVM.banPicks.observe(this, new LiveDataObserver<List<DotaBanPick>>() {
            @Override
            public void onError(int code, @Nullable String message) {
                finishRefreshing();
                showPlaceholderContent();
            }

            @Override
            public void onSuccess(List<DotaBanPick> data) {
                finishRefreshing();
                showPlaceholderContent();
                // A null or empty list leaves the previous ban/picks on screen.
                if(data != null && !data.isEmpty() && banPickLayout != null){
                    banPickLayout.setBanPicks(data);
                }
            }
        });
        detailVM.players.observe(this, new LiveDataObserver<List<DotaOutsPlayer>>() {
            @Override
            public void onError(int code, @Nullable String message) {
                finishRefreshing();
                showPlaceholderContent();
            }

            @Override
            public void onSuccess(List<DotaOutsPlayer> data) {
                finishRefreshing();
                showPlaceholderContent();
                // Any non-null list replaces all rows, even when it is empty.
                if(data != null && adapter != null){
                    adapter.getData().clear();
                    adapter.addData(data);
                }
            }
        });
        detailVM.statistics.observe(this, new LiveDataObserver<DotaOutsStatisticRes>() {
            @Override
            public void onError(int code, @Nullable String message) {
                finishRefreshing();
                showPlaceholderContent();
            }

            @Override
            public void onSuccess(DotaOutsStatisticRes data) {
                finishRefreshing();
                showPlaceholderContent();
                if(data == null){
                    return;
                }
                bindStatistics(data);
            }
        });
        // No onError is overridden here, and this observer neither ends the refresh nor changes
        // the placeholder.
        detailVM.economicXp.observe(this, new LiveDataObserver<List<EconomicXp>>() {
            @Override
            public void onSuccess(List<EconomicXp> data) {
                if(data != null && curveLayout != null){
                    curveLayout.setCurveData(data);
                }
            }
        });
    }

    @Override
    protected void onPreInit() {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        // Bundle.getInt yields 0 when the key is absent, so a missing index shows the first game.
        int pageIndex = args.getInt("pageIndex");
        matchInfo = (MatchInfo) args.getSerializable("MATCH_INFO");
        if (matchInfo == null) {
            matchInfo = new MatchInfo();
        }
        // matchType is fixed here, so findViews and loadData, which branch on it, must run after
        // onPreInit.
        matchType = matchInfo.getMatchType();
        final List<String> battleIds = matchInfo.getBattleIds();
        if (battleIds == null || battleIds.isEmpty()) {
            return;
        }
        // Example: pageIndex 2 with three ids takes the third id, while pageIndex 3 leaves
        // battleId empty.
        if (pageIndex < battleIds.size()) {
            battleId = battleIds.get(pageIndex);
        }
    }

    @Override
    protected void loadData5() {
        // Retrying reruns loadData, which shows the loading state and resends every request.
        placeholderView.setPageErrorRetryListener(this::onRetry);
        // Scrolling the page asks the curve to redraw through refreshCurve.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY != oldScrollY || curveLayout != null) {
                    curveLayout.refreshCurve();
                }
            }
        });
    }

    @Override
    protected void loadData() {
        showLoading();
        onRefresh();
        // The fixed match details are set again on each load, so a retry resets them as well.
        banPickLayout.setMatchInfo(matchInfo);
        roundPercentLayout.setTeamNames(matchInfo.getHostName(), matchInfo.getAwayName());
        // Set the name corresponding to the process statistic
        if (matchType == MatchEnum.DOTA.code) {
            // Titles follow the on-screen chart order and must stay aligned with the pie order in
            // bindStatistics; other match types get no titles.
            roundPercentLayout.setTitle(new String[]{"经济K", "经验K", "推塔", "兵营"});
        } else if (matchType == MatchEnum.LOL.code) {
            roundPercentLayout.setTitle(new String[]{"大龙", "小龙", "推塔", "水晶"});
        } else if (matchType == MatchEnum.KOG.code) {
            roundPercentLayout.setTitle(new String[]{"经济K", "推塔", "暴君", "主宰"});
        }
        curveLayout.setMatchInfo(matchInfo);
        // The curve stays cleared until the economics result arrives.
        curveLayout.setCurveData(null);
    }

    @Override
    protected void findViews() {
        recyclerView = findViewById2(IdRes.recycler_view);
        refreshLayout = findViewById2(IdRes.refresh_layout);
        placeholderView = findViewById2(IdRes.placeholder_view);
        banPickLayout = findViewById2(IdRes.ban_pick_layout);
        roundPercentLayout = findViewById2(IdRes.round_percent_layout);
        curveLayout = findViewById2(IdRes.curve_layout);
        scrollView = findViewById2(IdRes.scroll_view);
        // For the game page, only refresh is needed, not load more
        setLoadMoreEnabled(false);
        initRefreshLayout();
        // The adapter is built here because it needs matchInfo from onPreInit and the RecyclerView
        // found above.
        initAdapter();
        // The curve is hidden for KOG matches.
        if (matchType == MatchEnum.KOG.code) {
            curveLayout.setVisibility(View.GONE);
        }
    }

    private void onRetry(View v) {
        loadData();
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_dota_outs_sub;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void prepareData() {
        detailVM = getViewModel(DotaDetailVM.class);
    }

    @Override
    protected void refreshOnResume() {
        // Every resume sends all the requests again, whatever the match status is.
        onRefresh();
    }

    @Override
    protected void onViewsReady() {
        // Tied to this fragment's lifecycle; onTimerPost decides whether a given tick triggers a
        // refresh.
        LiveEventBus.get("COMMON_TIMER_POST_30", Boolean.class).observe(this, this::onTimerPost);
    }
}
