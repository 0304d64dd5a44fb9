/*
 * Loads live-room search results for the stored keyword. fetchData, the LoadMoreVM hook, runs
 * loadLiveRooms. loadLiveRooms searches with type "3" and no filter, then posts either the live
 * rooms or the error code and message into refreshResult.
 */
package com.valnetra.sports.main.search.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.valnetra.sports.baselib.data.live.data.entity.LiveSearch;
import com.valnetra.sports.baselib.data.live.data.entity.LiveSearchLive;
import com.valnetra.sports.common.presenter.LoadMoreVM;

import resource.Resource;

import java.util.List;

import api.ApiService;

import callback.ApiCallback2;

public class LiveSearchResultLiveVM extends LoadMoreVM<LiveSearchLive> {

    private ApiService repository = new ApiService();
    private String keyword;

    public LiveSearchResultLiveVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void fetchData() {
        loadLiveRooms();
    }

    /**
     * The keyword stays until it is replaced and is read on every loadLiveRooms call.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void loadLiveRooms() {
        addSubscription(repository
                .searchByType(keyword, "3", null,
                        new ApiCallback2<LiveSearch>(this) {
                            @Override public void onSuccess(LiveSearch liveSearch) {
                                // A null response posts nothing. A null room list is still posted
                                // as a success.
                                if (liveSearch != null) {
                                    List<LiveSearchLive> data = liveSearch.getLiveRooms();
                                    Resource<List<LiveSearchLive>> resource = new Resource<>();
                                    resource.setSuccess(data);
                                    refreshResult.setValue(resource);
                                }
                            }

                            @Override public void onFailed(int code, String errorMsg) {
                                Resource<List<LiveSearchLive>> resource = new Resource<>();
                                resource.setError(code, errorMsg);
                                refreshResult.setValue(resource);
                            }
                        }));

    }

}
