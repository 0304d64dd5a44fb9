/*
 * Shows a paged list of community posts for the zone described by ZoneParams, with likes, shares,
 * votes, blocking, profile jumps and inline video. prepareData reads the arguments and creates the
 * presenter and video helper. findViews and initListeners then build the adapter and listeners on
 * top of them, so prepareData must run first. Refresh and load-more results come back through the
 * presenter's observed results. LiveEventBus events patch the same list in place, and each change
 * to the post count is re-posted under a key built from the parent hash code so the parent screen
 * can update its total.
 */
package com.valnetra.sports.dsty1.ui.personal.view.community;

import request.VerifyStatusRequest;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.RecyclerVideoHelper;
import ca.VoteHelper;

import exposure.ExposureHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.base.BaseRefreshFragment;
import com.valnetra.sports.common.baserx.CloneCallback;
import com.valnetra.sports.common.data.bean.VoteItem;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.common.sharesdk.ShareHelper;
import com.valnetra.sports.dsty1.data.CommunityPost;
import com.valnetra.sports.dsty1.data.ZoneParams;
import com.valnetra.sports.dsty1.ui.community.bean.CommunityPlayInfo;
import com.valnetra.sports.dsty1.ui.community.bean.DeleteTopicDetial;
import com.valnetra.sports.dsty1.ui.community.data.CommunityBlockBean;
import com.valnetra.sports.dsty1.ui.community.view.BBCaActivity;
import com.valnetra.sports.dsty1.ui.community.view.GroupMiddleDialogActivity;
import com.valnetra.sports.dsty1.ui.personal.adapter.community.PostReleaseAdapter;
import com.valnetra.sports.dsty1.ui.personal.view.TemplateSliceActivity;
import com.valnetra.sports.dsty1.ui.personal.vm.community.PersonalPostReleasePresenter;
import com.valnetra.sports.dsty1.widget.OnVoteItemClickListener;
import com.valnetra.sports.dsty1.widget.VoteLayout;
import com.valnetra.sports.micro_video.bean.Count;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.community.popup.PostModerationPopup;

import app.content.LikeHelper;
import app.content.TextUtil;

import app.callback.ClickTracker;

import resource.Resource;

import toast.ToastUtils;

import share.ShareContent;

import appcontext.AppContextHolder;

import res.R;

import callback.ApiCallback;

import session.UserSession;

import utils.NetworkUtils;

import router.ARouterHelper;

import settings.SettingsUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 个人主页 -- 发帖
 *
 */
@Route(path = "/INFORMATION/PersonalPostReleaseFragment")
public class PersonalPostReleaseFragment extends BaseRefreshFragment {

    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;
    private RecyclerView recyclerView;
    private ImageView publishButton; // 发布按钮（悬浮）
    /**
     * Read from the "isHomePageJump" argument in prepareData; newInstance never sets it, so it
     * stays false there and the publish button is shown.
     */
    private boolean homePageJump; // 如果是首页跳转过来，不需要发帖按钮
    /**
     * Created in findViews; it receives vote taps and request-code 10086 results.
     */
    private VoteHelper<CommunityPost> postActionHelper;
    /**
     * Never null once prepareData has run, because a default ZoneParams is used when the argument
     * is missing.
     */
    ZoneParams params;
    PersonalPostReleasePresenter presenter;
    PostReleaseAdapter adapter;
    /**
     * After each refresh this is reassigned to adapter.getData(), so the fragment and adapter
     * share one list and the index-based updates below line up with adapter positions.
     */
    List<CommunityPost> posts = new ArrayList<>();
    private RecyclerVideoHelper videoPlayHelper; // 视频播放
    private LinearLayoutManager layoutManager;
    private PostModerationPopup blockPopupHelper;

    /**
     * Stores the params under "params", the key prepareData reads back; no home-page flag is
     * stored.
     */
    public static PersonalPostReleaseFragment newInstance(ZoneParams params) {
        PersonalPostReleaseFragment fragment = new PersonalPostReleaseFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("params", params);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_post_release;
    }

