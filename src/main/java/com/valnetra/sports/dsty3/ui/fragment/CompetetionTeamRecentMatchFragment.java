/*
 * Shows a league's matches for one sport as a paged list, loading the first, next or retry page
 * through CompetitionTeamVM. In the list, each group's header title is followed by that group's
 * matches. onPreInit reads the arguments set by newInstance and passes them to every page request,
 * so the isRecentMatch flag decides both what the view model loads and whether follow handling
 * exists. When that flag is false, a tap on a match's collect button stores the match in
 * currentMatch and toggleFollow sends a follow or unfollow request. The matching observer then
 * flips that same match's hasFollow and redraws the list.
 */
package com.valnetra.sports.dsty3.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.valnetra.sports.baselib.data.PageResponse;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.common.vm.CommonMatchVM;
import com.valnetra.sports.dsty3.base.BaseRecyclerViewFragment;
import com.valnetra.sports.dsty3.model.CompetetionRecentMatchBean;
import com.valnetra.sports.dsty3.ui.adapter.CompetetionRecentMatchAdapter;
import com.valnetra.sports.dsty3.vm.CompetitionTeamVM;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

import navigation.MatchNavigator;
import app.resource.IdRes;
import toast.ToastUtils;

public class CompetetionTeamRecentMatchFragment extends BaseRecyclerViewFragment {
    private CompetitionTeamVM teamViewModel;
    private CommonMatchVM matchViewModel;
    public CompetetionRecentMatchAdapter recentMatchAdapter=null;
    /**
     * True by default. When false, the fragment also wires follow and unfollow handling, and
     * CommonMatchVM is created only in that case.
     */
    private boolean isRecentMatch = true;

    private int leagueId;
    private int sportId;

    /**
     * The match whose collect button was tapped last. Both follow observers update this object, so
     * a reply lands on the most recently tapped match.
     */
    private CompetetionRecentMatchBean.MatchMainInfo currentMatch;

    @Override
    protected void onCreateHook() {

    }

    @Override
    protected void onViewsReady() {
    }

    /**
     * onPreInit reads these three values back through getArguments(), so a fragment built without
     * this factory has no arguments bundle to read them from.
     */
    public static CompetetionTeamRecentMatchFragment newInstance(int leagueId,int sportId,boolean is) {
        Bundle args = new Bundle();
        args.putInt("leagueId", leagueId);
        args.putInt("sportId",sportId);
        args.putBoolean("isRecentMatch",is);
        CompetetionTeamRecentMatchFragment fragment = new CompetetionTeamRecentMatchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        leagueId = getArguments().getInt("leagueId");
        sportId = getArguments().getInt("sportId");
        isRecentMatch = getArguments().getBoolean("isRecentMatch");
    }

