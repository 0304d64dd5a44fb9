/*
 * Shows the team results of a search as a list. LiveSearchResultTeamhVM's refreshResult is handed
 * to onTeamResult, which fills or clears the adapter and shows a placeholder for empty or failed
 * results. The keyword arrives through newInstance arguments or search(), and a row tap opens the
 * team detail route using that team's sport and team ids. Child-view clicks do nothing here,
 * unlike in the news and post lists.
 */
package com.valnetra.sports.main.search.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.baselib.data.live.data.entity.Teams;
import com.valnetra.sports.common.base.BaseRcvFragment;
import com.valnetra.sports.main.anchor.adapter.AnchorSearchTeamAdapter;
import com.valnetra.sports.main.search.vm.LiveSearchResultTeamhVM;

import app.resources2.ResourceIds;

import resource.Resource;

import appcontext.AppContextHolder;

import util.DensityUtils;
import utils.NetworkUtils;

import router.ARouterHelper;

import java.util.ArrayList;
import java.util.List;

public class LiveSearchResultTeamFragment extends BaseRcvFragment {

    private LiveSearchResultTeamhVM viewModel;

    private AnchorSearchTeamAdapter teamAdapter = new AnchorSearchTeamAdapter(new ArrayList<>());

    private void onTeamResult(Resource<List<Teams>> result) {
        finishLoading();
        if (result == null) return;
        if (result.isSuccess()) {
            List<Teams> data = result.getData();
            if (data != null && data.size() > 0) {
                teamAdapter.setNewData(data);
            } else {
                // As in the failure branches, the adapter is cleared so earlier items do not stay.
                teamAdapter.setNewData(new ArrayList<>());
                showEmpty("暂无相关球队");
            }
        } else {
            // On failure, a connected device gets the error placeholder with the fixed no-teams
            // text. An offline device gets the empty placeholder with the result's own message.
            if (NetworkUtils.isConnected(AppContextHolder.getContext())) {
                teamAdapter.setNewData(new ArrayList<>());
                showError("暂无相关球队");
            } else {
                teamAdapter.setNewData(new ArrayList<>());
                showEmpty(result.getMessage());
            }
        }
    }

    public static LiveSearchResultTeamFragment newInstance(String keyword) {
        Bundle args = new Bundle();
        args.putString("search", keyword);
        LiveSearchResultTeamFragment fragment = new LiveSearchResultTeamFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override protected void initListeners() {
        super.initListeners();
        viewModel.refreshResult.observe(this, result -> onTeamResult(result));
    }

    @Override protected BaseQuickAdapter createAdapter() {
        return teamAdapter;
    }

    @Override protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            // A position outside the data throws inside the try. The exception is printed and no
            // navigation happens.
            Teams teams = teamAdapter.getData().get(position);
            // sportId and teamId are sent as Serializable extras, and navigation uses the
            // inherited context field.
            ARouterHelper.getInstance()
                    .build("/SCORE/MatchLibDetailTeamActivity")
                    .withSerializable("sportId", teams.getSportId())
                    .withSerializable("teamId", teams.getTeamId())
                    .navigation(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void search(String search) {
        viewModel.setKeyword(search);
        viewModel.refresh();
    }

    @Override protected void loadMoreData() {
        viewModel.loadMore();
    }

    /**
     * Child-view clicks are ignored; only whole-row taps navigate.
     */
    @Override protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override public void prepareData() {
        // viewModel is assigned here and nowhere else, so initListeners, search, loadMoreData and
        // requestData need this to run first.
        viewModel = getViewModel(LiveSearchResultTeamhVM.class);
        Bundle args = getArguments();
        if (args != null) {
            viewModel.setKeyword(args.getString("search"));
        }
    }

    @Override protected void findViews() {
        super.findViews();
        // The cast requires the RecyclerView's layout params to be FrameLayout.LayoutParams. The
        // list is pushed down by a 10dp top margin, converted to pixels.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) recyclerView.getLayoutParams();
        params.topMargin = DensityUtils.dp2px(10f);
        recyclerView.setLayoutParams(params);
        placeholderView.setEmptyImage(ResourceIds.empty_image);
        setAutoLoadMoreEnabled(false);
        setLoadMoreEnabled(false);
    }

    @Override protected void requestData() {
        viewModel.refresh();
    }
}
