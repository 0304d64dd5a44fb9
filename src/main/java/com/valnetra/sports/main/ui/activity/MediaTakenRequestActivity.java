/*
 * Shows a pull-to-refresh list of TheHornItem entries supplied by HornVM. initData obtains the
 * view model, initView binds the views and adapter, and initListener observes the view model's two
 * result streams. The refresh stream replaces the whole list and picks the placeholder state:
 * content, empty or error. The load-more stream appends to the adapter's existing list. Both stop
 * the loading indicators on every emission.
 */
package com.valnetra.sports.main.ui.activity;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valnetra.sports.baselib.data.live.data.itemdata.TheHornItem;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.base.BaseRefreshActivity;
import com.valnetra.sports.common.widget.CommonTitleBar;
import com.valnetra.sports.main.ui.adapter.TheHornAdapter;
import com.valnetra.sports.main.vm.HornVM;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import resource.Resource;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered under this route path so it can be opened through the router.
 */
@Route(path = "/LIVE/MediaTakenRequestActivity")
public class MediaTakenRequestActivity extends BaseRefreshActivity {

    private CommonTitleBar titleBar;
    private HornVM hornVm;
    private RecyclerView recyclerView;
    private TheHornAdapter hornAdapter;
    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;

    @Override
    public int getLayoutId() {
        return LayoutIds.dw;
    }

    @Override
    protected void initListener() {
        placeholderView.setPageErrorRetryListener(this::onRetryClick);
        titleBar.setListener(new CommonTitleBar.TitleBarListener() {
            @Override
            public void onClicked(View view, int action, String content) {
                // Only action code 2 closes the page; other title bar actions are ignored.
                if (action == 2) {
                    finish();
                }
            }
        });

        // Both observations are bound to this activity's lifecycle, and both read hornVm, so
        // initData must already have created it.
        hornVm.refreshResult.observe(this, this::handleHornResult);
        hornVm.loadMoreResult.observe(this, this::handleHornPage);
    }

    @Override
    protected void loadData() {
        showLoading();
        hornVm.refresh();
    }

    @Override
    protected void initData() {
        super.initData();
        hornVm = getViewModel(HornVM.class);
    }

    @Override
    protected void initView() {
        titleBar = findViewById(ViewIds.g93);
        refreshLayout = findViewById(ViewIds.g9q);
        placeholderView = findViewById(ViewIds.rc);

        recyclerView = findViewById(ViewIds.g9y);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        hornAdapter = new TheHornAdapter(new ArrayList<>());
        recyclerView.setAdapter(hornAdapter);

        initRefresh();
        // Auto load-more is switched on, but load-more itself stays off until a non-empty refresh
        // result enables it in handleHornResult.
        setAutoLoadMoreEnabled(true);
        setLoadMoreEnabled(false);
        setNoMoreText("\u6682\u65e0\u66f4\u591a\u5185\u5bb9");
    }

    @Override
    protected void onViewClick(View v) {

    }

    /**
     * Retry repeats the first-load path, including the loading indicator.
     */
    private void onRetryClick(View v) {
        loadData();
    }

    /**
     * 标题栏
     */
    @Override
    protected CommonTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return this.refreshLayout;
    }

    @Override
    protected void onLoadMore() {
        hornVm.loadMore();
    }

    @Override
    protected void onRefresh() {
        hornVm.refresh();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * Stops both spinners and clears the no-more-data flag before the null check, so they are
     * reset even when the emission is null. A failure clears the list and disables load-more. A
     * failure whose code is Integer.MIN_VALUE shows the empty state; any other failure code shows
     * the error state.
     */
    private void handleHornResult(@Nullable Resource<List<TheHornItem>> ret) {
        hideLoading();
        getRefreshLayout().finishLoadMore();
        getRefreshLayout().finishRefresh();
        getRefreshLayout().resetNoMoreData();

        if (ret == null) {
            return;
        }

        if (ret.isSuccess()) {
            List<TheHornItem> alsoHornList = hornAdapter.getData();
            if (alsoHornList != null) {
                hornAdapter.getData().clear();
                hornAdapter.notifyDataSetChanged();
            } else {
                alsoHornList = new ArrayList<>();
            }

            // The results are added to the adapter's own backing list, so notifyDataSetChanged is
            // enough to show them.
            alsoHornList.addAll(ret.getData());
            if (!alsoHornList.isEmpty()) {
                hornAdapter.notifyDataSetChanged();
            } else {
                showEmpty("\u6682\u65e0\u6570\u636e");
            }
            // Load-more is offered only when the refresh returned at least one item.
            getRefreshLayout().setEnableLoadMore(!alsoHornList.isEmpty());
        } else {
            hornAdapter.setNewData(new ArrayList<>());
            getRefreshLayout().setEnableLoadMore(false);
            if (ret.getCode() != Integer.MIN_VALUE) {
                showError("\u7f51\u7edc\u51fa\u5c0f\u5dee\uff0c\u8fde\u63a5\u5931\u8d25\uff5e");
            } else {
                showEmpty("\u6682\u65e0\u6570\u636e");
            }
        }
    }

    /**
     * Appends one page of results. Unlike handleHornResult it keeps the no-more-data flag. A
     * failure with code Integer.MAX_VALUE marks the end of the list; any other failure only stops
     * the spinners.
     */
    private void handleHornPage(@Nullable Resource<List<TheHornItem>> ret) {
        hideLoading();
        getRefreshLayout().finishLoadMore();
        getRefreshLayout().finishRefresh();

        if (ret == null) {
            return;
        }

        if (ret.isSuccess()) {
            if (hornAdapter.getData() == null) {
                hornAdapter.setNewData(ret.getData());
            } else {
                hornAdapter.getData().addAll(ret.getData());
                hornAdapter.notifyDataSetChanged();
            }
        } else if (ret.getCode() == Integer.MAX_VALUE) {
            getRefreshLayout().finishLoadMoreWithNoMoreData();
        }
    }
}