    @Override
    protected void initListeners() {
        // Dereferences teamViewModel, so prepareData must have run first. When follow handling is
        // wired below, createAdapter must also have run.
        teamViewModel.recentMatchData.observe(this, new LiveDataObserver<PageResponse<CompetetionRecentMatchBean>>() {
            @Override
            public void onSuccess(PageResponse<CompetetionRecentMatchBean> data) {
                finishLoadingMore();
                finishRefreshing();
                // 展示页面
                showPlaceholderContent();
                dismissLoadingDialog();
                // A missing response or adapter ends here, after the loading indicators have
                // already been stopped.
                if (data == null || recentMatchAdapter == null) {
                    clearError();
                    return;
                }

                // Page 1 replaces the list, so a refresh does not append duplicates. Every later
                // page is appended and advances currentPage.
                if (data.getPageNum() == 1) {
                    recentMatchAdapter.getData().clear();
                    recentMatchAdapter.notifyDataSetChanged();
                } else {
                    currentPage++;
                }
                // Two groups with 2 and 3 matches become seven rows: title, 2 matches, title, 3
                // matches. The raw List therefore holds both header titles and MatchMainInfo
                // items.
                if(data.getList()!=null){
                    // 每组先放标题，再放该组的比赛
                    List mLists = new ArrayList<>();

                    for(int i=0;i<data.getList().size();i++){
                        CompetetionRecentMatchBean externalBean=data.getList().get(i);
                        mLists.add(externalBean.getHeadTitle());
                        mLists.addAll(externalBean.getMatchMainInfoList());
                    }

                    recentMatchAdapter.addData(mLists);
                }

                // If the list is still empty after merging, the error state is cleared rather than
                // showing a failure.
                if (recentMatchAdapter.getData().isEmpty()) {
                    clearError();
                }
                // Page 2 of 3 keeps load-more enabled, while page 3 of 3 turns it off.
                setLoadMoreEnabled(data.getPageNum() < data.getTotalPage() );
            }

            @Override
            public void onError(int code, @Nullable String error) {
                // The shown adapter is kept, so pages that arrive later and follow taps still reach
                // the list on screen.
                showLoadError(error,recentMatchAdapter);
            }
        });

        // matchViewModel exists only in this mode, so these observers and the click listener must
        // stay inside this check.
        if(!isRecentMatch){
            matchViewModel.battleIdsData.observe(this, new LiveDataObserver<String>() {
                @Override
                public void onSuccess(String data) {
                    ToastUtils.show("收藏成功");
                    // On a successful follow, the tapped match is marked as followed, other
                    // screens are told through the event bus, and the list is redrawn so the
                    // button state changes.
                    currentMatch.hasFollow = 1;
                    LiveEventBus.get("MATCH_COLLECTION_ADD_CHANGE", Boolean.class).post(true);
                    recentMatchAdapter.notifyDataSetChanged();
                }

                @Override
                public void onError(int code, @Nullable String error) {
                    ToastUtils.show(error);
                }
            });

            matchViewModel.battleTeamsData.observe(this, new LiveDataObserver<String>() {
                @Override
                public void onSuccess(String data) {
                    ToastUtils.show("取消成功");
                    // On a successful unfollow, the same steps run, but hasFollow is set back to
                    // 0.
                    currentMatch.hasFollow = 0;
                    LiveEventBus.get("MATCH_COLLECTION_ADD_CHANGE", Boolean.class).post(true);
                    recentMatchAdapter.notifyDataSetChanged();
                }

                @Override
                public void onError(int code, @Nullable String error) {
                    ToastUtils.show(error);
                }
            });

            // Child clicks go to onFollowClick, which acts only on the collect button.
            recentMatchAdapter.setOnItemChildClickListener((adapter, view, position) -> onFollowClick(adapter, view, position));
        }
    }




    @Override
    protected void prepareData() {
        teamViewModel = getViewModel(CompetitionTeamVM.class);
        if(!isRecentMatch){//次收藏状态和是否收藏页面有关系
            matchViewModel = getViewModel(CommonMatchVM.class);
        }
    }

    @Override
    protected void findViews() {
        super.findViews();
        // Load-more starts enabled before any page arrives and is later set from the page count.
        // Automatic loading is switched off.
        setLoadMoreEnabled(true);
        setAutoLoadMoreEnabled(false);
    }

    @Override
    protected void loadData() {
        teamViewModel.loadRecentMatches(sportId,leagueId,getFirstPage(),isRecentMatch);//默认加载第一页

    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        recentMatchAdapter = new CompetetionRecentMatchAdapter(isRecentMatch,sportId);
        return recentMatchAdapter;
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    private void toggleFollow() {
        // Without a login, the user is sent to the login screen and no request is made.
        if (!UserManager.isLogin()) {
            //跳转登录
            MatchNavigator.toLogin(getBaseActivity());
            return;
        }
        CompetetionRecentMatchBean.MatchMainInfo info = currentMatch;
        // A hasFollow of 0 sends a follow through loadBattleIds, and any other value sends an
        // unfollow through loadBattleTeams. The observers then set the flag to 1 or 0.
        if (info.hasFollow == 0) {
            matchViewModel.loadBattleIds(sportId,info.matchId);
        } else {
            matchViewModel.loadBattleTeams(sportId,info.matchId);
        }
    }

    private void onFollowClick(BaseQuickAdapter adpt, View view, int position) {
        // The item at this position is cast to MatchMainInfo, so the collect view must belong to a
        // match row, not a header title.
        if (view.getId() == IdRes.itemMatchCollect) {
            currentMatch = (CompetetionRecentMatchBean.MatchMainInfo) adpt.getItem(position);
            toggleFollow();
        }
    }

    @Override
    protected void loadFirstPage() {
        teamViewModel.loadRecentMatches(sportId, leagueId, getFirstPage(), isRecentMatch);
    }

    @Override
    protected void loadMoreData() {
        // The next page number comes from the base class; the success handler increments
        // currentPage for every page after the first.
        teamViewModel.loadRecentMatches(sportId,leagueId,getNextPage(),isRecentMatch);
    }

    @Override
    protected void retryLoad() {
        // Repeats the request for the page the base class reports as needing a retry, using the
        // same sport, league and mode.
        teamViewModel.loadRecentMatches(sportId,leagueId,getRetryPage(),isRecentMatch);
    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
