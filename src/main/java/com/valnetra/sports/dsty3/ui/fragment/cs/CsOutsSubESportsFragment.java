/*
 * Shows one battle of a CS match. pageIndex picks battleId from matchInfo's battle ids.
 * requestData and refreshData both ask CsMatchDetailVM for that battle's halves and players, and
 * two observers fill two adapters. Pull-down refresh works through the SmartRefreshLayout returned
 * by getRefreshLayout, with load-more turned off. A 30-second LiveEventBus tick also calls
 * refreshData, but only while the fragment is resumed and this battle is the one matchInfo reports
 * as current.
 */
package com.valnetra.sports.dsty3.ui.fragment.cs;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valnetra.sports.R;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.data.bean.MatchInfo;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.dsty3.base.BaseRefreshESportsFragment;
import com.valnetra.sports.dsty3.model.cs.CsOutsHalf;
import com.valnetra.sports.dsty3.model.cs.CsOutsPlayer;
import com.valnetra.sports.dsty3.ui.adapter.cs.CsOutsHalfRcvAdapter;
import com.valnetra.sports.dsty3.ui.adapter.cs.CsOutsRcvAdapter;
import com.valnetra.sports.dsty3.vm.cs.CsMatchDetailVM;

import java.util.List;

/**
 * One map of a CS match (a tab of 赛况): the rounds of each half, then both teams' players with
 * their score line, equipment and weapon. Refreshed by pulling down and every 30 s while the map is
 * in play.
 */
public class CsOutsSubESportsFragment extends BaseRefreshESportsFragment {
    private MatchInfo matchInfo;
    /**
     * Stays empty when pageIndex has no matching battle id; the loads are then requested with the
     * empty id.
     */
    private String battleId = "";
    private CsMatchDetailVM viewModel;
    private CsOutsHalfRcvAdapter halfAdapter;
    private CsOutsRcvAdapter playerAdapter;
    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;

    public static CsOutsSubESportsFragment newInstance(MatchInfo matchInfo, int pageIndex) {
        CsOutsSubESportsFragment fragment = new CsOutsSubESportsFragment();
        Bundle args = new Bundle();
        args.putSerializable("MATCH_INFO", matchInfo);
        args.putInt("pageIndex", pageIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cs_outs_sub;
    }

    @Override
    protected void readArguments() {
        Bundle args = getArguments();
        matchInfo = args == null ? null : (MatchInfo) args.getSerializable("MATCH_INFO");
        if (matchInfo == null) {
            matchInfo = new MatchInfo();
        }
        // Missing arguments mean page 0.
        int pageIndex = args == null ? 0 : args.getInt("pageIndex");
        List<String> battleIds = matchInfo.getBattleIds();
        // A null list or a pageIndex past its end leaves battleId at its default.
        if (battleIds != null && pageIndex < battleIds.size()) {
            battleId = battleIds.get(pageIndex);
        }
    }

    @Override
    protected void initViewModels() {
        viewModel = getViewModel(CsMatchDetailVM.class);
    }

    @Override
    protected void initViews() {
        refreshLayout = findViewById2(R.id.refresh_layout);
        placeholderView = findViewById2(R.id.placeholder_view);
        RecyclerView halves = findViewById2(R.id.rcv_halves);
        RecyclerView players = findViewById2(R.id.rcv_players);
        // The halves adapter is given matchInfo as well as the context.
        halfAdapter = new CsOutsHalfRcvAdapter(matchInfo, getContext());
        halves.setLayoutManager(new LinearLayoutManager(getContext()));
        halves.setNestedScrollingEnabled(false);
        halves.setAdapter(halfAdapter);
        playerAdapter = new CsOutsRcvAdapter(getContext());
        players.setLayoutManager(new LinearLayoutManager(getContext()));
        players.setNestedScrollingEnabled(false);
        players.setAdapter(playerAdapter);
        initRefreshLayout();
        // Only pull-down refresh is offered; there is no paging.
        setLoadMoreEnabled(false);
        initPlaceholderView();
    }

    @Override
    protected void observeViewModels() {
        viewModel.halfData.observe(this, new LiveDataObserver<List<CsOutsHalf>>() {
            @Override
            public void onSuccess(List<CsOutsHalf> data) {
                // finishRefreshing runs on success and on error so the pull-down indicator always
                // stops. Only this halves result switches the placeholder.
                finishRefreshing();
                showPlaceholderContent();
                halfAdapter.setNewData(data);
            }

            @Override
            public void onError(int code, @Nullable String msg) {
                finishRefreshing();
                showError(msg);
            }
        });
        viewModel.outsPlayerData.observe(this, new LiveDataObserver<List<CsOutsPlayer>>() {
            @Override
            public void onSuccess(List<CsOutsPlayer> data) {
                // The players' observer only fills its list and does not touch the placeholder.
                playerAdapter.setNewData(data);
            }
        });
        // The tick's Boolean payload is not read; any post counts.
        com.jeremyliao.liveeventbus.LiveEventBus.get("COMMON_TIMER_POST_30", Boolean.class).observe(this, tick -> {
            // Ticks are skipped while the fragment is not resumed, or when BattleIdUtils.same does
            // not accept this page's battleId against matchInfo's current battle id.
            if (isResumed() && util.BattleIdUtils.same(battleId, matchInfo.getCurrBattleId())) {
                refreshData();
            }
        });
    }

    @Override
    protected void requestData() {
        showLoading();
        // Both requests start together. Only the first load shows the loading view; refreshData
        // makes the same calls without it, so a refresh does not blank the page.
        viewModel.loadHalves(battleId);
        viewModel.loadOutsPlayers(battleId);
    }

    @Override
    protected void refreshData() {
        viewModel.loadHalves(battleId);
        viewModel.loadOutsPlayers(battleId);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }
}
