/*
 * Shows a league's team members for one sport in a three-column grid, and a checkbox turns the
 * adapter's edit mode on and off. findViews builds the grid with an empty adapter and loadData
 * asks CompetitionTeamVM for the members. The observer registered in initExtra then either fills
 * the adapter or switches the placeholder.
 */
package com.valnetra.sports.dsty3.ui.fragment;

import android.os.Bundle;
import android.widget.CheckBox;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.dsty3.base.BaseESportsFragment;
import com.valnetra.sports.dsty3.model.CompetitionTeamMemberBean;
import com.valnetra.sports.dsty3.ui.adapter.CompetitionTeamRcvAdapter;
import com.valnetra.sports.dsty3.vm.CompetitionTeamVM;

import java.util.List;

import app.resource.IdRes;
import app.resource.LayoutRes;

public class CompetitionTeamFragment extends BaseESportsFragment {

    private PlaceholderView placeholderView;
    private CheckBox checkBox;
    private RecyclerView recyclerView;
    private CompetitionTeamRcvAdapter adapter;
    private CompetitionTeamVM viewModel;
    private long leagueId;
    private int sportId;

    private void setupRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3); // Set the span count to 3
        recyclerView.setLayoutManager(layoutManager);
        // Starts with null data; rows appear only when the observer calls setList.
        adapter = new CompetitionTeamRcvAdapter(null, sportId);
        recyclerView.setAdapter(adapter);
    }

    public static CompetitionTeamFragment newInstance(long leagueId,int sportId) {
        Bundle args = new Bundle();
        args.putLong("leagueId", leagueId);
        args.putInt("sportId", sportId);
        CompetitionTeamFragment fragment = new CompetitionTeamFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onViewsReady() {

    }

    @Override
    protected void initExtra() {
        super.initExtra();
        // An error shows the no-data message in the placeholder. A null or empty list clears the
        // error state and leaves the grid as it was. Any other list replaces the adapter's data.
        viewModel.teamMemberData.observe(this, new LiveDataObserver<List<CompetitionTeamMemberBean>>() {
            @Override
            public void onError(int code, @Nullable String error) {
                super.onError(code, error);
                showError("暂无数据");
            }

            @Override
            public void onSuccess(List<CompetitionTeamMemberBean> data) {
                if(data == null || data.size() == 0) {
                    clearError();
                } else {
                    adapter.setList(data);
                }
            }
        });
    }

    @Override
    protected void prepareData() {
        viewModel = getViewModel(CompetitionTeamVM.class);
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        leagueId = getArguments().getLong("leagueId");
        sportId = getArguments().getInt("sportId");
    }

    @Override
    protected void findViews() {
        // All three views must be found before setupRecyclerView, which needs recyclerView, and
        // before initListeners, which uses checkBox.
        checkBox = findViewById2(IdRes.cb_edit);
        recyclerView = findViewById2(IdRes.rv_team);
        placeholderView = findViewById2(IdRes.placeholder_view);

        setupRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws every bound row each time the fragment resumes. The null check covers a resume
        // before findViews has created the adapter.
        if(adapter != null) adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_competition_team;
    }

    @Override
    protected void initListeners() {
        checkBox.setOnCheckedChangeListener((v, checked) -> {
            // Checking the box turns the adapter's edit mode on, and unchecking turns it off.
            adapter.setEditMode(checked);
        });
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void loadData() {
        // leagueId is a long here, read with getLong, so it has to be passed through
        // newInstance(long, int).
        viewModel.loadTeamMembers(leagueId, sportId);
    }
}
