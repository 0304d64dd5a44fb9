/*
 * Lists the odds items of one match in a pull-to-refresh list with a text header and a blank
 * footer. The match id from the arguments goes to GsVM in prepareData. loadData fetches the match
 * item and runs the odds query, while a refresh reruns only the query. Every indexResult ends the
 * refresh, shows the content and hands the match item to GsIndexAdapter, then either replaces the
 * rows or shows the error message.
 */
package com.valnetra.sports.main.ui.fragment;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.base.BaseRefreshFragment;
import com.valnetra.sports.main.databinding.FragmentGsBinding;
import com.valnetra.sports.main.databinding.GsHeaderBinding;
import com.valnetra.sports.main.ui.adapter.GsIndexAdapter;
import com.valnetra.sports.main.vm.GsVM;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import resource.Resource;

import app.resources2.ColorIds;
import app.resources2.DimenIds;

import java.util.List;

public class GsFragment extends BaseRefreshFragment {
    private FragmentGsBinding binding;

    private GsIndexAdapter adapter;

    private GsVM viewModel;

    /**
     * The id is read back by viewModel.readMatchId in prepareData.
     */
    public static GsFragment newInstance(String scoreBoardMatchId) {
        GsFragment fragment = new GsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("matchId", scoreBoardMatchId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Called by the placeholder's error retry; it shows loading again and repeats the full load.
     */
    private void onRetry(View v) {
        showLoading();
        loadData();
    }

    private void onDataChanged(Resource data) {
        // The refresh is finished on failure too, so a failed query also ends the spinner; on
        // failure the old rows stay and only a toast is shown.
        getRefreshLayout().finishRefresh();
        showPlaceholderContent();
        // The match item is handed over before the new list whenever it has loaded.
        if (viewModel.matchItem.getData() != null) {
            adapter.setMatchItem(viewModel.matchItem.getData());
        }
        if (data.isSuccess()) {
            adapter.setNewData((List) data.getData());
        } else {
            showToast(data.getMessage());
        }
    }

    @Override
    public View createEmptyView() {
        binding = FragmentGsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        // Only the odds query is rerun; the match item is not reloaded.
        viewModel.runQuery();
    }

    @Override
    protected void initListeners() {
        binding.placeholder.setPageErrorRetryListener(this::onRetry);
        viewModel.indexResult.observe(this, this::onDataChanged);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        // Set to transparent on each call so the placeholder shows the page background.
        binding.placeholder.setBackgroundResource(ColorIds.transparent);
        return binding.placeholder;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void loadData() {
        showLoading();
        viewModel.loadMatchItem();
        viewModel.runQuery();
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
    }

    @Override
    protected void prepareData() {
        super.prepareData();
        viewModel = getViewModel(GsVM.class);
        viewModel.bindLifecycleOwner(this);
        viewModel.readMatchId(getArguments());
    }

    @Override
    protected void findViews() {
        initRefreshLayout();
        // The odds list is loaded in one piece, so load-more is off.
        setLoadMoreEnabled(false);

        adapter = new GsIndexAdapter();
        GsHeaderBinding headerBinding = GsHeaderBinding.inflate(getLayoutInflater());
        adapter.addHeaderView(headerBinding.getRoot());
        headerBinding.titleText.setText("直播" + ApiConstants.betLabel);
        headerBinding.descriptionText.setText("可以参与当前赛事结果" + ApiConstants.betLabel + "游戏，" + ApiConstants.rewardSlogan + "！");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(binding.recyclerView.getContext()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(binding.recyclerView.getContext(), RecyclerView.VERTICAL);
        // A GradientDrawable with no fill, 1 px wide and dp_10 tall, draws nothing and so leaves a
        // 10dp gap between rows.
        GradientDrawable dividerDrawable = new GradientDrawable();
        dividerDrawable.setSize(1, getResources().getDimensionPixelSize(DimenIds.dp_10));
        dividerItemDecoration.setDrawable(dividerDrawable);
        View footerView = new View(binding.recyclerView.getContext());
        // A blank footer dp_34 tall leaves space below the last row.
        footerView.setLayoutParams(new ViewGroup.LayoutParams(1, getResources().getDimensionPixelSize(DimenIds.dp_34)));
        adapter.addFooterView(footerView);
        binding.recyclerView.addItemDecoration(dividerItemDecoration);
        binding.recyclerView.setAdapter(adapter);
        showLoading();
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }
}
