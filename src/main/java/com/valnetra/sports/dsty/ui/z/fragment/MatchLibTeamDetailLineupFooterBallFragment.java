/*
 * Shows a football team's squad statistics as two side-by-side lists that scroll together, with
 * season tabs above them and a coach card. Data arrives through three observed streams on the view
 * model taken from the host activity. The season list builds the tabs and loads the lineup for the
 * first tab, the coach result fills the card, and the player result triggers refreshList. The
 * fragment keeps the current sort column and direction. When either changes, through a header tap
 * in the right list or a season switch, it re-sorts the players and hands one shared row list to
 * both adapters so their rows stay aligned.
 */
package com.valnetra.sports.dsty.ui.z.fragment;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ClickTracker;
import app.resources.DrawableIds;
import app.resources.IdRes;
import app.resources.LayoutRes;
import util.DensityUtils;

import skin.ResourceHelper;

import com.valnetra.sports.baselib.api.data.Coach;
import com.valnetra.sports.baselib.api.data.LineupPlayer;
import com.valnetra.sports.baselib.api.data.MatchLibTeamTabSelect;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.base.BaseRefreshIntervalFragment;
import com.valnetra.sports.dsty.ui.z.activity.OnlineStatusSettingActivity;
import com.valnetra.sports.dsty.ui.z.adapter.MatchLibTeamDetailLineupLeftAdapter;
import com.valnetra.sports.dsty.ui.z.adapter.MatchLibTeamDetailLineupRightAdapter;
import com.valnetra.sports.dsty.ui.z.presenter.MatchLibTeamDetailVM;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import resource.Resource;

import util.ImageLoader;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 足球阵容
 */
public class MatchLibTeamDetailLineupFooterBallFragment extends BaseRefreshIntervalFragment {

    /**
     * Obtained in prepareData. Every observer and load call goes through it, so prepareData must
     * run before initListeners and loadData.
     */
    private MatchLibTeamDetailVM lineupViewModel;
    protected int teamId;
    protected int sportType;
    RecyclerView leftRecyclerView;
    RecyclerView rightRecyclerView;
    PlaceholderView placeholderView;
    /**
     * Index of the statistic the players are sorted by, 0 to 12 as matched in getSortedPlayers,
     * where 0 is rating.
     */
    int sortColumn = 0;
    /**
     * Sort direction: 2 sorts descending, 3 ascending, and any other value leaves the players in
     * the order received. Both sort fields go back to 0 and 2 on every season switch.
     */
    int sortOrder = 2;
    MatchLibTeamDetailLineupLeftAdapter leftAdapter = new MatchLibTeamDetailLineupLeftAdapter(null);
    /**
     * Header taps in the right list report the new order and column back through onSortChanged.
     */
    MatchLibTeamDetailLineupRightAdapter rightAdapter = new MatchLibTeamDetailLineupRightAdapter(null, (a,b) -> onSortChanged(a,b));
    /**
     * Season id string of the selected tab; it is the same value the tab keeps as its tag.
     */
    protected String selectedSeasonId = "";

