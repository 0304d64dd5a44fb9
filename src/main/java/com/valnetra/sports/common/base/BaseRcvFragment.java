/*
 * List screen base that pairs a RecyclerView with a PlaceholderView and a SmartRefreshLayout from
 * a shared layout. findViews binds these views, sets up refreshing and installs the subclass's
 * adapter; initListeners, which BaseFragment calls afterwards, depends on both. The initial load
 * and retry show the placeholder's loading state before requestData, while pull-to-refresh calls
 * requestData directly. Subclasses end either path with finishLoading.
 */
package com.valnetra.sports.common.base;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.dialog.DialogIdRes;
import app.dialog.LayoutRes;

public abstract  class BaseRcvFragment extends BaseRefreshFragment {
    protected BaseQuickAdapter  adapter;
    protected LinearLayout contentLayout;
    protected RecyclerView recyclerView;
    protected PlaceholderView placeholderView;
    protected SmartRefreshLayout refreshLayout;

    @Override
    protected void onViewClick(View view) {

    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fm_base_rcv;
    }

    @Override
    protected void findViews() {
        contentLayout = findViewById(DialogIdRes.content);
        recyclerView=findViewById(DialogIdRes.recycler_view);
        placeholderView=findViewById(DialogIdRes.placeholder_view);
        // refreshLayout is assigned before initRefreshLayout, which reaches it through
        // getRefreshLayout.
        refreshLayout = findViewById(DialogIdRes.refresh_layout);
        initRefreshLayout();
        // Load more starts off; auto load more only takes effect once a subclass enables load
        // more.
        setLoadMoreEnabled(false);
        setAutoLoadMoreEnabled(true);
        adapter=createAdapter();
        // A layout manager set in the layout file is kept; otherwise a vertical
        // LinearLayoutManager is used.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        recyclerView.setAdapter(adapter);
    }

    protected abstract BaseQuickAdapter createAdapter();

    @Override
    protected void initListeners() {
       placeholderView.setPageErrorRetryListener(this::retryLoad);
       //监听rcv
       adapter.setOnItemClickListener(this::onItemClick);
       adapter.setOnItemChildClickListener(this::onItemChildClick);

    }

    protected abstract void onItemChildClick(BaseQuickAdapter adapter, View view, int position) ;

    protected abstract void onItemClick(BaseQuickAdapter adapter, View view, int position);

    private void retryLoad(View view){
        //重新加载数据
        showLoading();
        requestData();
    }

    @Override
    protected void loadData() {
        showLoading();
        requestData();
    }

    //请求数据
    protected abstract void requestData();

    /**
     * Shows the content and ends both the refresh and the load-more animations, whichever one was
     * running.
     */
    protected void finishLoading(){
        showPlaceholderContent();
        finishRefreshing();
        finishLoadingMore();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void onLoadMore() {
        loadMoreData();

    }

    @Override
    protected void onRefresh() {
        requestData();
    }
    //加载更多
    protected abstract void loadMoreData();

    /** Ends the page's loading, the placeholder's and the refresh layout's (as finishLoading). */
    protected void finishRefresh() {
        finishLoading();
    }

    protected <E extends View> E getViewById(int id) {
        return findView(id);
    }
}
