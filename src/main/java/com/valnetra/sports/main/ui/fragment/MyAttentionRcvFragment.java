/*
 * Lists the users the logged-in user follows and lets each row toggle follow or unfollow, updating
 * the row's follow flag and fan count locally. A follow or unfollow made here is broadcast through
 * FollowState and tagged with this fragment's hashCode. Events from elsewhere are applied to the
 * matching row, and the fragment skips the ones it posted itself. selectedEntity links a tapped
 * row to the asynchronous follow result that comes back later.
 */
package com.valnetra.sports.main.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.baselib.data.live.data.entity.AttentionEntity;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.common.base.BaseRcvFragment;
import com.valnetra.sports.common.data.bean.FollowState;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.main.ui.adapter.LiveFocusAdapter;
import com.valnetra.sports.main.vm.MyAnchorListVM;

import app.callback.ClickTracker;

import app.resources2.StringIds;
import app.resources2.ViewIds;

import java.util.ArrayList;
import java.util.List;

import appcontext.AppContextHolder;

import utils.NetworkUtils;

public class MyAttentionRcvFragment extends BaseRcvFragment {
    private MyAnchorListVM viewModel;
    /**
     * Created once with an empty list; createAdapter returns this same instance, so every observer
     * updates the list on screen.
     */
    private LiveFocusAdapter focusAdapter = new LiveFocusAdapter(new ArrayList<>());
    /**
     * Set when a follow request is sent and read when its result arrives. A second tap before then
     * overwrites it, so the result is applied to the later row.
     */
    private AttentionEntity selectedEntity;

    @Override
    protected void initListeners() {
        super.initListeners();
        viewModel.getAttentions().observe(this, new LiveDataObserver<List<AttentionEntity>>() {
            @Override
            public void onSuccess(List<AttentionEntity> data) {
                finishLoading();
                if (data != null && data.size() > 0) {
                    focusAdapter.setNewData(data);
                } else {
                    showError(getString(StringIds.no_data));
                }
            }

            @Override
            public void onError(int code, String message) {
                finishLoading();
                // Code 200 and online failures both show the no-data error; only when the network
                // is unavailable is the server message shown as an empty state.
                if (code == 200) {
                    showError(getString(StringIds.no_data));
                } else {
                    if (NetworkUtils.isNetworkAvailable(AppContextHolder.getContext())) {
                        showError(getString(StringIds.no_data));
                    } else {
                        showEmpty(message);
                    }
                }
            }
        });

        viewModel.getFollowResult().observe(this, new LiveDataObserver<String>() {

            @Override
            public void onSuccess(String data) {
                showLongToast(data);
                try {
                    dismissLoadingDialog();
                    List<AttentionEntity> lst = focusAdapter.getData();
                    // contains guards against a row that has left the adapter's data since the
                    // tap, for example after a reload.
                    if (selectedEntity != null && lst.contains(selectedEntity)) {
                        selectedEntity.setFollow(!selectedEntity.isFollow());
                        boolean isFollow = selectedEntity.isFollow();
                        // The count moves by one in the new direction, so a count parsed as 12
                        // becomes 13 after a follow and 11 after an unfollow.
                        long follows = NumberUtils.parseCount(selectedEntity.getFansCount());
                        long result;
                        if (isFollow) {
                            result = follows + 1;
                        } else {
                            result = follows - 1;
                        }
                        selectedEntity.setFansCount(String.valueOf(result));
                        focusAdapter.notifyDataSetChanged();
                        // Tags the event with this fragment's hashCode, which the follow-change
                        // listener below compares to drop its own events.
                        FollowState.postFollowChangeEvent(selectedEntity.isFollow(), selectedEntity.getUserId(), MyAttentionRcvFragment.this.hashCode());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String message) {
                dismissLoadingDialog();
                showLongToast(message);
            }
        });

        FollowState.registerFollowChangeEvent(this, new Observer<FollowState>() {
            @Override
            public void onChanged(FollowState followState) {
                if (followState == null || focusAdapter == null) {
                    return;
                }
                // Skip events this fragment posted itself
                if (MyAttentionRcvFragment.this.hashCode() == followState.hashCode()) {
                    return;
                }
                List<AttentionEntity> listSrc = focusAdapter.getData();
                if (listSrc == null || listSrc.size() <= 0) {
                    return;
                }
                // Changes only the first row with a matching user id. Rows already in the reported
                // state are skipped, so a repeated event does not change the count twice.
                for (AttentionEntity t : listSrc) {
                    if (t == null) {
                        continue;
                    }
                    String user_id = t.getUserId();
                    if (TextUtils.isEmpty(user_id) || !user_id.equals(followState.getUserId())) {
                        continue;
                    }
                    if (followState.isFollow() == t.isFollow()) {
                        continue;
                    }
                    t.setFollow(followState.isFollow());
                    boolean isFollow = t.isFollow();
                    long follows = NumberUtils.parseCount(t.getFansCount());
                    long result;
                    if (isFollow) {
                        result = follows + 1;
                    } else {
                        result = follows - 1;
                    }
                    t.setFansCount(String.valueOf(result));
                    focusAdapter.notifyDataSetChanged();
                    return;
                }
            }
        });
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return focusAdapter;
    }

    /**
     * Load-more does nothing; this screen has no second page.
     */
    @Override
    protected void loadMoreData() {

    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int index) {
        List<AttentionEntity> data = ((LiveFocusAdapter) adapter).getData();
        if (data.size() <= 0) {
            return;
        }
        AttentionEntity entity = data.get(index);
        if (entity == null) {
            return;
        }
        if ("1".equals(entity.getIsLive())) {
        }
    }

    @Override
    protected void requestData() {
        // With no logged-in user, no request is sent and a prompt to log in is shown as an error.
        UserInfo mUserInfo = UserManager.getUserInfo();
        if (mUserInfo != null) {
            viewModel.loadAttentions(mUserInfo.getUid());
        } else {
            showPlaceholderContent();
            showError("想知道关注的主播，请先登录");
        }
    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int index) {
        try {
            AttentionEntity entity = (AttentionEntity) adapter.getData().get(index);
            int viewId = view.getId();
            // Only the i1 child view acts. It unfollows a followed user and follows any other, and
            // does nothing without a logged-in user.
            if (viewId == ViewIds.i1) {
                ClickTracker.INSTANCE.trackClick();
                if (entity.isFollow()) {
                    UserInfo mUserInfo = UserManager.getUserInfo();
                    if (mUserInfo == null) {
                        return;
                    }
                    showDefaultLoadingDialog();
                    viewModel.cancelFollow(mUserInfo.getUid(), entity.getUserId());
                    selectedEntity = entity;
                } else {
                    UserInfo mUserInfo = UserManager.getUserInfo();
                    if (mUserInfo == null) {
                        return;
                    }
                    showDefaultLoadingDialog();
                    viewModel.follow(mUserInfo.getUid(), entity.getUserId());
                    selectedEntity = entity;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void prepareData() {
        super.prepareData();
        viewModel = getViewModel(MyAnchorListVM.class);
    }

    public static MyAttentionRcvFragment newInstance() {
        return new MyAttentionRcvFragment();
    }
}
