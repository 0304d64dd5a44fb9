/*
 * Shows one team's statistics as a list. newInstance stores the team and sport ids as arguments,
 * and readArguments restores them. initViews builds the adapter for the sport, and requestData
 * shows loading and asks the view model. The teamData observer then fills the list, or shows an
 * empty or error state.
 */
package com.valnetra.sports.dsty3.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valnetra.sports.baselib.data.CompetetionDataBean;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.dsty3.ui.adapter.CompetetionTeamDataFrgAdapter;
import com.valnetra.sports.dsty3.vm.CompetitionTeamVM;

import java.util.List;

/**
 * The 数据 tab of an e-sports team: its statistics, a graph of its results, its heroes' table and
 * (CS) its maps, one section each.
 */
public class CompetetionTeamDataFragment extends BaseMatchESportsFragment {
    /**
     * Both ids stay 0 when no arguments were set.
     */
    private int teamId;
    private int sportId;
    private CompetitionTeamVM viewModel;
    private CompetetionTeamDataFrgAdapter adapter;

    public static CompetetionTeamDataFragment newInstance(int teamId, int sportId) {
        CompetetionTeamDataFragment fragment = new CompetetionTeamDataFragment();
        Bundle args = new Bundle();
        args.putInt("teamId", teamId);
        args.putInt("sportId", sportId);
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
        if (args != null) {
            // These are the same keys that newInstance writes.
            teamId = args.getInt("teamId");
            sportId = args.getInt("sportId");
        }
    }

    @Override
    protected void initViewModels() {
        viewModel = getViewModel(CompetitionTeamVM.class);
    }

    @Override
    protected void initViews() {
        // The super call must come first, because it creates recyclerView when the layout has
        // none; without it the next lines would find no list.
        super.initViews();
        // The adapter is built with sportId, so readArguments must run before initViews; otherwise
        // the adapter gets 0.
        adapter = new CompetetionTeamDataFrgAdapter(sportId);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        initPlaceholderView();
    }

    @Override
    protected void observeLiveData() {
        viewModel.teamData.observe(this, new LiveDataObserver<List<CompetetionDataBean.DataType>>() {
            @Override
            public void onSuccess(List<CompetetionDataBean.DataType> data) {
                // The content is shown and the list set first. For null or empty data, the empty
                // view with its text then replaces the content.
                showPlaceholderContent();
                adapter.setList(data);
                if (data == null || data.isEmpty()) {
                    showEmptyView("暂无数据");
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Only the message is shown; the error code is not used.
                showError(msg);
            }
        });
    }

    @Override
    protected void requestData() {
        showLoading();
        // The result comes back through teamData to the observer in observeLiveData, so
        // observeLiveData must have run before this call.
        viewModel.loadTeamData(sportId, teamId);
    }
}
