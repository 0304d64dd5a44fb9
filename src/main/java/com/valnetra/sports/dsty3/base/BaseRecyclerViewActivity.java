/*
 * Base activity for a titled list page with pull-to-refresh, built on BaseRefreshESportsActivity.
 * initViews finds the title bar, list, placeholder and refresh layout in a shared layout, wires
 * the refresh callbacks, and installs the subclass's layout manager and adapter. initListeners
 * then hides the placeholder and loads the first page. This class keeps its own page index and
 * returns it from getPageNum, so the parent's error and success handling read this counter.
 */
package com.valnetra.sports.dsty3.base;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.widget.CommonTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import esportsres.LayoutRes;
import esportsres.ViewIds;

public abstract class BaseRecyclerViewActivity extends BaseRefreshESportsActivity {
    protected CommonTitleBar titleBar;
    protected LinearLayout contentLayout;
    protected RecyclerView recyclerView;
    protected PlaceholderView placeholderView;
    protected SmartRefreshLayout refreshLayout;
    // 根据实际需求变更成对应的Adapter类型
    protected BaseQuickAdapter adapter;
    /**
     * Page being requested: reset to 1 on refresh and advanced on load more, so handleError can
     * tell a first-page error from a load-more error.
     */
    private int pageIndex = 1;

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_base_recycler_view;
    }

    @Override
    protected void initViews() {
        titleBar = findView(ViewIds.title_bar);
        titleBar.setCenterTitle(getPageTitle());
        contentLayout = findView(ViewIds.content_layout);
        recyclerView = findView(ViewIds.recycler_view);
        placeholderView = findView(ViewIds.placeholder_view);
        refreshLayout = findView(ViewIds.refresh_layout);
        // Must follow the refresh layout lookup, because initRefreshLayout reads it through
        // getRefreshLayout.
        initRefreshLayout();
        // Load more starts off. handleLoadSuccess turns it on when the response has further pages.
        this.setLoadMoreEnabled(false);
        this.setRefreshEnabled(true);
        recyclerView.setLayoutManager(createLayoutManager());
        // bindListeners, which the parent runs later through initData, sets click listeners on
        // this adapter, so the adapter must exist by then.
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        // The parent's listener step starts the first load instead of binding listeners.
        hidePlaceholder();
        loadData();
    }

    @Override
    protected void bindListeners() {
        titleBar.setListener(this::onTitleBarAction);
        placeholderView.setPageErrorRetryListener(this::onRetryClick);
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    @Override
    public void onBackPressed() {
        exit();
        super.onBackPressed();
    }

    private void exit() {
        getSelf().finish();
    }

    private void onTitleBarAction(View view, int action, String extra) {
        // Only action 2 closes the page; all other title-bar actions are ignored.
        if (action == 2) {
            exit();
        }
    }

    private void onRetryClick(View view) {
        onRetry();
    }

    @Override
    protected int getPageNum() {
        return pageIndex;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void onLoadMore() {
        // Starting from page 1, a load more asks for page 2. A refresh sets the index back to 1
        // first.
        pageIndex++;
        loadMoreData();
    }

    @Override
    protected void onRefresh() {
        pageIndex = 1;
        loadData();
    }

    protected RecyclerView.LayoutManager createLayoutManager() {
        // The layout manager is created with the base context rather than the activity.
        return new LinearLayoutManager(getBaseContext());
    }

    protected abstract String getPageTitle();

    protected abstract void loadMoreData();

    protected abstract void onItemChildClick(BaseQuickAdapter adapter, View view, int position);

    protected abstract void onItemClick(BaseQuickAdapter adapter, View view, int position);

    /*
    触发重新加载请求
     */
    protected abstract void onRetry();

    protected abstract BaseQuickAdapter createAdapter();

    /**
     * 加载第一页数据，注意切换页码
     */
    protected abstract void loadData();

}
