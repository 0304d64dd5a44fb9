/*
 * Lists a basketball team's players for the season currently chosen in the host activity. It takes
 * its view model from the OnlineStatusSettingActivity host, so the lineup LiveData is shared with
 * that activity. loadData starts the request, and the observer set in initListeners fills the
 * adapter. The answer's first item is a header row, so a list of one item counts as empty.
 */
package com.valnetra.sports.dsty.ui.z.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valnetra.sports.R;
import com.valnetra.sports.baselib.api.data.TeamDataBasketPlayer;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.base.BaseRefreshFragment;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.dsty.ui.z.activity.OnlineStatusSettingActivity;
import com.valnetra.sports.dsty.ui.z.adapter.MatchLibTeamDetailLineupBasketBallAdapter;
import com.valnetra.sports.dsty.ui.z.presenter.MatchLibTeamDetailVM;

import java.util.ArrayList;
import java.util.List;

/**
 * Line-up tab of a basketball team's page: a header row, then each player with number, age,
 * position, height, weight and years as a player; a row opens the player.
 */
public class MatchLibTeamDetailLineupBasketBallFragment extends BaseRefreshFragment {
    protected int teamId;
    protected String selectedSeasonId = "";
    protected int sportType;
    private MatchLibTeamDetailVM viewModel;
    private MatchLibTeamDetailLineupBasketBallAdapter adapter;

    public static MatchLibTeamDetailLineupBasketBallFragment newInstance(int teamId, String seasonId, int sportType) {
        MatchLibTeamDetailLineupBasketBallFragment f = new MatchLibTeamDetailLineupBasketBallFragment();
        // Fields are set here and also saved in the arguments. prepareData reads them back from
        // the Bundle, which the system keeps when it recreates the fragment, while the fields
        // would be lost.
        f.teamId = teamId;
        f.selectedSeasonId = seasonId;
        f.sportType = sportType;
        Bundle args = new Bundle();
        args.putInt("teamId", teamId);
        args.putString("seasonId", seasonId);
        args.putInt("sportType", sportType);
        f.setArguments(args);
        return f;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dsty_fragment_list;
    }

    @Override
    protected void prepareData() {
        super.prepareData();
        Bundle args = getArguments();
        if (args != null) {
            teamId = args.getInt("teamId");
            selectedSeasonId = args.getString("seasonId");
            sportType = args.getInt("sportType");
        }
        // The cast requires the host to be OnlineStatusSettingActivity; any other host throws
        // ClassCastException here.
        viewModel = ((OnlineStatusSettingActivity) getActivity()).getViewModel();
    }

    @Override
    protected void findViews() {
        RecyclerView list = findViewById2(R.id.dsty_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MatchLibTeamDetailLineupBasketBallAdapter(new ArrayList<>());
        list.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        viewModel.basketballLineup.observe(this, new LiveDataObserver<List<TeamDataBasketPlayer>>() {
            @Override
            public void onSuccess(List<TeamDataBasketPlayer> players) {
                // the header row alone means no player
                if (players.size() <= 1) {
                    showEmpty("");
                } else {
                    showPlaceholderContent();
                }
                // The list is handed over even when it is empty, so the header row still replaces
                // any players shown for an earlier season.
                adapter.setNewData(players);
            }

            @Override
            public void onError(int code, String msg) {
                showError(msg);
            }
        });
    }

    @Override
    protected void loadData() {
        showLoading();
        // The season from the activity overrides the one passed to newInstance, so a reload after
        // the season changes in the activity uses the new season.
        selectedSeasonId = ((OnlineStatusSettingActivity) getActivity()).getSeasonId();
        viewModel.loadBasketballLineup(teamId, selectedSeasonId);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return findViewById2(R.id.dsty_placeholder);
    }
}
