/*
 * Reuses DataSubTotalVM's request and only overrides scope(), so the request goes out with scope
 * set to league.
 */
package com.valnetra.sports.dsty1.ui.profile.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

/**
 * Statistics of a player in league matches.
 */
public class DataLeagueVM extends DataSubTotalVM {

    public DataLeagueVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected String scope() {
        return "league";
    }
}
