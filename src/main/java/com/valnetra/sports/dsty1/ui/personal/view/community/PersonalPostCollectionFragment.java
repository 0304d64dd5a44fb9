/*
 * Lists the posts a user has collected in a RecyclerView with sticky date headers, pull-to-refresh
 * and load-more, fed by PostPersonalCollectionPresenter. initListeners depends on the presenter
 * and ZoneParams set up in prepareData and on the adapter built in findViews, so both of those
 * must run first. Each refresh result posts a Count, holding the presenter's total and this tab's
 * index, to the parent's event key. Event-bus messages for uncollect, collect, like, comment like
 * and admin deletion either patch the local posts list or reload it. Posts from a hidden circle
 * are dropped unless the settings are unrestricted.
 */
package com.valnetra.sports.dsty1.ui.personal.view.community;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.ObservableEmitter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.base.BaseRefreshFragment;
import com.valnetra.sports.common.data.bean.VoteItem;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.common.sharesdk.ShareHelper;
import com.valnetra.sports.common.widget.sticky.StickyHeaderDecoration;
import com.valnetra.sports.dsty1.data.CommunityPost;
import com.valnetra.sports.dsty1.data.ZoneParams;
import com.valnetra.sports.dsty1.ui.community.adapter.PostCollectionAdapter;
import com.valnetra.sports.dsty1.ui.community.bean.CommunityPlayInfo;
import com.valnetra.sports.dsty1.ui.community.data.CommunityBlockBean;
import com.valnetra.sports.dsty1.ui.community.view.GroupMiddleDialogActivity;
import com.valnetra.sports.dsty1.ui.personal.view.TemplateSliceActivity;
import com.valnetra.sports.dsty1.ui.personal.vm.community.PostPersonalCollectionPresenter;
import com.valnetra.sports.dsty1.widget.OnVoteItemClickListener;
import com.valnetra.sports.dsty1.widget.VoteLayout;
import com.valnetra.sports.micro_video.bean.Count;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.content.LikeHelper;
import app.content.TextUtil;

import util.DensityUtils;

import io.reactivex.disposables.CompositeDisposable;

import appcontext.AppContextHolder;

import ca.RecyclerVideoHelper;
import ca.VoteHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import utils.NetworkUtils;

import app.community.popup.PostModerationPopup;

import app.resources3.ColorRes;
import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.StringRes;

import resource.Resource;

import session.SessionHolder;

import settings.SettingsUtils;

import share.ShareContent;

import sticky.StickyHeaderCallback;

/**
 * 收藏的帖子列表
 */
public class PersonalPostCollectionFragment extends BaseRefreshFragment {
    // views
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;
    /**
     * Built in findViews around the adapter; vote clicks from list items are forwarded to it.
     */
    private VoteHelper<CommunityPost> voteHandler;
    /**
     * Shows the moderation popup anchored to a row's more_block_layout view.
     */
    private PostModerationPopup blockHelper;
    private RecyclerVideoHelper videoPlayer;

    // objects
    private PostPersonalCollectionPresenter presenter;
    private PostCollectionAdapter postAdapter;
    /**
     * Event handlers search this list by post id. After each refresh it is reassigned to the same
     * list handed to the adapter.
     */
    private List<CommunityPost> posts;
    private ZoneParams params;
    /**
     * Holds the uncollect search subscriptions; it is cleared in onDestroy.
     */
    private CompositeDisposable compositeDisposable;

    public PersonalPostCollectionFragment() {
        // Starting with an empty list lets the event handlers call size() before any load.
        this.posts = new ArrayList<>();
    }

    public static PersonalPostCollectionFragment newInstance(ZoneParams params) {
        PersonalPostCollectionFragment personalPostReleaseFragment = new PersonalPostCollectionFragment();
        Bundle args = new Bundle();
        // The key must match the one read in prepareData.
        args.putSerializable("params", params);
        personalPostReleaseFragment.setArguments(args);
        return personalPostReleaseFragment;
    }

