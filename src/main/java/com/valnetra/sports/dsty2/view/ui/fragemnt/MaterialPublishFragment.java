/*
 * Shows one user's published-material analysis: weekly summary text, three rate/rank stat groups,
 * a four-page graph, and a single child list page. loadData asks MaterialAnaVM for weekly analysis
 * and user stats for the user id taken from the arguments. The analysisLiveData observer binds the
 * text views and builds four datasets in a fixed order (trend, play types, matches, ods buckets),
 * which it hands to graphView with the rate selector index and the current page. Refresh,
 * type-selector and filter changes post a tab index on LiveEventBus keys suffixed with this
 * instance's hashCode. The same hashCode goes to the child list fragment through MaterialParams.
 * createFragments reads personalInfo, so prepareData must set it before the views are built.
 */
package com.valnetra.sports.dsty2.view.ui.fragemnt;

import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.baselib.utils.StringUtils;
import com.valnetra.sports.baselib.utils.ListUtils;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.base.BaseFragmentStateAdapter;
import com.valnetra.sports.common.base.BaseRefreshFragment;
import com.valnetra.sports.common.widget.Selector;
import com.valnetra.sports.dsty1.data.MaterialParams;
import com.valnetra.sports.dsty1.data.PersonalInfo;
import com.valnetra.sports.dsty2.entity.MaterialLineChatViewData;
import com.valnetra.sports.dsty2.entity.MaterialPlayBar;
import com.valnetra.sports.dsty2.model.entity.SpaceAnalysisBean;
import com.valnetra.sports.dsty2.model.vm.MaterialAnaVM;
import com.valnetra.sports.dsty2.view.ui.home.MaterialPublishListFragment;
import com.valnetra.sports.dsty2.view.widget.MaterialFilterDialog;
import com.valnetra.sports.dsty2.view.widget.MaterialZoneFilterView;
import com.valnetra.sports.dsty2.widget.MaterialGraphView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.callback.ClickTracker;

import res.R;

import resource.Resource;

import util.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Registered with ARouter under this path so it can be created from the path string as well as
 * through newInstance.
 */
@Route(path = "/INFORMATION/MaterialPublishFragment")
public class MaterialPublishFragment extends BaseRefreshFragment {

    /**
     * Hosts the pages from createFragments; currently a single list fragment.
     */
    protected ViewPager viewPager;
    private MaterialAnaVM analysisViewModel;
    private PersonalInfo personalInfo;

    /**
     * Receives the win/draw/lost text that bindSummary builds from the view model.
     */
    private TextView summaryText;

    /**
     * Each of the three groups contains its own stat_value and stat_rank TextViews, which
     * bindStatistics fills by looking them up inside the group.
     */
    private ViewGroup winStatsGroup;
    private ViewGroup responseStatsGroup;
    private ViewGroup streakStatsGroup;

    private SmartRefreshLayout refreshLayout;
    private TextView headerText;
    private TextView tabTitleText;
    private Selector typeSelector;
    private MaterialZoneFilterView zoneFilterView;
    /**
     * Wraps zoneFilterView and is only created in findViews, so listeners and onDestroy check it
     * for null.
     */
    private MaterialFilterDialog filterDialog;
    private ViewGroup filterButton;
    private Selector rateSelector;
    /**
     * Receives a four-element list whose index order must match the page titles in onPageSelected.
     */
    private MaterialGraphView<Object> graphView;
    /**
     * Graph page last selected by the user, starting at 0. It is passed to both setGraphData and
     * updateType so that reloading data or switching the rate type keeps the same page.
     */
    private int currentPage;

