/*
 * Shows a paged list of community posts for one zone. The zone is described by a ZoneParams read
 * from the arguments and handed to PersonalPostReplyPresenter. Refresh and load-more requests go
 * to the presenter, and its refreshResult and loadMoreResult LiveData feed handlers that filter,
 * replace or append adapter data and then settle the refresh layout and placeholder. A tap on a
 * post's like view must pass login, network and debounce checks before the presenter is called,
 * and replyLiveData later marks the post liked. A bus event puts a newly published post at the top
 * when the zone belongs to the signed-in user, and both that event and each refresh broadcast the
 * zone's total count.
 */
package com.valnetra.sports.dsty1.ui.personal.view.community;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.community.popup.PostModerationPopup;
import app.resources3.ColorRes;
import resources.IdRes;
import app.resources3.LayoutRes;
import resources.StringRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.baselib.utils.DimenUtils;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.base.BaseRefreshFragment;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.dsty1.data.CommunityPost;
import com.valnetra.sports.dsty1.data.ZoneParams;
import com.valnetra.sports.dsty1.ui.community.data.CommunityBlockBean;
import com.valnetra.sports.dsty1.ui.personal.adapter.community.PostReplyAdapter;
import com.valnetra.sports.dsty1.ui.personal.vm.community.PersonalPostReplyPresenter;
import com.valnetra.sports.micro_video.bean.Count;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import resource.Resource;

import toast.ToastUtils;

import appcontext.AppContextHolder;

import utils.NetworkUtils;

import router.ARouterHelper;

