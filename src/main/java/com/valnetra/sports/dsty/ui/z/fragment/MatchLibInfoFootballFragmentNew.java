/*
 * Shows league facts as label-value text rows built in code rather than from a layout resource. It
 * reads leagueInfoData from the activity-scoped MatchLibDetailVM, so it shows the info the host
 * page has already loaded. It draws once from the data present when the listeners are set up, and
 * again each time the data changes.
 */
package com.valnetra.sports.dsty.ui.z.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valnetra.sports.baselib.api.data.LeagueInfo;
import com.valnetra.sports.common.base.BaseFragment;
import com.valnetra.sports.dsty.ui.z.presenter.MatchLibDetailVM;

/**
 * League profile tab of a league's page: names, team / player / foreign player counts and the
 * players' total value, from the league info the page has loaded.
 */
public class MatchLibInfoFootballFragmentNew extends BaseFragment {
    private LinearLayout rows;

    public static MatchLibInfoFootballFragmentNew newInstance(String seasonId) {
        return withSeason(new MatchLibInfoFootballFragmentNew(), seasonId);
    }

    /**
     * Generic so that subclasses such as the basketball profile get their own type back. The
     * season id is stored under MATCH_LIB_SEASON_ID.
     */
    static <F extends MatchLibInfoFootballFragmentNew> F withSeason(F fragment, String seasonId) {
        Bundle args = new Bundle();
        args.putString("MATCH_LIB_SEASON_ID", seasonId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createEmptyView() {
        ScrollView scroll = new ScrollView(getContext());
        rows = new LinearLayout(getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        // Converts 16dp to pixels; at a density of 2.0 the padding is 32 px on each side.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        rows.setPadding(pad, pad, pad, pad);
        scroll.addView(rows);
        // rootView is set to the built view, and rows must exist before show is called because
        // show adds its rows into it.
        rootView = scroll;
        return scroll;
    }

    @Override
    protected int getLayoutId() {
        // 0 means no layout resource is used, because the view comes from createEmptyView.
        return 0;
    }

    @Override
    protected void findViews() {
    }

    @Override
    protected void initListeners() {
        // The view model is taken at activity scope, so this is the same instance that holds the
        // page's league info, and this tab loads nothing itself.
        MatchLibDetailVM viewModel = getActivityViewModel(MatchLibDetailVM.class, getActivity());
        viewModel.leagueInfoData.observe(this, resource -> {
            if (resource != null && resource.getData() != null) {
                show(resource.getData());
            }
        });
        // Draws from data that is already loaded without waiting for the observer. A later
        // observer call simply redraws.
        if (viewModel.leagueInfoData.getData() != null) {
            show(viewModel.leagueInfoData.getData());
        }
    }

    @Override
    protected void loadData() {
    }

    private void show(LeagueInfo info) {
        // Clearing first means each call replaces the rows, so drawing twice never adds duplicate
        // rows.
        rows.removeAllViews();
        addRow("中文名", info.getCnName());
        addRow("英文名", info.getEnName());
        addRow("球队数", info.getTeamNum());
        addRow("球员数", info.getPlayerNum());
        addRow("外援数", info.getForeignNum());
        addRow("球员总身价", info.getPlayerValue());
    }

    private void addRow(String name, String value) {
        TextView row = new TextView(getContext());
        // A null or empty value shows "-", so "球队数：-". The colon is the full-width one.
        row.setText(name + "：" + (value == null || value.isEmpty() ? "-" : value));
        // This padding is in raw pixels, not dp.
        row.setPadding(0, 12, 0, 12);
        rows.addView(row);
    }
}
