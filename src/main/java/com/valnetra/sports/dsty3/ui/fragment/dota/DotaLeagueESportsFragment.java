/*
 * Shows a list of league entries for the page's match date. onRefresh asks KogDetailVM for the
 * leagues of that date and of the type from leagueType. The observer set in initExtra then
 * replaces the adapter rows with each successful result. prepareData must create detailVM before
 * initExtra or onRefresh run, and findViews creates the adapter that the observer fills.
 * Subclasses change the requested game by overriding leagueType.
 */
package com.valnetra.sports.dsty3.ui.fragment.dota;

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

@Route(path = "/E_MATCH/DOTA_LEAGUE_FRAGMENT")
public class DotaLeagueESportsFragment extends BaseMatchESportsFragment {

    private KogLeagueRcvAdapter leagueAdapter;

    private KogDetailVM detailVM;

    @Override
    protected void prepareData() {
        detailVM = getViewModel(KogDetailVM.class);
    }

    private void initAdapter() {
        leagueAdapter = new KogLeagueRcvAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(leagueAdapter);
    }

    @Override
    protected void loadData() {
        // The loading state is shown before the request is sent; the observer ends it with either
        // the content or an empty page.
        showLoading();
        onRefresh();
    }

    @Override
    protected void findViews() {
        super.findViews();
        initAdapter();
    }

    @Override
    protected void onRefresh() {
        detailVM.loadLeagues(getMatchDate(), leagueType());
    }

    /** The game whose league standings this page lists. */
    protected String leagueType() {
        return "ES_League_Type_Dota2";
    }

    @Override
    protected void initExtra() {
        detailVM.leagues.observe(this, new LiveDataObserver<List<KogLeague>>() {
            @Override
            public void onError(int code, @Nullable String message) {
                // On failure the list gives way to an empty page that carries the message mapped
                // by ErrorMessageHelper.
                finishLoadingMore();
                showEmpty(ErrorMessageHelper.getErrorMessage(message));
            }

            @Override
            public void onSuccess(List<KogLeague> data) {
                showPlaceholderContent();
                finishLoadingMore();
                // A null list or a missing adapter keeps the previous rows; any non-null list,
                // even an empty one, replaces all of them.
                if(data != null && leagueAdapter != null){
                    leagueAdapter.getData().clear();
                    leagueAdapter.addData(data);
                    if(leagueAdapter.getData().isEmpty()){
                        clearError();
                    }
                }else {
                    clearError();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_dota_league;
    }

    @Override
    protected void loadData5() {
        // Tapping retry on the error page reruns loadData, which shows the loading state again and
        // resends the request.
        getPlaceholderView().setPageErrorRetryListener(this::retryLoad);
    }

    private void retryLoad(View v){
        loadData();
    }

}
