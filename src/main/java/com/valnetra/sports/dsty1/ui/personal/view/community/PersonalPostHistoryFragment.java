/*
 * Shows a paged, pull-to-refresh list of community posts for one zone, and keeps its rows in step
 * with likes, comments and deletions made elsewhere in the app. prepareData reads the ZoneParams
 * argument and builds the presenter and video helper. findViews then wires the list, adapter, vote
 * helper and moderation popup, and initListeners subscribes to presenter results and event-bus
 * topics, so these must run in that order before loadData. Refresh and load-more pages arrive
 * through the presenter's two observables, are filtered of posts from the blocked circle, and then
 * replace or extend the adapter data. The posts field holds the list last given to the adapter on
 * refresh, and the event handlers search it by post id to update one row by position.
 */
package com.valnetra.sports.dsty1.ui.personal.view.community;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.RecyclerVideoHelper;
import ca.VoteHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.base.BaseRefreshFragment;
import com.valnetra.sports.common.data.bean.VoteItem;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.common.sharesdk.ShareHelper;
import com.valnetra.sports.dsty1.data.CommunityPost;
import com.valnetra.sports.dsty1.data.ZoneParams;
import com.valnetra.sports.dsty1.ui.community.bean.CommunityPlayInfo;
import com.valnetra.sports.dsty1.ui.community.data.CommunityBlockBean;
import com.valnetra.sports.dsty1.ui.community.view.GroupMiddleDialogActivity;
import com.valnetra.sports.dsty1.ui.personal.adapter.community.PostHistoryAdapter;
import com.valnetra.sports.dsty1.ui.personal.view.TemplateSliceActivity;
import com.valnetra.sports.dsty1.ui.personal.vm.community.PersonalPostHistoryPresenter;
import com.valnetra.sports.dsty1.widget.OnVoteItemClickListener;
import com.valnetra.sports.dsty1.widget.VoteLayout;
import com.valnetra.sports.micro_video.bean.Count;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.community.popup.PostModerationPopup;

import app.content.LikeHelper;
import app.content.TextUtil;

import resource.Resource;

import share.ShareContent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.resources3.ColorRes;
import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.StringRes;

import utils.NetworkUtils;

import router.ARouterHelper;

import settings.SettingsUtils;

import appcontext.AppContextHolder;

import state.AppState;

public class PersonalPostHistoryFragment extends BaseRefreshFragment {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private PlaceholderView placeholderView;

    private LinearLayoutManager layoutManager;
    private PostHistoryAdapter adapter;
    private PostModerationPopup blockPopup;
    /**
     * Starts as an empty list handed to the adapter in findViews and is replaced by each
     * successful refresh page; the like, comment and delete handlers search it by post id and use
     * the found index as the adapter position.
     */
    private List<CommunityPost> posts;
    private VoteHelper<CommunityPost> voteHelper;
    /**
     * Created in prepareData and attached to the RecyclerView in findViews; released when the
     * fragment pauses or is hidden, and stopped on destroy.
     */
    private RecyclerVideoHelper playManager;

    private PersonalPostHistoryPresenter presenter;
    /**
     * Read from the arguments in prepareData and never null after it; its parent hash code and
     * index tag the count event sent on each refresh.
     */
    private ZoneParams zoneParams;

    public PersonalPostHistoryFragment() {
        posts = new ArrayList<>();
    }

