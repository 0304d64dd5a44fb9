/*
 * Shows a list of matches grouped under sticky date headers, with booking buttons, links into live
 * rooms or match pages, and a floating date tip that scrolls back to today's games. Every load
 * goes through MatchInfoVM.loadMatches, and one LiveData observer merges the result into the
 * adapter's own list, choosing by result code whether to prepend, replace today's window or
 * replace everything. That observer then recomputes hasTodayMatch, which the scroll listener needs
 * before it will show or hide the date tip. Event-bus messages keep booking state in step across
 * rows and reload the list after login, logout or a booking change.
 */
package com.valnetra.sports.main.anchor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.baselib.data.live.data.anchor.entity.AnchorInfo2;
import com.valnetra.sports.baselib.data.live.data.anchor.entity.MatchInfo;
import com.valnetra.sports.baselib.entity.LogoutEvent;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.baselib.utils.DateUtils;
import com.valnetra.sports.baselib.widget.AppointmentDialog;
import com.valnetra.sports.baselib.widget.placeholder.HomePlaceholderView;
import com.valnetra.sports.common.base.BaseRefreshFragment;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.common.smartrefresh.CustomLoadMoreHeader;
import com.valnetra.sports.common.widget.sticky.PowerfulStickyDecoration;
import com.valnetra.sports.dsty1.data.LiveVideoParams;
import com.valnetra.sports.launcher.entity.LiveParams;
import com.valnetra.sports.main.anchor.adapter.AnchorMatchInfoAdapter;
import com.valnetra.sports.main.anchor.vm.MatchInfoVM;
import com.valnetra.sports.main.anchor.widget.AnchorSelectDialog;
import com.valnetra.sports.main.ui.activity.LiveStartActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import event.RefreshEvent;

import resource.Resource;

import res.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

import callback.ApiCallback;

import format.UpdateTimeText;

import router.ARouterHelper;

import live.LiveRouter;

import navigation.MatchNavigator;

import util.DensityUtils;

import sticky.StickyHeaderCallback;

/**
 * Lifecycle hooks from BaseRefreshFragment fill this fragment. prepareData must run before
 * findViews so that matchType is set when the adapter is built, and findViews must run before
 * initListeners because the listeners use the views, the adapter and selectDialog.
 */
public class AnchorMatchInfoFragment extends BaseRefreshFragment {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private AnchorMatchInfoAdapter adapter;
    private PowerfulStickyDecoration stickyDecoration;
    private MatchInfoVM viewModel;
    private GifImageView dateTipView;

    private HomePlaceholderView placeholderView;


    private int clickedPosition;
    /**
     * Read from the "matchType" argument and passed to the view model, the adapter and match-page
     * navigation. It stays 0 when no arguments are given.
     */
    private int matchType;
    /**
     * Recomputed by updateTodayTip after each loaded result. While it is false, the scroll
     * listener does not touch the date tip.
     */
    private boolean hasTodayMatch;
    /**
     * Created once in findViews and shared by the anchor picker callback, which reads the match
     * back through getMatch. It is dismissed in onDestroy.
     */
    private AnchorSelectDialog selectDialog;


