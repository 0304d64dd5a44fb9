/*
 * Shows one user's posts in a refreshable list with inline video, likes, shares, comments and
 * deletion. prepareData reads AnchorZoneParams from the arguments and creates the presenter and
 * video helper. findViews builds the list and attaches that helper, so prepareData must run first.
 * initListeners wires row clicks, app-wide LiveEventBus events and the presenter's refresh,
 * load-more and delete LiveData. Pull gestures call presenter.refresh or loadMore, and the results
 * come back through those observers, which replace or append adapter data and drive the
 * placeholder.
 */
package com.valnetra.sports.dsty1.ui.personal.view.anchor;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.baselib.entity.LogoutEvent;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.base.BaseRefreshFragment;
import com.valnetra.sports.common.baserx.CloneCallback;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.common.sharesdk.ShareHelper;
import com.valnetra.sports.common.smartrefresh.CustomClassicsFooter;
import com.valnetra.sports.common.widget.dialog.ChoiceDialog;
import com.valnetra.sports.dsty1.data.AnchorZoneParams;
import com.valnetra.sports.dsty1.data.CommunityPost;
import com.valnetra.sports.dsty1.data.EventData;
import com.valnetra.sports.dsty1.ui.community.adapter.AnchorDynamicPostAdapter;
import com.valnetra.sports.dsty1.ui.community.bean.CommunityPlayInfo;
import com.valnetra.sports.dsty1.ui.community.view.GroupMiddleDialogActivity;
import com.valnetra.sports.dsty1.ui.personal.view.TemplateSliceActivity;
import com.valnetra.sports.dsty1.ui.personal.vm.anchor.AnchorDynamicPresenter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.content.LikeHelper;
import app.content.TextUtil;

import resource.Resource;

import toast.ToastUtils;

import share.ShareContent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.StringRes;

import callback.ApiCallback;

