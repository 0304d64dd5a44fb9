/*
 * Search-result tab that lists anchors matching a keyword. newInstance stores the keyword in the
 * arguments, prepareData copies it into LiveSearchResultAnchorVM, and requestData or
 * setSearchKeyword trigger a refresh whose refreshResult is rendered by onAnchorsLoaded. Tapping a
 * row opens the anchor's live room. Tapping the follow button on an anchor that is not yet
 * followed sends a follow request and remembers that item in selectedAnchor. When the follow
 * succeeds, the item's follow flag and fan count are flipped locally and a follow-change event is
 * posted; events received from elsewhere are applied to the matching row in the same way.
 */
package com.valnetra.sports.main.search.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.baselib.data.live.data.entity.LiveSearchAnchor;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.common.base.BaseRcvFragment;
import com.valnetra.sports.common.data.bean.FollowState;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.launcher.entity.LiveParams;
import com.valnetra.sports.main.search.vm.LiveSearchResultAnchorVM;
import com.valnetra.sports.main.ui.adapter.LiveSearchResultAnchorAdapter;

import resource.Resource;

import app.resources2.ResourceIds;
import app.resources2.ViewIds;

import live.LiveRouter;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import utils.NetworkUtils;

import router.ARouterHelper;

import appcontext.AppContextHolder;

public class LiveSearchResultAnchorFragment extends BaseRcvFragment {
    private LiveSearchResultAnchorVM viewModel;
    private LiveSearchResultAnchorAdapter anchorAdapter = new LiveSearchResultAnchorAdapter(new ArrayList<>());
    /**
     * The anchor whose follow request is in flight. The follow-result observer reads this field,
     * so it must still point at an item in the adapter when the result arrives.
     */
    private LiveSearchAnchor selectedAnchor;

    private void onAnchorsLoaded(Resource res) {
        // The refresh indicator is stopped before any early return, so a null result still ends
        // the refresh.
        finishRefresh();
        if (res == null) return;
        if (res.isSuccess()) {
            List<LiveSearchAnchor> data = (List<LiveSearchAnchor>) res.getData();
            // A successful result with no data shows the empty placeholder instead of a list.
            if (data != null && data.size() > 0) {
                anchorAdapter.setNewData(data);
            } else {
                showEmpty("暂无相关主播");
            }
        } else {
            // On failure the list is cleared in both branches; while connected the failure is
            // shown as an empty result, and only when offline is the server message shown as an
            // error.
            if (NetworkUtils.isNetworkConnected(AppContextHolder.getContext())) {
                anchorAdapter.setNewData(new ArrayList<>());
                showEmpty("暂无相关主播");
            } else {
                anchorAdapter.setNewData(new ArrayList<>());
                showError(res.getMessage());
            }
        }
    }

