/*
 * Shows a season's ranking table with two tabs: team player-value rankings and FIFA-nation or
 * world-club rankings. prepareData creates the view model and reads the sport type, findViews
 * wires the adapter and observes three view-model results, and loadData fixes the season and
 * starts reloadData3. When the config result arrives, onRankConfigSuccss requests both rank lists,
 * and each list result sets its loaded flag. refreshList builds rows only once both flags are set,
 * and it runs again whenever a tab, a header column or the sort direction changes.
 * computeOrderAndSort turns the chosen column's text into a float key, sorts on it and renumbers
 * the rows.
 */
package com.valnetra.sports.dsty.ui.z.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import skin.ResourceHelper;

import app.resources.ColorRes;
import app.resources.DrawableIds;
import app.resources.IdRes;
import app.resources.LayoutRes;

import com.valnetra.sports.baselib.api.data.MatchLibRankData;
import com.valnetra.sports.baselib.api.data.MatchLibRankDataModel;
import com.valnetra.sports.baselib.api.data.MatchLibSeason;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.base.BaseRefreshIntervalFragment;
import com.valnetra.sports.dsty.ui.z.activity.TemplateDetailPrepareActivity;
import com.valnetra.sports.dsty.ui.z.adapter.MatchLibRankAdapter;
import com.valnetra.sports.dsty.ui.z.presenter.MatchLibRankVM;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.callback.ClickTracker;

import resource.Resource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import kotlin.jvm.functions.Function2;

public class MatchLibRankFragment extends BaseRefreshIntervalFragment {

    /**
     * Set directly in newInstance and also stored in the arguments, because a fragment the system
     * recreates keeps only its arguments; prepareData reads it back from there.
     */
    private int sportType;

    /**
     * Created in prepareData; findViews and loadData both dereference it, so prepareData must run
     * before them.
     */
    MatchLibRankVM rankVM;

    MatchLibRankAdapter adapter;

    RecyclerView rv_ranking;
    TextView tv_left_ranking;
    TextView tv_right_ranking;

    PlaceholderView placeholderView;

    /**
     * Holds the two tab buttons; refreshList shows it only when both rank lists are non-empty.
     */
    private LinearLayout ll_right_btn_box;

    /**
     * Comes from the host activity at first, then from season-select events.
     */
    private String seasonId;

    /**
     * 1 为球员排名
     * 2 为球队排名
     */
    private int pageIndex = 1;

    /**
     * 0 第一列
     * 1 第二列
     * 2 第三列
     */
    int columnIndex = 1;

    /**
     * 2 降序
     * 3 升序
     */
    int sortType = 2;

    public static Fragment newInstance(int sportType) {
        Bundle args = new Bundle();
        args.putInt("MATCH_LIB_SPORT_TYPE", sportType);
        MatchLibRankFragment frag = new MatchLibRankFragment();
        frag.sportType = sportType;
        frag.setArguments(args);
        return frag;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_match_lib_rank;
    }

    @Override
    protected void findViews() {
        rv_ranking = findViewById(IdRes.rv_ranking);
        tv_left_ranking = findViewById(IdRes.tv_left_ranking);
        tv_right_ranking = findViewById(IdRes.tv_right_ranking);
        placeholderView = findViewById(IdRes.placeholder_view);
        ll_right_btn_box = findViewById(IdRes.ll_right_btn_box);

        // The header row reports a click as (sort type, column index); storing both and calling
        // refreshList rebuilds every row and re-sorts on the new column and direction.
        adapter = new MatchLibRankAdapter(null, 2, new Function2<Integer, Integer, Integer>() {
            @Override
            public Integer invoke(Integer type, Integer index) {
                columnIndex = index;
                sortType = type;
                refreshList();
                return null;
            }
        });
        rv_ranking.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        rv_ranking.setAdapter(adapter);

        // Config success starts the two list requests; each list observer then marks its list
        // loaded and tries a rebuild.
        rankVM.rankConfig.observe(this , res->{
            this.onRankConfigSuccss(res);
        });

        rankVM.fifaRankList.observe(this , res->{
            this.onEuroRankSuccss(res);
        });


        rankVM.playerRankList.observe(this , res->{
            this.onPlayersRankSuccss(res);
        });
    }

    @Override
    protected void initListeners() {
        tv_left_ranking.setOnClickListener(v -> {
            onclickLeft(v);
        });
        tv_right_ranking.setOnClickListener(v -> {
            onclickRight(v);
        });
    }

