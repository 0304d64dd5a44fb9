/*
 * Shows one list of e-sports matches for a single game type and list type (0 full, 2 live, 1
 * schedule, 3 results, 4 followed), optionally narrowed to a league. MatchListVM supplies the list
 * data, and CommonMatchVM handles following and unfollowing matches. Loaded items are pushed into
 * two adapters at once, only one of which is attached depending on the typesetting flag, so every
 * item change is notified to both. Schedule and results lists add a date header and a calendar
 * dialog that change selectedDate and reload. LiveEventBus events drive timed refreshes, filter
 * changes, layout switches, live score pushes, collection changes and a follow retry after login.
 */
package com.valnetra.sports.dsty3.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.baselib.data.MatchEnum;
import com.valnetra.sports.baselib.data.MatchItem;
import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.common.vm.CommonMatchVM;
import com.valnetra.sports.common.widget.FilterHeaderView;
import com.valnetra.sports.common.widget.calendar.CalendarDialog;
import com.valnetra.sports.common.widget.xpopup.XPopup;
import com.valnetra.sports.dsty3.base.BaseRefreshESportsFragment;
import com.valnetra.sports.dsty3.model.MatchPush;
import com.valnetra.sports.dsty3.model.MatchPushEvent;
import com.valnetra.sports.dsty3.ui.activity.ComplaintsAndFeedbackActivity;
import com.valnetra.sports.dsty3.ui.activity.DataAnalyticsActivity;
import com.valnetra.sports.dsty3.ui.activity.PreviewActivity;
import com.valnetra.sports.dsty3.ui.activity.StrangerMsgActivity;
import com.valnetra.sports.dsty3.ui.adapter.MatchListRcvAdapter;
import com.valnetra.sports.dsty3.vm.MatchListVM;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.callback.ClickTracker;
import app.callback.MatchCollectionManager;
import app.callback.NoticeConfigs;

import app.util.ViewUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.resource.IdRes;
import app.resource.LayoutRes;

import sb.FilterCache;

import util.DateUtils;
import util.ErrorMessageHelper;
import storage.SpHelper;

import router.ARouterHelper;

public class MatchListESportsFragment extends BaseRefreshESportsFragment {

    private CommonMatchVM commonMatchVM;
    /**
     * Both adapters receive the same items in setMatchList, so a position in matchItems is also a
     * valid position in either adapter.
     */
    private MatchListRcvAdapter listAdapter;
    private MatchListRcvAdapter listAdapterWithFollow;

    private PlaceholderView placeholderView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private FilterHeaderView filterHeaderView;

    /**
     * Defaults used until readArguments overrides them from the bundle.
     */
    private int matchType = MatchEnum.DOTA.code;
    // 列表类型：0 完整、2 进行中、1 赛程、3 赛果、4 关注
    private int matchListType = 0;
    /**
     * Null until the first successful load or collection change calls setMatchList.
     */
    private List<MatchItem> matchItems;
    /**
     * Set only when a follow tap happens while logged out, and cleared after retryPendingFollow
     * replays it.
     */
    private MatchItem pendingFollowItem = null;
    /**
     * Used only by the schedule and results lists; it defaults to today's date in yyyy-MM-dd form
     * when first needed.
     */
    private String selectedDate;

    private MatchListVM matchListVM;

    private int leagueId = -1;

    /**
     * 关注状态变化后刷新对应列表项
     */
    private void updateFollowState(String matchId, boolean isFollow) {
        // Only the first item whose id matches is updated, and an empty matchId never matches
        // anything.
        int position = -1;
        int i = 0;
        for (int size = matchItems.size(); i < size; i++) {
            MatchItem model = matchItems.get(i);
            if (!TextUtils.isEmpty(matchId) && matchId.equals(model.getMatchId())) {
                model.setHasFollow(isFollow ? 1 : 0);
                position = i;
                break;
            }
        }
        if (position >= 0) {
            // Both adapters are notified because either one may be the one attached to the
            // RecyclerView.
            listAdapter.notifyItemChanged(position);
            listAdapterWithFollow.notifyItemChanged(position);
        }
        // The collection-change event is posted even when no visible item matched the id.
        LiveEventBus.get("MATCH_COLLECTION_ADD_CHANGE", Boolean.class).post(true);
    }

