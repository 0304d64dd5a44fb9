/*
 * Shows the post list for one circle inside a scrolling screen, with data from a CircleVM.
 * newInstance puts a sort bean in the arguments, loadData reads it back, and refreshData hands it
 * to the view model. firstPageData replaces the adapter's list and morePageData appends to it.
 * Event-bus messages add new posts at the top, change the sort and refresh, toggle nested
 * scrolling with the app bar, and jump to the top and refresh when a tab is clicked again.
 */
package com.valnetra.sports.circle.ui.activity;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.valnetra.sports.circle.model.entity.CircleSortBean;
import com.valnetra.sports.circle.model.presenter.CircleVM;
import com.valnetra.sports.dsty1.data.CommunityPost;
import com.valnetra.sports.dsty1.ui.community.CommunityHotAdapter;
import com.valnetra.sports.dsty1.ui.community.view.CommunityBaseFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;

import resource.Resource;

import java.util.ArrayList;
import java.util.List;

import app.appbar.AppBarStateListener;

import appcontext.AppContextHolder;

import utils.NetworkUtils;

/**
 * 圈子详情帖子
 */
public class CircleDetailFragment extends CommunityBaseFragment {

    private CircleVM circleVM;

    private CircleSortBean sortBean;

    private boolean firstLoad = true;

    /**
     * The bean travels as a Serializable argument, so the fragment gets it back from its arguments
     * in loadData.
     */
    public static CircleDetailFragment newInstance(CircleSortBean sortBean) {
        CircleDetailFragment fragment = new CircleDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("circleSortBean", sortBean);

        fragment.setArguments(bundle);

        return fragment;
    }

    public CircleDetailFragment() {
        super();
        // Default parameters (circle id -1, "0", "0") keep sortBean non-null until the arguments
        // are read.
        sortBean = new CircleSortBean(-1L, "0", "0");
    }

