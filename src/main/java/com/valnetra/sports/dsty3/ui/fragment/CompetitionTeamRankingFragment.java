/*
 * Shows a team ranking table for one league and sport in an ExcelPanel. The table has a header row
 * of sport-specific titles, a left column of teams and a grid of per-team values. loadData creates
 * the four working lists and requests the ranking, and the observer in initExtra passes non-empty
 * results to bindData. bindData keeps the raw beans and the title row, then sorts by match count,
 * highest first. Each sort request from the panel reorders beanList, rebuilds the left column and
 * rows from it in the same order, and pushes all three parts back to the adapter.
 */
package com.valnetra.sports.dsty3.ui.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.valnetra.sports.baselib.data.MatchEnum;
import com.valnetra.sports.baselib.widget.excelpanel.ExcelPanel;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.dsty3.base.BaseESportsFragment;
import com.valnetra.sports.dsty3.model.CompetitionTeamRankingBean;
import com.valnetra.sports.dsty3.vm.CompetitionTeamRankingVM;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.resource.IdRes;
import app.resource.LayoutRes;

import excel.ExcelPanelAdapter;

public class CompetitionTeamRankingFragment extends BaseESportsFragment {

    private ExcelPanel excelPanel;
    private PlaceholderView placeholderView;
    private ExcelPanelAdapter adapter;
    /**
     * Reordered in place by every sort; the left column and rows are rebuilt from it afterwards.
     */
    private List<CompetitionTeamRankingBean> beanList; //原始数据
    /**
     * titleList feeds the header row, leftItemList the left column, and rowList holds one list of
     * cells per team. Index i of leftItemList and of rowList belongs to the same team.
     */
    private List<CompetitionTeamRankingBean.DataItem> titleList;
    private List<CompetitionTeamRankingBean.DataItem> leftItemList;
    private List<List<CompetitionTeamRankingBean.DataItem>> rowList;

    private CompetitionTeamRankingVM viewModel;

    private long leagueId = 0;
    private int sportId;

    private void setupAdapter() {
        adapter = new ExcelPanelAdapter(getContext());
        excelPanel.setAdapter(adapter);
    }

    @Override
    protected void onViewsReady() {

    }

