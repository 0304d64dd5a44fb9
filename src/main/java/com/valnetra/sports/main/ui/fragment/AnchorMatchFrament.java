/*
 * Shows the live anchors for one match type: a hot-anchor header (AnchorHotLayout) with an
 * optional rookie row, and a RecyclerView of live rooms below it. Data comes from AnchorMatchVM.
 * startMatching runs on first load and on pull-to-refresh, rematch runs when the fragment becomes
 * visible and every five minutes, and renderAnchor merges each matchResult into one list. Both
 * result observers re-arm the five-minute timer unless the fragment is paused, and onPause cancels
 * it, so at most one timer is pending. Anchor messages that arrive over the event bus are folded
 * into a single refresh two seconds later.
 */
package com.valnetra.sports.main.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.anchor.AnchorInfo;
import com.valnetra.sports.baselib.data.live.data.entity.Anchor;
import com.valnetra.sports.baselib.data.live.data.entity.AnchorHot;
import com.valnetra.sports.baselib.data.live.data.entity.AnchorHotGroup;
import com.valnetra.sports.baselib.utils.ListUtils;
import com.valnetra.sports.main.anchor.adapter.AnchorsAdapter;
import com.valnetra.sports.main.vm.AnchorMatchVM;
import com.valnetra.sports.main.widget.AnchorHotLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;

import event.RefreshEvent;

import resource.Resource;

import java.util.ArrayList;
import java.util.List;

import title.TitleHelper;

import util.CountFormatter;
import storage.SpHelper;

public class AnchorMatchFrament extends BaseAnchorFragment {

    private AnchorMatchVM anchorMatchVM;

    private AnchorsAdapter anchorsAdapter;
    private AnchorHotLayout anchorHotLayout;

    private List<AnchorInfo> anchorList;
    private String matchType;
    private String groupName;
    /**
     * Set in onPause and cleared in onFragmentVisible; while it is true, new results do not re-arm
     * the periodic refresh.
     */
    private boolean isPaused = false;