    @Override
    protected void loadData() {
        // Only this host activity supplies a season id; under any other host the view model's
        // season is left unchanged.
        if (getActivity() != null && getActivity() instanceof TemplateDetailPrepareActivity) {
            seasonId = ((TemplateDetailPrepareActivity) getActivity()).getSeasonId();
            rankVM.setSeasonId(seasonId);

        }
        // Choosing a new season repeats the whole chain from the config request; events with a
        // null item or an empty id are ignored.
        LiveEventBus.get("KEY_MATCH_LIB_SEASON_SELECT", MatchLibSeason.class).observe(this, new Observer<MatchLibSeason>() {
            @Override
            public void onChanged(MatchLibSeason item) {
                if (item != null && !TextUtils.isEmpty(item.getSeasonId())) {
                    MatchLibRankFragment.this.seasonId = item.getSeasonId();
                    rankVM.changeSeasonId(seasonId);
                    reloadData3();
                }
            }
        });
        reloadData3();
    }

    /**
     * Requests only the config; the two rank lists are requested from onRankConfigSuccss after it
     * succeeds.
     */
    void reloadData3() {
        showLoading();
        rankVM.loadRankConfig();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }


    @Override
    protected void onViewClick(View view) {

    }

    @Override
    public void prepareData() {
        // Uses getActivity() without a null check, so this must run while the fragment is
        // attached.
        rankVM = new MatchLibRankVM(getActivity().getApplication());
        if (getArguments() != null) {
            sportType = getArguments().getInt("MATCH_LIB_SPORT_TYPE", sportType);
        }
    }


    /**
     * 国家队/俱乐部排名
     */
    private void onclickLeft(View view){
        ClickTracker.instance.trackClick();
        tv_left_ranking.setBackground(ResourceHelper.getDrawable(context, DrawableIds.bg_tab_selected));
        tv_left_ranking.setTextColor(Color.parseColor("#ffffff"));

        tv_right_ranking.setBackground(ResourceHelper.getDrawable(context, DrawableIds.bg_tab_normal));
        tv_right_ranking.setTextColor(Color.parseColor("#959db0"));

        // Left tab means pageIndex 2, the FIFA/club list; the column resets to 0 and the order to
        // descending (2), so the first sort is on value1.
        pageIndex = 2;
        columnIndex = 0;
        sortType = 2;
        refreshList();
    }

    /**
     * 球员排名
     */
    private void onclickRight(View view){
        ClickTracker.instance.trackClick();
        tv_right_ranking.setBackground(ResourceHelper.getDrawable(context, DrawableIds.bg_tab_selected));
        tv_right_ranking.setTextColor(Color.parseColor("#ffffff"));
        tv_left_ranking.setBackground(ResourceHelper.getDrawable(context, DrawableIds.bg_tab_normal));
        tv_left_ranking.setTextColor(Color.parseColor("#959db0"));
        pageIndex = 1;
        columnIndex = 0;
        sortType = 2;
        refreshList();
    }

    private void onRankConfigSuccss(Resource res) {
        // With no config the placeholder shows an error and neither rank list is requested, so
        // refreshList never gets both loaded flags.
        if (rankVM.rankConfig.getData() == null) {
            showPlaceholderContent();
            showError("暂无数据");
            return;
        }
        // isCountry 1 selects the FIFA nation label and any other value the world-club label; the
        // adapter gets the same text.
        if (rankVM.rankConfig.getData().getIsCountry() == 1) {
            tv_left_ranking.setText("FIFA国家队排名");
            adapter.setRankingName("FIFA国家队排名");
        } else {
            tv_left_ranking.setText("世界俱乐部排名");
            adapter.setRankingName("世界俱乐部排名");
        }
        rankVM.requestPlayerRank();
        rankVM.requestFifaRank();
    }

    private void onEuroRankSuccss(Resource res) {
        showPlaceholderContent();
        // Sets only the FIFA flag; refreshList does nothing until the player flag is set too, so
        // the order in which the two results arrive does not matter.
        rankVM.setFifaRankLoaded(true);
        refreshList();
    }

    private void onPlayersRankSuccss(Resource res) {
        showPlaceholderContent();
        rankVM.setPlayerRankLoaded(true);
        refreshList();
    }


