/*
 * Lists an anchor's upcoming matches in a BaseRcvFragment. The anchor id comes from an
 * AnchorZoneParams argument, requestData asks AnchorReservationVM to refresh, and each
 * refreshResult fills the adapter or shows the empty or error page. There is no further paging,
 * since loadMoreData only ends the load-more state. When a user is signed in, a tap on a row's
 * button sends a request for that match. On success it calls requestData, so the button text comes
 * from the reloaded list.
 */
package com.valnetra.sports.main.ui.fragment;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.R;
import com.valnetra.sports.baselib.data.live.data.entity.AnchorAppointment;
import com.valnetra.sports.common.base.BaseRcvFragment;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.dsty1.data.AnchorZoneParams;
import com.valnetra.sports.main.vm.AnchorReservationVM;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.imageloader.Navigator;
import callback.ResultCallback;
import resource.Resource;
import toast.ToastUtils;
import util.DateUtils;

/**
 * The live previews of an anchor's zone (AnchorZoneFragment's middle tab): the matches the anchor
 * will broadcast, each with a reserve button; a reservation is sent for the anchor and the list
 * is loaded again.
 */
@Route(path = "/LIVE/AnchorReservationRcvFragment")
public class AnchorReservationRcvFragment extends BaseRcvFragment {
    /**
     * Created with the fragment and handed to the base by createAdapter. Each row shows the
     * league, the match time as "MM-dd HH:mm", "host VS guest", and a button whose text follows
     * isAppointment.
     */
    private final BaseQuickAdapter<AnchorAppointment, BaseViewHolder> reservations =
            new BaseQuickAdapter<AnchorAppointment, BaseViewHolder>(R.layout.dsty1_anchor_reservation_item, new ArrayList<>()) {
                @Override
                protected void convert(BaseViewHolder helper, AnchorAppointment item, int position) {
                    helper.setText(R.id.dsty1_reservation_league, item.getLeagueName());
                    helper.setText(R.id.dsty1_reservation_time, DateUtils.format(item.getMatchTime(), "MM-dd HH:mm"));
                    helper.setText(R.id.dsty1_reservation_teams, item.getHostTeamName() + " VS " + item.getGuestTeamName());
                    helper.setText(R.id.dsty1_reservation_button, item.isAppointment() ? R.string.dsty1_reserved : R.string.dsty1_reserve);
                    // Registers the button so its taps reach onItemChildClick.
                    helper.addOnClickListener(R.id.dsty1_reservation_button);
                }
            };
    private AnchorReservationVM viewModel;

    @Override
    protected BaseQuickAdapter createAdapter() {
        return reservations;
    }

    @Override
    protected void findViews() {
        super.findViews();
        recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(getContext()));
    }

    @Override
    public void prepareData() {
        viewModel = getViewModel(AnchorReservationVM.class);
        // A missing argument, or one that is not AnchorZoneParams, leaves the view model's anchor
        // id unset.
        Serializable params = getArguments() == null ? null : getArguments().getSerializable("params");
        if (params instanceof AnchorZoneParams) {
            viewModel.setAnchorId(((AnchorZoneParams) params).getAnchorId());
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        viewModel.refreshResult.observe(this, this::onReservationsLoaded);
    }

    private void onReservationsLoaded(Resource<List<AnchorAppointment>> resource) {
        // Loading ends first, so a null resource still stops the refresh indicator.
        finishLoading();
        if (resource == null) {
            return;
        }
        // An empty success shows the empty text, and a failure shows the server message. Both
        // clear the list first so that old rows do not stay under the placeholder.
        if (resource.isSuccess() && resource.getData() != null && !resource.getData().isEmpty()) {
            reservations.setNewData(resource.getData());
        } else {
            reservations.setNewData(new ArrayList<>());
            showEmpty(resource.isSuccess() ? getString(R.string.dsty1_reservation_empty) : resource.getMessage());
        }
    }

    @Override
    protected void requestData() {
        viewModel.refresh();
    }

    @Override
    protected void loadMoreData() {
        // Ends load-more at once, because a refresh brings all the previews.
        finishLoadingMore();
    }

    /**
     * Rows do nothing on tap; only their button acts.
     */
    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    /** The reserve button: signed in, the reservation of the match is sent for this anchor. */
    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        AnchorAppointment item = reservations.getItem(position);
        // Child clicks other than the reserve button are ignored.
        if (item == null || view.getId() != R.id.dsty1_reservation_button) {
            return;
        }
        // Without user info the login page opens and nothing is sent.
        if (UserManager.getUserInfo() == null) {
            Navigator.openLogin(getContext());
            return;
        }
        // Sends false and the match id. The row is not changed here; its state comes from the
        // refresh on success.
        viewModel.queryAppointments(false, item.getMatchId(), new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                requestData();
            }

            @Override
            public void onFailed(int code, String msg) {
                // On failure the message is shown and the list keeps its current rows.
                ToastUtils.show(msg);
            }
        });
    }
}
