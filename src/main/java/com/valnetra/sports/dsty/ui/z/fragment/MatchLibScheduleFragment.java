/*
 * Shows one season's match schedule, split into groups and rounds, as a list under a header whose
 * columns depend on the sport type. Loading runs in two steps: loadRounds feeds the
 * roundInfoResult observer, which fills roundInfos and picks a group and round, then calls
 * loadMatches; the scheduleResult observer then fills matches and refreshes the adapter. The
 * prev/next buttons, the round dialog, pull-to-refresh and the season-select event all change the
 * shared selection (groupId, round, boValue plus groupIndex/roundIndex) and reload. findViews
 * reads sportType, so onPreInit must run before it, and initListeners needs the viewModel from
 * prepareData.
 */
package com.valnetra.sports.dsty.ui.z.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.IdRes;
import app.resources.LayoutRes;

import com.valnetra.sports.baselib.api.data.MatchLibSeason;
import com.valnetra.sports.baselib.api.data.RoundInfo;
import com.valnetra.sports.baselib.api.data.RoundInfoResponse;
import com.valnetra.sports.baselib.api.data.RoundItem;
import com.valnetra.sports.baselib.api.data.ScheduleMatch;
import com.valnetra.sports.baselib.api.data.ScheduleMatchResponse;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.base.BaseRefreshIntervalFragment;
import com.valnetra.sports.dsty.ui.match.dialog.RoundSelectDialog;
import com.valnetra.sports.dsty.ui.z.activity.TemplateDetailPrepareActivity;
import com.valnetra.sports.dsty.ui.z.adapter.ScheduleMatchRcvAdapter;
import com.valnetra.sports.dsty.ui.z.presenter.MatchLibDetailVM;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import resource.Resource;

import java.util.ArrayList;
import java.util.List;

import navigation.MatchNavigator;

import text.TextFormatter;

import storage.SpHelper;
import util.DateUtils;

public class MatchLibScheduleFragment extends BaseRefreshIntervalFragment {
    /**
     * Puts the league id and the sport type (passed as time) in the arguments bundle; onPreInit
     * reads the sport type back under the same key.
     */
    public static MatchLibScheduleFragment newInstance(String id, int time) {
        Bundle args = new Bundle();
        args.putString("MATCH_LIB_LEAGUE_ID", id);
        args.putInt("MATCH_LIB_SPORT_TYPE", time);
        MatchLibScheduleFragment matchLibScheduleFragment = new MatchLibScheduleFragment();
        matchLibScheduleFragment.setArguments(args);
        return matchLibScheduleFragment;
    }

    private MatchLibDetailVM viewModel;

    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;
    private TextView prevButton;
    private TextView nextButton;
    private TextView roundText;
    private FrameLayout roundSelectLayout;
    private FrameLayout roundSwitchLayout;
    private View headerView;

    /**
     * The adapter wraps this same list, so it is always cleared and refilled in place rather than
     * reassigned.
     */
    private List<ScheduleMatch> matches = new ArrayList<>();
    private List<RoundInfo> roundInfos = new ArrayList<>();
    /**
     * Selection depth, set by the rounds response or the dialog: 1 sends the group name as the
     * round, 2 or more sends a round value, and above 2 a non-empty bo value replaces the round.
     */
    private int level = 3;
    private String seasonId = "";
    /**
     * groupIndex and roundIndex are positions in roundInfos and in that group's round list; they
     * must stay in step with groupId and round, which syncRoundSelection enforces.
     */
    private int groupIndex = 0;
    private int roundIndex = 0;
    private int boIndex = 0;
    private int sportType = 1;
    /**
     * groupId, round and boValue are the keys sent to loadMatches; an empty string means no value
     * was picked.
     */
    private String groupId = "";
    private String round = "";
    private String boValue = "";
    private ScheduleMatchRcvAdapter scheduleAdapter;
    private ScheduleMatchResponse scheduleResponse;
    private RoundInfoResponse roundInfoResponse;


