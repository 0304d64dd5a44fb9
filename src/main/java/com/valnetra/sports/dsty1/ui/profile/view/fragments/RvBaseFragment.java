/*
 * Base for list pages. It binds a shared layout holding a placeholder, a pull-to-refresh layout
 * and a RecyclerView, and gets the adapter from the subclass through createAdapter. First load,
 * pull-to-refresh and the placeholder's retry button all lead to the single abstract loadData3, so
 * a subclass writes its fetching once.
 */
package com.valnetra.sports.dsty1.ui.profile.view.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.base.BaseRefreshFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import res.IdRes;
import app.resources3.LayoutRes;

/**
 * RecyclerView基类Fragment
 */
public abstract class RvBaseFragment extends BaseRefreshFragment {
    /**
     * Protected so subclasses can end the refresh animation, switch the placeholder and restyle
     * the content area directly.
     */
    protected PlaceholderView placeholderView;
    protected SmartRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    protected RelativeLayout contentLayout;
    protected BaseQuickAdapter adapter;

    @Override
    protected void findViews() {
        contentLayout = findViewById(IdRes.content_layout);
        recyclerView = findViewById(IdRes.recycler_view);
        placeholderView = findViewById(IdRes.placeholder_view);
        refreshLayout = findViewById(IdRes.refresh_layout);

        initRefreshLayout();
        setLoadMoreEnabled(false);
        setAutoLoadMoreEnabled(true);

        placeholderView.setPageErrorRetryListener(this::onRetryClick);

        // createAdapter is called from findViews, so the adapter a subclass returns must already
        // be built by then. The subclasses here build it as a field.
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_rv_base;
    }

    protected abstract BaseQuickAdapter createAdapter();

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void onRefresh() {
        loadData3();
    }

    /**
     * Subclasses that override loadData must call super to start the first request.
     */
    @Override
    protected void loadData() {
        loadData3();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    private void onRetryClick(View view) {
        loadData3();
    }

    /**
     * Called alike for first load, refresh and retry, so implementations cannot tell which one
     * triggered them.
     */
    protected abstract void loadData3();
}