    /**
     * Reads the string as epoch milliseconds. Anything that does not parse is logged and turned
     * into "", and findScrollTarget then treats "" as a day that matches nothing.
     */
    private String formatTimestamp(String timestamp, String dateFormat) {
        try {
            Date date = new Date(Long.valueOf(timestamp));
            return new SimpleDateFormat(dateFormat).format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 预约
     */
    private void appointMatch(final View view, final MatchInfo info) {
        // The button stays disabled until one of the two callbacks turns it back on, so repeated
        // taps cannot send overlapping requests.
        view.setEnabled(false);
        // The state before the request is captured so that the toast text and the toggle below
        // both use it, not whatever the row holds when the reply arrives.
        final boolean isAppointed = info.isUserIsAppointment();
        viewModel.appoint(isAppointed, info.getMatchId(), new ApiCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                view.setEnabled(true);
                showLongToast(isAppointed ? "取消成功" : "预约成功");
                // The model is flipped first so that bindAppointmentButton redraws this button
                // from the new state without rebinding the whole row.
                info.setUserIsAppointment(!isAppointed);
                adapter.bindAppointmentButton((TextView) view, info);

                //刷新绑定此比赛的其余item
                Intent intent = new Intent();
                // Other rows that show the same match pick up the new state through the observer
                // registered in initListeners. That observer skips rows already in the posted
                // state, including this one.
                intent.putExtra("key_appointment_match_id", info.getMatchId());
                intent.putExtra("key_appointment_match_state", info.isUserIsAppointment());
                intent.putExtra("key_appointment_match_sport_type", info.getSportType());
                LiveEventBus.get("KEY_ANCHOR_REFRESH_APPOINTMENT_STATE", Intent.class).post(intent);
            }

            @Override
            public void onFailed(int code, String msg) {
                view.setEnabled(true);
                // A non-empty server message wins. Otherwise the fallback text depends on whether
                // this was a cancel or a booking.
                showLongToast(TextUtils.isEmpty(msg) ? isAppointed ? "取消失败" : "预约失败" : msg);
            }
        });
    }


    /**
     * 延时跳转指定下标
     */
    private void scrollToIndexDelayed(final int pos) {
        // Calls can arrive before findViews has run or after the view is gone. In that case
        // nothing is scheduled.
        if (recyclerView == null) {
            return;
        }
        // The 500 ms delay lets the caller's notifyDataSetChanged reach the list before the layout
        // manager is asked to scroll.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    final List<MatchInfo> anchorMatches = adapter.getData();
                    // Position 0 is skipped. For example, with 3 prepended items pos is 3, so the
                    // row that was first before the prepend is placed dp_80 below the top.
                    if (pos > 0 && pos < anchorMatches.size()) {
                        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(pos, (int) getResources().getDimension(R.dimen.dp_80));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 500);
    }


