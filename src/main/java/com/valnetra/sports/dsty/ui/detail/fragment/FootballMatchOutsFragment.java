/*
 * Lists a football match's events under a heading row that shows both teams. prepareData reads the
 * match and the view model, findViews builds the list adapter, initListeners observes the view
 * model's events, and loadData requests them by match id. Each successful result rebuilds the
 * whole row list. teams builds the heading row by filling a JSON object and decoding it with Gson
 * into an EventPhraseBean, so it shares the adapter with the event rows.
 */
package com.valnetra.sports.dsty.ui.detail.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.valnetra.sports.R;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.base.BaseFragment;
import com.valnetra.sports.common.im.entity.EventPhraseBean;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.dsty.data.MatchItemBean;
import com.valnetra.sports.dsty.ui.detail.adapter.FootballMatchMsgAdapter;
import com.valnetra.sports.dsty.ui.detail.vm.MatchDetailVM;

import java.util.ArrayList;
import java.util.List;

/** The "赛况" tab of a football match: the teams, then the match's events (goals, cards, substitutions). */
public class FootballMatchOutsFragment extends BaseFragment {
    /**
     * Read from the arguments in prepareData; when it is null, the heading row is left out.
     */
    private MatchItemBean match;
    private MatchDetailVM viewModel;
    private FootballMatchMsgAdapter adapter;

    public static FootballMatchOutsFragment newInstance(MatchItemBean value) {
        FootballMatchOutsFragment fragment = new FootballMatchOutsFragment();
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
        match = getArguments().getParcelable("match");
        viewModel = getViewModel(MatchDetailVM.class);
    }

    @Override
    protected void findViews() {
        RecyclerView list = findViewById2(R.id.dsty_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // The last argument is 2 while the match is live and 0 otherwise, which includes the case
        // of no match; the list starts empty.
        adapter = new FootballMatchMsgAdapter(new ArrayList<>(), 0, match != null && match.isMatchLiving() ? 2 : 0);
        list.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        viewModel.events.observe(this, new LiveDataObserver<List<EventPhraseBean>>() {
            @Override
            public void onSuccess(List<EventPhraseBean> events) {
                // Content is shown even for an empty event list, because the heading row is still
                // present when a match exists.
                showPlaceholderContent();
                // A new list is built for every result, so repeated results replace the rows
                // instead of adding to them.
                List<MultiItemEntity> rows = new ArrayList<>();
                if (match != null) {
                    rows.add(teams(match));
                }
                rows.addAll(events);
                adapter.setNewData(rows);
            }

            @Override
            public void onError(int code, String msg) {
                showError(msg);
            }
        });
    }

    @Override
    protected void loadData() {
        // Without a match, events are requested for match id 0.
        viewModel.loadEvents(match == null ? 0 : match.getMatchId());
    }

    /** The heading row: both teams with their logos (the basketball 赛况 uses it too). */
    public static EventPhraseBean teams(MatchItemBean match) {
        // Built as JSON and decoded by Gson, which fills the bean's fields by their serialized
        // names.
        JsonObject o = new JsonObject();
        // Type 4 goes into itemType, the value a multi-item adapter reads to choose a row's
        // layout.
        o.addProperty("itemType", 4);
        // match must be non-null here; initListeners checks this before it calls.
        o.addProperty("hostTeamName", match.getHostTeamName());
        o.addProperty("hostTeamLogo", match.getHostTeamLogo());
        o.addProperty("guestTeamName", match.getGuestTeamName());
        o.addProperty("guestTeamLogo", match.getGuestTeamLogo());
        return new Gson().fromJson(o, EventPhraseBean.class);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return findViewById2(R.id.dsty_placeholder);
    }
}
