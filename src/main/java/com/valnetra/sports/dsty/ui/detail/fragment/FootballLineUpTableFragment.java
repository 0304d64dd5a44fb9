/*
 * Renders one team's lineup for a match as a coach header above a player list, with a switch
 * choosing between two lineup lists kept in FootballLineupTableVM. loadData builds the list
 * adapter, reads the match arguments, starts the lineup request and subscribes to a 60-second
 * refresh event. onViewsReady routes the view model's playerListData results to showPlayerList or
 * onRequestError. Pull-to-refresh, the placeholder's retry button and each timer tick all call
 * viewModel.refresh(), and the result comes back through the same observer. The list and the
 * placeholder trade places: showError hides the list and lets the scroll view fill the viewport,
 * while the content path reverses both.
 */
package com.valnetra.sports.dsty.ui.detail.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.IdRes;
import app.resources.LayoutRes;
import app.resources.StringIds;

import com.valnetra.sports.baselib.api.data.FootballLineupThisMatchData;
import com.valnetra.sports.baselib.api.data.FootballPlayerListBean;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.base.BaseRefreshFragment;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.common.widget.SwitchView;
import com.valnetra.sports.dsty.ui.detail.adapter.FootballLineUpThisAdapter;
import com.valnetra.sports.dsty.ui.detail.vm.FootballLineupTableVM;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import event.RefreshEvent;

import java.util.List;

import util.ImageLoader;

public class FootballLineUpTableFragment extends BaseRefreshFragment {
    private NestedScrollView nestedScrollView;
    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;
    private ImageView coachPhoto;
    private TextView coachName;
    private SwitchView switchView;
    private RecyclerView lineupRecyclerView;

    private FootballLineupTableVM viewModel;

    /**
     * Created in loadData, so any list update that reaches setNewData must come after loadData has
     * run.
     */
    private FootballLineUpThisAdapter lineupAdapter;

    /**
     * Re-renders from lists the view model already holds, without a request: a checked switch
     * picks getCheckedLineup, otherwise getDefaultLineup. A null or empty choice shows the
     * lineup_empty string through showError, which also hides the list.
     */
    private void refreshLineupList() {
        List<FootballLineupThisMatchData> lineupList = switchView.isChecked() ? viewModel.getCheckedLineup() : viewModel.getDefaultLineup();

        if (lineupList != null && !lineupList.isEmpty()) {
            showPlaceholderContent();
            lineupRecyclerView.setVisibility(View.VISIBLE);
            // Turning fillViewport off lets the list take its natural height inside the scroll
            // view, the reverse of what showError sets.
            nestedScrollView.setFillViewport(false);
            lineupAdapter.setNewData(lineupList);
        } else {
            showError(ResourceUtils.getString(StringIds.lineup_empty));
        }
    }

    /**
     * The placeholder shows the server message, and the refresh is ended so the refresh
     * layout does not stay busy.
     */
    public void onRequestError(int errorCode, String errorMsg) {
        showPlaceholderContent();
        finishRefreshing();
        showError(errorMsg);
    }

    /**
     * The bean supplies only the coach photo and name; the rows still come from the view model's
     * lineup lists, chosen by the switch as in refreshLineupList. The only caller, the
     * playerListData observer, passes true, so each successful response repaints the header.
     */
    public void showPlayerList(FootballPlayerListBean footballPlayerListBean, boolean isLoadHeader) {

        if (isLoadHeader) {
            showPlaceholderContent();
            ImageLoader.loadImage(this.context, footballPlayerListBean.coachPic, coachPhoto);
            coachName.setText(footballPlayerListBean.coachName);
        }

        // The pull-to-refresh is finished before the list is judged, so the empty branch below
        // starts from a settled refresh layout.
        finishRefreshing();

        List<FootballLineupThisMatchData> lineupList = switchView.isChecked() ? viewModel.getCheckedLineup() : viewModel.getDefaultLineup();

        if (lineupList != null && !lineupList.isEmpty()) {
            showPlaceholderContent();
            lineupRecyclerView.setVisibility(View.VISIBLE);
            nestedScrollView.setFillViewport(false);
            lineupAdapter.setNewData(lineupList);
        } else {
            showError("");
        }


    }

