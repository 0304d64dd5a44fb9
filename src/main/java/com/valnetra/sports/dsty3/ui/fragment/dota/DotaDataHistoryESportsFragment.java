package com.valnetra.sports.dsty3.ui.fragment.dota;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valnetra.sports.common.data.bean.MatchInfo;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.dsty3.model.TournamentMatchListBean;
import com.valnetra.sports.dsty3.ui.adapter.TournamentMatchListAdapter;
import com.valnetra.sports.dsty3.ui.fragment.BaseMatchESportsFragment;
import com.valnetra.sports.dsty3.vm.MatchDataVM;

import java.util.List;

/**
 * Data tab "head to head": earlier matches between the two teams of the match.
 */
public class DotaDataHistoryESportsFragment extends BaseMatchESportsFragment {
    private MatchDataVM viewModel;
    private TournamentMatchListAdapter adapter;

    public static DotaDataHistoryESportsFragment newInstance(MatchInfo matchInfo) {
        return withMatch(new DotaDataHistoryESportsFragment(), matchInfo);
    }

    static <F extends BaseMatchESportsFragment> F withMatch(F fragment, MatchInfo matchInfo) {
        Bundle args = new Bundle();
        args.putSerializable("MATCH_INFO", matchInfo);
        fragment.setArguments(args);
        return fragment;
    }

    /** Which list of the match is asked for: "history" or "recent". */
    protected String listKind() {
        return "history";
    }

    @Override
    protected int getLayoutId() {
        return com.valnetra.sports.R.layout.pp_fragment_container;
    }

    @Override
    protected void initViewModels() {
        viewModel = getViewModel(MatchDataVM.class);
    }

    @Override
    protected void initViews() {
        super.initViews();
        adapter = new TournamentMatchListAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        initPlaceholderView();
    }

    @Override
    protected void observeLiveData() {
        viewModel.matchListData.observe(this, new LiveDataObserver<List<TournamentMatchListBean>>() {
            @Override
            public void onSuccess(List<TournamentMatchListBean> data) {
                hideLoading();
                adapter.setList(data);
                if (data == null || data.isEmpty()) {
                    showEmptyView();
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
        viewModel.loadMatchList(getMatchInfo().getMatchType(), getMatchInfo().getMatchId(), listKind());
    }
}
