/*
 * Builds the data tab for one football team. It asks the team view model for the season figures of
 * the team stored under "arg0", using the season the host activity currently holds, and turns the
 * answer into labelled text rows. Each successful answer rebuilds the rows from scratch, and an
 * error shows its message in the placeholder. The host must be an OnlineStatusSettingActivity,
 * because loadData casts it to get the season id.
 */
package com.valnetra.sports.dsty.ui.z.fragment;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnetra.sports.R;
import com.valnetra.sports.baselib.api.entity.TeamIntegralRank;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.base.BaseRefreshFragment;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.dsty.ui.z.activity.OnlineStatusSettingActivity;
import com.valnetra.sports.dsty.ui.z.presenter.MatchLibTeamDetailVM;

/** Data tab of a football team's page: its season in the league (games, results, goals, points). */
public class MatchLibTeamDetailDataFooterBallFragment extends BaseRefreshFragment {
    private MatchLibTeamDetailVM viewModel;
    private LinearLayout rows;

    /**
     * The team id goes into the arguments Bundle under "arg0", which loadData reads back.
     * Arguments survive the system recreating the fragment, while plain fields would not.
     */
    public static MatchLibTeamDetailDataFooterBallFragment newInstance(int teamId, String arg1, int arg2) {
        MatchLibTeamDetailDataFooterBallFragment fragment = new MatchLibTeamDetailDataFooterBallFragment();
        Bundle args = new Bundle();
        args.putInt("arg0", teamId);
        args.putString("arg1", arg1);
        args.putInt("arg2", arg2);
        fragment.setArguments(args);
        return fragment;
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
    }

    @Override
    protected void initListeners() {
        viewModel.seasonStats.observe(this, new LiveDataObserver<TeamIntegralRank>() {
            @Override
            public void onSuccess(TeamIntegralRank data) {
                showPlaceholderContent();
                // Clears earlier rows so that a repeated answer, for example after a refresh,
                // replaces the list instead of appending a second set.
                rows.removeAllViews();
                // Results read wins / draws / losses, so 10 wins, 5 draws and 3 losses give "10 /
                // 5 / 3". The goal and average rows below pair scored with conceded in the same
                // way.
                addRow(R.string.dsty_team_results, data.getWinNum() + " / " + data.getDrawNum() + " / " + data.getLoseNum());
                addRow(R.string.dsty_team_goals, data.getTotalGoals() + " / " + data.getLoseGoals());
                addRow(R.string.dsty_team_goals_avg, data.getAvgGoals() + " / " + data.getAvgLoseGoals());
                addRow(R.string.dsty_team_points, data.getScore());
            }

            @Override
            public void onError(int code, String msg) {
                showError(msg);
            }
        });
    }

    @Override
    protected void loadData() {
        viewModel.loadSeasonStats(getArguments().getInt("arg0"), ((OnlineStatusSettingActivity) getActivity()).getSeasonId());
    }

    private void addRow(int name, String value) {
        TextView row = new TextView(getContext());
        // Label and value are joined with a full-width colon. The padding is 12 pixels above and
        // below, not dp.
        row.setText(getString(name) + "：" + value);
        row.setPadding(0, 12, 0, 12);
        rows.addView(row);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return findViewById2(R.id.dsty_placeholder);
    }
}
