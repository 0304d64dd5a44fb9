/*
 * Builds a football list whose request type is the tab index it was created with, and hands each
 * day's schedule reply to TodayListLoader, which saves it, filters this list's matches in the
 * background and then shows them with the reply's load mode.
 */
package com.valnetra.sports.dsty.ui.f.ui.football;

import android.os.Bundle;

import com.valnetra.sports.baselib.data.response.MatchScheduleTodayResponse;
import com.valnetra.sports.dsty.ui.f.ui.TodayListLoader;

import y8.LoadMode;

/**
 * Football schedule (index 2) or results (index 3) list.
 */
public class OtherFootballFragment extends BaseFootballFragment {

    public static OtherFootballFragment newFilterInstance(int index, boolean isNeedLeagueFilter) {
        OtherFootballFragment fragment = new OtherFootballFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putBoolean("isNeedLeagueFilter", isNeedLeagueFilter);
        fragment.setArguments(bundle);
        // Set here as well as in the "index" argument, so getRequestType has the value from
        // construction on.
        fragment.tabIndex = index;
        return fragment;
    }

    /** 2 schedule, 3 results: the tab index is the request type. */
    @Override
    public int getRequestType() {
        return tabIndex;
    }

    @Override
    protected void handleTodayResponse(MatchScheduleTodayResponse response, final LoadMode loadMode) {
        TodayListLoader.load(this, response, loadMode);
    }
}
