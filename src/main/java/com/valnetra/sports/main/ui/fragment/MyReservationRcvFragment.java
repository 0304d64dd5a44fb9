/*
 * Shows the signed-in user's reserved matches as a paged list under sticky date headers, and lets
 * the user cancel a reservation, open a match or enter an anchor's room. requestData and
 * loadMoreData call MyReservationVM, and the LiveData it exposes is observed and handled by
 * onReservationListChanged and onMoreReservationsLoaded. Both handlers stamp every MatchInfo with
 * a yyyy-MM-dd date and mark it reserved before it reaches the shared adapter. initListeners reads
 * viewModel, so prepareData must have run first. Cancelling goes through a confirm dialog and then
 * toggleAppointment, which updates LeagueUtils, posts the new state on LiveEventBus and lowers the
 * view model's count.
 */
package com.valnetra.sports.main.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.baselib.data.live.data.anchor.entity.AnchorInfo2;
import com.valnetra.sports.baselib.data.live.data.anchor.entity.MatchInfo;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.common.base.BaseRcvFragment;
import com.valnetra.sports.common.dialog.CommonDialog;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.common.widget.sticky.PowerfulStickyDecoration;
import com.valnetra.sports.launcher.entity.LiveParams;
import com.valnetra.sports.main.anchor.widget.AnchorReservationSelectDialog;
import com.valnetra.sports.main.ui.adapter.MyReservationRcvAdapter;
import com.valnetra.sports.main.vm.MyReservationVM;
import com.jeremyliao.liveeventbus.LiveEventBus;

import resource.Resource;

import live.LiveRouter;

import app.resources2.ColorIds;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;

import java.util.ArrayList;
import java.util.List;

import sticky.StickyHeaderCallback;

import callback.ApiCallback;

import league.LeagueUtils;

import utils.NetworkUtils;
import util.StringUtils;
import util.DateUtils;

import navigation.MatchNavigator;

import util.DensityUtils;

import skin.ResourceHelper;

import appcontext.AppContextHolder;

public class MyReservationRcvFragment extends BaseRcvFragment {
    /**
     * Created eagerly with an empty list so that createAdapter hands the base class the same
     * instance the result handlers later fill.
     */
    private MyReservationRcvAdapter reservationAdapter = new MyReservationRcvAdapter(new ArrayList<>());
    private MyReservationVM viewModel;

    /**
     * Built in findViews and null before then; onItemChildClick treats null as having no anchors
     * to show.
     */
    private AnchorReservationSelectDialog anchorSelectDialog;

    @Override
    protected BaseQuickAdapter createAdapter() {
        return reservationAdapter;
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.fragment_my_reservation;
    }

    @Override
    protected void initListeners() {
        super.initListeners();

        // Both observers use the fragment as lifecycle owner: the first replaces the list and the
        // second appends a page.
        viewModel.reservationsData.observe(this, resource -> onReservationListChanged(resource));
        viewModel.moreReservationsData.observe(this, resource -> onMoreReservationsLoaded(resource));
    }

