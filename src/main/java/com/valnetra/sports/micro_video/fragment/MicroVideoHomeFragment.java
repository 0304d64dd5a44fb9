/*
 * Shows a two-column staggered feed of micro videos backed by MicroVideoHomeVM. loadData and
 * pull-to-refresh call refresh, and the load-more footer calls loadMore. The fragment observes the
 * view model's refreshData and loadMoreData to replace or append adapter items and to drive the
 * refresh layout and placeholder. prepareData must run before findViews, because findViews hands
 * the RecyclerView to the view model. The isVisibleToUser flag, kept by the lifecycle and
 * visibility callbacks, gates the tab-reselect events that scroll to the top and refresh, and
 * image loading is paused while the list scrolls.
 */
package com.valnetra.sports.micro_video.fragment;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.baselib.entity.LogoutEvent;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.base.BaseRefreshFragment;
import com.valnetra.sports.common.widget.StaggeredDividerItemDecoration;
import com.valnetra.sports.micro_video.activity.DiscoveryColumnActivity;
import com.valnetra.sports.micro_video.adapter.MicroVideoHomeAapter;
import com.valnetra.sports.micro_video.bean.MicroVideo;
import com.valnetra.sports.micro_video.presenter.MicroVideoHomeVM;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import resource.Resource;

import track.TrackUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.resources3.DimenRes;
import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.StringRes;

/**
 * 微视频
 *
 * */
public class MicroVideoHomeFragment extends BaseRefreshFragment {

    private RecyclerView recyclerView;

    private SmartRefreshLayout refreshLayout;

    private PlaceholderView placeholderView;

    private MicroVideoHomeAapter adapter;

    private MicroVideoHomeVM viewModel;

    /**
     * Set true in onResume, false in onPause, and overwritten by setUserVisibleHint; the two
     * tab-selection event handlers return early while it is false, so a hidden page neither
     * scrolls nor refreshes.
     */
    private boolean isVisibleToUser;

    @Override
    protected void prepareData() {
        super.prepareData();

        // Created here rather than in findViews because findViews already calls attachRecyclerView
        // on it.
        viewModel = getViewModel(MicroVideoHomeVM.class);

    }

    @Override
    protected void findViews() {
        recyclerView = (RecyclerView) findViewById2(IdRes.recycler_view);

        // Depends on viewModel having been set in prepareData; if findViews ran first this call
        // would throw a NullPointerException.
        viewModel.attachRecyclerView(recyclerView);

        refreshLayout = (SmartRefreshLayout) findViewById2(IdRes.refresh_layout);

        placeholderView = (PlaceholderView) findViewById2(IdRes.placeholder_view);

        // Two columns of vertically stacked cells whose heights may differ.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);


        // getDimension converts the dp_6 dimension to pixels, and the result is truncated to int
        // for the gap between cells.
        StaggeredDividerItemDecoration decoration = new StaggeredDividerItemDecoration(getContext(),(int)getResources().getDimension(DimenRes.dp_6));
        recyclerView.addItemDecoration(decoration);

        // Starts with an empty mutable list so the later clear and addAll calls on getData work in
        // place.
        adapter = new MicroVideoHomeAapter(new ArrayList<>(), getActivity());
        recyclerView.setAdapter(adapter);


        initRefreshLayout();
        // Auto load-more is allowed, but load-more itself stays off until the first successful,
        // non-empty refresh turns it on in the refreshData observer.
        setAutoLoadMoreEnabled(true);
        setLoadMoreEnabled(false);
        setNoMoreText(ResourceUtils.getString(StringRes.no_more_data));


    }

    @Override
    protected void loadData() {
        // Always reloads from the first page; paging forward goes through onLoadMore instead.
        viewModel.refresh();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initListeners() {

        // Tapping retry on the error placeholder shows the loading state and reloads the first
        // page.
        placeholderView.setPageErrorRetryListener(this::retryLoad);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrollStateChanged(@NonNull final RecyclerView recyclerView, int newState) {
                // Glide requests are paused while the finger drags or the list flings, and resumed
                // once it stops, so images for rows that fly past are not fetched mid-scroll; the
                // activity check avoids calling Glide.with on a missing or destroyed activity.
                switch (newState) {
                    // 滑动停止
                    case RecyclerView.SCROLL_STATE_IDLE:
                        if (getActivity() != null && !getActivity().isDestroyed()) {
                            Glide.with(getActivity()).resumeRequests();
                        }
                        break;
                    // 拖动滑动
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    // 惯性滑动
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        if (getActivity() != null && !getActivity().isDestroyed()) {
                            Glide.with(getActivity()).pauseRequests();
                        }
                        break;
                }
            }
        });


