/*
 * Shows a paged list of team rankings under one of two families of ranking types: plain points,
 * and TI points, which is used only when sportId equals MatchEnum.DOTA.code. loadData requests the
 * type lists through setTiEnabled, and the typesData observer stores them in tiTypes or
 * pointsTypes and fetches the first page for the first type it receives. Tab clicks, the type
 * picker dialog and paging each call fetchRanking with the id of the type selected in the current
 * family. The rankingData results go to the base class paging helpers, which fill the shared
 * adapter.
 */
package com.valnetra.sports.dsty3.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.valnetra.sports.baselib.data.MatchEnum;
import com.valnetra.sports.baselib.data.PageResponse;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.common.widget.xpopup.XPopup;
import com.valnetra.sports.common.widget.xpopup.core.BasePopupView;
import com.valnetra.sports.dsty3.base.BaseRecyclerViewFragment;
import com.valnetra.sports.dsty3.model.CompetitionTeamWorldRanking;
import com.valnetra.sports.dsty3.model.CompetitionTeamWorldRankingType;
import com.valnetra.sports.dsty3.ui.adapter.CompetitionScoreRankingRcvAdapter;
import com.valnetra.sports.dsty3.ui.dialog.ScoreRankingSelectBottomDialog;
import com.valnetra.sports.dsty3.vm.CompetitionTeamScoreRankingVM;

import app.util.ViewUtils;

import app.resource.IdRes;
import app.resource.LayoutRes;

import router.ARouterHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛事 - 积分赛 积分&TI积分
 */

public class CompetitionTeamScoreRankingFragment extends BaseRecyclerViewFragment {

	private TextView valueText;

	/**
	 * Type lists for each family. They are only ever appended to. The matching index must point
	 * inside its list before loadFirstPage, loadMoreData or updateTabs(true) run, because those
	 * methods call get on it.
	 */
	private final List<CompetitionTeamWorldRankingType> pointsTypes = new ArrayList<>();
	private final List<CompetitionTeamWorldRankingType> tiTypes = new ArrayList<>();
	/**
	 * Selected positions in pointsTypes and tiTypes. Both start at 0 and change only through the
	 * picker listener in showSelectDialog.
	 */
	private int pointsIndex;
	private int tiIndex;

	private int sportId;

	/**
	 * Created together on the first call to showSelectDialog and reused after that, so the
	 * listener is attached only once.
	 */
	private BasePopupView popupView;
	private ScoreRankingSelectBottomDialog selectDialog;

	private TextView tiTab;
	private TextView pointsTab;
	private TextView pointsLabel;
	/**
	 * True while the TI family is shown. readArguments sets it from sportId, and the two tab
	 * handlers toggle it.
	 */
	private boolean tiMode;
	private CompetitionScoreRankingRcvAdapter adapter;
	private CompetitionTeamScoreRankingVM viewModel;

	public CompetitionTeamScoreRankingFragment() {
	}

	@Override
	public int getLayoutId() {
		return LayoutRes.fragment_team_score_ranking;
	}

	/**
	 * The sport id goes into the arguments under "sportId", which is the key readArguments reads
	 * back.
	 */
	public static CompetitionTeamScoreRankingFragment newInstance(int sportId) {
		Bundle args = new Bundle();
		args.putInt("sportId", sportId);
		CompetitionTeamScoreRankingFragment fragment = new CompetitionTeamScoreRankingFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected void initViewModel() {
		viewModel = getViewModel(CompetitionTeamScoreRankingVM.class);
	}

	@Override
	protected void readArguments() {
		Bundle args = getArguments();
		// Requires arguments to be set, as newInstance does. A missing key gives 0.
		sportId = args.getInt("sportId", 0);
		// Only the DOTA sport starts in TI mode. Every other sport stays in points mode, and its
		// tiTypes is never filled.
		if (sportId == MatchEnum.DOTA.code) {
			tiMode = true;
		}
	}

	@Override
	protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		CompetitionTeamWorldRanking item = (CompetitionTeamWorldRanking) adapter.getItem(position);
		// The row's teamId is sent under the route key "leagueId", together with the sport id.
		ARouterHelper.getInstance()
				.build("/E_MATCH/TEAM_DATA_DETAIL_ACTIVITY")
				.withInt("leagueId", item.teamId)
				.withInt("sportId", sportId)
				.navigation();

	}

