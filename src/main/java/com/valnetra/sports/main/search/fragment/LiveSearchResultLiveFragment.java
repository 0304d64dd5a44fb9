/*
 * Search-result tab that shows matching live rooms in a padded two-column grid. The keyword comes
 * from newInstance arguments, prepareData copies it into LiveSearchResultLiveVM, and requestData
 * or search trigger a refresh whose refreshResult is rendered by onLivesLoaded. Tapping any item
 * opens its room with a fixed enter type.
 */
package com.valnetra.sports.main.search.fragment;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.baselib.data.live.data.entity.LiveSearchLive;
import com.valnetra.sports.common.base.BaseRcvFragment;
import com.valnetra.sports.launcher.entity.LiveParams;
import com.valnetra.sports.main.search.vm.LiveSearchResultLiveVM;
import com.valnetra.sports.main.ui.adapter.LiveSearchResultLiveAdapter;

import resource.Resource;

import live.LiveRouter;

import app.resources2.DimenIds;
import app.resources2.ResourceIds;

import appcontext.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

import utils.LayoutManagers;
import utils.NetworkUtils;

public class LiveSearchResultLiveFragment extends BaseRcvFragment {
    private LiveSearchResultLiveVM viewModel;
    private LiveSearchResultLiveAdapter liveAdapter = new LiveSearchResultLiveAdapter(new ArrayList<>());

    private void onLivesLoaded(Resource res) {
        // The refresh indicator stops before the null check, so even a null result ends the
        // refresh.
        finishRefresh();
        if (res == null) return;
        if (res.isSuccess()) {
            List<LiveSearchLive> data = (List<LiveSearchLive>) res.getData();
            if (data != null && data.size() > 0) {
                liveAdapter.setNewData(data);
            } else {
                showEmpty("暂无相关主播");
            }
        } else {
            // A failure clears the grid in both branches; while connected it is shown as an empty
            // result, and only offline does the error page carry the server message.
            if (NetworkUtils.isNetworkConnected(AppContextHolder.getContext())) {
                liveAdapter.setNewData(new ArrayList<>());
                showEmpty("暂无相关主播");
            } else {
                liveAdapter.setNewData(new ArrayList<>());
                showError(res.getMessage());
            }
        }
    }

    public static LiveSearchResultLiveFragment newInstance(String search) {
        Bundle args = new Bundle();
        args.putString("search", search);
        LiveSearchResultLiveFragment fragment = new LiveSearchResultLiveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onViewsReady() {
        super.onViewsReady();
        viewModel.refreshResult.observe(this, this::onLivesLoaded);
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<LiveSearchLive> adapterData = ((LiveSearchResultLiveAdapter) adapter).getData();
        // The position is bounds-checked and null items are skipped before the room is opened with
        // the item's anchor id.
        if (adapterData != null && position < adapterData.size()) {
            LiveSearchLive liveInfo = adapterData.get(position);
            if (liveInfo == null) return;

            String enterType = "聊天";
            LiveRouter.openLiveRoom(getActivity(), new LiveParams(liveInfo.getAnchorId(), enterType));
        }
    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    /**
     * Sets a new keyword and reloads immediately, so an existing tab can be reused for a new
     * search.
     */
    public void search(String search) {
        viewModel.setKeyword(search);
        viewModel.refresh();
    }

    @Override
    protected void prepareData() {
        // viewModel is first assigned here, and the observer registration and the refresh calls
        // depend on it.
        viewModel = getViewModel(LiveSearchResultLiveVM.class);
        Bundle args = getArguments();
        if (args != null) {
            viewModel.setKeyword(args.getString("search"));
        }
    }

    @Override
    protected void findViews() {
        super.findViews();
        // The padding is 5dp on each side and 10dp at the top, converted to pixels with
        // truncation, with no bottom padding.
        recyclerView.setPadding((int)getResources().getDimension(DimenIds.dp_5),
                (int)getResources().getDimension(DimenIds.dp_10),
                (int)getResources().getDimension(DimenIds.dp_5),
                0);
        // This replaces the layout manager the base class set up, so the list becomes a two-column
        // grid.
        recyclerView.setLayoutManager(LayoutManagers.createGrid(getContext(), 2));

        placeholderView.setEmptyImage(ResourceIds.search_empty_image);
        // Pull-to-refresh and paging are both disabled, so only the first page from refresh is
        // shown.
        setRefreshEnabled(false);
        setLoadMoreEnabled(false);
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return liveAdapter;
    }

    @Override
    protected void requestData() {
        viewModel.refresh();
    }

    @Override
    protected void loadMoreData() {
        viewModel.loadMore();
    }
}
