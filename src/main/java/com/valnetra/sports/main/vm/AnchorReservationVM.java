/*
 * Loads one anchor's appointments into the paging base's refreshResult, and runs keyword
 * appointment queries whose results go to a callback the caller supplies. setAnchorId must be
 * called before fetchData or a non-refresh query, because both of them read the anchor id.
 */
package com.valnetra.sports.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.valnetra.sports.baselib.data.live.data.entity.AnchorAppointment;
import com.valnetra.sports.common.presenter.LoadMoreVM;

import resource.Resource;

import java.util.ArrayList;
import java.util.List;

import o5.ApiService;

import callback.ResultCallback;

public class AnchorReservationVM extends LoadMoreVM<AnchorAppointment> {

    private ApiService api = new ApiService();

    public AnchorReservationVM(@NonNull Application application) {
        super(application);
    }

    /**
     * A refresh searches by keyword alone, while a non-refresh call also narrows the search to the
     * current anchor id.
     */
    public void queryAppointments(boolean isRefresh, String keyword, ResultCallback<String> callback) {
        if (isRefresh) {
            addDisposable(api.requestAppointment(keyword, callback));
        } else {
            addDisposable(api.requestAnchorAppointment(keyword, anchorId, callback));
        }
    }
    private String anchorId;

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    @Override
    protected void fetchData() {
        addDisposable(api.getAnchorAppointments(anchorId, new ResultCallback<List<AnchorAppointment>>() {
            @Override
            public void onSuccess(List<AnchorAppointment> data) {
                // A null body becomes an empty list, so on success refreshResult observers get a
                // non-null list. Errors travel through the same LiveData as a Resource with its
                // error set.
                Resource<List<AnchorAppointment>> resource = new Resource<>();
                if (data != null) {
                    resource.setData(data);
                } else {
                    resource.setData(new ArrayList<>());
                }
                refreshResult.setValue(resource);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                Resource<List<AnchorAppointment>> resource = new Resource<>();
                resource.setError(errorCode, errorMsg);
                refreshResult.setValue(resource);
            }
        }));
    }
}
