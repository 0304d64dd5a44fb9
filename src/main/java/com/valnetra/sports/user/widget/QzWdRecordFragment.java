package com.valnetra.sports.user.widget;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valnetra.sports.R;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseRefreshFragment;
import com.valnetra.sports.user.adapter.RechargeQzListAdapter;
import com.valnetra.sports.user.data.WdListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Withdraw records of the wallet, page by page.
 */
public class QzWdRecordFragment extends BaseRefreshFragment {
    static final String RECORDS_PATH = "/app/wallet/withdraw/records";

    private final ApiClient api = new ApiClient();
    private final CompositeDisposable disposables = new CompositeDisposable();
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private PlaceholderView placeholderView;
    private RechargeQzListAdapter adapter;
    private int pageNum = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.pp_anchor_list;
    }

    @Override
    protected void findViews() {
        refreshLayout = findViewById2(R.id.pp_refresh);
        recyclerView = findViewById2(R.id.pp_recycler);
        placeholderView = findViewById2(R.id.pp_placeholder);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RechargeQzListAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        initRefreshLayout();
        setLoadMoreEnabled(true);
    }

    @Override
    protected void initListeners() {
        placeholderView.setPageErrorRetryListener(v -> loadData());
    }

    @Override
    protected void loadData() {
        pageNum = 1;
        load();
    }

    @Override
    protected void onRefresh() {
        loadData();
    }

    @Override
    protected void onLoadMore() {
        pageNum++;
        load();
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    private void load() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", 20);
        disposables.add(api.queryEntity(true, params, RECORDS_PATH, WdListBean.class)
                .subscribe(data -> show(data == null ? null : data.getRecords()),
                        (ErrorConsumer) error -> {
                            finishRefresh();
                            placeholderView.showError(error.getErrorMsg());
                        }));
    }

    private void show(List<WdListBean.QzRecordsBean> records) {
        finishRefresh();
        if (pageNum == 1) {
            adapter.setNewData(records == null ? new ArrayList<>() : records);
        } else if (records != null) {
            adapter.addData(records);
        }
        setLoadMoreEnabled(records != null && !records.isEmpty());
        if (adapter.getData().isEmpty()) {
            placeholderView.showEmpty("");
        } else {
            placeholderView.hide();
        }
    }

    private void finishRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    protected void onViewClick(View v) {
    }
}
