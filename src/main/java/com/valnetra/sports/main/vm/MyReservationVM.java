/*
 * Pages through the user's reserved matches, keeps a running count of the rows loaded, and
 * reserves or cancels a match. loadReservations resets to page 1 and publishes into
 * reservationsData. loadMoreReservations advances the page and publishes into
 * moreReservationsData, and a failed next page steps back so a retry asks for the same page.
 * pageNum and appointmentCount are shared by all loads, and replies read pageNum as it is when
 * they arrive.
 */
package com.valnetra.sports.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.valnetra.sports.baselib.data.live.data.anchor.entity.AnchorInfo2;
import com.valnetra.sports.baselib.data.live.data.anchor.entity.MatchInfo;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import callback.ApiCallback;

/**
 * The user's reserved matches, page by page, the number of reservations, and cancelling or
 * reserving one.
 */
public class MyReservationVM extends BaseViewModel {
    static final String RESERVATIONS_PATH = "/app/anchor/reservations";
    static final String APPOINT_PATH = "/app/anchor/match/appoint";
    /**
     * Rows asked for per page.
     */
    static final int PAGE_SIZE = 20;

    private final ApiClient api = new ApiClient();
    public LiveDataWrap<List<MatchInfo>> reservationsData = new LiveDataWrap<>();
    public LiveDataWrap<List<MatchInfo>> moreReservationsData = new LiveDataWrap<>();
    /**
     * Rows loaded since the last first-page load; setAppointmentCount can overwrite it, and the
     * next reply builds on that value.
     */
    private int appointmentCount;
    /**
     * Page of the latest request; starts at 1 and only loadMoreReservations raises it.
     */
    private int pageNum = 1;

    public MyReservationVM(@NonNull Application application) {
        super(application);
    }

    /** The anchor to open for a match: the first anchor of the list. */
    public String selectAnchorId(List<AnchorInfo2> list) {
        // An empty string when the list is null or empty.
        return list == null || list.isEmpty() ? "" : list.get(0).getAnchorId();
    }

    public int getAppointmentCount() {
        return appointmentCount;
    }

    public void setAppointmentCount(int appointmentCount) {
        this.appointmentCount = appointmentCount;
    }

    public void loadReservations() {
        // Resets before loading, so a first-page reply replaces the count instead of adding to it.
        pageNum = 1;
        load(reservationsData);
    }

    public void loadMoreReservations() {
        // Advances before the request is sent, so the request asks for the new page.
        pageNum++;
        load(moreReservationsData);
    }

    private void load(LiveDataWrap<List<MatchInfo>> target) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", PAGE_SIZE);
        addDisposable(api.queryEntityList(true, params, RESERVATIONS_PATH, MatchInfo.class)
                .subscribe(data -> {
                            // Example: page 1 returns 20 rows, giving a count of 20; page 2 then
                            // returns 7, giving 27. pageNum is read when the reply comes, not when
                            // the request was sent.
                            if (pageNum == 1) {
                                appointmentCount = data.size();
                            } else {
                                appointmentCount += data.size();
                            }
                            target.setData(data);
                        },
                        (ErrorConsumer) error -> {
                            // Only a failed next page steps back, and never below page 1; for
                            // example, page 3 failing leaves pageNum at 2, so the next call asks
                            // for 3 again.
                            if (target == moreReservationsData && pageNum > 1) {
                                pageNum--;
                            }
                            target.setError(error.getErrorCode(), error.getErrorMsg());
                        }));
    }

    /** Cancels (appointment true) or makes the reservation of the match. */
    public void toggleAppointment(boolean appointment, String matchId, ApiCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("matchId", matchId);
        // The flag is sent as "cancel" unchanged, so true asks to cancel and false to reserve.
        params.put("cancel", appointment);
        addDisposable(api.queryEntity(false, params, APPOINT_PATH, String.class)
                .subscribe(callback::onSuccess,
                        (ErrorConsumer) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg())));
    }
}
