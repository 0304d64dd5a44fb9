/*
 * Shows one ranked "best" table for a season, either the team or the player variant depending on
 * the bestType argument. loadData requests the archive categories. handleTeamArchives marks the
 * first one, builds its sortable column headers and requests the best list. handleBestList then
 * fills bestItems, and computeRanks sorts and numbers it before the adapters are refreshed.
 * seasonId, statType, sportType, bestType and matchFilter are sent together on every loadBestList
 * call, so the float tab, season events, pull-to-refresh and retries all reload using the current
 * selection. initListeners dereferences viewModel, which is only assigned in prepareData.
 */
package com.valnetra.sports.dsty.ui.z.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.IdRes;
import app.resources.LayoutRes;

import com.valnetra.sports.baselib.api.data.MatchLibBest;
import com.valnetra.sports.baselib.api.data.MatchLibSeason;
import com.valnetra.sports.baselib.api.data.TeamArchive;
import com.valnetra.sports.baselib.data.MatchEnum;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.base.BaseRefreshFragment;
import com.valnetra.sports.dsty.ui.detail.widget.TextOrderView;
import com.valnetra.sports.dsty.ui.match.widget.MatchFloatTab;
import com.valnetra.sports.dsty.ui.z.adapter.MatchLibTeamArchiveRcvAdapter;
import com.valnetra.sports.dsty.ui.z.adapter.MatchLibTeamRcvAdapter;
import com.valnetra.sports.dsty.ui.z.presenter.MatchLibDetailVM;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import resource.Resource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import util.ViewUtils;

public class MatchLibFootballBestChildFragment extends BaseRefreshFragment {

    private MatchLibDetailVM viewModel;

    private SmartRefreshLayout refreshLayout;

    private PlaceholderView placeholderView;


    private RecyclerView teamArchiveList;

    private RecyclerView bestList;

    private TextView titleText;

    private PlaceholderView listPlaceholder;

    private MatchFloatTab floatTab;

    private MatchLibTeamArchiveRcvAdapter teamArchiveAdapter;

    private MatchLibTeamRcvAdapter bestAdapter;

    /**
     * Home/away/half filter code sent with every best-list request; it starts at 1, the value the
     * float tab maps to the "all" tabs.
     */
    private int matchFilter = 1;

    private LinearLayout contentLayout;

    /**
     * Filled in place with clear/addAll rather than reassigned; the archive adapter is built once
     * on this list in initTeamArchiveList.
     */
    private List<TeamArchive> teamArchives = new ArrayList<>();

    /**
     * Sorted and re-ranked in place by computeRanks; each best-list adapter is built on this same
     * list.
     */
    private List<MatchLibBest> bestItems = new ArrayList<>();


    /**
     * Starts from the arguments and is replaced whenever a season event arrives.
     */
    private String seasonId = "";

    //赛事大类类型 足球 篮球
    private int sportType = 0;

    //选中哪个球队
    private int selectedTeam = 0;

    /**
     * Statistic category of the selected archive, copied from it whenever an archive is selected
     * and passed to loadBestList.
     */
    private int statType = 0;

    //列头有几列
    private int column = 1;

    /**
     * 1 shows the team lists and 2 the player lists; any other value registers no data observers
     * and sets no title.
     */
    private int bestType = 1;

    //当前排序的列头及排序方式(2降序 3升序)
    int sortColumn = 0;
    /**
     * buildColumnHeaders gives this state only to the column at sortColumn; every other header
     * gets state 1. computeRanks sorts only for 2 or 3 but renumbers ranks for any value.
     */
    int sortOrder = 2;