public class AnchorDynamicFragment extends BaseRefreshFragment {
    protected RecyclerView recyclerView;
    protected AnchorZoneParams params;
    protected AnchorDynamicPostAdapter adapter;
    protected ImageView publishButton;
    AnchorDynamicPresenter presenter;
    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;
    private boolean isHomePageJump;
    private RecyclerVideoHelper player;
    private LinearLayoutManager layoutManager;
    /**
     * Stores the params under "params", the key prepareData reads back.
     */
    protected static Bundle buildArguments(AnchorZoneParams params) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("params", params);
        return bundle;
    }

    /**
     * Picks the own-profile empty message only when a user is logged in and their numeric uid, as
     * text, equals params' userId (uid 42 matches "42"). Otherwise it returns the generic one.
     */
    private String getEmptyHint() {
        UserInfo userInfo = UserManager.getUserInfo();
        if (userInfo != null) {
            Long uid = userInfo.getUid();
            if (uid != null) {
                if (("" + uid).equals(params.getUserId())) {
                    return ResourceUtils.getString(StringRes.empty_own_dynamic);
                }
            }
        }
        return ResourceUtils.getString(StringRes.empty_dynamic);
    }

    /**
     * True only when params carries a non-empty userId equal to the logged-in uid as text. Any
     * exception from the lookup is printed and treated as false.
     */
    private boolean isCurrentUserAnchor() {
        try {
            long uid = UserManager.getUid();
            if (!TextUtils.isEmpty(params.getUserId()) && params.getUserId().equals(uid + "")) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Dispatches a click on a row's sub-view by view id. position indexes this fragment's adapter
     * data. An out-of-range position or a failing handler is caught and printed, so a bad click
     * does nothing.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            List<CommunityPost> data = this.adapter.getData();
            if (data == null || data.isEmpty()) {
                return;
            } else {
                CommunityPost post = data.get(position);
                if (post == null) {
                    return;
                } else {
                    // Liking requires a login, so logged-out users are routed to the login screen
                    // instead.
                    if (view.getId() == IdRes.like_view) {
                        if (UserManager.getUserInfo() == null) {
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(getContext());
                        } else {
                            LikeHelper.like(post.getId(), view, post, this);
                        }
                    } else if (view.getId() == IdRes.share_view) {
                        try {
                            // The share title is the truncated post text, and the full text is
                            // passed as the body.
                            ShareContent shareContent = new ShareContent(TextUtil.truncate(post.getContent()), post.getWebShareUrl(), post.getContent(), post.getImgUrl(), post.getWebShareUrl(), post.getId(), "3");
                            ShareHelper.share(getActivity(), shareContent);
                        }catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (view.getId() == IdRes.avatar_view || view.getId() == IdRes.nickname_view || view.getId() == IdRes.user_info_view) {
                        // Posts without an author id are skipped so the profile screen never opens
                        // with an empty id.
                        if (!TextUtils.isEmpty(post.getUserId())) {
                            TemplateSliceActivity.start(getContext(), post.getUserId(), 4);
                        }
                    } else if(view.getId() == IdRes.video_view) {
                        // The adapter from the click callback is passed on, which lets subclasses
                        // reroute the click through it.
                        onPlayItemClick(adapter, view, position);
                    } else if(view.getId() == IdRes.comment_view) {
                        GroupMiddleDialogActivity.startWithTopic(context, post.getId() + "");
                    } else if (view.getId() == IdRes.delete_view) {
                        // 删除动态
                        ChoiceDialog dialog = new ChoiceDialog(getActivity(), ResourceUtils.getString(StringRes.delete_dynamic_confirm));
                        // The dialog is shown before its listener is set. Confirming hands the
                        // post to DeleteConfirmListener, whose result comes back through
                        // deleteResultLiveData.
                        dialog.show();
                        dialog.setChoiceDialogListener(new DeleteConfirmListener(this, dialog, post));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks only the first row whose id equals the liked id as liked and adds one to its like
     * count. Only that row is redrawn. With no match, nothing changes.
     */
    private void onTopicLiked(String vo) {
        List<CommunityPost> data = this.adapter.getData();
        if (data != null && data.size() != 0) {
            for (int i = 0; i < data.size(); i++) {
                CommunityPost item = data.get(i);
                if (vo.equals(item.getId())) {
                    item.setLike(true);
                    item.setLikeCount(item.getLikeCount() + 1);
                    this.adapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    public static AnchorDynamicFragment newInstance(AnchorZoneParams params) {
        AnchorDynamicFragment fragment = new AnchorDynamicFragment();
        fragment.setArguments(buildArguments(params));
        return fragment;
    }

    /**
     * Only the inactive case acts: it releases the player. Passing true leaves the player
     * untouched.
     */
    private void setPlayerActive(boolean active) {
        if (player != null && !active)
            player.releasePlayer();
    }


    /**
     * Opens login for a result with request code 3000.
     */
    private void gotoLogin() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/USER/LoginRegisterActivity")
                .navigation(getActivity(), 3000);
    }

    @Override
    protected void initListeners() {
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying from the error placeholder reruns a full refresh.
                presenter.refresh();
            }
        });
        // 观察作者是否回复过话题
        observeAuthorReply();
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener () {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // A tap on the row itself opens the post's comment dialog, the same as
                    // comment_view.
                    CommunityPost item = (CommunityPost) AnchorDynamicFragment.this.adapter.getData().get(position);
                    GroupMiddleDialogActivity.startWithTopic(AnchorDynamicFragment.this.context, item.getId() + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // 观察新的post
        LiveEventBus.get("KEY_LIVE_ANCHOR_PUBLISH", CommunityPost.class)
                .observe(this, new Observer<CommunityPost>() {
                    @Override
                    public void onChanged(CommunityPost post) {
                        // A newly published post is given view type 2 and inserted at the top. The
                        // placeholder is switched to content in case the list was empty.
                        post.setItemViewType(2);
                        adapter.addData(0, post);
                        adapter.notifyDataSetChanged();
                        placeholderView.showContent();
                    }
                });

        // 观察topic被点赞
        LiveEventBus.get("KEY_TOPIC_LIKE_PUBLIC_COMMENT", CommunityPost.class)
                .observe(this, new Observer<CommunityPost>() {
                    @Override
                    public void onChanged(CommunityPost communityPost) {
                        String topicId;
                        // For postType 1 the counted topic is the replyId, otherwise the post's
                        // own id. For example, a reply with replyId 77 raises the sonNum of the
                        // row with id 77 from 3 to 4. Only the first match changes.
                        if (communityPost.getPostType() == 1) {
                            topicId = String.valueOf(communityPost.getReplyId());
                        } else {
                            topicId = String.valueOf(communityPost.getId());
                        }
                        List<CommunityPost> data = adapter.getData();
                        if (data != null && data.size() != 0) {
                            for (int i = 0; i < data.size(); i++) {
                                CommunityPost item = data.get(i);
                                int sonNum = item.getSonNum();
                                if (topicId.equals(item.getId())) {
                                    item.setSonNum((sonNum + 1));
                                    try {
                                        adapter.notifyItemChanged(i);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    break;
                                }
                            }
                        }
                    }
                });

        LiveEventBus.get("KEY_TOPIC_LIKE", String.class)
                .observe(this, this::onTopicLiked);

        // 发布动态
        publishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserManager.getUserInfo() == null) {
                    gotoLogin();
                } else {
                    checkVerifyAndOpen();
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Home-page entries keep the button hidden, so scrolling never shows it.
                if (isHomePageJump)//如果是从首页跳过来的，此时隐藏发送按钮
                    return;
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // The button hides while dragging and reappears on idle only if
                        // shouldShowPublish allows. The settling state leaves it as it is.
                        publishButton.setVisibility(shouldShowPublish() ? View.VISIBLE : View.GONE);
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        publishButton.setVisibility(View.GONE);
                        break;
                }
            }
        });

        // 删除
        LiveEventBus.get("KEY_EVENT_DELETE_TOPIC___", Object.class)
                .observe(this, new Observer<Object>() {
                    @Override
                    public void onChanged(Object o) {
                        // Any topic deletion elsewhere reloads the whole list rather than removing
                        // a single row.
                        presenter.refresh();
                    }
                });

        // 监听数据
        presenter.refreshResult.observe(this, new Observer<Resource<List<CommunityPost>>>() {
            @Override
            public void onChanged(Resource<List<CommunityPost>> listResource) {
                // Both spinners are finished and the no-more-data flag is reset before the null
                // check. This way a null result still ends the refresh and calls the
                // onRefreshFinished hook.
                showPlaceholderContent();
                getRefreshLayout().finishLoadMore();
                getRefreshLayout().finishRefresh();
                getRefreshLayout().resetNoMoreData();
                onRefreshFinished();
                if (listResource == null) {
                    return;
                }
                if (listResource.isSuccess()) {
                    // The old rows are cleared and redrawn before the new list is set.
                    if (adapter.getData() != null) {
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    }
                    adapter.setNewData(listResource.getData());
                    int size = adapter.getData() == null ? 0 : adapter.getData().size();
                    // Load-more is enabled only when the first page has rows. An empty page
                    // disables it and shows the empty hint in the placeholder.
                    boolean hasMore = size > 0;

                    getRefreshLayout().setEnableLoadMore(hasMore);
                    if (!hasMore) {
                        showError(getEmptyHint());
                    }
                } else {
                    // A failed refresh empties the list, disables load-more and shows the same
                    // empty hint as an empty result.
                    adapter.setNewData(new ArrayList<CommunityPost>());
                    getRefreshLayout().setEnableLoadMore(false);
                    showError(getEmptyHint());
                }
            }
        });

        presenter.loadMoreResult.observe(this, new Observer<Resource<List<CommunityPost>>>() {
            @Override
            public void onChanged(Resource<List<CommunityPost>> listResource) {
                // As with refresh, the spinners and the onLoadMoreFinished hook run before the
                // null check.
                showPlaceholderContent();
                getRefreshLayout().finishLoadMore();
                getRefreshLayout().finishRefresh();
                onLoadMoreFinished();
                if (listResource == null) {
                    return;
                }
                if (listResource.isSuccess()) {
                    if (adapter.getData() == null) {
                        adapter.setNewData(listResource.getData());
                    } else {
                        // Appends the page to the existing list and redraws every row.
                        adapter.getData().addAll(listResource.getData());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // Only a failure carrying code Integer.MAX_VALUE switches the footer to its
                    // no-more-data state. Other failures just stop the spinner, so the user can
                    // pull again.
                    if (listResource.getCode() == Integer.MAX_VALUE) {
                        getRefreshLayout().finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });

        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class)
                .observe(this, new Observer<LogoutEvent>() {
                    @Override
                    public void onChanged(LogoutEvent o) {
                        // Logging out or in redraws every row without reloading data.
                        if (adapter != null)
                            adapter.notifyDataSetChanged();
                    }
                });
        LiveEventBus.get("KEY_UserLoginSuccess", LogoutEvent.class)
                .observe(this, new Observer<LogoutEvent>() {
                    @Override
                    public void onChanged(LogoutEvent o) {
                        if (adapter != null)
                            adapter.notifyDataSetChanged();
                    }
                });

        LiveEventBus.get("KEY_DELETE_ANCHOR_DYNAMIC_", EventData.class)
                .observe(this, new Observer<EventData>() {
                    @Override
                    public void onChanged(EventData data) {
                        if (data != null) {
                            // Other instances remove the deleted post. The instance that posted
                            // the event matches its own hashCode and skips it, because it already
                            // removed the row.
                            if (AnchorDynamicFragment.this.hashCode() != data.getCode()) {
                                String postId = data.getMsg();
                                // findPostIndex returns -1 when this list does not hold the post,
                                // and then nothing is removed.
                                int deletePosition = presenter.findPostIndex(postId, adapter.getData());
                                if (deletePosition != -1) {
                                    adapter.remove(deletePosition);
                                }
                            }
                        }
                    }
                });

        presenter.deleteResultLiveData.observe(this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> listResource) {
                // On success the row is removed and a toast shown. The deletion is broadcast with
                // this fragment's hashCode only when the post was found here. A failure toasts the
                // server message.
                if (listResource.isSuccess()) {
                    String postId = listResource.getData();
                    int deletePosition = presenter.findPostIndex(postId, adapter.getData());
                    if (deletePosition != -1) {
                        adapter.remove(deletePosition);
                        showToast(ResourceUtils.getString(StringRes.delete_success));
                        LiveEventBus.get("KEY_DELETE_ANCHOR_DYNAMIC_", EventData.class).post(new EventData(AnchorDynamicFragment.this.hashCode(), listResource.getData()));
                    }
                } else {
                    showToast(listResource.getMessage());
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // Shows the loading placeholder first; the refresh result observer replaces it.
        showLoading();
        presenter.refresh();
    }

    @Override
    protected void prepareData() {
        super.prepareData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            Serializable arg = bundle.getSerializable("params");
            // Missing or wrongly typed params fall back to an empty AnchorZoneParams.
            // isHomePageJump defaults to false.
            isHomePageJump = bundle.getBoolean("isHomePageJump", false);
            if (arg != null && arg instanceof AnchorZoneParams) {
                params = (AnchorZoneParams) arg;
            } else {
                params = new AnchorZoneParams();
            }
        }
        presenter = getViewModel(AnchorDynamicPresenter.class);
        presenter.setParams(params);
        player = new RecyclerVideoHelper(new CommunityPlayInfo());
        // Videos start only on an explicit tap, through playAt.
        player.setAutoPlay(false);
    }

    @Override
    protected void findViews() {
        refreshLayout = (SmartRefreshLayout) findViewById2(IdRes.refresh_layout);
        publishButton = (ImageView) findViewById2(IdRes.publish_button);
        recyclerView = (RecyclerView) findViewById2(IdRes.recycler_view);
        placeholderView = (PlaceholderView) findViewById2(IdRes.placeholder_view);
        refreshLayout.setRefreshHeader(createHeader());
        refreshLayout.setRefreshFooter(createFooter());
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with an empty list, which refreshResult later replaces.
        adapter = new AnchorDynamicPostAdapter(getActivity(), new ArrayList<>());
        recyclerView.setAdapter(adapter);
        // Needs the player built in prepareData, which would otherwise be null here.
        player.attach(getActivity(), recyclerView);
        initRefreshLayout();
        CustomClassicsFooter footer = (CustomClassicsFooter) refreshLayout.getRefreshFooter();
        if (footer != null) {
            footer.setTextNothing(getString(StringRes.no_more_data));
            footer.setTextNothingColor(-2500135);
        }
        if (isHomePageJump) {//如果是从首页跳过来的，此时隐藏发送按钮
            publishButton.setVisibility(View.GONE);
        } else {
            publishButton.setVisibility(shouldShowPublish() ? View.VISIBLE : View.GONE);
        }

        // Load-more stays off until the first refresh result shows there is data.
        setLoadMoreEnabled(false);
    }

    @Override
    protected void onViewClick(View v) {
    }

    /**
     * Plays the video of the tapped row. Subclasses may override this to do something else.
     */
    protected void onPlayItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (player != null) {
            player.playAt(position);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1001 with a non-null result Intent triggers a reload.
        if (requestCode == 1001) {
            if (data != null) {
                presenter.refresh();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops playback when the fragment is destroyed.
        if (player != null) {
            player.stop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing always releases the player.
        setPlayerActive(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming only considers the player when the fragment is the visible page.
        if (getUserVisibleHint()) {
            setPlayerActive(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        setPlayerActive(isVisibleToUser);
    }

    /**
     * Inserts the CommunityPost delivered by CommunityPost.clone at the top with view type 2,
     * redraws every row and switches the placeholder to content. Null events are ignored.
     */
    private void observeAuthorReply() {
        LiveEventBus.get("key_author_replay_tie", CommunityPost.class).observe(this, new Observer<CommunityPost>() {
            @Override
            public void onChanged(CommunityPost communityPost) {
                if (communityPost != null) {
                    CommunityPost.clone(communityPost, new CloneCallback<CommunityPost>() {
                        @Override
                        public void onCloned(@Nullable CommunityPost tCloned) {
                            if (tCloned != null) {
                                tCloned.setItemViewType(2);
                                List<CommunityPost> data = adapter.getData();
                                if (data == null) {
                                    data = new ArrayList<>();
                                }
                                data.add(0, tCloned);
                                adapter.notifyDataSetChanged();
                                showPlaceholderContent();
                            }
                        }
                    });
                }
            }
        });
    }

    private void checkVerifyAndOpen() {
        new VerifyStatusRequest().fetchVerifyStatus(new ApiCallback<Boolean>(getActivity()) {
            @Override
            public void onSuccess(Boolean aBoolean) {
                // Users not yet verified are sent to the verify page with circleId -1. Verified
                // users only see the verify_status_hint toast. A failed request shows nothing.
                if (!aBoolean) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/LIVE/TemplateVerifyDownloadPageActivity")
                            .withLong("circleId", -1L)
                            .navigation(AnchorDynamicFragment.this.getActivity());
                } else {
                    ToastUtils.show(ResourceUtils.getString(StringRes.verify_status_hint));
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
            }
        });
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void onLoadMore() {
        presenter.loadMore();
    }

    @Override
    protected void onRefresh() {
        presenter.refresh();
    }

    @Override
    public boolean isLazyLoad() {
        // Reports lazy loading to BaseRefreshFragment.
        return true;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_anchor_dynamic;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * Subclasses override this to change who may see the publish button. Here it is only the
     * profile owner.
     */
    protected boolean shouldShowPublish() {
        return isCurrentUserAnchor();
    }

    /**
     * Empty hooks called after each refresh or load-more result, including null results.
     */
    protected void onRefreshFinished() {
    }

    protected void onLoadMoreFinished() {

    }
}
