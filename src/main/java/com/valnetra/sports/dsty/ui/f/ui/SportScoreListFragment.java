package com.valnetra.sports.dsty.ui.f.ui;

import android.os.Bundle;

import java.util.Map;

import filter.FilterUtils;

import com.valnetra.sports.baselib.data.match.MatchFilterConfig;
import com.valnetra.sports.baselib.data.response.MatchScheduleTodayResponse;
import com.valnetra.sports.dsty.data.MatchEventFilterLeagueConfig;

import y8.LoadMode;

/**
 * One score list of a sport index ({@link SportIndexFragment}); the request type is the "index"
 * argument and the tab index. The subclass names the sport and its adapter.
 */
public abstract class SportScoreListFragment extends BaseScoreListFragment {

    /** Gives the fragment its request type, as argument and tab index. */
    protected static <T extends SportScoreListFragment> T withRequestType(T fragment, int requestType) {
        Bundle bundle = new Bundle();
        bundle.putInt("index", requestType);
        fragment.setArguments(bundle);
        fragment.tabIndex = requestType;
        return fragment;
    }

    /** The filter last confirmed for this list's sport (null until one is). */
    private MatchFilterConfig filterConfig;

    /** The list's sport, request type and chosen leagues (the base class sends an empty map). */
    @Override
    protected Map<String, Object> createRequestParams() {
        return FilterUtils.buildRequestParams(this, filterConfig);
    }

    /** Keeps a filter confirmed for this list's sport and reloads with it. */
    @Override
    public void onLeagueFilterChanged(MatchEventFilterLeagueConfig config, boolean isOds) {
        if (config.getSportType() == getSportType()) {
            filterConfig = config.getMacthFilterConfig();
            loadNetData(LoadMode.FILTER_LOADING);
        }
    }

    @Override
    public int getRequestType() {
        return tabIndex;
    }

    @Override
    protected void handleTodayResponse(MatchScheduleTodayResponse response, final LoadMode loadMode) {
        TodayListLoader.load(this, response, loadMode);
    }
}