    /**
     * The argument keys written here are the ones onPreInit reads back.
     */
    public static MatchLibFootballBestChildFragment newInstance(String seasonId, int sportType, int bestType) {
        Bundle args = new Bundle();
        args.putString("MATCH_SEASON_ID", seasonId);
        args.putInt("MATCH_LIB_SPORT_TYPE", sportType);
        args.putInt("MATCH_LIB_BEST_TYPE", bestType);
        MatchLibFootballBestChildFragment fragment = new MatchLibFootballBestChildFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void onPreInit() {
        // Without arguments the defaults stay: empty season, sportType 0 and bestType 1.
        if (getArguments() == null) {
            return;
        }
        seasonId = getArguments().getString("MATCH_SEASON_ID");
        sportType = getArguments().getInt("MATCH_LIB_SPORT_TYPE");

        bestType = getArguments().getInt("MATCH_LIB_BEST_TYPE");
    }

    @Override
    protected void initListeners() {
        // Only the archive and best-list LiveData pair for this bestType is observed, so team and
        // player children sharing one view model each react only to their own results.
        if (bestType == 1) {
            //数据归档
            viewModel.teamArchivesTeam.observe(this, new Observer<Resource<List<TeamArchive>>>() {
                @Override
                public void onChanged(Resource<List<TeamArchive>> best) {
                    handleTeamArchives(best);
                }
            });
            //球队最佳
            viewModel.bestListTeam.observe(this, new Observer<Resource<List<MatchLibBest>>>() {
                @Override
                public void onChanged(Resource<List<MatchLibBest>> best) {
                    handleBestList(best);
                }
            });
        } else if (bestType == 2) {
            //数据归档
            viewModel.teamArchivesPlayer.observe(this, new Observer<Resource<List<TeamArchive>>>() {
                @Override
                public void onChanged(Resource<List<TeamArchive>> best) {
                    handleTeamArchives(best);
                }
            });

            //球员最佳
            viewModel.bestListPlayer.observe(this, new Observer<Resource<List<MatchLibBest>>>() {
                @Override
                public void onChanged(Resource<List<MatchLibBest>> best) {
                    handleBestList(best);
                }
            });
        }

        // An error in the list area retries the whole chain from the archives, because
        // handleTeamArchives goes on to request the best list.
        listPlaceholder.setPageErrorRetryListener(this::onListRetry);

        // An error in the page placeholder retries only the best list with the current selection.
        placeholderView.setPageErrorRetryListener(this::onDataRetry);

        //切换赛季
        LiveEventBus.get("KEY_MATCH_LIB_SEASON_SELECT", MatchLibSeason.class).observe(this, this::onSeasonSelected);

        showFloatTab();
        // The float tab is hidden as soon as the user drags and shown again when scrolling stops;
        // settling leaves it as it is.
        bestList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:  //拖动状态
                        ViewUtils.hide(floatTab, 100L, sportType);
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:  //惯性滑动状态
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:      //停止状态
                        showFloatTab();
                        break;
                }
            }
        });
        // Maps the tab code to matchFilter: the football and basketball "all/home/away" tabs share
        // codes 1 to 3, and only football has 4 and 5. An unmatched code keeps the previous filter
        // but still reloads.
        floatTab.setOnMatchTabSelectedListener(new MatchFloatTab.OnMatchTabSelectedListener() {
            @Override
            public void onMatchTabSelected(String tabName, int type) {
                if (type == MatchEnum.MATCH_FOOTBALL_ALL.code) {
                    matchFilter = 1;
                } else if (type == MatchEnum.MATCH_FOOTBALL_HOST.code) {
                    matchFilter = 2;
                } else if (type == MatchEnum.MATCH_FOOTBALL_AWAY.code) {
                    matchFilter = 3;
                } else if (type == MatchEnum.MATCH_FOOTBALL_HALF_UP.code) {
                    matchFilter = 4;
                } else if (type == MatchEnum.MATCH_FOOTBALL_HALF_DOWN.code) {
                    matchFilter = 5;
                } else if (type == MatchEnum.MATCH_BASKETBALL_ALL.code) {
                    matchFilter = 1;
                } else if (type == MatchEnum.MATCH_BASKETBALL_HOST.code) {
                    matchFilter = 2;
                } else if (type == MatchEnum.MATCH_BASKETBALL_AWAY.code) {
                    matchFilter = 3;
                }
                showDefaultLoadingDialog();
                viewModel.loadBestList(seasonId, statType, sportType, bestType, matchFilter);
            }
        });

    }


    //错误点击事件
    private void onListRetry(View view) {
        showDefaultLoadingDialog();
        //数据归档
        viewModel.loadTeamArchives(
                bestType,
                sportType
        );
    }

    private void onDataRetry(View view) {
        showDefaultLoadingDialog();
        //球队最佳

        viewModel.loadBestList(seasonId, statType, sportType, bestType, matchFilter);
    }

    /**
     * A new season reloads only the best list with the current statType; the archives are not
     * reloaded, because loadTeamArchives takes no season.
     */
    private void onSeasonSelected(MatchLibSeason season) {
        Log.d("打印赛季选择器消息分发", "收到消息1");
        if (season != null) {
            seasonId = season.getSeasonId();
            showDefaultLoadingDialog();
            viewModel.loadBestList(seasonId, statType, sportType, bestType, matchFilter);
        }
    }

    @Override
    protected void loadData() {
        // Starts the chain; the best list is requested only after the archives arrive.
        showDefaultLoadingDialog();
        viewModel.loadTeamArchives(
                bestType,
                sportType
        );
    }


    @Override
    protected void findViews() {
        refreshLayout = findViewById(IdRes.refresh_layout);
        placeholderView = findViewById(IdRes.placeholder_view);
        teamArchiveList = findViewById(IdRes.team_archive_list);
        bestList = findViewById(IdRes.best_list);
        titleText = findViewById(IdRes.title_text);
        listPlaceholder = findViewById(IdRes.list_placeholder);
        contentLayout = findViewById(IdRes.content_layout);
        floatTab = findViewById(IdRes.float_tab);

        floatTab.setSportType(1);
        floatTab.setExpandEnabled(false);
        floatTab.setHideEnabled(false);

        initRefreshLayout();
        setAutoLoadMoreEnabled(true);
        setLoadMoreEnabled(false);
        initTeamArchiveList();
        if (bestType == 1) {
            titleText.setText("球队");
        } else if (bestType == 2) {
            titleText.setText("球员");
        }
        contentLayout.setVisibility(View.VISIBLE);

    }

    @Override
    protected void onViewClick(View view) {

    }

    /**
     * On success, replaces the archives. If there are none, it shows an empty list and requests
     * nothing more. Otherwise it marks the first archive, builds its headers and takes its
     * statType before requesting the best list. On failure it shows the error and keeps the
     * previous archives.
     */
    private void handleTeamArchives(Resource<List<TeamArchive>> productInfo) {
        dismissLoadingDialog();
        showPlaceholderContent();
        listPlaceholder.showContent();
        if (productInfo.isSuccess()) {
            teamArchives.clear();
            teamArchives.addAll(productInfo.getData());
            if (teamArchives.isEmpty()) {
                listPlaceholder.showEmpty("");
            } else {
                TeamArchive archive = teamArchives.get(0);
                archive.setSelectEnable(true);

                buildColumnHeaders(archive);
                statType = archive.getStatType();

                viewModel.loadBestList(seasonId, statType, sportType, bestType, matchFilter);
            }
            refreshTeamArchives();
        } else {
            listPlaceholder.showError(productInfo.getMessage());
        }
    }

    /**
     * Creates a new adapter on bestItems for every response, using the selected archive's column
     * count. If teamArchives has no entry at selectedTeam, get throws, and the catch shows the
     * empty state with the response message.
     */
    private void handleBestList(Resource<List<MatchLibBest>> productInfo) {
        try {
            finishRefreshing();
            dismissLoadingDialog();
            showPlaceholderContent();
            listPlaceholder.showContent();
            initBestList(teamArchives.get(selectedTeam).getColumn());
            if (productInfo.isSuccess()) {
                bestItems.clear();
                // Null or empty data leaves bestItems empty, shows the empty state, and still
                // refreshes the adapter so that old rows disappear.
                if (productInfo.getData() == null || productInfo.getData().isEmpty()) {
                    showEmpty("");
                } else {
                    bestItems.addAll(productInfo.getData());
                    computeRanks();
                }
                refreshBestList();
            } else {
                showEmpty(productInfo.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
            showEmpty(productInfo.getMessage());
        }
    }

    private void initTeamArchiveList() {
        teamArchiveAdapter = new MatchLibTeamArchiveRcvAdapter(teamArchives);
        teamArchiveList.setLayoutManager(new LinearLayoutManager(getActivity()));
        teamArchiveList.setAdapter(teamArchiveAdapter);
        teamArchiveAdapter.setOnTeamItemClickListener(this::onTeamSelected);
    }

    /*
     * 初始化排名列表
     */
    private void initBestList(int column) {
        bestAdapter = new MatchLibTeamRcvAdapter(getActivity(),bestItems, bestType);
        bestList.setLayoutManager(new LinearLayoutManager(getActivity()));
        bestList.setAdapter(bestAdapter);
    }

    /**
     * Reselecting the current archive does nothing. Sorting is reset to the first column,
     * descending, before the headers are rebuilt, so the new headers show that state. All flags
     * are cleared so that only one archive stays marked.
     */
    private void onTeamSelected(int index) {
        if (index == selectedTeam) {
            return;
        }
        sortColumn = 0;
        sortOrder = 2;
        selectedTeam = index;
        for (TeamArchive archive : teamArchives) {
            archive.setSelectEnable(false);
        }

        TeamArchive archive = teamArchives.get(index);
        archive.setSelectEnable(true);

        buildColumnHeaders(archive);
        statType = archive.getStatType();
        refreshTeamArchives();
        showDefaultLoadingDialog();
        viewModel.loadBestList(seasonId, statType, sportType, bestType, matchFilter);
    }

    /**
     * Higher order first; equal orders return 0, and Collections.sort is stable, so tied rows keep
     * their incoming order.
     */
    private static int compareDesc(MatchLibBest obj1, MatchLibBest obj2){
        if (obj1.getOrder() > obj2.getOrder()) {
            return -1;
        } else if (obj1.getOrder() < obj2.getOrder()) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Lower order first, with the same tie handling as compareDesc.
     */
    private static int compareAsc(MatchLibBest obj1, MatchLibBest obj2) {
        if (obj1.getOrder() > obj2.getOrder()) {
            return 1;
        } else if (obj1.getOrder() < obj2.getOrder()) {
            return -1;
        } else {
            return 0;
        }
    }


    //点击了哪个列头 顺序是怎么样的
    private Integer onSortChanged(Integer statue, Integer index) {
        sortColumn = index;
        sortOrder = statue;
        buildColumnHeaders(teamArchives.get(selectedTeam));
        computeRanks();
        refreshBestList();
        return null;
    }

    /**
     * Stores the column count for refreshBestList and rebuilds one header per comma-separated
     * name, each given an equal share of the layout width. For example, 360 px and "A,B,C" give
     * 120 px each. getWidth is 0 before the layout has been measured, which gives zero-width
     * headers.
     */
    private void buildColumnHeaders(TeamArchive archive) {

        column = archive.getColumn();

        String[] columns = archive.getColumnName().split(",");
        final LinearLayout columnLayout = findViewById(IdRes.column_layout); //动态生成列名
        columnLayout.removeAllViews();
        int width = columnLayout.getWidth() / columns.length;
        for (int i = 0; i < columns.length; i++) {
            TextOrderView textOrder = new TextOrderView(context);
            textOrder.setWidth(width);
            // Only the active sort column shows sortOrder; the others show state 1.
            if (i == sortColumn) {
                textOrder.setStatue(sortOrder);
            } else {
                textOrder.setStatue(1);
            }
            textOrder.setIndex(i);
            textOrder.setText(columns[i]);
            textOrder.setOrderChangedListener(this::onSortChanged);
            textOrder.initView();
            columnLayout.addView(textOrder);
        }
    }


    /**
     * The adapter is null until initTeamArchiveList has run, hence the check.
     */
    private void refreshTeamArchives() {
        if (teamArchiveAdapter != null) {
            teamArchiveAdapter.notifyDataSetChanged();
        }
    }

    /**
     * bestAdapter exists only after the first best-list response, so earlier sort clicks just
     * re-sort the data. The column count is pushed before the redraw so that rows match the
     * headers.
     */
    private void refreshBestList() {
        if (bestAdapter != null) {
            bestAdapter.setColumn(column);
            bestAdapter.notifyDataSetChanged();
        }
    }


    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_match_lib_best_child;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void prepareData() {
        viewModel = getViewModel(MatchLibDetailVM.class);
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    /**
     * Gives each row a numeric order from the cell of the sorted column (0 total, 1 extra total, 2
     * third total), sorts by it, then numbers the rows. For example, "3:2" becomes 5.0 and "12"
     * becomes 12.0. A cell that fails to parse is caught for that row only and keeps its earlier
     * order.
     */
    void computeRanks() {
        String cell = "";
        for (int i = 0; i < bestItems.size(); i++) {
            try {
                if (sortColumn == 0)  //列头1
                {
                    cell = bestItems.get(i).getTotal(); //根据index取到当前的值
                }
                if (sortColumn == 1)  //列头2
                {
                    cell = bestItems.get(i).getExtraTotal(); //根据index取到当前的值
                }
                if (sortColumn == 2)  //列头3
                {
                    cell = bestItems.get(i).getThirdTotal(); //根据index取到当前的值
                }

                if (TextUtils.isEmpty(cell) || cell.equals("-")) {
                    // Empty or "-" cells become "-" with order -0.0, which the comparators treat
                    // as equal to 0. In descending order these rows therefore fall after every
                    // positive value.
                    bestItems.get(i).setOrder(-0.0F);
                    if (sortColumn == 0) {
                        bestItems.get(i).setTotal("-");
                    }
                    if (sortColumn == 1) {
                        bestItems.get(i).setExtraTotal("-");
                    }
                    if (sortColumn == 2) {
                        bestItems.get(i).setThirdTotal("-");
                    }
                } else {
                    if (cell.contains(":")){
                        // Both sides of a score-like "a:b" value are added; for example, "3:2"
                        // gives 5.
                        bestItems.get(i).setOrder(Float.parseFloat(cell.split(":")[0]) + Float.parseFloat(cell.split(":")[1]));
                    }else {
                        bestItems.get(i).setOrder(Float.parseFloat(cell));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (sortOrder == 2)//降序
        {
            Collections.sort(bestItems, (obj1, obj2) -> compareDesc(obj1,obj2));
        } else if (sortOrder == 3)//升序
        {
            Collections.sort(bestItems, (obj1, obj2) -> compareAsc(obj1,obj2) );
        }

        for (int i = 0; i < bestItems.size(); i++) {
            // The rank is the position after sorting, so rows with equal values still get distinct
            // consecutive ranks such as "1", "2".
            bestItems.get(i).setRank("" + (i + 1));   // i+1 是排名
        }
    }

    private void showFloatTab() {
        ViewUtils.show(floatTab, 400L);
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    /**
     * Pull-to-refresh reloads only the best list; handleBestList calls finishRefreshing when the
     * result arrives.
     */
    @Override
    protected void onRefresh() {
        viewModel.loadBestList(seasonId, statType, sportType, bestType, matchFilter);
    }
}
