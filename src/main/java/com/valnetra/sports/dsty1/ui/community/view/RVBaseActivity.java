/*
 * A base screen with a title bar, a pull-to-refresh list and a placeholder, where subclasses
 * supply the adapter and the loading step. initView looks up the four views, sets up refresh with
 * load-more off but auto load-more on, sends the placeholder's retry to loadData and binds the
 * subclass adapter to the list. initData, the error retry and onLoadMore all call the same
 * abstract loadData, so a subclass has to tell a first load from a further page itself.
 */
package com.valnetra.sports.dsty1.ui.community.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.base.BaseRefreshActivity;
import com.valnetra.sports.common.widget.CommonTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.resources3.IdRes;
import app.resources3.LayoutRes;

public abstract class RVBaseActivity extends BaseRefreshActivity {
    protected CommonTitleBar titleBar;
    protected SmartRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    protected PlaceholderView placeholderView;
    protected BaseQuickAdapter adapter;

    @Override
    protected void initView() {
        titleBar = findViewById(IdRes.title_bar);
        refreshLayout = findViewById(IdRes.refresh_layout);
        recyclerView = findViewById(IdRes.recycler_view);
        placeholderView = findViewById(IdRes.placeholder_view);

        initRefresh();
        setLoadMoreEnabled(false);
        setAutoLoadMoreEnabled(true);
        placeholderView.setPageErrorRetryListener(this::retryLoad);

        adapter = createAdapter();
        // createAdapter may return null; then nothing is bound to the list and the adapter field
        // stays null for subclasses.
        if (null != adapter) {
            adapter.bindToRecyclerView(recyclerView);
        }
    }

    private void retryLoad(View view) {
        loadData();
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        loadData();
    }

    protected abstract void loadData();

    protected abstract BaseQuickAdapter createAdapter();

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_rv_base;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void onLoadMore() {
        loadData();
    }

}
