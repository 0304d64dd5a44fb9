/*
 * Refreshable list fragment whose shared layout has a content column where an optional header view
 * is inserted above the existing children. findViews looks up the views, wires refreshing and sets
 * up the list with a linear layout manager and the subclass's adapter. The first load and a retry
 * both show the loading view and then run onRefresh, so subclasses put their request in onRefresh.
 * onViewsReady is overridden empty, so the observer hooks of BaseESportsFragment do not run here.
 */
package com.valnetra.sports.dsty3.base;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import esportsres.LayoutRes;
import esportsres.ViewIds;
import app.util.ViewUtils;

public abstract class BaseRefreshCommonESportsFragment extends BaseRefreshESportsFragment {
    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;
    private RecyclerView recyclerView;
    private LinearLayout contentLayout;

    @Override
    protected void loadData() {
        // The first load, a retry and a pull refresh all share onRefresh; only the first two show
        // the loading view.
        showLoading();
        onRefresh();
    }

    protected void addContentView(View mContentView) {
        if (mContentView != null && contentLayout != null) {
            // Detached first, because Android refuses to add a view that already has a parent.
            ViewUtils.removeFromParent(mContentView);
            // Index 0 puts the view before everything already in the column.
            contentLayout.addView(mContentView, 0);
        }
    }

    @Override
    protected void findViews() {
        refreshLayout = findViewById(ViewIds.common_refresh_layout);
        placeholderView = findViewById(ViewIds.common_placeholder_view);
        recyclerView = findViewById(ViewIds.common_recycler_view);
        contentLayout = findViewById(ViewIds.common_content_layout);
        initRefreshLayout();
        setupRecyclerView();
        View header = createHeaderView();
        if (header != null) {
            addContentView(header);
        }
    }

    protected void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // When createAdapter returns null, the list is left without an adapter.
        if (createAdapter() != null) {
            recyclerView.setAdapter(createAdapter());
        }
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_base_refresh_common;
    }

    @Override
    protected void bindListeners() {
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry runs the full loadData, so the loading view reappears before onRefresh.
                BaseRefreshCommonESportsFragment.this.loadData();
            }
        });
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    protected abstract BaseQuickAdapter createAdapter();

    @Override
    protected void onViewsReady() {

    }

    protected View createHeaderView() {
        // Returning null adds no header.
        return null;
    }
}
