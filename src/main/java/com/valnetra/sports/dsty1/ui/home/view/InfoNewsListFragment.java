/*
 * Shows a paged news list backed by InfoNewsListVM. refreshList and onRetry first push an
 * InfoListParam built from the tab, category, sport, media-type and lastNewsId fields to the view
 * model, then call refresh or loadMore. Refresh results replace the adapter contents in
 * handleNewsResult, and load-more results are appended in appendNewsResult. prepareData must run
 * before observeData or any request, because it is what assigns viewModel.
 */
package com.valnetra.sports.dsty1.ui.home.view;

import android.os.Bundle;

import appcontext.AppContextHolder;

import com.valnetra.sports.dsty1.data.InfoNews;
import com.valnetra.sports.dsty1.ui.home.adapter.InfoNewsListAdapter;
import com.valnetra.sports.dsty1.ui.home.bean.InfoListParam;
import com.valnetra.sports.dsty1.ui.home.vm.InfoNewsListVM;

import java.util.ArrayList;
import java.util.List;

import utils.NetworkUtils;

import resource.Resource;

import resources.R;

/**
 * 新闻列表
 */
public class InfoNewsListFragment extends BaseInfoListFragment {
    /**
     * Assigned in prepareData and null before it, so observeData and the request methods depend on
     * that call coming first.
     */
    private InfoNewsListVM viewModel;
    /**
     * Passed to setHasMore3 on the first request only, then cleared, so every later request passes
     * false.
     */
    private boolean isFirstLoad = true;

    /**
     * Handles load-more results: a non-empty success is converted and appended. It uses setNewData
     * if the adapter has no list. An empty success changes nothing, and only the code
     * Integer.MAX_VALUE shows the no-more-data state.
     */
    private void appendNewsResult(final Resource<List<InfoNews>> resource) {
        finishRefreshing();
        if (resource == null) {
            return;
        }
        if (resource.isSuccess()) {
            final List<InfoNews> data = resource.getData();
            if (data != null && data.size() > 0) {
                List<InfoNews> infoNewsList = convertNewsList(data);
                if (adapter.getData() == null) {
                    adapter.setNewData(infoNewsList);
                } else {
                    adapter.getData().addAll(infoNewsList);
                    adapter.notifyDataSetChanged();
                }
            }

        } else if (resource.getCode() == Integer.MAX_VALUE) {
            showNoMoreData();
        }
    }

    /**
     * Bundle keys here must match the ones the base fragment reads back into tabId, categoryId,
     * mediaType, sportType and labelType.
     */
    public static InfoNewsListFragment newInstance(String tid, int type, String cid, String mediaType, String sportType) {
        final InfoNewsListFragment fragment = new InfoNewsListFragment();
        final Bundle bundle = new Bundle();
        bundle.putInt("LABELTYPE", type);
        bundle.putString("TAB_ID", tid);
        bundle.putString("CATEGORYID", cid);
        bundle.putString("MEDIATYPE", mediaType);
        bundle.putString("SPORTTYPE", sportType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Only stores the parameters in the view model and starts nothing; each caller must follow it
     * with refresh or loadMore.
     */
    private void requestNewsList() {
        InfoListParam infoListParam = new InfoListParam(tabId, categoryId, sportType, lastNewsId, mediaType);
        viewModel.setListParam(infoListParam);
        viewModel.setHasMore3(isFirstLoad);
        isFirstLoad = false;

    }

    private void handleNewsResult(Resource<List<InfoNews>> resource) {
        //加载完成后，隐藏进度条
        finishRefreshing();
        if (resource == null) {
            return;
        }
        if (resource.isSuccess()) {
            final List<InfoNews> data = resource.getData();
            boolean hasData = false;
            if (data != null && data.size() > 0) {
                hasData = true;
                // Taken from the first raw item before conversion, and sent as lastNewsId by every
                // later request.
                lastNewsId = data.get(0).getId();
                List<InfoNews> infoNewsList = convertNewsList(data);
                adapter.setNewData(infoNewsList);
            }
            setLoadMoreEnabled(hasData);
            if (!hasData) {
                showEmpty(getString(R.string.no_data));
            }
        } else if (resource.getCode() == Integer.MIN_VALUE) {
            adapter.setNewData(new ArrayList<>());
            setLoadMoreEnabled(false);
            showEmpty(getString(R.string.no_data));
        } else {
            // Other failures show an empty page when the network is up, and the error with the
            // server message only when it is down.
            if (NetworkUtils.isNetworkAvailable(AppContextHolder.getContext())) {
                adapter.setNewData(new ArrayList<>());
                setLoadMoreEnabled(false);
                showEmpty(getString(R.string.no_data));
            } else {
                showError(resource.getMessage());
            }
        }
    }

    @Override
    protected void prepareData() {
        super.prepareData();
        viewModel = getViewModel(InfoNewsListVM.class);
    }

    @Override
    public void observeData() {
        viewModel.refreshResult.observe(this, this::handleNewsResult);
        viewModel.loadMoreResult.observe(this, this::appendNewsResult);
    }

    @Override
    public void onRetry() {
        // Retry rebuilds the parameters and asks for the next page rather than a full refresh.
        requestNewsList();
        viewModel.loadMore();
    }

    @Override
    public void refreshList() {
        requestNewsList();
        viewModel.refresh();
    }

    @Override
    public InfoNewsListAdapter createAdapter() {
        // Starts with an empty list, so appendNewsResult normally takes the addAll path.
        return new InfoNewsListAdapter(new ArrayList<InfoNews>(), labelType);
    }
}
