/*
 * Shows one paged list of followed experts for a user and lets the viewer follow or unfollow each
 * row. The list type and user id come from the arguments and are handed to the shared AttentionVM
 * before every refresh. Pages come back through its refreshResult and loadMoreResult LiveData: a
 * refresh replaces the adapter's backing list and a load-more extends it. A follow-button click
 * passes a login check and a self-follow check, then calls changeFollow. On success the row is
 * updated and a FollowState event is posted, tagged with this fragment's hashCode so its own
 * listener skips it while other pages sync the same user.
 */
package com.valnetra.sports.user.ui.account.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import click.ClickChecker;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.base.BaseRefreshFragment;
import com.valnetra.sports.common.data.bean.FollowState;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.user.adapter.AttentionExpertAdapter;
import com.valnetra.sports.user.data.AttentionItemData;
import com.valnetra.sports.user.ui.login.LoginActivity;
import com.valnetra.sports.user.ui.presenter.AttentionVM;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.callback.ClickTracker;

import resource.Resource;

import java.util.ArrayList;
import java.util.List;

import app.drawables.IdRes;
import app.drawables.LayoutRes;
import app.drawables.StringIds;

import callback.ApiCallback;

import util.OnMultiClickListener;

import router.ARouterHelper;

import toast.ToastUtils;

/**
 * 关注 - 关注专家
 */
public class AttentionExpertFragment extends BaseRefreshFragment {

    private PlaceholderView placeholderView;

    private SmartRefreshLayout refreshLayout;

    private RecyclerView recyclerView;

    /**
     * The adapter is created with an empty list, and all paging code later clears or extends that
     * backing list in place.
     */
    private AttentionExpertAdapter adapter = new AttentionExpertAdapter(new ArrayList<>());

    private AttentionVM viewModel;

    /**
     * Passed unchanged to viewModel.setParams; AttentionFragment creates this page with the value
     * 3.
     */
    private int listType;

    // 用户id
    private String userId;

