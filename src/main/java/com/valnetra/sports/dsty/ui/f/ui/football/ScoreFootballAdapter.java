package com.valnetra.sports.dsty.ui.f.ui.football;

import android.content.Context;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.valnetra.sports.dsty.ui.f.ui.ScoreMatchAdapter;

import java.util.List;

/**
 * Score-list adapter for football matches. Item types: 1 started match, 2 match not started, 0 section header, 3 date header.
 */
public class ScoreFootballAdapter extends ScoreMatchAdapter {
    private int leagueId = -1;

    public ScoreFootballAdapter(int tabIndex, List<MultiItemEntity> data) {
        super(tabIndex, data);
    }

    public ScoreFootballAdapter(int tabIndex, List<MultiItemEntity> data, Context context) {
        this(tabIndex, data);
        this.mContext = context;
    }

    /** leagueId is the league the list is filtered to, -1 for none. */
    public ScoreFootballAdapter(int tabIndex, List<MultiItemEntity> data, Context context, int leagueId) {
        this(tabIndex, data, context);
        this.leagueId = leagueId;
    }
}
