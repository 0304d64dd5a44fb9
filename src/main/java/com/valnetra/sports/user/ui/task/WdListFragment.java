/*
 * Shows a pull-to-refresh, paged list of withdrawal records backed by WdListPresenter. The first
 * load, retries and pull refreshes clear the adapter and call presenter.refresh, while load-more
 * calls presenter.loadMore. Two LiveData observers apply the results: refreshResult replaces the
 * list and sets the placeholder state, and loadMoreResult appends a page or marks the end of the
 * list. Load-more is switched off after an empty or failed refresh.
 */
package com.valnetra.sports.user.ui.task;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.base.BaseRefreshFragment;
import com.valnetra.sports.user.data.WdrawalListBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import resource.Resource;

import java.util.ArrayList;
import java.util.List;

import res.Ids;
import res.Layouts;

/**
 * Description : 提现
 */

public class WdListFragment extends BaseRefreshFragment {
    private PlaceholderView placeholderView;
    private SmartRefreshLayout refreshLayout;

    private WdListAdapter adapter;
    private WdListPresenter presenter;

    /**
     * Skips the redraw when the data is null or already empty.
     */
    private void clearAdapterData() {
        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Used for the initial load and for the placeholder's retry button. Unlike a pull refresh, it
     * shows the loading state first.
     */
    private void reloadData6() {
        showLoading();
        clearAdapterData();
        presenter.refresh();
    }

    @Override
    protected void onRefresh() {
        clearAdapterData();
        presenter.refresh();
        // Re-enables paging that an earlier empty or failed refresh switched off. The refresh
        // result observer can switch it off again.
        refreshLayout.setEnableLoadMore(true);
    }

    @Override
    protected void onLoadMore() {
        presenter.loadMore();
    }

    @Override
    protected void onViewClick(View view) {

    }

    @Override
    public void prepareData() {
        // Later reloads and the listeners use the presenter, so it must exist before initListeners
        // or loadData run.
        presenter = getViewModel(WdListPresenter.class);
    }

    @Override
    protected void findViews() {
        placeholderView = findViewById(Ids.placeholder_view);
        refreshLayout = findViewById2(Ids.refresh_layout);
        initRefreshLayout();
        setAutoLoadMoreEnabled(true);
        // Paging starts disabled here. After that, load-more on the refresh layout is switched by
        // onRefresh and by refresh results.
        setLoadMoreEnabled(false);
        RecyclerView recyclerView = findViewById2(Ids.recycler_view);
        // Starts with an empty mutable list so the observers can clear it and append to it in
        // place.
        adapter = new WdListAdapter(new ArrayList<WdrawalListBean.WdItemBean>());
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected int getLayoutId() {
        return Layouts.fragment_withdraw_list;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void loadData() {
        reloadData6();
    }

    @Override
    protected void initListeners() {
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reloadData6();
            }
        });
        //刷新结果
        presenter.refreshResult.observe(this, new Observer<Resource<List<WdrawalListBean.WdItemBean>>>() {
            @Override
            public void onChanged(Resource<List<WdrawalListBean.WdItemBean>> listResource) {
                // Both refresh indicators are stopped before the null check, so a null result
                // still ends the spinners.
                showPlaceholderContent();
                getRefreshLayout().finishLoadMore();
                getRefreshLayout().finishRefresh();
                if (listResource == null) {
                    return;
                }
                if (listResource.isSuccess()) {
                    adapter.setNewData(listResource.getData());

                    // Example: a first page of zero items leaves hasData false, which disables
                    // paging and shows a fixed error text.
                    boolean hasData = adapter.getData() != null && adapter.getData().size() > 0;
                    getRefreshLayout().setEnableLoadMore(hasData);
                    if (!hasData) {
                        showError("\u6682\u65e0\u6570\u636e");
                    }
                } else {
                    adapter.setNewData(new ArrayList<WdrawalListBean.WdItemBean>());
                    getRefreshLayout().setEnableLoadMore(false);
                    // Integer.MIN_VALUE is the one failure code sent to the error view. Every
                    // other code shows the empty view with the result's message.
                    if (listResource.getCode() == Integer.MIN_VALUE) {
                        showError(listResource.getMessage());
                    } else {
                        showEmpty(listResource.getMessage());
                    }
                }
            }
        });

        //加载结果
        presenter.loadMoreResult.observe(this, new Observer<Resource<List<WdrawalListBean.WdItemBean>>>() {
            @Override
            public void onChanged(Resource<List<WdrawalListBean.WdItemBean>> listResource) {
                showPlaceholderContent();
                getRefreshLayout().finishLoadMore();
                getRefreshLayout().finishRefresh();
                if (listResource == null) {
                    return;
                }
                if (listResource.isSuccess()) {
                    // A null backing list is replaced outright. Otherwise the page is appended in
                    // place and the whole list is redrawn.
                    if (adapter.getData() == null) {
                        adapter.setNewData(listResource.getData());
                    } else {
                        adapter.getData().addAll(listResource.getData());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // On failure, only Integer.MAX_VALUE changes state, by marking the end of the
                    // list. Other failures leave the loaded rows and the paging setting as they
                    // are.
                    if (listResource.getCode() == Integer.MAX_VALUE) {
                        //全部加载完毕
                        getRefreshLayout().finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });
    }
}