    public static CompetitionTeamRankingFragment newInstance(long leagueId, int sportId) {
        Bundle args = new Bundle();
        args.putLong("leagueId", leagueId);
        args.putInt("sportId", sportId);
        CompetitionTeamRankingFragment fragment = new CompetitionTeamRankingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void bindData(List<CompetitionTeamRankingBean> list) {
        // The incoming list is copied, so later sorts reorder this fragment's own list.
        beanList.clear();
        beanList.addAll(list);
        // DOTA, CS and LOL each get their own titles. Any other sportId, not only KOG, falls
        // through to the KOG titles.
        if (sportId == MatchEnum.DOTA.code) {
            titleList.addAll(CompetitionTeamRankingBean.getDotaTitleList());
        } else if (sportId == MatchEnum.CS.code) {
            titleList.addAll(CompetitionTeamRankingBean.getCsgoTitleList());
        } else if (sportId == MatchEnum.LOL.code) {
            titleList.addAll(CompetitionTeamRankingBean.getLolTitleList());
        } else { //KOG
            titleList.addAll(CompetitionTeamRankingBean.getKogTitleList());
        }

        // The initial view uses column 0 with mode 0, meaning match count with the highest first.
        sortAndRefresh(0, 0);
    }

    // mode 1 为升序，其余为降序
    private void sortAndRefresh(int column, int mode) {
        // The column picks the field: 0 is matchCount, and 1 to 14 are decimal stats scaled by 100
        // and cast to int. For kda values 3.456 and 3.451, the scaled difference is 0.5, which
        // truncates to 0, so the two compare equal. Collections.sort is stable, so equal rows keep
        // their previous order.
        Collections.sort(beanList, (o1, o2) -> {
            if(column == 0) {
                // With matchCount values 12 and 8, ascending returns 4 and puts 8 first, while
                // descending returns -4 and puts 12 first.
                if(mode == 1) return o1.matchCount - o2.matchCount;
                else return o2.matchCount - o1.matchCount;
            } else if(column == 1) {
                if(mode == 1) return (int)(100 * o1.kda - 100 * o2.kda);
                else return (int)(100 * o2.kda - 100 * o1.kda);
            } else if(column == 2) {
                if(mode == 1) return (int)(100 * o1.adWR - 100 * o2.adWR);
                else return (int)(100 * o2.adWR - 100 * o1.adWR);
            } else if(column == 3) {
                if(mode == 1) return (int)(100 * o1.firstBloodRate - 100 * o2.firstBloodRate);
                else return (int)(100 * o2.firstBloodRate - 100 * o1.firstBloodRate);
            } else if(column == 4) {
                if(mode == 1) return (int)(100 * o1.firstTowerRate - 100 * o2.firstTowerRate);
                else return (int)(100 * o2.firstTowerRate - 100 * o1.firstTowerRate);
            } else if(column == 5) {
                if(mode == 1) return (int)(100 * o1.fiveKillRate - 100 * o2.fiveKillRate);
                else return (int)(100 * o2.fiveKillRate - 100 * o1.fiveKillRate);
            } else if(column == 6) {
                if(mode == 1) return (int)(100 * o1.tenKillRate - 100 * o2.tenKillRate);
                else return (int)(100 * o2.tenKillRate - 100 * o1.tenKillRate);
            } else if(column == 7) {
                if(mode == 1) return (int)(100 * o1.ptime - 100 * o2.ptime);
                else return (int)(100 * o2.ptime - 100 * o1.ptime);
            } else if(column == 8) {
                if(mode == 1) return (int)(100 * o1.ptowers - 100 * o2.ptowers);
                else return (int)(100 * o2.ptowers - 100 * o1.ptowers);
            } else if(column == 9) {
                if(mode == 1) return (int)(100 * o1.pbreakLine - 100 * o2.pbreakLine);
                else return (int)(100 * o2.pbreakLine - 100 * o1.pbreakLine);
            } else if(column == 10) {
                if(mode == 1) return (int)(100 * o1.adWRFive - 100 * o2.adWRFive);
                else return (int)(100 * o2.adWRFive - 100 * o1.adWRFive);
            } else if(column == 11) {
                if(mode == 1) return (int)(100 * o1.adWRTen - 100 * o2.adWRTen);
                else return (int)(100 * o2.adWRTen - 100 * o1.adWRTen);
            } else if(column == 12) {
                if(mode == 1) return (int)(100 * o1.drakesControlRate - 100 * o2.drakesControlRate);
                else return (int)(100 * o2.drakesControlRate - 100 * o1.drakesControlRate);
            } else if(column == 13) {
                if(mode == 1) return (int)(100 * o1.pnashors - 100 * o2.pnashors);
                else return (int)(100 * o2.pnashors - 100 * o1.pnashors);
            } else if(column == 14) {
                if(mode == 1) return (int)(100 * o1.nashorsControlRate - 100 * o2.nashorsControlRate);
                else return (int)(100 * o2.nashorsControlRate - 100 * o1.nashorsControlRate);
            } else {
                return 0;
            }
        });

        // Both lists are cleared and refilled together, so their indices stay paired with
        // beanList.
        leftItemList.clear();
        rowList.clear();
        for (int i = 0; i < beanList.size(); i++) {
            CompetitionTeamRankingBean bean = beanList.get(i);
            // Uses the same sport branches as bindData, including the KOG fallback, so rows and
            // titles come from the same sport's getters.
            if (sportId == MatchEnum.DOTA.code) {
                rowList.add(bean.getDotaRowList());
            } else if (sportId == MatchEnum.CS.code) {
                rowList.add(bean.getCsgoRowList());
            } else if (sportId == MatchEnum.LOL.code) {
                rowList.add(bean.getLolRowList());
            } else { //KOG
                rowList.add(bean.getKogRowList());
            }
            leftItemList.add(bean.getLeftItem());
        }

        // With no teams, all three parts are set to null rather than showing a table of titles
        // only.
        if(rowList.size() == 0) {
            adapter.setAllData(null, null, null);
        } else {
            adapter.setAllData(leftItemList, titleList, rowList);
        }

        // All three regions are refreshed because a sort moves both the left column and the
        // content cells.
        adapter.notifyTopChanged();
        adapter.notifyLeftChanged();
        adapter.notifyContentChanged();
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        leagueId = getArguments().getLong("leagueId");
        sportId = getArguments().getInt("sportId");
    }

    @Override
    protected void loadData() {
        // The lists are created here, before the request, so bindData and sorting have lists to
        // write into; each loadData call starts them empty.
        beanList = new ArrayList<>();
        titleList = new ArrayList<>();
        leftItemList = new ArrayList<>();
        rowList = new ArrayList<>();

        //加载数据
        viewModel.loadRanking(leagueId, sportId);
    }

    @Override
    protected void findViews() {
        excelPanel = findViewById2(IdRes.excel_panel);
        placeholderView = findViewById2(IdRes.placeholder_view);

        setupAdapter();
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_competition_team_ranking;
    }

    @Override
    protected void initListeners() {
        // The panel reports the tapped column and a mode, where mode 1 sorts ascending and any
        // other value descending. adapter comes from findViews, which must run first.
        adapter.setOnSortListener((mColumn, mMode) -> {
            sortRows(mColumn, mMode);
        });
    }

    private void sortRows(int column, int mode) {
        sortAndRefresh(column, mode);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void prepareData() {
        viewModel = getViewModel(CompetitionTeamRankingVM.class);
    }

    @Override
    protected void initExtra() {
        // An error shows the no-data placeholder. A null or empty result clears the error state
        // and leaves the table untouched; otherwise bindData fills and sorts it.
        viewModel.rankingData.observe(this, new LiveDataObserver<List<CompetitionTeamRankingBean>>() {
            @Override
            public void onError(int code, @Nullable String error) {
                super.onError(code, error);
                showError("暂无数据");
            }

            @Override
            public void onSuccess(List<CompetitionTeamRankingBean> data) {
                if(data == null || data.size() == 0) {
                    clearError();
                } else {
                    bindData(data);
                }
            }
        });
    }
}
