/*
 * Loads the map ranking for one league and shows it as a vertical list under a header. loadData
 * calls RankingVM.loadMapRanking with the leagueId taken from the arguments. The mapData observer
 * shows a placeholder error on failure, calls clearError on a null or empty list, and otherwise
 * passes the list to showData.
 */
package com.valnetra.sports.dsty3.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.dsty3.base.BaseESportsFragment;
import com.valnetra.sports.dsty3.model.MapRankingBean;
import com.valnetra.sports.dsty3.ui.adapter.MapRandingRcvAdapter;
import com.valnetra.sports.dsty3.vm.RankingVM;

import java.util.List;

import app.resource.IdRes;
import app.resource.LayoutRes;

/**
 * Description: 地图榜
 */

public class MapRankingFragment extends BaseESportsFragment {

	private PlaceholderView placeholderView;
	private long leagueId;
	private RecyclerView recyclerView;
	private MapRandingRcvAdapter adapter;
	private RankingVM viewModel;
	private View headerView;

	public MapRankingFragment() {
	}

	/**
	 * Only the league id is stored, under "leagueId".
	 */
	public static MapRankingFragment newInstance(long leagueId) {
		Bundle args = new Bundle();
		args.putLong("leagueId", leagueId);
		MapRankingFragment fragment = new MapRankingFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected void initViewModel() {
		viewModel = getViewModel(RankingVM.class);
	}

	@Override
	protected void readArguments() {
		super.readArguments();
		// Requires arguments to be set, as newInstance does.
		leagueId = getArguments().getLong("leagueId");
	}

	@Override
	protected int getLayoutId() {
		return LayoutRes.fragment_map_ranking;
	}

	@Override
	protected void bindListeners() {
	}

	@Override
	public PlaceholderView getPlaceholderView() {
		return placeholderView;
	}

	@Override
	protected void initViews() {
		placeholderView = findViewById(IdRes.placeholder);
		recyclerView = findViewById(IdRes.recycler_view);
		initRecyclerView();
	}

	private void initRecyclerView() {
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		// The adapter starts with no data. showData supplies the rows after the first successful
		// load.
		adapter = new MapRandingRcvAdapter(null);
		recyclerView.setAdapter(adapter);
	}

	@Override
	protected void releaseResources() {
	}

	@Override
	protected void observeViewModel() {
		viewModel.mapData.observe(this,
				new LiveDataObserver<List<MapRankingBean>>() {
					@Override
					public void onSuccess(List<MapRankingBean> b) {
						if (b == null || b.size() == 0) {
							clearError();
							return;
						}
						showData(b);
					}

					@Override
					public void onError(int code, @Nullable String errorMsg) {
						super.onError(code, errorMsg);
						// Failures show the "暂无数据" placeholder through the base class.
						showError("暂无数据");
					}
				});
	}

	@Override
	protected void loadData() {
		viewModel.loadMapRanking(leagueId);
	}

	private void showData(List<MapRankingBean> b) {
		// The header is inflated and added only on the first result, so later results reuse it and
		// headers never stack.
		if (headerView == null) {
			headerView = LayoutInflater.from(getContext())
					.inflate(LayoutRes.header_map_ranking, null);
			adapter.addHeaderView(headerView);
		}
		// setNewData replaces every existing row with the new list.
		adapter.setNewData(b);

		// The side titles are written on every call as "CT" and "T", each followed by
		// ApiConstants.SIDE_TITLE_SUFFIX.
		if(headerView != null) {
			((TextView) headerView.findViewById(IdRes.ct_title)).setText("CT" + ApiConstants.SIDE_TITLE_SUFFIX);
			((TextView) headerView.findViewById(IdRes.t_title)).setText("T" + ApiConstants.SIDE_TITLE_SUFFIX);
		}
	}
}