    /**
     * Does nothing until rounds have loaded; the dialog opens at the current indexes and reports
     * the choice to onRoundSelected.
     */
    private void showRoundDialog() {
        if (roundInfos != null && !roundInfos.isEmpty()) {
            RoundSelectDialog dialog = new RoundSelectDialog();
            // The lambda parameters shadow the fields; the dialog is passed on so its level can be
            // read after selection.
            dialog.setRoundInfos(roundInfos).setSelection(groupIndex, roundIndex, boIndex).setListener((groupIndex, roundIndex, boIndex) -> onRoundSelected(dialog, groupIndex, roundIndex, boIndex));
            dialog.showDialog(getChildFragmentManager());
        }
    }

    private void initAdapter() {
        // Shares the matches list, so refreshAdapter only needs notifyDataSetChanged.
        scheduleAdapter = new ScheduleMatchRcvAdapter(matches);
        scheduleAdapter.setSportType(sportType);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(scheduleAdapter);
        // headerView must already be inflated by findViews, which picks its layout by sportType.
        scheduleAdapter.addHeaderView(headerView);
        scheduleAdapter.setOnMatchItemClickListener(this::onMatchItemClick);

    }

    @Override
    protected void initListeners() {

        prevButton.setOnClickListener(this::onPrevClick);
        nextButton.setOnClickListener(this::onNextClick);
        roundSelectLayout.setOnClickListener(this::onRoundSelectClick);


        placeholderView.setPageErrorRetryListener(this::onRetryClick);

        viewModel.roundInfoResult.observe(this, new Observer<Resource<RoundInfoResponse>>() {
            @Override
            public void onChanged(Resource<RoundInfoResponse> response) {
                // Placeholder and refresh spinner are reset before any branch, so every outcome
                // ends the loading state.
                showPlaceholderContent();
                finishRefreshing();
                if (response.isSuccess()) {
                    roundInfoResponse = response.getData();
                    // A missing or empty group list is a valid empty result: both lists are
                    // cleared and the error state is removed rather than shown.
                    if (roundInfoResponse == null || roundInfoResponse.getGroupRoundBo() == null || roundInfoResponse.getGroupRoundBo().size() == 0) {
                        roundSwitchLayout.setVisibility(View.GONE);
                        roundInfos.clear();
                        matches.clear();
                        refreshAdapter();
                        dismissLoadingDialog();
                        clearError();
                    } else {
                        roundInfos.clear();
                        roundInfos.addAll(response.getData().getGroupRoundBo());

                        if (roundInfos.isEmpty()) {
                            showError("");
                            roundSwitchLayout.setVisibility(View.GONE);
                            return;
                        } else {
                            // The server may already name a selected group, round and level; these
                            // are kept unless one of them is empty.
                            groupId = roundInfoResponse.getGroupId();
                            round = roundInfoResponse.getRound();
                            level = roundInfoResponse.getSelectLevel();
                        }

                        // 未指定分组或轮次时默认取最后一个分组的最后一轮
                        if (TextUtils.isEmpty(groupId) || TextUtils.isEmpty(round)) {
                            // Example: with three groups whose last has rounds R1 to R4, groupId
                            // becomes the third group's id and round becomes R4. This assumes that
                            // last group has at least one round.
                            int lastGroupIndex = roundInfos.size() - 1;
                            List<RoundItem> roundList = roundInfos.get(lastGroupIndex).getRoundList();
                            groupId = roundInfos.get(lastGroupIndex).getGroupId();
                            round = roundList.get(roundList.size() - 1).round;
                        }

                        roundInfoResponse.getGroupName();
                        // Indexes are reset first because syncRoundSelection leaves an index
                        // unchanged when nothing matches, so an unknown id falls back to position
                        // 0.
                        groupIndex = 0;
                        roundIndex = 0;
                        syncRoundSelection();
                        // updateRoundText reads roundInfos at the indexes just synced, so it must
                        // run after syncRoundSelection.
                        updateRoundText();
                        // The switcher is shown only when there is real choice: with one group
                        // holding one round it stays hidden; two groups, or one group with two
                        // rounds, show it.
                        if (roundInfoResponse.getGroupRoundBo().size() > 1
                                || roundInfoResponse.getGroupRoundBo().get(0).getRoundList().size() > 1) {
                            roundSwitchLayout.setVisibility(View.VISIBLE);
                        } else {
                            roundSwitchLayout.setVisibility(View.GONE);
                        }

                        // Matches are only requested once rounds are known, so every rounds
                        // success leads to a schedule load.
                        viewModel.loadMatches(seasonId, groupId, round, boValue, sportType);
                    }
                } else {
                    // A failed rounds request shows its message in the empty placeholder and hides
                    // the switcher.
                    showEmpty(response.getMessage());
                    roundSwitchLayout.setVisibility(View.GONE);
                    dismissLoadingDialog();
                }
            }
        });

        viewModel.scheduleResult.observe(this, response -> {



            // Re-enables the buttons that onPrevClick and onNextClick disable, so each button
            // stays disabled until a schedule response arrives.
            prevButton.setEnabled(true);
            nextButton.setEnabled(true);
            finishRefreshing();
            showPlaceholderContent();
            dismissLoadingDialog();
            if (response.isSuccess()) {
                matches.clear();
                scheduleResponse = response.getData();
                if (scheduleResponse != null) {
                    updateRoundText();
                    // The server's current group and round replace the requested ones, and
                    // syncRoundSelection moves the indexes onto them.
                    groupId = scheduleResponse.getCurrGroupId();
                    round = scheduleResponse.getCurrRound();
                    syncRoundSelection();

                    List<ScheduleMatch> matchList = scheduleResponse.getMatches();
                    // An empty schedule shows the error placeholder with no message while matches
                    // stays cleared.
                    if (matchList == null || matchList.isEmpty()) {
                        showError("");
                    } else {
                        for (ScheduleMatch match : matchList) {
                            // Each match gets two display strings derived from its matchTime, a
                            // month-day date and an hour-minute time.
                            match.setStartDate(DateUtils.format(match.getMatchTime(), "MM-dd"));
                            match.setStartTime(DateUtils.format(match.getMatchTime(), "HH:mm"));

                        }
                        matches.addAll(scheduleResponse.getMatches());
                    }
                }
                // Runs even when the data is null, so the list cleared above stops showing old
                // matches.
                refreshAdapter();
            } else {
                showEmpty(response.getMessage());
            }
        });
        // Choosing another season replaces seasonId and reloads rounds, which in turn reloads
        // matches; null events are ignored.
        LiveEventBus.get("KEY_MATCH_LIB_SEASON_SELECT", MatchLibSeason.class).observe(this, new Observer<MatchLibSeason>() {
            @Override
            public void onChanged(MatchLibSeason data) {
                if (data == null) return;
                seasonId = data.getSeasonId();
                showDefaultLoadingDialog();
                viewModel.loadRounds(seasonId, sportType);
            }
        });

    }

