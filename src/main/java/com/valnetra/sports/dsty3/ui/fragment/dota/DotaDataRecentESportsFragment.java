/*
 * Shows each team's recent games as a table split into a left and a right list. isCs, based on
 * matchInfo's match type, decides everything: initViews builds either the CS adapter pair or the
 * DOTA pair, observeViewModels subscribes to csRecent or recent, and requestData passes the same
 * flag to loadRecent. A single observer serves either case and gives the same list to both
 * adapters. Because isCs reads matchInfo, readArguments has to run before these methods.
 */
package com.valnetra.sports.dsty3.ui.fragment.dota;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.R;
import com.valnetra.sports.baselib.data.MatchEnum;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.data.bean.MatchInfo;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.dsty3.base.BaseRefreshESportsFragment;
import com.valnetra.sports.dsty3.model.dota.CsDataBattle;
import com.valnetra.sports.dsty3.model.dota.DotaDataBattle;
import com.valnetra.sports.dsty3.ui.adapter.dota.CsDataBattleLeftRcvAdapter;
import com.valnetra.sports.dsty3.ui.adapter.dota.CsDataBattleRightRcvAdapter;
import com.valnetra.sports.dsty3.ui.adapter.dota.DotaDataBattleLeftRcvAdapter;
import com.valnetra.sports.dsty3.ui.adapter.dota.DotaDataBattleRightRcvAdapter;
import com.valnetra.sports.dsty3.vm.dota.DotaDetailVM;

import java.util.List;

/**
 * Data tab "近期数据": each team's latest games as a table, a header row before each team; the
 * date, league and opponent on the left, result, score and the game's firsts on the right (rounds
 * and map for a CS match).
 */
public class DotaDataRecentESportsFragment extends BaseRefreshESportsFragment {
    private MatchInfo matchInfo;
    private DotaDetailVM viewModel;
    /**
     * Raw BaseQuickAdapter types let the fields hold either the CS or the DOTA pair.
     */
    private BaseQuickAdapter left;
    private BaseQuickAdapter right;
    private PlaceholderView placeholderView;

    public static DotaDataRecentESportsFragment newInstance(MatchInfo matchInfo) {
        DotaDataRecentESportsFragment fragment = new DotaDataRecentESportsFragment();
        Bundle args = new Bundle();
        args.putSerializable("MATCH_INFO", matchInfo);
        fragment.setArguments(args);
        return fragment;
    }

    private boolean isCs() {
        // Called by initViews, observeViewModels and requestData, so the adapters, the observed
        // data and the request always agree.
        return matchInfo.getMatchType() == MatchEnum.CS.code;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_result_table;
    }

    @Override
    protected void readArguments() {
        Bundle args = getArguments();
        matchInfo = args == null ? null : (MatchInfo) args.getSerializable("MATCH_INFO");
        if (matchInfo == null) {
            matchInfo = new MatchInfo();
        }
    }

    @Override
    protected void initViewModels() {
        viewModel = getViewModel(DotaDetailVM.class);
    }

    @Override
    protected void initViews() {
        placeholderView = findViewById2(R.id.placeholder_view);
        if (isCs()) {
            left = new CsDataBattleLeftRcvAdapter(getContext());
            right = new CsDataBattleRightRcvAdapter();
        } else {
            left = new DotaDataBattleLeftRcvAdapter(getContext());
            DotaDataBattleRightRcvAdapter battles = new DotaDataBattleRightRcvAdapter();
            // Only the DOTA right adapter is given the match type; the CS adapters are not.
            battles.setMatchType(matchInfo.getMatchType());
            right = battles;
        }
        show(R.id.rcv_left, left);
        show(R.id.rcv_right, right);
        initPlaceholderView();
    }

    /**
     * Gives the list with this id a vertical layout, turns off its nested scrolling and attaches
     * the adapter.
     */
    private void show(int listId, BaseQuickAdapter adapter) {
        RecyclerView list = findViewById2(listId);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setNestedScrollingEnabled(false);
        list.setAdapter(adapter);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void observeViewModels() {
        // One raw observer stands in for both element types. The casts below are unchecked, and
        // the list reaches the adapters unchanged.
        LiveDataObserver observer = new LiveDataObserver<List<?>>() {
            @Override
            public void onSuccess(List<?> data) {
                showPlaceholderContent();
                left.setNewData(data);
                right.setNewData(data);
                if (data == null || data.isEmpty()) {
                    showEmptyView("暂无近期数据");
                }
            }

            @Override
            public void onError(int code, String msg) {
                showError(msg);
            }
        };
        // Uses the same test as initViews, so each adapter pair receives the element type it was
        // built for: CsDataBattle or DotaDataBattle.
        if (isCs()) {
            viewModel.csRecent.observe(this, (LiveDataObserver<List<CsDataBattle>>) observer);
        } else {
            viewModel.recent.observe(this, (LiveDataObserver<List<DotaDataBattle>>) observer);
        }
    }

    @Override
    protected void requestData() {
        showLoading();
        // The isCs flag sent with the request matches the observer chosen above.
        viewModel.loadRecent(matchInfo.getMatchId(), isCs());
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }
}