    private void setMatchList(List<MatchItem> items) {
        matchItems = items;
        // The empty state is shown, but the adapters are still cleared below so no stale rows
        // remain.
        if (matchItems.isEmpty()) {
            showEmptyState();
        }
        listAdapter.getData().clear();
        listAdapter.addData(matchItems);
        listAdapterWithFollow.getData().clear();
        listAdapterWithFollow.addData(matchItems);
    }

    private void initDateFilter() {
        if (getContext() == null) return;
        // Only the schedule (1) and results (3) lists get date interaction; the other list types
        // leave the header listeners unset.
        if (matchListType == 1 || matchListType == 3) {
            filterHeaderView.setOnDateItemClickListener(this::onDateItemClick);
            filterHeaderView.setSelectDateListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.INSTANCE.trackDateSelect();
                    // Schedule lists open the calendar on future dates and results lists on past
                    // dates (see showCalendarDialog).
                    boolean isSubsequentDay = matchListType == 1;
                    showCalendarDialog(isSubsequentDay);
                }
            });
        }
    }

    private void initRecyclerView() {
        listAdapter = new MatchListRcvAdapter(getContext());
        listAdapterWithFollow = new MatchListRcvAdapter(getContext(), true, matchListType);
        // The starting adapter comes from the stored typesetting flag; onLayoutChanged switches it
        // later.
        if (NoticeConfigs.isTypesetting()) {
            recyclerView.setAdapter(listAdapterWithFollow);
        } else {
            recyclerView.setAdapter(listAdapter);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(getItemDecoration());
        listAdapter.setOnItemClickListener(this::handleItemClick);
        listAdapterWithFollow.setOnItemClickListener(this::handleItemClick);
        // The followed list (type 4) hides the follow control, since every item in it is already
        // followed.
        listAdapter.setFollowHidden(matchListType == 4);
        listAdapterWithFollow.setFollowHidden(matchListType == 4);
        // The two listeners are separate method references but both end in handleChildClick.
        listAdapter.setOnItemChildClickListener(this::onChildClickPrimary);
        listAdapterWithFollow.setOnItemChildClickListener(this::onChildClickSecondary);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Image loads pause while scrolling and resume when scrolling
                // stops, and each non-idle state also posts MATCH_LIST_SCROLL.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(getBaseActivity()).resumeRequests();
                } else {
                    LiveEventBus.get("MATCH_LIST_SCROLL", String.class).post("");
                    Glide.with(getBaseActivity()).pauseRequests();
                }
            }
        });
    }

    private void handleChildClick(View view, int position) {
        // Positions are checked against matchItems rather than the adapter data, which works
        // because both adapters are filled from the same list.
        if (position < 0 || position >= matchItems.size()) {
            return;
        }

        MatchItem item = matchItems.get(position);
        if (item == null) {
            return;
        }

        if (view.getId() == IdRes.sb_follow) {
            // 点击关注/取消关注
            if (UserManager.getUserInfo() == null) {
                // 未登录，保存待处理的关注操作
                pendingFollowItem = item;
                // Request code 3003 is passed to the login screen; the follow is replayed later
                // from onLoginSuccess, not from an activity result in this class.
                ARouterHelper.getInstance().build("/USER/LoginRegisterActivity").navigation(getActivity(), 3003);
                return;
            }

            // 已登录，直接处理关注操作
            toggleFollow(item);
        } else if (view.getId() == IdRes.layout_match_item) {
            // 点击比赛项
            // itemType = 2 为时间分割项，不处理点击
            if (item.getItemType() == 2) {
                return;
            }
            openMatchDetail(item.getMatchId(), item.getMatchType());
        }
    }

    /**
     * 处理RecyclerView项点击事件
     */
    private void handleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the clicked adapter's own data, so it works the same for both adapters.
        List<MatchItem> mMatchItems = adapter.getData();
        if (position < 0 || position >= mMatchItems.size()) {
            return;
        }

        MatchItem item = (MatchItem) mMatchItems.get(position);
        // itemType = 2 为时间分割项，不处理点击
        if (item.getItemType() == 2) {
            return;
        }
        openMatchDetail(item.getMatchId(), item.getMatchType());
    }

    /**
     * 日期项点击回调：重新加载所选日期的数据
     */
    private void onDateItemClick(FilterHeaderView.DateItem dateItem, int index) {
        // The chosen date is cached per matchType in FilterCache before reloading.
        selectedDate = com.valnetra.sports.baselib.utils.DateUtils.formatDate(dateItem.getDate());
        FilterCache.getInstance().putDate(matchType, selectedDate);
        showLoading();
        reloadData();
    }

    /**
     * 定时刷新：仅在当前显示的 Tab 为电竞时重新加载列表
     */
    private void onTimerRefresh(Boolean tick) {
        // The timer event is global, so the gate is that this fragment is resumed and the stored
        // home tab name equals "电竞"; the load passes autoRefresh true.
        String currentTabName = SpHelper.getString("CUR_HOME_TAB_NAME");
        if (isResumed() && "电竞".equals(currentTabName)) {
            loadMatches(true);
        }
    }

    /**
     * 筛选变化：仅在当前显示的 Tab 为电竞时重新加载
     */
    private void onFilterChanged(Boolean changed) {
        // Same gate as onTimerRefresh, but it reloads with autoRefresh false and without showing
        // the loading state.
        String currentTabName = SpHelper.getString("CUR_HOME_TAB_NAME");
        if (isResumed() && "电竞".equals(currentTabName)) {
            reloadData();
        }
    }

    /**
     * 排版切换：切换 adapter
     */
    private void onLayoutChanged(Boolean layoutType) {
        // Skipped until initRecyclerView has created both adapters.
        if (listAdapter != null && listAdapterWithFollow != null) {
            if (layoutType) {
                recyclerView.setAdapter(listAdapterWithFollow);
            } else {
                recyclerView.setAdapter(listAdapter);
            }
        }
    }

    private void onMatchPush(MatchPush matchPush) {
        if (!isResumed()) {
            return;
        }
        // Pushes are ignored while the fragment is not resumed or before any list has loaded.
        if (matchItems == null || matchItems.isEmpty() || matchPush == null) {
            return;
        }
        String matchId = matchPush.getMatchId();
        if (TextUtils.isEmpty(matchId)) {
            return;
        }
        List<MatchPushEvent> events = matchPush.getEvents();
        if (events == null || events.isEmpty()) {
            return;
        }
        // Only the first event in the push is applied.
        MatchPushEvent event = events.get(0);
        int matchIndex = -1;
        int i = 0;
        for (int size = matchItems.size(); i < size; i++) {
            MatchItem matchItem = matchItems.get(i);
            if (matchId.equals(matchItem.getMatchId())) {
                // Marks the item as score-pushed and records which side changed, presumably for
                // the adapter to highlight; only the first item with a matching id is changed.
                matchItem.isScorePush = true;
                matchItem.teamChange = event.getTeam();
                // Battle scores are only overwritten when the push carries battle data.
                if (matchPush.getBattle() != null) {
                    matchItem.setHostBattleScore(matchPush.getBattle().getHostScore());
                    matchItem.setAwayBattleScore(matchPush.getBattle().getAwayScore());
                }
                // Team 1 appends the event type to the host list; any other team value appends it
                // to the away list.
                if (event.getTeam() == 1) {
                    List<Integer> hostAchieves = matchItem.getHostAchieveList();
                    hostAchieves.add(event.getType());
                    matchItem.setHostAchieveList(hostAchieves);
                } else {
                    List<Integer> awayAchieves = matchItem.getAwayAchieveList();
                    awayAchieves.add(event.getType());
                    matchItem.setAwayAchieveList(awayAchieves);
                }
                matchIndex = i;
                break;
            }
        }
        if (matchIndex < 0) {
            return;
        }
        listAdapter.notifyItemChanged(matchIndex);
        listAdapterWithFollow.notifyItemChanged(matchIndex);
    }

    private void onCollectionNumChanged(Boolean changed) {
        // The loading dialog is dismissed on every collection change, including the one shown
        // after an unfollow succeeds.
        dismissLoadingDialog();
        if (matchListType == 4) {
            // Only the followed list rebuilds itself from MatchCollectionManager; other lists keep
            // their data.
            setMatchList(MatchCollectionManager.getInstance().getMatches(matchType));
        }
    }

    /**
     * 登录成功
     */
    private void onLoginSuccess(UserInfo userInfo) {
        // The retry waits 1000 ms after login before replaying the stored follow.
        refreshLayout.postDelayed(this::retryPendingFollow, 1000L);
    }

    /**
     * 登录后执行之前待处理的关注操作
     */
    private void retryPendingFollow() {
        // With nothing pending, a login triggers no follow request.
        if (pendingFollowItem == null) {
            return;
        }
        toggleFollow(pendingFollowItem);
        pendingFollowItem = null;
    }

    /**
     * 错误页重试
     */
    private void onRetry(View view) {
        showLoading();
        reloadData();
    }

    private void onDateSelected(int year, int monthOfYear, int dayOfMonth, int flags) {
        // Month and day values under 10 get a leading zero, so month 3 becomes "03" and day 12
        // stays "12", giving a yyyy-MM-dd string; monthOfYear is used exactly as the dialog
        // supplies it.
        String monthStr = String.valueOf(monthOfYear);
        String dayStr = String.valueOf(dayOfMonth);
        if (monthOfYear < 10) {
            monthStr = "0" + monthStr;
        }
        if (dayOfMonth < 10) {
            dayStr = "0" + dayStr;
        }
        selectedDate = year + "-" + monthStr + "-" + dayStr;
        Date currentDate = com.valnetra.sports.baselib.utils.DateUtils.parseDate(selectedDate);
        // The same string is cached per matchType and parsed back into a Date so the header can
        // move to it.
        FilterCache.getInstance().putDate(matchType, selectedDate);
        // The header is moved to the chosen date, including today.
        filterHeaderView.selectDate(currentDate);
        showLoading();
        reloadData();
    }

    public static MatchListESportsFragment newInstance(int matchType, int matchListType, int leagueId) {
        Bundle args = new Bundle();
        args.putInt("matchType", matchType);
        args.putInt("matchListType", matchListType);
        args.putInt("leagueId", leagueId);
        MatchListESportsFragment fragment = new MatchListESportsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void loadMatches(boolean autoRefresh) {
        // Followed lists load from the collection endpoint and post no date event.
        if (matchListType == 4) {
            matchListVM.loadCollectedMatches(matchType, autoRefresh);
        } else if (matchListType == 1 || matchListType == 3) {
            // Schedule and results lists keep the user's chosen date across reloads and fall back
            // to today only when none is set.
            if (TextUtils.isEmpty(selectedDate)) {
                selectedDate = DateUtils.formatNow("yyyy-MM-dd");
            }
            matchListVM.loadMatchList(selectedDate, matchType, matchListType, autoRefresh, leagueId);
            // The date actually used is broadcast so other views can show it.
            LiveEventBus.get("MATCH_LIST_SELECT_DATE", String.class).post(selectedDate);
        } else {
            // Full and live lists always load today's date and ignore selectedDate.
            String date = DateUtils.formatNow("yyyy-MM-dd");
            matchListVM.loadMatchList(date, matchType, matchListType, autoRefresh, leagueId);
            LiveEventBus.get("MATCH_LIST_SELECT_DATE", String.class).post(date);
        }
    }

    private void openMatchDetail(String matchId, int matchType) {
        // Taps that come too fast in a row are dropped so one item does not open the detail screen
        // twice.
        if (ViewUtils.isFastClick()) {
            return;
        }
        // Each game type opens a different screen; a type outside these four does nothing.
        if (matchType == MatchEnum.CS.code) {
            ComplaintsAndFeedbackActivity.startWithoutBattle(getBaseActivity(), matchId);
        } else if (matchType == MatchEnum.DOTA.code) {
            DataAnalyticsActivity.launch(getBaseActivity(), matchId);
        } else if (matchType == MatchEnum.KOG.code) {
            PreviewActivity.start(getBaseActivity(), matchId);
        } else if (matchType == MatchEnum.LOL.code) {
            StrangerMsgActivity.startForMatch(getBaseActivity(), matchId);
        }
    }

    /**
     * 关注赛事：根据 hasFollow 在 "关注" 与 "取消关注" 之间切换
     */
    private void toggleFollow(MatchItem item) {
        // hasFollow 0 sends the follow request through loadBattleIds; any other value sends the
        // unfollow request through loadBattleTeams. The results come back through the
        // battleIdsData and battleTeamsData observers.
        if (item.getHasFollow() == 0) {
            commonMatchVM.loadBattleIds(item.getMatchType(), item.getMatchId());
        } else {
            commonMatchVM.loadBattleTeams(item.getMatchType(), item.getMatchId());
        }
    }

    @Override
    protected void observeViewModels() {
        matchListVM.matchListData.observe(this, new LiveDataObserver<List<MatchItem>>() {
            @Override
            public void onError(int errorCode, @Nullable String errorMsg) {
                finishRefreshing();
                dismissLoadingDialog();
                // The empty message appears only when getData() holds Boolean false; otherwise an
                // error just stops the refresh and loading indicators.
                if (getData() instanceof Boolean && !(Boolean) getData()) {
                    showEmpty(ErrorMessageHelper.getMessage(errorMsg));
                }
            }

            @Override
            public void onSuccess(List<MatchItem> matchItems) {
                finishRefreshing();
                showPlaceholderContent();
                dismissLoadingDialog();
                // Placeholder content is shown before setMatchList, which may switch back to the
                // empty state for an empty list.
                setMatchList(matchItems);
            }
        });

        commonMatchVM.battleIdsData.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onError(int errorCode, @Nullable String errorMsg) {
                showLongToast(errorMsg);
            }

            @Override
            public void onSuccess(String matchId) {
                // A successful follow marks the returned match id as followed in the list.
                updateFollowState(matchId, true);
            }
        });

        commonMatchVM.battleTeamsData.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onSuccess(String matchId) {
                // The unfollow path shows a loading dialog; in this class onCollectionNumChanged
                // and the match list callbacks are the places that dismiss it.
                showDefaultLoadingDialog();
                updateFollowState(matchId, false);
            }

            @Override
            public void onError(int errorCode, @Nullable String message) {
                showLongToast(message);
            }
        });
    }

    @Override
    protected void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            matchType = arguments.getInt("matchType");
            matchListType = arguments.getInt("matchListType");
            leagueId = arguments.getInt("leagueId", -1);
        }
    }

    public void showCalendarDialog(boolean isSubsequentDay) {
        CalendarDialog calendarDialog = new CalendarDialog(getBaseActivity());
        calendarDialog.setOnDateSelectListener(this::onDateSelected);

        long currentTimeMillis = System.currentTimeMillis();
        if (isSubsequentDay) {
            //后三个月
            calendarDialog.setDateRange(currentTimeMillis, currentTimeMillis + 1000 * 60L * 60 * 24 * 90);
        } else {
            // Results lists allow the past 90 days up to now.
            calendarDialog.setDateRange(currentTimeMillis - 1000 * 60L * 60 * 24 * 90, currentTimeMillis);
        }
        new XPopup.Builder(getBaseActivity()).dismissOnTouchOutside(true).asCustom(calendarDialog).show();
    }

    @Override
    protected void onVisible() {
        // Each time the fragment becomes visible it shows the loading state and refetches.
        showLoading();
        reloadData();
    }

    @Override
    protected void createViewModels() {
        matchListVM = getViewModel(MatchListVM.class);
        commonMatchVM = getViewModel(CommonMatchVM.class);
    }

    @Override
    protected void initViews() {
        refreshLayout = (SmartRefreshLayout) findViewById2(IdRes.refresh_layout);
        recyclerView = (RecyclerView) findViewById2(IdRes.recycler_view);
        placeholderView = (PlaceholderView) findViewById2(IdRes.placeholder_view);
        filterHeaderView = (FilterHeaderView) findViewById2(IdRes.filter_header_view);
        // setupDateFilter runs before setDateItems; the header is always set up, but it is only
        // made visible for the schedule and results lists.
        filterHeaderView.setupDateFilter();
        if (matchListType == 1 || matchListType == 3) {
            filterHeaderView.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(selectedDate)) {
            selectedDate = DateUtils.formatNow("yyyy-MM-dd");
        }
        // Seven date chips are built from today, with selectedDate marked as the current choice.
        filterHeaderView.setDateItems(buildDateFilters(7), selectedDate);
        initRefreshLayout();
        initRecyclerView();
        // Paging is turned off; each load replaces the whole list.
        setLoadMoreEnabled(false);
        initDateFilter();
    }

    @Override
    protected void observeLiveData() {
        LiveEventBus.get("COMMON_TIMER_POST_30", Boolean.class).observe(this, this::onTimerRefresh);
        // These keys are suffixed with matchType, so filter and collection events for other game
        // types are not received.
        LiveEventBus.get("MATCH_FILTER_CHANGE" + matchType, Boolean.class).observe(this, this::onFilterChanged);
        LiveEventBus.get("KEY_change_esport_Typesetting", Boolean.class).observe(this, this::onLayoutChanged);
        LiveEventBus.get("MATCH_PUSH_SCORE", MatchPush.class).observe(this, this::onMatchPush);
        LiveEventBus.get("MATCH_COLLECTION_NUM_CHANGE" + matchType, Boolean.class).observe(this, this::onCollectionNumChanged);
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, this::onLoginSuccess);
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean isFollowedList = matchListType == 4;
        // On each resume this tells other views whether the followed list is the one now showing.
        LiveEventBus.get("MATCH_TAB_COLLECTION", Boolean.class).post(isFollowedList);
    }

    /**
     * 生成日期 Tab 列表
     * 赛程：今天起向后的 maxDays 天
     * 赛果：截至今天向前的 maxDays 天
     */
    public List<FilterHeaderView.DateItem> buildDateFilters(int maxDays) {
        // For maxDays 7, the schedule list yields today through today+6 and flags today, the first
        // chip. The results list yields today-6 through today, oldest first, and flags today, the
        // last chip. Any other list type gets an empty list.
        Date d = new Date(System.currentTimeMillis());
        List<FilterHeaderView.DateItem> result = new ArrayList<>();
        if (matchListType == 1) {
            for (int i = 0; i < maxDays; i++) {
                result.add(new FilterHeaderView.DateItem(com.valnetra.sports.baselib.utils.DateUtils.addDays(d, i), i == 0));
            }
        } else if (matchListType == 3) {
            for (int i = maxDays - 1; i >= 0; i--) {
                result.add(new FilterHeaderView.DateItem(com.valnetra.sports.baselib.utils.DateUtils.addDays(d, -i), i == 0));
            }
        }
        return result;
    }

    /**
     * 子控件点击：转发到 handleChildClick
     */
    private void onChildClickSecondary(BaseQuickAdapter adapter, View view, int position) {
        handleChildClick(view, position);
    }

    /**
     * 子控件点击：转发到 handleChildClick
     */
    private void onChildClickPrimary(BaseQuickAdapter adapter, View view, int position) {
        handleChildClick(view, position);
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_match_list_esports;
    }

    @Override
    protected void bindListeners() {
        placeholderView.setPageErrorRetryListener(this::onRetry);
    }

    @Override
    public void reloadData() {
        // Manual reloads always pass autoRefresh false, unlike the timer path.
        loadMatches(false);
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        // Supplies the refresh layout and placeholder views bound in initViews to the overriding
        // base-class hooks.
        return refreshLayout;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void onSwipeRefresh() {
        reloadData();
    }
}
