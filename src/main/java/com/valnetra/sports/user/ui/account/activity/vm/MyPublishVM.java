/*
 * Fetches the personal info of one user by id and publishes it, or the error, into
 * personalInfoData. It uses the same path as the home page view model, so both screens get the
 * same PersonalInfo shape.
 */
package com.valnetra.sports.user.ui.account.activity.vm;

import android.app.Application;
import androidx.annotation.NonNull;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.dsty1.data.PersonalInfo;
import java.util.HashMap;
import java.util.Map;

/**
 * The personal info (publish counts) of the current user's publish page.
 */
public class MyPublishVM extends BaseViewModel {
    static final String LOAD_PERSONAL_INFO_PATH = "/app/user/personal/info";

    private final ApiClient api = new ApiClient();
    public LiveDataWrap<PersonalInfo> personalInfoData = new LiveDataWrap<>();

    public MyPublishVM(@NonNull Application application) {
        super(application);
    }

    public void loadPersonalInfo(long userId) {
        Map<String, Object> params = new HashMap<>();
        // The id is boxed as a Long, so the full 64-bit value is sent; nothing here rejects zero
        // or negative ids.
        params.put("userId", userId);
        addDisposable(api.queryEntity(true, params, LOAD_PERSONAL_INFO_PATH, PersonalInfo.class)
                .subscribe(data -> personalInfoData.setData(data),
                        (ErrorConsumer) error -> personalInfoData.setError(error.getErrorCode(), error.getErrorMsg())));
    }
}
