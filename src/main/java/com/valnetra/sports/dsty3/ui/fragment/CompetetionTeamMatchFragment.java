/*
 * Hosts two child pages of one fragment class, told apart by a boolean: true for the recent
 * matches and false for the schedule. The pager's titles follow the order in which the pages are
 * added. The fragment only builds the pager; it loads nothing itself.
 */
package com.valnetra.sports.dsty3.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.valnetra.sports.R;
import com.valnetra.sports.dsty3.base.BaseESportsFragment;
import com.valnetra.sports.dsty3.ui.adapter.CommonVpStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The 比赛 tab of an e-sports team: its recent matches (results, each game under its match) and
 * its schedule (matches to come, each with a follow button).
 */
public class CompetetionTeamMatchFragment extends BaseESportsFragment {
    private int teamId;
    private int sportId;

    public static CompetetionTeamMatchFragment newInstance(int teamId, int sportId) {
        CompetetionTeamMatchFragment fragment = new CompetetionTeamMatchFragment();
        Bundle args = new Bundle();
        args.putInt("teamId", teamId);
        args.putInt("sportId", sportId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dota_data;
    }

    @Override
    protected void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            teamId = args.getInt("teamId");
            sportId = args.getInt("sportId");
        }
    }

    @Override
    protected void initViews() {
        ViewPager viewPager = findViewById2(R.id.view_pager);
        SlidingTabLayout tabLayout = findViewById2(R.id.tab_layout);
        List<Fragment> pages = new ArrayList<>();
        // The flag decides the page's content, so the order here must match the titles below.
        pages.add(CompetetionTeamRecentMatchFragment.newInstance(teamId, sportId, true));
        pages.add(CompetetionTeamRecentMatchFragment.newInstance(teamId, sportId, false));
        // The pages are nested in this fragment, so they use the child fragment manager.
        viewPager.setAdapter(new CommonVpStateAdapter(getChildFragmentManager(), pages));
        // The limit is 2 here, so both pages stay alive while the user switches between them.
        viewPager.setOffscreenPageLimit(pages.size());
        // Titles are matched to the pages by index.
        tabLayout.setViewPager(viewPager, new String[]{"近期比赛", "赛程"});
    }

    @Override
    protected void loadData() {
    }
}
