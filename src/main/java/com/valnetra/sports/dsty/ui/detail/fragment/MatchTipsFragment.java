/*
 * Shows pre-match notes for both teams of one match in three categories, with one text per team in
 * each. findViews binds the views and reads matchId and the two team names from the arguments.
 * loadData and the retry button go through reloadData2, which shows the loading state before
 * requesting, while pull-to-refresh requests directly. Results come back through the tipsData
 * observer in initListeners, which fills the six texts from the first list entry and hides a
 * category when both teams have nothing for it. isLazyLoad returns true, which leaves the timing
 * of loadData to the base class.
 */
package com.valnetra.sports.dsty.ui.detail.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources.IdRes;
import app.resources.LayoutRes;
import app.resources.StringIds;

import com.valnetra.sports.baselib.api.data.MatchTipsBean;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.base.BaseRefreshFragment;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.dsty.ui.detail.vm.MatchInfoVM;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 赛事详情 足球 tips 页
 */
public class MatchTipsFragment extends BaseRefreshFragment {
    /**
     * Read from the arguments in findViews; onRefresh and reloadData2 both request tips for it.
     */
    private int matchId;
    private String hostName;
    private String guestName;

    private TextView hostNameView;
    private TextView guestNameView;
    private TextView team1GoodView;
    private TextView team2GoodView;
    private TextView team1BadView;
    private TextView team2BadView;
    private TextView team1NormalView;
    private TextView team2NormalView;
    private LinearLayout team1GoodLayout;
    private LinearLayout team1BadLayout;
    private LinearLayout team1NormalLayout;

    private PlaceholderView placeholderView;
    private SmartRefreshLayout refreshLayout;
    private MatchInfoVM viewModel;

    /**
     * The arguments are read back in findViews; without them matchId stays 0 and the name views
     * keep their layout text.
     */
    public static MatchTipsFragment newInstance(int matchId, String hostName, String guestName) {
        Bundle bundle = new Bundle();
        bundle.putInt("matchId", matchId);
        bundle.putString("hostName", hostName);
        bundle.putString("guestName", guestName);
        MatchTipsFragment fragment = new MatchTipsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initListeners() {
        placeholderView.setPageErrorRetryListener(this::onRetryClick);
        // Both outcomes end the loading and refresh states first. A failure shows the empty state
        // with the message passed in with the error.
        viewModel.tipsData.observe(this, new LiveDataObserver<List<MatchTipsBean>>() {
            @Override
            public void onError(int code, String message) {
                showPlaceholderContent();
                finishRefreshing();
                showEmpty(message);
            }

            @Override
            public void onSuccess(List<MatchTipsBean> list) {
                showPlaceholderContent();
                finishRefreshing();
                // Only the first entry is used. A null or empty list, or a null first entry, shows
                // the error page with the tips-empty string.
                if (list != null && list.size() > 0) {
                    MatchTipsBean matchTipsBean = list.get(0);
                    if (matchTipsBean != null) {
                        String team1Good = matchTipsBean.getTeam1Good();
                        String team2Good = matchTipsBean.getTeam2Good();
                        String team1Bad = matchTipsBean.getTeam1Bad();
                        String team2Bad = matchTipsBean.getTeam2Bad();
                        String team1Nor = matchTipsBean.getTeam1Nor();
                        String team2Nor = matchTipsBean.getTeam2Nor();

                        // TextUtils.isEmpty treats null and an empty string alike, and each such
                        // text is shown as a dash.
                        boolean team1GoodEmpty = TextUtils.isEmpty(team1Good);
                        boolean team2GoodEmpty = TextUtils.isEmpty(team2Good);
                        boolean team1BadEmpty = TextUtils.isEmpty(team1Bad);
                        boolean team2BadEmpty = TextUtils.isEmpty(team2Bad);
                        boolean team1NorEmpty = TextUtils.isEmpty(team1Nor);
                        boolean team2NorEmpty = TextUtils.isEmpty(team2Nor);

                        team1GoodView.setText(team1GoodEmpty ? "-" : team1Good);
                        team2GoodView.setText(team2GoodEmpty ? "-" : team2Good);
                        team1BadView.setText(team1BadEmpty ? "-" : team1Bad);
                        team2BadView.setText(team2BadEmpty ? "-" : team2Bad);
                        team1NormalView.setText(team1NorEmpty ? "-" : team1Nor);
                        team2NormalView.setText(team2NorEmpty ? "-" : team2Nor);

                        // A category stays visible if either team has text for it. With team1Good
                        // set and team2Good empty, the good row shows the text beside a dash, and
                        // only when both are empty does the row go.
                        if (team1GoodEmpty && team2GoodEmpty) {
                            team1GoodLayout.setVisibility(View.GONE);
                        } else {
                            team1GoodLayout.setVisibility(View.VISIBLE);
                        }
                        if (team1BadEmpty && team2BadEmpty) {
                            team1BadLayout.setVisibility(View.GONE);
                        } else {
                            team1BadLayout.setVisibility(View.VISIBLE);
                        }
                        if (team1NorEmpty && team2NorEmpty) {
                            team1NormalLayout.setVisibility(View.GONE);

                        } else {
                            team1NormalLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        showError(ResourceUtils.getString(StringIds.tips_empty));
                    }

                } else {
                    showError(ResourceUtils.getString(StringIds.tips_empty));
                }


            }
        });
    }

    @Override
    protected void prepareData() {
        super.prepareData();
        viewModel = getViewModel(MatchInfoVM.class);
    }

    @Override
    protected void findViews() {
        placeholderView = findViewById(IdRes.placeholder_view);
        refreshLayout = findViewById(IdRes.refresh_layout);
        // Load-more is turned off; this page comes in one response and is reloaded only by pulling
        // to refresh.
        initRefreshLayout();
        setLoadMoreEnabled(false);
        setAutoLoadMoreEnabled(true);

        hostNameView = findViewById(IdRes.tv_host_name);
        guestNameView = findViewById(IdRes.tv_guest_name);
        team1GoodLayout = findViewById(IdRes.ll_good);
        team1BadLayout = findViewById(IdRes.ll_bad);
        team1NormalLayout = findViewById(IdRes.ll_normal);

        team1GoodView = findViewById(IdRes.tv_team1_good);
        team2GoodView = findViewById(IdRes.tv_team2_good);
        team1BadView = findViewById(IdRes.tv_team1_bad);
        team2BadView = findViewById(IdRes.tv_team2_bad);
        team1NormalView = findViewById(IdRes.tv_team1_normal);
        team2NormalView = findViewById(IdRes.tv_team2_normal);

        // Arguments are read while the views are bound, so the team names appear before any tips
        // arrive and matchId is set before the first request.
        Bundle bundle = getArguments();
        if (bundle != null) {
            matchId = bundle.getInt("matchId");
            hostName = bundle.getString("hostName");
            guestName = bundle.getString("guestName");

            hostNameView.setText(hostName);
            guestNameView.setText(guestName);
        }

    }

    private void onRetryClick(View view) {
        reloadData2();
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void onRefresh() {
        // Unlike reloadData2, this does not switch the page to the loading state first.
        viewModel.loadTips(matchId);
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_match_tips;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }


    @Override
    protected void loadData() {
        reloadData2();
    }

    private void reloadData2() {
        // The loading state is shown first; the observer's showPlaceholderContent call clears it
        // when the result arrives.
        showLoading();
        viewModel.loadTips(matchId);
    }

    @Override
    protected void onViewClick(View view) {

    }

}
