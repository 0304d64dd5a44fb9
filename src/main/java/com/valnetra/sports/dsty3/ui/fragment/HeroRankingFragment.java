/*
 * Loads hero statistics for one league and sport and shows them in an ExcelPanel grid: a left
 * column with one item per hero, a header row of titles, and one row of cells per hero. loadData
 * resets the working lists and asks RankingVM. On success, setData copies the beans, adds the
 * titles and applies the default sort. A sort tap reported by ExcelAdapter re-sorts the same beans
 * through compareBeans and rebuilds the left column and rows in the new order. The KOG sport
 * passes a different flag to the title and row builders.
 */
package com.valnetra.sports.dsty3.ui.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.valnetra.sports.baselib.data.HeroRankingBean;
import com.valnetra.sports.baselib.data.MatchEnum;
import com.valnetra.sports.baselib.widget.excelpanel.ExcelPanel;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.dsty3.base.BaseESportsFragment;
import com.valnetra.sports.dsty3.vm.RankingVM;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.resource.IdRes;
import app.resource.LayoutRes;

import excel.ExcelAdapter;

/**
 * 英雄榜
 */
public class HeroRankingFragment extends BaseESportsFragment {

    private ExcelPanel excelPanel;
    private PlaceholderView placeholderView;

    private ExcelAdapter excelAdapter;
    private long leagueId;
    /**
     * Master list of heroes. Sorting reorders it in place, and leftItems and rowLists are rebuilt
     * from it in the same order, so entry i of each belongs to the same hero.
     */
    private List<HeroRankingBean> beans;
    private RankingVM viewModel;
    /**
     * Header cells. They are filled only in setData and stay the same across sorts.
     */
    private List<HeroRankingBean.DataItem> titleItems;
    private List<HeroRankingBean.DataItem> leftItems;
    private List<List<HeroRankingBean.DataItem>> rowLists;
    private int sportId;

    private void initAdapter() {
        // Created in initViews, before bindListeners attaches the sort listener to it.
        excelAdapter = new ExcelAdapter(getContext());
        excelPanel.setAdapter(excelAdapter);
    }

    public HeroRankingFragment() {
    }

