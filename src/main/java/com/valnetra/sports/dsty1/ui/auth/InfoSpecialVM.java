package com.valnetra.sports.dsty1.ui.auth;

import android.app.Application;

import androidx.annotation.NonNull;

import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.dsty1.ui.auth.data.PhoneCodeGetEvent;
import com.valnetra.sports.dsty1.ui.auth.data.SpecialReviewBean;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Special-author verification of the news part: review status, phone code and submit (photos are uploaded first).
 */
public class InfoSpecialVM extends SpecialAuthVM {
    /** The application type of a news author (the analyst's is 2): sent with the form and asked for with the review. */
    static final int TYPE = 1;

    public LiveDataWrap<PhoneCodeGetEvent> codeResult = new LiveDataWrap<>();

    public InfoSpecialVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected LiveDataWrap<PhoneCodeGetEvent> codeData() {
        return codeResult;
    }

    public void loadReviewInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", TYPE);
        loadReview(params);
    }

    /** The form (GroupAvatarActivity) sets no type: it is a news author's application. */
    @Override
    public void submit(List<File> files, SpecialReviewBean bean) {
        bean.setType(TYPE);
        super.submit(files, bean);
    }
}
