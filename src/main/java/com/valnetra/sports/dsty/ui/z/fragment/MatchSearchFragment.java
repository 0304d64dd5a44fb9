/*
 * Runs match-library searches and shows the hits. The keyword does not come from the arguments but
 * from the sticky "KEY_MATCH_SEARCH_EVENT" bus event, so the fragment also reacts to a search
 * posted before it started observing. Each search is first saved to the history and then sent to
 * the search endpoint. The list then shows the hits, an empty message or an error, and tapping a
 * hit routes by its type.
 */
package com.valnetra.sports.dsty.ui.z.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.valnetra.sports.R;
import com.valnetra.sports.base.utils.launcher.entity.MatchLibDetailParams;
import com.valnetra.sports.baselib.api.data.HotSearch;
import com.valnetra.sports.baselib.api.data.MatchSearch;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseFragment;
import com.valnetra.sports.dsty.ui.z.adapter.MatchSearchResultAdapter;
import com.valnetra.sports.dsty.ui.z.basketball.FollowBadgeConfigActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.navigation.TemplateNavigator;
import router.ARouterHelper;

/**
 * Results page of the match-library search: leagues, teams and players whose name holds the
 * searched words (each search is kept in the history); a row opens the league, team or player.
 */
public class MatchSearchFragment extends BaseFragment {
    static final String SEARCH_PATH = "/app/matchLib/search";

    private MatchSearchResultAdapter adapter;

    public static MatchSearchFragment newInstance() {
        MatchSearchFragment fragment = new MatchSearchFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dsty_fragment_list;
    }

    @Override
    protected void findViews() {
        RecyclerView list = findViewById2(R.id.dsty_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MatchSearchResultAdapter();
        // Rows map to hits by adapter position, so open receives the same object the row displays.
        adapter.setOnItemClickListener((a, view, position) -> open(adapter.getItem(position)));
        list.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        LiveEventBus.get("KEY_MATCH_SEARCH_EVENT", HotSearch.class).observeSticky(this, search -> {
            // Null events, null names and blank-only names are ignored. The name is trimmed, so "
            // team " and "team" are saved and sent as the same keyword.
            if (search != null && search.getName() != null && !search.getName().trim().isEmpty()) {
                search(search.getName().trim());
            }
        });
    }

    /**
     * Nothing loads here, because searching is driven only by the bus event.
     */
    @Override
    protected void loadData() {
    }

    private void search(String keyword) {
        // The history is updated before the request is sent, so a search is remembered even when
        // it fails.
        MatchSearchHistoryFragment.remember(keyword);
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("keyword", keyword);
        // RxLife ties the subscription to this fragment's lifecycle, so an answer arriving after
        // the fragment is destroyed is not delivered.
        new ApiClient().queryEntityList(true, params, SEARCH_PATH, MatchSearch.class)
                .as(com.rxjava.rxlife.RxLife.as(this))
                .subscribe(this::showResults, (ErrorConsumer) error -> showError(error.getErrorMsg()));
    }

    private void showResults(List<MatchSearch> results) {
        if (results.isEmpty()) {
            showEmpty(getString(R.string.dsty_search_empty));
        } else {
            showPlaceholderContent();
        }
        adapter.setNewData(results);
    }

    private void open(MatchSearch hit) {
        // Type 1 opens the league detail template. Type 2 opens the team page through the router,
        // with the id as a string extra. Any other type opens the player page, passing true when
        // sportType is 2.
        if (hit.type == 1) {
            TemplateNavigator.openTemplateDetail(getActivity(), new MatchLibDetailParams(hit.sportType, hit.id, ""));
        } else if (hit.type == 2) {
            ARouterHelper.getInstance().build("/SCORE/MatchLibDetailTeamActivity")
                    .withString("teamId", hit.id).withInt("sportId", hit.sportType).navigation(getActivity());
        } else {
            FollowBadgeConfigActivity.start(getContext(), hit.id, hit.sportType == 2);
        }
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return findViewById2(R.id.dsty_placeholder);
    }
}
