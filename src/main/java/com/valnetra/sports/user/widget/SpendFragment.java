package com.valnetra.sports.user.widget;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valnetra.sports.R;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseRefreshFragment;
import com.valnetra.sports.user.adapter.SpendListAdapter;
import com.valnetra.sports.user.data.WallSpendData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Spending records of the wallet, page by page; the type argument selects the kind of records.
 */
public class SpendFragment extends BaseRefreshFragment {
    static final String RECORDS_PATH = "/app/wallet/spend/records";

    private final ApiClient api = new ApiClient();
    private final CompositeDisposable disposables = new CompositeDisposable();
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private PlaceholderView placeholderView;
    private SpendListAdapter adapter;
    private int pageNum = 1;

    private int type;

    public static SpendFragment newInstance(int type) {
        SpendFragment fragment = new SpendFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void prepareData() {
        super.prepareData();
        type = getArguments() == null ? 0 : getArguments().getInt("type");
    }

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
        adapter = new SpendListAdapter(new ArrayList<>());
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
        params.put("type", type);
        disposables.add(api.queryEntity(true, params, RECORDS_PATH, WallSpendData.class)
                .subscribe(data -> show(data == null ? null : data.getRecords()),
                        (ErrorConsumer) error -> {
                            finishRefresh();
                            placeholderView.showError(error.getErrorMsg());
                        }));
    }

    private void show(List<WallSpendData.WallSpendListData> records) {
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