    @Override
    protected void initListeners() {
        // Must exist before events arrive, since removeCollect adds to it.
        compositeDisposable = new CompositeDisposable();
        observeViewModel();
        setupRetryListener();
        LiveEventBus.get("KEY_TOPIC_REMOVE_COLLECT",String.class)
                .observe(PersonalPostCollectionFragment.this, this::removeCollect);
        // A new collection reloads the whole list rather than inserting one row.
        LiveEventBus.get("KEY_TOPIC_COLLECT",String.class).observe(this, new
                Observer<String>() {
            @Override
            public void onChanged(String id) {
                // 刷新页面
                presenter.refresh();
            }
        });
        LiveEventBus.get("KEY_TOPIC_LIKE_PUBLIC_COMMENT",CommunityPost.class)
                .observe(this, new Observer<CommunityPost>() {
            @Override
            public void onChanged(CommunityPost post) {
                // For postType 1 the reply id is matched, otherwise the post id. Either way it is
                // compared as text with each item's postId.
                String id = null;
                if (post.getPostType() == 1) {
                    id = String.valueOf(post.getReplyId());
                } else {
                    id = String.valueOf(post.getId());
                }

                if (posts.size() == 0) {
                    return;
                }
                for (int i = 0; i < posts.size(); i++) {
                    CommunityPost c = posts.get(i);
                    // Only the first match gets sonNum raised by one, for example 4 becomes 5; the
                    // loop then returns.
                    int likeCount = c.getSonNum();
                    if (id.equals(String.valueOf(c.getPostId()))) {
                        c.setSonNum(likeCount + 1);
                        try {
                            postAdapter.notifyItemChanged(i);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                }
            }
        });

        LiveEventBus.get("KEY_TOPIC_LIKE",String.class)
                .observe(this,this::markLiked);

        LiveEventBus.get("KEY_COMMUNITY_ADMIN_POST_DELETE",String.class)
                .observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Removes the first item whose postId matches. The index found in posts is passed
                // as the adapter position.
                String id = s;
                if (posts.size() == 0) {
                    return;
                }
                for (int i = 0; i < posts.size(); i++) {
                    CommunityPost c = posts.get(i);
                    if (id.equals(String.valueOf(c.getPostId()))) {
                        try {
                            postAdapter.getData().remove(c);
                            postAdapter.notifyItemRemoved(i);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                }

            }
        });

        // All child-view clicks go to onItemChildClick, which dispatches on the view id.
        postAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));

        postAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // Opens the topic by post id; a bad position or cast is caught and printed.
                    CommunityPost post = (CommunityPost) adapter.getData().get(position);
                    GroupMiddleDialogActivity.startWithTopic(context, "" + post.getPostId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // 投票回调接口
        postAdapter.setOnVoteItemClickListener(new OnVoteItemClickListener<CommunityPost>()
        {
            @Override
            public void onVoteItemClick(VoteLayout layout, CommunityPost post, VoteItem item) {
                if (voteHandler != null) voteHandler.onVoteClick(layout, post, item);
            }
        });
    }

    @Override
    protected void loadData() {
        showLoading();
        presenter.refresh();
        // Admin mode is turned on in the adapter only when the session user's news-admin flag
        // equals 1.
        postAdapter.setNewsAdmin(1 == SessionHolder.getInstance().getUser()
                .getIsNewsAdmin());
    }

    @Override
    protected void prepareData() {
        super.prepareData();
        Bundle arguments = getArguments();
        if (arguments != null) {
            Serializable o = arguments.getSerializable("params");
            // A value that is absent or not a ZoneParams falls back to a new ZoneParams, so params
            // is never null afterwards.
            if (o != null && o instanceof ZoneParams)
                params = (ZoneParams) o;
        }
        if (params == null)
            params = new ZoneParams();
        presenter = getViewModel(PostPersonalCollectionPresenter.class);
        presenter.setParams(params);
        videoPlayer = new RecyclerVideoHelper(new CommunityPlayInfo());
    }