    @Override
    protected void loadData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Reads the arguments before delegating to the base class, so anything
            // super.loadData() does already sees this circle's parameters.
            sortBean = (CircleSortBean) bundle.getSerializable("circleSortBean");
        }

        super.loadData();
    }

    @Override
    protected void prepareData() {
        super.prepareData();

        circleVM = getViewModel(CircleVM.class);
    }

    @Override
    protected void observeEvents() {
        super.observeEvents();

        // 监听一发Tie
        LiveEventBus.get("key_author_replay_tie", CommunityPost.class)
                .observe(this, this::prependPost);

        // 监听圈子排序方式变化
        LiveEventBus.get("KEY_COMMUNITY_CIRCLE_SORT", CircleSortBean.class)
                .observe(this, this::onSortChanged);

        // 监听AppBar状态变化
        LiveEventBus.get("KEY_CIRCLE_ACTIVITY_APP_BAR_STATE", AppBarStateListener.State.class).
                observe(this, this::onAppBarStateChanged);

        // 监听TAB选中事件
        LiveEventBus.get("KEY_CIRCLE_TAB_SELECT_EVENT", Integer.class)
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer integer) {
                        // Ignores reselect events while the page is not resumed, so a hidden
                        // fragment neither scrolls nor refreshes.
                        if (!pageResumed ) {
                            // 页面不可见
                            return ;
                        }

                        if (recyclerView == null) {
                            return ;
                        }

                        // Scrolls to the first item before starting the pull-to-refresh animation;
                        // exceptions from either call are only printed.
                        try {
                            recyclerView.scrollToPosition(0);
                            refreshLayout.autoRefresh();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * 插入一发TIE帖子
     */
    private void prependPost(CommunityPost post) {
        // A post that arrives before the adapter exists is dropped. Otherwise a copy is made and
        // PrependPostCallback inserts the copy.
        if (post == null || adapter == null) {
            return ;
        }
        CommunityPost.clone(post, new PrependPostCallback(this));
    }

    private void onSortChanged(CircleSortBean sortBean) {
        // 更新
        this.sortBean.setCircleId(sortBean.getCircleId());
        this.sortBean.setRecommendStatus(sortBean.getRecommendStatus());
        this.sortBean.setSort(sortBean.getSort());

        refreshData();
    }

    @Override
    public void observeData() {
        // 第一页数据加载
        circleVM.firstPageData.observe(this, this::onFirstPageLoaded);

        // 加载更多
        circleVM.morePageData.observe(this, this::onNextPageLoaded);
    }

    @Override
    public void loadMore() {
        // Marks the request as a continuation before asking for the next page; refreshData sets
        // the flag back to false.
        circleVM.setLoadMore(true);
        circleVM.loadMore();
    }

    @Override
    public void refreshData() {
        // 更新排序参数
        circleVM.setSortBean(sortBean);
        // 标识非加载更多
        circleVM.setLoadMore(false);
        circleVM.refresh();

        if (firstLoad) {
            firstLoad = false;
        }
    }

    @Override
    public CommunityHotAdapter createAdapter() {
        // Starts from an empty mutable list; onNextPageLoaded appends into the list that
        // adapter.getData() returns.
        return new CommunityHotAdapter(new ArrayList<>());
    }

    /**
     * app bar状态变化(折叠/展开)
     */
    private void onAppBarStateChanged(AppBarStateListener.State state) {
        // Nested scrolling is on only while the app bar is fully expanded. Collapsed and all other
        // states turn it off.
        if (state == AppBarStateListener.State.EXPANDED) {
            refreshLayout.setEnableNestedScroll(true);
        } else {
            refreshLayout.setEnableNestedScroll(false);
        }
    }
    /**
     * refreshAll() runs even when the resource is null. On failure, code Integer.MIN_VALUE, or any
     * failure while the network is connected, clears the list and disables load-more. Only an
     * offline failure shows the empty view with the message.
     */
    private void onFirstPageLoaded(Resource<List<CommunityPost>> resource) {
        refreshAll();
        Resource<List<CommunityPost>> postResource = resource;
        if (postResource == null) {
            return ;
        }

        // A successful result with null data is treated as an empty page, so an empty circle still
        // replaces any old rows.
        if (resource.isSuccess()) {
            List<CommunityPost> posts = resource.getData();
            if (posts == null) {
                posts = new ArrayList<>();
            }
            // Each post gets view type 2 after preparePosts, so the adapter draws all rows of this
            // list with the same layout.
            circleVM.preparePosts(posts);
            int size = posts.size();
            for (int index = 0; index < size; index++) {
                posts.get(index).setItemViewType(2);
            }

            adapter.replaceData(posts);
            // Load-more is enabled only when the replaced list has at least one post.
            setLoadMoreEnabled2((adapter.getData() != null && adapter.getData().size() > 0));
            // With 0 posts, load-more was just disabled and clearError runs instead of showing an
            // error page.
            if (adapter.getData() == null || adapter.getData().size() <= 0) {
                clearError();
            }
        } else {
            int errorCode = resource.getCode();
            if (errorCode == Integer.MIN_VALUE) {
                adapter.setNewData(new ArrayList<>());
                setLoadMoreEnabled2(false);
                clearError();
            } else {
                if (NetworkUtils.isConnected(AppContextHolder.getContext())) {
                    adapter.setNewData(new ArrayList<>());
                    setLoadMoreEnabled2(false);
                    clearError();
                } else {
                    showEmpty(resource.getMessage());
                }
            }

        }
    }

    /**
     * Refresh indicators are reset first, even for a null resource, as in the first-page handler.
     */
    private void onNextPageLoaded(Resource<List<CommunityPost>> resource) {
        refreshAll();

        Resource<List<CommunityPost>> postResource = resource;
        if (postResource == null) {
            return ;
        }

        if (resource.isSuccess()) {
            // 有数据
            List<CommunityPost> posts = resource.getData();

            // A successful but null or empty page leaves the list and the load-more state
            // unchanged.
            if (posts != null && posts.size() > 0) {
                circleVM.preparePosts(posts);
                int size = posts.size();
                for (int index = 0; index < size; index++) {
                    posts.get(index).setItemViewType(2);
                }

                // If the adapter has no backing list, the page becomes the list. Otherwise it is
                // appended and the whole list is redrawn.
                if (adapter.getData() == null) {
                    adapter.replaceData(posts);
                } else {
                    adapter.getData().addAll(posts);

                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            // 出错关闭
            if (resource.getCode() == Integer.MAX_VALUE) {
                finishLoadMoreWithNoMoreData();
            }
        }
    }
}
