/*
 * Shows one paged list of followed users for a user, with a follow button and a fans count on each
 * row. The list type and user id come from the arguments and go to AttentionVM before every
 * refresh; refreshResult replaces the rows and loadMoreResult appends to them. A follow change
 * made here flips the row's flag, adjusts its fans count by one and posts a FollowState event
 * tagged with this fragment's hashCode. Events from other pages apply the same change to the
 * matching row, keeping flag and count in step across pages.
 */
package com.valnetra.sports.user.ui.account.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.base.BaseRefreshFragment;
import com.valnetra.sports.common.data.bean.FollowState;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.user.adapter.AttentionListAdapter;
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

import toast.ToastUtils;

/**
 * 关注 - 关注列表
 */
public class AttentionListFragment extends BaseRefreshFragment {

    private PlaceholderView placeholderView;

    private SmartRefreshLayout refreshLayout;

    private RecyclerView recyclerView;

    /**
     * Created with an empty list; refresh and load-more results clear or extend this backing list
     * in place.
     */
    private AttentionListAdapter adapter = new AttentionListAdapter(new ArrayList<>());

    private AttentionVM viewModel;

    /**
     * Passed unchanged to viewModel.setParams; AttentionFragment creates this page with the value
     * 2.
     */
    private int listType;

    // 用户id
    private String userId;

