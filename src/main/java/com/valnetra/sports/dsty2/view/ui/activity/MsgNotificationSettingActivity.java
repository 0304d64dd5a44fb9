/*
 * Lists the users the current account follows, with pull-to-refresh, paging and a follow/unfollow
 * toggle on each row. MySubscribeVM delivers pages through refreshResult and loadMoreResult, which
 * this activity observes to replace or extend the SubscribeAdapter's list. A follow toggle goes
 * through the view model, flips the row locally on success and broadcasts a FollowState event. The
 * FollowState observer applies such events, whether posted here or elsewhere, to matching rows. An
 * empty result shows emptyLayout, whose back text either closes the screen or opens another one,
 * depending on the int passed to start.
 */
package com.valnetra.sports.dsty2.view.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ClickTracker;
import app.imageloader.Navigator;
import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.StringRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.base.BaseRefreshActivity;
import com.valnetra.sports.common.data.bean.FollowState;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.common.widget.CommonTitleBar;
import com.valnetra.sports.dsty2.model.entity.FocusListBean;
import com.valnetra.sports.dsty2.model.vm.MySubscribeVM;
import com.valnetra.sports.dsty2.view.ui.adapter.SubscribeAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import resource.Resource;

import toast.ToastUtils;

import listener.ClickListener;

import java.util.ArrayList;
import java.util.List;

import skin.SkinManager;

import callback.ResultCallback;

/**
 * 我的关注列表
 */
public class MsgNotificationSettingActivity extends BaseRefreshActivity {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private PlaceholderView placeholderView;

    private MySubscribeVM viewModel;

    private FrameLayout emptyLayout;
    private TextView backText;
    private SubscribeAdapter adapter;
    private CommonTitleBar titleBar;

    /**
     * Row count: reset to the adapter's size after every refresh or load-more result, and moved up
     * or down by one on each successful follow toggle.
     */
    private int followCount;
    /**
     * Copied from the "typeNullData" extra, which defaults to 104 when absent. A value of 103
     * makes the empty view's back text close this screen instead of opening
     * GroupOtherShowActivity.
     */
    private int nullDataType;