    private void onReservationListChanged(Resource resource) {
        // Runs before the null check, so the loading indicator stops even when no resource
        // arrives.
        finishLoading();

        if (resource == null) {
            return;
        }

        if (resource.isSuccess()) {
            List<MatchInfo> data = (List<MatchInfo>) resource.getData();
            if (data != null && data.size() > 0) {
                int size = data.size();
                for (int i = 0; i < size; i++) {
                    MatchInfo info = data.get(i);
                    // matchTime is read as epoch millis and formatted by day; this date is the
                    // sticky header key, so adjacent matches on the same day share one header.
                    info.setMatchDate(DateUtils.format(NumberUtils.toLong(info.getMatchTime()), "yyyy-MM-dd"));
                    // 置为已预约
                    info.setUserIsAppointment(true);

                    // 本地未记录时，记录并通知预约状态
                    if (!LeagueUtils.contains(StringUtils.nullToEmpty(info.getMatchId()))) {
                        LeagueUtils.add(StringUtils.nullToEmpty(info.getMatchId()));
                        // LiveBus 发送预约状态
                        Intent intent = new Intent();
                        intent.putExtra("key_appointment_match_id", info.getMatchId());
                        intent.putExtra("key_appointment_match_state", info.isUserIsAppointment());
                        LiveEventBus.get("KEY_ANCHOR_REFRESH_APPOINTMENT_STATE", Intent.class).post(intent);
                    }
                }

                reservationAdapter.setNewData(data);
                // Paging is enabled only when the first page has rows; an empty first page turns
                // it off and shows the prompt instead.
                setLoadMoreEnabled(true);
            } else {
                showError("暂无预约的比赛，赶紧去预约吧~");
                setLoadMoreEnabled(false);
            }

            updateEmptyState();
        } else {
            // Code Integer.MIN_VALUE is handled like an empty result: the list is cleared, paging
            // is turned off and the "no reservations" prompt is shown.
            if (resource.getCode() == Integer.MIN_VALUE) {
                reservationAdapter.setNewData(new ArrayList<>());
                setLoadMoreEnabled(false);
                showError("暂无预约的比赛，赶紧去预约吧~");
            } else {
                // 有网络时提示 "暂无预约"
                if (NetworkUtils.isConnected(AppContextHolder.getContext())) {
                    reservationAdapter.setNewData(new ArrayList<>());
                    setLoadMoreEnabled(false);
                    showError("暂无预约的比赛，赶紧去预约吧~");
                } else {
                    showEmpty(resource.getMessage());
                }
            }
        }
    }

    /**
     * Prefers the match's own anchorId when it is non-empty and NumberUtils.toInt gives a non-zero
     * value; for example "0" falls through, then an empty or null anchor list yields "" and
     * otherwise the view model picks an id from the list.
     */
    private String resolveAnchorId(MatchInfo info) {
        String anchorId = info.getAnchorId();
        if (!TextUtils.isEmpty(anchorId) && NumberUtils.toInt(anchorId) != 0) {
            return anchorId;
        }

        if (info.getAnchors() == null || info.getAnchors().isEmpty()) {
            return "";
        }

        List<AnchorInfo2> list = info.getAnchors();

        // 从主播列表中选出 anchorId
        return viewModel.selectAnchorId(list);
    }

    /**
     * Appends the next page; unlike the first load, it neither touches LeagueUtils nor posts to
     * LiveEventBus.
     */
    private void onMoreReservationsLoaded(Resource res) {
        finishLoading();

        if (res == null) {
            return;
        }

        if (res.isSuccess()) {
            List<MatchInfo> data = (List<MatchInfo>) res.getData();
            if (data != null && data.size() > 0) {
                int size = data.size();
                for (int i = 0; i < size; i++) {
                    MatchInfo info = data.get(i);
                    info.setMatchDate(DateUtils.format(NumberUtils.toLong(info.getMatchTime()), "yyyy-MM-dd"));
                    // 置为已预约
                    info.setUserIsAppointment(true);
                }

                List<MatchInfo> list = reservationAdapter.getData();
                // Without a backing list the page becomes the adapter's data; otherwise it is
                // added to the existing list in place and the whole adapter is refreshed.
                if (list == null) {
                    reservationAdapter.replaceData(data);
                } else {
                    list.addAll(data);
                    reservationAdapter.notifyDataSetChanged();
                }
            }

            updateEmptyState();
        } else {
            // Code Integer.MAX_VALUE marks the last page and stops further load-more; other
            // failure codes leave the paging state as it was.
            if (res.getCode() == Integer.MAX_VALUE) {
                getRefreshLayout().finishLoadMoreWithNoMoreData();
            }
        }
    }