	@Override
	protected void bindListeners() {
		super.bindListeners();
		// Tapping the type selector opens the picker through onRetryClick.
		findViewById(IdRes.ranking_type_select).setOnClickListener(v -> onRetryClick(v));

		tiTab.setOnClickListener(v -> onTiTabClick(v));
		pointsTab.setOnClickListener(v -> onPointsTabClick(v));
	}

	private void onRetryClick(View view) {
		showSelectDialog();
	}

	@Override
	protected BaseQuickAdapter createAdapter() {
		// Builds the adapter only once, so the base class and the rankingData observer always use
		// the same instance.
		if (adapter == null) {
			adapter = new CompetitionScoreRankingRcvAdapter();
		}
		return adapter;
	}

	@Override
	protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
	}

	@Override
	protected void initViews() {
		super.initViews();
		pointsLabel = findViewById(IdRes.score_title);
		valueText = findViewById(IdRes.ranking_type_value);
		tiTab = findViewById(IdRes.ti_score_tab);
		pointsTab = findViewById(IdRes.score_tab);
		// Passing false only paints the tabs from tiMode. No fetch is made yet, because both type
		// lists are still empty here.
		updateTabs(false);
	}

	@Override
	protected void observeViewModel() {
		viewModel.typesData.observe(this, new LiveDataObserver<List<CompetitionTeamWorldRankingType>>() {
			@Override
			public void onError(int code, @Nullable String message) {
				super.onError(code, message);
				finishLoadingMore();
				finishRefreshing();
				showPlaceholderContent();
				dismissLoadingDialog();
				// clearError is called only when neither family has ever received a type.
				if (pointsTypes.size() == 0 && tiTypes.size() == 0) {
					clearError();
				}
			}

			@Override
			public void onSuccess(List<CompetitionTeamWorldRankingType> list) {
				if (list != null && list.size() > 0) {
					// For DOTA, loadData calls setTiEnabled with false. The first non-empty list
					// is stored as tiTypes, and then setTiEnabled(sportId, true) is called. Any
					// later non-empty list is stored as pointsTypes.
					if (sportId == MatchEnum.DOTA.code) {
						if (tiTypes.size() == 0) {
							tiTypes.addAll(list);
							valueText.setText(list.get(0).value);
							// A TI fetch passes 0 in the points-id slot, puts the TI id fourth,
							// and passes false last. A points fetch does the reverse and passes
							// true.
							viewModel.fetchRanking(sportId, 0, getFirstPage(), list.get(0).id, false);
							viewModel.setTiEnabled(sportId, true);
						} else {
							pointsTypes.addAll(list);
							// The tab row appears only once DOTA's second list, the points types,
							// has arrived.
							findViewById(IdRes.score_tabs).setVisibility(View.VISIBLE);
						}
					} else {
						// For other sports, the list is appended to pointsTypes, and its first
						// entry sets the label and the first fetch.
						pointsTypes.addAll(list);
						valueText.setText(list.get(0).value);
						viewModel.fetchRanking(sportId, list.get(0).id, getFirstPage(), 0, true);
					}
				} else {
					// A null or empty list is handled the same way as an error.
					finishLoadingMore();
					finishRefreshing();
					showPlaceholderContent();
					dismissLoadingDialog();
					if (pointsTypes.size() == 0 && tiTypes.size() == 0) {
						clearError();
					}
				}
			}
		});

		viewModel.rankingData.observe(this, new LiveDataObserver<PageResponse<CompetitionTeamWorldRanking>>() {
			@Override
			public void onError(int code, @Nullable String message) {
				onPageLoadError(message, adapter);
			}

			@Override
			public void onSuccess(PageResponse<CompetitionTeamWorldRanking> data) {
				onPageLoaded(data, adapter);
			}
		});
	}

	/**
	 * Styles the selected tab white with the selected state, and the other tab grey. With reload
	 * set, it also fetches the first page for the current family's selected type and shows that
	 * type's value. For example, switching to points with pointsIndex 2 fetches
	 * pointsTypes.get(2).id.
	 */
	private void updateTabs(boolean reload) {
		pointsLabel.setText(tiMode ? "TI积分" : "积分");
		pointsTab.setTextColor(tiMode ? Color.parseColor("#959db0") : Color.parseColor("#ffffff"));
		pointsTab.setSelected(!tiMode);
		tiTab.setTextColor(tiMode ? Color.parseColor("#ffffff") : Color.parseColor("#959db0"));
		tiTab.setSelected(tiMode);
		if (!reload) {
			return;
		}
		String newValue;
		if (tiMode) {
			newValue = tiTypes.get(tiIndex).value;
			viewModel.fetchRanking(sportId, 0, getFirstPage(), tiTypes.get(tiIndex).id, false);
		} else {
			newValue = pointsTypes.get(pointsIndex).value;
			viewModel.fetchRanking(sportId, pointsTypes.get(pointsIndex).id, getFirstPage(), 0, true);
		}
		valueText.setText(newValue);
	}

	private void onTiTabClick(View view) {
		// A tap that ViewUtils.isRepeatedClick reports as repeated for this view id within 1000 ms
		// is dropped, so a double tap does not send a second fetch.
		if (ViewUtils.isRepeatedClick(view.getId(), 1000L)) {
			return;
		}
		tiMode = true;
		updateTabs(true);
	}

	private void onPointsTabClick(View view) {
		if (ViewUtils.isRepeatedClick(view.getId(), 1000L)) {
			return;
		}
		tiMode = false;
		updateTabs(true);
	}

	@Override
	protected void loadFirstPage() {
		// Reloads page one of whichever family and type are currently selected.
		if (tiMode) {
			viewModel.fetchRanking(sportId, 0, getFirstPage(), tiTypes.get(tiIndex).id, false);
		} else {
			viewModel.fetchRanking(sportId, pointsTypes.get(pointsIndex).id, getFirstPage(), 0, true);
		}
	}

	@Override
	protected void loadMoreData() {
		if (tiMode) {
			// Same choice as loadFirstPage, but uses the base class's next page number.
			viewModel.fetchRanking(sportId, 0, getNextPage(), tiTypes.get(tiIndex).id, false);
		} else {
			viewModel.fetchRanking(sportId, pointsTypes.get(pointsIndex).id, getNextPage(), 0, true);
		}
	}

	@Override
	protected void loadData() {
		// Shows the loading state, then requests the types. DOTA passes false first, and the
		// observer makes the second call with true.
		showLoading();
		if (sportId == MatchEnum.DOTA.code) {
			viewModel.setTiEnabled(sportId, false);
		} else {
			viewModel.setTiEnabled(sportId, true);
		}
	}

	@Override
	protected void retryLoad() {
	}

	private void showSelectDialog() {
		if (popupView == null) {
			selectDialog = new ScoreRankingSelectBottomDialog(getBaseActivity());
			popupView = new XPopup.Builder(getBaseActivity())
					.asCustom(selectDialog);
			selectDialog.setListener(new ScoreRankingSelectBottomDialog.
					RankingSelectListener() {
				@Override
				public void onRankingSelected(int position) {
					String newValue;
					if (tiMode) {
						// A position outside the list, or the one already selected, is ignored.
						// For example, with tiIndex 1 and position 1, the listener returns without
						// fetching.
						if (position >= tiTypes.size()) {
							return;
						}
						if (position == tiIndex) {
							return;
						}
						if (position < 0) {
							return;
						}
						// The index is updated before fetching, so later paging uses the new type.
						tiIndex = position;
						newValue = tiTypes.get(tiIndex).value;
						int id = tiTypes.get(tiIndex).id;
						viewModel.fetchRanking(sportId, 0, getFirstPage(), id, false);
					} else {
						if (position >= pointsTypes.size()) {
							return;
						}
						if (position == pointsIndex) {
							return;
						}
						if (position < 0) {
							return;
						}
						pointsIndex = position;
						newValue = pointsTypes.get(pointsIndex).value;
						int id = pointsTypes.get(pointsIndex).id;
						viewModel.fetchRanking(sportId, id, getFirstPage(), 0, true);
					}
					valueText.setText(newValue);
				}
			});
		}
		// Loads the dialog with the current family's list and index. The popup is not shown again
		// while it is open, or when updateData returns true.
		boolean result = selectDialog.updateData(tiMode ? tiTypes : pointsTypes, tiMode ? tiIndex : pointsIndex, tiMode);
		if (popupView.isShow() || result) {
			return;
		}
		popupView.show();
	}

	@Override
	protected void releaseResources() {
	}
}
