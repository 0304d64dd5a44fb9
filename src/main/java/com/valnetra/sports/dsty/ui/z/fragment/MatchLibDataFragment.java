/*
 * Shows the team statistics of a season and reloads them whenever another season is picked.
 * prepareData takes the view model, the sport type from the arguments and, inside
 * TemplateDetailPrepareActivity, the starting season id. findViews creates the list and its
 * adapter, and initListeners observes the view model's teamStats and the season-selection event.
 * loadData asks the view model for the current season and sport, and the answer comes back through
 * the teamStats observer, which switches between the empty and content placeholders.
 */
package com.valnetra.sports.dsty.ui.z.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.valnetra.sports.R;
import com.valnetra.sports.baselib.api.data.MatchLibInfoSeasonTeamStatItem;
import com.valnetra.sports.baselib.api.data.MatchLibSeason;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.base.BaseFragment;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.dsty.ui.z.activity.TemplateDetailPrepareActivity;
import com.valnetra.sports.dsty.ui.z.adapter.FootballTeamAnalysisAdapter;
import com.valnetra.sports.dsty.ui.z.presenter.MatchLibDetailVM;

import java.util.ArrayList;
import java.util.List;

/** Data tab of a league's page: per statistic (goals, conceded, wins) the season's best and worst team. */
public class MatchLibDataFragment extends BaseFragment {
    private MatchLibDetailVM viewModel;
    private FootballTeamAnalysisAdapter adapter;
    /**
     * Starts as an empty string, and loadData sends it unchanged until a season is known.
     */
    private String seasonId = "";
    private int sportType;

    public static MatchLibDataFragment newInstance(int value) {
        MatchLibDataFragment fragment = new MatchLibDataFragment();
        Bundle args = new Bundle();
        args.putInt("MATCH_LIB_SPORT_TYPE", value);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dsty_fragment_list;
    }

    @Override
    protected void prepareData() {
        super.prepareData();
        viewModel = getViewModel(MatchLibDetailVM.class);
        // If the argument is missing, the sport type falls back to 1.
        sportType = getArguments().getInt("MATCH_LIB_SPORT_TYPE", 1);
        // Only this host activity can supply the starting season; with any other host, seasonId
        // stays empty until a season-selection event arrives.
        if (getActivity() instanceof TemplateDetailPrepareActivity) {
            seasonId = ((TemplateDetailPrepareActivity) getActivity()).getSeasonId();
        }
    }

    @Override
    protected void findViews() {
        RecyclerView list = findViewById2(R.id.dsty_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new FootballTeamAnalysisAdapter(new ArrayList<>());
        list.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        viewModel.teamStats.observe(this, new LiveDataObserver<List<MatchLibInfoSeasonTeamStatItem>>() {
            @Override
            public void onSuccess(List<MatchLibInfoSeasonTeamStatItem> stats) {
                // An empty result shows the empty placeholder, but it is still handed to the
                // adapter so any earlier rows are cleared.
                if (stats.isEmpty()) {
                    showEmpty("");
                } else {
                    showPlaceholderContent();
                }
                adapter.setNewData(stats);
            }

            @Override
            public void onError(int code, String msg) {
                showError(msg);
            }
        });
        // Picking a season anywhere on the page updates seasonId and reloads. The new stats arrive
        // through the teamStats observer above, not from this callback.
        LiveEventBus.get("KEY_MATCH_LIB_SEASON_SELECT", MatchLibSeason.class).observe(this, season -> {
            seasonId = season.getSeasonId();
            loadData();
        });
    }

    @Override
    protected void loadData() {
        // The request uses the seasonId and sportType fields as they stand at the time of the
        // call.
        viewModel.loadTeamStats(seasonId, sportType);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return findViewById2(R.id.dsty_placeholder);
    }
}
