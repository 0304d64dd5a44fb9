/*
 * Binds a multi-type list of team statistics sections, with item types 1 to 4 each tied to one
 * layout and one custom widget. Type 3 hosts an ExcelPanel table backed by a single
 * HeroRankingAdapter, which is created on the first type-3 bind and reused afterwards. Hero rows,
 * left-column items and row cells are held in adapter fields and rebuilt together on every sort.
 * Binding a type-3 item loads its hero list and sorts it by match count, descending. A tap
 * reported by the table adapter re-sorts the same data by the chosen column and order.
 */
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

public class CompetetionTeamDataFrgAdapter extends BaseMultiItemQuickAdapter<CompetetionDataBean.DataType,
        BaseViewHolder> {


    private int gameType;
    private HeroRankingAdapter excelAdapter;


    /**
     * heroRankings is the sorted source for the table. leftItems and rowItems are rebuilt from it
     * in the same order, so left-column entry i always belongs to row i.
     */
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
                                     HeroRankingBean first, HeroRankingBean second) {
        if (sortKey == 0) {
            return ascOrder == 1 ? (first.matchCount - second.matchCount) : (second.matchCount - first.matchCount);
        } else if (sortKey == 1) {
            return ascOrder == 1 ? Double.compare(first.adWR, second.adWR) : Double.compare(second.adWR, first.adWR);
        } else if (sortKey == 2) {
            return ascOrder == 1 ? Double.compare(first.useRate, second.useRate) : Double.compare(second.useRate, first.useRate);
        } else if (sortKey == 3) {
            return ascOrder == 1 ? Double.compare(first.banCount, second.banCount) : Double.compare(second.banCount, first.banCount);
        } else if (sortKey == 4) {
            return ascOrder == 1 ? Double.compare(first.banRate, second.banRate) : Double.compare(second.banRate, first.banRate);
        } else if (sortKey == 5) {
            return ascOrder == 1 ? Double.compare(first.kda, second.kda) : Double.compare(second.kda, first.kda);
        } else if (sortKey == 6) {
            return ascOrder == 1 ? Double.compare(first.firstBloodRate, second.firstBloodRate) : Double.compare(second.firstBloodRate, first.firstBloodRate);
        } else if (sortKey == 7) {
            return ascOrder == 1 ? Double.compare(first.firstTowerRate, second.firstTowerRate) : Double.compare(second.firstTowerRate, first.firstTowerRate);
        } else if (sortKey == 8) {
            return ascOrder == 1 ? Double.compare(first.fiveKillRate, second.fiveKillRate) : Double.compare(second.fiveKillRate, first.fiveKillRate);
        } else if (sortKey == 9) {
            return ascOrder == 1 ? Double.compare(first.tenKillRate, second.tenKillRate) : Double.compare(second.tenKillRate, first.tenKillRate);
        } else if (sortKey == 10) {
            return ascOrder == 1 ? Double.compare(first.ptime, second.ptime) : Double.compare(second.ptime, first.ptime);
        } else if (sortKey == 11) {
            return ascOrder == 1 ? Double.compare(first.kpr, second.kpr) : Double.compare(second.kpr, first.kpr);
        } else if (sortKey == 12) {
            return ascOrder == 1 ? Double.compare(first.apr, second.apr) : Double.compare(second.apr, first.apr);
        } else if (sortKey == 13) {
            return ascOrder == 1 ? Double.compare(first.dpr, second.dpr) : Double.compare(second.dpr, first.dpr);
        } else {
            return 0;
        }
    }


    private void setHeroList(List<HeroRankingBean> list) {
        // The list is copied into the held list, so re-sorting never reorders the caller's list; a
        // null or empty input leaves the table empty.
        heroRankings.clear();
        if (list != null && list.size() > 0) {
            heroRankings.addAll(list);
        }

        // Column titles are built once and kept for later binds.
        if (titleItems.size() == 0) {
            titleItems.addAll(HeroRankingBean.getTitleList(gameType == MatchEnum.KOG.code, false));
        }
        // Key 0 with order 0 means match count, descending, the default view each time data is
        // loaded.
        sortAndRefresh(0, 0);
    }

    /**
     * Requires excelAdapter to exist. The only path here is through a type-3 bind, which creates
     * it first, either directly or via the table's sort callback set up at that time.
     */
    private void sortAndRefresh(int sortTypeIndex, int ascOrder) {
        // 可根据排序类型和排序顺序进行数据排序
        Collections.sort(heroRankings, (first, second) -> compareHeroes(sortTypeIndex, ascOrder, first, second));


        leftItems.clear();
        rowItems.clear();
        for (int i = 0; i < heroRankings.size(); i++) {
            HeroRankingBean heroRank = heroRankings.get(i);
            rowItems.add(heroRank.getRowList(gameType == MatchEnum.KOG.code, false));
            leftItems.add(heroRank.getLeftItem());
        }
        // With no heroes, null is passed for all three data sets instead of empty lists.
        if (rowItems.size() == 0) {
            excelAdapter.updateData(null,
                    null, null);
        } else {
            excelAdapter.updateData(leftItems,
                    titleItems, rowItems);
        }
        // All three table regions are refreshed because sorting reorders the left column and the
        // body rows, and the header must show the same column set.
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
            // Creating the table adapter only once keeps its listener and the held lists tied to
            // one instance; each bind only reattaches it to the panel view.
            if (excelAdapter == null) {
                excelAdapter = new HeroRankingAdapter(getContext());
                excelAdapter.setOnItemClickListener(this::onSortChanged);
            }
            ExcelPanel panel = holder.getView(IdRes.excelPanel);
            panel.setAdapter(excelAdapter);

            // Reloading here resets any column sort the user picked back to the default whenever
            // this item is bound again.
            setHeroList(item.heroList);

        } else if (item.getItemType() == 4) {
            CompetetionTeamDataMapHeadLayout mapHeadLayout = holder.getView(IdRes.mapDataPanel);
            mapHeadLayout.setDataList(item.mapList);
        }
    }

    /**
     * Receives the column index and order from the table adapter; the values go straight to
     * compareHeroes, where order 1 means ascending.
     */
    private void onSortChanged(int sortTypeIndex, int sortOrder) {
        sortAndRefresh(sortTypeIndex, sortOrder);
    }
}
