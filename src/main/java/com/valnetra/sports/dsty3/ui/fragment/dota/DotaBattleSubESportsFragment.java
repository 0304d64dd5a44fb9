/*
 * Shows the battles of one match on one tab page, choosing the battle by the page index given to
 * newInstance. newInstance stores the match info and the index in the arguments, and onPreInit
 * maps the index to a battle id from the match's battle id list. requestData sends that id,
 * together with the match and host ids, to the view model. The observer on battleLiveData replaces
 * the adapter rows on success and shows the empty state with a message on error. reloadData and
 * the retry listener show loading and request again.
 */
package com.valnetra.sports.dsty3.ui.fragment.dota;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valnetra.sports.common.data.bean.MatchInfo;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.dsty3.model.lol.DotaBattle;
import com.valnetra.sports.dsty3.ui.adapter.dota.DotaBattleRcvAdapter;
import com.valnetra.sports.dsty3.ui.fragment.BaseMatchESportsFragment;
import com.valnetra.sports.dsty3.vm.dota.DotaDetailVM;

import java.util.List;

import app.resource.LayoutRes;

import util.ErrorMessageHelper;

public class DotaBattleSubESportsFragment extends BaseMatchESportsFragment {

    private DotaBattleRcvAdapter battleAdapter;
    private DotaDetailVM battleViewModel;
    /**
     * Stays at its initial value when there are no arguments or battle ids, or when the page index
     * is past the end of the list.
     */
    private String battleId = "";

    @Override
    protected void onPreInit() {
        super.onPreInit();
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        // getInt returns 0 when the key is missing, which selects the first battle id.
        int pageIndex = bundle.getInt("pageIndex");
        List<String> battleIds = getMatchInfo().getBattleIds();
        // Example: with three battle ids, index 2 picks the third id, while index 3 fails the size
        // check and the default is kept.
        if (battleIds != null && !battleIds.isEmpty() && pageIndex < battleIds.size()) {
            battleId = battleIds.get(pageIndex);
        }
    }

    private void initRecyclerView() {
        // Built with the hosting activity and the match info; onSuccess checks it for null because
        // it exists only after initViews has run.
        battleAdapter = new DotaBattleRcvAdapter(getBaseActivity(), getMatchInfo());
        recyclerView.setAdapter(battleAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_match_list;
    }

    @Override
    public void reloadData() {
        showLoading();
        requestData();
    }

    @Override
    protected void initViews() {
        super.initViews();
        initRecyclerView();
    }

    @Override
    protected void initErrorRetryListener() {
        getPlaceholderView().setPageErrorRetryListener(v ->
                onRetryClick(v));
    }

    private void onRetryClick(View v) {
        reloadData();
    }

    @Override
    public void initViewModel() {
        battleViewModel = getViewModel(DotaDetailVM.class);
    }

    @Override
    protected void requestData() {
        // battleId is set in onPreInit, so the arguments must be read before this request is made.
        battleViewModel.requestBattles(battleId, getMatchInfo().getMatchId(), getMatchInfo().getHostId());
    }

    @Override
    protected void observeData() {
        battleViewModel.battleLiveData.observe(this, new LiveDataObserver<List<DotaBattle>>() {
            @Override
            public void onError(int code, @Nullable String msg) {
                finishLoadingMore();
                showEmpty(ErrorMessageHelper.getMessage(msg));
            }

            @Override
            public void onSuccess(List<DotaBattle> battles) {
                showContent();
                finishLoadingMore();
                // Null data or a missing adapter keeps the previous rows and only calls
                // clearError.
                if (battles == null || battleAdapter == null) {
                    clearError();
                    return;
                } else {
                    // Clearing before adding makes each success a full replacement of the list
                    // rather than an append.
                    battleAdapter.getData().clear();
                    battleAdapter.addData(battles);
                }
                // An empty result leaves no rows and also calls clearError.
                if (battleAdapter.getData().isEmpty()) {
                    clearError();
                }
            }
        });
    }

    public static DotaBattleSubESportsFragment newInstance(MatchInfo matchInfo, int pageIndex) {
        DotaBattleSubESportsFragment fragment = new DotaBattleSubESportsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("MATCH_INFO", matchInfo);
        // Read back in onPreInit to pick which battle id this page requests.
        bundle.putInt("pageIndex", pageIndex);
        fragment.setArguments(bundle);
        return fragment;
    }
}
