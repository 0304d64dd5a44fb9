package com.valnetra.sports.dsty1.ui.auth;

import android.app.Application;

import androidx.annotation.NonNull;

import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.dsty1.ui.auth.data.PhoneCodeGetEvent;

import java.util.HashMap;

/**
 * Special-author verification of the news part: review status, phone code and submit (photos are uploaded first).
 */
public class InfoSpecialVM extends SpecialAuthVM {
    public LiveDataWrap<PhoneCodeGetEvent> codeResult = new LiveDataWrap<>();

    public InfoSpecialVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected LiveDataWrap<PhoneCodeGetEvent> codeData() {
        return codeResult;
    }

    public void loadReviewInfo() {
        loadReview(new HashMap<>());
    }
}