    private void onRoundSelectClick(View view) {

        showRoundDialog();
    }

    /**
     * Steps back one round in the current group; at the first round it moves to the last round of
     * the previous group. Example: groupIndex 1, roundIndex 0, with group 0 holding five rounds,
     * gives groupIndex 0 and roundIndex 4. boValue is left as is and sent with the request.
     */
    private void onPrevClick(View view) {
        prevButton.setEnabled(false);
        if (roundInfos != null && !roundInfos.isEmpty()) {
            RoundInfo roundInfo = roundInfos.get(groupIndex);
            if (roundInfo == null) return;
            List<RoundItem> roundList = roundInfo.getRoundList();
            boolean loadData = false;
            if (roundList != null && !roundList.isEmpty()) {
                // roundIndex > 0 decides the move; the size check then holds whenever roundIndex
                // is inside the list.
                if (roundIndex > 0 && roundList.size() > roundIndex - 1) {
                    loadData = true;
                    roundIndex--;
                    round = roundList.get(roundIndex).round;
                    showDefaultLoadingDialog();
                    viewModel.loadMatches(seasonId, groupId, round, boValue, sportType);
                }
            }

            if (!loadData) {
                if (groupIndex > 0) {
                    groupIndex--;
                    // groupIndex was just decremented from a valid position, so this bound only
                    // guards a list that changed size.
                    if (roundInfos.size() > groupIndex) {
                        roundInfo = roundInfos.get(groupIndex);
                        if (roundInfo != null && roundInfo.getRoundList() != null
                                && !roundInfo.getRoundList().isEmpty()) {
                            groupId = roundInfo.getGroupId();
                            roundIndex = roundInfo.getRoundList().size() - 1;
                            round = roundInfo.getRoundList().get(roundIndex).round;
                            showDefaultLoadingDialog();
                            viewModel.loadMatches(seasonId, groupId, round, boValue, sportType);
                        }
                    }
                }
            }
            // The label is redrawn whether or not a load was started.
            updateRoundText();
        }
    }

