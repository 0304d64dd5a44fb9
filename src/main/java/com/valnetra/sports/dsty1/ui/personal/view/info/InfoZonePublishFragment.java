/*
 * Displays the paged list of news articles published by one user, with likes, comment counts, an
 * image viewer and inline video playback. findViews reads the arguments and builds the views.
 * loadData sends the load parameters to InfoZonePublishPresenter and starts a refresh. The
 * presenter's refresh and load-more LiveData feed onNewsListLoaded and onMoreNewsLoaded, which
 * update the adapter and placeholder and post a Count to the parent screen. When the page belongs
 * to the logged-in user, loadEditorStatus fetches the author record and chooses between the follow
 * button and the editor icon; the scroll listener reads the resulting isEditor flag. LiveEventBus
 * events from other screens update single items in place.
 */
package com.valnetra.sports.dsty1.ui.personal.view.info;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.RecyclerVideoHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.widget.SharePopup;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.base.BaseRefreshFragment;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.dsty1.data.InfoNews;
import com.valnetra.sports.dsty1.data.PersonalInfo;
import com.valnetra.sports.dsty1.ui.auth.GroupAvatarActivity;
import com.valnetra.sports.dsty1.ui.community.bean.InfoPlayInfo;
import com.valnetra.sports.dsty1.ui.personal.adapter.info.InfoZonePublishAdapter;
import com.valnetra.sports.dsty1.ui.personal.bean.info.InfoPublishLoadParams;
import com.valnetra.sports.dsty1.ui.personal.vm.info.InfoZonePublishPresenter;
import com.valnetra.sports.dsty1.widget.FollowTipPopup;
import com.valnetra.sports.micro_video.bean.Count;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.content.TextUtil;

import app.imageloader.Navigator;

import app.news.api.NewsPersonalApi;

import app.resources3.ColorRes;
import res.DrawableRes;
import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.StringRes;

import resource.Resource;

import toast.ToastUtils;

import listener.ImageClickListener;

import http.HttpResponse;

import appcontext.AppContextHolder;

import binder.LikeBinder;

import callback.ApiCallback;

import like.LikeCallback;

import utils.NetworkUtils;

import router.ARouterHelper;

import repository.LikeRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明:资讯专区-编辑器文章
 */
@Route(path = "/INFORMATION/InfoZonePublishFragment")
public class InfoZonePublishFragment extends BaseRefreshFragment {
    /**
     * ViewModel assigned in prepareData. It keeps paging state and exposes the refresh and
     * load-more results, so observePresenterData needs it to be non-null.
     */
    private InfoZonePublishPresenter presenter;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private PlaceholderView placeholderView;
    private InfoZonePublishAdapter adapter;
    private ImageView editorIcon;
    private Button followButton;
    private RecyclerVideoHelper playHelper;
    /**
     * The value 100 sends "1" as the second load parameter, skips the editor-status lookup and
     * skips adding the scroll listener.
     */
    private int type;
    /**
     * Sent back with the total in the Count posted after each refresh result.
     */
    private int index;  //对应资讯专区的index
    /**
     * Used as the suffix of the "KEY_EVENT_INFO_ZONE_COUNT_" event key, so only observers of that
     * exact key receive this fragment's total.
     */
    private int parentHashCode;
    /**
     * Read from the "isHomePageJump" argument, which newInstance does not write, so it is false
     * unless the arguments are set another way. When true, the editor icon stays hidden.
     */
    private boolean homePageJump;   //首页模块间点击跳转
    /**
     * Created on the first editor-icon click with the uid at that moment, then reused on later
     * clicks.
     */
    private SharePopup sharePopup;
    private String personalUserId;
    /**
     * "+1" popup shown over a liked item. The same instance is also passed to LikeBinder.
     */
    private FollowTipPopup floatLikeView;
    /**
     * Set only when loadEditorStatus succeeds. The scroll listener shows or hides the editor icon
     * only while this is true.
     */
    private boolean isEditor;