    @Override
    protected void onViewClick(View v) {
    }

    /**
     * 初始化控件
     */
    @Override
    protected void findViews() {
        refreshLayout = findViewById2(R.id.refresh_layout);
        publishButton = findViewById2(R.id.publish_button);
        // Hidden once here; the scroll listener also returns early for this case, so the button
        // never reappears.
        if (homePageJump) {
            publishButton.setVisibility(View.GONE);
        }
        recyclerView = findViewById2(R.id.recycler_view);
        placeholderView = findViewById2(R.id.placeholder_view);
        initRefreshLayout();
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PostReleaseAdapter(getActivity(), posts);
        recyclerView.setAdapter(adapter);
        postActionHelper = new VoteHelper<>(this, adapter);

        // Depends on videoPlayHelper having been built in prepareData; without that this call
        // would fail with a null reference.
        videoPlayHelper.attach(getActivity(), recyclerView);
        blockPopupHelper = new PostModerationPopup(getActivity(), this);
    }

    /**
     * Both ids go through String.valueOf, so values of different types match when their text is
     * equal, e.g. a uid of 42 and a user id of "42".
     */
    private boolean isOwnPost() {
        return String.valueOf(UserManager.getUid()).equals(String.valueOf(params.getUserId()));
    }

    /**
     * Only starts the request; the list is updated later in handleListResult through the
     * presenter's observed result.
     */
    @Override
    protected void onRefresh() {
        super.onRefresh();
        presenter.refresh();
    }

    /**
     * The appended page arrives in handleMoreResult.
     */
    @Override
    protected void onLoadMore() {
        super.onLoadMore();
        presenter.loadMore();
    }

