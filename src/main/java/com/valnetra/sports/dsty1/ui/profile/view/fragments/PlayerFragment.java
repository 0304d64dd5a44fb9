/*
 * Lists a team's players for one season in the RecyclerView provided by RvBaseFragment. teamId and
 * seasonId travel in the arguments bundle and are copied into fields on load. Every request,
 * whether first load, refresh or retry, passes them to PlayerVM through loadData3. The playerList
 * observer ends the refresh animation, then either fills playerAdapter or switches the
 * placeholder.
 */
package com.valnetra.sports.dsty1.ui.profile.view.fragments;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.dsty1.ui.profile.adapter.PlayerAdapter;
import com.valnetra.sports.dsty1.ui.profile.data.PlayerStat;
import com.valnetra.sports.dsty1.ui.profile.presenter.PlayerVM;

import java.util.ArrayList;
import java.util.List;

/**
 * 球队详情-球员
 */
public class PlayerFragment extends RvBaseFragment {
    private String teamId;
    private String seasonId;

    /**
     * Built as a field so it is ready when the base findViews calls createAdapter.
     */
    private PlayerAdapter playerAdapter = new PlayerAdapter(new ArrayList<>());
    private PlayerVM viewModel;

    public static PlayerFragment newInstance(String teamId, String seasonId) {
        PlayerFragment playerFragment = new PlayerFragment();

        Bundle bundle = new Bundle();
        bundle.putString("teamId", teamId);
        bundle.putString("seasonId", seasonId);
        playerFragment.setArguments(bundle);

        return playerFragment;
    }

    @Override
    protected void onViewClick(View v) {

    }

    @Override
    protected void loadData() {
        // The ids are read before super.loadData triggers the first loadData3, and refresh and
        // retry reuse the stored fields. Without arguments, both stay null and are sent as null.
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
        viewModel = getViewModel(PlayerVM.class);
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return playerAdapter;
    }

    @Override
    protected void initListeners() {
        // Only a null list shows the error page; an empty list still counts as content and clears
        // the rows.
        viewModel.playerList.observe(this, new LiveDataObserver<List<PlayerStat>>() {
            @Override
            public void onSuccess(List<PlayerStat> datumList) {
                finishRefreshing();
                if (datumList != null) {
                    showPlaceholderContent();
                    playerAdapter.setNewData(datumList);
                } else {
                    showError("");
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                finishRefreshing();
                showEmpty(message);
            }
        });
    }

    @Override
    protected void loadData3() {
        viewModel.requestData(teamId, seasonId);
    }
}
