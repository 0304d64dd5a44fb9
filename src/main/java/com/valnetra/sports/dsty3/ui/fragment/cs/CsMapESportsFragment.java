/*
 * Lists the maps of one CS match. The MatchInfo travels in the arguments as a Serializable under
 * "MATCH_INFO". loadData requests the maps for its match id from CsMatchDetailVM, and the mapData
 * observer fills CsMapRcvAdapter or falls back to the empty or error view. The placeholder's retry
 * button shows the loading view and calls loadData again.
 */
package com.valnetra.sports.dsty3.ui.fragment.cs;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valnetra.sports.common.data.bean.MatchInfo;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.dsty3.model.cs.CsMap;
import com.valnetra.sports.dsty3.ui.adapter.cs.CsMapRcvAdapter;
import com.valnetra.sports.dsty3.ui.fragment.BaseMatchESportsFragment;
import com.valnetra.sports.dsty3.vm.cs.CsMatchDetailVM;

import java.util.List;

import app.resource.LayoutRes;

import util.ErrorMessageHelper;

/**
 * Cs地图
 *
 */
@Route(path = "/E_MATCH/CS_MAP_FRAGMENT")
public class CsMapESportsFragment extends BaseMatchESportsFragment {

    private CsMatchDetailVM viewModel;

    private CsMapRcvAdapter adapter;

    /**
     * Stays null only when no arguments were supplied; loadData then returns without loading
     * anything.
     */
    private MatchInfo matchInfo;

    @Override
    protected void loadData() {
        if (matchInfo == null) {
            return;
        }

        viewModel.loadMaps(matchInfo.getMatchId());
    }

    public static CsMapESportsFragment newInstance(MatchInfo matchInfo) {
        CsMapESportsFragment fragment = new CsMapESportsFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("MATCH_INFO", matchInfo);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void readArguments() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }

        // getParcelable 可能返回 null
        matchInfo = (MatchInfo) bundle.getSerializable("MATCH_INFO");
        // Replaces a missing value with an empty MatchInfo so a request is still made, using
        // whatever id an empty MatchInfo yields.
        if (matchInfo == null) {
            matchInfo = new MatchInfo();
        }
    }

    @Override
    protected void onRetry() {
        // Reached from the placeholder retry button through onRetryClick; the loading view is
        // shown before the new request starts.
        showLoadingView();
        loadData();
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_match_list;
    }

    @Override
    protected void initListeners() {
        // Registers the retry listener on the inherited placeholderView field.
        placeholderView.setPageErrorRetryListener(this::onRetryClick);
    }

    @Override
    protected void initViewModels() {
        viewModel = getViewModel(CsMatchDetailVM.class);
    }

    @Override
    protected void initViews() {
        // The base initViews runs before setupAdapter, which attaches the adapter and layout
        // manager to the inherited recyclerView.
        super.initViews();
        setupAdapter();
    }

    private void setupAdapter() {
        adapter = new CsMapRcvAdapter(getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void onRetryClick(View view) {
        this.onRetry();
    }

    @Override
    protected void observeLiveData() {
        // Loading and refresh end before the data is checked. Null data or a missing adapter shows
        // the empty view; otherwise all rows are replaced, and a list that turns out empty also
        // shows the empty view.
        viewModel.mapData.observe(this, new LiveDataObserver<List<CsMap>>() {
            @Override
            public void onSuccess(List<CsMap> data) {
                hideLoading();
                finishRefresh();
                if (data == null || adapter == null) {
                    showEmptyView();
                    return;
                }

                adapter.getData().clear();
                adapter.addData(data);

                if (adapter.getData().isEmpty()) {
                    showEmptyView();
                }
            }

            @Override
            public void onError(int code, @Nullable String message) {
                // 隐藏动画
                finishRefresh();
                // The raw message is mapped through ErrorMessageHelper before showError displays
                // it.
                showError(ErrorMessageHelper.getErrorMessage(message));
            }
        });
    }
}
