/*
 * Lists a team's matches for a chosen season, filtered to all, home or away, in a pull-to-refresh
 * list with a sport-specific column header. Loading starts from the season list: showSeasonTabs
 * builds the tabs and selects the first one, which requests the schedule. onMatchesLoaded then
 * formats the returned matches and hands them to the adapter. The selected season, the selected
 * tab name and the home/away filter are kept in fields, and every reload passes the current season
 * and filter together. Tapping a row opens the match at that position in the loaded list.
 */
package com.valnetra.sports.dsty.ui.z.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ClickTracker;
import app.resources.DrawableIds;
import app.resources.IdRes;
import app.resources.LayoutRes;
import util.DensityUtils;

import skin.ResourceHelper;

import com.valnetra.sports.baselib.api.data.MatchLibTeamTabSelect;
import com.valnetra.sports.baselib.api.data.ScheduleMatch;
import com.valnetra.sports.baselib.data.MatchEnum;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.base.BaseRefreshIntervalFragment;
import com.valnetra.sports.dsty.ui.z.activity.OnlineStatusSettingActivity;
import com.valnetra.sports.dsty.ui.z.adapter.ScheduleMatchRcvAdapter;
import com.valnetra.sports.dsty.ui.z.presenter.MatchLibTeamDetailVM;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import resource.Resource;

import navigation.MatchNavigator;

import util.DateUtils;
import storage.SpHelper;

import java.util.ArrayList;
import java.util.List;

public class MatchLibTeamDetailScheduleFragment extends BaseRefreshIntervalFragment {
    private int teamId;
    private int sportType = 1;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView rv;
    private ScheduleMatchRcvAdapter adapter;
    private MatchLibTeamDetailVM viewModel;
    private PlaceholderView placeholderView;
    private View vHeadView;
    /**
     * Holds the matches currently shown. onMatchClick reads it by row position, so each successful
     * load replaces it.
     */
    private List<ScheduleMatch> list = new ArrayList<>();
    private int matchTypeCount = 3;
    /**
     * Season id part of the selected tab's tag.
     */
    private String selectedSeasonId = "";
    /**
     * Name of the selected tab. The name "全部" changes how onMatchesLoaded fills the time column.
     */
    private String selectedTabName = "";
    // 全部/主场/客场
    private int matchType = 1;
    private String seasonIdKey = "";
    private String tabNameKey = "";

    /**
     * Needs rv and vHeadView, so findViews calls it only after both are assigned. The header view
     * is added as the adapter's header.
     */
    private void initAdapter() {
        adapter = new ScheduleMatchRcvAdapter(list);
        adapter.setSportType(sportType);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(adapter);
        adapter.addHeaderView(vHeadView);
        adapter.setOnMatchItemClickListener(this::onMatchClick);
    }

