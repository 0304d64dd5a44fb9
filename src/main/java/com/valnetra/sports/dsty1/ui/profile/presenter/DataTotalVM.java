/*
 * Overrides scope() with the same total value the base class already returns, so it requests
 * exactly what DataSubTotalVM does.
 */
package com.valnetra.sports.dsty1.ui.profile.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

/**
 * Statistics of a player in all competitions.
 */
public class DataTotalVM extends DataSubTotalVM {

    public DataTotalVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected String scope() {
        return "total";
    }
}