    void refreshList() {

        // The adapter is cleared before the loaded check, so while one list is still pending the
        // table shows no rows.
        List<MatchLibRankDataModel> dataList = new LinkedList<>();
        adapter.setNewData(dataList);

        if (rankVM.isPlayerRankLoaded() && rankVM.isFifaRankLoaded()) {

            List<MatchLibRankData.PlayerRank> listPlayerRank =  rankVM.playerRankList.getData();
            List<MatchLibRankData.FifaRank> listFifaRank = rankVM.fifaRankList.getData();

            if (listPlayerRank ==  null) {
                listPlayerRank =  new ArrayList<>();
            }

            if (listFifaRank ==  null) {
                listFifaRank =  new ArrayList<>();
            }


            // With both lists empty the tab buttons are hidden and only the error is shown.
            if (listPlayerRank.size() == 0 && listFifaRank.size() == 0) {
                ll_right_btn_box.setVisibility(View.GONE);
                showError("暂无数据");
                return;
            }

            if (listPlayerRank.size() > 0 && listFifaRank.size() > 0) {
                ll_right_btn_box.setVisibility(View.VISIBLE);
            } else{
                ll_right_btn_box.setVisibility(View.GONE);
            }

            // Player branch: it runs on pageIndex 1, or on pageIndex 2 when there are no FIFA
            // rows, so a missing list falls back to the other one. For every pageIndex of 1 or 2
            // the condition here and the FIFA condition below exclude each other, so one table at
            // most is built.
            if( (pageIndex == 1 && listPlayerRank.size() > 0) || (pageIndex == 2 && listFifaRank.size() == 0 && listPlayerRank.size() > 0) ){
                tv_right_ranking.setSelected(true);
                tv_left_ranking.setSelected(false);
                MatchLibRankDataModel modelHeader = new MatchLibRankDataModel();
                // Row types used here: 1 player header, 2 FIFA header, 3 data row, 4 footer; the
                // header carries the current column and direction so it can mark the active sort.
                modelHeader.setItemType(1);
                modelHeader.setStatausIndex(columnIndex);
                modelHeader.setStatausValue(sortType);
                dataList.add(modelHeader);

                List<MatchLibRankDataModel> dataListTemp = new LinkedList<>();

                for (int i = 0 ; i < listPlayerRank.size(); i ++) {

                    MatchLibRankDataModel model = new MatchLibRankDataModel();
                    model.setIndex(listPlayerRank.get(i).rank);
                    model.setTeamId(listPlayerRank.get(i).teamId);
                    model.setLogo(listPlayerRank.get(i).teamLogo);
                    model.setName(listPlayerRank.get(i).teamName);
                    model.setValue1(listPlayerRank.get(i).playerNum + "");

                    // Number and unit are joined into one string, for example 1.5 and "b€" give
                    // "1.5b€"; computeOrderAndSort parses that text back into a sort key.
                    model.setValue2(listPlayerRank.get(i).totalValue + listPlayerRank.get(i).totalValueUnit);
                    model.setValue3(listPlayerRank.get(i).avgValue + listPlayerRank.get(i).avgValueUnit);
                    model.setItemType(3);
                    model.setSportId(sportType);

                    dataListTemp.add(model);
                }

                // The sort overwrites each row's index with its new position, replacing the server
                // rank set above.
                dataListTemp = computeOrderAndSort(dataListTemp);
                dataList.addAll(dataListTemp);

                MatchLibRankDataModel modelFooter = new MatchLibRankDataModel();
                modelFooter.setItemType(4);
                modelFooter.setPageIndex(pageIndex);
                dataList.add(modelFooter);

            }

            // FIFA branch: it runs on pageIndex 2, or on pageIndex 1 when the player list is
            // empty.
            if( (pageIndex == 2 && listFifaRank.size() > 0) || (pageIndex == 1 && listPlayerRank.size() == 0 && listFifaRank.size() > 0) ){
                tv_left_ranking.setSelected(true);
                tv_right_ranking.setSelected(false);
                MatchLibRankDataModel modelHeader = new MatchLibRankDataModel();
                modelHeader.setItemType(2);
                modelHeader.setStatausIndex(columnIndex);
                modelHeader.setStatausValue(sortType);
                dataList.add(modelHeader);

                List<MatchLibRankDataModel> dataListTemp = new LinkedList<>();
                for (int i = 0 ; i < listFifaRank.size(); i ++) {
                    MatchLibRankDataModel model = new MatchLibRankDataModel();
                    model.setIndex(listFifaRank.get(i).rank);
                    model.setTeamId(listFifaRank.get(i).teamId);
                    model.setLogo(listFifaRank.get(i).teamLogo);
                    model.setName(listFifaRank.get(i).teamName);
                    model.setValue1(listFifaRank.get(i).point + "");
                    model.setValue2( listFifaRank.get(i).prePoint + "");
                    model.setValue3( listFifaRank.get(i).rankChange + "");

                    // Positive, negative and zero rankChange map to color_ff6060, color_16a854 and
                    // color_666666 respectively.
                    if (listFifaRank.get(i).rankChange > 0) {
                        model.setValue3Color(ColorRes.color_ff6060);
                    } else if(listFifaRank.get(i).rankChange < 0) {
                        model.setValue3Color(ColorRes.color_16a854);
                    } else if(listFifaRank.get(i).rankChange == 0) {
                        model.setValue3Color(ColorRes.color_666666);
                    }
                    model.setItemType(3);
                    dataListTemp.add(model);
                }
                dataListTemp = computeOrderAndSort(dataListTemp);
                dataList.addAll(dataListTemp);

                MatchLibRankDataModel modelFooter = new MatchLibRankDataModel();
                modelFooter.setItemType(4);
                // The config is non-null here because the rank lists are requested only after a
                // non-null config arrived.
                modelFooter.setIsCountry(rankVM.rankConfig.getData().getIsCountry());
                modelFooter.setPageIndex(pageIndex);
                dataList.add(modelFooter);
            }
            // Publishes the assembled list, replacing the empty one set at the start.
            adapter.setNewData(dataList);
        }
    }

