/*
 * Shows a team's overview tab. loadData asks the team view model for the overview of the team
 * stored under "arg0" and the sport stored under "arg2", and each answer is written out as label
 * rows followed by one row per honour. The last overview is kept so the honours button can pass
 * its honour list to the dialog, and the button is hidden when there are no honours. updateYear
 * stores a year and reloads, but the reload only happens once prepareData has set the view model.
 */
package com.valnetra.sports.dsty.ui.z.fragment;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnetra.sports.R;
import com.valnetra.sports.baselib.api.data.HistoryHonor;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.base.BaseRefreshFragment;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.dsty.data.TeamOverview;
import com.valnetra.sports.dsty.ui.match.dialog.MatchLibTeamDetailInfoHistoryDialog;
import com.valnetra.sports.dsty.ui.z.presenter.MatchLibTeamDetailVM;

/**
 * Overview tab of a team's page: its league, venue, country, founding year and coach, and its
 * honours; "全部荣誉" opens them all in {@link MatchLibTeamDetailInfoHistoryDialog}.
 */
public class MatchLibTeamDetailInfoFragment extends BaseRefreshFragment {
    protected String updateYearValue;
    private MatchLibTeamDetailVM viewModel;
    private LinearLayout rows;
    private TextView honoursButton;
    /**
     * Last overview shown. It is null until the first successful answer, so the honours click
     * checks it before opening the dialog.
     */
    private TeamOverview overview;

    public static MatchLibTeamDetailInfoFragment newInstance(int teamId, String arg1, int sportId) {
        MatchLibTeamDetailInfoFragment fragment = new MatchLibTeamDetailInfoFragment();
        Bundle args = new Bundle();
        args.putInt("arg0", teamId);
        args.putString("arg1", arg1);
        args.putInt("arg2", sportId);
        fragment.setArguments(args);
        return fragment;
    }

    /** The season year chosen on the team's page; the overview is loaded again for it. */
    public void updateYear(String value) {
        this.updateYearValue = value;
        // viewModel is null until prepareData runs, so a year set earlier is only stored, and the
        // first load comes through the normal lifecycle.
        if (viewModel != null) {
            loadData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dsty_fragment_team_info;
    }

    @Override
    protected void prepareData() {
        super.prepareData();
        viewModel = getViewModel(MatchLibTeamDetailVM.class);
    }

    @Override
    protected void findViews() {
        rows = findViewById2(R.id.dsty_team_info_rows);
        honoursButton = findViewById2(R.id.dsty_team_honours);
        honoursButton.setOnClickListener(v -> {
            // Opening the dialog needs an overview with at least one honour. On null or empty the
            // tap does nothing, which covers a tap before any data has arrived.
            if (overview != null && overview.honors != null && !overview.honors.isEmpty()) {
                new MatchLibTeamDetailInfoHistoryDialog(overview.honors).show(getChildFragmentManager(), "honours");
            }
        });
    }

    @Override
    protected void initListeners() {
        viewModel.overview.observe(this, new LiveDataObserver<TeamOverview>() {
            @Override
            public void onSuccess(TeamOverview data) {
                showPlaceholderContent();
                show(data);
            }

            @Override
            public void onError(int code, String msg) {
                showError(msg);
            }
        });
    }

    @Override
    protected void loadData() {
        // The sport id falls back to 1 when "arg2" is absent from the arguments.
        viewModel.loadOverview(getArguments().getInt("arg0"), getArguments().getInt("arg2", 1));
    }

    private void show(TeamOverview data) {
        overview = data;
        // Rows are rebuilt on every answer, so a reload after updateYear replaces the old rows
        // instead of adding to them.
        rows.removeAllViews();
        addRow(R.string.dsty_team_league, data.leagueName);
        addRow(R.string.dsty_team_venue, data.venue);
        addRow(R.string.dsty_team_country, data.country);
        addRow(R.string.dsty_team_founded, data.founded);
        addRow(R.string.dsty_team_coach, data.coachName);
        if (data.honors != null) {
            for (HistoryHonor honor : data.honors) {
                TextView row = new TextView(getContext());
                // Each honour row is the tournament name and its years, separated by two spaces,
                // with the same padding as the label rows.
                row.setText(honor.getTournamentName() + "  " + honor.getYears());
                row.setPadding(0, 12, 0, 12);
                rows.addView(row);
            }
        }
        // Visibility follows the same null-or-empty rule as the click handler, so a visible button
        // always has honours to show.
        honoursButton.setVisibility(data.honors == null || data.honors.isEmpty() ? android.view.View.GONE : android.view.View.VISIBLE);
    }

    private void addRow(int name, String value) {
        TextView row = new TextView(getContext());
        // A null or empty value shows as "-". For example, a team with no coach name gives the
        // coach label followed by "：-".
        row.setText(getString(name) + "：" + (value == null || value.isEmpty() ? "-" : value));
        row.setPadding(0, 12, 0, 12);
        rows.addView(row);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return findViewById2(R.id.dsty_placeholder);
    }
}
