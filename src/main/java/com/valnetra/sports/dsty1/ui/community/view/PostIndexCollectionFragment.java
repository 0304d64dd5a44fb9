/*
 * Lists the current user's collected posts with pull-to-refresh and paging through
 * PostIndexCollectionVM. The fragment keeps the posts list, hands it to PostCollection2Adapter
 * when the view is built, and later changes posts directly before notifying the adapter, so the
 * adapter is expected to draw from that same list. Page results arrive through the view model's
 * LiveData. LiveEventBus channels keep rows in step with uncollecting, likes, reply counts and
 * admin deletions made elsewhere. Rows are grouped under sticky date headers, and item clicks lead
 * to liking, sharing, moderation, profiles, video, topics or removing the collected post.
 */
package com.valnetra.sports.dsty1.ui.community.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import ca.RecyclerVideoHelper;
import ca.VoteHelper;

import util.DensityUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.base.BaseRefreshFragment;
import com.valnetra.sports.common.data.bean.VoteItem;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.common.sharesdk.ShareHelper;
import com.valnetra.sports.common.widget.sticky.StickyHeaderHelper;
import com.valnetra.sports.dsty1.data.CommunityPost;
import com.valnetra.sports.dsty1.ui.community.adapter.PostCollection2Adapter;
import com.valnetra.sports.dsty1.ui.community.bean.CommunityPlayInfo;
import com.valnetra.sports.dsty1.ui.community.data.CommunityBlockBean;
import com.valnetra.sports.dsty1.ui.community.presenter.PostIndexCollectionVM;
import com.valnetra.sports.dsty1.ui.personal.view.TemplateSliceActivity;
import com.valnetra.sports.dsty1.widget.OnVoteItemClickListener;
import com.valnetra.sports.dsty1.widget.VoteLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.community.popup.PostModerationPopup;

import app.content.LikeHelper;
import app.content.TextUtil;

import resource.Resource;

import io.reactivex.disposables.CompositeDisposable;

import share.ShareContent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import sticky.StickyHeaderCallback;

import appcontext.AppContextHolder;

import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.StringRes;

import session.AppSession;

import utils.NetworkUtils;

import settings.SettingsUtils;

/**
 * 我的收藏列表
 */
public class PostIndexCollectionFragment extends BaseRefreshFragment {
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;
    private PostCollection2Adapter adapter;
    /**
     * Never reassigned, only cleared and refilled, so the reference handed to the adapter stays
     * current.
     */
    private List<CommunityPost> posts = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private PostIndexCollectionVM viewModel;
    private RecyclerVideoHelper videoPlayer;
    private PostModerationPopup blockDialog;
    /**
     * Created in initListeners and cleared in onDestroy. It holds the index lookups that run for
     * each removal event.
     */
    private CompositeDisposable disposables;
    /**
     * Stays null until findViews, which is why the vote listener checks it.
     */
    private VoteHelper<CommunityPost> voteHandler;

    @Override
    protected int getLayoutId() {
        return LayoutRes.wt;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * 加载更多
     */
    @Override
    protected void onLoadMore() {
        super.onLoadMore();
        viewModel.loadNextPage();
    }

    /**
     * 刷新数据
     */
    @Override
    protected void onRefresh() {
        super.onRefresh();
        viewModel.loadFirstPage();
    }

    @Override
    protected void initListeners() {
        // Must exist before the removal channel's observer runs, because that observer adds each
        // lookup to it.
        disposables = new CompositeDisposable();

        observeCollectionData();

        bindRetry();

        // 删除收藏事件
        LiveEventBus.get("KEY_TOPIC_REMOVE_COLLECT", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        // Each index whose post id matches is passed to removePostAt.
                        disposables.add(
                                findPostIndex(s)
                                        .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                        .subscribe(integer -> removePost(integer))
                        );
                    }

                    private void removePost(Integer index) throws Exception {
                        removePostAt(index);
                    }
                });

