/*
 * Hosts three ranking pages behind a tab strip: a team ranking, a player ranking, and a third page
 * that is a map ranking for CS and a hero ranking for every other sport. readArguments reads
 * leagueId and sportId, and initViews finds the pager and tabs. loadData then builds every child
 * page from those two ids, so the ids must be read before loadData runs.
 */
package com.valnetra.sports.dsty3.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import skin.ResourceHelper;

import com.valnetra.sports.baselib.data.MatchEnum;
import com.valnetra.sports.common.widget.ScoreInfoTabLayout;
import com.valnetra.sports.common.widget.viewpager.NoScrollViewPager;
import com.valnetra.sports.dsty3.base.BaseESportsFragment;
import com.valnetra.sports.dsty3.ui.adapter.CommonVpStateAdapter;

import app.callback.ClickTracker;

import tab.TabSelectListener;

import app.resource.DrawableIds;
import app.resource.IdRes;
import app.resource.LayoutRes;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 战队榜 / 选手榜 / 英雄榜（CS 为地图榜）
 */

public class DataRankingFragment extends BaseESportsFragment {

	private long leagueId;
	private int sportId;

	private ScoreInfoTabLayout tabLayout;

	/**
	 * The ids are stored under "leagueId" and "sportId", the keys readArguments reads.
	 */
	public static DataRankingFragment newInstance(long leagueId, int sportId) {
		Bundle args = new Bundle();
		args.putLong("leagueId", leagueId);
		args.putInt("sportId", sportId);
		DataRankingFragment fragment = new DataRankingFragment();
		fragment.setArguments(args);
		return fragment;
	}


	@Override
	protected void readArguments() {
		super.readArguments();
		Bundle arguments = getArguments();
		// Without arguments, both ids stay 0, and loadData still builds the tabs with those
		// values.
		if (arguments == null) {
			return;
		}
		leagueId = arguments.getLong("leagueId");
		sportId = arguments.getInt("sportId");
	}

	@Override
	protected int getLayoutId() {
		return LayoutRes.fragment_data_ranking;
	}

	@Override
	protected void bindListeners() {

	}

	private NoScrollViewPager viewPager;

	@Override
	protected void initViewModel() {

	}

	@Override
	protected void initViews() {
		viewPager = findViewById(IdRes.view_pager);
		tabLayout = findViewById(IdRes.tab_layout);
	}

	@Override
	protected void releaseResources() {

	}

	private void initTabs() {
		String[] titles;
		List<Fragment> fragmentList = new ArrayList<>();
		// Only CS gets the map page. MapRankingFragment takes just the league id, while the other
		// pages also take the sport.
		if (sportId == MatchEnum.CS.code) {
			titles = new String[]{"战队榜", "选手榜", "地图榜"};
			fragmentList.add(CompetitionTeamRankingFragment.newInstance(leagueId, sportId));
			fragmentList.add(PlayerRankingFragment.newInstance(leagueId, sportId));
			fragmentList.add(MapRankingFragment.newInstance(leagueId));
		} else {
			titles = new String[]{"战队榜", "选手榜", "英雄榜"};
			fragmentList.add(CompetitionTeamRankingFragment.newInstance(leagueId, sportId));
			fragmentList.add(PlayerRankingFragment.newInstance(leagueId, sportId));
			fragmentList.add(HeroRankingFragment.newInstance(leagueId, sportId));
		}
		// The adapter receives the pages and titles as parallel lists, so each title matches the
		// page at the same index.
		viewPager.setAdapter(new CommonVpStateAdapter(getChildFragmentManager(),
				fragmentList, titles));
		// Setting the offscreen limit to the page count, here 3, keeps all three child fragments
		// attached while the user switches tabs.
		viewPager.setOffscreenPageLimit(fragmentList.size());
		tabLayout.setViewPager(viewPager);
		tabLayout.setGradientIndicatorDrawable(ResourceHelper.getDrawable(getContext(), DrawableIds.tab_indicator_selected));
		tabLayout.setUnSelectIndicatorDrawable(ResourceHelper.getDrawable(getContext(), DrawableIds.tab_indicator_unselected));
		tabLayout.setSnapOnTabClick(true);
		// Selecting a new tab adds nothing here. Only re-tapping the tab that is already selected
		// records a ClickTracker event.
		tabLayout.setOnTabSelectListener(new TabSelectListener() {

			@Override
			public void onTabSelect(int position) {
			}

			@Override
			public void onTabReselect(int position) {
				ClickTracker.INSTANCE.track();
			}
		});
		viewPager.setScroll(false);
	}

	@Override
	protected void loadData() {
		// The tabs are built here, not in initViews, so they use the ids that readArguments read.
		initTabs();
	}
}