    @Override
    protected void initListeners() {
        // Observers are registered before the click and bus listeners so refresh results have a
        // handler as soon as loadData fires.
        observeViewModel();
        setRetryListener();
        observeReplyEvents();

        adapter.setOnItemChildClickListener((adapter, view, position) -> onChildClick(adapter, view, position));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 在我的帖子点击帖子，不需要挑详情界面 直接跳转到帖子回复列表界面
                try {
                    // The try block turns a stale or out-of-range position into a logged exception
                    // instead of a crash.
                    CommunityPost post = (CommunityPost) PersonalPostReleaseFragment.this.adapter.getData().get(position);
                    GroupMiddleDialogActivity.startWithTopic(context, post.getId() + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        adapter.setOnVoteItemClickListener(new OnVoteItemClickListener<CommunityPost>() {
            @Override
            public void onVoteItemClick(VoteLayout voteLayout, CommunityPost item, VoteItem voteItem) {
                // Null only if findViews has not run, since the helper is created there.
                if (postActionHelper != null) {
                    postActionHelper.onVoteClick(voteLayout, item, voteItem);
                }
            }
        });

        //监听评论成功 更新主贴评论数
        LiveEventBus
                .get("KEY_TOPIC_LIKE_PUBLIC_COMMENT", CommunityPost.class)
                .observe(this, new Observer<CommunityPost>() {
                    @Override
                    public void onChanged(CommunityPost tie) {
                        String postId;
                        if (tie.getPostType() == 1) {// 回帖
                            postId = String.valueOf(tie.getReplyId());
                        } else {
                            postId = String.valueOf(tie.getId());
                        }
                        if (posts.size() == 0) {
                            return;
                        }
                        for (int i = 0; i < posts.size(); i++) {
                            CommunityPost post = posts.get(i);
                            int sonNum = post.getSonNum();// 获取回複数量
                            if (postId.equals(post.getId())) {
                                post.setSonNum(sonNum + 1);
                                try {
                                    adapter.notifyItemChanged(i);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Only the first matching post is updated.
                                break;
                            }
                        }
                    }
                });

        //点赞更新
        LiveEventBus
                .get("KEY_TOPIC_LIKE", String.class)
                .observe(this, id -> {// 主题的id
                    // Each event carries only the post id, so updateLikeState cannot tell like
                    // from unlike.
                    updateLikeState(id);
                });

        /**
         * 管理员删除帖子
         */
        LiveEventBus
                .get("KEY_COMMUNITY_ADMIN_POST_DELETE", String.class)// 请求的列表中删除
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String postId) {
                        if (posts.size() == 0) {
                            return;
                        }
                        for (int i = 0; i < posts.size(); i++) {
                            CommunityPost post = posts.get(i);
                            if (postId.equals(post.getId())) {
                                try {
                                    PersonalPostReleaseFragment.this.adapter.getData().remove(post);
                                    PersonalPostReleaseFragment.this.adapter.notifyItemRemoved(i);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Stopping after the first removal also avoids continuing to index
                                // a list that just shrank.
                                break;
                            }
                        }
                        if (posts.isEmpty()) {
                            showError(ResourceUtils.getString(R.string.no_data));
                        }
                    }
                });

        // Logged-out users go to login; logged-in users are checked on the server before
        // BBCaActivity opens.
        publishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserManager.getUserInfo() == null) {
                    navigateToLogin();
                } else {
                    checkPostPermission();
                }
            }
        });
        ExposureHelper.bind(publishButton);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // On the home-page entry the button was hidden in findViews and must stay hidden.
                if (homePageJump) return;
                // Dragging hides the button and coming to rest shows it again.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    publishButton.setVisibility(View.VISIBLE);
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) { // 拖拽
                    publishButton.setVisibility(View.GONE);
                }
            }
        });

        LiveEventBus
                .get("KEY_EVENT_DELETE_TOPIC___", DeleteTopicDetial.class)
                .observe(this, new Observer<DeleteTopicDetial>() {
                    @Override
                    public void onChanged(@Nullable DeleteTopicDetial deleteTopicDetial) {
                        if (null == deleteTopicDetial || TextUtils.isEmpty(deleteTopicDetial.getTopicId())) {
                            return;
                        }
                        try {
                            if (deleteTopicDetial.getType() == 1) {// 删除帖子
                                List<CommunityPost> data = adapter.getData();
                                if (null == data || data.isEmpty()) {
                                    return;
                                }
                                for (CommunityPost post : data) {
                                    if (deleteTopicDetial.getTopicId().equals(post.getId() + "")) {
                                        // Removal happens inside a for-each over the same list.
                                        // The break right after is what prevents a
                                        // ConcurrentModificationException on the next iteration.
                                        adapter.remove(data.indexOf(post));
                                        // The presenter's total is decremented and re-posted with
                                        // this zone's index, so the parent's count badge drops by
                                        // one.
                                        presenter.setTotalCount(presenter.getTotalCount() - 1); // 顶部帖子数量 减1
                                        LiveEventBus.get("KEY_EVENT_COMMUNITY_ZONE_COUNT__" + params.getParentHashCode(), Count.class)
                                                .post(new Count(presenter.getTotalCount(), params.getIndex()));
                                        break;
                                    }
                                }
                                // 如果删除到底了 没有数据了显示占位图
                                if (data.isEmpty()) {
                                    showError(ResourceUtils.getString(R.string.no_data));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Posts published by the author arrive on this key and are handled by onAuthorReplyAdded.
     */
    private void observeReplyEvents() {
        LiveEventBus.get("key_author_replay_tie", CommunityPost.class)
                .observe(this, PersonalPostReleaseFragment.this::onAuthorReplyAdded);
    }

    /**
     * 作者发帖后插入到列表顶部
     */
    private void onAuthorReplyAdded(@Nullable CommunityPost reply) {
        // Only acts when the zone belongs to the logged-in user, so another user's page never gets
        // your new post. The post is cloned asynchronously and the copy is inserted.
        if (reply != null) {
            if (isOwnPost()) {
                CommunityPost.clone(reply, new CloneCallback<CommunityPost>() {
                    @Override
                    public void onResult(@Nullable CommunityPost result) {
                        if (result != null) {
                            if (!TextUtils.isEmpty(result.getVideoUrl())) {
                                // A non-empty video URL selects item view type 2, otherwise type
                                // 1, matching the adapter's two row layouts.
                                result.setItemViewType(2);
                            } else {
                                result.setItemViewType(1);
                            }
                            // Inserted at the top; because posts is the adapter's list after a
                            // refresh, the adapter shows it after the full notify.
                            posts.add(0, result);
                            adapter.notifyDataSetChanged();
                            if (posts.size() > 0) {
                                showPlaceholderContent();
                            }
                            // Mirrors the deletion path: total +1, then re-posted under the
                            // parent-keyed event with this zone's index.
                            presenter.setTotalCount(presenter.getTotalCount() + 1); // 顶部帖子数量 +1
                            LiveEventBus.get("KEY_EVENT_COMMUNITY_ZONE_COUNT__" + params.getParentHashCode(), Count.class)
                                    .post(new Count(presenter.getTotalCount(), params.getIndex()));
                        }
                    }
                });
            }
        }
    }

    private void setRetryListener() {
        // The placeholder's error-page retry reloads the first page through the same refresh path.
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRetryClick(v);
            }
        });
    }

    private void onRetryClick(View view) {
        presenter.refresh();
    }

    private void observeViewModel() {
        presenter.refreshResult.observe(this, resource -> handleListResult(resource));
        presenter.loadMoreResult.observe(this, resource -> handleMoreResult(resource));
    }

    private void navigateToLogin() {
        // 因是Fragment，跳转回来，无法在onActivityResult()中回调
        ARouterHelper.getInstance().build("/USER/LoginRegisterActivity").navigation(getActivity(), 3000);
    }

    private void checkPostPermission() {
        // When the callback value is false, BBCaActivity opens; when it is true, the
        // post_not_allowed toast is shown. A failed request does nothing visible.
        new VerifyStatusRequest().request(new ApiCallback<Boolean>(getActivity()) {
            @Override
            public void onSuccess(Boolean isReplaceable) {
                if (!isReplaceable) {
                    BBCaActivity.launch(getContext());
                } else {
                    ToastUtils.show(ResourceUtils.getString(R.string.post_not_allowed));
                }
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }

    /**
     * Called by both result handlers, so it ends whichever of refresh or load-more was running. It
     * also switches the placeholder to content first; the handlers may then replace that with an
     * error or empty state.
     */
    private void finishLoading() {
        showPlaceholderContent();
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    /**
     * Only the hidden case acts: false releases the player. True leaves it alone, and in this
     * class playback starts again only through playAt on a video tap.
     */
    private void updateVideoPlayback(boolean visible) {
        if (videoPlayHelper != null && !visible) { // 释放播放器
            videoPlayHelper.releasePlayer();
        }
    }

    private void onChildClick(BaseQuickAdapter adapter, View view, int position) {
        CommunityPost item;
        try {
            // A bad position or an item of another type becomes null and the tap is ignored.
            item = (CommunityPost) adapter.getItem(position);
        } catch (Exception e) {
            item = null;
            e.printStackTrace();
        }
        if (item == null) {
            return;
        }
        if (view.getId() == R.id.like_button) {
            // The click is tracked before the login check, so taps by logged-out users are counted
            // too.
            ClickTracker.holder.trackLikeClick(); // 追踪事件
            if (UserManager.getUserInfo() == null) {
                ARouterHelper.getInstance().build("/USER/LoginRegisterActivity").navigation(getContext());
            } else {
                //如果不是审核通过的帖子，不能点赞
                if (!"1".equals(item.getReviewStatus())) {
                    return;
                }
                //点赞
                LikeHelper.like(item.getId(), view, item, this);
            }
        } else if (view.getId() == R.id.share_button) {//分享
            try {
                //如果不是审核通过的帖子，不能分享
                if (!"1".equals(item.getReviewStatus())) {
                    return;
                }
                // The first argument is the content shortened by TextUtil.truncate; the full
                // content, image URL and the web share URL (passed twice) follow.
                ShareContent shareContent = new ShareContent(TextUtil.truncate(item.getContent()), item.getWebShareUrl(),
                        item.getContent(), item.getImgUrl(), item.getWebShareUrl(),
                        item.getId(), "2");
                ShareHelper.share(getActivity(), shareContent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (view.getId() == R.id.block_button) {
            //右上角小三角  拉黑
            View triangleView = adapter.getViewByPosition(
                    recyclerView, position, R.id.block_button);
            if (triangleView != null) {
                CommunityBlockBean blockBean = new CommunityBlockBean();
                blockBean.setUserId(item.getUserId());
                blockBean.setNickName(item.getNickname());
                blockBean.setPostId(item.getId());
                blockPopupHelper.showModerationPopup(blockBean, triangleView);
            }
        } else if (view.getId() == R.id.avatar//用户头像
                || view.getId() == R.id.nickname//用户昵称
                || view.getId() == R.id.reply_icon) {
            //用户昵称、用户头像、回复图标
            if (TextUtils.isEmpty(item.getUserId())) {
                return;
            }
            TemplateSliceActivity.start(context, item.getUserId(), 1);
        } else if (view.getId() == R.id.video_view) {
            //视频
            if (videoPlayHelper != null) {
                // The adapter position is handed over directly; the helper uses it against the
                // RecyclerView attached in findViews.
                videoPlayHelper.playAt(position);
            }
        } else if (view.getId() == R.id.reply_button) {
            //跳转回复列表
            GroupMiddleDialogActivity.startWithTopic(context, item.getId() + "");
        }
    }


    private void updateLikeState(String postId) {
        if (posts.size() == 0) {
            return;
        }
        for (int i = 0; i < posts.size(); i++) {
            CommunityPost post = posts.get(i);
            // Always sets liked and adds one; a second event for the same id would add another.
            // Example: likeCount 9 becomes 10.
            if (postId.equals(post.getId())) { // 当点赞状态变化时，我们在列表找到该帖子，更新其点赞数、点赞按钮状态，页面刷新，达到另一页，返回时更新状态效果
                post.setLike(true);
                post.setLikeCount(post.getLikeCount() + 1);
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    protected void loadData() {
        // The first page is requested here rather than in findViews because isLazyLoad returns
        // true.
        showLoading();
        presenter.refresh();
        // 是否为管理员
        adapter.setNewsAdmin(1 == (UserSession.getInstance().getUserInfo()).getIsNewsAdmin());
    }

    @Override
    protected void prepareData() {
        super.prepareData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Read with getSerializable and type-checked, so a missing or foreign value falls
            // through to the default ZoneParams below.
            Serializable parcelable = bundle.getSerializable("params");
            homePageJump = bundle.getBoolean("isHomePageJump", false);
            if (parcelable != null
                    && parcelable instanceof ZoneParams) {
                params = (ZoneParams) parcelable;
            }
        }
        if (params == null) {
            // The default keeps the later params.getUserId, getParentHashCode and getIndex calls
            // from hitting null.
            params = new ZoneParams();
        }
        presenter = getViewModel(PersonalPostReleasePresenter.class);
        // Params must be set before any refresh, because the presenter builds its requests from
        // them.
        presenter.setParams(params);

        // Created here, not in findViews, so the helper exists before attach is called there.
        videoPlayHelper = new RecyclerVideoHelper(new CommunityPlayInfo());
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public boolean isLazyLoad() {
        // Lazy loading defers loadData, and with it the first request.
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is stopped with the fragment; pausing or hiding only releases it.
        if (videoPlayHelper != null) {
            videoPlayHelper.stop();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only 10086 results are forwarded, and only to the vote helper.
        if (requestCode == 10086) {
            if (postActionHelper != null) {
                postActionHelper.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen releases the player, so audio does not continue in the background.
        updateVideoPlayback(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a visible fragment reports itself visible on resume.
        if (getUserVisibleHint()) {
            updateVideoPlayback(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Switching away from this page in a pager passes false and releases the player.
        updateVideoPlayback(isVisibleToUser);
    }

    private void handleListResult(Resource resource) {
        // The count is posted before the null and success checks, so the parent gets the
        // presenter's total even when the page failed.
        finishLoading();
        LiveEventBus.get("KEY_EVENT_COMMUNITY_ZONE_COUNT__" + params.getParentHashCode(), Count.class)
                .post(new Count(presenter.getTotalCount(), params.getIndex()));
        if (resource == null) return;
        if (resource.isSuccess()) {
            List list = (List) resource.getData();
            // The null check runs before filtering, so an empty page or one whose posts are all
            // filtered out is still set, leaving the adapter empty and showing the no-data
            // placeholder below.
            if (list != null) {
                // The filter removes items from the same list object that setNewData receives
                // next, so blocked posts never reach the adapter.
                filterBlockedPosts((List) resource.getData());
                adapter.setNewData(list);
                posts = adapter.getData();
            }
            boolean hasData = adapter.getData() != null && adapter.getData().size() > 0;
            // Load more stays enabled only while the list has at least one post.
            setLoadMoreEnabled(hasData);
            if (!hasData) {
                showError(ResourceUtils.getString(R.string.no_data));
            }
        } else if (resource.getCode() == Integer.MIN_VALUE) {
            adapter.setNewData(new ArrayList<CommunityPost>());
            posts = adapter.getData();
            setLoadMoreEnabled(false);
            showError(ResourceUtils.getString(R.string.no_data));
        } else if (NetworkUtils.isNetworkAvailable(AppContextHolder.getContext())) {
            adapter.setNewData(new ArrayList<CommunityPost>());
            posts = adapter.getData();
            setLoadMoreEnabled(false);
            showError(ResourceUtils.getString(R.string.no_data));
        } else {
            showEmpty(resource
                    .getMessage());
        }
    }

    private void handleMoreResult(Resource resource) {
        finishLoading();
        if (resource == null) return;
        if (resource.isSuccess()) {
            // Pages that are empty or null are ignored; the spinner was already stopped by
            // finishLoading.
            List<CommunityPost> list = (List<CommunityPost>) resource.getData();
            if (list != null && list.size() > 0) {
                // Filtering runs after the size check, so a page whose posts are all blocked
                // appends nothing but still triggers a full notify.
                filterBlockedPosts((List) resource.getData());
                if (adapter.getData() == null) {
                    adapter.replaceData(list);
                } else {
                    // Appending to adapter.getData() also grows posts, because the two share one
                    // list after a refresh.
                    adapter.getData().addAll(list);
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            // Integer.MAX_VALUE marks the end of the list; other failures only stop the loading
            // spinner.
            if (resource.getCode() == Integer.MAX_VALUE) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    private void filterBlockedPosts(List list) {
        // Filtering is skipped entirely when the setting disables it.
        if (SettingsUtils.isFilterDisabled()) {
            return;
        }
        try {
            // The iterator's remove is used so entries can be dropped while walking the list.
            // Nulls, non-post objects and posts with an empty circleName are kept.
            for (Iterator ite = list.iterator(); ite.hasNext(); ) {
                Object item = ite.next();
                if (item == null) {
                    continue;
                }
                if (!(item instanceof CommunityPost)) {
                    continue;
                }
                CommunityPost topic = (CommunityPost) item;
                if (TextUtils.isEmpty(topic.circleName)) {
                    continue;
                }
                // A post is removed if the blocked keyword appears anywhere in its circleName, not
                // only as the whole name.
                if (topic.circleName.contains(ApiConstants.getBlockedKeyword())) {
                    ite.remove();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