        viewModel.refreshData.observe(this, new Observer<Resource<List<MicroVideo>>>() {
            @Override
            public void onChanged(Resource<List<MicroVideo>> listResource) {

                // Every result, even null, ends both the refresh and load-more animations and
                // clears an earlier no-more-data footer state, so a fresh first page can page
                // forward again.
                showPlaceholderContent();
                getRefreshLayout().finishLoadMore();
                getRefreshLayout().finishRefresh();
                getRefreshLayout().resetNoMoreData();
                if (listResource == null) {
                    return;
                }

                if (listResource.isSuccess()) {
                    // On success the old items are cleared and the list is scrolled to the top
                    // before the new page is added, so the first page fully replaces what was
                    // shown.
                    List<MicroVideo> list = adapter.getData();
                    if (list != null) {
                        recyclerView.scrollToPosition(0);
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    } else {
                        list = new ArrayList<>();
                    }
                    list.addAll(listResource.getData());

                    // An empty first page shows the micro_video_empty message in the placeholder
                    // instead of an empty grid.
                    if (!list.isEmpty()) {
                        adapter.notifyDataSetChanged();
                    } else {
                        showError(ResourceUtils.getString(StringRes.micro_video_empty));
                    }

                    // Paging forward is only possible when the first page returned something; with
                    // zero items, load-more stays off.
                    getRefreshLayout().setEnableLoadMore(!list.isEmpty());
                } else {
                    // Failure empties the adapter and disables paging, then shows the load_failed
                    // text.
                    adapter.setNewData(new ArrayList<>());
                    getRefreshLayout().setEnableLoadMore(false);
                    showEmpty(ResourceUtils.getString(StringRes.load_failed));
                }
            }
        });

        // Results of loadMore are appended after the existing items rather than replacing them.
        viewModel.loadMoreData.observe(this, new Observer<Resource<List<MicroVideo>>>() {
            @Override
            public void onChanged(Resource<List<MicroVideo>> listResource) {
                showPlaceholderContent();
                getRefreshLayout().finishLoadMore();
                getRefreshLayout().finishRefresh();
                if (listResource == null) {
                    return;
                }

                if (listResource.isSuccess()){
                    if (adapter.getData() == null) {
                        adapter.setNewData(listResource.getData());
                    } else {
                        // Only the new range is announced. For example, with 20 items shown and 10
                        // returned, startIndex is 20, addSize is 10, and positions 20 to 29 are
                        // inserted.
                        int startIndex = adapter.getData().size();
                        int addSize = listResource.getData().size();
                        adapter.getData().addAll(listResource.getData());
                        adapter.notifyItemRangeInserted(startIndex, addSize);
                    }
                } else {
                    // A failed result whose code equals Integer.MAX_VALUE switches the footer to
                    // its no-more-data state; other failures just end the animation and keep the
                    // current items.
                    if(listResource.getCode() == Integer.MAX_VALUE){
                        getRefreshLayout().finishLoadMoreWithNoMoreData();
                    }
                }

            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                try {
                    // The whole current list is passed on, together with the paging state
                    // (category, sort type, page number, page size) and the tapped position, so
                    // the opened screen can start from the same video; any exception is printed
                    // and the click is dropped.
                    TrackUtils.setVideoList(adapter.getData());

                    Map<String, String> map = TrackUtils.buildParams("", "", "", "" + viewModel.getCategoryId(), "" + viewModel.getSortType(), "" + viewModel.getPageNo(), "" + viewModel.getPageSize(), ""+ position);

                    // Started for a result with request code 10000; onActivityResult only forwards
                    // to the superclass.
                    DiscoveryColumnActivity.start(MicroVideoHomeFragment.this, map, 10000);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
            }
        });

        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, new Observer<LogoutEvent>() {
            @Override
            public void onChanged(LogoutEvent event) {
            }
        });

        // When the home tab is reselected while this page is visible, the list jumps to the top
        // only if it can still scroll up, and then a refresh starts with its header animation.
        LiveEventBus.get("KEY_MAIN_HOME_TAB_SELECTED____", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (!isVisibleToUser) {
                    return;
                }

                try {
                    if (recyclerView != null) {
                        boolean canScrollUp = recyclerView.canScrollVertically(-1);
                        if (canScrollUp) {
                            recyclerView.scrollToPosition(0);
                        }

                        getRefreshLayout().autoRefresh();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Same handling for a reselect on the information tab bar; the Integer payload is not
        // read.
        LiveEventBus.get("KEY_INFO_TAB_BAR_SELECT_EVENT", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // 判断资讯tab是否可见
                if (!isVisibleToUser) {
                    return;
                }

                if (recyclerView != null) {

                    try {

                        // 列表处于滚动情况
                        boolean canScrollUp = recyclerView.canScrollVertically(-1);
                        if (canScrollUp) {
                            // 直接置顶
                            recyclerView.scrollToPosition(0);

                        }

                        // 置顶后的刷新
                        refreshLayout.autoRefresh();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * Bound as the placeholder's retry listener; the View argument is ignored.
     */
    private void retryLoad(View v) {
        showLoading();
        loadData();
    }


    @Override
    public void onPause() {
        super.onPause();

        // Marks the page hidden, so tab-selection events received while paused are ignored.
        isVisibleToUser = false;
    }

    @Override
    public void onResume() {
        super.onResume();

        isVisibleToUser = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Keeps the flag in step with visibility changes made by a pager, not only with resume and
        // pause.
        this.isVisibleToUser = isVisibleToUser;
    }

    public static MicroVideoHomeFragment newInstance() {
        return new MicroVideoHomeFragment();
    }


    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void onLoadMore() {
        // Asks the view model for the next page; its result arrives through loadMoreData.
        viewModel.loadMore();
    }


    @Override
    protected void onRefresh() {
        loadData();
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_micro_video_home;
    }

    @Override
    protected void onViewClick(View v) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


}
