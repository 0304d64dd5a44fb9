/*
 * Shows a head-to-head comparison of the two teams in one match: where in the match goals fall,
 * recent-form rates with result strips, and league-table figures. The MatchTeamInfo passed to
 * newInstance is handed to the view model, and bindViews uses it for team names and logos. Three
 * view-model LiveData streams each fill their own section, and each hides the loading state when
 * its result arrives. The selectors reload the recent-record section, always passing all three
 * filter states together. Pull-to-refresh and the error retry both reset every selector and then
 * reload all three streams.
 */
package com.valnetra.sports.dsty.ui.detail.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import app.navigation.TemplateNavigator;

import app.resources.ColorRes;
import app.resources.DrawableIds;

import matchstate.AppStateManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.valnetra.sports.base.utils.launcher.entity.MatchLibDetailParams;
import com.valnetra.sports.baselib.api.entity.GoalDistributeResult;
import com.valnetra.sports.baselib.api.entity.MatchTeamInfo;
import com.valnetra.sports.baselib.api.entity.TeamIntegralRank;
import com.valnetra.sports.baselib.api.entity.TeamIntegralRecord;
import com.valnetra.sports.baselib.api.entity.TeamRecentRecord;
import com.valnetra.sports.baselib.api.entity.TeamRecentRecordData;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.common.widget.PointsView;
import com.valnetra.sports.common.widget.RateBarView;
import com.valnetra.sports.common.widget.SelectorView;
import com.valnetra.sports.dsty.databinding.Gl1Binding;
import com.valnetra.sports.dsty.ui.detail.vm.FBComparatorVM;
import com.valnetra.sports.widget.PowerTextImageLoader;
import com.valnetra.sports.widget.PowerTextView;
import com.valnetra.sports.widget.RangeSeekBar;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import util.CountFormatter;
import utils.ImageUtils;
import utils.NetworkUtils;

/**
 * leagueEntryView, placeholderView and refreshLayout are inherited fields; every other view is
 * reached through binding.
 */
public class FBComparatorFragment extends BaseAnaSubFragment {
    /**
     * Created in inflateBinding; all view access in bindViews, bindEvents and the observers goes
     * through it, so inflation has to happen before those run.
     */
    private Gl1Binding binding;

    private FBComparatorVM vm;
    /**
     * A single loader instance that all six PowerTextView widgets receive through the host and
     * guest loader methods below.
     */
    private PowerTextImageLoader imageLoaderFactory = new PowerTextImageLoader();

    /**
     * The match is stored under the key "data", and initViewModel reads it back with the same key,
     * so the two must stay in step.
     */
    public static FBComparatorFragment newInstance(MatchTeamInfo matchInfo) {
        FBComparatorFragment fragment = new FBComparatorFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", matchInfo);
        fragment.setArguments(args);
        return fragment;

    }

    /**
     * Set in initViewModel; bindEvents uses its league and season ids, and bindViews uses its
     * logos and names.
     */
    private MatchTeamInfo matchInfo;

