/*
 * Shows a paged list of the user's records, filtered by a date range and by a finished or
 * unfinished status, and lets a row's order be cancelled. Every query reads both filters from the
 * views: getRangeDays maps the selected range label to a day count, and the selected status tab
 * picks status "2" (finished) or "1" (otherwise). Refreshes and range or tab changes call
 * viewModel.refresh, and scrolling calls viewModel.loadMore. The three LiveData results come back
 * through onRecordLoaded, onMoreRecordsLoaded and onCancelResult, and each one ends by calling
 * resetState. Every view access goes through binding, so createEmptyView must run before any other
 * callback.
 */
package com.valnetra.sports.main.ui.fragment;

import lq.PageResult;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valnetra.sports.baselib.data.live.data.entity.BtingInfo;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.base.BaseRefreshFragment;
import com.valnetra.sports.main.databinding.FragmentGsRecordBinding;
import com.valnetra.sports.main.ui.adapter.GsRecordAdapter;
import com.valnetra.sports.main.vm.GsRecordVM;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.resources2.ColorIds;
import app.resources2.DimenIds;
import app.resources2.ResourceIds;
import app.resources2.ViewIds;

import resource.Resource;

import record.RecordPage;

import java.util.List;

import util.OnMultiClickListener;

public class GsRecordFragment extends BaseRefreshFragment {
    private GsRecordVM viewModel;
    private GsRecordAdapter adapter;

    /**
     * These labels are both the rangeTabs items and the switch cases in getRangeDays, so renaming
     * one here keeps both in step.
     */
    private final String last3DaysText = "近3天";
    private final String last7DaysText = "近7天";
    private final String lastMonthText = "近一月";

    private FragmentGsRecordBinding binding;

    /**
     * Clears every busy indicator at once (the loading dialog and both refresh-layout animations)
     * and switches the placeholder back to the list content.
     */
    private void resetState() {
        showPlaceholderContent();
        dismissLoadingDialog();
        getRefreshLayout().finishLoadMore();
        getRefreshLayout().finishRefresh();
    }

    /**
     * Maps the selected label to a day count, for example the seven-day label to 7. An unmatched
     * name falls back to 3, the same as the first tab.
     */
    private int getRangeDays() {
        switch (binding.rangeTabs.getCurrentSelectedName()) {
            case last3DaysText:
                return 3;
            case last7DaysText:
                return 7;
            case lastMonthText:
                return 30;
        }
        return 3;
    }

    /**
     * A successful response with no records shows the empty placeholder. A failure shows the error
     * placeholder only when no rows are loaded yet. Otherwise it only toasts, so the rows already
     * shown stay visible.
     */
    private void onRecordLoaded(Resource<PageResult<BtingInfo>> resource) {
        resetState();
        // Clears any earlier no-more-data state, so that load-more works again after a fresh first
        // page.
        getRefreshLayout().resetNoMoreData();
        if (resource.isSuccess()) {
            List<BtingInfo> btingInfoList = resource.getData().getList();
            if (btingInfoList != null && !btingInfoList.isEmpty()) {
                adapter.setNewData(btingInfoList);
            } else {
                showEmpty("暂无数据");
            }
        } else {
            if (adapter.getData().isEmpty()) {
                showError(resource.getMessage());
            } else {
                showToast(resource.getMessage());
            }
        }
    }

    /**
     * A non-empty page is appended. An empty or null page marks the end so no further load-more
     * runs. A failure only toasts, so the loaded rows stay on screen.
     */
    private void onMoreRecordsLoaded(Resource<PageResult<BtingInfo>> resource) {
        if (resource.isSuccess()) {
            List<BtingInfo> btingInfoList = resource.getData().getList();
            if (btingInfoList != null && !btingInfoList.isEmpty()) {
                resetState();
                adapter.addData(btingInfoList);
            } else {
                getRefreshLayout().finishLoadMoreWithNoMoreData();
            }
        } else {
            showToast(resource.getMessage());
        }
    }

    /**
     * Shows the cancel result inside the loading dialog that onCancelOrderClicked opened, then
     * closes it after 1000 ms through resetState. Nothing happens if that dialog is already gone,
     * and any exception is only logged.
     */
    private void onCancelResult(Resource<String> stringResource) {
        try {
            if (getLoadingDialogRef() != null && getLoadingDialogRef().get() != null) {
                getLoadingDialogRef().get().showResult();
                if (stringResource.isSuccess()) {
                    getLoadingDialogRef().get().getIconView().setImageResource(ResourceIds.ic_success);
                    getLoadingDialogRef().get().getMessageView().setText("取消成功");
                    getLoadingDialogRef().get().getMessageView().postDelayed(() -> {
                        resetState();
                    }, 1000);
                } else {
                    getLoadingDialogRef().get().getIconView().setImageResource(ResourceIds.ic_failure);
                    getLoadingDialogRef().get().getMessageView().setText("取消失败");
                    getLoadingDialogRef().get().getMessageView().postDelayed(() -> {
                        resetState();
                    }, 1000);
                }
            }
        } catch (Exception e) {
            Log.e("GsRecord", "bindEvent: ", e);
        }
    }

