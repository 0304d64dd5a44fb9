/*
 * Runs a paged list of wallet records. loadData and refresh ask for page 1, load more asks for the
 * next page, and each reply replaces or extends the rows. Requests go to the subclass's address
 * with pageNum, pageSize 20 and the subclass's own values, and getRecords cuts each reply down to
 * its records. After each page the placeholder shows empty, shows an error or hides.
 */
package com.valnetra.sports.user.widget;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valnetra.sports.R;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseRefreshFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Records of the wallet (withdrawals, spending), page by page: pull to refresh, load more, and an
 * empty or error placeholder. The subclass names the records' address, reply type and row adapter.
 *
 * @param <B> the reply of one page
 * @param <T> one record
 */
public abstract class WalletRecordsFragment<B, T> extends BaseRefreshFragment {

    private final ApiClient api = new ApiClient();
    private final CompositeDisposable disposables = new CompositeDisposable();
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private PlaceholderView placeholderView;
    private BaseQuickAdapter<T, BaseViewHolder> adapter;
    /**
     * Page of the request in flight or of the last one loaded; 1 means the list is being replaced.
     */
    private int pageNum = 1;

    /** Address of the records. */
    protected abstract String getRecordsPath();

    /** Type of the reply of one page. */
    protected abstract Class<B> getReplyClass();

    /** The records of a page's reply (the reply is not null). */
    protected abstract List<T> getRecords(B reply);

    protected abstract BaseQuickAdapter<T, BaseViewHolder> createAdapter();

    /** Adds the subclass's own request values to a page request. */
    protected void putParams(Map<String, Object> params) {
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
        // The adapter must exist before it is set on the list and before any reply reaches show.
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        initRefreshLayout();
        setLoadMoreEnabled(true);
    }

    @Override
    protected void initListeners() {
        // A retry starts again from page 1.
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
        putParams(params);
        // getRecords is called only for a reply that is not null; a null reply goes on to show as
        // null.
        disposables.add(api.queryEntity(true, params, getRecordsPath(), getReplyClass())
                .subscribe(data -> show(data == null ? null : getRecords(data)),
                        (ErrorConsumer) error -> {
                            finishRefresh();
                            // A failed later page steps pageNum back, so after a failure on page 3
                            // the next load more asks for page 3 again; only a failed first page
                            // shows the error.
                            if (pageNum > 1) {
                                pageNum--;
                            } else {
                                placeholderView.showError(error.getErrorMsg());
                            }
                        }));
    }

    private void show(List<T> records) {
        finishRefresh();
        if (pageNum == 1) {
            // A missing first page becomes an empty list so the empty placeholder can show.
            adapter.setNewData(records == null ? new ArrayList<>() : records);
        } else if (records != null) {
            adapter.addData(records);
        }
        // Any page with records keeps load more on; an empty or missing page turns it off.
        setLoadMoreEnabled(records != null && !records.isEmpty());
        if (adapter.getData().isEmpty()) {
            placeholderView.showEmpty("");
        } else {
            placeholderView.hide();
        }
    }

    private void finishRefresh() {
        // Both are ended because the reply may answer either a refresh or a load more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onDestroyView() {
        // clear cancels pending requests so no reply touches the views of a destroyed view, and
        // keeps the container usable for the next view.
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    protected void onViewClick(View v) {
    }
}
