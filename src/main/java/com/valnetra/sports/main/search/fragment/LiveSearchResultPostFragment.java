/*
 * Shows the post results of a search as a list, fed by LiveSearchResultPostVM's refreshResult
 * through onPostResult. On a non-empty success, filterPosts trims the list in place before it
 * replaces the adapter's data. Empty results and failures clear the adapter and show a
 * placeholder. The keyword comes from newInstance or search(), and a tap opens a topic route for
 * the tapped post. viewModel is assigned only in prepareData, and the other calls on it depend on
 * that.
 */
package com.valnetra.sports.main.search.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.common.base.BaseRcvFragment;
import com.valnetra.sports.dsty1.data.CommunityPost;
import com.valnetra.sports.main.anchor.adapter.AnchorSearchPostAdapter;
import com.valnetra.sports.main.search.vm.LiveSearchResultPostVM;

import app.resources2.ResourceIds;

import config.FilterConfig;

import resource.Resource;

import appcontext.AppContextHolder;

import utils.NetworkUtils;

import router.ARouterHelper;

import settings.SettingsUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LiveSearchResultPostFragment extends BaseRcvFragment {

    private LiveSearchResultPostVM viewModel;

    private AnchorSearchPostAdapter postAdapter = new AnchorSearchPostAdapter(new ArrayList<>());

    private void onPostResult(Resource<List<CommunityPost>> result) {
        finishLoading();
        if (result == null) return;
        if (result.isSuccess()) {
            List<CommunityPost> data = result.getData();
            if (data != null && data.size() > 0) {
                // Filtering removes items from data in place. If every post is removed, the
                // adapter gets an empty list and the empty-result message is shown.
                filterPosts(data);
                postAdapter.setNewData(data);
                if (data.isEmpty()) showEmpty("暂无相关帖子");
            } else {
                // As in the failure branches, the adapter is cleared so earlier items do not stay.
                postAdapter.setNewData(new ArrayList<>());
                showEmpty("暂无相关帖子");
            }
        } else {
            // Failure handling matches the news list. A connected device gets the error
            // placeholder with the fixed no-posts text. An offline device gets the empty
            // placeholder with the result's message.
            if (NetworkUtils.isConnected(AppContextHolder.getContext())) {
                postAdapter.setNewData(new ArrayList<>());
                showError("暂无相关帖子");
            } else {
                postAdapter.setNewData(new ArrayList<>());
                showEmpty(result.getMessage());
            }
        }
    }

    public static LiveSearchResultPostFragment newInstance(String keyword) {
        Bundle args = new Bundle();
        // prepareData reads the keyword back under this same key.
        args.putString("search", keyword);
        LiveSearchResultPostFragment fragment = new LiveSearchResultPostFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override protected void initListeners() {
        super.initListeners();
        viewModel.refreshResult.observe(this, result -> onPostResult(result));
    }

    @Override protected BaseQuickAdapter createAdapter() {
        return postAdapter;
    }

    @Override protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<CommunityPost> list = postAdapter.getData();
        // A null list, a position at or past the end, or a null post ends the tap without
        // navigating.
        if (list == null || position >= list.size()) return;
        CommunityPost info = list.get(position);
        if (info == null) {
            return;
        }
        // The post's id is sent as topicId, together with isToFirst set to true.
        ARouterHelper.getInstance()
                .build("/INFORMATION/GroupMiddleDialogActivity")
                .withString("topicId", info.id)
                .withBoolean("isToFirst", true)
                .navigation(getContext());
    }

    @Override protected void loadMoreData() {
        viewModel.loadMore();
    }

    // Removes posts whose circle name contains the blocked keyword
    public void filterPosts(List<CommunityPost> list) {
        // When SettingsUtils reports unrestricted, nothing is removed; the blocked-keyword check
        // only runs otherwise.
        boolean showNotSubscribed = SettingsUtils.isUnrestricted();
        if (!showNotSubscribed) {
            try {
                // Removal goes through the iterator, because removing from the list inside this
                // loop would throw ConcurrentModificationException. Null posts and posts with an
                // empty circle name are kept.
                Iterator<CommunityPost> it = list.iterator();
                while (it.hasNext()) {
                    CommunityPost item = it.next();
                    if (item == null) continue;
                    if (TextUtils.isEmpty(item.circleName)) continue;
                    if (item.circleName.contains(FilterConfig.BLOCKED_CIRCLE_KEYWORD)) {
                        it.remove();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void search(String keyword) {
        viewModel.setKeyword(keyword);
        viewModel.refresh();
    }

    @Override public void prepareData() {
        viewModel = getViewModel(LiveSearchResultPostVM.class);
        Bundle args = getArguments();
        if (args != null) {
            viewModel.setKeyword(args.getString("search"));
        }
    }

    @Override protected void findViews() {
        super.findViews();
        placeholderView.setEmptyImage(ResourceIds.empty_image);
        setAutoLoadMoreEnabled(false);
        setLoadMoreEnabled(false);
    }

    @Override protected void requestData() {
        viewModel.refresh();
    }

    /**
     * Child-view clicks are routed like row clicks.
     */
    @Override protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        onItemClick(adapter, view, position);
    }
}
