/*
 * Pages the VIP seats of one anchor through the shared load-more base, which supplies the request
 * parameters and the result callback.
 */
package com.valnetra.sports.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.valnetra.sports.baselib.data.live.data.entity.AnchorVipSeat;
import com.valnetra.sports.common.presenter.LoadMoreVM;

import o5.ApiService;

public class AnchorVipSeatVM extends LoadMoreVM<AnchorVipSeat> {

    private ApiService api = new ApiService();

    public AnchorVipSeatVM(@NonNull Application application) {
        super(application);
    }

    private String anchorId;

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    @Override
    protected void fetchData() {
        // anchorId is read when the request is sent, so setAnchorId has to run before the first
        // load.
        api.getAnchorVipSeats(anchorId, createRequestParams(), createCallback());
    }
}
