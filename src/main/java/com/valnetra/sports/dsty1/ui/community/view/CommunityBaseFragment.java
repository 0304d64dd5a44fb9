/*
 * Abstract base for the community post feeds: it drives one pull-to-refresh list of posts, gets
 * its data from a subclass, and keeps rows in step with app-wide events. findViews builds the
 * refresh layout, placeholder, list, adapter (from createAdapter), video helper, vote helper and
 * moderation popup, and every later step uses them. Subclasses request pages through refreshData
 * and loadMore, and deliver results through the observers they register in observeData. On each
 * response they call refreshAll. Event-bus observers either edit matching rows in place (comment
 * count, like, admin delete) or reload the list. The pageResumed flag, kept by onResume and
 * onPause, limits tab-reselect scrolling to the visible page.
 */
package com.valnetra.sports.dsty1.ui.community.view;

import feed.FeedItem;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.SimpleModeVideoHelper;
import ca.VoteHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.baselib.data.event.OnActivityResultEvent;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.circle.ui.activity.PhotoCropActivity;
import com.valnetra.sports.common.base.BaseRefreshFragment;
import com.valnetra.sports.common.data.bean.VoteItem;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.common.sharesdk.ShareHelper;
import com.valnetra.sports.dsty1.data.CommunityPost;
import com.valnetra.sports.dsty1.ui.community.CommunityHotAdapter;
import com.valnetra.sports.dsty1.ui.community.bean.CommunityPlayInfo;
import com.valnetra.sports.dsty1.ui.community.bean.DeleteTopicDetial;
import com.valnetra.sports.dsty1.ui.community.data.CommunityBlockBean;
import com.valnetra.sports.dsty1.ui.personal.view.TemplateSliceActivity;
import com.valnetra.sports.dsty1.widget.MyLinearLayoutManager;
import com.valnetra.sports.dsty1.widget.VoteLayout;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.community.popup.PostModerationPopup;

import listener.CommunityListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.imageloader.Navigator;

import app.content.LikeHelper;
import app.content.TextUtil;

import share.ShareContent;

import java.util.ArrayList;
import java.util.List;

import resources.IdResCompat;
import app.resources3.LayoutRes;
import app.resources3.ResourceIds;
import app.resources3.StringRes;

import session.SessionManager;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import router.ARouterHelper;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 数据基类
 */

