package com.valnetra.sports.dsty.ui.match.filter.vm;

import android.app.Application;

import androidx.annotation.NonNull;

/**
 * Odds filter "大小" of the match filter: loads the odds values with their match counts for a
 * date and status, keeps the selection and turns it into a filter config (id 5).
 */
public class MatchOdsDxFilterVM extends MatchOdsFilterVM {
    static final String FILTER_PATH = "/app/match/filter/odds/dx";
    static final int FILTER_ID = 5;
    static final String FILTER_NAME = "大小";

    public MatchOdsDxFilterVM(@NonNull Application application) {
        super(application, FILTER_PATH, FILTER_ID, FILTER_NAME);
    }
}