    /**
     * Stores listType and userId in the arguments bundle so onPreInit can read them back when the
     * fragment is created or re-created.
     */
    public static AttentionListFragment newInstance(int listType, String userId) {
        AttentionListFragment fragment = new AttentionListFragment();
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
            // The default 1 is used only when the bundle lacks the key; newInstance always sets
            // it.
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
     * First lazy load; params are set before refresh so the request uses this page's values.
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
        // Load more stays disabled until a refresh brings at least one row.
        setLoadMoreEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void prepareData() {
        // Must run before initListeners and loadData, which both use viewModel.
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
        // Empties the backing list and notifies the adapter. The refreshResult observer sets the
        // new page when it arrives.
        clearData();
        viewModel.refresh();
        // Paging is re-enabled for the fresh list; the refreshResult observer turns it off on an
        // empty page or a failure.
        refreshLayout.setEnableLoadMore(true);
    }

    @Override
    protected void initListeners() {
        viewModel.refreshResult.observe(this, new Observer<Resource<List<AttentionItemData>>>() {
            @Override
            public void onChanged(Resource<List<AttentionItemData>> data) {
                // Results that arrive while the host activity is finishing are ignored, and the
                // views and spinners are left as they are.
                if (getActivity().isFinishing()) {
                    return;
                }
                showPlaceholderContent();
                // Both spinners are stopped because a pull or a scroll may have started this
                // request.
                getRefreshLayout().finishLoadMore();
                getRefreshLayout().finishRefresh();
                if (data == null) {
                    return;
                }
                // Old rows are cleared before setNewData so the page replaces them. Example: 15
                // rows shown and 4 returned leaves 4 rows with load more on; 0 returned turns load
                // more off and shows the empty_list text through showError.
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
                    // A failure empties the list and disables paging; a message equal to
                    // empty_list goes to showError, and any other message goes to showEmpty.
                    adapter.setNewData(new ArrayList<>());
                    getRefreshLayout().setEnableLoadMore(false);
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
                // A successful page is appended to the current rows, or becomes the list if the
                // adapter has none.
                if (data.isSuccess()) {
                    if (adapter.getData() == null) {
                        adapter.setNewData(data.getData());
                    } else {
                        adapter.getData().addAll(data.getData());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // Code Integer.MAX_VALUE shows the no-more-data footer; other failures only
                    // end the spinners.
                    if (data.getCode() == Integer.MAX_VALUE) {
                        getRefreshLayout().finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AttentionItemData itemData;
                // An out-of-range position or a row of another type leaves itemData null, and the
                // click is ignored.
                try {
                    itemData = (AttentionItemData) adapter.getData().get(position);
                } catch (Exception e) {
                    itemData = null;
                }
                if(itemData == null) {
                    return;
                }
                // A row without an anchor id shows the not_anchor_tip text as a long toast.
                if (!TextUtils.isEmpty(itemData.getAnchorId())) {
                    boolean isInLive = "1".equals(itemData.getLiveStatus());
                } else {
                    showLongToast(ResourceUtils.getString(StringIds.not_anchor_tip));
                }
            }
        });
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {onItemChildClick(adapter1, view, position);});
        // Retry on the error placeholder repeats the first load: loading state, params, refresh.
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
                // Events posted by this fragment carry its hashCode and are skipped, since
                // requestFollow already changed the row and its count.
                if (followState == null || followState.getPageHashCode() == AttentionListFragment.this.hashCode()) {
                    return;
                }
                List<AttentionItemData> listData = adapter.getData();
                String state = followState.getUserId();
                if (TextUtils.isEmpty(state) || listData == null || listData.isEmpty()) {
                    return;
                }
                for (int i = 0; i < listData.size(); i++) {
                    AttentionItemData data = listData.get(i);
                    if (data == null) {
                        continue;
                    }
                    // Only the first matching row whose flag differs is changed. Example: fans
                    // "10" and an unfollow event gives "9", while "0" stays "0" because of the
                    // floor; a follow event gives "11".
                    if (state.equals("" + data.getUserId()) && data.isIsAttention() != followState.isFollow()) {
                        int fansCount = NumberUtils.toInt(data.getFansCount());
                        if (!followState.isFollow()) {
                            fansCount--;
                            if (fansCount < 0) {
                                fansCount = 0;
                            }
                            data.setFansCount("" + fansCount);
                        } else {
                            fansCount ++;
                            data.setFansCount("" + fansCount);
                        }
                        data.setIsAttention(followState.isFollow());
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }

            }
        });
    }

    /**
     * Clears and notifies only when rows exist.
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
        AttentionItemData itemData;
        try {
            // Same guarded lookup as the item click: a bad position or type yields null and
            // nothing happens.
            itemData = (AttentionItemData) adapter.getData().get(position);
        } catch (Exception e) {
            itemData = null;
        }
        if(itemData == null) {
            return;
        }
        // A logged-out user is sent to LoginActivity; when logged in, only the follow_btn child
        // starts a request.
        if (!UserManager.isLogin()) {
            startActivity(new Intent(getContext(), LoginActivity.class));
            return;
        }
        if(view.getId() == IdRes.follow_btn) {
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
        // Only a new follow of the viewer's own id is refused; unfollowing skips the check. The
        // uid is compared as text.
        if(!currentAttentionState && data.getUserId().equals(String.valueOf(UserManager.getUid()))) {
            ToastUtils.show(ResourceUtils.getString(StringIds.cannot_follow_self));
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
        // The dialog is dismissed on both success and failure.
        showDefaultLoadingDialog();
        viewModel.changeFollow(data.getUserId(), isFollow, new ApiCallback(this) {
            @Override
            public void onSuccess(Object resultVoid) {
                dismissLoadingDialog();
                List<AttentionItemData> listData = adapter.getData();
                // The list may have been cleared or reloaded while the request ran, so the row is
                // looked up again and skipped when it is no longer shown.
                int index = listData.indexOf(data);
                // indexOf returns -1 on an empty list too, so this single check covers a cleared
                // or reloaded list.
                if (index < 0) {
                    return;
                }
                AttentionItemData attentionItemData = listData.get(index);
                attentionItemData.setIsAttention(!isFollow);
                // The count moves opposite to the old state. Example: unfollow with "10" gives
                // "9", and with "0" it stays "0"; a follow with "10" gives "11". The toast names
                // the action just done.
                int fansCount = NumberUtils.toInt(attentionItemData.getFansCount());
                if (isFollow) {
                    fansCount --;
                    if (fansCount < 0) {
                        fansCount = 0;
                    }
                    attentionItemData.setFansCount("" + fansCount);
                    ToastUtils.show(ResourceUtils.getString(StringIds.unfollow_success));
                } else {
                    fansCount ++;
                    attentionItemData.setFansCount(fansCount + "");
                    ToastUtils.show(ResourceUtils.getString(StringIds.follow_success));
                }
                adapter.notifyItemChanged(index);
                // Posted after the row is updated, with the new state; other pages adjust their
                // copies, and this fragment skips it by hashCode.
                FollowState.postFollowChangeEvent(!isFollow, data.getUserId() + "", AttentionListFragment.this.hashCode());
            }

            @Override
            public void onFailed(int errCode, String msg) {
                dismissLoadingDialog();
                // On failure the flag and count stay unchanged; only a toast for the attempted
                // action is shown.
                if (isFollow) {
                    ToastUtils.show(ResourceUtils.getString(StringIds.unfollow_failed));
                } else {
                    ToastUtils.show(ResourceUtils.getString(StringIds.follow_failed));
                }
            }
        });
    }
}
