package com.valnetra.sports.dsty3.ui.adapter;

import com.chad.library.adapternew.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapternew.base.viewholder.BaseViewHolder;
import com.valnetra.sports.baselib.data.CompetetionDataBean;
import com.valnetra.sports.baselib.data.HeroRankingBean;
import com.valnetra.sports.baselib.data.MatchEnum;
import com.valnetra.sports.baselib.widget.CompetetionTeamDataStatisticsHeadLayout;
import com.valnetra.sports.baselib.widget.excelpanel.ExcelPanel;
import com.valnetra.sports.dsty3.widget.CompetetionTeamDataGraphHeadLayout;
import com.valnetra.sports.dsty3.widget.CompetetionTeamDataMapHeadLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.resource.IdRes;
import app.resource.LayoutRes;

/**
 * Multi-type list. Types 1 to 4 are the statistics, graph, hero-ranking table and map sections.
 */
public class CompetetionTeamDataFrgAdapter extends BaseMultiItemQuickAdapter<CompetetionDataBean.DataType,
        BaseViewHolder> {


    private int gameType;
    /**
     * Created on the first type-3 bind and reused after that. sortAndRefresh dereferences it, so
     * hero data is only set after it exists.
     */
    private HeroRankingAdapter excelAdapter;


    private List<HeroRankingBean> heroRankings = new ArrayList<>();
    private List<HeroRankingBean.DataItem> titleItems = new ArrayList<>();
    private List<HeroRankingBean.DataItem> leftItems = new ArrayList<>();
    private List<List<HeroRankingBean.DataItem>> rowItems = new ArrayList<>();
    private int sortKey = 0;

    private List<String> headerNames = new ArrayList<>();

    public CompetetionTeamDataFrgAdapter(int gameType) {
        super(null);
        this.gameType = gameType;
        addItemType(1, LayoutRes.con_competetion_teamdata_statistics_head);
        addItemType(2, LayoutRes.con_competetion_teamdata_graph_head);
        addItemType(3, LayoutRes.con_competetion_teamdata_excel_head);
        addItemType(4, LayoutRes.con_competetion_teamdata_map_head);
    }


    /**
     * Comparator for table column sortKey 0 to 13. ascOrder 1 sorts ascending, any other value
     * descending. Values are compared exactly with Double.compare, so small gaps still order
     * rows. An unknown key returns 0, and the stable Collections.sort
     * keeps the input order.
     */
    private static int compareHeroes(int sortKey, int ascOrder,
                                     HeroRankingBean t0, HeroRankingBean t1) {
        if (sortKey == 0) {
            return ascOrder == 1 ? (t0.matchCount - t1.matchCount) : (t1.matchCount - t0.matchCount);
        } else if (sortKey == 1) {
            return ascOrder == 1 ? Double.compare(t0.adWR, t1.adWR) : Double.compare(t1.adWR, t0.adWR);
        } else if (sortKey == 2) {
            return ascOrder == 1 ? Double.compare(t0.useRate, t1.useRate) : Double.compare(t1.useRate, t0.useRate);
        } else if (sortKey == 3) {
            return ascOrder == 1 ? Double.compare(t0.banCount, t1.banCount) : Double.compare(t1.banCount, t0.banCount);
        } else if (sortKey == 4) {
            return ascOrder == 1 ? Double.compare(t0.banRate, t1.banRate) : Double.compare(t1.banRate, t0.banRate);
        } else if (sortKey == 5) {
            return ascOrder == 1 ? Double.compare(t0.kda, t1.kda) : Double.compare(t1.kda, t0.kda);
        } else if (sortKey == 6) {
            return ascOrder == 1 ? Double.compare(t0.firstBloodRate, t1.firstBloodRate) : Double.compare(t1.firstBloodRate, t0.firstBloodRate);
        } else if (sortKey == 7) {
            return ascOrder == 1 ? Double.compare(t0.firstTowerRate, t1.firstTowerRate) : Double.compare(t1.firstTowerRate, t0.firstTowerRate);
        } else if (sortKey == 8) {
            return ascOrder == 1 ? Double.compare(t0.fiveKillRate, t1.fiveKillRate) : Double.compare(t1.fiveKillRate, t0.fiveKillRate);
        } else if (sortKey == 9) {
            return ascOrder == 1 ? Double.compare(t0.tenKillRate, t1.tenKillRate) : Double.compare(t1.tenKillRate, t0.tenKillRate);
        } else if (sortKey == 10) {
            return ascOrder == 1 ? Double.compare(t0.ptime, t1.ptime) : Double.compare(t1.ptime, t0.ptime);
        } else if (sortKey == 11) {
            return ascOrder == 1 ? Double.compare(t0.kpr, t1.kpr) : Double.compare(t1.kpr, t0.kpr);
        } else if (sortKey == 12) {
            return ascOrder == 1 ? Double.compare(t0.apr, t1.apr) : Double.compare(t1.apr, t0.apr);
        } else if (sortKey == 13) {
            return ascOrder == 1 ? Double.compare(t0.dpr, t1.dpr) : Double.compare(t1.dpr, t0.dpr);
        } else {
            return 0;
        }
    }


    /**
     * Replaces the hero rows. A null or empty list leaves the table empty.
     */
    private void setHeroList(List<HeroRankingBean> list) {
        heroRankings.clear();
        if (list != null && list.size() > 0) {
            heroRankings.addAll(list);
        }

        // Column titles are built once, with the KOG variant when gameType is KOG.
        if (titleItems.size() == 0) {
            titleItems.addAll(HeroRankingBean.getTitleList(gameType == MatchEnum.KOG.code, false));
        }
        // New data always starts sorted by column 0, descending.
        sortAndRefresh(0, 0);
    }

    private void sortAndRefresh(int sortTypeIndex, int ascOrder) {
        // 可根据排序类型和排序顺序进行数据排序
        Collections.sort(heroRankings, (t1, t0) -> compareHeroes(sortTypeIndex, ascOrder, t1, t0));


        // Left column and rows are rebuilt together from the same sorted list, so left item i
        // stays aligned with row i.
        leftItems.clear();
        rowItems.clear();
        for (int i = 0; i < heroRankings.size(); i++) {
            HeroRankingBean heroRank = heroRankings.get(i);
            rowItems.add(heroRank.getRowList(gameType == MatchEnum.KOG.code, false));
            leftItems.add(heroRank.getLeftItem());
        }
        if (rowItems.size() == 0) {
            // An empty table passes nulls instead of empty lists.
            excelAdapter.updateData(null,
                    null, null);
        } else {
            excelAdapter.updateData(leftItems,
                    titleItems, rowItems);
        }
        // All three table parts are refreshed after every sort, because the left column, header
        // and rows are redrawn separately.
        excelAdapter.refreshLeftColumn();
        excelAdapter.refreshHeader();
        excelAdapter.refreshRows();
    }

    @Override
    protected void convert(BaseViewHolder holder, CompetetionDataBean.DataType item) {
        if (item.getItemType() == 1) {
            CompetetionTeamDataStatisticsHeadLayout headLayout = holder.getView(IdRes.itemStatisticsHeader);
            headLayout.setData(item.list, gameType);
        } else if (item.getItemType() == 2) {
            CompetetionTeamDataGraphHeadLayout headLayout = holder.getView(IdRes.itemGraphHeader);
            headLayout.setData(item.teamName, item.list);
        } else if (item.getItemType() == 3) {
            if (excelAdapter == null) {
                excelAdapter = new HeroRankingAdapter(getContext());
                // The listener is attached once, when the adapter is created, so rebinding does
                // not add more listeners.
                excelAdapter.setOnItemClickListener(this::onSortChanged);
            }
            ExcelPanel panel = holder.getView(IdRes.excelPanel);
            panel.setAdapter(excelAdapter);

            // Every bind of this row resets the table to the default sort.
            setHeroList(item.heroList);

        } else if (item.getItemType() == 4) {
            CompetetionTeamDataMapHeadLayout mapHeadLayout = holder.getView(IdRes.mapDataPanel);
            mapHeadLayout.setDataList(item.mapList);
        }
    }

    /**
     * Called from the table with the clicked column index and order.
     */
    private void onSortChanged(int sortTypeIndex, int sortOrder) {
        sortAndRefresh(sortTypeIndex, sortOrder);
    }
}