    /**
     * Stores the arguments under the keys that findViews reads back. The hashCode parameter
     * becomes "parentHashCode".
     */
    public static InfoZonePublishFragment newInstance(String personalUserId, int type, int index, int hashCode) {
        InfoZonePublishFragment playerFragment = new InfoZonePublishFragment();
        Bundle bundle = new Bundle();
        try {
            bundle.putString("personal_user_id", personalUserId);
            bundle.putInt("type", type);
            bundle.putInt("index", index);
            bundle.putInt("parentHashCode", hashCode);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        playerFragment.setArguments(bundle);
        return playerFragment;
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
        // Reloads the list. On the user's own page it also checks the editor flag again, so a
        // changed status shows after pull-to-refresh.
        presenter.refresh();
        if (UserManager.isLogin()) {
            if (isCurrentUser(personalUserId))
                loadEditorStatus();
        }
    }

    /**
     * Used by the like-click handler below. LikeBinder receives its own, separate repository.
     */
    private LikeRepository likeRepository = new LikeRepository();

    @Override
    protected void initListeners() {
        observePresenterData();
        // Each post carrying a news id adds one to that item's comment count.
        LiveEventBus.get("KEY_NEWS_COLLECTION", String.class)
                .observe(this, id -> increaseCommentCount(id));
        placeholderView.setPageErrorRetryListener(v -> onRetryClick(v));
        // Load-more stays off until a refresh leaves the adapter with content, because
        // onNewsListLoaded calls setLoadMoreEnabled.
        refreshLayout.setEnableLoadMore(false);
        LikeBinder.bind(adapter, new LikeRepository(), floatLikeView);
        // Like events from other screens set the liked flag on the matching item and leave its
        // count unchanged.
        LiveEventBus.get("KEY_INFO_LIKE", String.class)
                .observe(this, id -> markNewsLiked(id));
        adapter.setOnPictureClickListener(new ImageClickListener<InfoNews>() {
            @Override
            public void onImageClick(InfoNews cxNews, String type, int position, int imgPosition,
                                     List<String> imgList) {
                try {
                    // Opens the viewer at the tapped image with the article's truncated content,
                    // share URL and id. Any exception is caught and printed so one bad item cannot
                    // crash the list.
                    Navigator.openImageViewer(getContext(),
                            imgList,
                            imgPosition,
                            TextUtil.truncate(cxNews.getContent()),
                            cxNews.getWebShareUrl(),
                            cxNews.getContent(),
                            cxNews.getWebShareUrl(),
                            cxNews.getId(),
                            "1");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        adapter.setOnElementLikeClickListener(new InfoZonePublishAdapter.ElementLikeClickListener() {

            @Override
            public void onElementLikeClick(BaseQuickAdapter adapter, View view, int position) {
                Object item = adapter.getItem(position);
                if (item instanceof InfoNews) {
                    // Only the like area of an item reacts. Other child clicks fall through and do
                    // nothing.
                    if (view.getId() == IdRes.layout_find_to_please) {
                        // A guest is sent to the login route and no like state changes.
                        if (UserManager.getUserInfo() == null) {
                            ARouterHelper.getInstance()
                                    .build("/USER/LoginRegisterActivity")
                                    .navigation(getContext());
                            return;
                        }
                        InfoNews news = (InfoNews) item;
                        final String newsId = news.getId();
                        final int likeNum = news.getLikeCount();
                        final boolean isLiked = news.isIsLike();
                        ImageView likeNumTv = view.findViewById(IdRes.tv_find_to_please_num);
                        // Optimistic like: the item shows the new state before the request
                        // returns. For example, a count of 5 shows 6 at once, and a failure
                        // restores 5 and not-liked. Items that are already liked, or that lack the
                        // counter view, are ignored, so a second tap cannot count twice.
                        if (likeNumTv != null && !isLiked) {
                            news.setLikeCount(likeNum + 1);
                            news.setIsLike(true);
                            adapter.notifyItemChanged(position);
                            ToastUtils.showToast(ResourceUtils.getString(StringRes.like_success));
                            floatLikeView.show(view);
                            likeRepository.like(newsId, 0, new LikeCallback() {
                                @Override
                                public void onSuccess(HttpResponse httpResponse) {

                                }

                                @Override
                                public void onFailed(String msg) {
                                    // The rollback uses likeNum and the liked flag captured before
                                    // the change, not values read back from the item.
                                    news.setLikeCount(likeNum);
                                    news.setIsLike(false);
                                    adapter.notifyItemChanged(position);
                                }
                            });
                        }
                    }
                }
            }
        });

        adapter.setOnPlayItemChildClickListener(new InfoZonePublishAdapter.PlayItemClickListener() {
            @Override
            public void onPlayClick(int position) {
                // playHelper is created in loadData, so play clicks that arrive earlier are
                // ignored.
                if (playHelper != null) {
                    playHelper.playAt(position);
                }
            }
        });
        followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guests go to login. Logged-in users open GroupAvatarActivity.
                if (!UserManager.isLogin()) {
                    Navigator.toLogin(getActivity());
                } else {
                    GroupAvatarActivity.start(getActivity());
                }
            }
        });
        editorIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserManager.isLogin()) {
                    Navigator.toLogin(getActivity());
                } else {
                    if (sharePopup == null) {
                        UserInfo userInfo = UserManager.getUserInfo();
                        sharePopup = new SharePopup(getActivity(), userInfo.getUid() + "");
                    }
                    sharePopup.show(v);
                }
            }
        });
        LiveEventBus
                .get("KEY_UserLoginSuccess", UserInfo.class)
                .observe(this, new Observer<UserInfo>() {
                    @Override
                    public void onChanged(UserInfo userInfo) {
                        // After a login, the editor flag is fetched only if this page belongs to
                        // the newly logged-in user.
                        if (isCurrentUser(personalUserId))
                            loadEditorStatus();
                    }
                });
        // With type 100 no scroll listener is added. loadEditorStatus also returns early for that
        // type, so isEditor stays false.
        if (type != 100) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // On a home-page jump the icon stays hidden during scrolling as well.
                    if (homePageJump) return;
                    switch (newState) {
                        case RecyclerView.SCROLL_STATE_IDLE:
                            // Editors see the icon hidden while dragging and shown again when
                            // scrolling stops. The settling state leaves it as it is.
                            if (isEditor)
                                editorIcon.setVisibility(View.VISIBLE);
                            break;
                        case RecyclerView.SCROLL_STATE_DRAGGING:
                            if (isEditor)
                                editorIcon.setVisibility(View.GONE);
                            break;
                    }
                }
            });
        }
        LiveEventBus
                .get("KEY_SPECIAL_AUTH_SUCCESS_EVENT", Intent.class)
                .observe(this, new Observer<Intent>() {
                    @Override
                    public void onChanged(Intent intent) {
                        // A successful special authorization can change the editor status, so it
                        // is checked again for the user's own page.
                        if (isCurrentUser(personalUserId))
                            loadEditorStatus();
                    }
                });

    }

    @Override
    protected void findViews() {
        // Without arguments the fields keep their defaults: null id and zero ints. loadData then
        // shows the no-data state.
        Bundle bundle = getArguments();
        if (bundle != null) {
            personalUserId = bundle.getString("personal_user_id");
            type = bundle.getInt("type");
            index = bundle.getInt("index");
            parentHashCode = bundle.getInt("parentHashCode");
            homePageJump = bundle.getBoolean("isHomePageJump", false);
        }
        followButton = (Button) findViewById2(IdRes.btn_follow);
        editorIcon = (ImageView) findViewById2(IdRes.iv_editor);
        if (homePageJump)
            editorIcon.setVisibility(View.GONE);
        refreshLayout = (SmartRefreshLayout) findViewById2(IdRes.refresh_layout);
        recyclerView = (RecyclerView) findViewById2(IdRes.recycler_view);
        placeholderView = (PlaceholderView) findViewById2(IdRes.placeholder_view);
        findViewById2(IdRes.layout_header).setVisibility(View.GONE);
        initRefreshLayout();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts with an empty list, which onNewsListLoaded later fills.
        adapter = new InfoZonePublishAdapter(getContext(), new ArrayList<InfoNews>(), false, personalUserId);
        recyclerView.setAdapter(adapter);
        floatLikeView = new FollowTipPopup(context);
        floatLikeView.setText("+1");
        floatLikeView.setIcon(getResources().getDrawable(DrawableRes.home_find_float_img));
        placeholderView.setBackgroundColor(context.getResources().getColor(ColorRes.grey_f7));
        // First editor-status check, made only for a logged-in user viewing their own page.
        if (UserManager.isLogin()) {
            if (isCurrentUser(personalUserId))
                loadEditorStatus();
        }
    }

    @Override
    protected void onViewsReady() {
        super.onViewsReady();
        // Any value posted on this key triggers a full refresh. The Boolean payload is ignored.
        LiveEventBus.get("REFRESH_MISSION_AUTHOR_LIST", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                onRefresh();
            }
        });
    }


    @Override
    protected void prepareData() {
        super.prepareData();
        presenter = getViewModel(InfoZonePublishPresenter.class);
    }

    @Override
    protected void loadData() {
        // With no user id there is no request and no playHelper. Only the no-data message is
        // shown.
        if (TextUtils.isEmpty(personalUserId)) {
            showError(ResourceUtils.getString(StringRes.no_data));
            return;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // A new helper is attached to the activity and this RecyclerView on each loadData call.
        // Play clicks, pausing and destroy all go through it.
        playHelper = new RecyclerVideoHelper(new InfoPlayInfo());
        playHelper.attach(getActivity(), recyclerView);
        // Parameters are the user id, "1" when type is 100 and "" otherwise, and "2" when viewing
        // someone else's page and "" otherwise. For example, type 5 on another user's page gives
        // (id, "", "2").
        InfoPublishLoadParams loadParams = new InfoPublishLoadParams(personalUserId,
                100 == type ? "1" : "",
                !isCurrentUser(personalUserId) ? "2" : ""
        );
        presenter.applyParams(loadParams);
        presenter.refresh();
    }

    @Override
    protected void onViewClick(View v) {

    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_info_zone_publish;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    private void observePresenterData() {
        // Both LiveData streams use the fragment as lifecycle owner, so results are delivered only
        // while it is active.
        presenter.refreshResult.observe(InfoZonePublishFragment.this, response -> onNewsListLoaded(response));
        presenter.loadMoreResult.observe(InfoZonePublishFragment.this, response -> onMoreNewsLoaded(response));
    }

    private void onRetryClick(View v) {
        presenter.refresh();
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming hidden releases the player. Becoming visible does nothing, and playback
        // restarts only through playAt.
        updatePlayVisibility(isVisibleToUser);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (playHelper != null) {
            playHelper.stop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing is treated like becoming invisible, so the player is released.
        updatePlayVisibility(false);
    }

    private void updatePlayVisibility(boolean isVisibleToUser) {
        if (playHelper != null && !isVisibleToUser) {
            playHelper.releasePlayer();
        }
    }

    private void onNewsListLoaded(Resource<List<InfoNews>> response) {
        // Ends both spinners and shows content for every result, including null, before any other
        // branch runs.
        hidePageLoading();
        if (response == null) return;
        if (response.isSuccess()) {
            List<InfoNews> newsViewModels = response.getData();
            // A non-empty result replaces the adapter data after clearing each item's gray flag.
            // An empty success keeps the old list. For example, with 10 items shown, a refresh
            // that returns 0 leaves all 10 and keeps load-more on.
            if (newsViewModels != null && newsViewModels.size() > 0) {
                for (int i = 0; i < newsViewModels.size(); i++) {
                    newsViewModels.get(i).setGray(false);
                }
                adapter.setNewData(newsViewModels);
            }
            List<InfoNews> data = adapter.getData();
            boolean hasContent = data != null && data.size() > 0;
            setLoadMoreEnabled(hasContent);
            if (!hasContent) {
                showError(ResourceUtils.getString(StringRes.no_data));
            }
        } else if (response.getCode() == Integer.MIN_VALUE) {
            adapter.setNewData(new ArrayList<InfoNews>());
            setLoadMoreEnabled(false);
            showError(ResourceUtils.getString(StringRes.no_data));
        } else if (NetworkUtils.isNetworkConnected(AppContextHolder.getContext())) {
            adapter.setNewData(new ArrayList<InfoNews>());
            setLoadMoreEnabled(false);
            showError(ResourceUtils.getString(StringRes.no_data));
        } else {
            showEmpty(response.getMessage());
        }
        // Posted after every non-null result, failures included, with the presenter's total and
        // this tab's index.
        LiveEventBus.get("KEY_EVENT_INFO_ZONE_COUNT_" + parentHashCode, Count.class)
                .post(new Count(presenter.getTotalCount(), index));
    }


    private void onMoreNewsLoaded(Resource<List<InfoNews>> response) {
        hidePageLoading();
        if (response == null) return;
        if (response.isSuccess()) {
            List<InfoNews> newsViewModels = response.getData();
            // New items are appended after the current data. replaceData is used only when the
            // adapter has no list.
            if (newsViewModels != null && newsViewModels.size() > 0) {
                for (int i = 0; i < newsViewModels.size(); i++) {
                    newsViewModels.get(i).setGray(false);
                }
                if (adapter.getData() == null) {
                    adapter.replaceData(newsViewModels);
                } else {
                    adapter.getData().addAll(newsViewModels);
                    adapter.notifyDataSetChanged();
                }
            }
        } else if (response.getCode() == Integer.MAX_VALUE) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    private void hidePageLoading() {
        showPlaceholderContent();
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    //添加评论数目
    private void increaseCommentCount(String newsId) {
        // Only the first item whose id equals newsId changes. For example, a count of 3 becomes 4,
        // then the loop stops. An unknown id changes nothing.
        if (adapter == null || adapter.getData() == null || adapter.getData().size() == 0) return;
        List<InfoNews> newsViewModels = adapter.getData();
        for (int i = 0, size = newsViewModels.size(); i < size; i++) {
            InfoNews newsViewModel = newsViewModels.get(i);
            String id = newsViewModel.getId();
            int count = newsViewModel.getCommentCount();
            if (newsId.equals(id)) {
                newsViewModel.setCommentCount(count + 1);
                try {
                    adapter.notifyItemChanged(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }

    //标记为已赞
    private void markNewsLiked(String newsId) {
        // Same lookup as increaseCommentCount, but it sets only the liked flag and leaves the like
        // count unchanged.
        if (adapter == null || adapter.getData() == null || adapter.getData().size() == 0) return;
        List<InfoNews> newsViewModels = adapter.getData();
        for (int i = 0, size = newsViewModels.size(); i < size; i++) {
            InfoNews newsViewModel = newsViewModels.get(i);
            String id = newsViewModel.getId();
            if (newsId.equals(id)) {
                newsViewModel.setIsLike(true);
                try {
                    adapter.notifyItemChanged(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }

    private void loadEditorStatus() {
        // Type 100 pages never look up editor status, so the buttons keep their layout visibility.
        if (type == 100) {
            return;
        }
        UserInfo userInfo = UserManager.getUserInfo();
        if (userInfo != null) {
            NewsPersonalApi personalApi = new NewsPersonalApi();
            // Looks up the logged-in user's own author record. Callers reach this only after
            // isCurrentUser, so that user is also the page owner.
            personalApi.getAuthorSpace(userInfo.getUid() + "", new ApiCallback<PersonalInfo>(this) {
                @Override
                public void onSuccess(PersonalInfo data) {
                    if (data != null) {
                        // Editors get the follow button hidden and the icon shown unless
                        // homePageJump is set. Everyone else gets the reverse. Null data or a
                        // failure leaves the views and isEditor unchanged.
                        if (data.getIsEditor() == 1) {
                            followButton.setVisibility(View.GONE);
                            if (!homePageJump)
                                editorIcon.setVisibility(View.VISIBLE);
                            isEditor = true;
                        } else {
                            followButton.setVisibility(View.VISIBLE);
                            editorIcon.setVisibility(View.GONE);
                            isEditor = false;
                        }
                    }
                }

                @Override
                public void onFailed(int error, String msg) {
                }
            });
        }
    }

    private boolean isCurrentUser(String personalUserId2) {
        // An empty id or a uid of 0 never matches. Otherwise the decimal uid is compared as text,
        // so uid 42 matches "42" but not "042".
        if (TextUtils.isEmpty(personalUserId2)) return false;
        final long uid = UserManager.getUid();
        if (uid == 0) return false;
        return String.valueOf(uid).equals(personalUserId2);
    }

}