    /**
     * The index is not used, because getRangeDays reads the selected name from rangeTabs instead.
     */
    private void onRangeSelected(int index) {
        showDefaultLoadingDialog();
        onRefresh();
    }

    /**
     * Keeps the two status tabs mutually exclusive. Only a selection triggers a reload, so the
     * deselect event from the other tab does not query twice.
     */
    private void onFinishedTabSelected(boolean isSelected) {
        if (isSelected) {
            binding.unfinishedTab.setSelected(false);
            showDefaultLoadingDialog();
            viewModel.refresh(getRangeDays(), "2");
        }
    }

    private void onUnfinishedTabSelected(boolean isSelected) {
        if (isSelected) {
            binding.finishedTab.setSelected(false);
            showDefaultLoadingDialog();
            viewModel.refresh(getRangeDays(), "1");
        }
    }

    /**
     * The adapter stores the row's BtingInfo under tag_first. Clicks on views without it are
     * ignored.
     */
    private void onCancelOrderClicked(View it) {
        Object object = it.getTag(ViewIds.tag_first);
        if (object instanceof BtingInfo) {
            showLoadingDialogWithMessage("取消订单中");
            BtingInfo btingInfo = (BtingInfo) object;
            viewModel.cancelOrder(btingInfo.getBttingNo());
        }
    }

    @Override
    public View createEmptyView() {
        // The whole view comes from this binding, which is why getLayoutId returns 0.
        binding = FragmentGsRecordBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onLoadMore() {
        super.onLoadMore();
        String recordStatus;
        // Uses the same status rule as loadData, so the next page matches the list already shown.
        if (binding.finishedTab.isSelected()) {
            recordStatus = "2";
        } else {
            recordStatus = "1";
        }
        // A false result from loadMore marks the end right away, because no response will arrive
        // to finish the animation.
        if (!viewModel.loadMore(getRangeDays(), recordStatus)) {
            getRefreshLayout().finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    protected void onRefresh() {
        // Also reached from onRangeSelected, since pull-to-refresh is turned off in findViews.
        super.onRefresh();
        loadData();
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initListeners() {
        viewModel.records.observe(this, this::onRecordLoaded);
        viewModel.moreRecords.observe(this, this::onMoreRecordsLoaded);
        viewModel.cancelResult.observe(this, this::onCancelResult);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        // Forces a transparent background on each call, so the placeholder shows whatever lies
        // behind the list.
        binding.placeholderView.setBackgroundResource(ColorIds.transparent);
        return binding.placeholderView;
    }

    @Override
    protected void loadData() {
        if (binding.finishedTab.isSelected()) {
            viewModel.refresh(getRangeDays(), "2");
        } else {
            viewModel.refresh(getRangeDays(), "1");
        }
    }

    @Override
    protected void prepareData() {
        super.prepareData();
        // initListeners and loadData both dereference viewModel, so they depend on this
        // assignment.
        viewModel = getViewModel(GsRecordVM.class);
        viewModel.bindLifecycle(this);
    }

    @Override
    protected void findViews() {
        binding.finishedTab.setTabText("已" + ApiConstants.TAB_SUFFIX);
        binding.unfinishedTab.setTabText("未" + ApiConstants.TAB_SUFFIX);
        initRefreshLayout();
        setLoadMoreEnabled(true);
        // Only load-more is enabled; refreshes come from range changes, tab selection and the
        // retry button.
        setRefreshEnabled(false);
        showLoading();
        binding.rangeTabs.setItems(last3DaysText, last7DaysText, lastMonthText);
        binding.rangeTabs.setOnItemClickListener(this::onRangeSelected);
        binding.finishedTab.addSelectedListener(this::onFinishedTabSelected);
        binding.unfinishedTab.addSelectedListener(this::onUnfinishedTabSelected);
        // Preselects the first (three-day) range, so getRangeDays has a matching name before any
        // query.
        binding.rangeTabs.setSelectItemNoAction(0);
        // The tab listeners are already attached here, so this initial selection uses the same
        // path as a user tap.
        binding.finishedTab.setSelected(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new GsRecordAdapter();
        adapter.setOnCanOrderListener(this::onCancelOrderClicked);
        View footerView = new View(binding.recyclerView.getContext());
        // A 1-pixel-wide spacer, dp_34 tall, leaves blank space below the last row.
        footerView.setLayoutParams(new ViewGroup.LayoutParams(1, getResources().getDimensionPixelSize(DimenIds.dp_34)));
        adapter.addFooterView(footerView);
        binding.recyclerView.setAdapter(adapter);
        binding.placeholderView.setPageErrorRetryListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Retry shows the full-page loading state and then repeats the query for the
                // current range and status.
                showLoading();
                loadData();
            }
        });
    }

    public static GsRecordFragment newInstance() {
        return new GsRecordFragment();
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }
}