import settings.SettingsUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PersonalPostReplyFragment extends BaseRefreshFragment {
    private PlaceholderView placeholderView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private PostReplyAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Initial backing list given to the adapter in findViews; the handlers below read and change
     * the shown items through adapter.getData() instead.
     */
    private List<CommunityPost> posts = new ArrayList<>();
    private PersonalPostReplyPresenter presenter;
    private PostModerationPopup blockHelper;
    /**
     * Not null once prepareData has run; it supplies the user id for isCurrentUserZone and the
     * parent hash code and index used in every count event.
     */
    private ZoneParams params;

    /**
     * Stores the params as a Serializable under "params", which prepareData reads back; a null
     * params is replaced there by a fresh ZoneParams.
     */
    public static PersonalPostReplyFragment newInstance(ZoneParams params) {
        PersonalPostReplyFragment fragment = new PersonalPostReplyFragment();
        Bundle arg = new Bundle();
        arg.putSerializable("params", params);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    protected void prepareData() {
        super.prepareData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            Serializable serializable = bundle.getSerializable("params");
            // A missing or wrongly typed argument leaves params null, so the fallback below still
            // runs.
            if (serializable != null && serializable instanceof ZoneParams) {
                params = (ZoneParams) serializable;
            }
        }
        if (params == null) {
            params = new ZoneParams();
        }
        // The presenter gets its params before any refresh can be triggered, since loadData and
        // the refresh callbacks only call refresh or loadMore.
        presenter = getViewModel(PersonalPostReplyPresenter.class);
        presenter.setParams(params);


    }

    @Override
    protected void onViewClick(View view) {

    }


    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void onLoadMore() {
        super.onLoadMore();
        presenter.loadMore();
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        presenter.refresh();
    }

    @Override
    protected void initListeners() {
        observeViewModel();
        setupErrorRetry();
        // Handles child-view taps on list rows, either the like view or the moderation anchor;
        // items that are not CommunityPost are ignored.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Object o = adapter.getItem(position);
                if (o instanceof CommunityPost) {
                    CommunityPost bean = (CommunityPost) o;

                    // A post whose id NumberUtils.toInt turns into 0 is refused with a toast
                    // before either branch, so both liking and moderation need a nonzero id.
                    if (NumberUtils.toInt(bean.getId()) == 0) {
                        ToastUtils.showToast(ResourceUtils.getString(StringRes.d3));
                        return;
                    }
                    // The like state is read before the request, so a post already liked never
                    // reaches the presenter and cannot be unliked from this screen.
                    final boolean isLike = bean.isLike();
                    // Like branch: an unsigned user is routed to the login screen, no network
                    // gives a toast, rapid repeat taps are dropped, and the count changes only
                    // after replyLiveData reports success.
                    if ((view.getId() == IdRes.r5w)) {
                        if (UserManager.getUserInfo() == null) {
                            ARouterHelper.getInstance().build("/USER/LoginRegisterActivity").navigation(getContext());
                            return;
                        }
                        if (!NetworkUtils.isNetworkAvailable()) {
                            ToastUtils.showToast(StringRes.lk);
                            return;
                        }
                        //防抖
                        if (DimenUtils.fastClick.isFastClick()) return;
                        // 如果未点赞
                        if (!isLike) {
                            //点赞
                            presenter.replyToPost(bean, position);
                        }

                    } else if ((view.getId() == IdRes.fw)) {
                        // The popup is anchored to the row's own moderation view; if that view
                        // cannot be found for the position, no popup is shown.
                        View blockPopupView = adapter.getViewByPosition(recyclerView, position, IdRes.fw);
                        if (blockPopupView != null) {
                            CommunityBlockBean blockBean = new CommunityBlockBean();
                            blockBean.setUserId(String.valueOf(bean.getUserId()));
                            blockBean.setNickName(bean.getNickname());
                            // The moderation target is the reply id, not the post id; for example,
                            // a replyId of 17 becomes the string "17".
                            blockBean.setPostId("" + bean.getReplyId());
                            blockHelper.showModerationPopup(blockBean, blockPopupView);
                        }

                    }
                }
            }
        });
        // Receives a post published elsewhere. It is only inserted when this zone belongs to the
        // signed-in user, and the fragment is passed as the lifecycle owner.
        LiveEventBus.get("KEY_TOPIC_LIKE_PUBLIC_COMMENT", CommunityPost.class).observe(this, new Observer<CommunityPost>() {
            @Override
            public void onChanged(CommunityPost bean) {
                if (bean != null && isCurrentUserZone()) {
                    // Rows with an empty video URL use view type 1 and rows with a video use type
                    // 2; the adapter is expected to pick its layout from this.
                    if (TextUtils.isEmpty(bean.getVideoUrl())) {
                        bean.setItemViewType(1);
                    } else {
                        bean.setItemViewType(2);
                    }
                    // New posts go in at index 0, and the whole list is redrawn because every
                    // later position shifts by one.
                    adapter.getData().add(0, bean);
                    adapter.notifyDataSetChanged();
                    // The total is raised by one and broadcast again; for example, a total of 8
                    // becomes 9 and is posted under "KEY_EVENT_COMMUNITY_ZONE_COUNT__" followed by
                    // the parent hash code, with this tab's index.
                    presenter.setTotalCount(presenter.getTotalCount() + 1);
                    LiveEventBus.get("KEY_EVENT_COMMUNITY_ZONE_COUNT__" + params.getParentHashCode(), Count.class).post(new Count(presenter.getTotalCount(), params.getIndex()));
                }
            }
        });

        // Result of a like request. The post and its row position are read back from a map under
        // "KEY_BEAN" and "KEY_POSITION", and nothing happens unless both have the expected types.
        presenter.replyLiveData.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onSuccess(String s) {
                if (getData() instanceof Map) {
                    Map<String, Object> dataMap = (Map<String, Object>) getData();
                    Object data = dataMap.get("KEY_BEAN");
                    Object indexObj = dataMap.get("KEY_POSITION");
                    if (data instanceof CommunityPost && indexObj instanceof Integer) {
                        CommunityPost bean = (CommunityPost) data;
                        int index = (int) indexObj;
                        updateLikeState(bean, index);
                    }
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // Failures only show the server message; the post keeps its unliked state, so the
                // user can tap again.
                showErrorToast(errorMsg);
            }


        });
    }

    @Override
    protected void loadData() {
        // Shows the loading state and starts the first refresh; paging is then switched on or off
        // from the refresh result through setLoadMoreEnabled.
        showLoading();
        presenter.refresh();
        adapter.setLoadMoreEnabled(false);
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.zl;
    }

    @Override
    protected void findViews() {
        refreshLayout = findViewById(IdRes.rb);
        recyclerView = findViewById(IdRes.pj);
        placeholderView = findViewById(IdRes.rc);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        initRefreshLayout();
        // The adapter starts out with the fragment's own list, which is empty until the first
        // refresh result arrives.
        adapter = new PostReplyAdapter(posts, getActivity());
        recyclerView.setAdapter(adapter);
        placeholderView.setBackgroundColor(context.getResources().getColor(ColorRes.grey_f7));
        // The moderation popup gets both the activity and this fragment, and is reused for every
        // row.
        blockHelper = new PostModerationPopup(getActivity(), this);

    }


    /**
     * Both results arrive through LiveData bound to this fragment, so the handlers only run while
     * it is alive.
     */
    private void observeViewModel() {
        presenter.refreshResult.observe(this, resource -> handleCommentsResult(resource));
        presenter.loadMoreResult.observe(this, resource -> handleMoreCommentsResult(resource));
    }

    /**
     * Handles a refresh result: the placeholder and refresh layout are settled first, then the
     * list is replaced on success or cleared on failure.
     */
    private void handleCommentsResult(Resource<List<CommunityPost>> resource) {
        finishRefreshing3();
        // The count is broadcast before the null check, so the parent gets the presenter's current
        // total even when the result is null.
        LiveEventBus.get("KEY_EVENT_COMMUNITY_ZONE_COUNT__" + params.getParentHashCode(), Count.class).post(new Count(presenter.getTotalCount(), params.getIndex()));
        if (resource == null)
            return;
        if (resource.isSuccess()) {
            final List<CommunityPost> newList = resource.getData();
            if (newList != null) {
                filterBlockedPosts(resource.getData());
                adapter.setNewData(newList);
            }
            // Paging is only allowed when the refreshed list has items; an empty list disables it
            // and shows the placeholder message instead.
            boolean canLoadmore = adapter.getData() != null && adapter.getData().size() > 0;
            setLoadMoreEnabled(canLoadmore);
            if (!canLoadmore) {
                showError(ResourceUtils.getString(StringRes.dx));
            }
        } else {
            // A code of Integer.MIN_VALUE is handled like a failure while online: the list is
            // cleared, paging is disabled and the placeholder message is shown.
            if (resource.getCode() == Integer.MIN_VALUE) {
                adapter.setNewData(new ArrayList<>());
                setLoadMoreEnabled(false);
                showError(ResourceUtils.getString(StringRes.dx));

            } else {
                // For other failure codes, a device with a connection gets the same cleared list,
                // while an offline device gets the empty state with the server message.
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
     * Removes posts whose circle name contains ApiConstants.getBlockKeyword(), changing the given
     * list in place through its iterator so removal during iteration is allowed.
     */
    private void filterBlockedPosts(List<CommunityPost> list) {
        if (SettingsUtils.isBlockFilterEnabled()) return;
        try {
            // 过滤掉圈子名称中包含 ApiConstants.getBlockKeyword() 的 post item
            Iterator<CommunityPost> iterator = list.iterator();
            while (iterator.hasNext()) {
                Object item = iterator.next();
                if (item != null && item instanceof CommunityPost) {
                    CommunityPost post = (CommunityPost) item;
                    if (!TextUtils.isEmpty(post.circleName)) {
                        // A plain substring test: with a block keyword of "ab", the circle names
                        // "ab" and "xaby" are both removed, while a null or empty name is kept.
                        if (post.circleName.contains(ApiConstants.getBlockKeyword())) {
                            iterator.remove();
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception during filtering is printed and swallowed, so the result is still
            // shown with whatever was filtered up to that point.
            e.printStackTrace();
        }
    }

    /**
     * Handles a load-more result: non-empty pages are appended, and empty or null data changes
     * nothing.
     */
    private void handleMoreCommentsResult(Resource<List<CommunityPost>> resource) {
        finishRefreshing3();
        if (resource == null)
            return;
        if (resource.isSuccess()) {
            final List<CommunityPost> newList = resource.getData();
            if (newList != null && newList.size() > 0) {
                filterBlockedPosts(resource.getData());
                // If the adapter has no list yet, the page becomes the whole list; otherwise it is
                // appended and the full list redrawn.
                if (adapter.getData() == null) {
                    adapter.replaceData(newList);
                } else {
                    adapter.getData().addAll(newList);
                    adapter.notifyDataSetChanged();
                }
            }
        } else if (resource.getCode() == Integer.MAX_VALUE) {
            // A code of Integer.MAX_VALUE marks the end of paging, so the footer shows no more
            // data and stops asking.
            refreshLayout.finishLoadMoreWithNoMoreData();
        }

    }

    /**
     * Shared by both result handlers: it shows the content and ends any running refresh or
     * load-more animation, whatever the outcome.
     */
    private void finishRefreshing3() {
        showPlaceholderContent();
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    /**
     * Sets the like flag and adds one to the count on the post object itself, then redraws only
     * that row; for example, a count of 5 becomes 6 at the tapped position.
     */
    public void updateLikeState(CommunityPost bean, int index) {
        //点赞数加1
        bean.setLike(true);
        bean.setLikeCount(bean.getLikeCount() + 1);
        adapter.notifyItemChanged(index);
    }

    private void setupErrorRetry() {
        placeholderView.setPageErrorRetryListener(v -> onErrorRetryClick(v));
    }

    /**
     * Compares the ids as strings, so a numeric uid of 123 matches a params user id of "123".
     */
    private boolean isCurrentUserZone() {
        return String.valueOf(UserManager.getUid()).equals(String.valueOf(params.getUserId()));
    }

    /**
     * Retrying from the placeholder triggers a refresh without showing the loading state first.
     */
    private void onErrorRetryClick(View v) {
        presenter.refresh();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    public void showErrorToast(String errorMsg) {
        ToastUtils.showToast(errorMsg);
    }


}
