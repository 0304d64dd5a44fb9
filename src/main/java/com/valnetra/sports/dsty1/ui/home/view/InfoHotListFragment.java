/*
 * Hot news list tab built on BaseInfoListFragment. requestNewsList pushes list parameters into
 * InfoHotListVM, and results come back through four LiveData streams: the rule page, the header,
 * the first page and further pages. An editor entry opens either a popup or a fallback screen
 * depending on isEditor, which is fetched from the author-space API for the logged-in user.
 * Event-bus observers link the list to app-wide events: login and logout reload everything; like,
 * collection and read events patch single items in place; tab selections scroll to the top and
 * refresh; and an add-friend event starts the rule flow for label type 2.
 */
package com.valnetra.sports.dsty1.ui.home.view;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.valnetra.sports.base.user.bean.ActRule;
import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.baselib.entity.LogoutEvent;
import com.valnetra.sports.baselib.widget.EditorPopup;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.dsty1.data.InfoNews;
import com.valnetra.sports.dsty1.data.PersonalInfo;
import com.valnetra.sports.dsty1.ui.auth.GroupAvatarActivity;
import com.valnetra.sports.dsty1.ui.home.adapter.InfoNewsListAdapter;
import com.valnetra.sports.dsty1.ui.home.bean.InfoListParam;
import com.valnetra.sports.dsty1.ui.home.bean.hot.InfoHotHeaderData;
import com.valnetra.sports.dsty1.ui.home.vm.InfoHotListVM;
import com.jeremyliao.liveeventbus.LiveEventBus;

import resource.Resource;

import helper.InfoHotHeaderHelper;

import app.imageloader.Navigator;

import java.util.ArrayList;
import java.util.List;

import app.resources3.IdRes;
import app.resources3.StringRes;

import callback.ApiCallback;

import app.news.api.NewsPersonalApi;

import utils.NetworkUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import appcontext.AppContextHolder;

import toast.ToastUtils;

import listener.ClickListener;

/**
 * InfoHotList fragment
 **/
public class InfoHotListFragment extends BaseInfoListFragment {
    /**
     * 是否第一次加载数据
     */
    private boolean firstLoad = true;
    private InfoHotListVM viewModel;

    /**
     * 主编或者编辑的入口
     */
    private ImageView editorEntry;

    /**
     * 当前用户是否是编辑或主编
     */
    private boolean isEditor = false;
    /**
     * 个人信息接口
     */
    private NewsPersonalApi personalInfoApi = new NewsPersonalApi();

    @Override
    protected void initViewModel() {
        super.initViewModel();
        viewModel = obtainViewModel(InfoHotListVM.class);
    }

    @Override
    protected void findViews() {
        super.findViews();
        editorEntry = (ImageView) findView(IdRes.rl5);
        // Starts the asynchronous editor check as soon as the entry view exists; the click handler
        // in bindListeners fetches again if isEditor is still false when the entry is tapped.
        loadEditorStatus();
    }

