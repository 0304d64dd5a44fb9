/*
 * Loads the user's recharge records 20 at a time and posts each page's record list, or the error
 * code and message, into recordsData. A null reply is posted as an empty list. The same live data
 * serves refreshes and further pages, so the caller, knowing which it asked for, decides whether
 * to replace or append.
 */
package com.valnetra.sports.user.ui.presenter;

import android.app.Application;
import androidx.annotation.NonNull;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.user.data.WallRechargeData;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Recharge records of the user, page by page (refresh true starts again at page 1).
 */
public class RechargeVM extends BaseViewModel {
    private final ApiClient api = new ApiClient();
    private int pageNum;
    public LiveDataWrap<List<WallRechargeData.RecordsBean>> recordsData = new LiveDataWrap<>();

    public RechargeVM(@NonNull Application application) {
        super(application);
    }

    public void loadRecords(boolean refresh) {
        // refresh true sets page 1 and false moves on one, so a new view model asked without
        // refresh still starts at page 1 (0 + 1).
        pageNum = refresh ? 1 : pageNum + 1;
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", 20);
        addDisposable(api.queryEntity(true, params, RECORDS_PATH, WallRechargeData.class)
                .subscribe(data -> recordsData.setData(data == null ? new java.util.ArrayList<>() : data.getRecords()),
                        (ErrorConsumer) error -> recordsData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    static final String RECORDS_PATH = "/app/wallet/recharge/records";
}
