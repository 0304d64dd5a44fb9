/*
 * Lists a team's facts rows followed by rows loaded from the view model, either transfers in or
 * transfers out. The facts list is handed in by newInstance, and the loaded rows are replaced on
 * each teamInfoData reply. show() always rebuilds the list as the facts followed by the loaded
 * rows, and onResume repeats it. Tapping a transfer tab reloads with the other direction, and
 * "more" opens the honours page with the team's logo.
 */
package com.valnetra.sports.dsty3.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valnetra.sports.R;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.dsty3.model.CompetetionTeamInfoBean;
import com.valnetra.sports.dsty3.ui.activity.PoiRecDishRelatedNotesActivity;
import com.valnetra.sports.dsty3.ui.adapter.CompetetionTeamInfoAdapter;
import com.valnetra.sports.dsty3.vm.CompetitionTeamVM;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The 资料 tab of an e-sports team: the team's facts (the rows its page fills from the team's
 * header), its honours (more: the honours page) and its transfers in or out.
 */
public class CompetetionTeamInfoFragment extends BaseMatchESportsFragment {
    private int teamId;
    private int sportId;
    /** The facts rows, the same list the team page refills when the team is loaded; the arguments keep it. */
    private List<CompetetionTeamInfoBean> facts = new ArrayList<>();
    /**
     * Holds the rows from the latest reply only; each reply replaces them all.
     */
    private final List<CompetetionTeamInfoBean> loaded = new ArrayList<>();
    /**
     * 0 for transfers in and 1 for transfers out. It starts at 0, so the first request asks for
     * transfers in.
     */
    private int transfer;
    private CompetitionTeamVM viewModel;
    private CompetetionTeamInfoAdapter adapter;

    /**
     * The cast requires a list that implements Serializable, such as ArrayList; any other list
     * type throws ClassCastException here.
     */
    @SuppressWarnings("unchecked")
    public static CompetetionTeamInfoFragment newInstance(int teamId, int sportId, List<CompetetionTeamInfoBean> facts) {
        CompetetionTeamInfoFragment fragment = new CompetetionTeamInfoFragment();
        Bundle args = new Bundle();
        args.putInt("teamId", teamId);
        args.putInt("sportId", sportId);
        args.putSerializable("facts", (Serializable) facts);
        fragment.setArguments(args);
        // The field holds the caller's own list object, but readArguments later replaces it with
        // whatever the arguments return.
        fragment.facts = facts;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pp_fragment_container;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            teamId = args.getInt("teamId");
            sportId = args.getInt("sportId");
            // newInstance always stores "facts", so teamLogo and show() expect a list here.
            facts = (List<CompetetionTeamInfoBean>) args.getSerializable("facts");
        }
    }

    @Override
    protected void initViewModels() {
        viewModel = getViewModel(CompetitionTeamVM.class);
    }

    @Override
    protected void initViews() {
        super.initViews();
        adapter = new CompetetionTeamInfoAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Clicks on child views are told apart by view id. "More" opens the honours page, and each
        // transfer tab reloads the list for its own direction.
        adapter.setOnItemChildClickListener((a, view, position) -> {
            if (view.getId() == R.id.title_more) {
                PoiRecDishRelatedNotesActivity.start(getContext(), teamId, sportId, teamLogo());
            } else if (view.getId() == R.id.tab_transfer_in || view.getId() == R.id.tab_transfer_out) {
                // For example, tapping the out tab sets transfer to 1 and calls
                // loadTeamInfo(sportId, teamId, 1). Unlike requestData, no loading state is shown.
                transfer = view.getId() == R.id.tab_transfer_in ? 0 : 1;
                viewModel.loadTeamInfo(sportId, teamId, transfer);
            }
        });
        initPlaceholderView();
    }

    /** The team's logo: the facts' full-name row carries it. */
    private String teamLogo() {
        // Returns middleText of the first row whose leftText is "全称". Before the facts are filled
        // there is no such row, so the result is "".
        for (CompetetionTeamInfoBean row : facts) {
            if ("全称".equals(row.leftText)) {
                return row.middleText;
            }
        }
        return "";
    }

    @Override
    protected void observeLiveData() {
        viewModel.teamInfoData.observe(this, new LiveDataObserver<List<CompetetionTeamInfoBean>>() {
            @Override
            public void onSuccess(List<CompetetionTeamInfoBean> data) {
                showPlaceholderContent();
                // Clears before adding, so a null reply shows the facts alone rather than the old
                // rows.
                loaded.clear();
                if (data != null) {
                    loaded.addAll(data);
                }
                show();
            }

            @Override
            public void onError(int code, String msg) {
                showError(msg);
            }
        });
    }

    private void show() {
        // Builds a new list each time, facts first and then the loaded rows, so the adapter never
        // holds the facts list itself.
        List<CompetetionTeamInfoBean> rows = new ArrayList<>(facts);
        rows.addAll(loaded);
        adapter.setList(rows);
    }

    @Override
    public void onResume() {
        super.onResume();
        // the team page fills the facts once the team is loaded
        if (adapter != null) {
            show();
        }
    }

    @Override
    protected void requestData() {
        showLoading();
        // Uses the current transfer value, so a refresh keeps the tab that was last chosen.
        viewModel.loadTeamInfo(sportId, teamId, transfer);
    }
}
