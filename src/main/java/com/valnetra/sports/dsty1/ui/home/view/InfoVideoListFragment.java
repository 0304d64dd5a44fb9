/*
 * Shows a pull-to-refresh list of video news with inline playback through a SimpleModeVideoHelper
 * attached to the RecyclerView. Every load first pushes an InfoListParam to InfoVideoListVM and
 * then calls refresh or loadMore. Refresh results replace the list and autoplay row 0, and
 * load-more results append and may resume at loadMorePosition. currentPlayPosition is shared by
 * the player listener, taps, scroll-to-top events and onActivityResult, which uses it to resume a
 * video after the detail screen returns. Event-bus observers patch counts, grey out items and
 * trigger refreshes, while onResume and onPause switch playback on and off.
 */
package com.valnetra.sports.dsty1.ui.home.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import appcontext.AppContextHolder;

import callback.ActionCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.baselib.entity.LogoutEvent;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.base.BaseRefreshFragment;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.dsty1.data.InfoNews;
import com.valnetra.sports.dsty1.ui.community.bean.InfoPlayInfoCache;
import com.valnetra.sports.dsty1.ui.home.adapter.InfoVideoListAdapter;
import com.valnetra.sports.dsty1.ui.home.bean.InfoListParam;
import com.valnetra.sports.dsty1.ui.home.vm.InfoVideoListVM;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.imageloader.Navigator;

import like.NewsLikeHelper;

import utils.NetworkUtils;

import resource.Resource;

import resources.R;

import router.ARouterHelper;

import toast.ToastUtils;

import ca.SimpleModeVideoHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻视频列表
 * <p/>
 * 视频列表Fragment
 */
public class InfoVideoListFragment extends BaseRefreshFragment {
    private RecyclerView recyclerView;
    private PlaceholderView placeholderView;
    /**
     * Index in the adapter data of the row treated as playing, updated by the helper's position
     * listener, by playNews and by scroll-to-top events.
     */
    private int currentPlayPosition = 0;

    private LinearLayoutManager layoutManager;
    private SimpleModeVideoHelper videoPlayer;
    /**
     * Changed only through setVisibleToUser from onResume and onPause; while false, autoplay and
     * tab-reselect handling are skipped.
     */
    private boolean isVisibleToUser;
    private InfoVideoListAdapter adapter;
    private String categoryId;
    private String sportType;
    private String mediaType;
    /**
     * Id of the first item of the last non-empty refresh, sent with every later request.
     */
    private String lastNewsId = "";
    /**
     * Index of the last item when a load-more began, reset to 0 on refresh; onNewsLoadMoreResult
     * resumes playback there.
     */
    private int loadMorePosition;
    /**
     * True only for the first requestNewsList call, which passes it to setHasMore3 before clearing
     * it.
     */
    private boolean isFirstRequest = true;
    private String tabId;
    private NewsLikeHelper newsLikeHelper;
    private InfoVideoListVM viewModel;
    private SmartRefreshLayout refreshLayout;

    /**
     * Returns 0 when no player exists, so the detail screen is opened at the start.
     */
    private long getPlayerPosition() {
        long currentPosition = 0;
        if (videoPlayer != null) {
            currentPosition = videoPlayer.getPlayPosition();
        }
        return currentPosition;
    }

