/*
 * Lists the log entries of one CS match. newInstance serializes a MatchInfo into the arguments,
 * and readArguments restores it, falling back to an empty MatchInfo. loadData asks CsMatchDetailVM
 * for the log by match id, and the logData observer fills CsLogAdapter or shows the empty or error
 * view. A retry tap on the placeholder shows the loading view and reloads.
 */
package com.valnetra.sports.dsty3.ui.fragment.cs;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valnetra.sports.common.data.bean.MatchInfo;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.dsty3.model.cs.CsLogData;
import com.valnetra.sports.dsty3.ui.adapter.cs.CsLogAdapter;
import com.valnetra.sports.dsty3.ui.fragment.BaseMatchESportsFragment;
import com.valnetra.sports.dsty3.vm.cs.CsMatchDetailVM;

import java.util.List;

import app.resource.LayoutRes;

import util.ErrorMessageHelper;

/**
 * CS赛事日志logList
 *
 */
@Route(path = "/E_MATCH/CS_LOG_FRAGMENT")
public class CsLogESportsFragment extends BaseMatchESportsFragment {

    private CsMatchDetailVM viewModel;
    private CsLogAdapter adapter;

    /**
     * Null only when the fragment had no arguments, in which case loadData sends no request.
     */
    private MatchInfo matchInfo;

    @Override
    protected void loadData() {
        if (matchInfo == null) {
            return;
        }
        viewModel.loadLog(matchInfo.getMatchId());
    }

    public static CsLogESportsFragment newInstance(MatchInfo matchInfo) {
        CsLogESportsFragment fragment = new CsLogESportsFragment();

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
        // Falls back to an empty MatchInfo, so loadData still issues a request using whatever
        // match id an empty MatchInfo returns.
        if (matchInfo == null) {
            matchInfo = new MatchInfo();
        }
    }

    @Override
    protected void onRetry() {
        // The placeholder's retry tap reaches this method through onRetryClick, so the loading
        // view is shown before each reload.
        showLoadingView();
        loadData();
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_match_list;
    }

    @Override
    protected void initListeners() {
        getPlaceholderView().setPageErrorRetryListener(this::onRetryClick);
    }

    @Override
    protected void initViewModels() {
        viewModel = getViewModel(CsMatchDetailVM.class);
    }

    @Override
    protected void initViews() {
        // setupAdapter uses the inherited recyclerView, so the base views are prepared first.
        super.initViews();
        setupAdapter();
    }

    private void setupAdapter() {
        adapter = new CsLogAdapter(getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void onRetryClick(View view) {
        this.onRetry();
    }

    @Override
    protected void registerObservers() {
        // Null data, or an adapter not yet created, shows the empty view. Otherwise the rows are
        // replaced, and an empty result also ends on the empty view. An error ends the refresh and
        // shows the message after mapping it through ErrorMessageHelper.
        viewModel.logData.observe(this, new LiveDataObserver<List<CsLogData>>() {
            @Override
            public void onSuccess(List<CsLogData> data) {
                finishRefresh();
                hideLoading();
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
                super.onError(code, message);
                finishRefresh();
                showError(ErrorMessageHelper.getErrorMessage(message));
            }
        });
    }
}