    @Override
    protected void findViews() {
        refreshLayout = findViewById(IdRes.refresh_layout);
        recyclerView = findViewById(IdRes.recycler_view);
        placeholderView = findViewById(IdRes.placeholder_view);
        initRefreshLayout();
        // The adapter starts over the posts list created in the constructor.
        postAdapter = new PostCollectionAdapter(getActivity(), posts);
        recyclerView.setAdapter(postAdapter);

        StickyHeaderCallback headerCallback = new StickyHeaderCallback(){
            @Override
            public String getHeaderTitle(int i) {
                // The formatted date is cached on the post as tempDate the first time it is asked
                // for. Any failure yields an empty title.
                String headerName = null;
                try {
                    CommunityPost post = (CommunityPost) postAdapter.getData().get(i);
                    // format date
                    if (TextUtils.isEmpty(post.getTempDate()))
                        post.setTempDate(PostPersonalCollectionPresenter.formatPostDate(post.getPostDate()));
                    headerName = post.getTempDate();
                } catch (Exception e) {
                    headerName = "";
                }
                return headerName;
            }
            @Override
            public View getHeaderView(int i) {
                // A fresh header view is inflated on every call and filled with the same cached
                // date as the title.
                View view = getLayoutInflater().inflate(LayoutRes.item_sticky_date_header, null, false);
                try {
                    CommunityPost post = (CommunityPost) postAdapter.getData().get(i);
                    // format date
                    if (TextUtils.isEmpty(post.getTempDate()))
                        post.setTempDate(PostPersonalCollectionPresenter.formatPostDate(post.getPostDate()));
                    TextView headerTv = view.findViewById(IdRes.header_date);
                    headerTv.setText(post.getTempDate());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return view;
            }
        };

        // Headers are 30 dp high, converted to pixels for this device.
        StickyHeaderDecoration.attach(recyclerView, DensityUtils.dp2px(getContext(), 30.0F),
                new LinearLayoutManager(getContext()), headerCallback);

        voteHandler = new VoteHelper<>(this, postAdapter);
        videoPlayer.attach(getActivity(), recyclerView);
        placeholderView.setBackgroundColor(context.getResources().getColor(ColorRes.grey_f7));
        blockHelper = new PostModerationPopup(getActivity(), this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending searches are dropped and the video stopped when the fragment is destroyed.
        if (compositeDisposable != null)
            compositeDisposable.clear();
        if (videoPlayer != null)
            videoPlayer.stop();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing releases the player.
        updateVideoPlayback(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming hidden releases the player; becoming visible starts nothing.
        updateVideoPlayback(isVisibleToUser);
    }

    @Override
    protected void onRefresh() {
        presenter.refresh();
    }

    @Override
    protected void onLoadMore() {
        presenter.loadMore();
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_personal_post_collection;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void onViewClick(View v) {
    }

    private void onRetryClick(View view) {
        presenter.refresh();
    }

    private void observeViewModel() {
        presenter.refreshResult.observe(this, resource ->
                PersonalPostCollectionFragment.this.onPostsLoaded(resource));
        presenter.loadMoreResult.observe(this, resource ->
                PersonalPostCollectionFragment.this.onMorePostsLoaded(resource));
    }

    private void onPostsLoaded(Resource resource) {
        finishRefresh();
        // The count is posted before the null check, so the parent tab is updated even for a null
        // or failed result.
        LiveEventBus.get("KEY_EVENT_COMMUNITY_ZONE_COUNT__" + params.getParentHashCode(), Count.class)
                .post(new Count(presenter.getTotalCount(), params.getIndex()));
        if (resource == null) return;
        if (resource.isSuccess()) {
            List bean = (List) resource.getData();
            // An empty successful page empties the adapter; hasData below then decides between
            // the list and the empty message.
            if (bean != null) {
                // The filter removes items from the same list that is then given to the adapter.
                removeBlockedPosts((List) resource.getData());
                postAdapter.setNewData(bean);
                posts = (List<CommunityPost>) bean;
            }
            // check data
            boolean hasData = postAdapter.getData() != null && postAdapter.getData().size() > 0;
            setLoadMoreEnabled(hasData);
            if (!hasData)
                showError(ResourceUtils.getString(StringRes.empty_data));
        } else {
            // A code of Integer.MIN_VALUE, or a failure while the network is connected, clears the
            // list, disables load-more and shows the empty-data text via showError. Offline,
            // showEmpty gets the resource's message and the list is kept.
            if (resource.getCode() == Integer.MIN_VALUE) {
                postAdapter.setNewData(new ArrayList<CommunityPost>());
                setLoadMoreEnabled(false);
                showError(ResourceUtils.getString(StringRes.empty_data));
            } else {
                if (NetworkUtils.isConnected(AppContextHolder.getContext())) {
                    postAdapter.setNewData(new ArrayList<CommunityPost>());
                    setLoadMoreEnabled(false);
                    showError(ResourceUtils.getString(StringRes.empty_data));
                } else {
                    showEmpty(resource.getMessage());
                }
            }
        }
    }

    /**
     * Successful non-empty pages are filtered and appended. A code of Integer.MAX_VALUE ends
     * paging with no more data, and other failures leave the list unchanged.
     */
    private void onMorePostsLoaded(Resource resource) {
        finishRefresh();
        if (resource == null) return;
        if (resource.isSuccess()) {
            List list = (List) resource.getData();
            if (list != null && list.size() > 0) {
                removeBlockedPosts((List) resource.getData());
                // If the adapter has no data list, the page replaces it instead of being appended.
                if (postAdapter.getData() == null) {
                    postAdapter.replaceData(list);
                } else {
                    postAdapter.getData().addAll(list);
                    postAdapter.notifyDataSetChanged();
                }
            }
        } else if (resource.getCode() == Integer.MAX_VALUE) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    private void updateVideoPlayback(boolean visible) {
        // Only the hidden case acts, by releasing the player.
        if (videoPlayer != null && !visible) {
            videoPlayer.releasePlayer();
        }
    }

    private void likePost(CommunityPost post, int position, View view) {
        LikeHelper.like(post.getPostId(), view, post, this);
    }

    /**
     * Skipped entirely when settings are unrestricted. Otherwise every CommunityPost whose
     * circleName contains the hidden circle name is removed in place; non-post items and empty
     * names are kept. For example, three posts with the middle one in that circle leave two. An
     * exception stops the loop, and items already removed stay removed.
     */
    private void removeBlockedPosts(List items) {
        if (SettingsUtils.isUnrestricted()) return;
        try {
            List list = items;
            Iterator iterator = list.iterator();
            //遍历list
            while (iterator.hasNext()){
                //获得对象
                Object item = iterator.next();
                if(!(item instanceof CommunityPost)) continue;
                CommunityPost post = ((CommunityPost)item);
                if (TextUtils.isEmpty(post.circleName)) continue;
                if (post.circleName.contains(ApiConstants.getHiddenCircleName())) {
                    iterator.remove();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both the refresh and load-more indicators are ended whichever request finished, and the
     * content view is shown.
     */
    private void finishRefresh() {
        showPlaceholderContent();
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    private void setupRetryListener() {
        placeholderView.setPageErrorRetryListener(this::onRetryClick);
    }

    private boolean isOwnPage() {
        // The page counts as the user's own when the signed-in uid as text equals params' userId,
        // for example 42 and "42".
        return String.valueOf(UserManager.getUid()).equals(params.getUserId());
    }

    /**
     * Emits the index of every match, then -1 last, and never completes. For example, ids [7, 9]
     * searched for "9" emit 1, then -1.
     */
    private void findPostIndex(String id, ObservableEmitter emitter) throws Exception {
        List<CommunityPost> list = posts;
        for (int i = 0; i < list.size(); i++) {
            if (id.equals(String.valueOf(list.get(i).getPostId()))) {
                emitter.onNext(i);
            }
        }
        emitter.onNext(-1);
    }

    private io.reactivex.Observable<Integer> findPostIndexObservable(String id) {
        return io.reactivex.Observable.create(emitter -> findPostIndex(id, emitter));
    }

    /**
     * A null item from the adapter, or a failed cast, ends the click with nothing done.
     */
    private void onItemChildClick(BaseQuickAdapter adapter,  View view, int position) {
        CommunityPost post = null;
        try {
            post = (CommunityPost) adapter.getItem(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (post == null) {
            return;
        }
        if (view.getId() == IdRes.like_layout) {
            // Without a signed-in user the login screen opens. A post that is already liked
            // ignores further like clicks.
            if (UserManager.getUserInfo() == null) {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/USER/LoginRegisterActivity")
                        .navigation(getContext());
                return;
            }
            if (!post.isLike()) {
                likePost( post,position,view);
            }
        } else if (view.getId() == IdRes.share_button) {
            try {
                // The share carries the truncated content as title, the web share URL, the full
                // content, the image URL and the post id.
                ShareContent shareContent = new ShareContent(TextUtil.truncate(post.getContent()),
                        post.getWebShareUrl(),
                        post.getContent(), post.getImgUrl(),
                        post.getWebShareUrl(), post.getPostId(), "2");
                ShareHelper.share(getActivity(),
                        shareContent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (view.getId() == IdRes.more_block_layout) {
            // The popup is anchored to the row's own view and is skipped if that view cannot be
            // found.
            View targetView = adapter.getViewByPosition(recyclerView, position, IdRes.more_block_layout);
            if (targetView != null) {
                CommunityBlockBean blockBean = new CommunityBlockBean();
                blockBean.setUserId(post.getPostUserId());
                blockBean.setNickName(post.getNickname());
                blockBean.setPostId(post.getPostId());
                blockHelper.showModerationPopup(blockBean, targetView);
            }
        } else if (view.getId() == IdRes.user_avatar || view.getId() == IdRes.user_nickname
                || view.getId() == IdRes.user_info_layout) {
            // Opens the post author's profile page by their user id.
            TemplateSliceActivity.start(context, String.valueOf(post.getPostUserId()), 1);

        } else if (view.getId() == IdRes.video_player) {
            if (videoPlayer != null) {
                // Plays the video in the clicked row.
                videoPlayer.playAt(position);
            }
        } else if (view.getId() == IdRes.post_comment_layout) {
            // The comment area opens the same topic screen as a row click.
            GroupMiddleDialogActivity.startWithTopic(context, "" + post.getPostId());
        }
    }

    /**
     * 清除数据
     *
     * @param circleId 帖子Id
     */
    private void removeCollect(String circleId) {
        // The search runs on the main thread, and each emitted index goes to onCollectRemoved.
        compositeDisposable.add(findPostIndexObservable(circleId)
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(clearPosition -> onCollectRemoved(clearPosition)));

    }

    /**
     * Marks the first post whose postId matches as liked and raises its likeCount by one, for
     * example 10 becomes 11.
     */
    private void markLiked(String circleId){
        if (posts.size() == 0) {
            return;
        }
        for (int i = 0; i < posts.size(); i++) {
            CommunityPost c = posts.get(i);
            if (circleId.equals(String.valueOf(c.getPostId()))) {
                c.setLike(true);
                c.setLikeCount(c.getLikeCount() + 1);
                try {
                    postAdapter.notifyItemChanged(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }

    private void onCollectRemoved(Integer clearPosition) throws Exception {
        // On another user's page the uncollect event is ignored.
        if (isOwnPage())
            removePostAt(clearPosition);
    }

    private void removePostAt(int clearPosition) {
        // -1 is emitted when no matching post was found
        if (posts != null && clearPosition >= 0 && posts.size() > clearPosition) {
            CommunityPost post = posts.get(clearPosition);
            if (posts.contains(post)) {
                posts.remove(post);
            }
            // The whole list is redrawn after the removal, and the empty placeholder is shown once
            // no posts remain.
            postAdapter.notifyDataSetChanged();
            if (posts.size() == 0) {
                placeholderView.showEmpty(ResourceUtils.getString(StringRes.empty_data));
            }
            // update count
            if (postAdapter.getData() != null) {
                // The presenter's total drops by one, for example 5 to 4. The new total is posted
                // so the parent tab title shows it.
                presenter.setTotalCount
                        (presenter.getTotalCount() - 1);
                LiveEventBus.get("KEY_EVENT_COMMUNITY_ZONE_COUNT__" +
                        params.getParentHashCode(), Count.class)
                        .post(new Count(presenter.getTotalCount(), params.getIndex()));
            }
        }
    }
}
