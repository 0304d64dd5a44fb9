/*
 * Shows the news results of a search as a list. The keyword comes from newInstance's arguments or
 * from search() and is set on LiveSearchResultNewsVM, whose refreshResult is observed and handed
 * to onNewsResult. A non-empty success goes through assignShadowTypes before it replaces the
 * adapter's data. Empty results and failures clear the adapter and show a placeholder. Row and
 * child taps open one of two routes, chosen by the item's media type.
 */
package com.valnetra.sports.main.search.fragment;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.common.base.BaseRcvFragment;
import com.valnetra.sports.dsty1.data.InfoNews;
import com.valnetra.sports.main.anchor.adapter.AnchorSearchNewsAdapter;
import com.valnetra.sports.main.search.vm.LiveSearchResultNewsVM;

import app.resources2.ResourceIds;

import resource.Resource;

import appcontext.AppContextHolder;

import utils.NetworkUtils;

import router.ARouterHelper;

import java.util.ArrayList;
import java.util.List;

public class LiveSearchResultNewsFragment extends BaseRcvFragment {

    /**
     * Assigned only in prepareData, but initListeners, loadMoreData, search and requestData all
     * dereference it, so prepareData must run before any of them.
     */
    private LiveSearchResultNewsVM viewModel;

    private AnchorSearchNewsAdapter newsAdapter = new AnchorSearchNewsAdapter(new ArrayList<>());

    private void onNewsResult(Resource<List<InfoNews>> result) {
        finishLoading();
        if (result == null) return;
        if (result.isSuccess()) {
            List<InfoNews> data = result.getData();
            if (data != null && data.size() > 0) {
                newsAdapter.setNewData(assignShadowTypes(data));
            } else {
                // As in the failure branches, the adapter is cleared so earlier items do not stay.
                newsAdapter.setNewData(new ArrayList<>());
                showEmpty("暂无相关头条");
            }
        } else {
            // On failure, a connected device gets the error placeholder with the fixed
            // no-headlines text. An offline device gets the empty placeholder with the message
            // carried by the result.
            if (NetworkUtils.isConnected(AppContextHolder.getContext())) {
                newsAdapter.setNewData(new ArrayList<>());
                showError("暂无相关头条");
            } else {
                newsAdapter.setNewData(new ArrayList<>());
                showEmpty(result.getMessage());
            }
        }
    }

    public static LiveSearchResultNewsFragment newInstance(String keyword) {
        Bundle args = new Bundle();
        // prepareData reads the keyword back under this same "search" key.
        args.putString("search", keyword);
        LiveSearchResultNewsFragment fragment = new LiveSearchResultNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override protected void initListeners() {
        super.initListeners();
        viewModel.refreshResult.observe(this, result -> onNewsResult(result));
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return newsAdapter;
    }

    @Override protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            List<InfoNews> list = newsAdapter.getData();
            if (list != null && position < list.size()) {
                InfoNews info = list.get(position);
                if (info == null) {
                    return;
                }
                // Media type 0 opens the MyFavoriteActivity route and every other value opens the
                // detail route. Both send the item id as NEWS_ID and IS_REVIEW as "2".
                if (info.getMediaType() == 0) {
                    ARouterHelper.getInstance()
                            .build("/INFORMATION/MyFavoriteActivity")
                            .withString("NEWS_ID", info.getId())
                            .withString("IS_REVIEW", "2")
                            .navigation(getContext());
                } else {
                    ARouterHelper.getInstance()
                            .build("/INFORMATION/InformationDetailActivity")
                            .withString("NEWS_ID", info.getId())
                            .withString("IS_REVIEW", "2")
                            .navigation(getContext());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override protected void loadMoreData() {
        viewModel.loadMore();
    }

    public void search(String keyword) {
        viewModel.setKeyword(keyword);
        viewModel.refresh();
    }

    // Sets each item's shadow type from whether its neighbours share the same editor flag
    protected List<InfoNews> assignShadowTypes(List<InfoNews> data) {
        // Items are changed in place and the same list is returned; null items are skipped and
        // never become prevInfo. For editor flags 0,0,0 the items get 1, then 2, then 2 changed to
        // 3 as last, giving 1,2,3. For flags 0,0,1 the third differs, so it gets 1 and the second
        // turns from 2 to 3; as the last item after a 3 it drops to 0, giving 1,3,0. A single
        // non-editor item ends with 0.
        InfoNews prevInfo = null;
        for (int pos = 0; pos < data.size(); pos++) {
            InfoNews info = data.get(pos);
            if (info == null) continue;
            if (prevInfo == null) {
                info.setShadowType(1);
            } else {
                // A change of editor flag closes the previous run: a previous 2 becomes 3, a
                // previous 1 becomes 0, and a 0 or 3 is left as it is.
                if (info.getUser().getIsEditor() == prevInfo.getUser().getIsEditor()) {
                    info.setShadowType(2);
                } else {
                    info.setShadowType(1);
                    int shadowType = prevInfo.getShadowType();
                    if (shadowType == 2) {
                        prevInfo.setShadowType(3);
                    } else if (shadowType == 1) {
                        prevInfo.setShadowType(0);
                    }
                }
            }
            // The last item gets 3 when the item before it holds 1 or 2, and gets 0 otherwise,
            // including when it is the only item. If the last element is null this step never
            // runs, so the final non-null item keeps its earlier value.
            if (pos == data.size() - 1) {
                int shadowType = 0;
                if (prevInfo != null) {
                    shadowType = prevInfo.getShadowType();
                }
                if (shadowType == 1 || shadowType == 2) {
                    info.setShadowType(3);
                } else {
                    info.setShadowType(0);
                }
            }
            // This runs after every other rule for the item, and a later item never changes a
            // previous 0, so editor items always end with 0.
            if (info.getUser().getIsEditor() == 1) {
                info.setShadowType(0);
            }
            prevInfo = info;
        }
        return data;
    }

    @Override public void prepareData() {
        viewModel = getViewModel(LiveSearchResultNewsVM.class);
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
     * Child-view clicks take the same routing as whole-row clicks.
     */
    @Override protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        onItemClick(adapter, view, position);
    }
}
