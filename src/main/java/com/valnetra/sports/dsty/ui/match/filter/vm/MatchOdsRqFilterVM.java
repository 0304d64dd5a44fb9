package com.valnetra.sports.dsty.ui.match.filter.vm;

import android.app.Application;

import androidx.annotation.NonNull;

/**
 * Odds filter "让球" of the match filter: loads the odds values with their match counts for a
 * date and status, keeps the selection and turns it into a filter config (id 4).
 */
public class MatchOdsRqFilterVM extends MatchOdsFilterVM {
    static final String FILTER_PATH = "/app/match/filter/odds/rq";
    static final int FILTER_ID = 4;
    static final String FILTER_NAME = "让球";

    public MatchOdsRqFilterVM(@NonNull Application application) {
        super(application, FILTER_PATH, FILTER_ID, FILTER_NAME);
    }
}
