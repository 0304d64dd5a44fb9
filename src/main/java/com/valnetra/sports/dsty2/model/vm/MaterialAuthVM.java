/*
 * Adapts SpecialAuthVM for analyst verification by supplying its own phone code holder and a
 * review lookup keyed by type.
 */
package com.valnetra.sports.dsty2.model.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.dsty1.ui.auth.SpecialAuthVM;
import com.valnetra.sports.dsty1.ui.auth.data.PhoneCodeGetEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * Analyst (material author) verification: review status, phone code and submit (photos are uploaded first).
 */
public class MaterialAuthVM extends SpecialAuthVM {
    public LiveDataWrap<PhoneCodeGetEvent> phoneCodeEvent = new LiveDataWrap<>();

    public MaterialAuthVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Returning this holder routes whatever the parent writes through codeData() into the public
     * phoneCodeEvent.
     */
    @Override
    protected LiveDataWrap<PhoneCodeGetEvent> codeData() {
        return phoneCodeEvent;
    }

    /**
     * Wraps the type in a one-entry map under the key "type" and passes it to the inherited
     * loadReview.
     */
    public void fetchReviewInfo(int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        loadReview(params);
    }
}