    @Override
    protected void bindEvents() {
        // Opens the league detail with type 1 and this match's league and season ids, then resets
        // the AppStateManager timestamp to 0.
        leagueEntryView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                TemplateNavigator.openTemplateDetail(getActivity(),
                        new MatchLibDetailParams(1, matchInfo.getLeagueId(), matchInfo.getSeasonId()));
                AppStateManager.getInstance().setTimestamp(0L);
            }
        });
        placeholderView.setPageErrorRetryListener(this::onRetryClick);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // Clears the three toggles and puts leftSelector back on index 0, the 6-match
                // option, so the selectors agree with what resetFilters requests.
                binding.periodSelector.setSelected(false);
                binding.rightSelector.setSelected(false);
                binding.centerSelector.setSelected(false);
                binding.leftSelector.setSelectItemNoAction(0);
                reload();
            }
        });
        // periodSelector only drives the goal-distribution request; the other three selectors feed
        // loadRecentRecord as (match count, rightSelector state, centerSelector state).
        binding.periodSelector.addSelectedListener(this::onFilterSelected);
        binding.leftSelector.setOnItemClickListener(this::onItemSelected);
        binding.rightSelector.addSelectedListener(this::refreshWithFilter);
        binding.centerSelector.addSelectedListener(new SelectorView.OnSelectedListener() {
            @Override
            public void onSelected(boolean isSelected) {
                showLoading();
                // The new center state goes in as the third argument, and the other two values are
                // read from the selectors' current state.
                vm.loadRecentRecord(toMatchCount(binding.leftSelector.getCurrentSelected()), binding.rightSelector.isSelected(), isSelected);
            }
        });
    }

    /**
     * Listener for rightSelector: its new state becomes the second argument, and the count and
     * center state are read from the other selectors.
     */
    private void refreshWithFilter(boolean isSelected) {
        showLoading();
        vm.loadRecentRecord(toMatchCount(binding.leftSelector.getCurrentSelected()), isSelected, binding.centerSelector.isSelected());
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        // The background is set to transparent on every call before the placeholder is returned.
        placeholderView.setBackgroundResource(ColorRes.transparent);
        return placeholderView;
    }

    @Override
    protected int getLayoutId() {
        // No layout resource is supplied here; the content is inflated by inflateBinding into the
        // scroll view instead.
        return 0;
    }

    @Override
    protected void reload() {
        // The page-level loader is shown first; resetFilters then starts the requests whose
        // observers dismiss it.
        showPageLoading();
        resetFilters();
    }

    private void resetFilters() {
        // The three requests run independently, and whichever observer fires first shows content.
        // The values false, 6, false and false match the reset selector states.
        vm.loadGoalDistribute(false);
        vm.loadIntegralRecord();
        vm.loadRecentRecord(6, false, false);
        // The tip is restored because onItemSelected rewrites it for the 10- and 20-match options.
        binding.bottomRecordOne.setTipText("（近6场，由远及近）");
    }

    @Override
    protected void inflateBinding(NestedScrollView scrollView) {
        // attachToParent is true, so the inflated root becomes a child of the scroll view
        // directly.
        binding = Gl1Binding.inflate(LayoutInflater.from(scrollView.getContext()), scrollView, true);
    }

    @Override
    protected void initViewModel() {
        // The view model is obtained before the arguments check, so vm exists even when no
        // arguments were set; in that case setMatchInfo is skipped.
        vm = getViewModel(FBComparatorVM.class);
        Bundle args = getArguments();
        if (args == null) return;
        matchInfo = (MatchTeamInfo) args.get("data");
        if (matchInfo == null) {
            // A missing "data" entry is replaced with an empty MatchTeamInfo, so later getter
            // calls have an object to work on.
            matchInfo = new MatchTeamInfo();
        }
        vm.setMatchInfo(matchInfo);
    }

    @Override
    protected void bindViews() {
        super.bindViews();
        binding.winRatePoints.getTvName().setText(ApiConstants.WIN_RATE_LABEL + "%");
        binding.rightPoints.getTvName().setText(ApiConstants.ASIA_WIN_LABEL + "（" + ApiConstants.ASIA_LOSE_LABEL + "）" + "%");

        // Each PowerTextView gets a loader supplier; all six suppliers return the same
        // imageLoaderFactory.
        binding.extraPowerTextTwo.setImageLoaderFactory(this::hostLogoLoaderOne);
        binding.bottomPowerTextTwo.setImageLoaderFactory(this::hostLogoLoaderTwo);
        binding.centerPowerText.setImageLoaderFactory(this::hostLogoLoaderThree);
        binding.extraPowerTextTwo.setDrawableLeft(matchInfo.getHostTeamLogo());
        binding.bottomPowerTextTwo.setDrawableLeft(matchInfo.getHostTeamLogo());
        binding.centerPowerText.setDrawableLeft(matchInfo.getHostTeamLogo());
        ImageUtils.loadImage(getContext(), matchInfo.getHostTeamLogo(), binding.bottomRecordOne.getHomeLogo());
        ImageUtils.loadImage(getContext(), matchInfo.getHostTeamLogo(), binding.centerRecord.getHomeLogo());
        ImageUtils.loadImage(getContext(), matchInfo.getHostTeamLogo(), binding.leftRecord.getHomeLogo());

        binding.extraPowerTextThree.setImageLoaderFactory(this::guestLogoLoaderOne);
        binding.extraPowerTextFour.setImageLoaderFactory(this::guestLogoLoaderTwo);
        binding.rightPowerText.setImageLoaderFactory(this::guestLogoLoaderThree);
        binding.extraPowerTextThree.setDrawableLeft(matchInfo.getGuestTeamLogo());
        // The guest logo is drawn on the right in extraPowerTextFour and rightPowerText, but on
        // the left in extraPowerTextThree.
        binding.extraPowerTextFour.setDrawableRight(matchInfo.getGuestTeamLogo());
        binding.rightPowerText.setDrawableRight(matchInfo.getGuestTeamLogo());
        ImageUtils.loadImage(getContext(), matchInfo.getGuestTeamLogo(), binding.centerRecord.getAwayLogo());
        ImageUtils.loadImage(getContext(), matchInfo.getGuestTeamLogo(), binding.bottomRecordOne.getAwayLogo());
        ImageUtils.loadImage(getContext(), matchInfo.getGuestTeamLogo(), binding.leftRecord.getAwayLogo());

        binding.extraPowerTextTwo.setText(matchInfo.getHostTeamName());
        binding.bottomPowerTextTwo.setText(matchInfo.getHostTeamName());
        binding.centerPowerText.setText(matchInfo.getHostTeamName());
        binding.extraPowerTextThree.setText(matchInfo.getGuestTeamName());
        binding.extraPowerTextFour.setText(matchInfo.getGuestTeamName());
        binding.rightPowerText.setText(matchInfo.getGuestTeamName());
        // Item indexes 0, 1 and 2 become 6, 10 and 20 matches through toMatchCount.
        binding.leftSelector.setItems("6场", "10场", "20场");
        binding.leftSelector.setSelectItem(0);

        binding.bottomRecordOne.showTip();
        binding.bottomRecordOne.setTipText("（近6场，由远及近）");
        // Each of the three record strips maps result codes 1, -1 and 0 to win, lose and draw
        // icons; this is set before any list data arrives.
        binding.bottomRecordOne.setResultIcon(1, DrawableIds.record_win);
        binding.centerRecord.setResultIcon(1, DrawableIds.record_win);
        binding.leftRecord.setResultIcon(1, DrawableIds.record_win);

        binding.bottomRecordOne.setResultIcon(-1, DrawableIds.record_lose);
        binding.centerRecord.setResultIcon(-1, DrawableIds.record_lose);
        binding.leftRecord.setResultIcon(-1, DrawableIds.record_lose);

        binding.bottomRecordOne.setResultIcon(0, DrawableIds.record_draw);
        binding.centerRecord.setResultIcon(0, DrawableIds.record_draw);
        binding.leftRecord.setResultIcon(0, DrawableIds.record_draw);

    }

    @Override
    protected void observeData() {
        super.observeData();
        // The host distribution goes to secondPeriodResult and the guest distribution to
        // periodResult, each with its largest part as the high text.
        vm.goalDistributeData.observe(this, new LiveDataObserver<GoalDistributeResult>() {
            @Override
            public void onSuccess(GoalDistributeResult bean) {
                dismissLoading();
                showContent();
                refreshLayout.finishRefresh();
                showGoalPeriod(bean.getMostGoalPeriod());
                binding.titleText.setText(bean.getHostTeamTotalGoal());
                binding.subtitleText.setText(bean.getGuestTeamTotalGoal());
                binding.secondPeriodResult.setHighText(bean.getHostTeamGoalDistribute().getMaxPart());
                binding.periodResult.setHighText(bean.getGuestTeamGoalDistribute().getMaxPart());
                binding.secondPeriodResult.setTickMarkTextArray(bean.getHostTeamGoalDistribute().toArray());
                binding.periodResult.setTickMarkTextArray(bean.getGuestTeamGoalDistribute().toArray());
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // Every observer's error path runs the base handling first and then onDataError,
                // which ends the loaders.
                super.onError(errorCode, errorMsg);
                onDataError(errorCode, errorMsg);
            }
        });
        vm.recentRecordData.observe(this, new LiveDataObserver<TeamRecentRecord>() {
            @Override
            public void onSuccess(TeamRecentRecord t) {
                dismissLoading();
                showContent();
                refreshLayout.finishRefresh();
                TeamRecentRecordData homeTeamRecord = t.getHomeTeamRecord();

                TeamRecentRecordData awayTeamRecord = t.getAwayTeamRecord();

                // Row texts are mirrored. For a total of "12" and a per-game value of "2.0", the
                // home side reads "12(2.0)" and the away side reads "(2.0)12". With increment
                // false, these rows stay visible even when both texts are "-".
                bindRateRow(binding.leftPoints, homeTeamRecord.getHostGoalsRate(), awayTeamRecord.getHostGoalsRate(), formatValueWithBrackets(homeTeamRecord.getTotalGoals(), homeTeamRecord.getPointsGetPerGame()), formatBracketFirst(awayTeamRecord.getTotalGoals(), awayTeamRecord.getPointsGetPerGame()), false);
                bindRateRow(binding.bottomPointsOne, homeTeamRecord.getHostLoseGoalsRate(), awayTeamRecord.getHostLoseGoalsRate(), formatValueWithBrackets(homeTeamRecord.getTotalLoseGoals(), homeTeamRecord.getPointsLostPerGame()), formatBracketFirst(awayTeamRecord.getTotalLoseGoals(), awayTeamRecord.getPointsLostPerGame()), false);
                String hostWRate = homeTeamRecord.getWRate();
                // An empty rate is shown as "-", but the bar length still comes from the raw
                // value: "60" becomes 60 / 100 = 0.6.
                hostWRate = isEmpty(hostWRate) ? "-" : hostWRate;
                // 客队胜率
                String guestWRate = awayTeamRecord.getWRate();
                guestWRate = isEmpty(guestWRate) ? "-" : guestWRate;
                bindRateRow(binding.winRatePoints, CountFormatter.parseNumber(homeTeamRecord.getWRate()) / 100F, CountFormatter.parseNumber(awayTeamRecord.getWRate()) / 100F, hostWRate, guestWRate, false);

                // The Asia row shows the rate with the lost rate in brackets; only the rate sets
                // the bar lengths and the highlight.
                bindRateRow(binding.rightPoints, CountFormatter.parseNumber(homeTeamRecord.getAsiaRate()) / 100F, CountFormatter.parseNumber(awayTeamRecord.getAsiaRate()) / 100F, formatValueWithBrackets(homeTeamRecord.getAsiaRate(), homeTeamRecord.getAsiaLostRate()), formatBracketFirst(awayTeamRecord.getAsiaRate(), awayTeamRecord.getAsiaLostRate()), false);
                // Streak labels sit beside the Asia row. A label is shown only when non-empty,
                // coloured win red when it contains WIN_MARK and the other skin colour otherwise,
                // and it is hidden (GONE) when empty.
                if (!FBComparatorFragment.this.isEmpty(homeTeamRecord.getContinuousStatus())) {
                    binding.rightPoints.getTvDuplicateSeqLeft().setVisibility(View.VISIBLE);
                    binding.rightPoints.getTvDuplicateSeqLeft().setText(homeTeamRecord.getContinuousStatus());
                    if (homeTeamRecord.getContinuousStatus().contains(ApiConstants.WIN_MARK)) {
                        binding.rightPoints.getTvDuplicateSeqLeft().setTextColor(getResources().getColor(ColorRes.win_red));
                    } else {
                        binding.rightPoints.getTvDuplicateSeqLeft().setTextColor(getResources().getColor(ColorRes.skin_74829B_66FFFFFF));
                    }
                } else {
                    binding.rightPoints.getTvDuplicateSeqLeft().setVisibility(View.GONE);
                }

                if (!FBComparatorFragment.this.isEmpty(awayTeamRecord.getContinuousStatus())) {
                    binding.rightPoints.getTvDuplicateSeqRight().setVisibility(View.VISIBLE);
                    binding.rightPoints.getTvDuplicateSeqRight().setText(awayTeamRecord.getContinuousStatus());
                    if (awayTeamRecord.getContinuousStatus().contains(ApiConstants.WIN_MARK)) {
                        binding.rightPoints.getTvDuplicateSeqRight().setTextColor(getResources().getColor(ColorRes.win_red));
                    } else {
                        binding.rightPoints.getTvDuplicateSeqRight().setTextColor(getResources().getColor(ColorRes.skin_74829B_66FFFFFF));
                    }
                } else {
                    binding.rightPoints.getTvDuplicateSeqRight().setVisibility(View.GONE);
                }

                // Same pattern as the win-rate row: "-" for display when empty, and the raw value
                // divided by 100 for the bars.
                String dxRate = homeTeamRecord.getDxRate();
                dxRate = isEmpty(dxRate) ? "-" : dxRate;
                String guestDxRate = awayTeamRecord.getDxRate();
                guestDxRate = isEmpty(guestDxRate) ? "-" : guestDxRate;
                bindRateRow(binding.centerPoints, CountFormatter.parseNumber(homeTeamRecord.getDxRate()) / 100F, CountFormatter.parseNumber(awayTeamRecord.getDxRate()) / 100F, dxRate, guestDxRate, false);

                // The home lists are copied first because reverseInChunks reorders the list it is
                // given. The away lists are passed on in their received order.
                List<String> hostWinList = reverseInChunks(new ArrayList<>(homeTeamRecord.getWinList()));
                binding.bottomRecordOne.getHomeChat().setStringIcons(hostWinList);
                binding.bottomRecordOne.getAwayChat().setStringIcons(awayTeamRecord.getWinList());

                List<String> asiaList = reverseInChunks(new ArrayList<>(homeTeamRecord.getAsiaList()));
                binding.centerRecord.getHomeChat().setStringIcons(asiaList);
                binding.centerRecord.getAwayChat().setStringIcons(awayTeamRecord.getAsiaList());

                List<String> dxList = reverseInChunks(new ArrayList<>(homeTeamRecord.getDxList()));
                binding.leftRecord.getHomeChat().setStringIcons(dxList);
                binding.leftRecord.getAwayChat().setStringIcons(awayTeamRecord.getDxList());
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                super.onError(errorCode, errorMsg);
                onDataError(errorCode, errorMsg);
            }
        });
        // These rows go through bindPointsRow, so a row where both teams' texts are "-" is hidden.
        vm.integralRecordData.observe(this, new LiveDataObserver<TeamIntegralRecord>() {
            @Override
            public void onSuccess(TeamIntegralRecord t) {
                dismissLoading();
                showContent();
                refreshLayout.finishRefresh();

                TeamIntegralRank homeTeamRecord = t.getHomeTeamRecord();
                TeamIntegralRank awayTeamRecord = t.getAwayTeamRecord();
                // Points row text is score/rank, for example "45" and "3" give "45/3". The next
                // row shows the counts in the order win/lose/draw, for example "10/5/3".
                bindPointsRow(binding.lowerPointsTwo, homeTeamRecord.getHostScoreRate(), awayTeamRecord.getHostScoreRate(), formatPair(homeTeamRecord.getScore(), homeTeamRecord.getRank()), formatPair(awayTeamRecord.getScore(), awayTeamRecord.getRank()));
                bindPointsRow(binding.periodPoints, homeTeamRecord.getWRate(), awayTeamRecord.getWRate(), formatTriple(homeTeamRecord.getWinNum(), homeTeamRecord.getLoseNum(), homeTeamRecord.getDrawNum()), formatTriple(awayTeamRecord.getWinNum(), awayTeamRecord.getLoseNum(), awayTeamRecord.getDrawNum()));

                // Goals, conceded goals, penalties, goal kicks and shots on goal each show
                // total(average), mirrored on the away side.
                bindPointsRow(binding.lowerPointsOne, homeTeamRecord.getHostGoalsRate(), awayTeamRecord.getHostGoalsRate(), formatValueWithBrackets(homeTeamRecord.getTotalGoals(), homeTeamRecord.getAvgGoals()), formatBracketFirst(awayTeamRecord.getTotalGoals(), awayTeamRecord.getAvgGoals()));
                bindPointsRow(binding.extraPointsOne, homeTeamRecord.getHostLoseGoalsRate(), awayTeamRecord.getHostLoseGoalsRate(), formatValueWithBrackets(homeTeamRecord.getLoseGoals(), homeTeamRecord.getAvgLoseGoals()), formatBracketFirst(awayTeamRecord.getLoseGoals(), awayTeamRecord.getAvgLoseGoals()));
                bindPointsRow(binding.lowerPointsFive, homeTeamRecord.getHostPenaltiesRate(), awayTeamRecord.getHostPenaltiesRate(), formatValueWithBrackets(homeTeamRecord.getPenalties(), homeTeamRecord.getAvgPenalties()), formatBracketFirst(awayTeamRecord.getPenalties(), awayTeamRecord.getAvgPenalties()));
                bindPointsRow(binding.lowerPointsFour, homeTeamRecord.getHostGoalKicksRate(), awayTeamRecord.getHostGoalKicksRate(), formatValueWithBrackets(homeTeamRecord.getGoalKicks(), homeTeamRecord.getAvgGoalKicks()), formatBracketFirst(awayTeamRecord.getGoalKicks(), awayTeamRecord.getAvgGoalKicks()));
                bindPointsRow(binding.lowerPointsThree, homeTeamRecord.getHostShotsOnGoalRate(), awayTeamRecord.getHostShotsOnGoalRate(), formatValueWithBrackets(homeTeamRecord.getShotsOnGoal(), homeTeamRecord.getAvgShotsOnGoal()), formatBracketFirst(awayTeamRecord.getShotsOnGoal(), awayTeamRecord.getAvgShotsOnGoal()));
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                super.onError(errorCode, errorMsg);
                onDataError(errorCode, errorMsg);
            }
        });
    }


    /**
     * Each of these six suppliers returns the same shared loader.
     */
    private PowerTextView.ImageLoader hostLogoLoaderOne() {
        return imageLoaderFactory;
    }

    private PowerTextView.ImageLoader hostLogoLoaderTwo() {
        return imageLoaderFactory;
    }

    private PowerTextView.ImageLoader hostLogoLoaderThree() {
        return imageLoaderFactory;
    }

    private PowerTextView.ImageLoader guestLogoLoaderOne() {
        return imageLoaderFactory;
    }

    private PowerTextView.ImageLoader guestLogoLoaderTwo() {
        return imageLoaderFactory;
    }

    private PowerTextView.ImageLoader guestLogoLoaderThree() {
        return imageLoaderFactory;
    }

    /**
     * position comes from leftSelector. For position 1, the tip uses the item name "10场" and the
     * request uses 10 matches, while the toggle states are carried over.
     */
    private void onItemSelected(int position) {
        showLoading();
        binding.bottomRecordOne.setTipText("（近" + binding.leftSelector.getCurrentSelectedName() + "，由远及近）");
        vm.loadRecentRecord(toMatchCount(position), binding.rightSelector.isSelected(), binding.centerSelector.isSelected());
    }

    /**
     * The period toggle reloads only the goal distribution; the recent-record and points sections
     * are left as they are.
     */
    private void onFilterSelected(boolean isSelected) {
        showLoading();
        vm.loadGoalDistribute(isSelected);
    }

    /**
     * True only for null or a zero-length string; a string of spaces counts as non-empty.
     */
    public boolean isEmpty(String hostWRate) {
        return hostWRate == null || hostWRate.length() == 0;
    }

    /**
     * Visibility is set on every call, so a row hidden by an earlier response reappears once
     * either side has data. The highlight is decided from the rates before they are applied to the
     * bars.
     */
    private void bindRateRow(
            com.valnetra.sports.common.widget.PointsView view,
            float homeRate,
            float awayRate,
            String homeText,
            String awayText, boolean increment) {
        // 两侧均为"-"且允许隐藏时，不显示该行
        if ("-".equals(homeText) && "-".equals(awayText) && increment) {
            view.setVisibility(View.GONE);
            return;
        } else {
            view.setVisibility(View.VISIBLE);
        }

        setRateBarHighlight(
                view.getHomeRateBar(),
                view.getAwayRateBar(),
                homeRate,
                awayRate
        );


        view.getHomeRateBar().setRate(homeRate);
        view.getAwayRateBar().setRate(awayRate);

        view.getTvHome().setText(homeText);
        view.getTvAway().setText(awayText);
    }

    private void bindPointsRow(
            PointsView view,
            float homeRate,
            float awayRate,
            String homeText,
            String awayText
    ) {
        bindRateRow(view, homeRate, awayRate, homeText, awayText, true);
    }

    /**
     * Equal rates, including both being 0, leave both bars in their normal drawable.
     */
    private void setRateBarHighlight(
            RateBarView home,
            RateBarView away,
            float homeRate,
            float awayRate
    ) {
        if (homeRate > awayRate) {
            // 主队胜出
            home.setHigh(DrawableIds.rate_bar_home_high);
            away.setHigh(DrawableIds.rate_bar_away_normal);
        } else if (homeRate < awayRate) {
            // 客队胜出
            home.setHigh(DrawableIds.rate_bar_home_normal);
            away.setHigh(DrawableIds.rate_bar_away_high);
        } else {
            // 平局
            home.setHigh(DrawableIds.rate_bar_home_normal);
            away.setHigh(DrawableIds.rate_bar_away_normal);
        }
    }

    /**
     * 根据 A/B/C 格式化文本，任一缺失用“-”代替
     */
    private String formatTriple(String a, String b, String c) {
        // Only all three values being empty collapses to a single "-"; otherwise, for example
        // a="3", b=null, c="1" gives "3/-/1".
        if (isEmpty(a) && isEmpty(b) && isEmpty(c)) {
            return "-";
        }
        a = isEmpty(a) ? "-" : a;
        b = isEmpty(b) ? "-" : b;
        c = isEmpty(c) ? "-" : c;
        return String.format("%s/%s/%s", a, b, c);
    }

    /**
     * 格式化成 A(B) 的形式
     *
     * @param left  左侧主要值
     * @param right 右侧次要值
     * @return "A(B)" 或 "-"
     */
    private String formatValueWithBrackets(String left, String right) {
        // A single missing side becomes "-", for example left "12" with right null gives "12(-)".
        if (isEmpty(left) && isEmpty(right)) {
            return "-";
        }
        String l = isEmpty(left) ? "-" : left;
        String r = isEmpty(right) ? "-" : right;
        return String.format("%s(%s)", l, r);
    }

    /**
     * 格式化成 (B)A 的形式（右侧值B在前，左侧值A在后）
     *
     * @param left  左侧主要值
     * @param right 右侧次要值
     * @return "(B)A" 或 "-"
     */
    private String formatBracketFirst(String left, String right) {
        // Left "12" with right "2.0" gives "(2.0)12"; right null gives "(-)12".
        if (isEmpty(left) && isEmpty(right)) {
            return "-";
        }
        String l = isEmpty(left) ? "-" : left;
        String r = isEmpty(right) ? "-" : right;
        return String.format("(%s)%s", r, l);
    }

    /**
     * 根据两个String的值格式化为"A/B"的格式，两者均为空时返回"-"
     *
     * @param a 第一个值
     * @param b 第二个值
     * @return 格式为"A/B"的字符串，空值用"-"替代；两者均为空时为"-"
     */
    private String formatPair(String a, String b) {
        // Works like formatTriple with two values, for example "45" and null gives "45/-".
        if (isEmpty(a) && isEmpty(b)) {
            return "-";
        }
        a = isEmpty(a) ? "-" : a;
        b = isEmpty(b) ? "-" : b;
        return String.format("%s/%s", a, b);
    }

    /**
     * Each value is a 15-minute segment index: n covers (n-1)*15 to n*15, so 3 gives "30'-45'". A
     * start of 0 is written as "00", so 1 gives "00'-15'". A null or empty list clears the seek
     * bar and shows the fixed zero text.
     */
    private void showGoalPeriod(List<Integer> mostGoalPeriod) {
        if (mostGoalPeriod == null || mostGoalPeriod.size() == 0) {
            binding.rangeSeekBar.setProgress(null);
            binding.lowerText.setText("两队最易进球时间段为00‘-00’");
            return;
        }

        StringBuilder sb = new StringBuilder("两队最易进球时间段为");

        // The ranges are added in input order, parallel to the text parts joined with "，".
        List<RangeSeekBar.Range> data = new ArrayList<>(mostGoalPeriod.size());
        boolean notFirst = false;
        for (Integer integer : mostGoalPeriod) {
            if (notFirst) {
                sb.append("，");
            } else {
                notFirst = true;
            }
            int startTime = integer > 0 ? (integer - 1) * 15 : 0;
            int endTime = integer * 15;
            if (startTime == 0) {
                sb.append("00");
            } else {
                sb.append(startTime);
            }
            sb.append("'-").append(endTime).append("'");
            data.add(new RangeSeekBar.Range(startTime, endTime));
        }
        binding.rangeSeekBar.setProgress(data);
        binding.lowerText.setText(sb.toString());
    }

    /**
     * Applies the same reset as pull-to-refresh, so a retry always starts from the default
     * filters.
     */
    private void onRetryClick(android.view.View v) {
        binding.periodSelector.setSelected(false);
        binding.rightSelector.setSelected(false);
        binding.centerSelector.setSelected(false);
        binding.leftSelector.setSelectItemNoAction(0);
        reload();
    }

    // 选项下标对应的场次：1→10，2→20，其余→6
    private int toMatchCount(int position) {
        return position == 1 ? 10 : position == 2 ? 20 : 6;
    }

    /**
     * Lists of at most 10 items are reversed in place and the same list is returned. Longer lists
     * are reversed in blocks of 10: items 1..23 become 10..1, 20..11, 23..21. The blocks are
     * subList views, so the argument is reordered in place in both cases.
     */
    public static List<String> reverseInChunks(List<String> original) {
        if (original.size() <= 10) {
            Collections.reverse(original);
            return original;
        }
        List<List<String>> partitions = partitionList(original, 10);

        // 将每个分区内的元素顺序反转
        for (List<String> sublist : partitions) {
            // The reversal goes through the subList view, so it also rearranges the backing list.
            Collections.reverse(sublist);
        }

        // 将所有反转后的分区重新组合成一个列表
        List<String> result = new ArrayList<>();
        for (List<String> sublist : partitions) {
            result.addAll(sublist);
        }

        return result;
    }

    /**
     * Returns subList views over list rather than copies, so they see its changes and become
     * invalid if its size changes. For size 23 and partition size 10, the views are [0,10),
     * [10,20) and [20,23).
     */
    public static List<List<String>> partitionList(List<String> list, int partitionSize) {
        List<List<String>> result = new ArrayList<>();
        int listSize = list.size();
        for (int i = 0; i < listSize; i += partitionSize) {
            int endIndex = Math.min(i + partitionSize, listSize);
            List<String> subList = list.subList(i, endIndex);
            result.add(subList);
        }
        return result;
    }

    /**
     * Loading and refresh are always ended and content is shown. The error page replaces the
     * content only when NetworkUtils reports no connection; otherwise earlier data stays on
     * screen.
     */
    public void onDataError(int errorCode, String errorMsg) {
        dismissLoading();
        showContent();
        refreshLayout.finishRefresh();
        if (!NetworkUtils.isConnected()) {
            showErrorPage(errorMsg);
        }
    }
}
