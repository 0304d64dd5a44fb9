/*
 * Displays the league list for one match, requesting leagues of the CSGO league type through the
 * KOG league view model and adapter. initViews creates the adapter, requestData asks the view
 * model for leagues, and the observer in observeData replaces the adapter rows while switching
 * between the loading, content and empty states. reloadData and the error retry listener both show
 * the loading state and then repeat the same request.
 */
package com.valnetra.sports.dsty3.ui.fragment.cs;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.dsty3.model.kog.KogLeague;
import com.valnetra.sports.dsty3.ui.adapter.kog.KogLeagueRcvAdapter;
import com.valnetra.sports.dsty3.ui.fragment.BaseMatchESportsFragment;
import com.valnetra.sports.dsty3.vm.kog.KogDetailVM;

import java.util.List;

import app.resource.LayoutRes;

import util.ErrorMessageHelper;

/**
 * CSGO League Fragment
 */

@Route(path = "/E_MATCH/CSGO_LEAGUE_FRAGMENT")
public class CsgoLeagueESportsFragment extends BaseMatchESportsFragment {

    /**
     * Set only by initRecyclerView; onSuccess skips filling it while it is still null.
     */
    private KogLeagueRcvAdapter leagueAdapter;

    private KogDetailVM leagueViewModel;

    private void initRecyclerView() {
        leagueAdapter = new KogLeagueRcvAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(leagueAdapter);
    }

    @Override
    public void reloadData() {
        showLoading();
        requestData();
    }

    @Override
    protected void initViews() {
        super.initViews();
        initRecyclerView();
    }

    @Override
    protected void initErrorRetryListener() {
        getPlaceholderView().setPageErrorRetryListener(v ->
            onRetryClick(v));
    }

    private void onRetryClick(View v) {
        reloadData();
    }

    @Override
    protected void initViewModel() {
         leagueViewModel = getViewModel(KogDetailVM.class);
    }

    @Override
    protected void requestData() {
        // The league type string selects CSGO leagues; the view model publishes the result on
        // leagueLiveData, which observeData watches.
        leagueViewModel.requestLeagues(getMatchInfo(), "ES_League_Type_CsGo");
    }

    @Override
    protected void observeData() {
        leagueViewModel.leagueLiveData.observe(this, new LiveDataObserver<List<KogLeague>>() {
            @Override
            public void onError(int code, @Nullable String msg) {
                // Both callbacks stop any load-more indicator; on error the page switches to the
                // empty state with a message built from msg, and code is not used.
                finishLoadingMore();
                showEmpty(ErrorMessageHelper.getMessage(msg));
            }

            @Override
            public void onSuccess(List<KogLeague> leagues) {
                showContent();
                finishLoadingMore();

                // A null list or an adapter not yet created leaves the current rows untouched and
                // only calls clearError.
                if (leagues == null || leagueAdapter == null) {
                    clearError();
                    return;
                }

                // Old rows are cleared before the new ones are added, so the list is replaced
                // rather than appended to, and a reload with the same leagues shows no duplicates;
                // an empty result leaves no rows and calls clearError.
                leagueAdapter.getData().clear();
                leagueAdapter.addData(leagues);
                if (leagueAdapter.getData().isEmpty()) {
                    clearError();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_match_list;
    }
}
