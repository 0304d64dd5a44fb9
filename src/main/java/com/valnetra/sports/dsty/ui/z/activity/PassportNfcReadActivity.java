/*
 * Shows a ranking list of one of three kinds, chosen by the intent's type extra (RankType 1, 2 or
 * 3), with a two-column filter dialog. loadData sends the region key, start page, page size 100,
 * category and type to the view model. The rankData observer rebuilds the list from the view
 * model's data. The dialog's first column lists region names from selectItems mapped through
 * confederationNames, and its second column depends on the type. onFilterSelected turns the chosen
 * pair back into a region key and a page or category, then reloads.
 */
package com.valnetra.sports.dsty.ui.z.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import resources.ColorRes;
import app.resources.IdRes;
import app.resources.LayoutRes;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valnetra.sports.baselib.api.data.FifaRankData;
import com.valnetra.sports.baselib.api.data.MatchLibRankDataModel;
import com.valnetra.sports.baselib.api.data.SelectItem;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.base.BaseRefreshActivity;
import com.valnetra.sports.common.widget.CommonTitleBar;
import com.valnetra.sports.common.widget.picker.OptionPickerView;
import com.valnetra.sports.dsty.ui.match.dialog.RankSelectDialog;
import com.valnetra.sports.dsty.ui.z.adapter.MatchLibRankAdapter;
import com.valnetra.sports.dsty.ui.z.presenter.MatchLibDetailRankVM;

import resource.Resource;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

@Route(path = "/SCORE/PassportNfcReadActivity")
public class PassportNfcReadActivity extends BaseRefreshActivity {

    RecyclerView recyclerView;

    TextView regionText;
    TextView groupText;
    ImageView regionArrow, groupArrow;
    CommonTitleBar titleBar;
    private String searchKey = "";

    /**
     * Ranking kind from the intent, default 0. Zero matches no RankType value, so the title stays
     * unset and the second filter column stays empty.
     */
    private int rankType = 0;

    MatchLibDetailRankVM viewModel;

    MatchLibRankAdapter adapter;

    private PlaceholderView placeholderView;
    /**
     * Confederation key sent to loadRank; empty until a filter is picked.
     */
    String selectedRegion = "";
    /**
     * Category index: 0 or 1 for fifa, 0 to 3 for fiba; it stays 0 for the world ranking.
     */
    int selectedCategory = 0;
    /**
     * 1-based page number for the world ranking, derived from the chosen range in
     * onFilterSelected.
     */
    int startIndex = 1;
    int pageSize = 100;
    /**
     * Region name as last picked. It is passed back to the dialog as its preselection and decides
     * which item's size the ranges are built from.
     */
    String selectedCountry = "";
    String selectedGroup = "";


    @Override
    protected void bindListeners() {
        // Any answer, success or not, ends loading and redraws from the view model's current
        // rankData.
        viewModel.rankData.observe(this, new Observer<Resource>() {
            @Override
            public void onChanged(Resource resource) {
                hideLoading();
                refreshRankList();
            }
        });
        regionText.setOnClickListener(v -> showFilterDialog());
        groupText.setOnClickListener(v -> showFilterDialog());
        regionArrow.setOnClickListener(v -> showFilterDialog());
        groupArrow.setOnClickListener(v -> showFilterDialog());


    }

    @Override
    protected void parseIntent() {
        if (getIntent() != null) {
            rankType = getIntent().getIntExtra("type", 0);
        }
    }

    /**
     * Runs at start and after every filter pick; each call shows loading and requests 100 rows at
     * startIndex.
     */
    @Override
    protected void loadData() {
        showLoading();
        viewModel.loadRank(selectedRegion, startIndex, pageSize, selectedCategory, rankType);
    }

