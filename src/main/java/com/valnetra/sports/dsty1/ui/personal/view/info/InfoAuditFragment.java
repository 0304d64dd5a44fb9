/*
 * Lists news items for a user id taken from the arguments, with paging through InfoAuditVM. Its
 * refreshResult and loadMoreResult LiveData drive handlers that clear each item's gray flag, pass
 * the list through fillShowDates, and replace or append adapter data. A RecyclerVideoHelper
 * created in loadData plays inline video when a row's play child is tapped. The player is released
 * when the fragment pauses or is hidden, and stopped on destroy. Load more starts disabled and is
 * turned on only after a refresh yields a non-empty list.
 */
package com.valnetra.sports.dsty1.ui.personal.view.info;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import resources.IdRes;
import app.resources3.LayoutRes;
import app.resources3.ResourceIds;
import resources.StringRes;

import ca.RecyclerVideoHelper;

import com.scwang.smart.refresh.layout.api.RefreshFooter;

import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.base.BaseRefreshFragment;
import com.valnetra.sports.common.smartrefresh.CustomClassicsFooter;
import com.valnetra.sports.dsty1.data.InfoNews;
import com.valnetra.sports.dsty1.ui.community.bean.InfoPlayInfo;
import com.valnetra.sports.dsty1.ui.personal.adapter.info.InfoAuditAdapter;
import com.valnetra.sports.dsty1.ui.personal.adapter.info.InfoZoneCollectionAdapter;
import com.valnetra.sports.dsty1.ui.personal.vm.info.InfoAuditVM;
import com.valnetra.sports.dsty1.widget.FollowTipPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import resource.Resource;

import io.reactivex.disposables.CompositeDisposable;

import appcontext.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

import utils.NetworkUtils;

public class InfoAuditFragment extends BaseRefreshFragment {
    private PlaceholderView placeholderView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private List<InfoNews> newsList = new ArrayList<>();
    private InfoAuditAdapter adapter;
    private FollowTipPopup loadingHelper2;
    /**
     * Created in initListeners and disposed in onDestroy.
     */
    private CompositeDisposable clickHelper;
    /**
     * Null until loadData runs, which is why each use of it checks for null first.
     */
    private RecyclerVideoHelper playerHelper;
    private InfoAuditVM viewModel;

