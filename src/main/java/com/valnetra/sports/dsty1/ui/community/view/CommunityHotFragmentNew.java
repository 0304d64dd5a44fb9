/*
 * Shows the hot community feed in the list that CommunityBaseFragment provides, loading it through
 * CommunityHotVM. refreshData and loadMore ask the view model for the first or the next page. The
 * results come back through LiveData to onHotPostsLoaded and onMorePostsLoaded, which remove posts
 * from the blocked circle before giving them to the adapter. A bus event carrying a replied post
 * inserts a clone of it among the type-2 items. Taps on the rl5 view need a logged-in user who is
 * not frozen before BBCaActivity opens.
 */
package com.valnetra.sports.dsty1.ui.community.view;

import feed.FeedItem;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.baserx.CloneCallback;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.dsty1.data.CommunityPost;
import com.valnetra.sports.dsty1.ui.community.CommunityHotAdapter;
import com.valnetra.sports.dsty1.ui.community.presenter.CommunityHotVM;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.callback.ClickTracker;

import resource.Resource;

import toast.ToastUtils;

import app.imageloader.Navigator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import appcontext.AppContextHolder;

import app.resources3.IdRes;
import app.resources3.StringRes;

import utils.NetworkUtils;

import settings.SettingsUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

@Route(path = "/INFORMATION/CommunityHotFragmentNew")
public class CommunityHotFragmentNew extends CommunityBaseFragment {

    private CommunityHotVM viewModel;
    /**
     * Stays true until the first refreshData call, so the view model is told "first load" for that
     * single page request only.
     */
    private boolean firstLoad = true;
    /**
     * Holds the last value from frozenState. It starts as false, so a tap that arrives before the
     * state is loaded is allowed through.
     */
    private boolean userFrozen = false;


    public static CommunityHotFragmentNew newInstance() {
        return new CommunityHotFragmentNew();
    }

    @Override
    protected void prepareData() {
        super.prepareData();
        viewModel = getViewModel(CommunityHotVM.class);
        viewModel.attachView(this);
    }

    @Override
    protected void findViews() {
        super.findViews();
        headerImage.setVisibility(View.GONE);
    }

