/*
 * Shows the matches of one tournament in a list and lets a logged-in user follow or unfollow each
 * match from its row. newInstance stores the sport type and tournament id in the arguments, and
 * readArguments restores them. loadData then asks MatchDataVM for the list with the current user's
 * uid, and its observer replaces the adapter rows. Tapping a row opens the match detail screen.
 * Tapping the status_live_pre child sends a request through CommonMatchVM, and the result
 * observers flip that row's follow flag and post a change event for the favourites screen.
 */
package com.valnetra.sports.dsty3.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.valnetra.sports.baselib.data.MatchEnum;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.common.vm.CommonMatchVM;
import com.valnetra.sports.dsty3.base.BaseRefreshESportsFragment;
import com.valnetra.sports.dsty3.model.TournamentMatchListBean;
import com.valnetra.sports.dsty3.ui.adapter.TournamentMatchListAdapter;
import com.valnetra.sports.dsty3.vm.MatchDataVM;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import toast.ToastUtils;

import navigation.MatchNavigator;

import resource.IdRes;

import app.resource.LayoutRes;

public class TournamentMatchListFragment extends BaseRefreshESportsFragment {

    /**
     * matchDataViewModel supplies the match list; commonMatchViewModel runs the follow and
     * unfollow requests whose results reach updateFollowState.
     */
    private MatchDataVM matchDataViewModel;
    private CommonMatchVM commonMatchViewModel;

    private PlaceholderView placeholderView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private TournamentMatchListAdapter adapter;

    /**
     * Starts as the DOTA code; readArguments overwrites it whenever arguments exist, and
     * Bundle.getInt yields 0 if the "matchType" key is absent.
     */
    private int matchType = MatchEnum.DOTA.code;
    /**
     * Tournament id read from the "id" argument and sent to loadMatchList; stays null when the
     * fragment has no arguments.
     */
    private String matchId;

    /**
     * Scans the rows for the first one whose id equals matchId, stores hasFollow as 1 or 0 on that
     * bean and redraws only that position; the loop stops at the first hit, so any later row with
     * the same id keeps its old value, and a null or empty matchId matches no row.
     */
    private void updateFollowState(String matchId, boolean hasFollow) {
        if (adapter == null) return;

        int position = -1;
        int size = adapter.getData().size();
        for (int i = 0; i < size; i++) {
            TournamentMatchListBean bean = adapter.getData().get(i);
            if (!TextUtils.isEmpty(matchId) && matchId.equals(bean.id)) {
                bean.hasFollow = hasFollow ? 1 : 0;
                position = i;
                break;
            }
        }
        adapter.notifyItemChanged(position);
        // 通知收藏界面刷新数据
        LiveEventBus.get("MATCH_COLLECTION_ADD_CHANGE", Boolean.class).post(true);
    }

    private void setupRecyclerView() {
        adapter = new TournamentMatchListAdapter(getHostContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemChildClickListener(this::onItemChildClick);

        // Glide requests are paused while the list is being dragged or is settling, and resumed
        // once it is idle, holding back image loading during scrolls.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(getHostContext()).resumeRequests();
                } else {
                    Glide.with(getHostContext()).pauseRequests();
                }
            }
        });
    }

    /**
     * Ignores positions with no item or a row with an empty id; otherwise opens the detail screen
     * with the row's sport id and match id, an empty third argument, and a live flag that is true
     * only when hasLive equals 1.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        TournamentMatchListBean item = (TournamentMatchListBean) adapter.getItem(position);
        if (item == null) return;
        if (TextUtils.isEmpty(item.id)) return;
        MatchNavigator.openMatchDetail(getHostContext(), item.sportId, item.id, "", item.hasLive == 1);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the status_live_pre child acts as the follow toggle. A guest is sent to login. For
        // a logged-in user, hasFollow 0 calls loadBattleIds and any other value calls
        // loadBattleTeams, and the results come back through the observers in observeLiveData.
        if (view.getId() == app.resource.IdRes.status_live_pre) {
            TournamentMatchListBean bean = (TournamentMatchListBean) this.adapter.getData().get(position);
            if (bean == null) return;
            if (!UserManager.isLogin()) {
                MatchNavigator.openLogin(getHostContext());
            } else {
                if (bean.hasFollow == 0) {
                    commonMatchViewModel.loadBattleIds(bean.sportId, bean.id);
                } else {
                    commonMatchViewModel.loadBattleTeams(bean.sportId, bean.id);
                }
            }
        }
    }

    /**
     * Packs the sport type and tournament id under the keys "matchType" and "id", the same keys
     * readArguments reads back.
     */
    public static TournamentMatchListFragment newInstance(int matchType, String id) {
        Bundle arguments = new Bundle();
        arguments.putInt("matchType", matchType);
        arguments.putString("id", id);
        TournamentMatchListFragment fragment = new TournamentMatchListFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    protected void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            matchType = arguments.getInt("matchType");
            matchId = arguments.getString("id");
        }
    }

    @Override
    protected void initViewModels() {
        matchDataViewModel = getViewModel(MatchDataVM.class);
        commonMatchViewModel = getViewModel(CommonMatchVM.class);
    }

    @Override
    protected void initViews() {
        refreshLayout = findViewById(IdRes.refresh_layout);
        recyclerView = findViewById(IdRes.recycler_view);
        placeholderView = findViewById(IdRes.placeholder_view);
        recyclerView.setBackgroundColor(Color.TRANSPARENT);

        initPlaceholderView();
        setupRecyclerView();

        // Pull-to-refresh is disabled here, so the list only reloads through loadData and onRetry.
        setRefreshEnabled(false);
    }

    @Override
    protected void initListeners() {
        // empty
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return this.placeholderView;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return this.refreshLayout;
    }

    @Override
    protected void observeLiveData() {

        // A null list shows the empty view and leaves the old rows in place. A non-null list, even
        // an empty one, clears and replaces every row. An error ends loading and shows a fixed
        // no-data message.
        matchDataViewModel.matchListData.observe(this, new LiveDataObserver<List<TournamentMatchListBean>>() {
            @Override
            public void onSuccess(List<TournamentMatchListBean> data) {
                finishRefresh();
                hideLoading();
                if (data == null) {
                    showEmptyView();
                } else {
                    adapter.getData().clear();
                    adapter.addData(data);
                }
            }
            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                finishRefresh();
                hideLoading();
                showErrorMessage("暂无数据");
            }
        });

        // On success the returned string is treated as the match id and marked followed;
        // battleTeamsData below does the same with unfollowed. Failures only show the server
        // message as a toast.
        commonMatchViewModel.battleIdsData.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onSuccess(String data) {
                ToastUtils.show("收藏成功");
                updateFollowState(data, true);
            }
            @Override
            public void onError(int code, @Nullable String message) {
                ToastUtils.show(message);
            }
        });

        commonMatchViewModel.battleTeamsData.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onSuccess(String data) {
                ToastUtils.show("取消成功");
                updateFollowState(data, false);
            }
            @Override
            public void onError(int code, @Nullable String message) {
                ToastUtils.show(message);
            }
        });
    }

    @Override
    protected void onRetry() {
        loadData();
    }

    @Override
    protected void loadData() {
        // The uid is concatenated with an empty string to send it as text, alongside the sport
        // type and tournament id.
        matchDataViewModel.loadMatchList(this.matchType, this.matchId, UserManager.getUid()+"");
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_tournament_match_list;
    }
}
