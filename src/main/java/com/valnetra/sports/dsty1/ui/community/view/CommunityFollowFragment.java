/*
 * Shows the followed-posts feed on top of the shared community list. A CommunityFollowVM, obtained
 * in prepareData, fetches pages. Its refresh and load-more results arrive through two LiveData
 * streams: the first replaces the rows, the second appends them. Every received post is given item
 * view type 2. Login and logout events reload the feed, and the inherited header image is hidden.
 */
package com.valnetra.sports.dsty1.ui.community.view;

import android.view.View;

import androidx.lifecycle.Observer;

import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.baselib.entity.LogoutEvent;
import com.valnetra.sports.dsty1.data.CommunityPost;
import com.valnetra.sports.dsty1.ui.community.CommunityFollowAdapter;
import com.valnetra.sports.dsty1.ui.community.CommunityHotAdapter;
import com.valnetra.sports.dsty1.ui.community.presenter.CommunityFollowVM;
import com.jeremyliao.liveeventbus.LiveEventBus;

import resource.Resource;

import java.util.ArrayList;
import java.util.List;

import app.resources3.StringRes;

import utils.NetworkUtils;

import appcontext.AppContextHolder;

/**
 * 关注
 */

public class CommunityFollowFragment extends CommunityBaseFragment {
    private CommunityFollowVM followViewModel;

    /**
     * Always ends the spinners first. A successful page with rows goes through handlePosts, gets
     * view type 2 and is appended. An empty success changes nothing. A failure with code
     * Integer.MAX_VALUE marks the end of the list, and any other failure only stops the spinner.
     */
    private void onFollowListMore(Resource it) {
        refreshAll();
        if (null == it) return;
        if (it.isSuccess()) {
            //原始数据
            List follows = (List) it.getData();
            if (null != follows && follows.size() > 0){
                followViewModel.handlePosts(follows);
                //设置item类型
                int size = follows.size();
                for (int i = 0; i < size; i++) {
                    ((CommunityPost) follows.get(i)).setItemViewType(2);
                }
                //更新数据源
                if (null == adapter.getData()) {
                    adapter.replaceData(follows);
                } else {
                    adapter.getData().addAll(follows);
                    adapter.notifyDataSetChanged();
                }
            }
        }else if(it.getCode() == Integer.MAX_VALUE){
            finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Replaces the whole list. With no rows, load-more is disabled and the empty hint is
     * shown.
     */
    private void onFollowListChanged(Resource it) {
        refreshAll();
        if (it == null) return;
        if (it.isSuccess()) {
            //原始数据
            List follows = (List) it.getData();
            followViewModel.handlePosts(follows);
            //设置item类型
            int size = follows.size();
            for (int i = 0; i < size; i++) {
                ((CommunityPost) follows.get(i)).setItemViewType(2);
            }
            adapter.replaceData(follows);
            boolean hasData = adapter.getData() != null && adapter.getData().size() > 0;
            setLoadMoreEnabled2(hasData);
            if (!hasData) {
                clearError();
            }
        } else {
            // Code Integer.MIN_VALUE, or any other failure while the network is up, clears the
            // rows, turns off load-more and shows the empty hint. When the network is down, the
            // response message is shown in the empty state instead.
            if (it.getCode() == Integer.MIN_VALUE) {
                adapter.setNewData(new ArrayList<>());
                setLoadMoreEnabled2(false);
                clearError();
            } else {
                boolean netAvailable = NetworkUtils.isNetworkAvailable(AppContextHolder.getContext());
                if (netAvailable) {
                    adapter.setNewData(new ArrayList<>());
                    setLoadMoreEnabled2(false);
                    clearError();
                } else {
                    showEmpty(it.getMessage());
                }
            }
        }
    }

    @Override
    protected void prepareData() {
        super.prepareData();
        // The view model must exist before observeData, refreshData or loadMore run, since all
        // three use it.
        followViewModel = getViewModel(CommunityFollowVM.class);
    }

    @Override
    protected void observeEvents() {
        super.observeEvents();
        // The base class sets a header image in findViews. The follow feed hides it.
        headerImage.setVisibility(View.GONE);
        // Followed posts depend on the signed-in user, so login and logout both reload the list.
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class)
                .observe(this, new Observer<UserInfo>() {
                    @Override
                    public void onChanged(UserInfo event) {
                        refreshData();
                    }
                });
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class)
                .observe(this, new Observer<LogoutEvent>() {
                    @Override
                    public void onChanged(LogoutEvent logoutEvent) {
                        refreshData();
                    }
                });
    }

    @Override
    public void observeData() {
        followViewModel.refreshResult.observe(this, it -> onFollowListChanged(it));
        followViewModel.loadMoreResult.observe(this, it -> {
            onFollowListMore(it);
        });
    }

    public static CommunityFollowFragment newInstance() {
        return new CommunityFollowFragment();
    }

    @Override
    public String getEmptyHint() {
        return getString(StringRes.community_follow_empty);
    }

    @Override
    public CommunityHotAdapter createAdapter() {
        // Starts with an empty list. onFollowListChanged fills it through replaceData.
        return new CommunityFollowAdapter(new ArrayList<>());
    }

    @Override
    public void loadMore() {
        followViewModel.loadMore();
    }

    @Override
    public void refreshData() {
        followViewModel.refresh();
    }
}
