/*
 * Shows a basketball match's text live one period at a time. MatchDetailVM.loadPhrases fetches the
 * lines, and the phrases observer keeps the whole list in lines. show then rebuilds the adapter
 * rows for a single period: a teams row, a period picker and that period's lines. The picker's
 * select listener calls show again with the chosen period, so every switch filters the stored list
 * and makes no new request. prepareData must run before initListeners and loadData, because both
 * use viewModel and match.
 */
package com.valnetra.sports.dsty.ui.detail.fragment.basketball;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.valnetra.sports.R;
import com.valnetra.sports.baselib.api.data.MatchPhraseBean;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.base.BaseFragment;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.dsty.data.MatchItemBean;
import com.valnetra.sports.dsty.ui.detail.adapter.BasketballMatchPhraseAdapter;
import com.valnetra.sports.dsty.ui.detail.fragment.FootballMatchOutsFragment;
import com.valnetra.sports.dsty.ui.detail.vm.MatchDetailVM;

import java.util.ArrayList;
import java.util.List;

/** The "赛况" tab of a basketball match: the teams, a period picker, then that period's text live, each line with the period, clock and score. */
public class BasketballMatchOutsLiveFragment extends BaseFragment {
    private MatchItemBean match;
    private MatchDetailVM viewModel;
    private BasketballMatchPhraseAdapter adapter;
    /**
     * Holds the last non-empty list the server returned and is the only source show filters. Until
     * the first reply it is empty, so show would build only a teams row and a picker with no
     * periods.
     */
    private List<MatchPhraseBean> lines = new ArrayList<>();

    public static BasketballMatchOutsLiveFragment newInstance(MatchItemBean value) {
        BasketballMatchOutsLiveFragment fragment = new BasketballMatchOutsLiveFragment();
        Bundle args = new Bundle();
        args.putParcelable("match", value);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dsty_fragment_list;
    }

    @Override
    protected void prepareData() {
        super.prepareData();
        // The parcelable can be absent, so match may be null; loadData and show both check for
        // that.
        match = getArguments().getParcelable("match");
        viewModel = getViewModel(MatchDetailVM.class);
    }

    @Override
    protected void findViews() {
        RecyclerView list = findViewById2(R.id.dsty_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BasketballMatchPhraseAdapter(new ArrayList<>());
        list.setAdapter(adapter);
        // The picked period is passed straight to show, which re-filters lines locally without
        // calling the server.
        adapter.setSelectListener(period -> {
            show(period);
            return 0;
        });
    }

    @Override
    protected void initListeners() {
        viewModel.phrases.observe(this, new LiveDataObserver<List<MatchPhraseBean>>() {
            @Override
            public void onSuccess(List<MatchPhraseBean> lines) {
                // On an empty reply the old lines are kept and only the empty placeholder changes,
                // so a later picker tap still shows the previous data.
                if (lines.isEmpty()) {
                    showEmpty("");
                    return;
                }
                showPlaceholderContent();
                BasketballMatchOutsLiveFragment.this.lines = lines;
                // Selects the first line's period by default; for a newest-first list that is the
                // current period.
                show(lines.get(0).getPeriod());
            }

            @Override
            public void onError(int code, String msg) {
                showError(msg);
            }
        });
    }

    @Override
    protected void loadData() {
        viewModel.loadPhrases(match == null ? 0 : match.getMatchId());
    }

    /** The teams, the picker of the lines' periods (this one selected), then this period's lines, newest first. */
    private void show(int period) {
        // Walks from the end so periods are listed in the order they first appear from the oldest
        // line. For periods [4,4,3,2,1] this yields [1,2,3,4], and the repeated 4 is skipped by
        // contains.
        List<Integer> periods = new ArrayList<>();
        for (int i = lines.size() - 1; i >= 0; i--) {
            if (!periods.contains(lines.get(i).getPeriod())) {
                periods.add(lines.get(i).getPeriod());
            }
        }
        // The picker row is built as JSON and turned into a MatchPhraseBean so it sits in the same
        // list as the lines. itemType 1 marks it, and selectIndex carries the period value itself;
        // for periods [1,2,3,4] and period 3 it is 3.
        JsonObject picker = new JsonObject();
        picker.addProperty("itemType", 1);
        picker.addProperty("selectIndex", period);
        picker.add("selectItems", new Gson().toJsonTree(periods));
        List<MultiItemEntity> rows = new ArrayList<>();
        // A null match drops the teams row, so the picker becomes the first row.
        if (match != null) {
            rows.add(FootballMatchOutsFragment.teams(match));
        }
        rows.add(new Gson().fromJson(picker, MatchPhraseBean.class));
        // Lines keep the order of the stored list; only lines whose period equals the selected one
        // are added.
        for (MatchPhraseBean line : lines) {
            if (line.getPeriod() == period) {
                rows.add(line);
            }
        }
        // Replaces every row, including the teams row and the picker, on each period switch.
        adapter.setNewData(rows);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return findViewById2(R.id.dsty_placeholder);
    }
}