    private void updateEmptyState() {
        // Only calls the view model's getAppointmentCount; the returned count is not read here.
        viewModel.getAppointmentCount();
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            // matchId and sportType are converted with NumberUtils.toInt for navigation; a bad
            // position or cast is caught and printed.
            MatchInfo info = (MatchInfo) adapter.getData().get(position);
            resolveAnchorId(info);

            // 跳转至比赛详情
            MatchNavigator.openMatchDetail(getActivity(), NumberUtils.toInt(info.getMatchId()), NumberUtils.toInt(info.getSportType()), "直播");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        /**
         * 点击主播按钮：无主播时提示比赛状态
         */
        if (id == ViewIds.layout_anchors) {
            try {
                MatchInfo info = (MatchInfo) adapter.getData().get(position);
                if (info == null) {
                    return;
                }

                // A toast is shown when the dialog is not built yet or the match has no anchors,
                // with status "3" getting the "match ended" text; a null anchor list throws here
                // and the catch below swallows it.
                if (anchorSelectDialog == null || info.getAnchors().isEmpty()) {
                    if ("3".equals(info.getStatus())) {
                        showLongToast("该比赛已结束");
                    } else {
                        showLongToast("暂无主播开播");
                    }
                } else {
                    anchorSelectDialog.showAnchors(info.getAnchors());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        /**
         * 点击：
         * 1、我预约的列表点击 “按钮” 直接取消预约
         */
        if (id == ViewIds.tv_reserve) {
            MatchInfo info = (MatchInfo) adapter.getData().get(position);
            // Only a match with status "1" that is marked reserved opens the cancel confirmation;
            // any other tap on the button is passed to the item-click listener, so it acts like
            // tapping the row.
            if ("1".equals(info.getStatus()) && info.isUserIsAppointment()) {
                showCancelConfirmDialog(view, position);
            } else {
                if (adapter.getOnItemClickListener() != null) {
                    adapter.getOnItemClickListener().onItemClick(adapter, view, position);
                }
            }
        }
    }

    /**
     * 显示取消预约确认窗
     *
     * @param view     被点击的按钮
     * @param position 列表中的位置
     */
    private void showCancelConfirmDialog(View view, int position) {
        final CommonDialog commonDialog = new CommonDialog(getActivity(), "", "确定取消预约本场比赛？");
        commonDialog.setButtonListener(new CommonDialog.ButtonListener() {
            @Override
            public void onConfirm() {
                if (null != commonDialog) {
                    commonDialog.dismiss();
                    // Dismisses first, then starts the request for the position captured when the
                    // dialog was opened.
                    toggleAppointment(view, position);
                }
            }

            @Override
            public void cancel() {
                if (null != commonDialog) {
                    commonDialog.dismiss();
                }
            }
        });
        commonDialog.show();
        commonDialog.setConfirmText("确认");
    }

    /**
     * 切换用户预约的状态
     * 预约/取消 预约
     */
    private void toggleAppointment(View view, int position) {
        // The row is looked up by position when the user confirms, so the position must still
        // point at the same match.
        MatchInfo data = reservationAdapter.getData().get(position);
        // Disabled to block repeat taps while the request runs; both callbacks enable it again.
        view.setEnabled(false);

        // Captured before the request so both callbacks see the state at call time: true means
        // this call cancels and false means it reserves.
        final boolean isAppointment = data.isUserIsAppointment();
        viewModel.toggleAppointment(isAppointment, data.getMatchId(), new ApiCallback<String>(this) {
            @Override
            public void onSuccess(String result) {
                // 本地存储预约记录
                if (isAppointment) {

                    // Keeps the local reservation record in step with the server: cancelling
                    // removes the id and reserving adds it.
                    LeagueUtils.remove(StringUtils.nullToEmpty(data.getMatchId()));
                } else {
                    LeagueUtils.add(StringUtils.nullToEmpty(data.getMatchId()));
                }

                view.setEnabled(true);

                showLongToast(isAppointment ? "取消成功" : "预约成功");
                // The flag is flipped before the intent is built, so the broadcast carries the new
                // state.
                data.setUserIsAppointment(!isAppointment);

                // LiveBus 发送预约状态
                Intent intent = new Intent();
                intent.putExtra("key_appointment_match_id", data.getMatchId());
                intent.putExtra("key_appointment_match_state", data.isUserIsAppointment());
                LiveEventBus.get("KEY_ANCHOR_REFRESH_APPOINTMENT_STATE", Intent.class).post(intent);

                // 1. 我预约的列表
                reservationAdapter.getData().remove(data);
                // The match is removed by object from this list in either direction, and the
                // adapter is refreshed in full.
                reservationAdapter.notifyDataSetChanged();

                // 2. 所有比赛都取消预约之后，提示立刻改变
                viewModel.setAppointmentCount(viewModel.getAppointmentCount() - 1);
                // Count 1 drops to 0 and shows the prompt at once, without waiting for a reload; a
                // higher count goes through updateEmptyState.
                if (viewModel.getAppointmentCount() < 1) {
                    showError("暂无预约的比赛，赶紧去预约吧~");
                } else {
                    updateEmptyState();
                }
            }

            @Override
            public void onFailed(int code, String message) {
                view.setEnabled(true);
                // The server message is preferred; when it is empty, the fallback text depends on
                // whether this was a cancel or a reserve.
                showLongToast(TextUtils.isEmpty(message) ? (isAppointment ? "取消失败" : "预约失败") : message);
            }
        });
    }

    @Override
    protected void findViews() {
        super.findViews();

        // 主播选择弹窗
        anchorSelectDialog = new AnchorReservationSelectDialog(getActivity(), new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    if (anchorSelectDialog != null) {
                        anchorSelectDialog.dismiss();
                    }

                    // The dialog closes before any check, so an anchor with no id leaves it closed
                    // and only shows the error toast.
                    AnchorInfo2 anchor = (AnchorInfo2) adapter.getData().get(position);
                    if (anchor == null || TextUtils.isEmpty(anchor.getAnchorId())) {
                        showLongToast("网络出了小差，连接失败~");
                        return;
                    }

                    // roomStatus "1" opens the room with the anchor id alone; any other status
                    // also passes a second LiveParams argument.
                    if ("1".equals(anchor.getRoomStatus())) {
                        // 开播
                        LiveRouter.openLiveRoom(getActivity(), new LiveParams(anchor.getAnchorId()));
                    } else {
                        // 未开播
                        LiveRouter.openLiveRoom(getActivity(), new LiveParams(anchor.getAnchorId(), "主播"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // 添加按日期分组的吸顶头
        PowerfulStickyDecoration decoraction = PowerfulStickyDecoration.Builder.init(new StickyHeaderCallback() {
            @Override
            public String getHeaderText(int position) {
                // Falls back to an empty header when the position lookup fails, because the
                // exception is caught.
                String header = "";
                try {
                    MatchInfo info = reservationAdapter.getData().get(position);
                    if (info != null) {
                        header = info.getMatchDate();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return header;
            }

            @Override
            public View getHeaderView(int position) {
                // Inflated again on every call and cast to TextView, so the root of
                // item_reservation_header must be a TextView; the builder below also turns caching
                // off.
                View itemView1 = getLayoutInflater().inflate(LayoutIds.item_reservation_header, null, false);
                try {
                    MatchInfo info = reservationAdapter.getData().get(position);
                    if (info != null) {
                        TextView tvHeader = (TextView) itemView1;
                        tvHeader.setText(info.getMatchDate());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return itemView1;
            }
        }).setHeaderHeight(DensityUtils.dp2px(getContext(), 20.0F)).setHeaderBackground(ResourceHelper.getInstance().getColor(ColorIds.skin_eef1f7_transparent)).setCacheEnabled(false).build();

        recyclerView.addItemDecoration(decoraction);
    }

    @Override
    public void prepareData() {
        // Must run before initListeners, which subscribes to this view model.
        viewModel = getViewModel(MyReservationVM.class);
    }

    @Override
    protected void requestData() {
        // When no user is signed in, a login prompt is shown and no request is sent.
        if (UserManager.getUserInfo() == null) {
            showPlaceholderContent();
            showError("想知道预约的比赛，请先登录");
        } else {
            // 此时必须已登录
            viewModel.loadReservations();
        }
    }

    @Override
    protected void loadMoreData() {
        viewModel.loadMoreReservations();
    }

    public static MyReservationRcvFragment newInstance() {
        return new MyReservationRcvFragment();
    }

    @Override
    public void onDestroyView() {
        // The anchor dialog is dismissed before the view is torn down, so it does not stay on
        // screen after the list is gone.
        if (anchorSelectDialog != null) {
            anchorSelectDialog.dismiss();
        }

        super.onDestroyView();
    }
}