    /**
     * Parses the column picked by columnIndex (0, 1 or 2 for value1, value2 or value3) into each
     * row's order key. Examples: "3:2" gives 5, "1.5b€" gives 1500, "300m€" gives 300, "250€"
     * gives 0.25, and "12" gives 12.
     */
    List<MatchLibRankDataModel> computeOrderAndSort(List<MatchLibRankDataModel> dataListTemp){

        for (int i = 0 ; i < dataListTemp.size(); i++) {
            try {
                String value =  "";
                if (columnIndex == 0) {
                    value = dataListTemp.get(i).getValue1();
                }
                if (columnIndex == 1) {
                    value = dataListTemp.get(i).getValue2();
                }
                if (columnIndex == 2) {
                    value = dataListTemp.get(i).getValue3();
                }
                // Empty or "-" cells get -0.0, which compares equal to 0.0, and are shown as "-".
                if (TextUtils.isEmpty(value) || value.equals("-")) {
                    dataListTemp.get(i).setOrder(-0.0f);
                    if (columnIndex == 0) {
                        dataListTemp.get(i).setValue1("-");
                    }
                    if (columnIndex == 1) {
                        dataListTemp.get(i).setValue2("-");
                    }
                    if (columnIndex == 2) {
                        dataListTemp.get(i).setValue3("-");
                    }
                } else{
                    // "b€" and "m€" are tested before plain "€" because both also contain "€" and
                    // would otherwise be divided by 1000.
                    if (value.contains(":")) {
                        dataListTemp.get(i).setOrder(Float.parseFloat(value.split(":")[0]) + Float.parseFloat(value.split(":")[1]));
                    }  else if(value.contains("b€")) {
                        dataListTemp.get(i).setOrder(Float.parseFloat(value.replace("b€", "")) * 1000);
                    } else if(value.contains("m€")) {
                        dataListTemp.get(i).setOrder(Float.parseFloat(value.replace("m€", "")));
                    } else if(value.contains("€")) {
                        dataListTemp.get(i).setOrder(Float.parseFloat(value.replace("€", "")) / 1000);
                    } else {
                        dataListTemp.get(i).setOrder(Float.parseFloat(value));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // sortType 2 sorts descending by order and 3 ascending; any other value leaves the build
        // order. Collections.sort is stable, so equal keys keep their relative order.
        if (sortType == 2) {
            Collections.sort(dataListTemp, (o1, o2) -> {
                if (o1.getOrder() >  o2.getOrder()) {
                    return -1;
                } else if(o1.getOrder() <  o2.getOrder()) {
                    return 1;
                }
                return 0;
            });
        } else if ((sortType == 3)){
            Collections.sort(dataListTemp, (o1, o2) -> {
                if (o1.getOrder() >  o2.getOrder()) {
                    return 1;
                } else if(o1.getOrder() <  o2.getOrder()) {
                    return -1;
                }
                return 0;
            });
        }
        // Indexes are rewritten as 1..n in the final order, so the rank shown always follows the
        // current sort.
        for (int i = 0; i < dataListTemp.size(); i++) {
            dataListTemp.get(i).setIndex(i+1);
        }
        return dataListTemp;
    }

    @Override
    public boolean isLazyLoad() {
        // Returns true for the base class's lazy-load switch.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