    /**
     * 将tip定位置第一场未结束的比赛的位置
     */
    private void scrollToTodayMatch() {
        if (recyclerView == null) {
            return;
        }

        // Delayed by 500 ms for the same reason as scrollToIndexDelayed, since it is called right
        // after the adapter data is replaced.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    final List<MatchInfo> anchorMatches = adapter.getData();
                    ScrollTarget scrollTarget = findScrollTarget(anchorMatches);
                    // When the index is -1 (no today match was chosen), neither the list nor the
                    // tip changes.
                    if (scrollTarget.index != -1) {
                        LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                        // The first of today's matches sits nearly flush at dp_5. A later match is
                        // pushed down to dp_30, which leaves room above it for the sticky date
                        // header.
                        if (scrollTarget.alignTop) {
                            layoutManager.scrollToPositionWithOffset(scrollTarget.index, (int) getResources().getDimension(R.dimen.dp_5));
                        } else {
                            layoutManager.scrollToPositionWithOffset(scrollTarget.index, (int) getResources().getDimension(R.dimen.dp_30));
                        }

                        // The tip is hidden 300 ms after the jump, because the list is now on
                        // today's section.
                        dateTipView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dateTipView.setVisibility(View.GONE);
                            }
                        }, 300);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 500);
    }


    /**
     * 跳转登录
     */
    private void navigateToLogin() {
        // Opens the login screen with request code 3000. onActivityResult only calls super, so the
        // list reloads through the login-success event instead.
        ARouterHelper.getInstance().build("/USER/LoginRegisterActivity").navigation(getActivity(), 3000);
    }


    /**
     * 登录逻辑
     */
    private void onAppointClick(final View view, final MatchInfo info) {
        // A user counts as logged in whenever UserManager holds user info. Guests get a dialog
        // that offers login instead of a booking request.
        final boolean isLogin = isLoggedIn();
        if (isLogin) {
            appointMatch(view, info);
        } else {
            final AppointmentDialog dialog = new AppointmentDialog(getActivity());
            dialog.setAppointmentListener(new AppointmentDialog.OnDialogActionListener() {
                @Override
                public void onLogin() {
                    dialog.dismiss();
                    navigateToLogin();
                }

                @Override
                public void cancel() {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }


    /**
     * 查找最佳的定位位置
     */
    private ScrollTarget findScrollTarget(List<MatchInfo> anchorMatches) {
        // Only items dated today are considered, in list order, and the first of them is
        // remembered in todayMinPos. A match with status "2" wins at once. Otherwise the first
        // status "1" match that is not yet booked and still allows booking wins. Failing both,
        // reaching an item flagged isLast falls back to the first today item. For example, in
        // [yesterday, today status "3", today status "1" bookable], todayMinPos is 1, the target
        // is 2 and alignTop is false. Without any today item, the index stays -1.
        ScrollTarget scrollTarget = new ScrollTarget();
        if (anchorMatches == null || anchorMatches.isEmpty()) {
            scrollTarget.index = -1;
            return scrollTarget;
        }


        // If formatting fails, today is "" and the check below skips every item, so the result is
        // -1.
        final String today = formatTimestamp(System.currentTimeMillis() + "", "yyyy-MM-dd");
        int todayMinPos = -1;
        for (int i = 0; i < anchorMatches.size(); i++) {
            MatchInfo anchorMatch = anchorMatches.get(i);
            if (anchorMatch == null || TextUtils.isEmpty(today) || !today.equals(anchorMatch.getMatchDate())) {
                continue;
            }
            if (todayMinPos == -1) {
                todayMinPos = i;
            }
            //今天的比赛中直播中的优先，其次是可预约的比赛
            if ("2".equals(anchorMatch.getStatus())) {
                scrollTarget.index = i;
                // alignTop is true only when the chosen match is also the first item of today.
                scrollTarget.alignTop = todayMinPos == i;
                break;
            } else if ("1".equals(anchorMatch.getStatus()) && !anchorMatch.isUserIsAppointment() && anchorMatch.enableAppointment()) {
                scrollTarget.index = i;
                scrollTarget.alignTop = todayMinPos == i;
                break;
            } else if (anchorMatch.isLast()) {
                // An isLast item seen before any today item is ignored, and the search goes on.
                if (todayMinPos != -1) {
                    scrollTarget.index = todayMinPos;
                    scrollTarget.alignTop = true;
                    break;
                }
            }
        }
        return scrollTarget;
    }


    private void updateTodayTip() {
        // Reset first so that a list with no today items leaves the flag false even if an earlier
        // load had set it.
        hasTodayMatch = false;
        try {
            //定位tips的切换
            final List<MatchInfo> anchorMatches = adapter.getData();
            if (anchorMatches != null && anchorMatches.size() > 0) {
                String date = DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd");
                // The loop does not stop at the first hit. Any one item dated today is enough to
                // set the flag.
                for (int i = anchorMatches.size() - 1; i > -1; i--) {
                    MatchInfo info = anchorMatches.get(i);
                    if (info != null && !TextUtils.isEmpty(date) && date.equals(info.getMatchDate())) {
                        hasTodayMatch = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This only hides the tip. Showing it is left to the scroll listener.
        if (!hasTodayMatch) {
            dateTipView.setVisibility(View.GONE);
        }
    }


    @Override
    protected RefreshHeader createHeader() {
        // Refresh header with the last-update time display turned off. "%s" in the format string
        // receives the update time text.
        return new CustomLoadMoreHeader(getContext())
                .setEnableLastTime(false)
                .setTimeFormat(new UpdateTimeText("更新于 %s"));
    }

    @Override
    protected void initListeners() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // -1 until the first onScrolled call, so the first event only records a position.
            private int mLastFirstVisibleItem = -1;
            // Set when the top row's date is in the past. While it is set, the tip follows the
            // bottom row instead: it is visible while the last visible date is also past, and
            // hidden once a non-past date reaches the bottom.
            private boolean flag = false;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    //当第一个view出现在顶部的position变化的时候切换date
                    int firstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    // Work is done only when the top row changes and the list holds a today match.
                    // Otherwise just the position is recorded below.
                    if (mLastFirstVisibleItem != -1 && firstVisibleItemPosition != mLastFirstVisibleItem && hasTodayMatch) {
                        String currFirstKey = adapter.getData().get(firstVisibleItemPosition).getMatchDate();
                        String lastFirstKey = adapter.getData().get(mLastFirstVisibleItem).getMatchDate();
                        long dt1 = DateUtils.parseDate(currFirstKey, "yyyy-MM-dd");
                        long dt2 = DateUtils.parseDate(lastFirstKey, "yyyy-MM-dd");

                        // A zero parse result, or a top date equal to the previous top date,
                        // leaves both the tip and flag as they were.
                        if (dt1 != 0 && dt1 != dt2) {
                            flag = false;
                            // Today on top shows the tip, a past date shows it and sets flag, and
                            // a future date hides it.
                            if (DateUtils.isToday(dt1)) {
                                dateTipView.setVisibility(View.VISIBLE);
                            } else if (DateUtils.isPast(dt1)) {
                                flag = true;
                                dateTipView.setVisibility(View.VISIBLE);
                            } else {
                                dateTipView.setVisibility(View.GONE);
                            }
                        }
                        if (flag) {
                            final int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                            final String key = adapter.getData().get(lastVisibleItemPosition).getMatchDate();
                            long dt = DateUtils.parseDate(key, "yyyy-MM-dd");
                            if (!DateUtils.isPast(dt)) {
                                dateTipView.setVisibility(View.GONE);
                            } else {
                                dateTipView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    mLastFirstVisibleItem = firstVisibleItemPosition;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Tapping the tip runs the same jump used after a full load and on resume.
        dateTipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollToTodayMatch();
            }
        });


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final @NonNull RefreshLayout refreshLayout) {
                try {
                    // With rows present, the load starts one day before the first row's date and
                    // the first flag is true; the result code MAX_VALUE then prepends older
                    // matches. An empty list reloads from tomorrow, the same as the first load.
                    if (hasData()) {
                        MatchInfo info = adapter.getData().get(0);
                        viewModel.loadMatches(getDayBeforeMillis(info.getMatchDate()), true, false);
                    } else {
                        viewModel.loadMatches(getTomorrowMillis(), false, false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // Retrying from the error page repeats the initial load.
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.loadMatches(getTomorrowMillis(), false, false);
            }
        });

        // 观察数据加载
        viewModel.matchesLiveData.observe(this, new Observer<Resource<List<MatchInfo>>>() {
            @Override
            public void onChanged(Resource<List<MatchInfo>> listResource) {
                try {
                    // The placeholder is cleared and the refresh spinner stopped for every result,
                    // null included, before any branching.
                    showPlaceholderContent();
                    refreshLayout.finishRefresh();

                    if (listResource == null) {
                        return;
                    }

                    if (listResource.isSuccess()) {
                        if (stickyDecoration != null) {
                            stickyDecoration.invalidate();
                        }
                        // For MAX_VALUE the items are prepended. Inserting from last to first at
                        // index 0 keeps their order: [a, b] gives [a, b, ...old]. The scroll then
                        // keeps the previously first row in view.
                        if (listResource.getCode() == Integer.MAX_VALUE) {
                            if (adapter.getData() == null) {
                                adapter.setNewData(listResource.getData());
                            } else {
                                final List<MatchInfo> anchorMatches = adapter.getData();
                                final List<MatchInfo> matches = listResource.getData();
                                //添加到顶部
                                try {
                                    for (int i = matches.size() - 1; i >= 0; i--) {
                                        anchorMatches.add(0, matches.get(i));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                adapter.notifyDataSetChanged();
                                scrollToIndexDelayed(matches.size());
                            }
                        } else if (listResource.getCode() == Integer.MAX_VALUE - 2) {
                            //增量刷新：移除昨天、今天和明天的比赛后追加新数据
                            final List<MatchInfo> anchorMatches = adapter.getData();
                            // For MAX_VALUE - 2, rows dated yesterday, today or tomorrow are
                            // dropped and the new data is appended at the end, after whatever rows
                            // remain. An empty list simply takes the new data.
                            if (anchorMatches == null || anchorMatches.isEmpty()) {
                                adapter.setNewData(listResource.getData());
                            } else {
                                final String todayKeyDate = DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd");
                                // 24 * 3600 * 1000 is 86400000 and fits in an int, so adding it to
                                // the long timestamp does not overflow.
                                final String nextKeyDate = DateUtils.formatDate(System.currentTimeMillis() + 24 * 3600 * 1000, "yyyy-MM-dd");
                                final String beforeKeyDate = DateUtils.formatDate(System.currentTimeMillis() - 24 * 3600 * 1000, "yyyy-MM-dd");
                                // The iterator's remove is used because removing from the list
                                // directly inside a for-each would throw
                                // ConcurrentModificationException.
                                for (final Iterator<MatchInfo> iterator = anchorMatches.iterator(); iterator.hasNext(); ) {
                                    MatchInfo match = iterator.next();
                                    if (match != null && (todayKeyDate.equals(match.getMatchDate()) || nextKeyDate.equals(match.getMatchDate()) || beforeKeyDate.equals(match.getMatchDate()))) {
                                        iterator.remove();
                                    }
                                }
                                anchorMatches.addAll(listResource.getData());
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // Any other success code replaces the whole list, then jumps to
                            // today's match.
                            if (adapter.getData() != null) {
                                adapter.getData().clear();
                            }
                            adapter.setNewData(listResource.getData());
                            scrollToTodayMatch();
                        }
                    } else {
                        // Failure codes: MIN_VALUE shows the error page, MAX_VALUE - 1 means
                        // nothing more to load, MAX_VALUE - 3 shows nothing, and any other code
                        // shows the empty page with the message.
                        if (listResource.getCode() == Integer.MIN_VALUE) {
                            showError(listResource.getMessage());
                        } else if (listResource.getCode() == Integer.MAX_VALUE - 1) {
                            showLongToast("已加载全部");
                        } else if (listResource.getCode() == Integer.MAX_VALUE - 3) {
                            //空占位
                        } else {
                            showEmpty(listResource.getMessage());
                        }
                    }
                    // Runs after every non-null result, success or failure. A null result has
                    // already returned without reaching it.
                    updateTodayTip();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // item总点击处理
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, final View view, int position) {
                try {
                    clickedPosition = position;
                    MatchInfo matchInfo = (MatchInfo) adapter.getData().get(position);
                    // A live match with at least one anchor opens the live room with all anchor
                    // ids joined by the view model. Everything else opens the match page with the
                    // parsed id, matchType and the "直播" tag.
                    if ("2".equals(matchInfo.getStatus()) && matchInfo.getAnchors() != null && !matchInfo.getAnchors().isEmpty()) {
                        List<AnchorInfo2> anchors = matchInfo.getAnchors();

                        String anchorIds = viewModel.joinAnchorIds(anchors);
                        LiveRouter.open(getActivity(), new LiveParams(anchorIds));
                    } else {

                        MatchNavigator.navigateToMatch(getActivity(), NumberUtils.parseMatchId(matchInfo.getMatchId()), matchType, "直播");

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // item 子控件点击
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // On a waiting match, a tap books only when the row is not booked and the label reads
            // exactly "预约". Any other appointment-button tap acts as a tap on the whole row.
            if (view.getId() == app.resources2.ViewIds.tv_appointment) {
                try {
                    MatchInfo matchInfo = (MatchInfo) adapter.getData().get(position);
                    //等待中
                    if ("1".equals(matchInfo.getStatus())) {
                        //预约按钮
                        if (!matchInfo.isUserIsAppointment() && "预约".equals(((TextView) view).getText().toString())) {
                            onAppointClick(view, matchInfo);
                        } else {
                            if (adapter.getOnItemClickListener() != null) {
                                adapter.getOnItemClickListener().onItemClick(adapter, view, position);
                            }
                        }
                    } else {
                        if (adapter.getOnItemClickListener() != null) {
                            adapter.getOnItemClickListener().onItemClick(adapter, view, position);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (view.getId() == app.resources2.ViewIds.layout_anchors) {//多个主播
                try {
                    MatchInfo matchInfo = (MatchInfo) adapter.getData().get(position);
                    if (selectDialog != null && matchInfo != null && matchInfo.getAnchors() != null && matchInfo.getAnchors().size() > 0) {
                        selectDialog.showForMatch(matchInfo);
                    } else {
                        if ("3".equals(matchInfo.getStatus())) {
                            showLongToast("该比赛已结束");
                        } else {
                            showLongToast("暂无主播开播");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Receives booking changes, including this fragment's own. Each row with the posted match
        // id is updated and redrawn only if its state differs.
        LiveEventBus.get("KEY_ANCHOR_REFRESH_APPOINTMENT_STATE", Intent.class).observe(this, new Observer<Intent>() {
            @Override
            public void onChanged(Intent intent) {
                try {
                    boolean state = intent.getBooleanExtra("key_appointment_match_state", false);
                    String matchId = intent.getStringExtra("key_appointment_match_id");
                    if (!TextUtils.isEmpty(matchId)) {
                        List<MatchInfo> matchInfos = adapter.getData();
                        for (int i = 0; i < matchInfos.size(); i++) {
                            MatchInfo item = matchInfos.get(i);
                            if (item.getMatchId().equals(matchId)) {
                                if (item.isUserIsAppointment() != state) {
                                    item.setUserIsAppointment(state);
                                    adapter.notifyItemChanged(i);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // Score refresh ticks rebind every row so that the adapter redraws from current data,
        // unless the list is empty.
        LiveEventBus.get("KEY_TimeToRefreshScoreData", RefreshEvent.class).observe(this, this::onRefreshScoreData);

        // Login, logout and booking-count changes all reload from tomorrow, so booking flags are
        // fetched again for the current user.
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, this::onUserLogin);

        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, this::onUserLogout);

        LiveEventBus.get("KEY_LIVE_ANCHOR_APPOINT_MENT_CHANGED", Integer.class).observe(this, this::onAppointmentChanged);
    }

    private void onRefreshScoreData(RefreshEvent refreshEvent) {
        if (adapter != null && !adapter.getData().isEmpty()) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onViewClick(View view) {

    }

    @Override
    protected void loadData() {
        // First load, shown with a loading state. The same call serves retry, login and logout.
        showLoading();
        viewModel.loadMatches(getTomorrowMillis(), false, false);
    }

    @Override
    public void prepareData() {
        // Arguments are optional. Without them matchType keeps its default before it is handed to
        // the view model.
        Bundle bundle = getArguments();
        if (bundle != null) {
            matchType = bundle.getInt("matchType");
        }
        viewModel = getViewModel(MatchInfoVM.class);
        viewModel.setMatchType(matchType);
    }

    @Override
    protected void findViews() {
        refreshLayout = findViewById(R.id.refresh_layout);
        recyclerView = findViewById(R.id.recycler_view);
        dateTipView = findViewById(R.id.date_tip_view);
        placeholderView = findViewById(R.id.placeholder_view);

        // Starts with an empty ArrayList, so adapter.getData() is non-null from the outset, and
        // the prepend and merge paths can change it in place.
        adapter = new AnchorMatchInfoAdapter(new ArrayList<>(), matchType);
        recyclerView.setAdapter(adapter);

        initRefreshLayout();
        // Load-more is off. Older matches come only through pull-down refresh, and newer ones only
        // through a full or incremental reload.
        refreshLayout.setEnableLoadMore(false);

        stickyDecoration = PowerfulStickyDecoration.Builder
                .create(new StickyHeaderCallback() {
                    @Override
                    public String getHeaderText(int pos) {
                        String anchorMatch = "";
                        try {
                            // The header text for a position is that row's match date. An
                            // out-of-range position falls back to "".
                            anchorMatch = adapter.getData().get(pos).getMatchDate();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return anchorMatch;
                    }

                    @Override
                    public View createHeaderView(int pos) {
                        // The layout's root view is cast to TextView and filled with the row's
                        // date. A failure still returns the inflated view, with no text.
                        View header = getLayoutInflater().inflate(R.layout.item_sticky_header, null, false);
                        try {
                            String date = adapter.getData().get(pos).getMatchDate();
                            TextView tvHeader = (TextView) header;
                            tvHeader.setText(date);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return header;
                    }
                })
                .setHeaderHeight(DensityUtils.dp2px(getContext(), 30))
                .setCacheEnabled(false)
                .build();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(stickyDecoration);


        // The picker callback first closes the dialog and rejects an anchor without an id. For an
        // ended match it plays the anchor's recording; otherwise it opens the anchor's live room.
        selectDialog = new AnchorSelectDialog(getActivity(), new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    if (selectDialog != null) {
                        selectDialog.dismiss();
                    }
                    final AnchorInfo2 anchorInfo = (AnchorInfo2) adapter.getData().get(position);
                    if (anchorInfo == null || TextUtils.isEmpty(anchorInfo.getAnchorId())) {
                        showLongToast("网络异常，请稍后再试");
                        return;
                    }
                    //已结束的比赛跳转回放
                    if ("3".equals(selectDialog.getMatch().getStatus())) {
                        String videoPath = "";
                        try {
                            // If the record address cannot be read, the path stays "" and playback
                            // still starts with the other fields.
                            videoPath = anchorInfo.getRecordAddr().getCanPlayUrl();
                        } catch (Exception e) {

                        }
                        final LiveVideoParams videoParams = new LiveVideoParams();
                        videoParams.setAnchorId(anchorInfo.getAnchorId());
                        videoParams.setUserId(anchorInfo.getUserId());
                        videoParams.setPlayUrl(videoPath);
                        videoParams.setTitle(anchorInfo.getTitle());
                        videoParams.setThumbUrl(anchorInfo.getRecordImg());
                        videoParams.setRecordId(anchorInfo.getRoomRecordId());
                        videoParams.setLeagueId(anchorInfo.getLeagueId());
                        LiveStartActivity.start(getActivity(), videoParams);
                        return;
                    }

                    //直接跳转该主播
                    LiveRouter.open(getActivity(), new LiveParams(anchorInfo.getAnchorId()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Puts the default image into the date tip.
        showDefaultImage();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_anchor_match_info;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog belongs to the activity, so it is closed here as well.
        if (selectDialog != null) {
            selectDialog.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public boolean isLazyLoad() {
        // Tells the base class to defer loadData until the page is shown.
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passing false does nothing, because setAutoScroll acts only on true.
        setAutoScroll(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the page comes back, it jumps to today's match again.
        setAutoScroll(true);
    }

    private void setAutoScroll(boolean flag) {
        // True triggers scrollToTodayMatch. There is no false branch.
        if (flag) {
            scrollToTodayMatch();
        }
    }

    private void showDefaultImage() {
        dateTipView.setImageResource(R.mipmap.ic_default_image);
    }

    private long getTomorrowMillis() {
        // Now plus 86400000 ms (24 h). This is the start point for every full reload.
        return System.currentTimeMillis() + 86400000L;
    }

    private long getDayBeforeMillis(String matchDate) {
        // The view model turns the date string into millis, and one day (86400000 ms) is
        // subtracted to ask for the page before it.
        return viewModel.toMillis(matchDate) - 86400000L;
    }

    private boolean hasData() {
        // Guards the refresh path, which reads item 0.
        return adapter.getData() != null && !adapter.getData().isEmpty();
    }

    @Override
    public HomePlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    private boolean isLoggedIn() {
        return UserManager.getUserInfo() != null;
    }

    private void onUserLogin(UserInfo info) {
        viewModel.loadMatches(getTomorrowMillis(), false, false);
    }

    private void onUserLogout(LogoutEvent event) {
        viewModel.loadMatches(getTomorrowMillis(), false, false);
    }

    private void onAppointmentChanged(Integer count) {
        viewModel.loadMatches(getTomorrowMillis(), false, false);
    }


    /**
     * Result of findScrollTarget. index -1 means no target, and alignTop chooses the dp_5 offset
     * over dp_30.
     */
    public class ScrollTarget {
        int index = -1;
        boolean alignTop;
    }


}