public abstract class CommunityBaseFragment extends BaseRefreshFragment implements OnRefreshLoadMoreListener,
        CommunityListener, BaseQuickAdapter.OnItemChildClickListener {
    protected SmartRefreshLayout refreshLayout;
    protected ImageView headerImage;
    protected RecyclerView recyclerView;
    /**
     * Built once by createAdapter in findViews. Every click handler, event handler and loadData
     * reads rows from it, so none of them may run before findViews.
     */
    public CommunityHotAdapter adapter;
    private LinearLayoutManager layoutManager;
    private PlaceholderView placeholderView;
    /**
     * Row index and post id that the request-1001 result branch uses to find the post that got a
     * reply. Both must point to the same row before a change is applied.
     */
    private int replyPosition;
    private String replyPostId;
    /**
     * True between onResume and onPause. Tab-reselect events are ignored while it is false, so
     * pages that are not shown do not scroll or refresh.
     */
    protected boolean pageResumed;

    /**
     * Only CommunityPost rows are liked. A null or other row type at the position is ignored.
     * LikeHelper receives the post's id, the tapped view, the post itself and this fragment.
     */
    private void likePost(int position, View view) {
        MultiItemEntity articleResponseListBean = adapter.getItem(position);
        if (articleResponseListBean == null) {
            return;
        }
        if (articleResponseListBean instanceof CommunityPost) {
            CommunityPost detialBean = (CommunityPost) articleResponseListBean;
            LikeHelper.like(detialBean.getId(), view, detialBean, this);
        }
    }

    /**
     * The Boolean payload is not read. Any tab-selected event refreshes the visible page.
     * canScrollVertically(-1) is true when the list is not at its top, so the jump to position 0
     * happens only if the user has scrolled.
     */
    private void onHomeTabSelected(Boolean selected) {
        if (!pageResumed) {
            return;
        }
        try {
            if (recyclerView != null) {
                boolean canScrollListView = recyclerView.canScrollVertically(-1);
                if (canScrollListView) {
                    recyclerView.scrollToPosition(0);
                }
                // autoRefresh plays the pull animation and fires the refresh listener set in
                // bindListeners, which ends up in refreshData.
                refreshLayout.autoRefresh();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The event value is ignored. Footer visibility is re-read from the session user and shown
     * only when getIsNewsAdmin() returns 1. Every row is rebound because any visible row may show
     * the footer.
     */
    private void onAdminStateChanged(Integer adminState) {
        //管理员状态变化
        if (null != adapter) {
            adapter.setFooterVisible(1 == SessionManager.getInstance().getCurrentUser().getIsNewsAdmin());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The event carries the new comment. When its postType is 1, the row to bump is the one whose
     * id equals its replyId. Otherwise the row whose id equals the comment's own id is bumped. For
     * example, postType 1 with replyId 42 adds one to sonNum on the row with id "42". Only the
     * first match is updated.
     */
    private void onCommentCountChanged(CommunityPost replyAdded) {
        String postId = null;
        if (replyAdded.getPostType() == 1) {
            postId = String.valueOf(replyAdded.getReplyId());
        } else {
            postId = String.valueOf(replyAdded.getId());
        }
        if (adapter == null || adapter.getData() == null || adapter.getData().size() <= 0) {
            return;
        }
        List<FeedItem> list = adapter.getData();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            MultiItemEntity item = list.get(i);
            if (item instanceof CommunityPost) {
                CommunityPost topicDetial = (CommunityPost) item;
                String id = topicDetial.id;
                int sonNum = topicDetial.sonNum;
                // postId comes from String.valueOf and is never null. A row with a null id simply
                // does not match.
                if (postId.equals(id)) {
                    topicDetial.sonNum = (sonNum + 1);
                    try {
                        adapter.notifyItemChanged(i);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
            }
        }
    }

    /**
     * Marks the first post whose id equals the event id as liked and adds one to its likeCount.
     * Only that row is redrawn. An empty or missing list does nothing.
     */
    private void onPostLiked(String likeId) {
        if (adapter == null || adapter.getData() == null || adapter.getData().size() <= 0) {
            return;
        }
        List<FeedItem> list = adapter.getData();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            MultiItemEntity item = list.get(i);
            if (item instanceof CommunityPost) {
                CommunityPost topicDetial = (CommunityPost) item;
                String id = topicDetial.id;
                if (likeId.equals(id)) {
                    topicDetial.isLike = true;
                    topicDetial.likeCount = (topicDetial.likeCount + 1);
                    try {
                        adapter.notifyItemChanged(i);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
            }
        }
    }

    /**
     * Removes the first post whose id matches. The loop returns right after removing it, because
     * size was taken before the removal and further indexes would be stale.
     */
    private void onPostDeleted(String postRemovedId) {
        if (adapter == null || adapter.getData() == null || adapter.getData().size() <= 0) {
            return;
        }
        List<FeedItem> list = adapter.getData();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            MultiItemEntity item = list.get(i);
            if (item instanceof CommunityPost) {
                CommunityPost topicDetial = (CommunityPost) item;
                String id = topicDetial.id;
                if (postRemovedId.equals(id)) {
                    try {
                        // The post is removed by object, and the index i found by the loop is what
                        // notifyItemRemoved receives. The two stay in agreement only because each
                        // id appears once before the match.
                        adapter.getData().remove(topicDetial);
                        adapter.notifyItemRemoved(i);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
            }
        }
    }

    /**
     * Retry from the error placeholder shows the loading state again before the reload, so the
     * error view does not stay up while the request runs.
     */
    private void onRetryClick(View view) {
        showLoading();
        refreshData();
    }

    /**
     * Tapping a post row opens the topic screen for its id. Rows that are not CommunityPost do
     * nothing.
     */
    private void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
        MultiItemEntity multiItemEntity = adapter.getItem(position);
        if (multiItemEntity == null) {
            return;
        }
        if (multiItemEntity instanceof CommunityPost) {
            CommunityPost topicDetial = (CommunityPost) multiItemEntity;
            GroupMiddleDialogActivity.startWithTopic(getActivity(), topicDetial.id);
        }
    }

    private static void onPlayItemChildClick(int position) {

    }

    /**
     * voteHandler is null until findViews runs, so vote taps that come earlier are dropped.
     */
    private void onVoteItemClick(VoteLayout voteLayout, CommunityPost item, VoteItem selected) {
        VoteHelper<CommunityPost> voteHandler = this.voteHandler;
        if (voteHandler != null) {
            voteHandler.onVoteClick(voteLayout, item, selected);
        }
    }

    /**
     * Created and attached to the list in findViews. It is released on pause and stopped on
     * destroy.
     */
    private SimpleModeVideoHelper playController;

    @Override
    public void onPause() {
        super.onPause();
        // The player is released before pageResumed is cleared, so a page that is leaving drops
        // its video resources.
        updatePlayback(false);
        pageResumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // updatePlayback(true) takes no action. Resuming does not restart playback, it only marks
        // the page as resumed.
        updatePlayback(true);
        pageResumed = true;
    }


    protected void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    protected void finishLoadMore() {
        refreshLayout.finishLoadMore();
    }

    protected void finishLoadMoreWithNoMoreData() {
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    /**
     * Called first on every response, whatever the outcome. It shows content and ends the refresh
     * and the load-more.
     */
    protected void refreshAll() {
        showPlaceholderContent();
        finishRefresh();
        finishLoadMore();
    }

    /**
     * Called once, from findViews. Its result is set on the list and passed to the vote helper.
     */
    public abstract CommunityHotAdapter createAdapter();

    /**
     * Called from initListeners after the base event observers are registered. Subclasses attach
     * their result observers here.
     */
    public abstract void observeData();

    /**
     * Called on first load, pull-to-refresh, retry, skin change, topic delete and the request-3000
     * result.
     */
    public abstract void refreshData();

    public abstract void loadMore();

    /**
     * Only the hidden case acts: it releases the player when one exists. The visible case is a
     * no-op.
     */
    private void updatePlayback(boolean visibleToUser) {
        if (null != playController) {
            if (!visibleToUser) {
                playController.releasePlayer();
            }
        }

    }

    @Override
    protected void onViewClick(View view) {

    }

    @Override
    protected void initListeners() {
        // Base events are subscribed before the subclass data observers.
        observeEvents();
        observeData();
    }

    /**
     * Dispatches on the id of the tapped child view. Only CommunityPost rows are handled. All
     * exceptions are caught and printed, so a bad tag or cast ends the tap instead of crashing the
     * page.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
        try {
            int iv_source_avatarId = view.getId();
            Object object = adapter1.getItem(position);
            if (null != object && object instanceof CommunityPost) {
                CommunityPost item = (CommunityPost) object;
                // The post author's avatar or name opens that user's page. A post with no userId
                // does nothing.
                if (iv_source_avatarId == IdResCompat.post_author_avatar || iv_source_avatarId == IdResCompat.post_author_name) {
                    if (item.userId != null) {
                        TemplateSliceActivity.openUserPage(getContext(), item.userId, 1);
                    }
                } else if (iv_source_avatarId == IdResCompat.latest_post_author_avatar || iv_source_avatarId == IdResCompat.latest_post_author_name) {
                    CommunityPost latestPost = item.latestPost;
                    if (latestPost != null && latestPost.userId != null) {
                        TemplateSliceActivity.openUserPage(getContext(), item.latestPost.userId, 1);
                    }
                } else if (IdResCompat.like_button == iv_source_avatarId) {
                    //赞点击事件
                    if (UserManager.getUserInfo() == null) {
                        ARouterHelper.getInstance()
                                .build("/USER/LoginRegisterActivity")
                                .navigation(view.getContext());

                    } else {
                        // A signed-in user can like a post only once, and only after it passes
                        // isReviewed. Taps on already-liked or unreviewed posts are ignored.
                        if (!item.isLike && item.isReviewed()) {
                            likePost(position, view);
                        }
                    }
                } else if (IdResCompat.post_image == iv_source_avatarId) {
                    //条目中图片点击
                    int index_num = (Integer) view.getTag();
                    List<String> imgList = item.getPostImgLists();
                    CommunityPost pictureBean = (CommunityPost) adapter.getItem(position);
                    if (null != pictureBean)
                        Navigator.openImagePreview(getActivity(), imgList, index_num, TextUtil.truncate(pictureBean.content),
                                pictureBean.webShareUrl, pictureBean.content, pictureBean.webShareUrl, pictureBean.id, "2");
                } else if (IdResCompat.comment_button == iv_source_avatarId) {
                    //点击评论
                    if (null == UserManager.getUserInfo()) {
                        Navigator.openLogin(getActivity());
                        return;
                    }

                    GroupMiddleDialogActivity.startWithTopic(getActivity(), item.id + "");
                } else if (IdResCompat.reply_entry == iv_source_avatarId) {
                    // The reply entry opens the topic screen at its first position, and only for
                    // reviewed posts.
                    if (item.isReviewed()) {
                        GroupMiddleDialogActivity.startToFirst(getActivity(), item.id, true);
                    }
                } else if (IdResCompat.share_button == iv_source_avatarId) {
                    //来自条目里面的转发
                    if (item.isReviewed()) {
                        ShareContent shareContent = new ShareContent(TextUtil.truncate(item.content),
                                item.webShareUrl,
                                item.content,
                                item.getImgUrl(),
                                item.webShareUrl,
                                item.getId(),
                                "2");
                        ShareHelper.share(getActivity(),
                                shareContent);
                    }
                } else if (IdResCompat.circle_entry == iv_source_avatarId) {
                    PhotoCropActivity.start(getActivity(), ((CommunityPost) object).circleId);
                } else if (IdResCompat.block_button == iv_source_avatarId) {
                    //屏蔽
                    View viewByPosition = adapter.getViewByPosition(recyclerView, position, IdResCompat.block_button);
                    if (null != viewByPosition) {
                        CommunityBlockBean blockBean = new CommunityBlockBean();
                        blockBean.setUserId(item.userId);
                        blockBean.setNickName(item.nickname);
                        blockBean.setPostId(item.id);
                        postBlockHelper.showModerationPopup(blockBean, viewByPosition);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private PostModerationPopup postBlockHelper;

    private VoteHelper<CommunityPost> voteHandler;

    /**
     * Shows the loading state, asks for the first page, then sets the admin footer. adapter must
     * already exist, which findViews provides.
     */
    @Override
    protected void loadData() {
        showLoading();
        refreshData();
        adapter.setFooterVisible(1 == SessionManager.getInstance().getCurrentUser().getIsNewsAdmin());
    }

    /**
     * The order matters. initRefreshLayout needs refreshLayout. The adapter must be set before the
     * video helper attaches to the list, before bindListeners, and before VoteHelper, which
     * receives it.
     */
    @Override
    protected void findViews() {
        SessionManager.getInstance().bindActivity(getActivity());
        refreshLayout = (SmartRefreshLayout) findViewById2(IdResCompat.refresh_layout);
        initRefreshLayout();
        placeholderView = (PlaceholderView) findViewById2(IdResCompat.placeholder_view);
        recyclerView = (RecyclerView) findViewById2(IdResCompat.recycler_view);
        layoutManager = new MyLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        headerImage = (ImageView) findViewById2(IdResCompat.header_image);
        playController = new SimpleModeVideoHelper(new CommunityPlayInfo());
        playController.attach(getActivity(), recyclerView);
        bindListeners();
        voteHandler = new VoteHelper<>(this, adapter);
        postBlockHelper = new PostModerationPopup(getActivity(), this);
        headerImage.setImageResource(ResourceIds.community_header);
    }

    /**
     * Each observer is tied to this fragment's lifecycle, so events are only delivered while the
     * fragment is active. Subclasses extend this and must call super.
     */
    protected void observeEvents() {

        LiveEventBus.get("KEY_EVENT_DELETE_TOPIC___", DeleteTopicDetial.class)
                .observe(this, evt -> onTopicDeleted2(evt));
        LiveEventBus.get("KEY_MAIN_HOME_TAB_SELECTED____", Boolean.class)
                .observe(this, curTab -> onHomeTabSelected(curTab));
        LiveEventBus.get("KEY_COMMUNITY_ADMIN_STATE_CHANGE", Integer.class)
                .observe(this, newState -> onAdminStateChanged(newState));
        LiveEventBus.get("KEY_TOPIC_LIKE_PUBLIC_COMMENT", CommunityPost.class)
                .observe(this, replyAdded -> onCommentCountChanged(replyAdded));
        LiveEventBus.get("KEY_TOPIC_LIKE", String.class)
                .observe(this, likeId -> onPostLiked(likeId));
        LiveEventBus.get("KEY_COMMUNITY_ADMIN_POST_DELETE", String.class)
                .observe(this, postRemovedId -> onPostDeleted(postRemovedId));
        // Results delivered over the bus go to the event overload of onActivityResult, not the
        // framework one below.
        LiveEventBus.get("KEY_ON_ACTIVITY_RESULT_EVENT", OnActivityResultEvent.class)
                .observe(this, new Observer<OnActivityResultEvent>() {
                    @Override
                    public void onChanged(OnActivityResultEvent onActivityResultEvent) {
                        onActivityResult(onActivityResultEvent);
                    }
                });
        // The same scroll-to-top and refresh behaviour as onHomeTabSelected, for the info tab bar
        // event. The Integer level is not read.
        LiveEventBus.get("KEY_INFO_TAB_BAR_SELECT_EVENT", Integer.class)
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer level) {
                        if (pageResumed) {
                            if (recyclerView != null) {
                                try {
                                    boolean canScrollListView = recyclerView.canScrollVertically(-1);
                                    if (canScrollListView) {
                                        recyclerView.scrollToPosition(0);
                                    }
                                    refreshLayout.autoRefresh();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                });
        // A skin change reloads the list so the rows are redrawn with the new resources.
        LiveEventBus.get("KEY_SKIN_CHANGE", String.class)
                .observe(this, evt -> onSkinChanged(evt));
    }

    private void onSkinChanged(String evt) {
        refreshData();
    }

    /**
     * Routes the adapter's row, child, play and vote taps, the placeholder retry, and the pull
     * gestures to this fragment.
     */
    protected void bindListeners() {
        placeholderView.setPageErrorRetryListener(evt -> {
            onRetryClick(evt);
        });
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener((adapter1, mview, position) -> {
            onItemClick(adapter1, mview, position);
        });
        adapter.setOnPlayItemChildClickListener(position -> {
            onPlayItemChildClick(position);
        });
        adapter.setOnVoteItemClickListener((mview, item, selected) -> {
            onVoteItemClick(mview, item, selected);
        });
    }

    /**
     * Only request code 3000 is handled. It reloads the list and jumps to the top. Any other code
     * is ignored.
     */
    public void onActivityResult(OnActivityResultEvent event) {
        if (event.getRequestCode() == 3000) {
            refreshData();
            recyclerView.scrollToPosition(0);
        }

    }

    /**
     * Stops the video helper after the base teardown. A fragment that never reached findViews has
     * no helper and is skipped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != playController) {
            playController.stop();
        }
    }

    /**
     * Request 1001 fills in a first reply on the row at replyPosition. It applies only when the
     * returned post is present, that row has sonNum 0, and its id equals replyPostId. Rows that
     * already have replies are left alone. Request 10086 is passed to the vote helper.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            if (data != null) {
                try {
                    CommunityPost topicReplyBean = (CommunityPost) data.getSerializableExtra("return_data");
                    if (null != topicReplyBean) {
                        // The cast assumes the row at replyPosition is a CommunityPost. Any other
                        // type throws, and the outer catch absorbs it.
                        CommunityPost dataBean = (CommunityPost) adapter.getItem(replyPosition);
                        if (null != dataBean) {
                            if (dataBean.sonNum == 0) {
                                if (!TextUtils.isEmpty(replyPostId) && replyPostId.equals(dataBean.id)) {
                                    dataBean.sonNum = 1;
                                    try {
                                        // The Gson round trip makes a separate copy of the reply,
                                        // so setting view type 2 on it does not change the object
                                        // returned by the other screen.
                                        Gson gson = new Gson();
                                        String dataStr = gson.toJson(topicReplyBean);
                                        CommunityPost itemBean = gson.fromJson(dataStr, CommunityPost.class);
                                        itemBean.setItemViewType(2);
                                        dataBean.latestPost = itemBean;
                                        adapter.notifyItemChanged(replyPosition);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == 10086) {
            VoteHelper<CommunityPost> voteHandler = this.voteHandler;
            if (voteHandler != null) {
                voteHandler.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    private void onTopicDeleted2(DeleteTopicDetial evt) {
        refreshData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshData();
    }

    protected String getEmptyHint() {
        return getString(StringRes.community_empty);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadMore();
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.fragment_community_list;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * Shows the empty hint through showError, so an empty list appears in the error placeholder.
     * Subclasses change the text by overriding getEmptyHint.
     */
    @Override
    public void clearError() {
        showError(getEmptyHint());
    }

    protected void setRefreshEnabled2(boolean enabled) {
        refreshLayout.setEnableRefresh(enabled);
    }

    protected void setLoadMoreEnabled2(boolean enabled) {
        refreshLayout.setEnableLoadMore(enabled);
    }
}
