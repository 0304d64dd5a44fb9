/*
 * Lists the head-to-head record of a match's two teams. requestData loads the history by match id
 * together with filterLeague. A child click on the view with id IdRes.gw2 flips filterLeague and
 * requests again, so the same observer refills the list. withMatch stores MatchInfo as the
 * argument; getMatchInfo, from the base class, reads it back.
 */
package com.valnetra.sports.dsty3.ui.fragment.dota;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valnetra.sports.common.data.bean.MatchInfo;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.dsty3.model.dota.DotaDataMatch;
import com.valnetra.sports.dsty3.ui.adapter.dota.DotaDataMatchRcvAdapter;
import com.valnetra.sports.dsty3.ui.fragment.BaseMatchESportsFragment;
import com.valnetra.sports.dsty3.vm.dota.DotaDetailVM;

import java.util.List;

import app.resource.IdRes;

/**
 * Data tab "历史交手": the record of the two teams against each other (a header row with wins,
 * draws, losses and win rate), then their earlier matches.
 */
public class DotaDataHistoryESportsFragment extends BaseMatchESportsFragment {
    private DotaDetailVM viewModel;
    private DotaDataMatchRcvAdapter adapter;
    /** Whether only the meetings in this match's league are listed (赛事筛选). */
    private boolean filterLeague;

    public static DotaDataHistoryESportsFragment newInstance(MatchInfo matchInfo) {
        // withMatch is generic, so it returns this fragment's own type without a cast.
        return withMatch(new DotaDataHistoryESportsFragment(), matchInfo);
    }

    /**
     * Stores matchInfo under "MATCH_INFO" and returns the same fragment instance.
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
        adapter = new DotaDataMatchRcvAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Only a click on the child with id IdRes.gw2 acts; other child clicks are ignored.
        adapter.setOnItemChildClickListener((a, view, position) -> {
            if (view.getId() == IdRes.gw2) {
                // filterLeague starts false. Each tap flips it and reloads, so taps alternate
                // between all meetings and league-only meetings.
                filterLeague = !filterLeague;
                requestData();
            }
        });
        initPlaceholderView();
    }

    @Override
    protected void observeLiveData() {
        viewModel.history.observe(this, new LiveDataObserver<List<DotaDataMatch>>() {
            @Override
            public void onSuccess(List<DotaDataMatch> data) {
                // Loading is hidden first, then either the empty view or the content is shown,
                // depending on the result.
                hideLoading();
                adapter.setNewData(data);
                if (data == null || data.isEmpty()) {
                    showEmptyView("暂无交手记录");
                } else {
                    showPlaceholderContent();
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
        // Reads the match id through getMatchInfo rather than a field of this class.
        viewModel.loadHistory(getMatchInfo().getMatchId(), filterLeague);
    }
}
