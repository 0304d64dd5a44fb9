/*
 * Shows a player's matches for one season in a list fed by a view model. The player id and a
 * display flag arrive as arguments. setSeason stores a season chosen from outside and reloads only
 * once the view model exists. loadData asks the view model for the player's matches in that
 * season, and the observer on the view model's matches LiveData switches the placeholder between
 * empty, content and error and refills the adapter.
 */
package com.valnetra.sports.dsty.ui.detail.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valnetra.sports.R;
import com.valnetra.sports.baselib.api.data.MatchLibTeamSeason;
import com.valnetra.sports.baselib.api.data.BasketBallPlayerMatch;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.base.BaseFragment;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.dsty.ui.detail.adapter.BasketballPlayerMatchRcvAdapter;
import com.valnetra.sports.dsty.ui.z.presenter.BasketBallPlayerDetailVM;

import java.util.List;


/** The 比赛 tab of a player's page: his matches in the chosen season with his minutes and points (a basketball player) or rating; a row opens the match. */
public class BasketballPlayerMatchFragment extends BaseFragment {
    /**
     * Null until setSeason is called; loadData then sends an empty season value.
     */
    protected MatchLibTeamSeason season;
    /**
     * Obtained in prepareData; setSeason checks it for null to tell whether setup has happened.
     */
    private BasketBallPlayerDetailVM viewModel;
    private BasketballPlayerMatchRcvAdapter adapter;

    public static BasketballPlayerMatchFragment newInstance(String playerId, boolean showPoints) {
        BasketballPlayerMatchFragment fragment = new BasketballPlayerMatchFragment();
        Bundle args = new Bundle();
        args.putString("arg0", playerId);
        args.putBoolean("arg1", showPoints);
        fragment.setArguments(args);
        return fragment;
    }

    /** The season picked on the player's page; its matches are loaded. */
    public void setSeason(MatchLibTeamSeason value) {
        // Stored even before setup, so the first loadData already uses it.
        this.season = value;
        // Before prepareData the view model is null, so loading waits for the fragment's own
        // loadData.
        if (viewModel != null) {
            loadData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dsty_fragment_list;
    }

    @Override
    protected void prepareData() {
        super.prepareData();
        // Created here, before findViews and initListeners read it.
        viewModel = getViewModel(BasketBallPlayerDetailVM.class);
    }

    @Override
    protected void findViews() {
        RecyclerView list = findViewById2(R.id.dsty_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // The "arg1" flag fixes what the adapter shows per row for the whole life of this
        // fragment.
        adapter = new BasketballPlayerMatchRcvAdapter(getArguments().getBoolean("arg1"));
        list.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        // Observed with this fragment as lifecycle owner, so no updates are delivered after it is
        // destroyed.
        viewModel.matches.observe(this, new LiveDataObserver<List<BasketBallPlayerMatch>>() {
            @Override
            public void onSuccess(List<BasketBallPlayerMatch> matches) {
                if (matches.isEmpty()) {
                    // An empty list shows the empty placeholder with no text and still clears the
                    // adapter below.
                    showEmpty("");
                } else {
                    showPlaceholderContent();
                }
                adapter.setNewData(matches);
            }

            @Override
            public void onError(int code, String msg) {
                showError(msg);
            }
        });
    }

    @Override
    protected void loadData() {
        // Without a season the view model receives "" as the season ids.
        viewModel.loadMatches(getArguments().getString("arg0"), season == null ? "" : season.getSeasonIdArray());
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return findViewById2(R.id.dsty_placeholder);
    }
}
