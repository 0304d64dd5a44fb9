/*
 * Loads one page of invite records per call and publishes the parsed VisitorRecord, or the error
 * code and message, into recordData. Each new page replaces the value in the same LiveDataWrap,
 * and this class keeps no list that merges pages.
 */
package com.valnetra.sports.user.ui.account.activity.vm;

import android.app.Application;
import androidx.annotation.NonNull;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.user.data.VisitorRecord;
import java.util.HashMap;
import java.util.Map;

/**
 * Invite records of the user, page by page.
 */
public class InviteRecordVM extends BaseViewModel {
    static final String LOAD_RECORDS_PATH = "/app/inviteRecord/loadRecords";

    private final ApiClient api = new ApiClient();
    public LiveDataWrap<VisitorRecord> recordData = new LiveDataWrap<>();

    public InviteRecordVM(@NonNull Application application) {
        super(application);
    }

    public void loadRecords(int pageIndex, boolean p1) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageIndex", pageIndex);
        // pageIndex and the flag p1 are sent as given under those keys; no range check happens
        // here, so a zero or negative page goes to the server unchanged.
        params.put("p1", p1);
        addDisposable(api.queryEntity(true, params, LOAD_RECORDS_PATH, VisitorRecord.class)
                .subscribe(data -> recordData.setData(data),
                        (ErrorConsumer) error -> recordData.setError(error.getErrorCode(), error.getErrorMsg())));
    }
}