    /**
     * Selects the tapped season tab and reloads the schedule with the current home/away filter.
     * The tag has the form "seasonIds&name", so a tag "X&Y" yields season id X and tab name Y.
     */
    private void onSeasonTabClick(LinearLayout tabLayout, TextView tab, View v) {
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            ((TextView) tabLayout.getChildAt(i)).setTextColor(Color.parseColor("#959db0"));
            tabLayout.getChildAt(i).setBackground(ResourceHelper.getDrawable(context, DrawableIds.bg_tab_normal));
        }
        tab.setTextColor(Color.parseColor("#ffffff"));
        tab.setBackground(ResourceHelper.getDrawable(context, DrawableIds.bg_tab_selected));
        selectedSeasonId = tab.getTag().toString().split("&")[0];
        selectedTabName = tab.getTag().toString().split("&")[1];
        viewModel.loadSchedule(teamId, selectedSeasonId, matchType, sportType);
    }
    /**
     * Builds one tab per season entry and selects the first, requesting its schedule at once. A
     * failed or null result returns early and leaves the existing tabs in place. The tab row is
     * hidden for one entry or none.
     */
    private void showSeasonTabs(Resource<List<MatchLibTeamTabSelect>> r) {
        if (!r.isSuccess() || r.getData() == null) {
            return;
        }
        boolean select = true;
        LinearLayout tabLayout = findViewById(IdRes.season_tab_container);
        tabLayout.removeAllViews();
        if(r.getData().size()<=1){
            findViewById(IdRes.season_tab_scroll).setVisibility(View.GONE);
        }else {
            findViewById(IdRes.season_tab_scroll).setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < r.getData().size(); i++) {
            //球队赛季列表
            MatchLibTeamTabSelect data=r.getData().get(i);
            TextView tab = new TextView(context);
            tab.setText(data.getSelectName());
            // The tab name is stored with the season id so a later tap can restore both.
            tab.setTag(data.getSeasonIdArray()+"&"+data.getSelectName());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(12);
            if (select) {
                tab.setTextColor(Color.parseColor("#ffffff"));
                tab.setBackground(ResourceHelper.getDrawable(context, DrawableIds.bg_tab_selected));
                selectedSeasonId = data.getSeasonIdArray();
                viewModel.loadSchedule(teamId, selectedSeasonId, matchType, sportType);
                selectedTabName = data.getSelectName();
                select = false;
            } else {
                tab.setTextColor(Color.parseColor("#959db0"));
                tab.setBackground(ResourceHelper.getDrawable(context, DrawableIds.bg_tab_normal));
            }
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DensityUtils.dp(80), DensityUtils.dp(32));
            lp.setMargins(DensityUtils.dp(5), DensityUtils.dp(5), DensityUtils.dp(5), DensityUtils.dp(5));
            lp.gravity = Gravity.CENTER;
            tab.setOnClickListener((v)->onSeasonTabClick(tabLayout, tab, v));
            tabLayout.addView(tab, lp);
        }
    }

    /**
     * Ends the refresh animation. On success it formats and shows the matches; on failure it shows
     * the error message and keeps the previous list.
     */
    private void onMatchesLoaded(Resource<List<ScheduleMatch>> listResource) {
        finishRefreshing();
        if (listResource.isSuccess()) {
            list.clear();
            List<ScheduleMatch> data = listResource.getData();
            if (data != null && !data.isEmpty()) {
                hidePlaceholder();
                for (ScheduleMatch item : data){
                    // For the "全部" tab, the time column shows the league name. Other tabs show the
                    // kick-off time as HH:mm. Both show the date as MM-dd.
                    if(selectedTabName.equals("全部")){
                        item.setStartDate(DateUtils.formatDate(item.getMatchTime(), "MM-dd"));
                        item.setStartTime(item.getLeagueName());
                    }else {
                        item.setStartDate(DateUtils.formatDate(item.getMatchTime(), "MM-dd"));
                        item.setStartTime(DateUtils.formatDate(item.getMatchTime(), "HH:mm"));
                    }

                }
                // list now refers to the same data given to the adapter, so positions in
                // onMatchClick match the rows shown.
                list = data;
            } else {
                // Empty or null data shows the empty view with no message. The adapter still
                // receives that data.
                showEmpty("");
                list = new ArrayList<>();
            }
            adapter.setNewData(data);
        } else {
            showError(listResource.getMessage());
        }
    }

    /**
     * Each filter button sets matchType, reloads the schedule for the current season and
     * highlights itself.
     */
    private void onAllClick(View view) {
        ClickTracker.INSTANCE.trackClick();
        matchType = 1;
        viewModel.loadSchedule(teamId, selectedSeasonId, matchType, sportType);
        updateTypeButtons(MatchEnum.MATCH_FOOTBALL_ALL.code);
    }

    private void onHostClick(View view) {
        ClickTracker.INSTANCE.trackClick();
        matchType = 2;
        viewModel.loadSchedule(teamId, selectedSeasonId, matchType, sportType);
        updateTypeButtons(MatchEnum.MATCH_FOOTBALL_HOST.code);
    }

    private void onAwayClick(View view) {
        ClickTracker.INSTANCE.trackClick();
        matchType = 3;
        viewModel.loadSchedule(teamId, selectedSeasonId, matchType, sportType);
        updateTypeButtons(MatchEnum.MATCH_FOOTBALL_AWAY.code);
    }

    /**
     * Arguments go into both the fields and the bundle, and onPreInit reads the bundle back.
     */
    public static MatchLibTeamDetailScheduleFragment newInstance(int teamId, String seasonId, int sportType) {
        MatchLibTeamDetailScheduleFragment f = new MatchLibTeamDetailScheduleFragment();
        f.teamId = teamId;
        f.selectedSeasonId = seasonId;
        f.sportType = sportType;
        Bundle args = new Bundle();
        args.putInt("teamId", teamId);
        args.putString("seasonId", seasonId);
        args.putInt("sportType", sportType);
        f.setArguments(args);
        return f;
    }

    @Override
    protected void onPreInit() {
        Bundle args = getArguments();
        if (args != null) {
            teamId = args.getInt("teamId", teamId);
            selectedSeasonId = args.getString("seasonId", selectedSeasonId);
            sportType = args.getInt("sportType", sportType);
        }
    }

    /**
     * Positions at or beyond the end of the list are ignored.
     */
    private void onMatchClick(int position) {
        if (list.size() > position) {
            // The match id is held as text and converted with NumberUtils.toInt before navigation.
            int matchId = NumberUtils.toInt(list.get(position).getMatchId());
            MatchNavigator.navigateToMatch(getActivity(), matchId, sportType);
        }
    }

    @Override
    protected void initListeners() {

        // Season results build the tabs; schedule results fill the list.
        viewModel.seasonList.observe(this, val -> showSeasonTabs(val));
        viewModel.scheduleMatches.observe(this, val -> onMatchesLoaded(val));
        findViewById(IdRes.btn_all).setOnClickListener(this::onAllClick);
        findViewById(IdRes.btn_home).setOnClickListener(this::onHostClick);
        findViewById(IdRes.btn_away).setOnClickListener(this::onAwayClick);

    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void loadData() {
        // The host's season id replaces the one from the arguments before seasons are requested.
        // The schedule follows once the tabs are built.
        selectedSeasonId = ((OnlineStatusSettingActivity)getActivity()).getSeasonId();
        viewModel.loadSeasons(teamId, selectedSeasonId, sportType);
    }

    @Override
    protected void findViews() {
        refreshLayout = findViewById(IdRes.refresh_layout);
        placeholderView = findViewById(IdRes.schedule_placeholder);
        rv = findViewById(IdRes.schedule_recycler_view);
        // sportType 2 uses the basketball header layout; any other value uses the football one.
        if (sportType == 2){
            vHeadView = View.inflate(getContext(), LayoutRes.header_schedule_basketball, null);
        }else {
            vHeadView = View.inflate(getContext(), LayoutRes.header_schedule_football, null);
        }

        TextView tvLeft = vHeadView.findViewById(IdRes.tv_header_left);
        TextView tvMid = vHeadView.findViewById(IdRes.tv_header_mid);
        TextView tvLeftCn = vHeadView.findViewById(IdRes.tv_header_left_cn);
        TextView tvRightCn = vHeadView.findViewById(IdRes.tv_header_right_cn);
        TextView tvRt = vHeadView.findViewById(IdRes.tv_header_right);
        TextView tvRtCn = vHeadView.findViewById(IdRes.tv_header_right_label);

        // initAdapter runs only after rv and vHeadView are assigned above.
        initRefreshLayout();
        setLoadMoreEnabled(false);
        initAdapter();
        // Only sportType 1 gets football header text. Its left and middle columns are hidden when
        // the stored "riskFlag" setting is true or absent.
        if (sportType == 1){
            if(!SpHelper.getBoolean("riskFlag", true)){
                tvLeft.setText(ApiConstants.FOOTBALL_LEFT_HEADER);
                tvMid.setText(ApiConstants.FOOTBALL_MID_HEADER);
            }else {
                tvLeft.setText("--");
                tvMid.setText("--");
                tvLeft.setVisibility(View.GONE);
                tvMid.setVisibility(View.GONE);
            }
            tvLeftCn.setText("角球");

        }else {
            tvLeft.setText(ApiConstants.BASKETBALL_LEFT_HEADER);
            tvMid.setText("总分");
            tvLeftCn.setText("");
        }
        // The all button starts selected, matching matchType's initial value of 1.
        updateTypeButtons(MatchEnum.MATCH_FOOTBALL_ALL.code); // default select match
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onRefresh() {
        // A pull to refresh reloads the seasons, which rebuilds the tabs, reselects the first
        // season and reloads its schedule with the current filter.
        loadData();
    }

    @Override
    protected void onLoadMore() {

    }

    @Override
    public void prepareData() {
        viewModel = ((OnlineStatusSettingActivity)getActivity()).getViewModel();
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_team_schedule;
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    /**
     * Highlights each button whose football or basketball code equals type, giving it the selected
     * state and white text; the rest get the normal state and color. A code matching none leaves
     * all three unselected.
     */
    private void updateTypeButtons(int type) {
        ((Button) findViewById(IdRes.btn_all)).setSelected(type == MatchEnum.MATCH_FOOTBALL_ALL.code || type == MatchEnum.MATCH_BASKETBALL_ALL.code);
        ((Button) findViewById(IdRes.btn_all)).setTextColor(type == MatchEnum.MATCH_FOOTBALL_ALL.code || type == MatchEnum.MATCH_BASKETBALL_ALL.code ?
                Color.parseColor("#ffffff") : Color.parseColor("#959db0"));
        ((Button) findViewById(IdRes.btn_home)).setSelected(type == MatchEnum.MATCH_FOOTBALL_HOST.code || type == MatchEnum.MATCH_BASKETBALL_HOST.code);
        ((Button) findViewById(IdRes.btn_home)).setTextColor(type == MatchEnum.MATCH_FOOTBALL_HOST.code || type == MatchEnum.MATCH_BASKETBALL_HOST.code ?
                Color.parseColor("#ffffff") : Color.parseColor("#959db0"));
        ((Button) findViewById(IdRes.btn_away)).setSelected(type == MatchEnum.MATCH_FOOTBALL_AWAY.code || type == MatchEnum.MATCH_BASKETBALL_AWAY.code);
        ((Button) findViewById(IdRes.btn_away)).setTextColor(type == MatchEnum.MATCH_FOOTBALL_AWAY.code || type == MatchEnum.MATCH_BASKETBALL_AWAY.code ?
                Color.parseColor("#ffffff") : Color.parseColor("#959db0"));

    }
}
