/*
 * Searches teams for the keyword given to setKeyword and publishes either the team list or the
 * error through the inherited refreshResult. fetchData delegates to loadTeams, which sends no
 * filter.
 */
package com.valnetra.sports.main.search.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.valnetra.sports.baselib.data.live.data.entity.LiveSearch;
import com.valnetra.sports.baselib.data.live.data.entity.Teams;
import com.valnetra.sports.common.presenter.LoadMoreVM;

import resource.Resource;

import java.util.List;

import api.ApiService;

import callback.ApiCallback2;

public class LiveSearchResultTeamhVM extends LoadMoreVM<Teams> {

    private ApiService repository = new ApiService();
    private String keyword;

    public LiveSearchResultTeamhVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void fetchData() {
        loadTeams();
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void loadTeams() {
        // Type "8" selects teams in the shared search endpoint.
        String type = "8";
        addDisposable(repository.search(keyword, type, null, new ApiCallback2<LiveSearch>(this) {
            @Override
            public void onSuccess(LiveSearch result) {
                // A null result posts nothing; only a non-null response or a failure updates
                // refreshResult.
                if (result != null) {
                    List<Teams> teamList = result.getTeamList();
                    Resource<List<Teams>> resource = new Resource<>();
                    resource.success(teamList);
                    LiveSearchResultTeamhVM.this.refreshResult.setValue(resource);
                }
            }

            @Override
            public void onFailed(int errorCode, String error) {
                Resource<List<Teams>> resource = new Resource<>();
                resource.error(errorCode, error);
                LiveSearchResultTeamhVM.this.refreshResult.setValue(resource);
            }
        }));
    }
}
