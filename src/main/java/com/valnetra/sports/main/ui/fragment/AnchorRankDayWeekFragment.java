/*
 * Shows an anchor's contribution ranking for one ranking type. The list is requested through
 * AnchorRankVM and arrives as LiveData for a RecyclerView adapter. Reading the arguments in
 * findViews starts the first request, and pull-to-refresh, retry, login and logout events request
 * it again. Tapping a row opens an AnchorDialog, from which the user can open the profile popup or
 * follow or unfollow. A follow request never edits the row itself: on success it posts a
 * follow-change event, and onFollowStateChanged applies that event to each row whose user id
 * matches, which also picks up follows made elsewhere.
 */
package com.valnetra.sports.main.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.baselib.data.live.data.AnchorContribution;
import com.valnetra.sports.baselib.entity.LogoutEvent;
import com.valnetra.sports.baselib.widget.dialog.BFDialogLoading;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.base.BaseRefreshFragment;
import com.valnetra.sports.common.data.bean.FollowState;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.main.ui.adapter.AnchorRankAdapter;
import com.valnetra.sports.main.vm.AnchorRankVM;
import com.valnetra.sports.main.widget.AnchorDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import event.EventObserver;

import app.resources2.LayoutIds;
import app.resources2.StringIds;
import app.resources2.ViewIds;

import toast.ToastUtils;

import util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import callback.ApiCallback;

import router.ARouterHelper;

import login.LoginChecker;

public class AnchorRankDayWeekFragment extends BaseRefreshFragment {

    private RecyclerView recyclerView;
    private AnchorRankAdapter rankAdapter;
    private PlaceholderView placeholderView;
    private SmartRefreshLayout refreshLayout;
    private BFDialogLoading loadingDialog;
    private AnchorRankVM anchorRankVM;

    /**
     * Read from the arguments; it stays null when none are given, and then readArguments makes no
     * request.
     */
    private String anchorId;
    /**
     * Ranking type passed to loadRankList; getInt gives 0 when the argument is missing, and
     * setType can replace it before the next load.
     */
    private int type;