    @Override
    protected void loadData() {

        // Starting unchecked means the first render after the response uses the default lineup.
        switchView.setChecked(false);

        lineupRecyclerView.setVisibility(View.VISIBLE);
        lineupAdapter = new FootballLineUpThisAdapter();
        lineupRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        lineupRecyclerView.setAdapter(lineupAdapter);
        lineupRecyclerView.setNestedScrollingEnabled(true);

        // Without arguments no request is made and no refresh subscription is set up, so the page
        // keeps the state it was created in.
        Bundle bundle = getArguments();

        if (bundle != null) {
            boolean isHost = bundle.getBoolean("isHost");
            int matchId = bundle.getInt("matchId");
            String teamId = bundle.getString("teamId");
            int sesonId = bundle.getInt("seasonId");

            // The loading state is shown first; the observer in onViewsReady replaces it with
            // content or an error when the response arrives.
            showLoading();
            this.viewModel.setHost(isHost);
            this.viewModel.setMatchId(matchId);
            this.viewModel.requestLineup(teamId, sesonId);
            // Subscribed only when arguments exist; observe(this, ...) ties the subscription to
            // this fragment's lifecycle.
            observeRefreshRate();
        }
    }

    @Override
    protected void prepareData() {
        super.prepareData();
        // Every other method that touches viewModel relies on it having been obtained here.
        this.viewModel = getViewModel(FootballLineupTableVM.class);
    }

    @Override
    protected void findViews() {
        this.nestedScrollView = (NestedScrollView) findViewById2(IdRes.scroll_view);
        this.refreshLayout = (SmartRefreshLayout) findViewById2(IdRes.refresh_layout);
        this.placeholderView = (PlaceholderView) findViewById2(IdRes.placeholder_view);
        this.coachPhoto = (ImageView) findViewById2(IdRes.iv_coach);
        this.coachName = (TextView) findViewById2(IdRes.tv_coach_name);
        this.switchView = (SwitchView) findViewById2(IdRes.switch_view);
        this.lineupRecyclerView = (RecyclerView) findViewById2(IdRes.rv_lineup);
        this.placeholderView.setPageErrorRetryListener(this::onRetryClicked);
        initRefreshLayout();
        setLoadMoreEnabled(false);
    }

    @Override
    protected void onViewsReady() {
        super.onViewsReady();
        // onError first lets LiveDataObserver run its own handling, then ends the refresh and
        // shows the message through onRequestError.
        this.viewModel.playerListData.observe(this, new LiveDataObserver<FootballPlayerListBean>() {
            @Override
            public void onSuccess(FootballPlayerListBean footballPlayerListBean) {
                FootballLineUpTableFragment.this.showPlayerList(footballPlayerListBean, true);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                super.onError(errorCode, errorMsg);
                FootballLineUpTableFragment.this.onRequestError(errorCode, errorMsg);
            }
        });
    }

    @Override
    public void showError(String errorMsg) {
        super.showError(errorMsg);
        // The list gives up its space to the placeholder.
        this.lineupRecyclerView.setVisibility(View.GONE);
        // Stretching the scroll view's content to the viewport gives the placeholder the full page
        // height once the list is gone.
        this.nestedScrollView.setFillViewport(true);
    }

    private void observeRefreshRate() {
        LiveEventBus.get("KEY_REFRESH_RATE_60S", RefreshEvent.class).observe(this, this::onRefreshRateTick);
    }


    private void onRetryClicked(View v) {
        this.viewModel.refresh();
    }

    private void onRefreshRateTick(RefreshEvent event) {
        this.viewModel.refresh();
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return this.refreshLayout;
    }

    @Override
    protected void onRefresh() {
        this.viewModel.refresh();
    }

    @Override
    protected void initListeners() {
        // Toggling the switch only swaps which cached lineup is shown; nothing is fetched.
        this.switchView.setOnClickCheckedListener(() -> {
            FootballLineUpTableFragment.this.refreshLineupList();
        });
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_football_lineup_table;
    }

    @Override
    protected void onViewClick(View view) {
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return this.placeholderView;
    }
}