    /**
     * isAttention is the row's state before the tap, so true means an unfollow request. Example:
     * index 2 shows a followed user; on success that row becomes unfollowed and is redrawn,
     * followCount drops by one, and a follow-change event with false is posted for that userId. On
     * failure only the loading dialog closes, and the server message (or a generic one when it is
     * empty) is toasted.
     */
    private void updateFollow(boolean isAttention, FocusListBean.FocusBean homeFcPage, int index) {
        showLoadingDialog();
        viewModel.loadFocusList(homeFcPage.userId, isAttention, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                hideLoading();
                List<FocusListBean.FocusBean> itemList = adapter.getData();
                // A refresh may have replaced or shortened the list while the request was pending,
                // so the index is bounds-checked before use. If it is out of range, nothing
                // changes and no event is posted.
                if (!itemList.isEmpty() && index < itemList.size()) {
                    FocusListBean.FocusBean item = itemList.get(index);
                    item.isAttention = !isAttention;
                    adapter.notifyItemChanged(index);
                    if (isAttention) {
                        ToastUtils.show(getString(StringRes.unfollow_success));
                        followCount--;
                    } else {
                        followCount++;
                        ToastUtils.show(getString(StringRes.follow_success));
                    }
                    // This event also reaches this activity's own FollowState observer. Because
                    // the row already holds the new state, that observer finds no difference and
                    // does not redraw.
                    FollowState.postFollowChangeEvent(!isAttention, homeFcPage.userId + "");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                hideLoading();
                ToastUtils.show(TextUtils.isEmpty(msg)
                        ? getString(StringRes.request_failed) : msg);
            }
        });
    }

    /**
     * The type is stored under "typeNullData" and read back in initData.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, MsgNotificationSettingActivity.class);
        intent.putExtra("typeNullData", type);
        context.startActivity(intent);
    }

    @Override
    protected void onRefresh() {
        // Load-more is re-enabled here because an empty or failed refresh turns it off.
        refreshLayout.setEnableLoadMore(true);
        viewModel.refresh();
    }

    @Override
    protected void onLoadMore() {
        viewModel.loadMore();
    }

    /**
     * Handles taps on a row's child views. The follow area toggles the follow state when the user
     * is logged in and otherwise opens login. The avatar opens that user's page. Other child ids
     * are ignored.
     */
    private void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
        FocusListBean.FocusBean homeFcPage = (FocusListBean.FocusBean) quickAdapter.getData().get(position);
        if (null == homeFcPage) {
            return;
        }
        int id = view.getId();
        if (id == IdRes.follow_layout) {
            ClickTracker.INSTANCE.trackClick();
            if (UserManager.isLogin()) {// 已登录
                toggleFollow(homeFcPage, position);
            } else {// 未登录，跳登录页
                Navigator.toLogin(this);
            }
        } else if (id == IdRes.iv_avatar) {
            Navigator.toUserPage(this, homeFcPage.userId + "", 3);
        }
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(MySubscribeVM.class);
    }

    @Override
    public void hideStateViews() {
        super.hideStateViews();
        // Besides the base class's state views, the empty layout is hidden too, so each new result
        // starts from a clean state.
        if (emptyLayout != null && emptyLayout.getVisibility() == View.VISIBLE) {
            emptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void loadData() {
        showLoading();
        viewModel.refresh();
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_msg_notification_setting;
    }

    private void onRetryClicked(View view) {
        showLoading();
        viewModel.refresh();
    }

    private void toggleFollow(FocusListBean.FocusBean homeFcPage, int position) {
        if (homeFcPage.isAttention) {
            updateFollow(true, homeFcPage, position);
        } else {
            updateFollow(false, homeFcPage, position);
        }
    }

    private void showEmptyList() {
        // Order matters here: hideStateViews hides emptyLayout, so it must run before the empty
        // layout is shown.
        hideStateViews();
        emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        if (null == intent) return;
        // The default of 104 applies when the extra is missing; when the intent itself is null,
        // the field keeps 0.
        nullDataType = intent.getIntExtra("typeNullData", 104);
    }

    @Override
    protected void initListeners() {

        // Any post on this key reloads the list from the first page, with the loading view shown.
        LiveEventBus.get("KEY_REFRESH_SUBSCRIBE_ACTIVITY", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String data) {
                loadData();
            }
        });

        backText.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                // With 103 the screen just closes. Any other type, including the default 104,
                // opens GroupOtherShowActivity with 0.
                if (nullDataType == 103) {
                    finish();//关闭自身
                } else {
                    GroupOtherShowActivity.launch(MsgNotificationSettingActivity.this,0);
                }
            }
        });

        titleBar.setListener(this::onTitleBarAction);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FocusListBean.FocusBean homeFcPage = (FocusListBean.FocusBean) adapter.getData().get(position);
                if (null == homeFcPage) {
                    return;
                }
                Navigator.toUserPage(MsgNotificationSettingActivity.this, homeFcPage.userId + "", 3);
            }
        });

        // A refresh result always ends both the refresh and the load-more animations. On success,
        // the old rows are cleared and replaced by the new page, and load-more stays on only if
        // that page has rows; an empty page shows emptyLayout. On failure, the list is emptied,
        // load-more is disabled and a failure toast appears.
        viewModel.refreshResult.observe(this, new Observer<Resource<List<FocusListBean.FocusBean>>>() {
            @Override
            public void onChanged(Resource<List<FocusListBean.FocusBean>> listResource) {
                hideStateViews();
                getRefreshLayout().finishLoadMore();
                getRefreshLayout().finishRefresh();
                if (null == listResource) {
                    return;
                }
                if (listResource.isSuccess()) {
                    if (null != adapter.getData()) {
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    }
                    adapter.setNewData(listResource.getData());
                    boolean haveData = ((null != adapter.getData()) && (adapter.getData().size() > 0));
                    getRefreshLayout().setEnableLoadMore(haveData);

                    if (!haveData) {
                        showEmptyList();
                    }
                } else {
                    adapter.setNewData(new ArrayList<>());
                    getRefreshLayout().setEnableLoadMore(false);
                    showToast(getString(StringRes.request_failed));
                }

                // This line runs after both outcomes, so a failed refresh sets the count to 0.
                followCount = adapter.getData().size();
            }
        });

        // A load-more page is appended to the current rows. A failure whose code is
        // Integer.MAX_VALUE shows the error and marks the end of paging. Other failures only stop
        // the footer animation and leave the list and paging as they were.
        viewModel.loadMoreResult.observe(this, new Observer<Resource<List<FocusListBean.FocusBean>>>() {
            @Override
            public void onChanged(Resource<List<FocusListBean.FocusBean>> follows) {
                hideStateViews();
                getRefreshLayout().finishLoadMore();
                getRefreshLayout().finishRefresh();
                if (null == follows) {
                    return;
                }
                if (follows.isSuccess()) {
                    if (null == adapter.getData()) {
                        adapter.setNewData(follows.getData());
                    } else {
                        adapter.getData().addAll(follows.getData());
                        adapter.notifyDataSetChanged();
                    }
                } else if (follows.getCode() == Integer.MAX_VALUE) {
                    showError(follows.getMessage());
                    getRefreshLayout().finishLoadMoreWithNoMoreData();
                }

                followCount = adapter.getData().size();
            }
        });

        // 监听关注变化事件
        FollowState.registerFollowChangeEvent(this, new Observer<FollowState>() {
            @Override
            public void onChanged(FollowState followState) {
                // Applies a follow change made anywhere to the first row whose userId equals the
                // event's userId after NumberUtils.parseInt. Rows that are null or have userId 0
                // are skipped. The adapter is redrawn only when that row's state actually changed.
                // Exceptions are printed and ignored.
                try {
                    if (null == followState || null == adapter) {
                        return;
                    }
                    List<FocusListBean.FocusBean> itemList = adapter.getData();
                    if (null == itemList || itemList.size() <= 0) {
                        return;
                    }
                    FocusListBean.FocusBean item = null;
                    boolean shouldRefreshUI = false;
                    for (int i = 0; i < itemList.size(); i++) {
                        item = itemList.get(i);
                        if (null == item || item.userId == 0) {
                            continue;
                        }
                        //如果关注状态有变化，需要更新
                        if (item.userId == NumberUtils.parseInt(followState.getUserId()) && followState.isFollow() != item.isAttention) {
                            shouldRefreshUI = true;
                            item.isAttention = followState.isFollow();
                            break;
                        }
                    }
                    if (shouldRefreshUI) {
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private void onTitleBarAction(View view, int action, String extra) {
        // Only action 2 is handled; it closes the screen.
        if (action == 2) {
            finish();
        }
    }

    private void initPlaceholder() {
        placeholderView.setPageErrorRetryListener(this::onRetryClicked);
    }

    @Override
    protected void initViews() {
        placeholderView = findViewById(IdRes.placeholder_view);
        refreshLayout = findViewById(IdRes.refresh_layout);
        recyclerView = findViewById(IdRes.recycler_view);
        refreshLayout.setRefreshFooter(createFooter());
        refreshLayout.setRefreshHeader(createHeader());
        initRefresh();
        // Load-more starts disabled even with auto load-more on. It is switched on by onRefresh
        // and by any refresh result that has rows.
        setAutoLoadMoreEnabled(true);
        setLoadMoreEnabled(false);
        initPlaceholder();
        emptyLayout = findViewById(IdRes.empty_layout);
        backText = findViewById(IdRes.back_text);
        titleBar = findViewById(IdRes.title_bar);
        // The adapter starts with an empty, non-null list, so the result observers can clear it or
        // append to it.
        List<FocusListBean.FocusBean> itemList = new ArrayList<>();
        adapter = new SubscribeAdapter(itemList);
        recyclerView.setAdapter(adapter);

        // Status bar mode 1 is used in the dark skin mode and 0 otherwise.
        if (SkinManager.getInstance().isDarkMode()) {
            titleBar.setStatusBarMode(1);
        } else {
            titleBar.setStatusBarMode(0);
        }
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void onRootClick(View v) {

    }
}