    /**
     * Handles a season tab tap. It resets sorting to the default, repaints every tab in the normal
     * style, marks the tapped one as selected, and reloads the lineup for that tab's season. Every
     * child of the container is cast to TextView, so only tabs built by showTabs may be added to
     * it.
     */
    private void selectTab(LinearLayout tabLayout, TextView tab, View v) {
        ClickTracker.INSTANCE.trackClick();
        sortColumn = 0;
        sortOrder = 2;
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            ((TextView) tabLayout.getChildAt(i)).setTextColor(Color.parseColor("#959db0"));
            tabLayout.getChildAt(i).setBackground(ResourceHelper.getDrawable(context, DrawableIds.bg_tab_normal));
        }
        tab.setTextColor(Color.parseColor("#ffffff"));
        tab.setBackground(ResourceHelper.getDrawable(context, DrawableIds.bg_tab_selected));
        // 当前选中赛季
        selectedSeasonId = tab.getTag().toString();
        lineupViewModel.loadLineup(teamId, selectedSeasonId, sportType);
    }

    /**
     * Rebuilds the season tabs from scratch. Entries named "全部" get no tab. The first remaining
     * entry is selected and its lineup is loaded immediately, while later entries only get a click
     * handler. The tab row is hidden when the list has one entry or none, and that count includes
     * any skipped entry.
     */
    private void showTabs(Resource<List<MatchLibTeamTabSelect>> listResource) {
        if(listResource.getData().size()>0){
            hidePlaceholder();
        }
        boolean select = true;
        LinearLayout tabLayout = findViewById(IdRes.season_tab_container);
        tabLayout.removeAllViews();
        if(listResource.getData().size()<=1){
            findViewById(IdRes.season_tab_scroll).setVisibility(View.GONE);
        }else {
            findViewById(IdRes.season_tab_scroll).setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < listResource.getData().size(); i++) {
            //球队赛季列表
            MatchLibTeamTabSelect matchLibTeamTabSelect=listResource.getData().get(i);

            if(matchLibTeamTabSelect.getSelectName().equals("全部")){
                continue;
            }
            TextView tab = new TextView(context);
            tab.setText(matchLibTeamTabSelect.getSelectName());
            tab.setTag(matchLibTeamTabSelect.getSeasonIdArray());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(12);
            if (select) {
                tab.setTextColor(Color.parseColor("#ffffff"));
                tab.setBackground(ResourceHelper.getDrawable(context, DrawableIds.bg_tab_selected));
                selectedSeasonId = matchLibTeamTabSelect.getSeasonIdArray();
                lineupViewModel.loadLineup(teamId, selectedSeasonId, sportType);
                select = false;
            } else {
                tab.setTextColor(Color.parseColor("#959db0"));
                tab.setBackground(ResourceHelper.getDrawable(context, DrawableIds.bg_tab_normal));
            }
            // Each tab is a fixed 80 by 32 dp box with 5 dp margins on all sides.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DensityUtils.dp(80), DensityUtils.dp(32));
            lp.setMargins(DensityUtils.dp(5), DensityUtils.dp(5), DensityUtils.dp(5), DensityUtils.dp(5));
            lp.gravity = Gravity.CENTER;
            tab.setOnClickListener((v)->selectTab(tabLayout, tab, v));
            tabLayout.addView(tab, lp);
        }
    }


    /**
     * Fills the coach card, or hides the whole card when there is no coach or the coach has no
     * name. Null start date or picture fields leave whatever the layout already shows.
     */
    private void showCoachInfo(Resource<Coach> coachResource) {
        Coach coach = coachResource.getData();
        if (coach == null || TextUtils.isEmpty(coach.getCnName())) {
            findViewById(IdRes.coach_layout).setVisibility(View.GONE);
            return;
        }
        if (!TextUtils.isEmpty(coach.getPicUrl()))
            ImageLoader.load(context, coach.getPicUrl(), (ImageView) findViewById(IdRes.coach_avatar));
        ((TextView) findViewById(IdRes.coach_name)).setText(coach.getCnName());
        // Example: age 45 gives "45岁", and a nationality is then appended after "、". A null age
        // gives "-岁".
        String info = (coach.getAge() == null ? "-岁" : coach.getAge() + "岁");
        if (coach.getNationality() != null) info += "、" + coach.getNationality();
        ((TextView) findViewById(IdRes.coach_info)).setText(info);
        if (coach.getStart() != null) {
            // Keeps only the text before the first space, so a date-time value shows just its date
            // part.
            String start = coach.getStart().split(" ")[0] + "起执教";
            ((TextView) findViewById(IdRes.coach_start)).setText(start);
        }
        ((TextView) findViewById(IdRes.coach_win_rate)).setText(ApiConstants.WIN_RATE_LABEL + coach.getWRate() + "%");
    }

    /**
     * A null result shows the empty placeholder and hides the lists and swipe hint. Any non-null
     * list, even an empty one, goes to refreshList, which handles the empty case itself.
     */
    private void onLineupLoaded(Resource<List<LineupPlayer>> r) {
        if (r.getData() != null)
            refreshList();
        else {
            findViewById(IdRes.swipe_hint).setVisibility(View.INVISIBLE);
            findViewById(IdRes.lineup_content).setVisibility(View.GONE);
            placeholderView.showEmptyView("暂无数据");
        }
    }

    /**
     * Stores the sort reported by the right adapter's header and rebuilds both lists. Always
     * returns null.
     */
    private Integer onSortChanged(Integer order, Integer colIndex) {
        sortColumn = colIndex;
        sortOrder = order;
        refreshList();
        return null;
    }

    /**
     * Orders players by their computed order value, highest first. Equal values keep their
     * relative order because Collections.sort is stable.
     */
    private static int compareByOrderDesc(LineupPlayer o1, LineupPlayer o2) {
        if (o1.getOrder() > o2.getOrder()) return -1;
        else if (o1.getOrder() < o2.getOrder()) return 1;
        return 0;
    }

    /**
     * Mirror of compareByOrderDesc, lowest value first.
     */
    private static int compareByOrderAsc(LineupPlayer o1, LineupPlayer o2) {
        if (o1.getOrder() > o2.getOrder()) return 1;
        else if (o1.getOrder() < o2.getOrder()) return -1;
        return 0;
    }
    /**
     * The arguments are stored in fields and in the fragment arguments bundle.
     */
    public static MatchLibTeamDetailLineupFooterBallFragment newInstance(int teamId, String seasonId, int sportType) {

        MatchLibTeamDetailLineupFooterBallFragment f = new MatchLibTeamDetailLineupFooterBallFragment();
        f.teamId = teamId;
        f.selectedSeasonId = seasonId;
        f.sportType = sportType;
        // The bundle lets onPreInit restore the same values when the fragment is recreated without
        // going through this factory.
        Bundle args = new Bundle();
        args.putInt("teamId", teamId);
        args.putString("seasonId", seasonId);
        args.putInt("sportType", sportType);
        f.setArguments(args);
        return f;
    }
    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initListeners() {
        // Each stream drives one part of the screen: tabs, coach card and player rows.
        lineupViewModel.seasonList.observe(this, listResource -> showTabs(listResource));
        lineupViewModel.coachInfo.observe(this, coachResource -> showCoachInfo(coachResource));
        lineupViewModel.lineupPlayers.observe(this, listResource -> onLineupLoaded(listResource));

        // Keeps the two lists scrolled together. Only a list whose own scroll state is not idle,
        // meaning it is being dragged or flinging, forwards its deltas. scrollBy does not change
        // the other list's scroll state, so the forwarded scroll does not bounce back.
        leftRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (leftRecyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    rightRecyclerView.scrollBy(dx, dy);
                }
            }
        });

        rightRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (rightRecyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    leftRecyclerView.scrollBy(dx, dy);
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // The host's season id replaces any value from the arguments. The cast requires the host
        // to be an OnlineStatusSettingActivity.
        selectedSeasonId = ((OnlineStatusSettingActivity) getActivity()).getSeasonId();
        // Only seasons and coach are requested here. The lineup is requested once the season list
        // arrives and showTabs picks a season.
        lineupViewModel.loadSeasons(teamId, selectedSeasonId, sportType);
        lineupViewModel.loadCoach(teamId, sportType);
    }

    @Override
    protected void findViews() {
        ((SmartRefreshLayout) findViewById(IdRes.refresh_layout)).setRefreshHeader(createHeader());
        ((SmartRefreshLayout) findViewById(IdRes.refresh_layout)).setRefreshFooter(createFooter());
        // Both lists use vertical layout managers, so equal scroll amounts keep row N on the left
        // beside row N on the right.
        leftRecyclerView = findViewById(IdRes.left_recycler_view);
        leftRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        leftRecyclerView.setAdapter(leftAdapter);
        rightRecyclerView = findViewById(IdRes.right_recycler_view);
        rightRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rightRecyclerView.setAdapter(rightAdapter);
        placeholderView = findViewById(IdRes.lineup_placeholder);
    }

    /**
     * Gives each player a numeric order value from the statistic chosen by sortColumn. It then
     * sorts the list obtained from lineupPlayers in place and numbers the players from 1 in the
     * resulting order. A sortColumn outside 0 to 12 leaves the text empty, so every player gets
     * -0.0.
     */
    List<LineupPlayer> getSortedPlayers() {
        List<LineupPlayer> players = lineupViewModel.lineupPlayers.getData();
        for (int i = 0; i < players.size(); ++i) {
            try {
                String tmp = "";
                switch (sortColumn) {
                    case 0:
                        tmp = players.get(i).getRating().toString();
                        break;
                    case 1:
                        tmp = players.get(i).getGoals().toString();
                        break;
                    case 2:
                        tmp = players.get(i).getAssist().toString();
                        break;
                    case 3:
                        tmp = players.get(i).getMatches().toString();
                        break;
                    case 4:
                        tmp = players.get(i).getStarted().toString();
                        break;
                    case 5:
                        tmp = players.get(i).getMinutesPlayed().toString();
                        break;
                    case 6:
                        tmp = players.get(i).getYellow().toString();
                        break;
                    case 7:
                        tmp = players.get(i).getRed().toString();
                        break;
                    case 8:
                        tmp = players.get(i).getTotalShots().toString();
                        break;
                    case 9:
                        tmp = players.get(i).getPassesPercent().toString();
                        break;
                    case 10:
                        tmp = players.get(i).getTotalDuels().toString();
                        break;
                    case 11:
                        tmp = players.get(i).getMvp().toString();
                        break;
                    case 12:
                        tmp = players.get(i).getMarketvalue().toString();
                        break;
                }

                // Empty text or "-" counts as -0.0, as does any exception below, such as a null
                // statistic or text that is not a number.
                if (TextUtils.isEmpty(tmp) || tmp.equals("-"))
                    players.get(i).setOrder(-0.0F);
                else {
                    if (tmp.contains(":")){
                        // A value with a colon is the sum of its two parts, so "3:1" gives 4.0.
                        players.get(i).setOrder(Float.parseFloat(tmp.split(":")[0])+Float.parseFloat(tmp.split(":")[1]));
                    }else {
                        players.get(i).setOrder(Float.parseFloat(tmp));
                    }
                }
            }catch (Exception e){
                players.get(i).setOrder(-0.0F);
                e.printStackTrace();
            }
        }
        if (sortOrder == 2)
            Collections.sort(players, (a, b) -> compareByOrderDesc(a, b));
        else if (sortOrder == 3)
            Collections.sort(players, (a, b) -> compareByOrderAsc(a, b));
        // Ranks follow the final list order. With a sortOrder other than 2 or 3, they number the
        // players in the order received.
        for (int i = 0; i < players.size(); ++i) {
            LineupPlayer player = players.get(i);
            player.setRank(i+1);
        }
        return players;
    }

    /**
     * Builds the row list shared by both adapters: a header row of item type 1 carrying the
     * current sort column and direction, followed by the sorted players. Giving both adapters the
     * same list keeps left and right rows paired. With no players, only the header row is passed
     * and the placeholder replaces the content.
     */
    void refreshList() {
        if (lineupViewModel.lineupPlayers.getData().size() == 0) {
            findViewById(IdRes.lineup_content).setVisibility(View.GONE);
            placeholderView.showEmptyView("暂无数据");
            findViewById(IdRes.swipe_hint).setVisibility(View.INVISIBLE);
        } else {
            placeholderView.hide();
            findViewById(IdRes.lineup_content).setVisibility(View.VISIBLE);
            findViewById(IdRes.swipe_hint).setVisibility(View.VISIBLE);
        }
        List<LineupPlayer> list = new LinkedList<>();
        LineupPlayer head  = new LineupPlayer();
        head.setItmeType(1);
        head.setOrderIndex(sortColumn);
        head.setOrderStatue(sortOrder);
        list.add(head);
        list.addAll(getSortedPlayers());
        leftAdapter.setNewData(list);
        rightAdapter.setNewData(list);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Slides the swipe hint 300 px to the right three times, one run plus two repeats of 2
        // seconds each, starting one second after resume. The tag "1" marks the view as animated
        // so later resumes skip it.
        final View footerView = findViewById(IdRes.swipe_hint);
        if (footerView != null && footerView.getTag() == null) {
            footerView.postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            footerView.setTag("1");
                            ObjectAnimator animator = ObjectAnimator.ofFloat(footerView, "translationX", new float[]{0.0F, 300.0F});
                            animator.setDuration(2000L);
                            animator.setRepeatCount(2);
                            animator.start();
                        }
                    }, 1000L);
        }

    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return (SmartRefreshLayout) findViewById(IdRes.refresh_layout);
    }

    @Override
    protected void onPreInit() {
        // Missing keys keep the current field values.
        Bundle args = getArguments();
        if (args != null) {
            teamId = args.getInt("teamId", teamId);
            selectedSeasonId = args.getString("seasonId", selectedSeasonId);
            sportType = args.getInt("sportType", sportType);
        }
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_team_lineup_football;
    }

    @Override
    public void prepareData() {
        // The view model comes from the host activity rather than being created here. The cast
        // requires an OnlineStatusSettingActivity host.
        lineupViewModel = ((OnlineStatusSettingActivity)getActivity()).getViewModel();
    }
}