    /**
     * 初始化适配器监听事件
     */
    private void initAdapterListeners() {
        newsLikeHelper = new NewsLikeHelper(getActivity());
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        adapter.setOnPlayItemChildClickListener(this::onPlayItemClick);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // Reads from the fragment's adapter field rather than the callback's adapter
                    // parameter, so both must hold the same data.
                    InfoNews story = ((InfoNews) (InfoVideoListFragment.this.adapter.getData().get(position)));
                    playNews(story.getId(), 1, position);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Without arguments the four ids stay null and are sent as null in InfoListParam.
     */
    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle == null)
            return;
        tabId = bundle.getString("TAB_ID");
        categoryId = bundle.getString("CATEGORYID");
        sportType = bundle.getString("SPORTTYPE");
        mediaType = bundle.getString("MEDIATYPE");
    }

    private void observeViewModel() {
        viewModel.refreshResult.observe(this, this::onNewsListResult);
        viewModel.loadMoreResult.observe(this, this::onNewsLoadMoreResult);
    }

    /**
     * Each observer is bound to this fragment's lifecycle through observe(this, ...), so no manual
     * unregistering is done here.
     */
    private void registerEventBus() {
        // Only the first item whose id equals the posted id gets its comment count raised by one
        // and its row redrawn. For example, 4 becomes 5.
        LiveEventBus.get("KEY_NEWS_COLLECTION", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String newsId) {
                try {
                    if (TextUtils.isEmpty(newsId)) return;
                    if (adapter == null) return;
                    if (adapter.getData() == null) return;
                    if (adapter.getData().size() <= 0) return;
                    List<InfoNews> items = adapter.getData();
                    int size = items.size();
                    for (int i = 0; i < size; i++) {
                        InfoNews item = items.get(i);
                        String id = item.getId();
                        int commentCount = item.getCommentCount();
                        if (newsId.equals(id)) {
                            commentCount++;
                            item.setCommentCount(commentCount);
                            adapter.notifyItemChanged(i);
                            return;
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        // Marks the first matching item as liked and adds one to its like count, without checking
        // whether it was already liked.
        LiveEventBus.get("KEY_NEWS_LIKE", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String newsId) {
                try {
                    if (TextUtils.isEmpty(newsId)) return;
                    if (adapter == null) return;
                    if (adapter.getData() == null) return;
                    if (adapter.getData().size() <= 0) return;
                    List<InfoNews> items = adapter.getData();
                    int size = items.size();
                    for (int i = 0; i < size; i++) {
                        InfoNews item = items.get(i);
                        String id = item.getId();
                        int likeCount = item.getLikeCount();
                        if (newsId.equals(id)) {
                            item.setLikeCount(likeCount + 1);
                            item.setIsLike(true);
                            adapter.notifyItemChanged(i);
                            return;
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        //用户登录成功
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                if (userInfo == null) return;
                if (viewModel == null) return;
                requestNewsList();
                viewModel.refresh();
            }
        });

        //退出登录event
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, new Observer<LogoutEvent>() {
            @Override
            public void onChanged(LogoutEvent logoutEvent) {
                if (logoutEvent == null) return;
                if (viewModel == null) return;
                requestNewsList();
                viewModel.refresh();
            }
        });

        //新闻置灰
        LiveEventBus.get("KEY_MAIN_NOTIFY_INFO_GREY_REFRESH", String.class).observe(this, this::markNewsGray);

        // If the list is not at the top, it jumps to row 0, plays it and resets
        // currentPlayPosition. It then pulls to refresh in either case, and nothing happens while
        // hidden.
        LiveEventBus.get("KEY_MAIN_HOME_TAB_SELECTED____", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean infoTabSelected) {
                if (!isVisibleToUser) return;
                try {
                    if (recyclerView == null) return;
                    boolean canTop = recyclerView.canScrollVertically(-1);
                    boolean canBottom = recyclerView.canScrollVertically(1);
                    if (canTop) {
                        recyclerView.scrollToPosition(0);
                        if (videoPlayer != null) {
                            videoPlayer.playAt(0);
                        }
                        currentPlayPosition = 0;
                    }

                    refreshLayout.autoRefresh();

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        // Same scroll-to-top-and-refresh reaction as above, for the tab bar select event.
        LiveEventBus.get("KEY_INFO_TAB_BAR_SELECT_EVENT", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer infoTabSelected) {
                if (!isVisibleToUser)
                    return;
                if (recyclerView == null)
                    return;
                try {
                    boolean canTop = recyclerView.canScrollVertically(-1);
                    if (canTop) {
                        recyclerView.scrollToPosition(0);
                        if (videoPlayer != null) {
                            videoPlayer.playAt(0);
                        }
                        currentPlayPosition = 0;
                    }
                    refreshLayout.autoRefresh();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void findViews() {
        // Arguments are read before the views are built, so the ids are set before any request.
        readArguments();
        initViews();
    }

    private void initViews() {
        placeholderView = (PlaceholderView) findViewById2(R.id.placeholder_view);
        recyclerView = (RecyclerView) findViewById2(R.id.recycler_view);
        refreshLayout = (SmartRefreshLayout) findViewById2(R.id.refresh_layout);
        initRefreshLayout();

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        adapter = new InfoVideoListAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        // The helper is attached to the list so it can play rows inside it, and its position
        // callback keeps currentPlayPosition in step with the row it plays.
        videoPlayer = new SimpleModeVideoHelper(new InfoPlayInfoCache());
        videoPlayer.attach(getActivity(), recyclerView);
        videoPlayer.setPositionListener(new SimpleModeVideoHelper.PositionListener() {
            @Override
            public void onPositionChanged(int position) {
                currentPlayPosition = position;
            }
        });
    }

    /**
     * Relies on adapter and placeholderView from initViews and on viewModel from prepareData being
     * set already.
     */
    @Override
    protected void initListeners() {
        observeViewModel();
        initErrorRetry();
        registerEventBus();
        initAdapterListeners();
    }


    /**
     * Only the like button is handled. With no user the login screen opens, and with no network a
     * toast is shown. Otherwise an unliked item is liked locally first and then sent to the
     * server.
     */
    private void onItemChildClick(BaseQuickAdapter helper, View view, int i) {
        try {
            InfoNews item = (InfoNews) adapter.getData().get(i);
            if (view.getId() == R.id.layout_like) {
                Object userInfo = UserManager.getUserInfo();
                if (null == userInfo) {
                    ARouterHelper.getInstance().build("/USER/LoginRegisterActivity").navigation(getContext());
                    return;
                }

                if (!NetworkUtils.isNetworkAvailable(AppContextHolder.getContext())) {
                    ToastUtils.show(getString(R.string.network_error));
                    return;
                }
                String storyId = item.getId();
                boolean isLike = item.isIsLike();
                int likeCount = item.getLikeCount();
                if (!isLike) {
                    // Returns null when the row is not laid out, in which case the whole item is
                    // re-bound instead of patched.
                    RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForLayoutPosition(i);
                    item.setLikeCount(likeCount + 1);
                    item.setIsLike(true);
                    if (viewHolder != null) {
                        adapter.updateLikeState((BaseViewHolder) viewHolder, item);
                    } else {
                        helper.notifyItemChanged(i);
                    }

                    View goodView = view.findViewById(R.id.like_icon);
                    Navigator.showLikeAnimation(AppContextHolder.getContext(), goodView);
                    // Both callbacks are empty, so the row keeps the raised count and liked state
                    // whatever the server answers.
                    newsLikeHelper.likeNews(storyId, new ActionCallback() {
                        @Override
                        public void onFailure() {

                        }

                        @Override
                        public void onSuccess() {

                        }
                    });
                } else {
                    if (view.getId() == R.id.play_layout) {

                        playNews(item.getId(), 1, i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Passes the tapped row to the player; the position listener then updates currentPlayPosition.
     */
    private void onPlayItemClick(final int position) {
        if (videoPlayer != null) {
            videoPlayer.playAt(position);
        }
    }

    /**
     * Same outcomes as a news refresh: data replaces the list, Integer.MIN_VALUE or an online
     * failure shows empty, and an offline failure shows the error. Afterwards row 0 autoplays
     * while visible, even after a failure.
     */
    private void onNewsListResult(final Resource<List<InfoNews>> res) {
        finishRefreshing2();
        if (res == null) {
            return;
        }
        if (res.isSuccess()) {
            final List<InfoNews> data = res.getData();
            boolean hasData = false;
            if (data != null && data.size() > 0) {
                hasData = true;
                lastNewsId = data.get(0).getId();

                adapter.setNewData(data);
            }
            refreshLayout.setEnableLoadMore(hasData);
            if (!hasData) {
                showEmpty(getString(R.string.no_data));
            }
        } else if (res.getCode() == Integer.MIN_VALUE) {
            adapter.setNewData(new ArrayList<>());
            refreshLayout.setEnableLoadMore(false);
            showEmpty(getString(R.string.no_data));
        } else {
            if (NetworkUtils.isNetworkAvailable(AppContextHolder.getContext())) {
                adapter.setNewData(new ArrayList<>());
                refreshLayout.setEnableLoadMore(false);
                showEmpty(getString(R.string.no_data));
            } else {
                showError(res.getMessage());
            }
        }

        if (videoPlayer != null && isVisibleToUser) {
            videoPlayer.playAt(0);
        }
    }

    /**
     * Appends the raw page. An empty success leaves the list unchanged, and the code
     * Integer.MAX_VALUE marks the end of the list.
     */
    private void onNewsLoadMoreResult(final Resource<List<InfoNews>> result) {
        finishRefreshing2();
        if (result == null) {
            return;
        }
        if (result.isSuccess()) {
            final List<InfoNews> data = result.getData();
            if (data != null && data.size() > 0) {
                if (adapter.getData() == null) {
                    adapter.setNewData(data);
                } else {
                    adapter.getData().addAll(data);
                    adapter.notifyDataSetChanged();
                }
            }
        } else if (result.getCode() == Integer.MAX_VALUE) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        // Playback resumes at loadMorePosition only while visible and still on that item.
        if (videoPlayer != null && isVisibleToUser && currentPlayPosition == loadMorePosition) {
            videoPlayer.playAt(loadMorePosition);
        }
    }

    /**
     * Greys the first item whose id matches and redraws every row. A null id throws inside the try
     * and is only logged.
     */
    private void markNewsGray(String itemId) {
        try {
            if (adapter == null) return;
            if (adapter.getData() == null) return;
            if (adapter.getData().size() < 1) return;
            List<InfoNews> itemList = adapter.getData();
            int position = -1;
            for (int i = 0; i < itemList.size(); i++) {
                if (itemId.equals(itemList.get(i).getId())) {
                    position = i;
                    break;
                }
            }
            if (position == -1) return;
            if (position >= itemList.size()) return;
            itemList.get(position).setGray(true);
            adapter.notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Error-page retry shows the loading state and starts a full refresh.
     */
    private void onRetry(final View view) {
        showLoading();
        requestNewsList();
        viewModel.refresh();
    }

    @Override
    protected void loadData() {
        requestNewsList();
        viewModel.refresh();
    }

    @Override
    protected void onViewClick(View v) {

    }

    @Override
    protected void onLoadMore() {
        // Records the last index before the new page arrives, so 10 items give 9. An empty list
        // keeps the previous value.
        if (adapter != null) {
            if (adapter.getData().size() >= 1) {
                loadMorePosition = adapter.getData().size() - 1;
            }
        }
        requestNewsList();
        viewModel.loadMore();
    }

    @Override
    protected void onRefresh() {
        // Reset so a later load-more result compares currentPlayPosition against 0 until
        // onLoadMore sets it again.
        loadMorePosition = 0;
        requestNewsList();
        viewModel.refresh();
    }

    /**
     * Sets no label type, unlike the news list factory.
     */
    public static InfoVideoListFragment newInstance(String tid, String cid, String mediaType, String sportType) {
        InfoVideoListFragment fragment = new InfoVideoListFragment();
        Bundle bundle = new Bundle();

        bundle.putString("TAB_ID", tid);
        bundle.putString("CATEGORYID", cid);
        bundle.putString("MEDIATYPE", mediaType);
        bundle.putString("SPORTTYPE", sportType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Ends both the refresh and load-more indicators, since either request may have triggered the
     * result.
     */
    private void finishRefreshing2() {
        hideLoading();
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on the result code Integer.MAX_VALUE, with a non-empty play URL and news id.
        if (resultCode == Integer.MAX_VALUE) {
            try {
                if (data == null) return;
                // A missing position is read as -1 and passed on to the player unchanged.
                long currentPosition = data.getLongExtra("CurrentPosition", -1);
                String playUrl = data.getStringExtra("KEY_PLAYER_URL_");
                String newsId = data.getStringExtra("KEY_PLAYER_NEWS_ID");

                if (TextUtils.isEmpty(playUrl))
                    return;
                if (TextUtils.isEmpty(newsId))
                    return;
                if (adapter == null)
                    return;
                if (currentPlayPosition == -1)
                    return;
                if (currentPlayPosition >= adapter.getData().size())
                    return;
                InfoNews playNewsItem = adapter.getData().get(currentPlayPosition);
                if (playNewsItem == null)
                    return;
                String itemId = playNewsItem.getId();
                if (TextUtils.isEmpty(itemId))
                    return;
                // Resumes only if the returned id is still the item at currentPlayPosition, which
                // playNews set before opening. For example, tapping row 3 and returning that
                // item's id with position 42000 calls playAtPosition(3, 42000).
                if (newsId.equals(itemId)) {
                    if (videoPlayer != null) {
                        videoPlayer.playAtPosition(currentPlayPosition, currentPosition);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public void onDestroy() {
        // The player is stopped before the base class tears the fragment down.
        if (videoPlayer != null) {
            videoPlayer.stop();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_info_video_list;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * Hiding releases the player, and showing starts playback again at currentPlayPosition.
     */
    private void setVisibleToUser(boolean visible) {
        isVisibleToUser = visible;
        if (videoPlayer != null) {
            if (!visible) {
                videoPlayer.releasePlayer();
            } else {
                videoPlayer.playAt(currentPlayPosition);
            }
        }
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public void onPause() {
        super.onPause();
        setVisibleToUser(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        setVisibleToUser(true);
    }

    /**
     * Only stores the parameters and the one-time first-request flag; callers must follow it with
     * refresh or loadMore.
     */
    private void requestNewsList() {
        InfoListParam infoListParam = new InfoListParam(tabId, categoryId, sportType, lastNewsId, mediaType);
        viewModel.setListParam(infoListParam);
        viewModel.setHasMore3(isFirstRequest);
        isFirstRequest = false;

    }

    @Override
    protected void prepareData() {
        super.prepareData();
        viewModel = getViewModel(InfoVideoListVM.class);
    }

    /**
     * Stores the row index for onActivityResult and passes the current player position to the
     * detail screen. categoryId is only compared with 1 to form a flag, and every call here passes
     * 1.
     */
    public void playNews(String newsId, int categoryId, int adapterPosition) {
        //adapterPosition，当前角标
        currentPlayPosition = adapterPosition;
        long playPosition = getPlayerPosition();
        Navigator.openNewsDetail(getContext(), newsId, categoryId == 1, playPosition, 0);
    }

    /**
     * The error page's retry button runs onRetry with the clicked view.
     */
    private void initErrorRetry() {
        placeholderView.setPageErrorRetryListener(this::onRetry);
    }
}
