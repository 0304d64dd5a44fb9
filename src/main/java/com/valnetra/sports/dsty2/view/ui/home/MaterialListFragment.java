/*
 * Shows a list of materials filtered by the SelectorFilter held by the parent
 * MaterialHomeFragment. loadData, retry, data-change events and refresh-start events with value 0
 * all go through reloadFromFilter, which copies the parent's filter into MaterialListVM, refreshes
 * it and shows a loading dialog. Start and end events are posted on LiveEventBus around load-more
 * and refresh. The list has its own refresh-result handling and rate type, and a bus event scrolls
 * it to the top. onRefresh is empty, so refreshes only start from reloadFromFilter.
 */
package com.valnetra.sports.dsty2.view.ui.home;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.StringRes;

import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.presenter.LoadMoreVM;
import com.valnetra.sports.dsty1.data.MaterialParams;
import com.valnetra.sports.dsty2.model.entity.MaterialData;
import com.valnetra.sports.dsty2.model.entity.SelectorFilter;
import com.valnetra.sports.dsty2.model.vm.MaterialListVM;
import com.valnetra.sports.dsty2.view.ui.adapter.MaterialAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import resource.Resource;

import java.util.ArrayList;
import java.util.List;

/**
 * 方案列表
 */
public class MaterialListFragment extends BaseMaterialListFragment {

    public static MaterialListFragment newInstance(MaterialParams params) {
        MaterialListFragment fragment = new MaterialListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("params", params);
        fragment.setArguments(bundle);

        return fragment;
    }

    private MaterialListVM viewModel;

    private RecyclerView recyclerView;
    private PlaceholderView placeholderView;
    private SmartRefreshLayout refreshLayout;

    @Override
    protected void onLoadMore() {
        // The start event is posted before the base asks the VM for the next page.
        LiveEventBus.get("KEY_LOADMORE_EVENT_START_XX", Integer.class).post(1);
        super.onLoadMore();
    }

    /**
     * 监听事件
     */
    @Override
    protected void initListeners() {
        super.initListeners();
        placeholderView.setPageErrorRetryListener(this::onRetryClick);
        LiveEventBus.get("KEY_REFRESH_EVENT_START_XX", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Only the value 0 triggers a reload. Other values are ignored.
                if (integer == 0) {
                    reloadFromFilter();
                }
            }
        });
        LiveEventBus.get("KEY_MATERIAL_List_SCROLL_TOP_xx", Integer.class)
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer integer) {
                        // Scroll failures are caught and printed so the event cannot crash the
                        // screen.
                        try {
                            if (recyclerView != null) {
                                recyclerView.scrollToPosition(0);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * 加载更多
     *
     * @param listResource 结果
     */
    @Override
    protected void onLoadMoreResult(Resource<List<MaterialData>> listResource) {
        // The end event is posted before the base merges the page.
        LiveEventBus.get("KEY_LOADMORE_EVENT_END_XX", Integer.class).post(1);
        super.onLoadMoreResult(listResource);
    }

    /**
     * 刷新
     *
     * @param listResource 结果
     */
    @Override
    protected void onRefreshResult(Resource<List<MaterialData>> listResource) {
        // Replaces the base version without calling it, in order to dismiss the loading dialog
        // from reloadFromFilter, set the rate type, and use a different failure text.
        LiveEventBus.get("KEY_REFRESH_EVENT_END_XX", Integer.class).post(1);
        showPlaceholderContent();
        dismissLoadingDialog();
        getRefreshLayout().finishLoadMore();
        getRefreshLayout().finishRefresh();
        getRefreshLayout().resetNoMoreData();
        if (listResource == null || adapter == null) {
            return;
        }
        if (listResource.isSuccess()) {
            // The result's extra value decides the adapter's rate type through parseTypeIndex.
            adapter.setRateType(parseTypeIndex(listResource.getExtra()));
            List<MaterialData> data = adapter.getData();
            if (data != null) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
            } else {
                data = new ArrayList<MaterialData>();
            }
            //添加新的
            data.addAll(listResource.getData());

            if (!data.isEmpty()) {
                adapter.notifyDataSetChanged();
            } else {
                showError(getEmptyText());
            }
            getRefreshLayout().setEnableLoadMore(!data.isEmpty());
        } else {
            adapter.setNewData(new ArrayList<MaterialData>());
            getRefreshLayout().setEnableLoadMore(false);
            if (listResource.getCode() == Integer.MIN_VALUE) {
                showError(getEmptyText());
            } else {
                // Failures other than MIN_VALUE show the expert-list hint through showError, where
                // the base uses showEmpty.
                showError(getString(StringRes.material_expert_list_hint_tip1));
            }
        }
    }

    /**
     * Maps "2" to 1. Any other string, a non-string or null maps to 0; for example, "1" gives 0.
     */
    private int parseTypeIndex(Object value) {
        if (value != null && value instanceof String) {
            return ((String) value).equals("2") ? 1 : 0;
        }
        return 0;
    }

    @Override
    protected void loadData() {
        reloadFromFilter();
    }

    private void reloadFromFilter() {
        Fragment parent = getParentFragment();
        // Loading only happens when this list sits inside a MaterialHomeFragment, because that is
        // where the filter comes from.
        if (parent == null || !(parent instanceof MaterialHomeFragment)) {
            return;
        }
        // Guards calls that arrive before prepareData has set params and the VM.
        if (params == null || viewModel == null) {
            return;
        }
        //上面刷新
        SelectorFilter selectFilter = ((MaterialHomeFragment) parent).getSelectorFilter();
        if (selectFilter != null) {
            viewModel.setSelectorFilter(selectFilter);
            viewModel.refresh();
            // The dialog is shown after the refresh is requested and is dismissed in
            // onRefreshResult.
            showDefaultLoadingDialog();
        } else {
            // 筛选条件未就绪时延迟重试一次
            if (!hasAutoReloaded) {
                // The flag is never cleared here, so only the first missing filter in this
                // fragment's life gets the single retry after 1000 ms. If recyclerView is null,
                // the flag is still set but no retry is posted.
                hasAutoReloaded = true;
                if (recyclerView != null) {
                    recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            reloadFromFilter();
                        }
                    }, 1000);
                }
            }
        }
    }

    /**
     * Records that the one delayed retry in reloadFromFilter has been used.
     */
    private boolean hasAutoReloaded;

    @Override
    protected void onRefresh() {}

    @Override
    public void prepareData() {
        super.prepareData();
        // Runs after super.prepareData so params is ready before the VM is used.
        viewModel = getViewModel(MaterialListVM.class);
    }

    /**
     * 视图初始化
     *
     */
    @Override
    protected void findViews() {
        refreshLayout = findViewById(IdRes.swipe_layout);
        placeholderView = findViewById2(IdRes.placeholder_view);
        recyclerView = findViewById2(IdRes.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MaterialAdapter();
        recyclerView.setAdapter(adapter);

        initRefreshLayout();

        // Both auto load-more and load-more start off. A non-empty refresh result turns load-more
        // on.
        setAutoLoadMoreEnabled(false);
        setLoadMoreEnabled(false);
        setNoMoreText("暂无更多内容");

    }

    /**
     * Callback method to be invoked when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    private void onRetryClick(View v) {
        // Retrying goes back through the parent's filter.
        loadData();
    }

    /**
     * vm
     */
    @Override
    public LoadMoreVM<MaterialData> getViewModel() {
        return viewModel;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_material_list;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void onDataChangedEvent(String proId, int type) {
        // Every purchase or publish event reloads with the current filter, whatever proId or type
        // it carries.
        reloadFromFilter();
    }

}
