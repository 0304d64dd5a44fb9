/*
 * Lists a team's fixtures for one season. The ids from the arguments are stored on load,
 * RvBaseFragment routes load, refresh and retry to loadData3, and RaceVM's agendaList result fills
 * raceAdapter or the placeholder.
 */
package com.valnetra.sports.dsty1.ui.profile.view.fragments;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.dsty1.ui.profile.adapter.RaceAdapter;
import com.valnetra.sports.dsty1.ui.profile.data.ClubSeasonAgendaBean;
import com.valnetra.sports.dsty1.ui.profile.presenter.RaceVM;

import java.util.ArrayList;
import java.util.List;

/**
 * 球队详情-赛程
 */
public class RaceFragment extends RvBaseFragment {
    private String teamId;
    private String seasonId;

    /**
     * Exists before the base findViews asks createAdapter for it.
     */
    private RaceAdapter raceAdapter = new RaceAdapter(new ArrayList<>());
    private RaceVM viewModel;

    public static RaceFragment newInstance(String teamId, String seasonId) {
        RaceFragment raceFragment = new RaceFragment();

        Bundle bundle = new Bundle();
        bundle.putString("teamId", teamId);
        bundle.putString("seasonId", seasonId);
        raceFragment.setArguments(bundle);

        return raceFragment;
    }

    @Override
    protected void onViewClick(View v) {

    }

    @Override
    protected void loadData() {
        // Must run before super.loadData, whose loadData3 call sends these ids. If there are no
        // arguments, both stay null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            teamId = bundle.getString("teamId");
            seasonId = bundle.getString("seasonId");
        }

        super.loadData();
    }

    @Override
    protected void prepareData() {
        super.prepareData();
        viewModel = getViewModel(RaceVM.class);
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return raceAdapter;
    }

    @Override
    protected void initListeners() {
        // Here an empty schedule counts as no data: a null list or one of size 0 shows the error
        // page. A failure shows the empty page with blank text, whatever the message.
        viewModel.agendaList.observe(this, new LiveDataObserver<List<ClubSeasonAgendaBean>>() {
            @Override
            public void onSuccess(List<ClubSeasonAgendaBean> datumList) {
                finishRefreshing();
                if (datumList != null && datumList.size() > 0) {
                    showPlaceholderContent();
                    raceAdapter.setNewData(datumList);
                } else {
                    showError("");
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                finishRefreshing();
                showEmpty("");
            }
        });
    }

    @Override
    protected void loadData3() {
        // Uses the ids stored in loadData; refresh and retry reach this method without rereading
        // the arguments.
        viewModel.requestData(teamId, seasonId);
    }
}