    public static LiveSearchResultAnchorFragment newInstance(String search) {
        Bundle args = new Bundle();
        args.putString("search", search);
        LiveSearchResultAnchorFragment fragment = new LiveSearchResultAnchorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onViewsReady() {
        super.onViewsReady();
        viewModel.refreshResult.observe(this, this::onAnchorsLoaded);

        //关注主播返回结果
        viewModel.getFollowResult().observe(this, new LiveDataObserver<String>() {
            @Override
            public void onSuccess(String push) {
                // The contains check skips the update when the list has been replaced, for example
                // by a new search, since the request was sent. For example, with attention "0" and
                // fans "120", the flag becomes "1" and fans becomes "121"; an unfollow decrements
                // the count instead.
                try {
                    dismissLoadingDialog();
                    List<LiveSearchAnchor> items = anchorAdapter.getData();
                    if (selectedAnchor != null && items.contains(selectedAnchor)) {
                        String state = selectedAnchor.getIsAttention();
                        selectedAnchor.setIsAttention("1".equals(state) ? "0" : "1");
                        boolean isFollow = "1".equals(selectedAnchor.getIsAttention());
                        long num = NumberUtils.toLong(selectedAnchor.getFans());
                        if (isFollow) {
                            num++;
                        } else {
                            num--;
                        }
                        selectedAnchor.setFans(String.valueOf(num));

                        anchorAdapter.notifyDataSetChanged();
                        //关注状态改变时发送事件通知
                        FollowState.postFollowChangeEvent("1".equals(selectedAnchor.getIsAttention()),
                                selectedAnchor.getUserId(), LiveSearchResultAnchorFragment.this.hashCode());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String msg) {
                dismissLoadingDialog();
                ToastUtils.show(msg);//关注失败
            }
        });

        //注册关注状态改变监听
        FollowState.registerFollowChangeEvent(this, new Observer<FollowState>() {
            @Override
            public void onChanged(FollowState followState) {
                // The handler returns early on a null event or when the event object's hashCode
                // equals this fragment's hashCode.
                if (followState == null || anchorAdapter == null ||
                        LiveSearchResultAnchorFragment.this.hashCode() == followState.hashCode()) {
                    return;
                }

                List<LiveSearchAnchor> adapterData = anchorAdapter.getData();
                if (adapterData == null || adapterData.size() <= 0) {
                    return;
                }

                for (LiveSearchAnchor anchorItem : adapterData) {
                    if (anchorItem == null) {
                        continue;
                    }

                    String anchorId = anchorItem.getUserId();
                    if (TextUtils.isEmpty(anchorId)) {
                        continue;
                    }

                    // Rows are matched by user id, and only the first matching row is updated
                    // before the loop breaks. Nothing changes when the event's flag already equals
                    // the row's, which keeps the fan count from being adjusted twice.
                    if (anchorId.equals(followState.getUserId())) {
                        boolean isFollowChange = followState.isFollow() !=
                                "1".equals(anchorItem.getIsAttention());
                        if (!isFollowChange) {
                            continue;
                        }

                        anchorItem.setIsAttention(followState.isFollow() ? "1" : "0");
                        boolean isFollow = "1".equals(anchorItem.getIsAttention());
                        long num = NumberUtils.toLong(anchorItem.getFans());
                        if (isFollow) {
                            num++;
                        } else {
                            num--;
                        }
                        anchorItem.setFans(String.valueOf(num));

                        anchorAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        });
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<LiveSearchAnchor> adapterData = ((LiveSearchResultAnchorAdapter) adapter).getData();
        // The position is bounds-checked against the adapter data before use.
        if (adapterData != null && position < adapterData.size()) {
            LiveSearchAnchor anchorInfo = adapterData.get(position);
            if (anchorInfo == null) return;

            // An anchor marked as live ("1") opens with one enter type and any other value with
            // the other; both branches pass getAnchorId, not getUserId.
            boolean isLive = "1".equals(anchorInfo.getIsLive());
            String enterType = isLive ? "聊天" : "主播";

            LiveRouter.openLiveRoom(getActivity(), new LiveParams(anchorInfo.getAnchorId(), enterType));
        }
    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            LiveSearchAnchor anchorInfo = (LiveSearchAnchor) adapter.getData().get(position);
            if (view.getId() == ViewIds.follow_button) {
                /**
                 * 关注按钮点击
                 */
                boolean isFollow = "1".equals(anchorInfo.getIsAttention());
                // On an already-followed anchor the follow button acts like a row tap and opens
                // the live room. Nothing is unfollowed from this list.
                if (isFollow) {
                    // 已关注时按条目点击处理
                    BaseQuickAdapter.OnItemClickListener itemListener = adapter.getOnItemClickListener();
                    if(itemListener != null) {
                        itemListener.onItemClick(adapter, view, position);
                    }
                } else {
                    // Without a logged-in user the request is not sent and the login screen opens
                    // instead.
                    UserInfo userInfo = UserManager.getUserInfo();
                    if (userInfo != null) {
                        showDefaultLoadingDialog();
                        viewModel.followAnchor(userInfo.getUid(), anchorInfo.getUserId());
                        // Set after the request is started; the follow-result observer uses this
                        // field to find which row to update.
                        selectedAnchor = anchorInfo;
                    } else {
                        navigateToLogin();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void navigateToLogin() {
        // Opens the login route for a result with request code 3000; this fragment does not
        // override a result handler for that code.
        ARouterHelper.getInstance().build("/USER/LoginRegisterActivity").navigation(getActivity(), 3000);
    }

    /**
     * Changes the keyword and reloads at once, for reuse when the search text changes after
     * creation.
     */
    public void setSearchKeyword(String search) {
        viewModel.setKeyword(search);
        viewModel.refresh();
    }

    @Override
    protected void prepareData() {
        // The view model is obtained here, so onViewsReady, requestData and setSearchKeyword need
        // prepareData to have run first.
        viewModel = getViewModel(LiveSearchResultAnchorVM.class);
        Bundle args = getArguments();
        if (args != null) {
            viewModel.setKeyword(args.getString("search"));
        }
    }

    @Override
    protected void findViews() {
        super.findViews();
        placeholderView.setEmptyImage(ResourceIds.search_empty_image);
        // Both pull-to-refresh and paging are turned off, so the list shows only what a single
        // refresh returns.
        setRefreshEnabled(false);
        setLoadMoreEnabled(false);
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return anchorAdapter;
    }

    @Override
    protected void requestData() {
        viewModel.refresh();
    }

    @Override
    protected void loadMoreData() {
        viewModel.loadMore();
    }
}