    /**
     * Puts the user id under "userId"; prepareData passes it to the view model only when arguments
     * exist.
     */
    public static InfoAuditFragment newInstance(String userId) {
        InfoAuditFragment fragment = new InfoAuditFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void prepareData() {
        super.prepareData();
        viewModel = getViewModel(InfoAuditVM.class);
        final Bundle bundle = getArguments();
        if (bundle != null) {
            final String userId = bundle.getString("userId");
            viewModel.setUserId(userId);
        }
    }

    @Override
    protected void onViewClick(View view) {
    }

    /**
     * Supplies this screen's footer for the refresh layout.
     */
    @Override
    protected RefreshFooter createFooter() {
        return new CustomClassicsFooter(getActivity());
    }


    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void onLoadMore() {
        // Paging requests go straight to the view model; the results come back through
        // loadMoreResult.
        viewModel.loadMore();
    }

    @Override
    protected void onRefresh() {
        viewModel.refresh();
    }

    @Override
    protected void initListeners() {
        // Set up before the observers and the retry listener, so it exists for onDestroy whenever
        // initListeners has run.
        clickHelper = new CompositeDisposable();
        observeViewModel();
        setupErrorRetry();

        // A play tap is forwarded to the player by row position; taps before loadData has created
        // the player are ignored.
        adapter.setOnPlayItemChildClickListener(new InfoZoneCollectionAdapter.OnPlayItemChildClickListener() {
            @Override
            public void onPlayItemChildClick(int position) {
                if (playerHelper != null) {
                    playerHelper.playAt(position);
                }
            }
        });

    }


    @Override
    protected void loadData() {
        showLoading();
        viewModel.refresh();
        // The player is built after the first refresh is requested and attached to this activity
        // and list, so inline video is bound to recyclerView from then on.
        this.playerHelper = new RecyclerVideoHelper(new InfoPlayInfo());
        playerHelper.attach(getActivity(), recyclerView);
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.o6;
    }

    @Override
    protected void findViews() {
        // Tip popup built with the text "+1" and a drawable icon, before the views are looked up.
        this.loadingHelper2 = new FollowTipPopup(getActivity());
        loadingHelper2.setText("+1");
        loadingHelper2.setIcon(getResources().getDrawable(ResourceIds.g2g));
        placeholderView = findViewById(IdRes.rc);
        refreshLayout = findViewById(IdRes.rb);
        recyclerView = findViewById(IdRes.pj);
        initRefreshLayout();
        adapter = new InfoAuditAdapter(getActivity(), newsList, "");
        recyclerView.setAdapter(adapter);
        // Load more stays off until handleListResult sees a non-empty list.
        refreshLayout.setEnableLoadMore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void observeViewModel() {
        viewModel.refreshResult.observe(this, resource -> handleListResult(resource));
        viewModel.loadMoreResult.observe(this, resource -> handleMoreResult(resource));
    }

    /**
     * Handles a refresh result with the same success and failure branches as the list screens
     * above it, but an empty page also clears the adapter.
     */
    private void handleListResult(Resource<List<InfoNews>> resource) {
        finishRefreshing4();
        if (resource == null)
            return;
        if (resource.isSuccess()) {
            final List<InfoNews> newList = resource.getData();
            if (newList != null && newList.size() > 0) {
                final int len = newList.size();
                // Every fetched item has its gray flag cleared before display, so refreshed rows
                // never show as gray.
                for (int i = 0; i < len; i++) {
                    newList.get(i).setGray(false);
                }
                // The adapter gets the list returned by fillShowDates, not the raw page.
                final List<InfoNews> displayItems = viewModel.fillShowDates(newList);
                adapter.setNewData(displayItems);
            } else {
                adapter.setNewData(new ArrayList<>());
            }
            boolean canLoadmore = adapter.getData() != null && adapter.getData().size() > 0;
            setLoadMoreEnabled(canLoadmore);
            if (!canLoadmore) {
                showError(ResourceUtils.getString(StringRes.dx));
            }
        } else {
            // A code of Integer.MIN_VALUE, or any failure while connected, clears the list and
            // shows the placeholder message; only an offline failure shows the empty state with
            // the server message.
            if (resource.getCode() == Integer.MIN_VALUE) {
                adapter.setNewData(new ArrayList<>());
                setLoadMoreEnabled(false);
                showError(ResourceUtils.getString(StringRes.dx));
            } else {
                boolean isNetworkAvailable = NetworkUtils.isConnected(AppContextHolder.getContext());
                if (isNetworkAvailable) {
                    adapter.setNewData(new ArrayList<>());
                    setLoadMoreEnabled(false);
                    showError(ResourceUtils.getString(StringRes.dx));
                } else {
                    showEmpty(resource.getMessage());
                }
            }

        }
    }

    /**
     * Handles a load-more result. Non-empty pages get the same gray reset and fillShowDates step,
     * then are appended; a code of Integer.MAX_VALUE ends paging.
     */
    private void handleMoreResult(Resource<List<InfoNews>> resource) {
        finishRefreshing4();
        if (resource == null)
            return;
        if (resource.isSuccess()) {
            final List<InfoNews> newList = resource.getData();
            if (newList != null && newList.size() > 0) {
                final int len = newList.size();
                for (int i = 0; i < len; i++) {
                    newList.get(i).setGray(false);
                }
                final List<InfoNews> displayItems = viewModel.fillShowDates(newList);
                // If the adapter has no list yet, the prepared page becomes the whole list;
                // otherwise it is appended and the list redrawn.
                if (adapter.getData() == null) {
                    adapter.replaceData(displayItems);
                } else {
                    adapter.getData().addAll(displayItems);
                    adapter.notifyDataSetChanged();
                }
            }
        } else if (resource.getCode() == Integer.MAX_VALUE) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }


    /**
     * Called first by both handlers so the content is shown and both refresh animations end, even
     * for a null result.
     */
    private void finishRefreshing4() {
        showPlaceholderContent();
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    /**
     * Disposes the subscriptions and stops the player when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        clickHelper.dispose();
        if (playerHelper != null) {
            playerHelper.stop();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Pausing always releases the player, so video does not keep playing in the background.
        updatePlayerVisibility(false);
    }

    /**
     * Only a change to hidden releases the player; becoming visible does not restart it, and
     * playback resumes on the next play tap.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updatePlayerVisibility(isVisibleToUser);
    }

    private void updatePlayerVisibility(boolean isVisibleToUser) {
        if (playerHelper != null) {
            if (!isVisibleToUser) {
                playerHelper.releasePlayer();
            }
        }
    }

    /**
     * Retrying from the placeholder shows the loading state again before requesting a fresh first
     * page.
     */
    private void setupErrorRetry() {
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                viewModel.refresh();
            }
        });
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }


}
