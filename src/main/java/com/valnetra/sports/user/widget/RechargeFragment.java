/*
 * Shows the user's recharge records in a pull-to-refresh list, with a placeholder view for the
 * loading, empty and error states. findViews builds the refresh layout, the adapter and the
 * placeholder, and prepareData obtains the view model. initListeners wires pull-to-refresh,
 * load-more and error retry to viewModel.loadRecords, then observes recordsData to fill the
 * adapter and switch load-more on or off by result code. It dereferences viewModel and adapter, so
 * prepareData and findViews must have run before it.
 */
package com.valnetra.sports.user.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.base.BaseRefreshFragment;
import com.valnetra.sports.user.adapter.RechargeListAdapter;
import com.valnetra.sports.user.data.WallRechargeData;
import com.valnetra.sports.user.ui.presenter.RechargeVM;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import resource.Resource;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import app.drawables.IdRes;
import app.drawables.LayoutRes;

import util.OnMultiClickListener;

import toast.ToastUtils;

import y2.Strings;

/**
 * <pre>
 *     desc   : 充值记录
 * </pre>
 */
public class RechargeFragment extends BaseRefreshFragment {

    /**
     * Request code that onActivityResult matches before reloading; it is a mutable static, so
     * every instance sees the same value.
     */
    public static int requestCode = 1000;
    private SmartRefreshLayout refreshLayout;
    /**
     * 缺省页
     */
    private PlaceholderView placeholderView;
    /**
     * 列表适配器
     */
    private RechargeListAdapter adapter;
    private RechargeVM viewModel;

    /**
     * Empties the adapter's list in place without notifying the RecyclerView; a later
     * notifyDataSetChanged or setNewData redraws it. Does nothing when there is no adapter or the
     * list is already empty.
     */
    private void clearAdapterData() {
        if (null == adapter) return;
        if (adapter.getData() == null || adapter.getData().size() <= 0) return;
        adapter.getData().clear();
    }

    @Override
    protected void initListeners() {
        //刷新监听
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                viewModel.loadRecords(true);
                // Re-enables load-more, which an earlier null, 101 or error result may have
                // switched off.
                RechargeFragment.this.refreshLayout.setEnableLoadMore(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Passes false, unlike the refresh, retry and initial-load paths, which all pass
                // true.
                viewModel.loadRecords(false);
            }
        });

        placeholderView.setPageErrorRetryListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showLoading();
                clearAdapterData();
                viewModel.loadRecords(true);
            }
        });
        // Handles every result, from refresh and load-more alike, so both spinners are stopped
        // first, whichever one started the request.
        viewModel.recordsData.observe(this, new Observer<Resource<List<WallRechargeData.RecordsBean>>>() {
            @Override
            public void onChanged(Resource<List<WallRechargeData.RecordsBean>> listResource) {
                showPlaceholderContent();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (null == listResource) {
                    showError("暂无相关记录");
                    refreshLayout.setEnableLoadMore(false);
                    return;
                }

                if (listResource.isSuccess()) {
                    if (null != listResource.getData()) {
                        if (null == adapter.getData()) {
                            adapter.setNewData(listResource.getData());
                        } else {
                            // A success replaces the whole list instead of appending to it, so
                            // after a load-more the list shows only what that result holds.
                            clearAdapterData();
                            adapter.getData().addAll(listResource.getData());
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        showError("暂无相关记录");
                    }
                    // Load-more stays available only while the list has items; an empty success
                    // turns it off.
                    refreshLayout.setEnableLoadMore(adapter.getData() != null && !adapter.getData().isEmpty());
                } else {
                    // Code 101 shows the no-records message only when the list is empty and stops
                    // load-more. Code 102 marks the end of the data but keeps the shown items. Any
                    // other code shows the server message.
                    if (listResource.getCode() == 101) {
                        if (adapter.getData() != null && adapter.getData().isEmpty()) {
                            showError("暂无相关记录");
                        }
                        refreshLayout.setEnableLoadMore(false);
                    } else if (listResource.getCode() == 102) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        showEmpty(listResource.getMessage());
                        refreshLayout.setEnableLoadMore(false);
                    }
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the copy control of a row reacts; it puts that record's pay order id on the
                // clipboard and shows a toast.
                if (view.getId() == IdRes.copyOrderId) {
                    ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(getContext().CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText("Label",
                            ((WallRechargeData.RecordsBean) adapter.getItem(position)).getPayOrderId()));
                    ToastUtils.show(Strings.copySuccess);
                }
            }
        });
    }

    @Override
    protected void loadData() {
        showLoading();
        clearAdapterData();
        viewModel.loadRecords(true);
    }

    @Override
    protected void findViews() {
        //刷新控件
        refreshLayout = (SmartRefreshLayout) findViewById(IdRes.rechargeRefresh);
        setAutoLoadMoreEnabled(true);
        setLoadMoreEnabled(true);
        initRefreshLayout();

        RecyclerView recyclerView = findViewById(IdRes.rechargeList);
        // Starts with an empty ArrayList so getData() is non-null, and the observer takes its
        // clear-and-addAll branch.
        this.adapter = new RechargeListAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);

        //缺省页
        placeholderView = findViewById(IdRes.rechargePlaceholder);
    }

    @Override
    protected void onViewClick(View view) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from the first page only for this fragment's request code, and only once
        // prepareData has set the view model.
        if (requestCode == RechargeFragment.requestCode) {
            if (null != viewModel) {
                viewModel.loadRecords(true);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragmentRecharge;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void prepareData() {
        viewModel = getViewModel(RechargeVM.class);
    }
}