    /**
     * Periodic refresh, posted on the base handler five minutes after each result; the observers
     * remove it before every re-post, so repeated results never stack timers.
     */
    private final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            anchorMatchVM.rematch();
        }
    };

    @Override
    public void initData() {
        // Missing arguments fall back to empty strings, so a matchType of "" selects none of the
        // sport branches in renderAnchor and only the shared match list is shown.
        Bundle arguments = getArguments();
        if (arguments == null){
            arguments = new Bundle();
        }
        matchType = arguments.getString("matchType", "");
        groupName = arguments.getString("groupName", "");

        anchorMatchVM = getViewModel(AnchorMatchVM.class);
        // The view model gets the live type here, before loadData starts any request.
        anchorMatchVM.setLiveType(matchType);
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView.setPadding(0, CountFormatter.getDimen(0), 0, 0);
        placeholderView.setPageErrorRetryListener(this::onErrorRetry);

        anchorList = new ArrayList<>();
        anchorsAdapter = new AnchorsAdapter(anchorList);
        // Stable ids must be enabled before the adapter is attached, because RecyclerView rejects
        // the change once observers are registered.
        anchorsAdapter.setHasStableIds(true);
        // The hot layout is built with the matchType that initData has already read.
        anchorHotLayout = new AnchorHotLayout(getActivity(), matchType);

        recyclerView.setAdapter(anchorsAdapter);
    }

    @Override
    protected void initListeners() {
        super.initListeners();

        anchorMatchVM.matchResult.observe(this, new Observer<Resource<Anchor>>() {
            @Override
            public void onChanged(Resource<Anchor> response) {
                finishRefreshing();
                if (!isPaused) {
                    handler.removeCallbacks(refreshRunnable);
                    // Restarting the timer on every result, success or failure, keeps polling
                    // alive after a network error; 5 * 60 * 1000 = 300000 ms.
                    handler.postDelayed(refreshRunnable, 5 * 60 * 1000);
                }
                if (response != null) {
                    if (response.isSuccess()) {
                        renderAnchor(response.getData());
                    } else {
                        contentView.setVisibility(View.GONE);
                        placeholderView.reset();
                        loadingView.stop();
                        showEmpty("网络出了小差，连接失败~");
                        placeholderView.setClickable(true);
                    }
                }
            }
        });

        // pendingResult only refreshes the rookie row; the main list and the hot group stay as
        // they are.
        anchorMatchVM.pendingResult.observe(this, new Observer<Resource<Anchor>>() {
            @Override
            public void onChanged(Resource<Anchor> news) {

                finishRefreshing();
                if (!isPaused) {
                    handler.removeCallbacks(refreshRunnable);
                    handler.postDelayed(refreshRunnable, 5 * 60 * 1000);
                }
                if (news == null) return;
                if (!news.isSuccess()) return;

                // Type "14" never gets a rookie row, the same check renderAnchor makes.
                if ("14".equals(matchType)) return;

                List<AnchorInfo> rookieList = news.getData().getRookieMatch();
                anchorMatchVM.fillRoomInfo(rookieList);
                anchorHotLayout.bindRookieList(rookieList);
            }
        });

        LiveEventBus.get("KEY_REFRESH_RATE_30S", RefreshEvent.class).observe(this,
                refreshEvent -> {
            // The 30-second tick calls requestFinishMatch only while this fragment is resumed, so
            // hidden tabs do not poll.
            if (!isResumed()) return;
                    if (anchorMatchVM == null) return;
                    anchorMatchVM.requestFinishMatch();

                });

        LiveEventBus.get("KEY_IMReceiveAnchorInfoMessageObserver", AnchorInfo.class).observe(this,
                (info) -> {
            if (info == null) return;

                    // Messages for other live types are ignored.
                    if (!info.getLiveType().equals(matchType)) return;

                    // Debounce: the first message schedules delayedRefreshRunnable in 2000 ms and
                    // sets refreshScheduled, and later messages are dropped until it runs and
                    // clears the flag. For example, five messages within two seconds cause one
                    // refresh.
                    if (handler != null && !refreshScheduled) {
                        handler.removeCallbacks(delayedRefreshRunnable);
                        handler.postDelayed(delayedRefreshRunnable, 2000);
                        refreshScheduled = true;
                    }

                });

        anchorHotLayout.setOnItemClickListener(this::onHotItemClick);

        anchorHotLayout.setMoreOnClickListener(AnchorMatchFrament::switchToRookieTab);

        anchorHotLayout.setRookieOnItemClickListener(this::onRookieItemClick);

        anchorsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The try block absorbs a failed cast or lookup from the adapter, so a bad row
                // cannot crash the click.
                try {
                    AnchorInfo info = (AnchorInfo) adapter.getItem(position);
                    if (info == null) return;
                    openAnchorInfo(info);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * True while a debounced refresh is queued; only delayedRefreshRunnable resets it.
     */
    private boolean refreshScheduled;

    @Override
    protected void loadData() {
        super.loadData();
        // The first load passes true to show the loading view; pull-to-refresh passes false.
        refreshData(true);
    }

    @Override
    protected void onRefresh() {
        refreshData(false);
    }

    /**
     * 刷新数据
     *
     * @param showLoading 是否显示加载框
     */
    private void refreshData(boolean showLoading) {
        if (showLoading) {
            showLoading();
        }
        if (anchorMatchVM != null) {
            anchorMatchVM.startMatching();
        }
    }

    Runnable delayedRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            refreshData(false);
            refreshScheduled = false;
        }
    };

    @Override
    protected void onFragmentVisible() {
        isPaused = false;
        // A pending refresh restarts the full match request, otherwise only rematch is called; the
        // flag is cleared in both cases.
        if (refreshPending) {
            refreshData(false);
        } else {
            anchorMatchVM.rematch();
        }
        refreshPending = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
        // Cancels the periodic refresh; together with isPaused it stays off until the fragment
        // becomes visible again.
        handler.removeCallbacks(refreshRunnable);
    }

    private static void switchToRookieTab(View view) {
        // The payload is an empty string; only the event itself is posted.
        LiveEventBus.get("switch_tab_event_rookie", String.class).post("");
    }

    private void onErrorRetry(View view) {
        refreshData(true);
    }

    private void onHotItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            AnchorHot hot = (AnchorHot) adapter.getItem(position);
            // The third argument to jumpToLiveRoom is 0 when the stored riskFlag is true or absent
            // (its default is true), and 1 otherwise.
            if (hot == null) return;

            // 热门点击进房
            jumpToLiveRoom(hot.getAnchorId(), matchType, SpHelper.getBoolean("riskFlag", true) ? 0 : 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onRookieItemClick(BaseQuickAdapter adapter, View view, int position) {
        AnchorInfo data = (AnchorInfo)adapter.getItem(position);
        if (data == null) return;
        openAnchorInfo(data);
    }


    /**
     * 渲染主播数据
     */
    private void renderAnchor(Anchor anchor) {
        // The placeholder is reset and made non-clickable, so taps no longer retry, and the
        // loading view stops before anything is rendered.
        placeholderView.setClickable(false);
        placeholderView.reset();
        loadingView.stop();

        contentView.setVisibility(View.GONE);

        if (anchor != null) {
            AnchorHotGroup hotGroup = new AnchorHotGroup();
            if (!anchor.getHotAnchorList().isEmpty()) {
                hotGroup.setHots(anchor.getHotAnchorList());
            }

            // This local list shadows the field: it is built fresh and copied into the adapter's
            // backing list only at the end.
            List<AnchorInfo> anchorList = new ArrayList<>();

            // General match rooms come first, then the rooms for matchType "1", "2", "5" or "3";
            // any other type, "14" included, gets only the general rooms. For example, 3 general
            // rooms plus 2 football rooms with type "1" give 5 rows.
            if (!anchor.getMatchLiveList().isEmpty()) {
                anchorList.addAll(anchor.getMatchLiveList());
            }
            // 按比赛类型追加对应的直播
            if ("1".equals(matchType)) {
                if (!anchor.getFootballMatch().isEmpty()) {
                    anchorList.addAll(anchor.getFootballMatch());
                }
            } else if ("2".equals(matchType)){
                if (!anchor.getBasketballMatch().isEmpty()) {
                    anchorList.addAll(anchor.getBasketballMatch());
                }
            } else if ("5".equals(matchType)){
                if (!anchor.getTennisMatch().isEmpty()) {
                    anchorList.addAll(anchor.getTennisMatch());
                }
            } else if ("3".equals(matchType)){
                if (!anchor.getBaseballMatch().isEmpty()) {
                    anchorList.addAll(anchor.getBaseballMatch());
                }
            }
            hotGroup.setTitleInfo(TitleHelper.getTitle(groupName, matchType));
            // fillRoomInfo runs on the combined list before it is copied into the adapter.
            anchorMatchVM.fillRoomInfo(anchorList);
            anchorHotLayout.bindHotGroup(hotGroup);

            if (!"14".equals(matchType)) {
                List<AnchorInfo> rookieList = anchor.getRookieMatch();
                anchorMatchVM.fillRoomInfo(rookieList);
                anchorHotLayout.bindRookieList(rookieList);
            }

            // The hot layout's title row is shown only when there is at least one live room.
            anchorHotLayout.setTitleLayoutVisible(!anchorList.isEmpty());

            // The field list is the adapter's own data, so it is cleared and refilled in place
            // rather than replaced; notifyDataSetChanged then redraws every row.
            this.anchorList.clear();
            this.anchorList.addAll(ListUtils.copyList(anchorList));

            anchorsAdapter.notifyDataSetChanged();

            // An empty result still updates the hot group and the rookie row before the error
            // message is shown.
            if (anchorList.isEmpty()) {
                showError("暂无主播直播，请您观看其他频道");
            }
        } else {
            showError("暂无主播直播，请您观看其他频道");
        }
    }

    /**
     * Stores matchType and groupName in the arguments that initData reads; groupName is used only
     * to build the hot-group title.
     */
    public static AnchorMatchFrament newInstance(String matchType, String groupName) {
        AnchorMatchFrament instance = new AnchorMatchFrament();

        Bundle bundle = new Bundle();
        bundle.putString("matchType", matchType);
        bundle.putString("groupName", groupName);

        instance.setArguments(bundle);
        return instance;
    }
}