    /**
     * The title and the second column's first label follow rankType; the list starts empty, with
     * the empty placeholder shown until the first answer.
     */
    @Override
    protected void initViews() {
        placeholderView = findView(IdRes.re);
        groupText = findView(IdRes.r27);
        regionArrow = findView(IdRes.r22);
        regionText = findView(IdRes.gg5);
        groupArrow = findView(IdRes.r2i);
        titleBar = findView(IdRes.rj);
        if (rankType == RankType.worldFootball) {
            titleBar.setCenterTitle("世界足球俱乐部排名");
            groupText.setText("001~100");
        }
        if (rankType == RankType.fifa) {
            titleBar.setCenterTitle("FIFA世界排名");
            groupText.setText("男足");
        }
        if (rankType == RankType.fiba) {
            titleBar.setCenterTitle("FIBA世界排名");
            groupText.setText("男篮");
        }
        titleBar.setListener((v, action, extra) -> finish());
        recyclerView = findView(IdRes.r2x);
        adapter = new MatchLibRankAdapter(null, 1);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false));
        recyclerView.setAdapter(adapter);
        showEmpty("暂无数据");
    }

    @Override
    protected void onRetry(View v) {

    }

    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.g97;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void initViewModel() {
        viewModel = new MatchLibDetailRankVM(getApplication());

    }

    /**
     * For each select item, its confederation is mapped through confederationNames and the
     * resulting name is written back into the item. Later getCnName comparisons in this class
     * therefore match what the dialog shows.
     */
    void showFilterDialog() {
        List<String> countryList = new ArrayList<>();
        List<String> subCountryList = new ArrayList<String>();
        if (viewModel.selectItems.getData() != null && viewModel.selectItems.getData().size() > 0) {
            for (int i = 0; i < viewModel.selectItems.getData().size(); i++) {
                String cnName = viewModel.confederationNames.get(viewModel.selectItems.getData().get(i).getConfederation());
                viewModel.selectItems.getData().get(i).setCnName(cnName);
                countryList.add(cnName);
            }
        }
        //这里传的是一个 数组字符串 包含 N个二级联动数据
        if (rankType == RankType.worldFootball) {
            if (viewModel.selectItems.getData() != null) {
                List<SelectItem> selectItems = viewModel.selectItems.getData();
                for (int i = 0; i < selectItems.size(); i++) {
                    SelectItem item = selectItems.get(i);
                    // Uses the item whose name matches the current country, or the first item when
                    // no country is picked yet (empty, or the "国家/地区" placeholder).
                    if (item.getCnName().equals(selectedCountry) || selectedCountry.equals("国家/地区") || selectedCountry.equals("")) {
                        int count = item.getSize();
                        // This is the ceiling of count/100. For example, count 250 gives max 3 and
                        // the ranges 001~100, 101~200 and 201~300; j++ runs before the second j,
                        // so each label pairs j01 with (j+1)00.
                        int max = count / 100 + (count % 100 == 0 ? 0 : 1);
                        int j = 0;
                        while (j < max) {
                            subCountryList.add(j++ + "01" + "~" + j + "00");
                        }
                        break;
                    }
                }
            }
            // Five fixed ranges are used when the data is missing or no item matched.
            if (subCountryList.size() == 0) {
                subCountryList.add("001~100");
                subCountryList.add("101~200");
                subCountryList.add("201~300");
                subCountryList.add("301~400");
                subCountryList.add("401~500");
            }
        }
        if (rankType == RankType.fifa) {
            subCountryList.add("男足");
            subCountryList.add("女足");
        }
        if (rankType == RankType.fiba) {
            subCountryList.add("男篮");
            subCountryList.add("女篮");
            subCountryList.add("青年男篮");
            subCountryList.add("青年女篮");
        }
        // The dialog receives both columns, the previous pick, a callback for the final choice,
        // and one that refills the second column when the first column changes.
        new RankSelectDialog(countryList, subCountryList,selectedCountry,selectedGroup, (country, subCountry) -> onFilterSelected(country, subCountry), (country, view1) -> populateOptions(country, view1)
        )
                .showNow(getSupportFragmentManager(), "FirstDialogFragment");
    }

    /**
     * For the world ranking, the range start becomes a page number: "201~300" splits to "201",
     * dropping the last two digits leaves 2, and adding 1 gives page 3. "001~100" gives page 1.
     */
    private Integer onFilterSelected(String country, String subCountry) {
        selectedCountry = country;
        selectedGroup = subCountry;
        if(rankType == RankType.worldFootball) {
            String start = subCountry.split("~")[0];
            startIndex = Integer.parseInt(start.substring(0, start.length() - 2)) + 1;
        }
        if(rankType == RankType.fifa) {
            // For fifa, any label containing 男 gives category 0; anything else gives 1.
            selectedCategory = subCountry.contains("男")?0:1;
        }
        if(rankType == RankType.fiba) {
            if(subCountry.equals("男篮"))selectedCategory = 0;
            if(subCountry.equals("女篮"))selectedCategory = 1;
            if(subCountry.equals("青年男篮"))selectedCategory = 2;
            if(subCountry.equals("青年女篮"))selectedCategory = 3;
        }
        regionText.setText(country);
        // Maps the shown name back to its confederation key by scanning confederationNames; if no
        // value matches, the name itself becomes selectedRegion.
        for(String key:viewModel.confederationNames.keySet()) {
            if(viewModel.confederationNames.get(key).equals(country)) {
                country = key;
                break;
            }
        }
        selectedRegion = country;
        groupText.setText(subCountry);
        loadData();
        return 0;
    }

    /**
     * Refills the second column when the first column changes, only for the world ranking, using
     * the same hundred-wide ranges; an unmatched country leaves the column empty.
     */
    private Integer populateOptions(String country, OptionPickerView subView) {
        if (rankType == RankType.worldFootball) {
            List<SelectItem> selectItems =  viewModel.selectItems.getData();
            List<String> subCountryList = new LinkedList<>();
            for(int j=0;j<selectItems.size();j++) {
                SelectItem selectItem = selectItems.get(j);
                if(selectItem.getCnName().equals(country)) {
                    int count = selectItem.getSize();
                    int max = count / 100 + (count % 100 == 0 ? 0 : 1);
                    int i = 0;
                    while (i < max) {
                        subCountryList.add(i++ + "01" + "~" + i + "00");
                    }
                    break;
                }
            }
            subView.setData(subCountryList);
        }
        return 0;
    }

     /**
      * A type-2 header row always comes first. With no items the empty page shows and the list is
      * hidden; otherwise each item becomes a type-3 row.
      */
     void refreshRankList( ) {
        List<FifaRankData> items = viewModel.rankData.getData();
        List<SelectItem> selectItems =  viewModel.selectItems.getData();

        List<MatchLibRankDataModel> models = new LinkedList<>();
        adapter.setNewData(models);
        MatchLibRankDataModel headModel = new MatchLibRankDataModel();
        headModel.setItemType(2);
        models.add(headModel);
        if(items == null || items.size() == 0) {
            showEmpty("暂无数据");
            recyclerView.setVisibility(View.GONE);
            return;
        }
         placeholderView.setVisibility(View.GONE);
         recyclerView.setVisibility(View.VISIBLE);
        for(int i=0;i<items.size();i++) {
            MatchLibRankDataModel model = new MatchLibRankDataModel();
            model.setIndex(items.get(i).rank.intValue());
            // Types 1 and 2 mark rows as sport 1; any other type marks them as sport 2.
            model.setSportId((rankType == 1 || rankType == 2) ? 1 : 2);
            model.setLogo(items.get(i).teamLogo);
            model.setName(items.get(i).teamName);
            model.setValue1(""+items.get(i).point.intValue());
            model.setValue2(""+items.get(i).prePoint.intValue());
            model.setValue3(""+items.get(i).rankChange.intValue());
            model.setTeamId(items.get(i).teamId.intValue());
            // The sign of the rank change picks the third value's color: rises, falls and no
            // change each get their own color.
            if(items.get(i).rankChange > 0) {
                model.setValue3Color(ColorRes.color_ff6060);
            } else if(items.get(i).rankChange < 0) {
                model.setValue3Color(ColorRes.color_16a854);
            } else if (items.get(i).rankChange.doubleValue() == 0) {
                model.setValue3Color(ColorRes.color_666666);
            }
            model.setItemType(3);
            models.add(model);
        }
        adapter.setNewData(models);
    }

    /**
     * Values compared against rankType, which holds the intent's type extra; they are plain
     * mutable statics compared with ==.
     */
    public static class RankType {
        public static int worldFootball = 1;
        public static int fifa = 2;
        public static int fiba = 3;
    }
}
