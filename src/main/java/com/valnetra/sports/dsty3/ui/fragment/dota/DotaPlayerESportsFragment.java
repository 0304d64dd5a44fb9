/*
 * Shows a match's player list. newInstance stores the MatchInfo in the fragment's arguments, and
 * initViews sets up the adapter and the list. requestData shows loading and asks DotaDetailVM for
 * the match's players, and the matchPlayers observer then fills the adapter or shows an empty or
 * error view. Each row's expanded state is held on its DotaOutsPlayer item, so a click only flips
 * that flag and redraws the list. initViewModels must run before observeLiveData or requestData,
 * because both use viewModel.
 */
package com.valnetra.sports.dsty3.ui.fragment.dota;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valnetra.sports.common.data.bean.MatchInfo;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.dsty3.model.dota.DotaOutsPlayer;
import com.valnetra.sports.dsty3.ui.adapter.dota.DotaOutsRcvAdapter;
import com.valnetra.sports.dsty3.ui.fragment.BaseMatchESportsFragment;
import com.valnetra.sports.dsty3.vm.dota.DotaDetailVM;

import java.util.List;

/**
 * The 选手 tab of a DOTA2 match: each team's players over the whole match (hero, level, KDA,
 * gold, items), a team header row before each team.
 */
public class DotaPlayerESportsFragment extends BaseMatchESportsFragment {
    private DotaDetailVM viewModel;
    private DotaOutsRcvAdapter adapter;

    public static DotaPlayerESportsFragment newInstance(MatchInfo matchInfo) {
        return withMatch(new DotaPlayerESportsFragment(), matchInfo);
    }

    /**
     * Returns the same fragment it was given, typed as the caller passed it, so a subclass comes
     * back without a cast. The new Bundle replaces any arguments set before.
     */
    static <F extends BaseMatchESportsFragment> F withMatch(F fragment, MatchInfo matchInfo) {
        Bundle args = new Bundle();
        args.putSerializable("MATCH_INFO", matchInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return com.valnetra.sports.R.layout.pp_fragment_container;
    }

    @Override
    protected void initViewModels() {
        viewModel = getViewModel(DotaDetailVM.class);
    }

    @Override
    protected void initViews() {
        super.initViews();
        adapter = new DotaOutsRcvAdapter(getContext(), getMatchInfo());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // 展开 / 收起 of a player row shows or hides its sub panel, as a game's page does
        adapter.setOnItemChildClickListener((a, view, position) -> {
            // Only clicks on the child with id v8 toggle a row. The bounds check skips a position
            // outside the current data, such as one reported after setNewData shrank the list.
            if (view.getId() == app.resource.IdRes.v8 && position >= 0 && position < adapter.getData().size()) {
                DotaOutsPlayer item = adapter.getData().get(position);
                item.setExpandSub(!item.isExpandSub());
                adapter.notifyDataSetChanged();
            }
        });
        initPlaceholderView();
    }

    @Override
    protected void observeLiveData() {
        viewModel.matchPlayers.observe(this, new LiveDataObserver<List<DotaOutsPlayer>>() {
            @Override
            public void onSuccess(List<DotaOutsPlayer> data) {
                showPlaceholderContent();
                adapter.setNewData(data);
                // For a null or empty list, showEmptyView is called after showPlaceholderContent,
                // so it is the last view state set.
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
        // The loading view stays until the observer's onSuccess or onError sets another state.
        showLoading();
        viewModel.loadPlayers(getMatchInfo().getMatchId());
    }
}