    public static HeroRankingFragment newInstance(long leagueId, int sportId) {
        Bundle args = new Bundle();
        args.putLong("leagueId", leagueId);
        args.putInt("sportId", sportId);
        HeroRankingFragment fragment = new HeroRankingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void readArguments() {
        super.readArguments();
        // Requires arguments to be set, as newInstance does.
        leagueId = getArguments().getLong("leagueId");
        sportId = getArguments().getInt("sportId");
    }

    @Override
    protected void loadData() {
        // Every load starts from fresh empty lists. The observer's setData and sortAndRefresh
        // depend on these lists existing.
        beans = new ArrayList<>();
        titleItems = new ArrayList<>();
        leftItems = new ArrayList<>();
        rowLists = new ArrayList<>();
        viewModel.loadHeroRanking(leagueId, sportId);
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_hero_ranking;
    }

    @Override
    protected void releaseResources() {

    }

    @Override
    protected void initViewModel() {
        viewModel = getViewModel(RankingVM.class);
    }

    @Override
    protected void initViews() {
        excelPanel = findViewById(IdRes.excel_panel);
        placeholderView = findViewById(IdRes.placeholder);
        initAdapter();
    }

    @Override
    protected void bindListeners() {
        // The sort index and mode from the header go straight into a full re-sort.
        excelAdapter.setOnSortListener((sortIndex, sortMode) -> {
            onSortChanged(sortIndex, sortMode);
        });
    }

    private void onSortChanged(int sortIndex, int sortMode) {
        sortAndRefresh(sortIndex, sortMode);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void observeViewModel() {
        viewModel.heroData.observe(this,
                new LiveDataObserver<List<HeroRankingBean>>() {
                    @Override
                    public void onError(int code, @Nullable String errorMsg) {
                        super.onError(code, errorMsg);
                        // A failed load shows the "暂无数据" placeholder, while a null or empty
                        // success clears the error state instead.
                        showError("暂无数据");
                    }

                    @Override
                    public void onSuccess(List<HeroRankingBean> b) {
                        if (b == null || b.size() == 0) {
                            clearError();
                            return;
                        }
                        setData(b);
                    }
                });
    }

    private void setData(List<HeroRankingBean> b) {
        beans.clear();
        beans.addAll(b);
        // The first flag is true only for KOG. The second flag is always true here and in the row
        // builder.
        titleItems.addAll(HeroRankingBean.getTitleList(
                sportId == MatchEnum.KOG.code, true));
        // The default order is index 0 with mode 0, which sorts by match count from high to low.
        sortAndRefresh(0, 0);
    }

    private void sortAndRefresh(int sortIndex, int sortMode) {
        // Collections.sort is stable, so heroes that compare equal keep their previous order.
        Collections.sort(beans, (o1, o2) -> {
            return compareBeans(sortIndex, sortMode, o1, o2);
        });

        // Both derived lists are cleared before rebuilding, so they never mix rows from two
        // different orders.
        leftItems.clear();
        rowLists.clear();
        for (int i = 0; i < beans.size(); i++) {
            HeroRankingBean beans1 = beans.get(i);
            rowLists.add(beans1.getRowList(sportId == MatchEnum.KOG.code, true));
            leftItems.add(beans1.getLeftItem());
        }
        // When there are no rows, the adapter gets nulls in place of the empty lists.
        if (rowLists.size() == 0) {
            excelAdapter.setData(null, null, null);
        } else {
            excelAdapter.setData(leftItems, titleItems, rowLists);
        }
        // After the data changes, the grid is redrawn, scrolled back to the start, and its header
        // refreshed, in that order.
        excelAdapter.notifyDataChanged();
        excelAdapter.resetScroll();
        excelAdapter.refreshHeader();
    }

    /**
     * sortMode 1 sorts ascending and any other mode descending. Indexes 0 to 9 pick the field, and
     * an unknown index returns 0, leaving the order unchanged. Rates are compared exactly with
     * Float.compare, so 0.505 against 0.501 still orders the two.
     */
    private static int compareBeans(int sortIndex, int sortMode, HeroRankingBean o1, HeroRankingBean o2) {
        if (sortIndex == 0) {
            if (sortMode == 1) {
                // Integer subtraction of the two counts gives the order. For example, counts 3 and
                // 5 return -2 when ascending and 2 when descending.
                return o1.matchCount - o2.matchCount;
            } else {
                return o2.matchCount - o1.matchCount;
            }
        } else if (sortIndex == 1) {
            if (sortMode == 1) {
                // Float.compare gives a total order, treating NaN as larger than every other value
                // and -0.0 as smaller than 0.0.
                return Float.compare(o1.adWR, o2.adWR);
            } else {
                return Float.compare(o2.adWR, o1.adWR);
            }
        } else if (sortIndex == 2) {
            if (sortMode == 1) {
                return Float.compare(o1.useRate, o2.useRate);
            } else {
                return Float.compare(o2.useRate, o1.useRate);
            }
        } else if (sortIndex == 3) {
            if (sortMode == 1) {
                // Scaling both counts by 100 keeps the sign of the difference. For example, 3
                // against 5 bans gives -200 ascending.
                return o1.banCount * 100 - o2.banCount * 100;
            } else {
                return o2.banCount * 100 - o1.banCount * 100;
            }
        } else if (sortIndex == 4) {
            if (sortMode == 1) {
                return Float.compare(o1.banRate, o2.banRate);
            } else {
                return Float.compare(o2.banRate, o1.banRate);
            }
        } else if (sortIndex == 5) {
            if (sortMode == 1) {
                return Float.compare(o1.kda, o2.kda);
            } else {
                return Float.compare(o2.kda, o1.kda);
            }
        } else if (sortIndex == 6) {
            if (sortMode == 1) {
                return Float.compare(o1.firstBloodRate, o2.firstBloodRate);
            } else {
                return Float.compare(o2.firstBloodRate, o1.firstBloodRate);
            }
        } else if (sortIndex == 7) {
            if (sortMode == 1) {
                return Float.compare(o1.firstTowerRate, o2.firstTowerRate);
            } else {
                return Float.compare(o2.firstTowerRate, o1.firstTowerRate);
            }
        } else if (sortIndex == 8) {
            if (sortMode == 1) {
                return Float.compare(o1.fiveKillRate, o2.fiveKillRate);
            } else {
                return Float.compare(o2.fiveKillRate, o1.fiveKillRate);
            }
        } else if (sortIndex == 9) {
            if (sortMode == 1) {
                return Float.compare(o1.tenKillRate, o2.tenKillRate);
            } else {
                return Float.compare(o2.tenKillRate, o1.tenKillRate);
            }
        }
        return 0;
    }
}
