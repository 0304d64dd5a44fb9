/*
 * Loads a match's tips list by match id into tipsData. A failure posts the error code and message
 * to tipsData instead of data.
 */
package com.valnetra.sports.dsty.ui.detail.vm;

import android.app.Application;
import androidx.annotation.NonNull;
import com.valnetra.sports.baselib.api.data.MatchTipsBean;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Tips of a match.
 */
public class MatchInfoVM extends BaseViewModel {
    static final String LOAD_TIPS_PATH = "/app/matchInfo/loadTips";

    private final ApiClient api = new ApiClient();
    public LiveDataWrap<List<MatchTipsBean>> tipsData = new LiveDataWrap<>();

    public MatchInfoVM(@NonNull Application application) {
        super(application);
    }

    public void loadTips(int matchId) {
        Map<String, Object> params = new HashMap<>();
        // The only parameter is the match id, sent as an int.
        params.put("matchId", matchId);
        addDisposable(api.queryEntityList(true, params, LOAD_TIPS_PATH, MatchTipsBean.class)
                .subscribe(data -> tipsData.setData(data),
                        (ErrorConsumer) error -> tipsData.setError(error.getErrorCode(), error.getErrorMsg())));
    }
}