    /**
     * Steps forward one round; at the last round of a group it moves to the first round of the
     * next group. Example: roundIndex 2 in a group of three rounds, with a group after it, gives
     * groupIndex + 1 and roundIndex 0.
     */
    private void onNextClick(View view) {
        nextButton.setEnabled(false);
        if (roundInfos != null && !roundInfos.isEmpty()) {
            RoundInfo roundInfo = roundInfos.get(groupIndex);
            if (roundInfo == null) return;
            List<RoundItem> roundList = roundInfo.getRoundList();
            boolean loadData = false;
            if (roundList != null && !roundList.isEmpty()) {
                if (roundIndex < roundList.size() - 1) {
                    loadData = true;
                    roundIndex++;
                    round = roundList.get(roundIndex).round;
                    showDefaultLoadingDialog();
                    viewModel.loadMatches(seasonId, groupId, round, boValue, sportType);
                }
            }
            if (!loadData) {
                if (groupIndex < roundInfos.size() - 1) {
                    groupIndex++;
                    roundInfo = roundInfos.get(groupIndex);
                    if (roundInfo != null && roundInfo.getRoundList() != null
                            && !roundInfo.getRoundList().isEmpty()) {
                        groupId = roundInfo.getGroupId();
                        roundIndex = 0;
                        round = roundInfo.getRoundList().get(roundIndex).round;
                        showDefaultLoadingDialog();
                        viewModel.loadMatches(seasonId, groupId, round, boValue, sportType);
                    }
                }
            }
            updateRoundText();
        }
    }

    /**
     * Builds the label as group name, a dash and round value; needs roundInfos non-empty and both
     * indexes in range, or get throws.
     */
    void updateRoundText() {

        roundSelectLayout.setVisibility(View.VISIBLE);
        String roundLabel = TextFormatter.format(roundInfos.get(groupIndex).getGroupName());
        if (roundInfos.get(groupIndex).getRoundList().size() > 0) {
            roundLabel = roundLabel + "-" + roundInfos.get(groupIndex).getRoundList().get(roundIndex).round;
        }
        // With a single group the group name is dropped and only the round shows. Example: one
        // group G with rounds 1 and 2 at roundIndex 1 gives "G-2", then "2". The dash test also
        // matches a group name that itself contains a dash.
        if (roundInfos.size() == 1 && roundLabel.contains("-")) {
            roundLabel = roundInfos.get(groupIndex).getRoundList().get(roundIndex).round;
        }
        // One group with one round leaves nothing to choose, so the selector is hidden.
        if (roundInfos.size() == 1 && roundInfos.get(0).getRoundList().size() == 1) {
            roundSelectLayout.setVisibility(View.GONE);

        }

        roundText.setText(roundLabel);
    }

    /**
     * Pull-to-refresh reloads the current round's matches while the indexes point inside the
     * loaded rounds, and otherwise starts over from loadRounds.
     */
    @Override
    protected void onRefresh() {
        if (roundInfos != null && roundInfos.size() > groupIndex) {
            List<RoundItem> roundList = roundInfos.get(groupIndex).getRoundList();
            if (roundList != null && roundList.size() > roundIndex) {
                viewModel.loadMatches(seasonId, groupId, round, boValue, sportType);
            } else {
                viewModel.loadRounds(seasonId, sportType);
            }

        } else {
            viewModel.loadRounds(seasonId, sportType);
        }
    }