    @Override
    protected void observeEvents() {
        super.observeEvents();

        // Observed with this fragment as lifecycle owner, so replied posts are inserted only while
        // the fragment's lifecycle is active.
        LiveEventBus.get("key_author_replay_tie", CommunityPost.class)
                .observe(this, post -> insertReplayedPost(post));
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();

        headerImage.setOnClickListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Hides the header once scrolling stops or the user starts dragging. A fling that
                // is still settling leaves it as it is.
                if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    headerImage.setVisibility(View.GONE);
                }
            }
        });
        ClickTracker.INSTANCE.attach(headerImage);
    }

    @Override
    public void observeData() {
        viewModel.frozenState.observe(this, new LiveDataObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                userFrozen = data.booleanValue();
            }

            // A failed frozen-state request leaves userFrozen at its previous value.
            @Override
            public void onError(int code, String msg) {
            }
        });
        viewModel.hotPostData.observe(this, voResource -> onHotPostsLoaded(voResource));

        viewModel.moreData.observe(this, listResource -> onMorePostsLoaded(listResource));
    }

    @Override
    public void onClick(@NonNull View view) {
        if (view.getId() == IdRes.rl5) {
            // A tap by a user who is not logged in returns here without calling super.onClick.
            // Every other path falls through to it.
            if (UserManager.getUserInfo() == null){
                if (getActivity()!=null)Navigator.startLogin(getActivity());
                return;
            }
            if (!userFrozen){
                BBCaActivity.launch(getContext());
            }else{
                ToastUtils.show("用户已冻结");
            }
        }
        super.onClick(view);
    }

    /**
     * 加载更多
     */
    @Override
    public void loadMore() {
        // Pages after the first are never flagged as the first load.
        viewModel.setFirstLoad(false);
        viewModel.loadNextPage();
    }

    /**
     * 刷新数据
     */
    @Override
    public void refreshData() {
        // The flag is passed before the request and cleared after it. The first refresh therefore
        // sends true and every later one sends false, and each refresh also reloads the user's
        // frozen state.
        viewModel.setFirstLoad(firstLoad);
        viewModel.loadFirstPage();
        if (firstLoad) firstLoad = false;
        viewModel.loadUserState();
    }

    /**
     * Clones the replied post and gives the clone item type 2. It is placed at the index of the
     * first existing type-2 item, or appended when there is none. For example, types [1,1,2,2]
     * give headerIndex 2, so the list becomes [1,1,new,2,2]. A null post, a missing adapter or a
     * null clone adds nothing.
     */
    private void insertReplayedPost(CommunityPost post) {
        if (post == null || adapter == null) return;

        CommunityPost.clone(post, new CloneCallback<CommunityPost>() {
            @Override
            public void onCloned(@androidx.annotation.Nullable CommunityPost cloned) {
                if (cloned != null) {
                    cloned.setItemViewType(2);
                    int headerIndex = -1;
                    if (adapter.getData() != null && adapter.getData().size() > 0) {
                        int index = 0;
                        for (MultiItemEntity item : adapter.getData()) {
                            if (2 == item.getItemType()) {
                                headerIndex = index;
                                break;
                            }
                            index++;
                        }
                    }
                    if (headerIndex > -1) {
                        adapter.addData(headerIndex, cloned);
                    } else {
                        adapter.addData(cloned);
                    }
                }
            }
        });
    }

    /**
     * Calls refreshAll first so the refresh state ends even when the resource is null. It then
     * picks one of four cases: success, the MIN_VALUE code, a failure while the network is up, or
     * a failure while offline.
     */
    private void onHotPostsLoaded(Resource<List<CommunityPost>> voResource) {
        refreshAll();
        if (voResource == null) {
            return;
        }
        boolean hasData = false;

        if (voResource.isSuccess()) {
            List<CommunityPost> posts = voResource.getData();
            // Null data is treated as an empty page, so the filter and the adapter always get a
            // list.
            if (posts == null) posts = new ArrayList<>();
            filterBlockedPosts(posts);
            adapter.setNewData(new ArrayList<>(posts));
            if (adapter.getData() != null && adapter.getData().size() > 0) {
                hasData = true;
            }
            // Load-more is enabled only when at least one post survives filtering. An empty result
            // clears the error view instead of showing one.
            setLoadMoreEnabled2(hasData);
            if (!hasData) {
                clearError();
            }
        } else if (voResource.getCode() == Integer.MIN_VALUE) {
            adapter.setNewData(new ArrayList<>());
            setLoadMoreEnabled2(false);
            clearError();
        } else if (NetworkUtils.isConnected(AppContextHolder.getContext())) { // 网络正常时按空数据处理
            adapter.setNewData(new ArrayList<>());
            setLoadMoreEnabled2(false);
            clearError();
        } else {
            showEmpty(voResource.getMessage());
        }
    }

    /**
     * Tags each post of a successful next page as item type 2 and appends it. The MAX_VALUE code
     * marks the end of paging, and other failures change nothing.
     */
    private void onMorePostsLoaded(Resource<List<CommunityPost>> listResource) {
        refreshAll();
        if (listResource == null) {
            return;
        }
        if (listResource.isSuccess()) {
            List<CommunityPost> posts = listResource.getData();
            // With filtering on, a null page reaches the filter, whose try block catches the
            // exception from iterating it. The null check below then skips appending.
            filterBlockedPosts(posts);
            if (posts != null && posts.size() > 0) {
                int size = posts.size();
                for (int i = 0; i < size; i++) {
                    CommunityPost communityPost = posts.get(i);
                    communityPost.setItemViewType(2);
                }

                // Uses replaceData when the adapter holds no list. Otherwise it appends to the
                // existing list and redraws the whole list.
                if (adapter.getData() == null) {
                    adapter.replaceData(posts);
                } else {
                    adapter.getData().addAll(posts);
                    adapter.notifyDataSetChanged();
                }
            }
        } else if (listResource.getCode() == Integer.MAX_VALUE) {
            finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Removes posts in place through the iterator, so the caller's list is changed directly. A
     * post goes when its circle name contains the blocked circle name anywhere, not only when the
     * two are equal. Nothing is removed when SettingsUtils reports filtering disabled.
     */
    private void filterBlockedPosts(List<CommunityPost> posts) {
        if (!SettingsUtils.isFilterDisabled()) {
            try {
                for (Iterator<CommunityPost> iterator = posts.iterator(); iterator.hasNext(); ) {
                    Object next = iterator.next();
                    if (next != null) {
                        if (next instanceof CommunityPost) {
                            CommunityPost communityPost = (CommunityPost) next;
                            if (!TextUtils.isEmpty(communityPost.circleName) && communityPost.circleName.contains(ApiConstants.getBlockedCircleName())) {
                                iterator.remove();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public String getEmptyHint() {
        return getString(StringRes.hy);
    }

    @Override
    public CommunityHotAdapter createAdapter() {
        // The adapter starts empty. Content arrives through setNewData or replaceData.
        List<FeedItem> data = new ArrayList<>();
        return new CommunityHotAdapter(data);
    }
}