    @Override
    protected int getLayoutId() {
        return LayoutIds.fragment_anchor_rank;
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    protected void prepareData() {
        this.anchorRankVM = getViewModel(AnchorRankVM.class);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onViewClick(View v) {

    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return this.placeholderView;
    }

    @Override
    protected void initListeners() {
        registerEvents();
        observeData();
        bindClickListeners();
    }

    @Override
    protected void findViews() {
        // Reading the arguments also starts the first request.
        readArguments();
        createLoadingDialog();

        refreshLayout = findViewById(ViewIds.refresh_layout);
        placeholderView = findViewById(ViewIds.placeholder);
        recyclerView = findViewById(ViewIds.recycler_view);

        initRefreshLayout();

        List<AnchorContribution> list = new ArrayList<>();
        this.rankAdapter = new AnchorRankAdapter(list);
        recyclerView.setAdapter(this.rankAdapter);

        // Auto load-more is enabled but load-more itself is switched off, so only refresh and
        // retry reload the list.
        setAutoLoadMoreEnabled(true);
        setLoadMoreEnabled(false);

        bindRetry();
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * 创建加载弹框
     */
    private void createLoadingDialog() {
        try {
            Context context = getContext();
            if (context == null) return;
            loadingDialog = new BFDialogLoading(context);

            try {
                Window window = loadingDialog.getWindow();
                if (window != null) {
                    WindowManager.LayoutParams lp = window.getAttributes();
                    if (lp != null) {
                        // Moves the dialog by a 100 dp y offset; the inner try keeps the dialog
                        // usable even if adjusting its window fails.
                        lp.y = DensityUtils.dpToPx(100.0F);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示加载弹框
     */
    @Override
    protected void showDefaultLoadingDialog() {
        try {
            // Null when createLoadingDialog found no context, in which case no dialog is shown.
            if (loadingDialog != null) {
                loadingDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏加载弹框
     */
    private void dismissLoading() {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 绑定点击事件
     */
    private void bindClickListeners() {
        rankAdapter.setOnClickListener(this::onItemClick);
    }

    /**
     * 绑定错误重试事件
     */
    private void bindRetry() {
        placeholderView.setPageErrorRetryListener(this::onErrorRetry);
    }

    /**
     * 订阅事件
     */
    private void registerEvents() {
        // Follow changes, user info updates and logout are each observed with this fragment as
        // owner.
        FollowState.registerFollowChangeEvent(this, this::onFollowStateChanged);

        EventObserver.observeUserInfo(this, this::onUserInfoChanged);
        EventObserver.observeLogout(this, this::onLogout);
    }

    /**
     * 关注状态改变
     */
    private void onFollowStateChanged(FollowState state) {
        if (state == null) return;
        if (rankAdapter == null) return;
        List<AnchorContribution> temp = rankAdapter.getData();
        if (temp == null || temp.isEmpty()) return;
        for (AnchorContribution item : temp) {
            if (item == null) continue;
            // A row changes only when the event would flip it: a follow event matches rows with
            // focus 0 and an unfollow event matches rows with focus 1. A repeated event finds
            // nothing to change, so fan counts are not adjusted twice.
            if (state.getUserId().equals(item.getUserId())
                    && state.isFollow() == (item.getFocusStatus() == 0)) {
                updateFollowState(state.isFollow(), item);
            }

        }
    }

    /**
     * 更新关注状态
     * @param isFollow 是否关注
     * @param item 对应的贡献值信息
     */
    private void updateFollowState(boolean isFollow, AnchorContribution item) {
        if (isFollow) {
            if (item != null) {
                item.setFocusStatus(1); // 关注状态是1
                // Following sets focus 1 and adds one fan, with a floor of 1: a stored count of 4
                // becomes 5, and a negative stored count becomes 1.
                int newCount = item.getFansCount() + 1;
                item.setFansCount(newCount >= 1 ? newCount : 1); //  新值小于1，直接将粉丝数设为1
            }
        } else { // 取消关注
            if (item != null) {
                item.setFocusStatus(0); // 非关注状态是0
                // Unfollowing sets focus 0 and removes one fan, never going below 0: 1 becomes 0,
                // and 0 stays 0.
                int newCount = item.getFansCount() - 1;
                item.setFansCount(newCount >= 0 ? newCount : 0);  //  新值小于0，直接将粉丝数设为0
            }
        }
    }

    /**
     * 是否登录
     */
    private boolean isLoggedIn() {
        // Logged in means UserManager holds user info; both checks in the dialog use this.
        return UserManager.getUserInfo() != null;
    }

    /**
     * 跳转登录界面
     */
    private void navigateToLogin(){
        // Opens login from the hosting activity with request code 3000.
        ARouterHelper.getInstance().build("/USER/LoginRegisterActivity").navigation(getActivity(), 3000);
    }

    /**
     * 跳转用户弹窗
     * @param userId 用户id
     */
    private void navigateToUserPopup(String userId) {
        // Nothing happens unless the user is logged in and verified; the popup receives the user
        // id and type 0.
        if (LoginChecker.isLogin() && LoginChecker.isVerified()) {
            ARouterHelper.getInstance().build("/USER/HalfLandPopupActivity")
                    .withString("userId", userId)
                    .withInt("type", 0).navigation(getActivity(), 0);
        }

    }

    /**
     * 接收登录状态改变事件
     * @param info 用户信息
     */
    private void onUserInfoChanged(UserInfo info) {
        // A null payload is ignored; otherwise the ranking reloads with the loading dialog.
        if (info == null) return;
        loadData(true);
    }

    /**
     * 接收注销状态改变事件
     * @param info 注销事件对应的数据
     */
    private void onLogout(LogoutEvent info) {
        // Logout also reloads the ranking with the loading dialog; a null event is ignored.
        if (info == null) return;
        loadData(true);
    }

    /**
     * 请求贡献值信息
     * @param showLoading 是否显示加载弹框
     */
    public void loadData(boolean showLoading) {
        try {
            // False shows the base loading state and true shows the loading dialog; the request is
            // sent either way when the view model exists. For example, retry calls
            // loadData(false), while refresh and account events call loadData(true).
            if (!showLoading) {
                showLoading();
            } else {
                showDefaultLoadingDialog();
            }
            if (anchorRankVM != null) {
                this.anchorRankVM.loadRankList(this.anchorId, this.type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求错误重试
     */
    private void onErrorRetry(View view) {
        loadData(false);
    }

    /**
     * 条目点击事件
     * @param item 条目
     */
    private void onItemClick(AnchorContribution item) {
        showAnchorDialog(item);
    }

    /**
     * 显示主播对话框
     * @param item 主播贡献值信息
     */
    private void showAnchorDialog(final AnchorContribution item) {
        try {
            Context context = getContext();
            if (context == null) {
                return;
            } else {
                // 是否是自己
                boolean isSelf = false;
                // isSelf stays false when logged out; otherwise the numeric uid is compared with
                // the row's user id as strings, so uid 42 matches "42".
                if (isLoggedIn()) {
                    long uid = UserManager.getUid();
                    String userId = item.getUserId();

                    isSelf = String.valueOf(uid).equals(userId);
                }

                // isSelf goes to the dialog constructor, and the row is bound after show().
                AnchorDialog dialog = new AnchorDialog(context, isSelf);
                dialog.show();
                dialog.bindContribution(item);
                dialog.setListener(new AnchorDialog.HomeClickListener() {
                    /**
                     * 跳转主页
                     */
                    @Override
                    public void onHomeClick() {
                        dialog.dismiss();

                        navigateToUserPopup(item.getUserId());
                    }

                    /**
                     * 关注用户
                     */
                    @Override
                    public void onFocusClick() {
                        // The dialog is dismissed first. A logged-out user goes to login, tapping
                        // your own row shows a toast, and any other row is followed or unfollowed.
                        dialog.dismiss();
                        if (isLoggedIn()) { // 若处于登录状态
                            long uid = UserManager.getUid();
                            String userId = item.getUserId();
                            if (String.valueOf(uid).equals(userId)) {
                                ToastUtils.show("不能关注自己");
                            } else {
                                toggleFollow(item);
                            }
                        } else { // 若处于未登录状态
                            navigateToLogin();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关注状态改变
     * @param item 主播贡献值信息
     */
    private void toggleFollow(final AnchorContribution item) {
        if (item == null) {
            return;
        } else {
            final String userId = item.getUserId();
            showDefaultLoadingDialog();
            // Focus status 0 means not followed yet, so the tap follows; any other value
            // unfollows.
            boolean isFollow = item.getFocusStatus() == 0;
            if (isFollow) { // 执行关注
                // Follow goes through loadSummary and unfollow through loadDetail. Both dismiss
                // the loading dialog and show a toast, using the server message on failure when
                // there is one.
                anchorRankVM.loadSummary(userId, new ApiCallback(this) {
                    @Override
                    public void onFailed(int code, String msg) {
                        AnchorRankDayWeekFragment.this.dismissLoading();
                        ToastUtils.show(TextUtils.isEmpty(msg) ? "关注失败" : msg);
                    }

                    @Override
                    public void onSuccess(Object response) {
                        AnchorRankDayWeekFragment.this.dismissLoading();
                        ToastUtils.show("关注成功");
                        // Success only posts the event; the row's focus status and fan count
                        // change when the event comes back through onFollowStateChanged.
                        FollowState.postFollowChangeEvent(true, userId);
                    }
                });
            } else { // 执行取消
                anchorRankVM.loadDetail(userId, new ApiCallback(this) {
                    @Override
                    public void onFailed(int code, String msg) {
                        AnchorRankDayWeekFragment.this.dismissLoading();
                        ToastUtils.show(TextUtils.isEmpty(msg) ? "取消关注失败" : msg);
                    }

                    @Override
                    public void onSuccess(Object response) {
                        AnchorRankDayWeekFragment.this.dismissLoading();
                        ToastUtils.show("取消关注成功");
                        FollowState.postFollowChangeEvent(false, userId);
                    }
                });
            }
        }
    }

    /**
     * 读取所需参数
     */
    private void readArguments() {
        Bundle args = getArguments();
        // Without arguments nothing is read and no request is made here.
        if (args == null) return;
        this.anchorId = args.getString("anchorId");
        this.type = args.getInt("type");
        // Passing false shows the base loading state rather than the dialog.
        loadData(false);
    }

    /**
     * 观察数据
     */
    private void observeData() {
        this.anchorRankVM.getContributions().observe(this, new LiveDataObserver<List<AnchorContribution>>() {
            /**
             * 请求出现错误时的回调处理
             */
            @Override
            public void onError(int errorCode, String errorMsg) {
                finishLoading();
                // Error code 200 shows the empty-ranking message as an error page; every other
                // code shows the empty state with no text.
                if (errorCode == 200) {
                    showError(getResources().getString(StringIds.anchor_rank_empty));
                } else {
                    showEmpty("");
                }
            }

            /**
             * 请求成功时的回调处理
             * @param data 数据源，这里是贡献值信息列表
             */
            @Override
            public void onSuccess(List<AnchorContribution> data) {
                finishLoading();
                // A null or empty list shows the same empty-ranking message; otherwise setNewData
                // replaces the adapter's rows.
                if (data != null && data.size() > 0) {
                    AnchorRankDayWeekFragment.this.rankAdapter.setNewData(data);
                } else {
                    showError(getResources().getString(StringIds.anchor_rank_empty));
                }
            }
        });
    }

    /**
     * 请求完成处理事件
     */
    private void finishLoading() {
        // Every response passes through here: the content is shown, the dialog dismissed and the
        // refresh header stopped, before the error or data branch decides what to display.
        showPlaceholderContent();
        dismissLoading();
        finishRefreshing();
    }

    /**
     * 重新加载事件
     */
    @Override
    protected void onRefresh() {
        // Pull-to-refresh reloads with the loading dialog.
        loadData(true);
    }

    /**
     * 创建当前页面的实例，并设置参数
     * @param anchorId 主播ID
     * @param type 贡献值类型
     * @return 返回创建的实例
     */
    public static AnchorRankDayWeekFragment newInstance(String anchorId, int type) {
        // These keys must match the ones readArguments reads.
        Bundle args = new Bundle();
        args.putString("anchorId", anchorId);
        args.putInt("type", type);

        AnchorRankDayWeekFragment fragment = new AnchorRankDayWeekFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
