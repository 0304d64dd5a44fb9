/*
 * Shows the whole match's player table for a CS match, split across a left and a right list. The
 * two lists are driven by two adapters that receive the same player list. requestData loads
 * players by match id through CsMatchDetailVM. The playerData observer fills both adapters, then
 * shows the empty view for no players, or the error view on failure.
 */
package com.valnetra.sports.dsty3.ui.fragment.cs;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valnetra.sports.R;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.data.bean.MatchInfo;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.dsty3.base.BaseRefreshESportsFragment;
import com.valnetra.sports.dsty3.model.cs.CsOutsPlayer;
import com.valnetra.sports.dsty3.ui.adapter.dota.CsMatchResultTeamAdapterLeft;
import com.valnetra.sports.dsty3.ui.adapter.dota.CsMatchResultTeamAdapterRight;
import com.valnetra.sports.dsty3.vm.cs.CsMatchDetailVM;

import java.util.List;

/**
 * The 选手 tab of a CS match: the player result table over the whole match, avatar and name on
 * the left, kills, deaths, assists, KAST, K-D, ADR, first kills and rating on the right; a header
 * row before each team.
 */
public class CsPlayerESportsFragment extends BaseRefreshESportsFragment {
    private MatchInfo matchInfo;
    private CsMatchDetailVM viewModel;
    private CsMatchResultTeamAdapterLeft leftAdapter;
    private CsMatchResultTeamAdapterRight rightAdapter;
    private PlaceholderView placeholderView;

    public static CsPlayerESportsFragment newInstance(MatchInfo matchInfo) {
        CsPlayerESportsFragment fragment = new CsPlayerESportsFragment();
        Bundle args = new Bundle();
        args.putSerializable("MATCH_INFO", matchInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_result_table;
    }

    @Override
    protected void readArguments() {
        Bundle args = getArguments();
        // An empty MatchInfo is substituted so requestData never reads a null matchInfo.
        matchInfo = args == null ? null : (MatchInfo) args.getSerializable("MATCH_INFO");
        if (matchInfo == null) {
            matchInfo = new MatchInfo();
        }
    }

    @Override
    protected void initViewModels() {
        viewModel = getViewModel(CsMatchDetailVM.class);
    }

    @Override
    protected void initViews() {
        placeholderView = findViewById2(R.id.placeholder_view);
        RecyclerView left = findViewById2(R.id.rcv_left);
        RecyclerView right = findViewById2(R.id.rcv_right);
        // The left adapter shows the fixed columns and the right one the stats. They stay
        // row-aligned only because both get the identical list.
        leftAdapter = new CsMatchResultTeamAdapterLeft(getContext());
        rightAdapter = new CsMatchResultTeamAdapterRight(getContext());
        left.setLayoutManager(new LinearLayoutManager(getContext()));
        left.setNestedScrollingEnabled(false);
        left.setAdapter(leftAdapter);
        right.setLayoutManager(new LinearLayoutManager(getContext()));
        right.setNestedScrollingEnabled(false);
        right.setAdapter(rightAdapter);
        initPlaceholderView();
    }

    @Override
    protected void observeViewModels() {
        viewModel.playerData.observe(this, new LiveDataObserver<List<CsOutsPlayer>>() {
            @Override
            public void onSuccess(List<CsOutsPlayer> data) {
                showPlaceholderContent();
                // Both adapters are set in the same callback, so the left and right rows always
                // come from the same result.
                leftAdapter.setNewData(data);
                rightAdapter.setNewData(data);
                if (data == null || data.isEmpty()) {
                    showEmptyView("暂无选手数据");
                }
            }

            @Override
            public void onError(int code, @Nullable String msg) {
                showError(msg);
            }
        });
    }

    @Override
    protected void requestData() {
        showLoading();
        // showLoading stays until the observer reports success or error.
        viewModel.loadPlayers(matchInfo.getMatchId());
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }
}
