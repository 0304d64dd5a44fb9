/*
 * Base fragment for a list page with pull-to-refresh, built on BaseRefreshESportsFragment.
 * findViews finds the list, placeholder and refresh layout, wires refreshing, installs the
 * adapter, and then runs the page's initViews. loadData shows the loading view before the first
 * page loads. Pull-to-refresh reloads the first page and load more fetches the next one, and
 * tracking page numbers is left to subclasses.
 */
package com.valnetra.sports.dsty3.base;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import esportsres.LayoutRes;
import esportsres.ViewIds;

public abstract class BaseRecyclerViewFragment extends BaseRefreshESportsFragment {
    protected LinearLayout contentLayout;
    protected RecyclerView recyclerView;
    protected PlaceholderView placeholderView;
    protected SmartRefreshLayout refreshLayout;
    // 根据实际需求变更成对应的Adapter类型
    protected BaseQuickAdapter adapter;


    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_base_recycler_view;
    }

    @Override
    protected void findViews() {
        contentLayout = findViewById(ViewIds.content_layout);
        recyclerView = findViewById(ViewIds.recycler_view);
        placeholderView = findViewById(ViewIds.placeholder_view);
        refreshLayout = findViewById(ViewIds.refresh_layout);
        // Runs after refreshLayout is assigned, because initRefreshLayout reads it through
        // getRefreshLayout.
        initRefreshLayout();
        this.setLoadMoreEnabled(false);
        // Load more starts off. Auto load more means that, once load more is turned on, reaching
        // the end of the list triggers it.
        this.setAutoLoadMoreEnabled(true);
        recyclerView.setLayoutManager(createLayoutManager());
        adapter = createAdapter();
        // Created before bindListeners registers click handlers on it.
        recyclerView.setAdapter(adapter);
        // then the page's own views
        initViews();
    }

    @Override
    protected void bindListeners() {
        placeholderView.setPageErrorRetryListener(this::onRetryClick);
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
    }


    @Override
    protected void loadData() {
        // Only this path shows the loading view; onRefresh calls loadFirstPage directly, so a pull
        // refresh relies on the refresh header.
        showLoading();
        loadFirstPage();
    }

    private void onRetryClick(View view) {
        retryLoad();
    }

    protected RecyclerView.LayoutManager createLayoutManager() {
        // The fragment's context is used, so this must run while the fragment is attached.
        return new LinearLayoutManager(getContext());
    }


    @Override
    protected void onRefresh() {
        loadFirstPage();
    }

    @Override
    protected void onLoadMore() {
        loadMoreData();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    protected abstract void onItemChildClick(BaseQuickAdapter adapter, View view, int
            position);

    protected abstract void onItemClick(BaseQuickAdapter adapter, View view, int position);

    protected abstract BaseQuickAdapter createAdapter();

    /*
    触发重新加载请求
     */
    protected abstract void retryLoad();

    /**
     * 加载第一页数据，注意切换页码
     */
    protected abstract void loadFirstPage();


    /**
     * 加载更多数据，注意切换页码
     */
    protected abstract void loadMoreData();
}