    /**
     * Removes in place each CommunityPost whose circle name contains the blocked circle name, so a
     * page with circles "A" and the blocked one keeps only "A"; does nothing while the content
     * filter setting is off. Null entries and non-post entries stay, and an exception stops
     * filtering with the rest of the list kept.
     */
    private void removeBlockedPosts(List postList) {
        if (SettingsUtils.isContentFilterOff()) {
            return;
        }

        try {
            Iterator iterator = postList.iterator();
            while (iterator.hasNext()) {
                Object object = iterator.next();
                if (object != null && object instanceof CommunityPost) {
                    CommunityPost post = (CommunityPost) object;

                    if (!TextUtils.isEmpty(post.circleName) &&
                            post.circleName.contains(ApiConstants.getBlockedCircleName())) {
                        iterator.remove();
                    }
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void observePresenterData() {
        // Both observers are bound to this fragment's lifecycle, so results reach the handlers
        // only while it is active.
        presenter.refreshResult.observe(this, result -> {
            onPostsLoaded(result);
        });

        presenter.loadMoreResult.observe(this, result -> {
            onMorePostsLoaded(result);
        });
    }

    /**
     * Each matching event sets the liked flag and adds one to the count, so a post with 5 likes
     * shows 6; if the same id arrives twice the count rises twice. Only the first post with that
     * id is changed.
     */
    private void markPostLiked(String postId) {
        if (posts.size() == 0) {
            return;
        }

        // find where the post is, mark it liked and update one item in the adapter
        for (int i = 0; i < posts.size(); i++) {
            CommunityPost post = posts.get(i);
            if (postId.equals(post.getPostId())) {
                post.setLike(true);
                post.setLikeCount(post.getLikeCount() + 1);
                try {
                    adapter.notifyItemChanged(i);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            }
        }
    }

    /**
     * Dispatches clicks on the child views of row i by view id; a row whose item cannot be read as
     * a CommunityPost is ignored.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
        CommunityPost model = null;
        try {
            model = (CommunityPost) adapter.getItem(i);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        if (model == null) {
            return;
        }

        if (view.getId() == IdRes.like_view) {
            // Liking needs a signed-in user; without one the login screen opens and nothing is
            // liked, and a post already marked liked is left unchanged.
            if (UserManager.getUserInfo() == null) {
                ARouterHelper.getRouter().build("/USER/LoginRegisterActivity")
                        .navigation(getContext());
                return;
            }

            // like
            if (!model.isLike()) {
                likePost(model, i, view);
            }
        } else if (view.getId() == IdRes.share_view) { // share
            try {
                // The truncated content is the first argument, with the web share URL and the
                // content passed again; failures while building or sharing are only logged.
                ShareContent shareContent = new ShareContent(
                        TextUtil.truncate(model.getContent()),
                        model.getWebShareUrl(),
                        model.getContent(),
                        model.getImgUrl(),
                        model.getWebShareUrl(),
                        model.getPostId(),
                        "2"
                );
                ShareHelper.share(getActivity(), shareContent);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        } else if (view.getId() == IdRes.more_view) { // block
            // The popup is anchored to the row's overflow view; when no bound view is found for
            // position i, nothing is shown.
            View overflow = adapter.getViewByPosition(recyclerView, i, IdRes.more_view);
            if (overflow != null) {
                CommunityBlockBean blockBean = new CommunityBlockBean();
                blockBean.setUserId(model.getPostUserId());
                blockBean.setNickName(model.getNickname());
                blockBean.setPostId(model.getPostId());
                blockPopup.showModerationPopup(blockBean, overflow);
            }
        } else if (view.getId() == IdRes.avatar_view ||
                   view.getId() == IdRes.nickname_view ||
                   view.getId() == IdRes.user_info_view) {
            TemplateSliceActivity.start(activity, String.valueOf(model.getPostUserId()), 1);
        } else if (view.getId() == IdRes.video_view) { // video
            if (playManager != null) {
                // Plays the video of row i; the helper releases it again on pause or when the page
                // is hidden.
                playManager.playAt(i);
            }
        } else if (view.getId() == IdRes.comment_view) {
            GroupMiddleDialogActivity.startWithTopic(activity, "" + model.getPostId());
        }
    }

    private void onPostsLoaded(Resource result) {
        // Loading and refresh indicators stop first, whatever the result.
        finishRefreshing5();

        // The total count is published before the null check, so even a null result sends it; the
        // key carries the parent hash code, so only listeners for that parent receive it.
        LiveEventBus.get(
                "KEY_EVENT_COMMUNITY_ZONE_COUNT__" + zoneParams.getParentHashCode(),
                        Count.class).post(new Count(presenter.getTotalCount(), zoneParams.getIndex()));

        if (result == null) {
            return;
        }

        if (result.isSuccess()) {
            List list = (List) result.getData();
            // An empty page empties the adapter, as does filtering that removes every post (3
            // posts, all from the blocked circle); the empty view follows below.
            if (list != null) {
                removeBlockedPosts((List) result.getData());
                adapter.setNewData(list);
                posts = list;
            }

            // True whenever the adapter holds any rows; load-more is enabled only then.
            boolean hasRows = adapter.getData() != null &&
                    adapter.getData().size() > 0;
            setLoadMoreEnabled(hasRows);

            if (!hasRows) {
                showEmptyView(ResourceUtils.getString(StringRes.no_data));
            }
        } else if (result.getCode() == Integer.MIN_VALUE) {  // no data
            adapter.setNewData(new ArrayList<>());
            setLoadMoreEnabled(false);
            showEmptyView(ResourceUtils.getString(StringRes.no_data));
        } else {
            // Other failures clear the list only while the network is up; offline, the current
            // rows stay and the result message is shown as an error.
            if (NetworkUtils.isNetworkAvailable(AppContextHolder.getContext())) {
                adapter.setNewData(new ArrayList<>());
                setLoadMoreEnabled(false);

                showEmptyView(ResourceUtils.getString(StringRes.no_data));
            } else {
                showErrorMessage(result.getMessage());
            }
        }
    }

    /**
     * Appends a page to the adapter; a null or empty page changes nothing, and any failure other
     * than the no-more-data code only stops the indicators.
     */
    private void onMorePostsLoaded(Resource result) {
        finishRefreshing5();

        if (result == null) {
            return;
        }

        if (result.isSuccess()) {
            List list = (List) result.getData();
            if (list != null && list.size() > 0) {
                removeBlockedPosts((List) result.getData());

                // With no adapter data the page becomes the data; otherwise it is appended and the
                // whole list redrawn.
                if (adapter.getData() == null) {
                    adapter.replaceData(list);
                } else {
                    adapter.getData().addAll(list);
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            // no more data available
            if (result.getCode() == Integer.MAX_VALUE) {
                // A failure coded Integer.MAX_VALUE marks the footer as having no more data.
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * Stores the params under the "params" key that prepareData reads back.
     */
    public static PersonalPostHistoryFragment newInstance(ZoneParams params) {
        PersonalPostHistoryFragment fragment = new PersonalPostHistoryFragment();
        Bundle args = new Bundle();
        args.putSerializable("params", params);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stops the loading view and both the load-more and refresh animations of the layout.
     */
    private void finishRefreshing5() {
        hideLoading();
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    /**
     * Releases the player only when the page is not visible; becoming visible leaves it as it is.
     */
    private void pauseVideoIfNeeded(boolean isVisible) {
        if (playManager != null && !isVisible) {
            playManager.releasePlayer();
        }
    }

    @Override
    protected void initListeners() {
        observePresenterData();
        setErrorRetryListener();

        LiveEventBus.get("KEY_TOPIC_LIKE_PUBLIC_COMMENT", CommunityPost.class)
                .observe(this, new Observer<CommunityPost>() {
            @Override
            public void onChanged(CommunityPost replyItem) {
                // update comment count
                String postId = replyItem.getPostType() == 1 ?
                        String.valueOf(replyItem.getReplyId()) : String.valueOf(replyItem.getId());

                // A reply event with post type 1 is matched on its reply id, any other on its own
                // id, so type 1 with reply id 42 raises the comment count of post "42" by one.
                // Only the first match is updated.
                if (posts.size() == 0) {
                    return;
                }

                // find where the post is, and update one item in the adapter
                for (int i = 0; i < posts.size(); i++) {
                    CommunityPost post = posts.get(i);
                    int commentCount = post.getSonNum();
                    if (postId.equals(post.getPostId())) {
                        post.setSonNum(commentCount + 1);
                        try {
                            adapter.notifyItemChanged(i);
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                }
            }
        });

        LiveEventBus.get("KEY_TOPIC_LIKE", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String postId) {
                markPostLiked(postId);
            }
        });

        // Removes the matching post from the adapter data and animates the removal at its index in
        // posts, which holds as a position only while posts and the adapter data line up.
        LiveEventBus.get("KEY_COMMUNITY_ADMIN_POST_DELETE",
                String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String postId) {
                if (posts.size() == 0) {
                    return;
                }

                // find where the post is, and remove it from the adapter
                for (int i = 0; i< posts.size(); i++) {
                    CommunityPost post = posts.get(i);
                    if (postId.equals(post.getPostId())) {
                        try {
                            adapter.getData().remove(post);
                            adapter.notifyItemRemoved(i);
                        }
                        catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        break;
                    }
                }
            }
        });

        adapter.setOnItemChildClickListener((adapter, view, i) ->
                onItemChildClick(adapter, view, i));

        // handle post content click
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Tapping a row body opens the post's detail dialog; a position outside the data
                // is caught and logged.
                try {
                    CommunityPost feedInfo = (CommunityPost) adapter.getData().get(i);
                    GroupMiddleDialogActivity.startWithTopic(activity, "" + feedInfo.getPostId());
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        adapter.setOnVoteItemClickListener(new OnVoteItemClickListener<CommunityPost>() {
            @Override
            public void onVoteItemClick(VoteLayout voteLayout, CommunityPost data, VoteItem voteItem) {
                // Votes go to the helper built in findViews, which holds the adapter so it can
                // update the voted row.
                if (voteHelper != null) {
                    voteHelper.onVoteClick(voteLayout, data, voteItem);
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // Shows the loading view, then asks the presenter for the first page, which arrives
        // through refreshResult.
        showLoading();
        presenter.refresh();

        // The adapter treats the user as a news admin only when the flag equals 1.
        adapter.setNewsAdmin(1 ==
                AppState.getInstance().getUserInfo().getIsNewsAdmin());
    }

    @Override
    protected void prepareData() {
        super.prepareData();

        // Missing arguments or a value of another type fall back to a default ZoneParams.
        Bundle bundle = getArguments();
        if (bundle != null) {
            Serializable object = bundle.getSerializable("params");
            if (object != null && object instanceof ZoneParams) {
                zoneParams = (ZoneParams) object;
            }
        }

        if (zoneParams == null) {
            zoneParams = new ZoneParams();
        }

        presenter = getViewModel(PersonalPostHistoryPresenter.class);
        presenter.setParams(zoneParams);

        // Created here because findViews attaches it to the list.
        playManager = new RecyclerVideoHelper(new CommunityPlayInfo());
    }

    @Override
    protected void findViews() {
        refreshLayout = findViewById(IdRes.refresh_layout);
        recyclerView = findViewById(IdRes.recycler_view);
        placeholderView = findViewById(IdRes.placeholder_view);

        initRefreshLayout();
        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter must exist before initListeners registers its click and vote handlers.
        adapter = new PostHistoryAdapter(getActivity(), posts);
        recyclerView.setAdapter(adapter);
        voteHelper = new VoteHelper<>(this, adapter);
        playManager.attach(getActivity(), recyclerView);
        placeholderView.setBackgroundColor(activity.getResources().getColor(ColorRes.grey_f7));
        blockPopup = new PostModerationPopup(getActivity(), this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (playManager != null) {
            playManager.stop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pausing always releases the player, as if the page were hidden.
        pauseVideoIfNeeded(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);

        pauseVideoIfNeeded(isVisible);
    }

    protected void onInflateView(View view) {

    }

    private void setErrorRetryListener() {
        placeholderView.setPageErrorRetryListener(view -> onRetryClick(view));
    }

    /**
     * Retry reloads the first page through the presenter without showing the loading view.
     */
    private void onRetryClick(View view) {
        presenter.refresh();
    }

    private void likePost(CommunityPost model, int position, View view) {
        LikeHelper.like(model.getPostId(), view, model, this);
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void onLoadMore() {
        // Runs only while load-more is enabled, which a refresh allows only when rows remain; the
        // next page arrives through loadMoreResult.
        presenter.loadMore();
    }

    @Override
    protected void onRefresh() {
        // Pull-to-refresh reloads the first page, delivered through refreshResult.
        presenter.refresh();
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_personal_post_history;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }
}