        // 回复数加一
        LiveEventBus.get("KEY_TOPIC_LIKE_PUBLIC_COMMENT", CommunityPost.class).observe(this, new Observer<CommunityPost>() {
            @Override
            public void onChanged(CommunityPost communityPost) {
                String postId;
                // For postType 1 the reply id is compared with the collected post ids. For other
                // posts their own id is used. Only the first match gets one more reply, so a count
                // of 3 becomes 4.
                if (communityPost.getPostType() == 1) {
                    postId = String.valueOf(communityPost.getReplyId());
                } else {
                    postId = String.valueOf(communityPost.getId());
                }
                if (posts.size() == 0) return;
                for (int i = 0; i < posts.size(); i++) {
                    CommunityPost currentPost = posts.get(i);
                    int replyNum = currentPost.getSonNum();
                    int position = i;
                    if (postId.equals(currentPost.getPostId())) {
                        currentPost.setSonNum(replyNum + 1);
                        try {
                            // An exception from the adapter is printed, and the new count stays in
                            // the data.
                            adapter.notifyItemChanged(position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }

                }
            }
        });

        // 点赞
        LiveEventBus.get("KEY_TOPIC_LIKE", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        onPostLiked(s);
                    }
                });

        // 社区管理员删帖
        LiveEventBus.get("KEY_COMMUNITY_ADMIN_POST_DELETE", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        // Removes the first post with the deleted id. Its index in posts is used
                        // as the adapter position because both read the same list.
                        if (posts.size() == 0) return;
                        for (int i = 0; i < posts.size(); i++) {
                            CommunityPost currentPost = posts.get(i);
                            int position = i;
                            if (s.equals(currentPost.getPostId())) {
                                try {
                                    adapter.getData().remove(currentPost);
                                    adapter.notifyItemRemoved(position);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return;
                            }
                        }
                    }
                });

        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> onItemChildClick(baseQuickAdapter, view, position));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                try {
                    // A bad position or a non-post item is printed and the tap is ignored.
                    CommunityPost post = (CommunityPost) baseQuickAdapter.getData().get(position);
                    GroupMiddleDialogActivity.startWithTopic(context, "" + post.getPostId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // 投票监听
        adapter.setOnVoteItemClickListener(new OnVoteItemClickListener<CommunityPost>() {
            @Override
            public void onVoteItemClick(VoteLayout layout, CommunityPost data, VoteItem item) {
                // Votes are forwarded only after findViews has created the helper.
                if (voteHandler != null) voteHandler.onVoteClick(layout, data, item);
            }
        });
    }

    /**
     * Ignores an index at or past the end. For example, with 3 posts an index of 3 does nothing.
     * The post is removed by object and the whole list is redrawn. When none are left, the empty
     * text is shown.
     */
    private void removePostAt(int index) {
        if (posts != null && posts.size() > index) {
            CommunityPost communityPost = this.posts.get(index);
            if (this.posts.contains(communityPost))
                this.posts.remove(communityPost);
            adapter.notifyDataSetChanged();
            if (this.posts.size() == 0) {
                placeholderView.showEmptyText(ResourceUtils.getString(StringRes.dx));
            }
        }
    }

    @Override
    protected void loadData() {
        viewModel.loadFirstPage();
        //设置管理员权限
        adapter.setNewsAdmin(1 == AppSession.getInstance().getUser().getIsNewsAdmin());
    }

    @Override
    protected void prepareData() {
        super.prepareData();
        viewModel = getViewModel(PostIndexCollectionVM.class);
        // findViews calls attach on this helper, so prepareData has to run before findViews.
        videoPlayer = new RecyclerVideoHelper(new CommunityPlayInfo());
    }

    @Override
    protected void findViews() {
        // The views are looked up before initRefreshLayout because getRefreshLayout returns this
        // field.
        refreshLayout = (SmartRefreshLayout) findViewById2(IdRes.rb);
        recyclerView = (RecyclerView) findViewById2(IdRes.pj);
        placeholderView = (PlaceholderView) findViewById2(IdRes.rc);

        // 初始化刷新组件
        initRefreshLayout();

        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PostCollection2Adapter(getActivity(), posts);
        recyclerView.setAdapter(adapter);


        // A post's group name is its formatted date, cached in tempDate so each post is formatted
        // only once. Consecutive rows with equal dates share one header. A failure gives the group
        // name "".
        StickyHeaderCallback callback = new StickyHeaderCallback() {
            @Override
            public String getGroupName(int position) {
                try {
                    CommunityPost post = (CommunityPost) adapter.getData().get(position);
                    if (TextUtils.isEmpty(post.getTempDate())) {
                        post.setTempDate(viewModel.formatDate(post.getPostDate()));
                    }
                    return post.getTempDate();
                } catch (Exception e) {
                    return "";
                }
            }

            @Override
            public View getGroupView(int position) {
                // Inflates a new header view on each call, with no parent, and fills in the cached
                // date.
                View view = getLayoutInflater().inflate(LayoutRes.bp, null, false);
                try {
                    CommunityPost post = (CommunityPost) adapter.getData().get(position);
                    if (TextUtils.isEmpty(post.getTempDate())) {
                        post.setTempDate(viewModel.formatDate(post.getPostDate()));
                    }
                    ((TextView) view.findViewById(IdRes.ka)).setText(post.getTempDate());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return view;
            }
        };

        // The header is 30dp tall, converted to pixels. A separate LinearLayoutManager instance is
        // passed, not the one set on the list.
        StickyHeaderHelper.attach(recyclerView, DensityUtils.dp2px(getContext(), 30), new LinearLayoutManager(getContext()), callback);
        // Created after the adapter because the helper needs it.
        voteHandler = new VoteHelper<>(this, adapter);
        videoPlayer.attach(getActivity(), recyclerView);

        blockDialog = new PostModerationPopup(getActivity(), this);
    }

    @Override
    protected void onViewClick(View view) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears any pending removal lookups and then stops video.
        disposables.clear();
        if (videoPlayer != null) {
            videoPlayer.stop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passing false always releases the player when the fragment pauses.
        pauseVideo(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming hidden releases the player. Becoming visible does nothing here.
        pauseVideo(isVisibleToUser);
    }

    private void pauseVideo(boolean isVisibleToUser) {
        if (videoPlayer != null && !isVisibleToUser) {
            videoPlayer.releasePlayer();
        }
    }

    private void observeCollectionData() {
        viewModel.pageData.observe(this, this::onCollectionLoaded);

        viewModel.moreData.observe(this, this::onMoreCollectionLoaded);
    }

    private void bindRetry() {
        placeholderView.setPageErrorRetryListener(this::onRetry);
    }

    private void onRetry(View view) {
        viewModel.loadFirstPage();
    }

    /**
     * Calls finishLoading first so the refresh state ends even for a null resource. On success,
     * posts is replaced with the page and then filtered. Load-more stays on only when rows remain,
     * and an empty result shows the dx text as an error.
     */
    private void onCollectionLoaded(Resource<List<CommunityPost>> voResource) {
        finishLoading();
        boolean hasData = false;

        if (voResource == null) {
            return;
        }
        if (voResource.isSuccess()) {
            List<CommunityPost> listRes = voResource.getData();
            posts.clear();
            posts.addAll(listRes);
            if (posts != null && posts.size() > 0) {
                filterBlockedPosts(posts);
            }
            adapter.notifyDataSetChanged();
            if (adapter.getData() != null && adapter.getData().size() > 0) {
                hasData = true;
            }
            setLoadMoreEnabled(hasData);
            if (!hasData) {
                showError(ResourceUtils.getString(StringRes.dx));
            }
        } else if (voResource.getCode() == Integer.MIN_VALUE) {
            posts.clear();
            adapter.notifyDataSetChanged();
            setLoadMoreEnabled(false);
            showError(ResourceUtils.getString(StringRes.dx));
        } else if (NetworkUtils.isConnected(AppContextHolder.getContext())) { // 网络正常时按空数据处理
            posts.clear();
            adapter.notifyDataSetChanged();
            setLoadMoreEnabled(false);
            showError(ResourceUtils.getString(StringRes.dx));
        } else {
            showEmpty(voResource.getMessage());
        }
    }


    /**
     * A non-empty page is filtered in place and then appended. The MAX_VALUE code tells the
     * refresh layout there is nothing more to load, and other failures change nothing.
     */
    private void onMoreCollectionLoaded(Resource<List<CommunityPost>> listResource) {
        finishLoading();

        if (listResource == null) {
            return;
        }
        if (listResource.isSuccess()) {
            List<CommunityPost> listRes = listResource.getData();
            if (listRes != null && listRes.size() > 0) {
                filterBlockedPosts(listResource.getData());
                // Uses replaceData when the adapter has no list. Otherwise it appends and redraws
                // everything.
                if (adapter.getData() == null) {
                    adapter.replaceData(listRes);
                } else {
                    adapter.getData().addAll(listRes);
                    adapter.notifyDataSetChanged();
                }
            }
        } else if (listResource.getCode() == Integer.MAX_VALUE) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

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

    /**
     * Reads the tapped post and dispatches on the id of the child view. A post that cannot be read
     * ends the click.
     */
    private void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        CommunityPost post = null;
        try {
            post = (CommunityPost) baseQuickAdapter.getItem(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (post == null) {
            return;
        }

        if (view.getId() == IdRes.ob) {
            // Liking needs a logged-in user, and a post already liked is not liked again.
            if (UserManager.getUserInfo() == null) {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(getContext());
                return;
            }
            if (!post.isLike()) {
                likePost(post, position, view);
            }
        } else if (view.getId() == IdRes.o2) {
            try {
                // The shared title is the truncated content, and the full content goes in as the
                // text.
                String content = TextUtil.truncate(post.getContent());
                ShareContent shareContent = new ShareContent(content, post.getWebShareUrl(), post.getContent(), post.getImgUrl(),
                        post.getWebShareUrl(), post.getPostId(), "2");
                ShareHelper.share(getActivity(), shareContent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 屏蔽弹窗
        else if (view.getId() == IdRes.fw) {
            // The popup opens only when the row's fw view is currently bound, so it has something
            // to anchor to.
            View relyView = baseQuickAdapter.getViewByPosition(recyclerView, position, IdRes.fw);
            if (relyView != null) {
                CommunityBlockBean dialogBean = new CommunityBlockBean();
                dialogBean.setUserId(String.valueOf(post.getPostUserId()));
                dialogBean.setNickName(post.getNickname());
                dialogBean.setPostId(post.getPostId() + "");

                blockDialog.showModerationPopup(dialogBean, relyView);
            }
        } else if (view.getId() == IdRes.fs
                || view.getId() == IdRes.fr
                || view.getId() == IdRes.fc) {
            // Opens the author's page with the author's id.
            TemplateSliceActivity.start(context,
                    String.valueOf(post.getPostUserId()), 1);
        } else if (view.getId() == IdRes.iz) { // 播放视频
            if (videoPlayer != null) videoPlayer.playAt(position);
        } else if (view.getId() == IdRes.o0) {
            GroupMiddleDialogActivity.startWithTopic(context, post.getPostId() + "");
        } else if (view.getId() == IdRes.g62) {
            try {
                CommunityPost post1 = (CommunityPost) baseQuickAdapter.getItem(position);
                String postId = post1.getPostId();
                // Disabled until CollectRemoveCallback re-enables it on either outcome, so a
                // second tap cannot start another request meanwhile.
                view.setEnabled(false);
                viewModel.removeCollect(postId, new CollectRemoveCallback(this, this, view, postId));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void likePost(CommunityPost post, int position, View view) {
        LikeHelper.like(post.getPostId(), view, post, this);
    }

    /**
     * Marks the first post with the given id as liked and adds one to its count, so 5 becomes 6.
     * Only that row is redrawn.
     */
    private void onPostLiked(String postId) {
        if (posts.size() == 0) return;
        for (int i = 0; i < posts.size(); i++) {
            CommunityPost currentPost = posts.get(i);
            int likeNum = currentPost.getLikeCount();
            int position = i;
            if (postId.equals(currentPost.getPostId())) {
                currentPost.setLike(true);
                currentPost.setLikeCount(++likeNum);

                try {
                    adapter.notifyItemChanged(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }

        }
    }

    /**
     * Does no work until subscribed. The lookup then runs against posts as they are at that
     * moment.
     */
    private Observable<Integer> findPostIndex(String id) {
        return Observable.create(emitter -> emitPostIndex(id, emitter));
    }

    /**
     * Compares the id with String.valueOf of each post id and emits the index of every match. For
     * example, ids [a,b,c] and "b" emit 1.
     */
    private void emitPostIndex(String id, ObservableEmitter<Integer> emitter) throws Exception {
        List<CommunityPost> list = posts;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            CommunityPost post = list.get(i);
            if (id.equals(String.valueOf(post.getPostId()))) {
                emitter.onNext(i);
            }
        }
    }

    public static PostIndexCollectionFragment newInstance() {
        return new PostIndexCollectionFragment();
    }

    /**
     * Puts the content view back and ends both the load-more and the refresh state, whichever one
     * is running.
     */
    private void finishLoading() {
        showPlaceholderContent();
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }
}
