/*
 * Loads one ranking from AnchorRankRechargeVM for the type rankType() returns and splits each
 * result in two: up to three entries become text rows in a header LinearLayout, and the rest
 * become AnchorBaseRankAdapter's data. The list reloads on the first load, on pull-to-refresh, on
 * the error page's retry and on each FollowState follow change. Every rankList result first ends
 * the refresh, then shows either the error or the list. A subclass changes only rankType(), so it
 * shares this whole flow.
 */
package com.valnetra.sports.main.liveroom.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valnetra.sports.baselib.data.live.data.anchor.data.AnchorRankBean;
import com.valnetra.sports.common.base.BaseFragment;
import com.valnetra.sports.common.data.bean.FollowState;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.main.databinding.M1Binding;
import com.valnetra.sports.main.ui.adapter.AnchorBaseRankAdapter;
import com.valnetra.sports.main.vm.AnchorRankRechargeVM;

import java.util.ArrayList;
import java.util.List;

import app.imageloader.Navigator;
import util.StringUtils;

/**
 * 人气主播榜 (layout m1): the first three above the list, places 4 to 10 in AnchorBaseRankAdapter's
 * rows (the view model fills empty places); a row's follow view follows that anchor.
 */
public class LiveRankAnchorFragment extends BaseFragment {
    /**
     * Inflated in createEmptyView; findViews and the observer read it afterwards.
     */
    private M1Binding binding;
    private AnchorRankRechargeVM viewModel;
    private AnchorBaseRankAdapter adapter;
    private LinearLayout topThree;

    public static LiveRankAnchorFragment newInstance() {
        LiveRankAnchorFragment fragment = new LiveRankAnchorFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /** The rank asked for: 1 the anchors' popularity (LiveRankFansFragment asks for the fans'). */
    protected int rankType() {
        return 1;
    }

    @Override
    public View createEmptyView() {
        binding = M1Binding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * No layout resource; the page's root is the binding's root from createEmptyView.
     */
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void prepareData() {
        viewModel = getViewModel(AnchorRankRechargeVM.class);
    }

    @Override
    protected void findViews() {
        binding.glr.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AnchorBaseRankAdapter(new ArrayList<>());
        // The header is created and added once, and only its children are rebuilt on each result.
        topThree = new LinearLayout(getContext());
        topThree.setOrientation(LinearLayout.VERTICAL);
        adapter.addHeaderView(topThree);
        binding.glr.setAdapter(adapter);
        // Load-more is off because each rankList result carries the whole ranking.
        binding.rb.setEnableLoadMore(false);
        // A pull reloads the same type without the loading page; the rankList observer ends the
        // refresh.
        binding.rb.setOnRefreshListener(layout -> viewModel.loadRankList(rankType()));
        binding.rc.setPageErrorRetryListener(v -> loadData());
    }

    @Override
    protected void initListeners() {
        viewModel.rankList.observe(this, r -> {
            binding.rb.finishRefresh();
            if (!r.isSuccess()) {
                binding.rc.showError(r.getMessage());
                return;
            }
            binding.rc.hide();
            List<AnchorRankBean> list = r.getData();
            // Cleared first so that repeated results replace the top places instead of adding to
            // them.
            topThree.removeAllViews();
            for (int i = 0; i < 3 && i < list.size(); i++) {
                TextView place = new TextView(getContext());
                // 12 dp in pixels: at density 2.0 that is 24 px at the sides and 12 px above and
                // below.
                int pad = (int) (12 * getResources().getDisplayMetrics().density);
                place.setPadding(pad, pad / 2, pad, pad / 2);
                // For i = 0 the row reads "1", the nickname, then 人气 and the formatted experience
                // value.
                place.setText((i + 1) + "  " + list.get(i).getNickname() + "  人气"
                        + StringUtils.formatPopularity(list.get(i).getExperience()));
                topThree.addView(place);
            }
            // Starts at min(3, size): ten entries give indexes 3 to 9, and two entries give an
            // empty list. The copy keeps the adapter off a view of the result's list.
            adapter.setNewData(new ArrayList<>(list.subList(Math.min(3, list.size()), list.size())));
        });
        // Any child click of a row, such as the follow view, resolves that row's item and hands it
        // to follow().
        adapter.setOnItemChildClickListener((a, view, position) -> follow(adapter.getItem(position)));
        // a follow done here or elsewhere shows in the ranking
        FollowState.registerFollowChangeEvent(this, state -> viewModel.loadRankList(rankType()));
    }

    private void follow(AnchorRankBean item) {
        // A null item, or an entry whose fansType or isShow is "1", sends no request.
        if (item == null || "1".equals(item.getFansType()) || "1".equals(item.getIsShow())) {
            return;
        }
        // Signed-out users go to the login page and nothing is sent.
        if (!UserManager.isLogin()) {
            Navigator.toLogin(getContext());
            return;
        }
        viewModel.followAnchor(item.getAnchorId());
    }

    @Override
    protected void loadData() {
        // Only this path shows the loading page; pull-to-refresh and follow-change reloads call
        // loadRankList directly.
        binding.rc.showLoading();
        viewModel.loadRankList(rankType());
    }
}
