/*
 * Shows a basketball team's per-player season numbers in two side-by-side lists: players on the
 * left and their stats on the right. After a successful load, the observer puts a title item
 * (itemType 1) in front of the players and gives the same rows to both adapters, so row n of each
 * list is the same player. loadData reads the team id and sport type from the arguments and the
 * season id from the host activity, which must be an OnlineStatusSettingActivity.
 */
package com.valnetra.sports.dsty.ui.z.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.valnetra.sports.R;
import com.valnetra.sports.baselib.api.data.TeamDataPlayer;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.base.BaseRefreshFragment;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.dsty.ui.z.activity.OnlineStatusSettingActivity;
import com.valnetra.sports.dsty.ui.z.adapter.MatchLibTeamDetailDataLeftAdapter;
import com.valnetra.sports.dsty.ui.z.adapter.MatchLibTeamDetailDataRightAdapter;
import com.valnetra.sports.dsty.ui.z.presenter.MatchLibTeamDetailVM;

import java.util.ArrayList;
import java.util.List;

/**
 * Data tab of a basketball team's page: its players (left column, a row opens the player) and
 * their season numbers (right table, scrolled sideways), under a title row.
 */
public class MatchLibTeamDetailDataBasketBallFragment extends BaseRefreshFragment {
    private MatchLibTeamDetailVM viewModel;
    private MatchLibTeamDetailDataLeftAdapter leftAdapter;
    private MatchLibTeamDetailDataRightAdapter rightAdapter;

    public static MatchLibTeamDetailDataBasketBallFragment newInstance(int teamId, String arg1, int sportType) {
        MatchLibTeamDetailDataBasketBallFragment fragment = new MatchLibTeamDetailDataBasketBallFragment();
        Bundle args = new Bundle();
        // arg0 holds the team id and arg2 the sport type. arg1 is stored but not read in this
        // class.
        args.putInt("arg0", teamId);
        args.putString("arg1", arg1);
        args.putInt("arg2", sportType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dsty_fragment_team_data;
    }

    @Override
    protected void prepareData() {
        super.prepareData();
        viewModel = getViewModel(MatchLibTeamDetailVM.class);
    }

    @Override
    protected void findViews() {
        RecyclerView left = findViewById2(R.id.dsty_team_data_players);
        RecyclerView right = findViewById2(R.id.dsty_team_data_stats);
        left.setLayoutManager(new LinearLayoutManager(getContext()));
        right.setLayoutManager(new LinearLayoutManager(getContext()));
        leftAdapter = new MatchLibTeamDetailDataLeftAdapter(new ArrayList<>());
        rightAdapter = new MatchLibTeamDetailDataRightAdapter(new ArrayList<>(), (state, column) -> 0);
        left.setAdapter(leftAdapter);
        right.setAdapter(rightAdapter);
    }

    @Override
    protected void initListeners() {
        viewModel.playerStats.observe(this, new LiveDataObserver<List<TeamDataPlayer>>() {
            @Override
            public void onSuccess(List<TeamDataPlayer> players) {
                // With no players, the empty placeholder is shown and both adapters keep whatever
                // rows they already had.
                if (players.isEmpty()) {
                    showEmpty("");
                    return;
                }
                showPlaceholderContent();
                List<TeamDataPlayer> rows = new ArrayList<>();
                // Gson builds a TeamDataPlayer with only itemType set to 1, which makes it the
                // title row; its other fields stay unset.
                rows.add(new Gson().fromJson("{\"itemType\":1}", TeamDataPlayer.class));
                rows.addAll(players);
                leftAdapter.setNewData(rows);
                // The right list gets its own list object holding the same items, so the two
                // adapters do not share one list yet their rows stay aligned.
                rightAdapter.setNewData(new ArrayList<>(rows));
            }

            @Override
            public void onError(int code, String msg) {
                showError(msg);
            }
        });
    }

    @Override
    protected void loadData() {
        // The cast requires the host to be an OnlineStatusSettingActivity; any other host throws
        // ClassCastException. The sport type defaults to 2 when the argument is missing.
        viewModel.loadPlayerStats(getArguments().getInt("arg0"), ((OnlineStatusSettingActivity) getActivity()).getSeasonId(), getArguments().getInt("arg2", 2));
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return findViewById2(R.id.dsty_placeholder);
    }
}
