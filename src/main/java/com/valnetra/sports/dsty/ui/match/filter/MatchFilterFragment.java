/*
 * Shows a sport's leagues for one date and status as a three-column grid, keeps the selection in
 * MatchFilterCountryVM and reports counts and the confirmed choice over LiveEventBus. prepareData
 * builds the view model from the arguments, and initListeners and loadData need it set first;
 * loadData fetches the countries, whose letter groups are flattened into the grid. Each checkbox
 * event, select-all, clear, page show and data reply recomputes the kept and left-out match counts
 * and posts them under KEY_MATCH_FILTER. Confirm posts the selected leagues as a config unless
 * none is selected.
 */
package com.valnetra.sports.dsty.ui.match.filter;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.valnetra.sports.R;
import com.valnetra.sports.baselib.data.match.MatchFilterConfig;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.dsty.data.MatchCountryResponse;
import com.valnetra.sports.dsty.data.MatchEventFilterLeagueConfig;
import com.valnetra.sports.dsty.data.MatchFilterDataLeagueBean;
import com.valnetra.sports.dsty.data.MatchFilterDataTitleListBean;
import com.valnetra.sports.dsty.ui.match.filter.adapter.MatchEventFilterItemAdapter;
import com.valnetra.sports.dsty.ui.match.filter.vm.MatchFilterCountryVM;

import java.util.ArrayList;
import java.util.List;

import com.valnetra.sports.baselib.utils.NumberUtils;

import events.MatchFilterEvent;

import event.FilterEvent;
import filter.FilterUtils;

/**
 * Event (league) page of the match filter: every league of the sport, date and status in a grid;
 * confirm posts the selected leagues as the filter config.
 */
public class MatchFilterFragment extends BaseMatchFilterFragment {
    /** Holds the page's view model, which the filter screen reads for tracking. */
    public final FilterHelper filterHelper = new FilterHelper();
    private RecyclerView recyclerView;
    private MatchEventFilterItemAdapter adapter;
    private int filterType;

    /**
     * filterType becomes the view model's sport type, while filterId is sent to the server as its
     * filterType param.
     */
    public static MatchFilterFragment newInstance(int filterType, int filterId, int status, String date) {
        MatchFilterFragment fragment = new MatchFilterFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("filterType", filterType);
        bundle.putInt("filterId", filterId);
        bundle.putInt("status", status);
        bundle.putString("date", date);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Observing with this fragment as owner ties the subscription to its lifecycle, so no
        // removal is needed.
        LiveEventBus.get("MatchEventFilterRxBusEvent", FilterEvent.class).observe(this, this::onFilterEvent);
    }

    @Override
    protected void prepareData() {
        super.prepareData();
        filterHelper.viewModel = getViewModel(MatchFilterCountryVM.class);
        // Missing arguments give an empty Bundle, so the defaults apply: sport type 1, filter id
        // 0, status 0 and an empty date.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        // Also kept here because the adapter and each posted count event need it.
        filterType = args.getInt("filterType", 1);
        filterHelper.viewModel.setSportType(filterType);
        filterHelper.viewModel.setFilterId(args.getInt("filterId", 0));
        filterHelper.viewModel.setStatus(args.getInt("status", 0));
        filterHelper.viewModel.setDate(args.getString("date", ""));
        filterHelper.viewModel.setFilterName("赛事");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pp_recycler;
    }

    @Override
    protected void findViews() {
        recyclerView = findViewById2(R.id.pp_recycler);
        adapter = new MatchEventFilterItemAdapter(getContext(), filterType, 3);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        filterHelper.viewModel.countryResponse.observe(this, new LiveDataObserver<MatchCountryResponse>() {
            @Override
            public void onSuccess(MatchCountryResponse data) {
                List<MatchFilterDataLeagueBean> leagues = new ArrayList<>();
                // A null reply leaves the grid empty, and the posted counts are then 0 and 0.
                if (data != null) {
                    // groupByLetter also refills the view model's league list with these same bean
                    // objects, so selection changes made through the view model show in this grid
                    // after a notify.
                    for (MatchFilterDataTitleListBean group : filterHelper.viewModel.groupByLetter(data.getCountryLetter())) {
                        leagues.addAll(group.getResultList());
                    }
                }
                // Clearing first makes each reply replace the grid rather than add to it.
                adapter.clear();
                adapter.addData(leagues);
                postFilterCount();
            }
        });
    }

    @Override
    protected void loadData() {
        filterHelper.viewModel.loadCountries(true);
    }

    private void onFilterEvent(FilterEvent e) {
        // Only events of kind 1 are handled here; others are left to the filter's other pages.
        if (e.getFilterKind() == 1) {
            filterHelper.viewModel.updateSelection(e.getItemId(), e.isChecked(), e.getPosition());
            postFilterCount();
        }
    }

    @Override
    public void selectAll() {
        // The argument is ignored by the view model, so null is fine; the notify redraws the
        // shared beans it just changed.
        filterHelper.viewModel.selectAll(null);
        adapter.notifyDataSetChanged();
        postFilterCount();
    }

    @Override
    public void clearSelection() {
        filterHelper.viewModel.clearSelection(null);
        adapter.notifyDataSetChanged();
        postFilterCount();
    }

    @Override
    public void onPageShown() {
        // Redraws from the shared beans and reposts the counts, so the screen shows this page's
        // numbers when it comes into view.
        adapter.notifyDataSetChanged();
        postFilterCount();
    }

    /** Tells the filter screen how many of the day's matches the chosen leagues keep and leave out. */
    private void postFilterCount() {
        int selected = 0;
        int unselected = 0;
        for (MatchFilterDataLeagueBean league : adapter.getData()) {
            // Counts are of matches, not leagues: three leagues with 3 selected, 5 unselected and
            // 2 selected give 5 kept and 5 left out.
            int matches = NumberUtils.parseInt(league.getMatchCount());
            if (league.isSelected()) {
                selected += matches;
            } else {
                unselected += matches;
            }
        }
        // The fragment's hashCode and filter id let the receiver tell which page the counts came
        // from.
        LiveEventBus.get("KEY_MATCH_FILTER", MatchFilterEvent.class)
                .post(new MatchFilterEvent(selected, unselected, filterType, getFilterId(), hashCode()));
    }

    @Override
    public void onConfirm() {
        MatchFilterConfig config = filterHelper.viewModel.buildFilterConfig();
        // With nothing selected the config is null and nothing is posted, so the earlier filter
        // stays in force.
        if (config != null) {
            LiveEventBus.get("key_MatchEventFilterLeagueConfigOds", MatchEventFilterLeagueConfig.class)
                    .post(new MatchEventFilterLeagueConfig(config, FilterUtils.fromFilterType(filterType)));
        }
    }

    @Override
    protected void onViewClick(View v) {
    }

    /** Gives the filter screen access to the page's view model. */
    public static class FilterHelper {
        /**
         * Null until prepareData runs.
         */
        public MatchFilterCountryVM viewModel;
    }
}