    /**
     * 根据玩法类型查找统计数据
     *
     * @param type     玩法类型
     * @param statList 数据列表
     * @return 匹配的统计数据，没有则返回null
     */
    private SpaceAnalysisBean.PlayStatistics findPlayStatistics(int type, List<SpaceAnalysisBean.PlayStatistics> statList) {

        // A null or empty list gives null, and null entries are skipped. If several entries share
        // a play type, the first one in list order wins.
        if (statList != null && !statList.isEmpty()) {
            for (SpaceAnalysisBean.PlayStatistics data : statList) {
                if (data != null) {
                    if (type == data.getPlayType()) {
                        return data;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Always returns data of type "win". Server entries are used as they come; when there are
     * none, a zero-filled seven-day placeholder is built instead.
     */
    private MaterialLineChatViewData buildTrendChartData(SpaceAnalysisBean analysisData) {

        List<SpaceAnalysisBean.TrendStatistics> trendStatistics = analysisData.getTrendStatistics();
        MaterialLineChatViewData viewData = new MaterialLineChatViewData();

        // Without trend data the chart still gets a full week of date labels with all values at
        // "0".
        if (trendStatistics == null || trendStatistics.isEmpty()) {

            List<String> dateList = new ArrayList<>();
            List<String> winList = new ArrayList<>();
            List<String> responseList = new ArrayList<>();

            long now = System.currentTimeMillis();

            for (int i = 0; i < 7; i++) {
                // Steps back one day (86,400,000 ms) per iteration: i=0 formats today and i=6
                // formats six days ago, both as MM-dd.
                dateList.add(DateUtils.format(now - (1000L * 3600L * 24L * i), "MM-dd"));
                winList.add("0");
                responseList.add("0");
            }

            // Dates were added newest first, so reversing puts the oldest day first and today
            // last. The all-"0" value lists need no reversing.
            Collections.reverse(dateList);

            viewData.setType("win");
            viewData.setDateList(dateList);
            viewData.setWinList(winList);
            viewData.setResponseList(responseList);
        } else {

            List<String> dateList = new ArrayList<>();
            List<String> winList = new ArrayList<>();
            List<String> responseList = new ArrayList<>();

            // One point per server entry, kept in server order. Dates are used as the server sends
            // them, with no reformatting.
            for (SpaceAnalysisBean.TrendStatistics trendData : trendStatistics) {
                dateList.add(trendData.getDate());

                String wRate = trendData.getWRate();

                // An empty rate, or one that NumberUtils.parseInt turns negative, becomes "0".
                // Otherwise the original string is stored, not the parsed number.
                if (TextUtils.isEmpty(wRate) || NumberUtils.parseInt(wRate) < 0) {
                    winList.add("0");
                } else {
                    winList.add(wRate);
                }

                String responseRate = trendData.getResponseRate();

                // Same rule as the win rate: empty or negative becomes "0", and any other value
                // keeps its original text.
                if (TextUtils.isEmpty(responseRate) || NumberUtils.parseInt(responseRate) < 0) {
                    responseList.add("0");
                } else {
                    responseList.add(responseRate);
                }
            }

            viewData.setType("win");
            viewData.setDateList(dateList);
            viewData.setWinList(winList);
            viewData.setResponseList(responseList);
        }

        return viewData;
    }

    /**
     * Always returns exactly five bars. Bar i pairs entry i of the win-rate match list with entry
     * i of the response-rate match list, so one bar can show two different matches. Missing
     * entries leave that side as "-" with a zero bar, and entries beyond the fifth are ignored.
     */
    private List<MaterialPlayBar> buildMatchBars(SpaceAnalysisBean analysisData) {

        List<MaterialPlayBar> playBars = new ArrayList<>();

        List<SpaceAnalysisBean.MatchStatistics> winRateStatistics = analysisData.getMatchWRateStatistics();
        List<SpaceAnalysisBean.MatchStatistics> responseRateStatistics = analysisData.getMatchResponseRateStatistics();

        winRateStatistics = ListUtils.safeList(winRateStatistics);
        responseRateStatistics = ListUtils.safeList(responseRateStatistics);

        float[] winPercents = new float[5];
        float[] responsePercents = new float[5];

        float maxResponsePercent = 0F;

        // Each Point packs two colors into its x and y fields, one pair per bar index.
        Point[] colors = {
                new Point(Color.parseColor("#08B803"), Color.parseColor("#08B803")),
                new Point(Color.parseColor("#FF7D7D"), Color.parseColor("#EC6868")),
                new Point(Color.parseColor("#8F95FF"), Color.parseColor("#6E75E5")),
                new Point(Color.parseColor("#D778FF"), Color.parseColor("#9B59E0")),
                new Point(Color.parseColor("#90BDFF"), Color.parseColor("#54A3FF"))
        };

        int[] contentColors = {
                Color.parseColor("#ffffff"),
                Color.parseColor("#ffffff"),
                Color.parseColor("#ffffff"),
                Color.parseColor("#ffffff"),
                Color.parseColor("#ffffff")
        };

        for (int i = 0; i < 5; i++) {

            MaterialPlayBar playBar = new MaterialPlayBar();

            // getMatchStatisticsAt returns null for a null list or an out-of-range index, so a
            // short list yields placeholder sides rather than an exception.
            SpaceAnalysisBean.MatchStatistics winRate = getMatchStatisticsAt(winRateStatistics, i);
            SpaceAnalysisBean.MatchStatistics responseRate = getMatchStatisticsAt(responseRateStatistics, i);

            if (winRate != null) {

                String winName = TextUtils.isEmpty(winRate.getName()) ? "" : winRate.getName();

                // Names longer than four characters are cut to four with StringUtils.truncate and
                // get "..." appended. A six-character name therefore shows as four characters plus
                // "...".
                if (winName.length() > 4) {
                    winName = StringUtils.truncate(winName, 4) + "...";
                }

                playBar.setWinName(winName);
                playBar.setWRate(winRate.getWRate());
                playBar.setWinCount(winRate.getCount());
            }

            if (responseRate != null) {

                String responseName = TextUtils.isEmpty(responseRate.getName()) ? "" : responseRate.getName();

                if (responseName.length() > 4) {
                    responseName = StringUtils.truncate(responseName, 4) + "...";
                }

                playBar.setResponseName(responseName);
                playBar.setResponseRate(responseRate.getResponseRate());
                playBar.setResponseCount(responseRate.getCount());
            }

            // Covers both a missing entry and an entry whose name was empty.
            if (TextUtils.isEmpty(playBar.getWinName())) {
                playBar.setWinName("-");
            }

            if (TextUtils.isEmpty(playBar.getResponseName())) {
                playBar.setResponseName("-");
            }

            playBar.setContentColor(contentColors[i]);
            playBar.setContentBGColor(colors[i]);

            // Rates are parsed to floats only to size the bars, and negative results are clamped
            // to 0. The string rates set on the bar stay unchanged.
            float winPercent = NumberUtils.parseFloat(playBar.getWRate());
            float responsePercent = NumberUtils.parseFloat(playBar.getResponseRate());

            if (winPercent < 0F) {
                winPercent = 0F;
            }

            winPercents[i] = winPercent;

            if (responsePercent < 0F) {
                responsePercent = 0F;
            }

            responsePercents[i] = responsePercent;
            // The running maximum is needed by the second pass, so response bars can only be
            // scaled after all five rates are read.
            maxResponsePercent = Math.max(maxResponsePercent, responsePercent);

            playBars.add(playBar);
        }

        // Win bars use the absolute rate out of 100, while response bars are scaled against the
        // largest response rate. Example: response rates 20, 40, 10, 0, 0 give 0.5, 1.0, 0.25, 0,
        // 0, and a win rate of 60 gives 0.6. If every response rate is 0, all response bars are 0,
        // which avoids dividing by zero.
        for (int i = 0; i < 5; i++) {

            MaterialPlayBar bar = playBars.get(i);

            bar.setWinPercent(winPercents[i] / 100F);
            bar.setResponsePercent(maxResponsePercent <= 0F ? 0F : (responsePercents[i] / maxResponsePercent));
        }

        return playBars;
    }

    private SpaceAnalysisBean.MatchStatistics getMatchStatisticsAt(List<SpaceAnalysisBean.MatchStatistics> statisticsList, int index) {

        // Bounds-checked lookup that returns null instead of throwing, so callers only need a null
        // check.
        if (statisticsList == null || index < 0 || statisticsList.size() <= index) {
            return null;
        }

        return statisticsList.get(index);
    }

    private SpaceAnalysisBean.OdsDistributions findOdsDistribution(List<SpaceAnalysisBean.OdsDistributions> distributions, String name) {

        if (distributions == null || distributions.isEmpty()) {
            return null;
        }

        for (SpaceAnalysisBean.OdsDistributions distribution : distributions) {

            // Matches by exact string equality on the name, and the first match wins. Callers
            // always pass a non-null name from their fixed label array.
            if (distribution != null && name.equals(distribution.getName())) {
                return distribution;
            }
        }

        return null;
    }

    /**
     * Builds five bars, one per fixed bucket label. A server entry is only used if its name equals
     * a label exactly, including the ≤ and ≥ characters. Unmatched buckets keep no rates and show
     * zero bars.
     */
    private List<MaterialPlayBar> buildOdsBars(SpaceAnalysisBean analysisData) {

        List<MaterialPlayBar> playBars = new ArrayList<>();

        List<SpaceAnalysisBean.OdsDistributions> odsStatistics = analysisData.getOdsStatistics();

        if (odsStatistics == null) {
            odsStatistics = new ArrayList<>();
        }

        String[] names = {
                "\u22641.50",
                "1.51~1.80",
                "1.81~2.00",
                "2.01~2.20",
                "\u22652.21"
        };

        Point[] colors = {
                new Point(Color.parseColor("#08B803"), Color.parseColor("#08B803")),
                new Point(Color.parseColor("#08B803"), Color.parseColor("#08B803")),
                new Point(Color.parseColor("#08B803"), Color.parseColor("#08B803")),
                new Point(Color.parseColor("#08B803"), Color.parseColor("#08B803")),
                new Point(Color.parseColor("#08B803"), Color.parseColor("#08B803"))
        };

        int[] contentColors = {
                Color.parseColor("#ffffff"),
                Color.parseColor("#ffffff"),
                Color.parseColor("#ffffff"),
                Color.parseColor("#ffffff"),
                Color.parseColor("#ffffff")
        };

        float[] winPercents = new float[5];
        float[] responsePercents = new float[5];

        float maxResponsePercent = 0F;

        for (int i = 0; i < 5; i++) {

            MaterialPlayBar playBar = new MaterialPlayBar();

            playBar.setWinName(names[i]);
            playBar.setResponseName(names[i]);

            playBar.setContentColor(contentColors[i]);
            playBar.setContentBGColor(colors[i]);

            SpaceAnalysisBean.OdsDistributions ods = findOdsDistribution(odsStatistics, names[i]);

            // The entry has a single count, so it is used for both the win-side and the
            // response-side count.
            if (ods != null) {
                playBar.setWRate(ods.getWRate());
                playBar.setResponseRate(ods.getResponseRate());
                playBar.setWinCount(ods.getCount());
                playBar.setResponseCount(ods.getCount());
            }

            float winPercent = NumberUtils.parseFloat(playBar.getWRate());
            float responsePercent = NumberUtils.parseFloat(playBar.getResponseRate());

            if (winPercent < 0F) {
                winPercent = 0F;
            }

            winPercents[i] = winPercent;

            if (responsePercent < 0F) {
                responsePercent = 0F;
            }

            responsePercents[i] = responsePercent;
            maxResponsePercent = Math.max(maxResponsePercent, responsePercent);

            playBars.add(playBar);
        }

        // Same normalization as buildMatchBars: win rate divided by 100, response rate relative to
        // the largest of the five, and 0 when that maximum is 0.
        for (int i = 0; i < 5; i++) {

            MaterialPlayBar bar = playBars.get(i);

            bar.setWinPercent(winPercents[i] / 100F);
            bar.setResponsePercent(maxResponsePercent <= 0F ? 0F : (responsePercents[i] / maxResponsePercent));
        }

        return playBars;
    }

    /**
     * 构建玩法统计数据
     *
     * @param analysisData 分析数据
     * @return List<MaterialPlayBar>
     */
    private List<MaterialPlayBar> buildPlayBars(SpaceAnalysisBean analysisData) {

        // Five bars in the display order of play types 5, 1, 2, 3, 4. Each is filled from the
        // first PlayStatistics entry with that type, or left at zero when none exists.
        List<MaterialPlayBar> playBars = new ArrayList<>();

        List<SpaceAnalysisBean.PlayStatistics> playStatistics = analysisData.getPlayStatistics();

        if (playStatistics == null) {
            playStatistics = new ArrayList<>();
        }

        String[] names = {
                ApiConstants.getPlayType5Name(),
                ApiConstants.PLAY_TYPE_1_NAME,
                ApiConstants.PLAY_TYPE_2_NAME,
                ApiConstants.PLAY_TYPE_3_NAME,
                ApiConstants.PLAY_TYPE_4_NAME
        };

        Point[] colors = {
                new Point(Color.parseColor("#08B803"), Color.parseColor("#08B803")),
                new Point(Color.parseColor("#08B803"), Color.parseColor("#08B803")),
                new Point(Color.parseColor("#08B803"), Color.parseColor("#08B803")),
                new Point(Color.parseColor("#08B803"), Color.parseColor("#08B803")),
                new Point(Color.parseColor("#08B803"), Color.parseColor("#08B803"))
        };

        // Index-aligned with names: both arrays must be reordered together, or a bar's label will
        // not match its data.
        int[] playTypes = {5, 1, 2, 3, 4};

        float[] winPercents = new float[5];
        float[] responsePercents = new float[5];

        float maxResponsePercent = 0F;

        for (int i = 0; i < 5; i++) {

            MaterialPlayBar playBar = new MaterialPlayBar();

            playBar.setWinName(names[i]);
            playBar.setResponseName(names[i]);

            playBar.setContentColor(Color.WHITE);
            playBar.setContentBGColor(colors[i]);

            SpaceAnalysisBean.PlayStatistics play = findPlayStatistics(playTypes[i], playStatistics);

            // As with the ods bars, the entry's single count fills both the win and response
            // counts.
            if (play != null) {
                playBar.setWRate(play.getWRate());
                playBar.setResponseRate(play.getResponseRate());
                playBar.setWinCount(play.getCount());
                playBar.setResponseCount(play.getCount());
            }

            float winPercent = NumberUtils.parseFloat(playBar.getWRate());
            float responsePercent = NumberUtils.parseFloat(playBar.getResponseRate());

            if (winPercent < 0F) {
                winPercent = 0F;
            }

            winPercents[i] = winPercent;

            if (responsePercent < 0F) {
                responsePercent = 0F;
            }

            responsePercents[i] = responsePercent;
            maxResponsePercent = Math.max(maxResponsePercent, responsePercent);

            playBars.add(playBar);
        }

        // Same two-pass scaling as the other bar builders: win out of 100, response relative to
        // the largest response rate, and 0 when all response rates are 0.
        for (int i = 0; i < 5; i++) {

            MaterialPlayBar bar = playBars.get(i);

            bar.setWinPercent(winPercents[i] / 100F);
            bar.setResponsePercent(maxResponsePercent <= 0F ? 0F : (responsePercents[i] / maxResponsePercent));
        }

        return playBars;
    }

    /**
     * The PersonalInfo is stored as a Serializable under "personalInfo", the key prepareData reads
     * it back from.
     */
    public static MaterialPublishFragment newInstance(PersonalInfo personalInfo) {

        MaterialPublishFragment fragment = new MaterialPublishFragment();

        Bundle args = new Bundle();
        args.putSerializable("personalInfo", personalInfo);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_material_publish;
    }

    /**
     * Besides reloading the statistics, posting 0 on this instance's tab key resets the list side.
     * The spinner is stopped later, when an event arrives on the KEY_ANCHOR_REFRESH_END____ key
     * for this instance.
     */
    @Override
    protected void onRefresh() {
        loadData();

        LiveEventBus.get("KEY_MATERIAL_ZONE_MATCH_TAB_SWITCH" + hashCode(), Integer.class).post(0);
    }

    /**
     * The analysis request takes a list of user ids, here just this one, with the period "WEEK".
     * personalInfo is never null here because prepareData substitutes an empty PersonalInfo.
     */
    @Override
    protected void loadData() {
        analysisViewModel.loadAnalysis(
                ListUtils.listOf(String.valueOf(personalInfo.getUserId())),
                "WEEK");
        analysisViewModel.loadUserStats(String.valueOf(personalInfo.getUserId()));
    }

    @Override
    protected void initListeners() {

        typeSelector.setOnItemClickListener(new Selector.OnItemSelectListener() {
            @Override
            public void onItemClick(int pos) {
                // The hashCode suffix scopes the event to this fragment instance, matching the
                // parent hash code given to the child list fragment.
                LiveEventBus.get("KEY_MATERIAL_ZONE_MATCH_TAB_SWITCH" + MaterialPublishFragment.this.hashCode(), Integer.class).post(pos);
            }
        });

        zoneFilterView.setListener(new MaterialZoneFilterView.FilterListener() {
            @Override
            public void onFilterChanged(boolean hasChanged) {
                // Any filter result closes the dialog, but the tab reset to 0 is only posted when
                // the selection actually changed.
                if (filterDialog != null) {
                    filterDialog.dismiss();
                }
                if (hasChanged) {
                    LiveEventBus.get("KEY_MATERIAL_ZONE_MATCH_TAB_SWITCH" + MaterialPublishFragment.this.hashCode(), Integer.class).post(0);
                }
            }
        });

        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (filterDialog != null) {
                    filterDialog.show();
                }
            }
        });

        LiveEventBus.get("KEY_EVENT_MATERIAL_TAB_INDEXKEY_EVENT_MATERIAL_TAB_INDEX_", Integer.class).observe(MaterialPublishFragment.this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer pos) {
            }
        });


        // Stops the pull-to-refresh spinner when an end signal is posted for this instance.
        LiveEventBus.get("KEY_ANCHOR_REFRESH_END____" + hashCode(), Integer.class).observe(MaterialPublishFragment.this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                refreshLayout.finishRefresh();
            }
        });

        analysisViewModel.analysisLiveData.observe(this, new Observer<Resource<SpaceAnalysisBean>>() {
            @Override
            public void onChanged(Resource<SpaceAnalysisBean> likeBeanResource) {

                // The Resource itself is dereferenced without a check. Null data is replaced by an
                // empty bean, so every binder and builder still runs and shows default or zero
                // values.
                SpaceAnalysisBean analysisData = likeBeanResource.getData();

                if (analysisData == null) {
                    analysisData = new SpaceAnalysisBean();
                }

                bindSummary(analysisData);
                bindStatistics(analysisData);

                // The index order here (trend, play, match, ods) defines graph pages 0 to 3 and
                // must stay in step with the titles in onPageSelected.
                List<Object> dataList = new ArrayList<>();
                dataList.add(buildTrendChartData(analysisData));

                dataList.add(buildPlayBars(analysisData));
                dataList.add(buildMatchBars(analysisData));
                dataList.add(buildOdsBars(analysisData));

                graphView.setGraphData(
                        dataList,
                        rateSelector.getCurrentSelected(),
                        currentPage);
            }
        });

        rateSelector.setOnItemClickListener(new Selector.OnItemSelectListener() {
            @Override
            public void onItemClick(int pos) {
                // Switches between win-rate and response-rate display without reloading data,
                // staying on the current page.
                graphView.updateType(pos, currentPage);
            }
        });

        // Sets the title for page 0 before any page change event has fired.
        tabTitleText.setText(getString(R.string.trend_title));

        graphView.addPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Recording the page here is what lets later reloads and rate switches restore it.
                // Positions beyond 3 get an empty title.
                currentPage = position;
                String title = "";
                if (position == 0) {
                    title = getString(R.string.trend_title);
                }else if (position == 1){
                    title = ApiConstants.PLAY_CHART_TITLE;
                }else if (position == 2){
                    title = getString(R.string.match_title);
                }else if (position == 3){
                    title = ApiConstants.ODDS_CHART_TITLE;
                }
                tabTitleText.setText(title);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        analysisViewModel.headerLiveData.observe(MaterialPublishFragment.this, new Observer<Resource<SpannableStringBuilder>>() {
            @Override
            public void onChanged(Resource<SpannableStringBuilder> resource) {
                // A null resource or null data leaves the previous header text unchanged.
                if (resource != null && resource.getData() != null) {
                    headerText.setText(resource.getData());
                }
            }
        });
    }

    @Override
    public void prepareData() {

        // Gets the view model through the base class helper before any data is requested.
        analysisViewModel = getViewModel(MaterialAnaVM.class);

        Bundle bundle;
        // Missing arguments or a missing "personalInfo" entry both end in an empty PersonalInfo,
        // so later getUserId calls do not dereference null.
        if (getArguments() == null) {
            bundle = new Bundle();
        } else {
            bundle = getArguments();
        }

        personalInfo = (PersonalInfo) bundle.getSerializable("personalInfo");

        if (personalInfo == null) {
            personalInfo = new PersonalInfo();
        }
    }

    public int getZoneFilterIndex() {

        // Returns -1 when the filter view has not been created yet; otherwise it returns the
        // filter's current selection.
        if (zoneFilterView == null) {
            return -1;
        }

        return zoneFilterView.getCurrentSelect();
    }

    @Override
    protected void findViews() {

        viewPager = findViewById2(R.id.view_pager);
        summaryText = findViewById2(R.id.summary_text);

        headerText = findViewById2(R.id.header_text);
        tabTitleText = findViewById2(R.id.tab_title);

        rateSelector = findViewById2(R.id.rate_selector);

        winStatsGroup = findViewById2(R.id.win_stats);
        responseStatsGroup = findViewById2(R.id.response_stats);

        // The zone filter view is built in code rather than found in the layout, and is owned by
        // the dialog that displays it.
        zoneFilterView = new MaterialZoneFilterView(getActivity());
        filterDialog = new MaterialFilterDialog(getActivity(), zoneFilterView);

        streakStatsGroup = findViewById2(R.id.streak_stats);//连继红
        // The streak indicator is shown only in the streak group, even though the three stat
        // groups share the same child ids.
        streakStatsGroup.findViewById(R.id.streak_indicator).setVisibility(View.VISIBLE);

        refreshLayout = findViewById2(R.id.refresh_layout);
        // These views are looked up with findViewInRoot rather than findViewById2, unlike the
        // views above.
        typeSelector = findViewInRoot(R.id.type_selector);
        filterButton = findViewInRoot(R.id.filter_button);

        // Refresh is set up with loading more turned off, so only pull-to-refresh applies.
        initRefreshLayout();
        setAutoLoadMoreEnabled(true);
        setLoadMoreEnabled(false);

        rateSelector.setItems("按" + ApiConstants.WIN_RATE_NAME, "按" + ApiConstants.RESPONSE_RATE_NAME);
        // Index 0 (win rate) is the default rate type that setGraphData receives on the first
        // load.
        rateSelector.setSelectItemNoAction(0);

        // Starts on the first match tab, the same index that refresh and changed filters post.
        typeSelector.setItems(getString(R.string.match_tab_first), getString(R.string.match_tab_second));
        typeSelector.setSelectItemNoAction(0);

        // Registers the type selector with ClickTracker.
        ClickTracker.TrackerHolder.bind(typeSelector);

        graphView = findViewInRoot(R.id.graph_view);
        //初始化viewPager
        List<Fragment> fragments = createFragments();
        BaseFragmentStateAdapter adapter = new BaseFragmentStateAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // Offscreen limit equals the page count, so every child page stays alive while swiping.
        viewPager.setOffscreenPageLimit(adapter.getCount());
    }

    public int getTypeSelectedIndex() {
        // Returns -1 when the views are not yet found; otherwise it returns the selected type tab.
        if (typeSelector == null) {
            return -1;
        }

        return typeSelector.getCurrentSelected();
    }

    /**
     * 为ViewPager创建Fragment
     */
    protected List<Fragment> createFragments() {
        // Builds one list fragment whose params carry the user id and this fragment's hashCode,
        // the same value used to suffix the event keys.
        List<Fragment> fragments = new ArrayList<>();

        MaterialParams params = new MaterialParams();
        params.setUserId(String.valueOf(personalInfo.getUserId()));
        params.setParentHashCode(hashCode());

        fragments.add(MaterialPublishListFragment.newInstance(params));

        return fragments;
    }

    @Override
    public boolean isLazyLoad() {
        // Opts into lazy loading, so loading is left to the base class.
        return true;
    }

    @Override
    protected void onViewClick(View v) {

    }

    @Override
    public void onDestroy() {
        // Dismisses the filter dialog if it is still showing when the fragment is destroyed.
        super.onDestroy();
        if (filterDialog != null && filterDialog.isShowing()){
            filterDialog.dismiss();
        }
    }

    /**
     * 显示战绩统计
     *
     * @param analysisData 分析数据
     */
    private void bindSummary(SpaceAnalysisBean analysisData) {

        // The view model formats the win, draw and lost counts; this method only places the result
        // in summaryText.
        CharSequence summaryStatistics = analysisViewModel.buildRecordText(analysisData.getWinCount(),
                analysisData.getDrawCount(),
                analysisData.getLostCount());

        summaryText.setText(summaryStatistics);
    }

    /**
     * 处理各项统计数值
     *
     * @param statistics 统计数据
     */
    private void bindStatistics(SpaceAnalysisBean statistics) {

        // For each group, an empty rate shows as "0%" and any other value gets "%" appended, while
        // an empty rank shows as "-". A rank of "3" renders as the rate name + "榜[3" followed by
        // the rank_suffix string.
        String rateText;
        String rankText;

        rateText = TextUtils.isEmpty(statistics.getWRate()) ? "0%" : statistics.getWRate() + "%";
        rankText = TextUtils.isEmpty(statistics.getWinRank()) ? "-" : statistics.getWinRank();

        ((TextView) winStatsGroup.findViewById(R.id.stat_value)).setText(rateText);
        ((TextView) winStatsGroup.findViewById(R.id.stat_rank)).setText(ApiConstants.WIN_RATE_NAME + "榜[" + rankText + getString(R.string.rank_suffix));

        rateText = TextUtils.isEmpty(statistics.getResponseRate()) ? "0%" : statistics.getResponseRate() + "%";
        rankText = TextUtils.isEmpty(statistics.getResponseRank()) ? "-" : statistics.getResponseRank();

        ((TextView) responseStatsGroup.findViewById(R.id.stat_value)).setText(rateText);
        ((TextView) responseStatsGroup.findViewById(R.id.stat_rank)).setText(ApiConstants.RESPONSE_RATE_NAME + "榜[" + rankText + getString(R.string.rank_suffix));

        // The streak value is a plain count, so unlike the two rates it gets no "%" and defaults
        // to "0".
        rateText = TextUtils.isEmpty(statistics.getContinuousRed()) ? "0" : statistics.getContinuousRed();
        rankText = TextUtils.isEmpty(statistics.getMaxStreakRank()) ? "-" : statistics.getMaxStreakRank();

        ((TextView) streakStatsGroup.findViewById(R.id.stat_value)).setText(rateText);
        ((TextView) streakStatsGroup.findViewById(R.id.stat_rank)).setText(ApiConstants.STREAK_NAME + "榜[" + rankText + getString(R.string.rank_suffix));
    }

    /**
     * Returns the layout found in findViews, which is null until findViews has run.
     */
    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }
}