    /**
     * 当前用户是否是编辑或主编
     */
    private void loadEditorStatus() {
        // Any exception from reading the user or starting the request is only printed.
        try {
            UserInfo info = UserManager.getUserInfo();
            if (info != null) {
                setEditorEntryVisible(true);
                //获取个人信息
                new NewsPersonalApi().getAuthorSpace(info.getUid() + "", new ApiCallback<PersonalInfo>(this) {
                    @Override
                    public void onSuccess(PersonalInfo resultData) {
                        if (resultData != null) {
                            isEditor = resultData.getIsEditor() == 1;
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String errMsg) {
                    }
                });
            } else {
                setEditorEntryVisible(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新编辑入口的显示状态，目前两种情况都隐藏
     */
    private void setEditorEntryVisible(boolean isLogin) {
        // Returns quietly while editorEntry has not been looked up yet.
        if (editorEntry == null) {
            return;
        }

        if (isLogin) {
            editorEntry.setVisibility(View.GONE);
        } else {
            editorEntry.setVisibility(View.GONE);
        }
    }

    @Override
    public void observeViewModel() {
        // Each stream has one handler below; actRuleLiveData answers loadActRule, which
        // onAddFriendEvent calls.
        viewModel.actRuleLiveData.observe(this, actRuleResource -> {
            handleActRule(actRuleResource);
        });

        viewModel.headerLiveData.observe(this, resource -> {
            handleHeaderData(resource);
        });

        viewModel.newsLiveData.observe(this, resource -> {
            handleNewsList(resource);
        });

        viewModel.loadMoreLiveData.observe(this, resource -> {
            handleNewsLoadMore(resource);
        });
    }

    /**
     * 根据滚动状态更新编辑入口
     */
    private void updateEditorEntry(boolean isIdle) {
        // setEditorEntryVisible receives false while the list is dragged; once scrolling stops, it
        // receives the outcome of Navigator.isReady().
        if (!isIdle) {
            setEditorEntryVisible(false);
            return;
        }
        if (Navigator.isReady()) {
            setEditorEntryVisible(true);
            return;
        }
        setEditorEntryVisible(false);
    }

    /**
     * 显示弹出菜单
     */
    private void showPopupMenu(View view) {
        Activity activity = getActivity();
        // The popup can be requested from an asynchronous callback, so it is skipped when the
        // fragment has no activity or the activity is finishing.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        EditorPopup menu =
                new EditorPopup(activity, UserManager.getUid() + "");
        menu.show(view);
    }

    /**
     * 规则说明
     */
    private void handleActRule(@Nullable Resource<ActRule> listResource) {
        if (listResource == null) {
            return;
        }
        // On success, the rule screen opens with the user's uid, the minimum amount and the rule
        // text, but only when both the user info and the rule data are non-null. A failure toasts
        // the server message, or string lk when that message is empty.
        if (listResource.isSuccess()) {
            ActRule resultData = listResource.getData();
            UserInfo info = UserManager.getUserInfo();
            if (info != null && resultData != null) {
                try {
                    ARouter.getInstance().build("/USER/ZdytzActivity2")
                            .withLong("uid", info.getUid())
                            .withString("leastMoney", resultData.getLeastMoney())
                            .withString("ruleExplain", resultData.getRuleExplain())
                            .navigation();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            ToastUtils.show(TextUtils.isEmpty(listResource.getMessage()) ? getString(StringRes.lk) : listResource.getMessage());
        }
    }

    /**
     * 顶部数据
     */
    private void handleHeaderData(@Nullable Resource<InfoHotHeaderData> listResource) {
        if (listResource == null) {
            return;
        }
        InfoHotHeaderData headerData = listResource.getData();
        // Passes the banner, bullet and special blocks to the helper together with the list
        // adapter and the host activity.
        InfoHotHeaderHelper.bindHeader(adapter, getActivity(), headerData.getBannerList(), headerData.getBulletBlocks(), headerData.getSpecialBlocks());
    }

    /**
     * 新闻列表
     */
    private void handleNewsList(@Nullable Resource<List<InfoNews>> listResource) {
        // The refresh indicator is stopped before anything else, even when the resource is null.
        finishRefresh();
        if (listResource == null) {
            return;
        }

        if (listResource.isSuccess()) {
            List<InfoNews> list = listResource.getData();
            boolean isNewsAvailable = false;
            if (list != null && list.size() > 0) {
                isNewsAvailable = true;
                // The top item's id is kept in firstNewsId, which requestNewsList later sends
                // inside InfoListParam.
                firstNewsId = list.get(0).getId();
                // Items go through processNews before replacing the adapter data; a null or empty
                // page leaves the old data in place.
                List<InfoNews> arrayList = processNews(list);
                adapter.setNewData(arrayList);
            }

            updateRefreshState(isNewsAvailable);
            boolean isLastPage;
            // The extra slot counts as an end-of-list flag only when it is a Boolean true; null or
            // any other type is treated as false.
            isLastPage = listResource.getExtra() != null &&
                    listResource.getExtra() instanceof Boolean && ((Boolean) listResource.getExtra()).booleanValue();

            // The empty view appears only when no items arrived and the flag is not set. For
            // example, an empty page with extra Boolean.TRUE shows nothing extra.
            if (!isNewsAvailable && !isLastPage) {
                showEmptyView(getString(StringRes.dx));
            }
        } else if (listResource.getCode() == Integer.MIN_VALUE) {
            adapter.setNewData(new ArrayList<>());
            updateRefreshState(false);
            showEmptyView(getString(StringRes.dx));
        } else if (NetworkUtils.isConnected(AppContextHolder.getContext())) {
            adapter.setNewData(new ArrayList<>());
            updateRefreshState(false);
            showEmptyView(getString(StringRes.dx));
        } else {
            showErrorView(listResource.getMessage());
        }
    }

    /**
     * 滚动加载数据
     */
    private void handleNewsLoadMore(@Nullable Resource<List<InfoNews>> listResource) {
        finishRefresh();
        if (listResource == null) {
            return;
        }

        if (listResource.isSuccess()) {
            List<InfoNews> list = listResource.getData();
            if (list != null && list.size() > 0) {
                List<InfoNews> data = processNews(list);

                // New items are appended to the adapter's existing list and the whole adapter is
                // redrawn; setNewData is used only when the adapter has no list yet.
                if (adapter.getData() == null) {
                    adapter.setNewData(data);
                } else {
                    adapter.getData().addAll(data);
                    adapter.notifyDataSetChanged();
                }
            }

        } else if (listResource.getCode() == Integer.MAX_VALUE) {
            showNoMoreData();
        }
    }

    /**
     * The argument keys do not follow the parameter names: sport_type is stored as CATEGORYID,
     * back2_route as MEDIATYPE and back3_route as SPORTTYPE, while labelType and tabId use
     * matching keys.
     */
    public static InfoHotListFragment newInstance(String tabId, int labelType,
                                                  String sport_type, String back2_route,
                                                  String back3_route) {
        InfoHotListFragment fragment = new InfoHotListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("LABELTYPE", labelType);
        bundle.putString("TAB_ID", tabId);
        bundle.putString("CATEGORYID", sport_type);
        bundle.putString("MEDIATYPE", back2_route);
        bundle.putString("SPORTTYPE", back3_route);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void bindListeners() {
        //编辑入口点击事件
        editorEntry.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                // A cached true opens the popup at once. Otherwise the role is fetched again, so
                // an editor whose earlier check failed still reaches the popup.
                if (isEditor) {
                    showPopupMenu(editorEntry);
                } else {
                    if (getActivity() == null) {
                        return;
                    }
                    UserInfo info = UserManager.getUserInfo();
                    if (info != null) {
                        //获取个人信息
                        personalInfoApi.getAuthorSpace(info.getUid() + "", new ApiCallback<PersonalInfo>(InfoHotListFragment.this) {
                            @Override
                            public void onSuccess(PersonalInfo resultData) {
                                if (resultData != null) {
                                    isEditor = resultData.getIsEditor() == 1;
                                }
                                if (isEditor) {
                                    showPopupMenu(editorEntry);
                                } else {
                                    GroupAvatarActivity.start(getActivity());
                                }
                            }

                            @Override
                            public void onFailed(int errorCode, String errMsg) {
                                GroupAvatarActivity.start(getActivity());
                            }
                        });
                    }

                }
            }
        });
        // These two observers use the fragment as lifecycle owner, like the rest.
        // A collection event adds one to the matching item's comment count.
        LiveEventBus.get("KEY_NEWS_COLLECTION", String.class)
                .observe(this, s -> increaseCommentCount(s));

        //点赞触发
        LiveEventBus.get("KEY_NEWS_LIKE", String.class)
                .observe(this, s -> markNewsLiked(s));

        //登录成功触发
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class)
                .observe(this, new Observer<UserInfo>() {
                    @Override
                    public void onChanged(@Nullable UserInfo userInfo) {
                        if (userInfo == null) {
                            return;
                        }
                        // Both login and logout rebuild the list parameters and refresh, then run
                        // the editor check again for the new user state; null events are ignored.
                        reloadNews();
                        //获取编辑权限
                        loadEditorStatus();
                    }
                });

        //登出触发
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class)
                .observe(this, new Observer<LogoutEvent>() {
                    @Override
                    public void onChanged(@Nullable LogoutEvent event) {
                        if (event == null) {
                            return;
                        }

                        reloadNews();
                        //获取编辑权限
                        loadEditorStatus();
                    }
                });

        //已读置灰
        LiveEventBus.get("KEY_MAIN_NOTIFY_INFO_GREY_REFRESH", String.class)
                .observe(this, s -> markNewsGray(s));

        /*首页tab选中*/
        LiveEventBus
                .get("KEY_MAIN_HOME_TAB_SELECTED____", Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(@Nullable Boolean aBoolean) {
                        // Acts only when the fragment is resumed, not hidden and has a list, so
                        // other tabs ignore the broadcast. canScrollVertically(-1) is true when
                        // content lies above, so the jump to the top happens only when the list is
                        // not already there, and a refresh follows either way.
                        if (isResumed() && !isHidden() && recyclerView != null) {
                            try {
                                if (recyclerView.canScrollVertically(-1)) {
                                    recyclerView.scrollToPosition(0);
                                }
                                refreshLayout.autoRefresh();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });

        //频道tab切换
        LiveEventBus
                .get("KEY_INFO_TAB_BAR_SELECT_EVENT", Integer.class)
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(@Nullable Integer aBoolean) {
                        // Handles channel tab changes the same way as the home-tab event; the
                        // Integer value is not read.
                        if (isResumed() && !isHidden() && recyclerView != null) {
                            try {
                                if (recyclerView.canScrollVertically(-1)) {
                                    recyclerView.scrollToPosition(0);
                                }
                                refreshLayout.autoRefresh();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
        //添加好友事件
        LiveEventBus
                .get("add_friend", Boolean.class)
                .observe(this, b -> onAddFriendEvent(b));
    }

    private void onAddFriendEvent(Boolean b) {
        try {
            if (b != null) {
                // Only label type 2 reacts. A logged-in user with stored info triggers
                // loadActRule, whose answer reaches handleActRule; otherwise the login route opens
                // for a result with request code 3000, using the context cast to an Activity.
                if (labelType == 2) {
                    UserInfo info = UserManager.getUserInfo();
                    if (UserManager.isLogin() && info != null) {
                        viewModel.loadActRule();
                    } else {
                        //跳转到登录界面
                        ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(((Activity) getContext()), 3000);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 滚动事件
     */
    @Override
    protected void bindScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                recyclerView.canScrollVertically(-1);
                switch (newState) {
                    // Only the idle and dragging states change the editor entry; settling leaves
                    // it as it was.
                    case RecyclerView.SCROLL_STATE_IDLE:
                        updateEditorEntry(true);
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        updateEditorEntry(false);
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        break;
                }
            }
        });
    }

    /**
     * 刷新列表
     */
    @Override
    public void onRefreshList() {
        // requestNewsList must run before refresh so that the view model already holds the current
        // parameters.
        requestNewsList();

        viewModel.refresh();
    }

    @Override
    public void reloadNews() {
        // Same sequence as onRefreshList; the login and logout observers call this.
        requestNewsList();

        viewModel.refresh();
    }

    @Override
    public boolean isAutoRefresh() {
        return true;
    }

    /**
     * 创建列表 adapter
     */
    @Override
    public InfoNewsListAdapter createAdapter() {
        // Starts with an empty list and hands labelType from the arguments to the adapter.
        return new InfoNewsListAdapter(new ArrayList<>(), labelType);
    }

    /**
     * 设置请求参数
     **/
    private void requestNewsList() {
        InfoListParam infoListParam =
                new InfoListParam(tabId, categoryId, sportType, firstNewsId, mediaType);
        viewModel.setListParam(infoListParam);
        // setVideo receives true only on the first call in this fragment instance and false
        // afterwards, because firstLoad is cleared right after.
        viewModel.setVideo(firstLoad);
        firstLoad = false;
    }

    //评论数加一
    private void increaseCommentCount(String newsId) {
        try {
            // There is nothing to patch when the adapter or its list is missing or empty.
            if (adapter == null || adapter.getData() == null || adapter.getData().isEmpty()) {
                return;
            }

            List<InfoNews> infoNewsList = adapter.getData();
            int len = infoNewsList.size();
            for (int i = 0; i < len; i++) {
                InfoNews item = infoNewsList.get(i);

                String postsId = item.getId();
                int Count = item.getCommentCount();
                // Only the first item with a matching id is updated. The data index i is passed as
                // i + 1, so item 0 refreshes adapter position 1. A null newsId throws inside the
                // try and is only printed.
                if (newsId.equals(postsId)) {
                    Count++;
                    item.setCommentCount(Count);
                    adapter.notifyItemChanged(i + 1);
                    break;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //点赞数加一
    private void markNewsLiked(String newsId) {
        try {
            if (adapter == null || adapter.getData() == null || adapter.getData().isEmpty()) {
                return;
            }

            List<InfoNews> infoNewsList = adapter.getData();
            int len = infoNewsList.size();
            for (int i = 0; i < len; i++) {
                InfoNews item = infoNewsList.get(i);

                String postsId = item.getId();
                int likeCount = item.getLikeCount();
                // Marks the first matching item as liked and adds one to its count, for example 10
                // becomes 11, then refreshes position i + 1 as above.
                if (newsId.equals(postsId)) {
                    item.setLike(true);
                    item.setLikeCount(likeCount + 1);
                    //刷新
                    adapter.notifyItemChanged(i + 1);
                    break;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 灰度显示之前查看的
     *
     * @param newsId
     */
    private void markNewsGray(String newsId) {
        try {
            if (adapter == null || adapter.getData() == null || adapter.getData().isEmpty()) {
                return;
            }
            int index = -1;
            List<InfoNews> infoNewsList = adapter.getData();
            int len = infoNewsList.size();
            for (int i = 0; i < len; i++) {
                InfoNews news = infoNewsList.get(i);
                String postsId = news.getId();
                // Finds the first matching index, then flags that item gray and redraws the whole
                // adapter rather than a single position.
                if (newsId.equals(postsId)) {
                    index = i;
                    break;
                }
            }

            if (index != -1) {
                infoNewsList.get(index).setGray(true);
                adapter.notifyDataSetChanged();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