    /**
     * Left empty because findViews disables load-more.
     */
    @Override
    protected void onLoadMore() {

    }

    /**
     * 是否需要懒加载
     */
    @Override
    public boolean isLazyLoad() {
        return true;
    }

    /**
     * 获取当前id 视图
     */
    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_match_lib_schedule;
    }

    @Override
    protected void onViewClick(View v) {

    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    /**
     * 加载数据
     */
    @Override
    protected void loadData() {
        // Full load always begins with rounds; matches follow from the rounds observer.
        showLoading();
        viewModel.loadRounds(seasonId, sportType);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * 前置数据加载  或者初始化处理
     */
    @Override
    protected void onPreInit() {
        // Takes seasonId from the host activity only when it is that activity type; otherwise it
        // stays empty until a season-select event arrives.
        if (getActivity() instanceof TemplateDetailPrepareActivity) {
            seasonId = ((TemplateDetailPrepareActivity) getActivity()).getSeasonId();
        }
        if (getArguments() != null) {
            // getInt gives 0 when the key is absent, which replaces the default of 1.
            sportType = getArguments().getInt("MATCH_LIB_SPORT_TYPE");
        }

    }

    /**
     * 获取viewmodel
     */
    @Override
    public void prepareData() {
        viewModel = getViewModel(MatchLibDetailVM.class);
    }

    /**
     * 初始化 view
     */
    @Override
    protected void findViews() {
        refreshLayout = findViewById(IdRes.refresh_layout);
        placeholderView = findViewById(IdRes.placeholder_view);
        recyclerView = findViewById(IdRes.recycler_view);
        // Sport type 2 uses the secondary header layout; every other value uses the standard one.
        if (sportType == 2) {
            headerView = View.inflate(getContext(), LayoutRes.schedule_header_secondary, null);
        } else {
            headerView = View.inflate(getContext(), LayoutRes.schedule_header, null);
        }

        prevButton = findViewById(IdRes.prev_round);
        nextButton = findViewById(IdRes.next_round);
        roundText = findViewById(IdRes.round_text);
        roundSelectLayout = findViewById(IdRes.round_select_layout);
        // Both fields are bound to the same view id, so any visibility set through
        // roundSwitchLayout also applies to roundSelectLayout.
        roundSwitchLayout = findViewById(IdRes.round_select_layout);
        TextView tvHeaderFirst = headerView.findViewById(IdRes.header_first);
        TextView tvHeaderSecond = headerView.findViewById(IdRes.header_second);
        TextView tvHeaderThree = headerView.findViewById(IdRes.header_third);
        TextView tvHeaderFour = headerView.findViewById(IdRes.header_fourth);
        TextView tvHeaderFive = headerView.findViewById(IdRes.header_fifth);
        TextView tvLeagueName = headerView.findViewById(IdRes.header_league_name);
        // initAdapter must come after the header is inflated and the RecyclerView is found.
        initRefreshLayout();
        setLoadMoreEnabled(false);
        initAdapter();


        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tvLeagueName.getLayoutParams();
        if (sportType == 1) {
            // riskFlag defaults to true when unset, so the first two header columns are hidden
            // unless the flag is stored as false.
            if (!SpHelper.getBoolean("riskFlag", true)) {
                tvHeaderFirst.setText(ApiConstants.HEADER_COL_1);
                tvHeaderSecond.setText(ApiConstants.HEADER_COL_2);
            } else {
                tvHeaderFirst.setText("--");
                tvHeaderSecond.setText("--");
                tvHeaderFirst.setVisibility(View.GONE);
                tvHeaderSecond.setVisibility(View.GONE);
            }
            tvHeaderThree.setText("角球");
            tvHeaderThree.setVisibility(View.VISIBLE);
            tvHeaderFour.setText("主队");
            tvHeaderFive.setText("客队");

            // The league name column gets weight 1 for sport type 1 and 1.4 for other types, which
            // have no third column.
            lp.weight = 1f;
        } else {
            if (!SpHelper.getBoolean("riskFlag", true)) {
                tvHeaderFirst.setText(ApiConstants.HEADER_COL_3);
                tvHeaderSecond.setText("总分");
            } else {
                tvHeaderFirst.setText("--");
                tvHeaderSecond.setText("--");
                tvHeaderSecond.setVisibility(View.GONE);
                tvHeaderFirst.setVisibility(View.GONE);
            }
            tvHeaderThree.setVisibility(View.GONE);
            tvHeaderFour.setText("主队");
            tvHeaderFive.setText("客队");
            lp.weight = 1.4f;
        }
        // The changed params are set back so the new weight is applied.
        tvLeagueName.setLayoutParams(lp);
    }


    /**
     * The null check covers a response arriving before initAdapter has run.
     */
    private void refreshAdapter() {
        if (scheduleAdapter != null) {
            scheduleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Finds the first group whose id equals groupId, then, within the group at groupIndex, the
     * first round equal to round. TextUtils.equals treats two nulls as equal. Example: groupId "b"
     * among groups a, b, c gives groupIndex 1.
     */
    private void syncRoundSelection() {
        for (int i = 0; i < roundInfos.size(); i++) {
            if (TextUtils.equals(groupId, roundInfos.get(i).getGroupId())) {
                groupIndex = i;
                break;
            }
        }
        // If no group matched, groupIndex keeps its earlier value and rounds are searched in that
        // group.
        List<RoundItem> roundList = roundInfos.get(groupIndex).getRoundList();
        for (int i = 0; i < roundList.size(); i++) {
            if (TextUtils.equals(round, roundList.get(i).round)) {
                roundIndex = i;
                break;
            }
        }
    }

    /**
     * Turns the dialog's indexes into request keys, using level to choose what round means.
     * Example: level 3 with the selected round's boList holding x and y and boIndex 1 sets boValue
     * and round both to y.
     */
    private void onRoundSelected(RoundSelectDialog dialog, int groupIndex, int roundIndex, int boIndex) {
        this.groupIndex = groupIndex;
        this.roundIndex = roundIndex;
        this.boIndex = boIndex;

        level = dialog.getLevel();
        // groupId is always taken from the chosen group, whatever the level.
        groupId = roundInfos.get(groupIndex).getGroupId();
        if (level == 1) {
            round = roundInfos.get(this.groupIndex ).getGroupName();
        }
        if (level >= 2) {
            if (roundInfos.get(this.groupIndex ).getRoundList().size() > 0) {
                round = roundInfos.get(this.groupIndex).getRoundList().get(this.roundIndex).round;
            } else {
                // A chosen group without rounds sends an empty round at level 2 or more.
                round = "";
            }
        }
        if (level > 2 && roundInfos.get(this.groupIndex ).getRoundList().size() > 0) {
            if (roundInfos.get(this.groupIndex ).getRoundList().get(this.roundIndex).boList.size() > 0) {
                boValue = roundInfos.get(this.groupIndex ).getRoundList().get(this.roundIndex).boList.get(this.boIndex);
            } else {
                boValue = "";
            }
        } else {
            boValue = "";
        }
        // A non-empty bo value replaces the round, so the request carries it in both fields.
        if (!TextUtils.isEmpty(boValue)) {
            round = boValue;
        }
        updateRoundText();
        viewModel.loadMatches(seasonId, groupId, round, boValue, sportType);
    }

    /**
     * Retries from the step that can proceed: rounds when none are loaded, otherwise matches with
     * the current keys.
     */
    private void onRetryClick(View view) {
        showLoading();
        if (roundInfos == null || roundInfos.isEmpty()) {
            viewModel.loadRounds(seasonId, sportType);
        }else {
            viewModel.loadMatches(seasonId, groupId, round, boValue, sportType);
        }

    }

    /**
     * Converts the match id string with NumberUtils.toInt before navigating; positions past the
     * end of matches are ignored.
     */
    private void onMatchItemClick(int position) {
        if (matches.size() > position) {
            int matchId = NumberUtils.toInt(matches.get(position).getMatchId());
            MatchNavigator.openMatch(getActivity(), matchId, sportType);
        }
    }

}
