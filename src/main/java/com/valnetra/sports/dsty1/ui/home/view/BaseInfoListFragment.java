package com.valnetra.sports.dsty1.ui.home.view;

import app.imageloader.Navigator;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valnetra.sports.R;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.base.BaseRefreshFragment;
import com.valnetra.sports.dsty1.data.InfoNews;
import com.valnetra.sports.dsty1.ui.home.adapter.InfoNewsListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the news list pages of one label: reads the label arguments (LABELTYPE, TAB_ID,
 * CATEGORYID, MEDIATYPE, SPORTTYPE), holds the pull-to-refresh list with its adapter and
 * placeholder, and calls the subclass hooks to load, refresh and page.
 */
public abstract class BaseInfoListFragment extends BaseRefreshFragment {
    protected SmartRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    protected PlaceholderView placeholderView;
    protected InfoNewsListAdapter adapter;
    protected int labelType;
    protected String tabId;
    protected String categoryId;
    protected String mediaType;
    protected String sportType;
    protected String firstNewsId = "";
    protected String lastNewsId = "";

    /** The list adapter of the page. */
    public abstract InfoNewsListAdapter createAdapter();

    /** Creates the page's view models. */
    protected void initViewModel() {
    }

    /** Starts observing the view models (either hook may be used). */
    public void observeData() {
    }

    public void observeViewModel() {
    }

    protected void bindListeners() {
    }

    protected void bindScrollListener() {
    }

    /** Reloads the list from the first page (either hook may be used). */
    public void refreshList() {
    }

    public void onRefreshList() {
    }

    /** Loads the next page (either hook may be used). */
    public void onRetry() {
    }

    public void reloadNews() {
    }

    /** Whether the page reloads by itself when shown. */
    public boolean isAutoRefresh() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pp_info_list;
    }

    @Override
    protected void prepareData() {
        super.prepareData();
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        labelType = args.getInt("LABELTYPE");
        tabId = args.getString("TAB_ID", "");
        categoryId = args.getString("CATEGORYID", "");
        mediaType = args.getString("MEDIATYPE", "");
        sportType = args.getString("SPORTTYPE", "");
        initViewModel();
    }

    @Override
    protected void findViews() {
        refreshLayout = findViewById2(R.id.pp_refresh);
        recyclerView = findViewById2(R.id.pp_recycler);
        placeholderView = findViewById2(R.id.pp_placeholder);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = createAdapter();
        adapter.setFragment(this);
        recyclerView.setAdapter(adapter);
        initRefreshLayout();
        setLoadMoreEnabled(true);
    }

    @Override
    protected void initListeners() {
        placeholderView.setPageErrorRetryListener(v -> loadData());
        observeData();
        observeViewModel();
        bindListeners();
        bindScrollListener();
    }

    @Override
    protected void loadData() {
        refreshList();
        onRefreshList();
    }

    @Override
    protected void onRefresh() {
        loadData();
    }

    @Override
    protected void onLoadMore() {
        onRetry();
        reloadNews();
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    /** A view of the page's layout. */
    protected View findView(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    protected <T extends ViewModel> T obtainViewModel(Class<T> type) {
        return getViewModel(type);
    }

    /** The items worth showing: deleted items are left out. */
    protected List<InfoNews> convertNewsList(List<InfoNews> news) {
        List<InfoNews> result = new ArrayList<>();
        if (news != null) {
            for (InfoNews item : news) {
                if (item != null && item.getIsDelete() != 1) {
                    result.add(item);
                }
            }
        }
        return result;
    }

    protected List<InfoNews> processNews(List<InfoNews> news) {
        return convertNewsList(news);
    }

    public void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void finishRefreshing() {
        finishRefresh();
    }

    /** With data the list shows and may page further; without, paging stops. */
    protected void updateRefreshState(boolean hasData) {
        setLoadMoreEnabled(hasData);
        if (hasData) {
            placeholderView.setVisibility(View.GONE);
        }
    }

    public void showEmpty(String message) {
        placeholderView.setVisibility(View.VISIBLE);
        placeholderView.showEmpty(message);
    }

    protected void showEmptyView(String message) {
        showEmpty(message);
    }

    public void showError(String message) {
        placeholderView.setVisibility(View.VISIBLE);
        placeholderView.showError(message);
    }

    protected void showErrorView(String message) {
        showError(message);
    }

    protected void showNoMoreData() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /** Opens the tapped news in its detail screen; media type 1 is a video. */
    public void onNewsClick(String newsId, int mediaType, int position) {
        Navigator.openNewsDetail(getContext(), newsId, mediaType == 1);
    }
}
