/*
 * Reuses DataSubTotalVM's request and only overrides scope(), so the request goes out with scope
 * set to cup.
 */
package com.valnetra.sports.dsty1.ui.profile.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

/**
 * Statistics of a player in cup matches.
 */
public class DataCupVM extends DataSubTotalVM {

    public DataCupVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected String scope() {
        return "cup";
    }
}