    /**
     * Stores listType and userId in the arguments bundle so onPreInit can read them back when the
     * fragment is created or re-created.
     */
    public static AttentionExpertFragment newInstance(int listType, String userId) {
        AttentionExpertFragment fragment = new AttentionExpertFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("listType", listType);
        bundle.putString("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        if (getArguments() != null) {
            // The default 1 applies only when the bundle lacks the key; fragments built by
            // newInstance always carry it.
            listType = getArguments().getInt("listType", 1);
            userId = getArguments().getString("userId");
        }
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_attention_list;
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * Runs on the first lazy load; setParams comes before refresh so the request uses this page's
     * list type and user id.
     */
    @Override
    protected void loadData() {
        showLoading();
        viewModel.setParams(listType, userId);
        viewModel.refresh();
    }

    @Override
    protected void findViews() {
        placeholderView = findViewById(IdRes.placeholder_view);
        refreshLayout = findViewById(IdRes.refresh_layout);
        recyclerView = findViewById(IdRes.recycler_view);
        initRefreshLayout();
        setAutoLoadMoreEnabled(true);
        // Load more stays off until a refresh result with at least one row enables it through
        // setEnableLoadMore.
        setLoadMoreEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void prepareData() {
        // viewModel must be assigned here before initListeners and loadData dereference it.
        viewModel = getViewModel(AttentionVM.class);
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void onLoadMore() {
        viewModel.loadMore();
    }

    @Override
    protected void onRefresh() {
        // The backing list is emptied in place and the adapter is notified. The refreshResult
        // observer notifies again once the new page arrives.
        clearData();
        viewModel.refresh();
        // Re-enables paging for the new list; the refreshResult observer switches it off again if
        // the page is empty or the request fails.
        refreshLayout.setEnableLoadMore(true);
    }

    @Override
    protected void initListeners() {
        viewModel.refreshResult.observe(this, new Observer<Resource<List<AttentionItemData>>>() {
            @Override
            public void onChanged(Resource<List<AttentionItemData>> data) {
                // Both finishLoadMore and finishRefresh are called because either gesture may have
                // started the request, and a null result still stops the spinners.
                showPlaceholderContent();
                getRefreshLayout().finishLoadMore();
                getRefreshLayout().finishRefresh();
                if (data == null) {
                    return;
                }
                // On success the old rows are cleared and notified before setNewData, so the list
                // is replaced rather than appended. Example: 20 rows shown and the refresh returns
                // 5, so 5 rows remain and load more stays on; if it returns 0, load more is turned
                // off and the empty_list text is shown through showError.
                if (data.isSuccess()) {
                    if (adapter.getData() != null) {
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    }
                    adapter.setNewData(data.getData());
                    boolean isHaveData = adapter.getData() != null && adapter.getData().size() > 0;
                    getRefreshLayout().setEnableLoadMore(isHaveData);
                    if (!isHaveData) {
                        showError(ResourceUtils.getString(StringIds.empty_list));
                    }
                } else {
                    adapter.setNewData(new ArrayList<>());
                    getRefreshLayout().setEnableLoadMore(false);
                    // On failure the list is emptied and paging disabled; a message equal to the
                    // empty_list string goes to showError, and any other message goes to
                    // showEmpty.
                    if (data.getMessage().equals(ResourceUtils.getString(StringIds.empty_list))) {
                        showError(data.getMessage());
                    } else {
                        showEmpty(data.getMessage());
                    }
                }
            }
        });
        viewModel.loadMoreResult.observe(this, new Observer<Resource<List<AttentionItemData>>>() {
            @Override
            public void onChanged(Resource<List<AttentionItemData>> data) {
                showPlaceholderContent();
                getRefreshLayout().finishLoadMore();
                getRefreshLayout().finishRefresh();
                if (data == null) {
                    return;
                }
                // A successful page is appended to the current rows; only when the adapter has no
                // list does the page become the list.
                if (data.isSuccess()) {
                    if (adapter.getData() == null) {
                        adapter.setNewData(data.getData());
                    } else {
                        adapter.getData().addAll(data.getData());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // An error code of Integer.MAX_VALUE shows the no-more-data footer; any other
                    // failure only stops the spinners and keeps the rows already shown.
                    if (data.getCode() == Integer.MAX_VALUE) {
                        getRefreshLayout().finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from the adapter passed to the listener, at the tapped position.
                AttentionItemData itemData = (AttentionItemData)adapter.getData().get(position);
                if(itemData == null) {
                    return;
                }
                // Clicks rejected by ClickChecker.isValidClick are dropped before any navigation.
                if (!ClickChecker.isValidClick()) {
                    return;
                }
                // Opens the /USER/HalfLandPopupActivity route with the row's userId and type 3,
                // started from the host activity with request code 0.
                ARouterHelper.getInstance().build("/USER/HalfLandPopupActivity")
                        .withString("userId", itemData.getUserId())
                        .withInt("type", 3)
                        .navigation(getActivity(), 0);
            }
        });
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {onItemChildClick(adapter1, view, position);});
        // The retry action on the error placeholder repeats the first load: loading state, then
        // params, then refresh.
        placeholderView.setPageErrorRetryListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                showLoading();
                viewModel.setParams(listType, userId);
                viewModel.refresh();
            }
        });
        FollowState.registerFollowChangeEvent(this, new Observer<FollowState>() {
            @Override
            public void onChanged(FollowState followState) {
                // Events carrying this fragment's own hashCode are skipped because requestFollow
                // has already updated the row; events from other pages update the matching row
                // here.
                if (followState == null || followState.getPageHashCode() == AttentionExpertFragment.this.hashCode()) {
                    return;
                }
                List<AttentionItemData> listData = adapter.getData();
                String state = followState.getUserId();
                if (TextUtils.isEmpty(state) || listData == null || listData.isEmpty()) {
                    return;
                }
                // Only the first row whose userId matches and whose follow flag differs is
                // changed, then the loop stops; a row already in the posted state is left as is,
                // so a repeated event causes no redraw.
                for (int i = 0; i < listData.size(); i++) {
                    AttentionItemData data = listData.get(i);
                    if (data == null) {
                        continue;
                    }
                    if (state.equals("" + data.getUserId()) && data.isIsAttention() != followState.isFollow()) {
                        data.setIsAttention(followState.isFollow());
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }

            }
        });
    }

    /**
     * Clears and notifies only when there are rows, so an empty adapter is not redrawn.
     */
    private void clearData() {
        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * item中的控件点击事件
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        AttentionItemData itemData = (AttentionItemData) adapter.getData().get(position);
        if(itemData == null) {
            return;
        }
        // A logged-out user is sent to LoginActivity and the click goes no further; among the
        // child views, only expert_follow_btn starts a follow request.
        if (!UserManager.isLogin()) {
            startActivity(new Intent(getContext(), LoginActivity.class));
            return;
        }
        if(view.getId() == IdRes.expert_follow_btn) {
            ClickTracker.INSTANCE.trackFollowClick();
            handleFollowClick(itemData, position);
        }
    }

    /**
     * 处理关注/取关点击事件
     */
    private void handleFollowClick(AttentionItemData data, int position) {
        // 当前关注状态
        boolean currentAttentionState = data.isIsAttention();
        // Only a new follow is blocked for the viewer's own id; an unfollow, where the current
        // state is true, skips this check. The uid is compared as text through String.valueOf.
        if(!currentAttentionState && data.getUserId().equals(String.valueOf(UserManager.getUid()))) {
            ToastUtils.show("不能关注自己");
            return;
        }
        requestFollow(currentAttentionState, data, position);
    }

    /**
     * 关注/取关请求
     *
     * @param isFollow 当前的关注状态，true 时执行取关
     */
    private void requestFollow(boolean isFollow, AttentionItemData data, int position) {
        // The dialog is dismissed in both onSuccess and onFailed.
        showDefaultLoadingDialog();
        viewModel.changeFollow(data.getUserId(), isFollow, new ApiCallback(this) {
            @Override
            public void onSuccess(Object resultVoid) {
                dismissLoadingDialog();
                List<AttentionItemData> listData = adapter.getData();
                // The list may have been cleared or reloaded while the request ran, so the row is
                // looked up again in the current list.
                int index = listData.indexOf(data);
                if (listData.isEmpty() || index < 0) {
                    return;
                }
                // The flag is inverted: isFollow true means the row was followed, so it becomes
                // false and the unfollow toast is shown. The event is then posted with the new
                // state.
                listData.get(index).setIsAttention(!isFollow);
                adapter.notifyItemChanged(index);
                if (isFollow) {
                    ToastUtils.show(ResourceUtils.getString(StringIds.unfollow_success));
                } else {
                    ToastUtils.show(ResourceUtils.getString(StringIds.follow_success));
                }
                FollowState.postFollowChangeEvent(!isFollow, data.getUserId() + "", AttentionExpertFragment.this.hashCode());
            }

            @Override
            public void onFailed(int errCode, String msg) {
                // On failure the row is left unchanged and only a toast for the attempted action
                // appears.
                dismissLoadingDialog();
                if (isFollow) {
                    ToastUtils.show(ResourceUtils.getString(StringIds.unfollow_failed));
                } else {
                    ToastUtils.show(ResourceUtils.getString(StringIds.follow_failed));
                }
            }
        });
    }
}
