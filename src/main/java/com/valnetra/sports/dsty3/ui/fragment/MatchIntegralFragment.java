/*
 * Shows a league's standings as one list. newInstance stores the sport id, league id and
 * round-difference flag as arguments, and readArguments copies them into fields. That has to
 * happen before initViews, because the adapter is built with showRoundDiff. requestData shows
 * loading and asks MatchDataVM for the standings. The integralData observer then passes the result
 * to the adapter, or shows the empty or error view.
 */
package com.valnetra.sports.dsty3.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.dsty3.model.MatchIntegral;
import com.valnetra.sports.dsty3.ui.adapter.MatchIntegralAdapter;
import com.valnetra.sports.dsty3.vm.MatchDataVM;

import java.util.List;

/**
 * The 赛况 tab of a tournament: its standings by stage (rank, team, wins, draws, losses, small
 * score or round difference, points).
 */
public class MatchIntegralFragment extends BaseMatchESportsFragment {
    private int sportId;
    private String leagueId;
    private boolean showRoundDiff;
    private MatchDataVM viewModel;
    private MatchIntegralAdapter adapter;

    /** showRoundDiff: the fifth column shows the round difference instead of the small score. */
    public static MatchIntegralFragment newInstance(int sportId, String leagueId, boolean showRoundDiff) {
        MatchIntegralFragment fragment = new MatchIntegralFragment();
        Bundle args = new Bundle();
        args.putInt("sportId", sportId);
        args.putString("leagueId", leagueId);
        args.putBoolean("showRoundDiff", showRoundDiff);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return com.valnetra.sports.R.layout.pp_fragment_container;
    }

    @Override
    protected void readArguments() {
        Bundle args = getArguments();
        // With no arguments the fields keep their defaults: sportId 0, leagueId null,
        // showRoundDiff false.
        if (args != null) {
            sportId = args.getInt("sportId");
            leagueId = args.getString("leagueId");
            showRoundDiff = args.getBoolean("showRoundDiff");
        }
    }

    @Override
    protected void initViewModels() {
        viewModel = getViewModel(MatchDataVM.class);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The column choice is fixed when the adapter is built, so changing showRoundDiff
        // afterwards does not reach it.
        adapter = new MatchIntegralAdapter(getContext(), showRoundDiff);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        initPlaceholderView();
    }

    @Override
    protected void observeLiveData() {
        viewModel.integralData.observe(this, new LiveDataObserver<List<MatchIntegral>>() {
            @Override
            public void onSuccess(List<MatchIntegral> data) {
                // Content is shown and the list handed over before the empty check, so a null or
                // empty result still reaches the adapter before the empty view covers it.
                showPlaceholderContent();
                adapter.setList(data);
                if (data == null || data.isEmpty()) {
                    showEmptyView("暂无积分数据");
                }
            }

            @Override
            public void onError(int code, String msg) {
                showError(msg);
            }
        });
    }

    @Override
    protected void requestData() {
        showLoading();
        // The loading state stays until the observer's onSuccess or onError replaces it.
        viewModel.loadIntegral(sportId, leagueId);
    }
}
