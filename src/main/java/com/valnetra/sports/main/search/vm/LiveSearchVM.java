/*
 * Supplies the search screen with two LiveData streams: locally stored search history and popular
 * searches from the server. History is stored in SpHelper as a JSON array of strings. It is read
 * through RxHelper.execute, each string is wrapped in a LiveSearchPopular, and the list is posted
 * to searchHistory. clearHistory empties both the LiveData and the stored value, and loadPopular
 * posts either the server list or the error to popularSearches.
 */
package com.valnetra.sports.main.search.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.valnetra.sports.baselib.data.live.data.entity.LiveSearchPopular;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.baserx.RxHelper;
import com.google.gson.Gson;

import resource.Resource;

import java.util.ArrayList;
import java.util.List;

import api.ApiService;

import callback.ApiCallback2;

import storage.SpHelper;

public class LiveSearchVM extends BaseViewModel {

    private ApiService repository = new ApiService();
    public MutableLiveData<Resource<List<LiveSearchPopular>>> searchHistory = new MutableLiveData<>();
    public MutableLiveData<Resource<List<LiveSearchPopular>>> popularSearches = new MutableLiveData<>();

    public LiveSearchVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Returns an empty list in three cases: nothing is stored, the JSON fails to parse (the
     * exception is only printed), or the parsed array is empty. Otherwise it returns one
     * LiveSearchPopular per stored string, in stored order, with only content set.
     */
    private List loadHistory() throws Exception {
        String historyJson = SpHelper.getString("key_live_search_history", "");
        if (!TextUtils.isEmpty(historyJson)) {
            //解析得到历史记录数组
            List<String> histories = null;
            try {
                Gson gson = new Gson();
                // HistoryTypeToken supplies the List<String> type, which a plain class literal
                // could not express because of erasure.
                histories = gson.fromJson(historyJson, new HistoryTypeToken().getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (histories != null && histories.size() > 0) {
                List<LiveSearchPopular> newList = new ArrayList<>();
                for (int i = 0, len = histories.size(); i < len; i++) {
                    LiveSearchPopular history = new LiveSearchPopular();
                    history.setContent(histories.get(i));
                    newList.add(history);
                }
                return newList;
            }
        }
        return new ArrayList();
    }

    /**
     * Receives loadHistory's result from RxHelper and wraps it as a success Resource for
     * searchHistory observers.
     */
    private void postHistory(List list) {
        Resource<List<LiveSearchPopular>> resource = new Resource<>();
        resource.success(list);
        searchHistory.setValue(resource);
    }

    public void clearHistory() {
        Resource<List<LiveSearchPopular>> resource = new Resource<>();
        resource.success(new ArrayList());
        searchHistory.setValue(resource);
        // Stores an empty string, which loadHistory treats the same as having no history.
        SpHelper.putString("key_live_search_history", "");
    }

    public void loadHistoryAsync(){
        // Reading and parsing are handed to RxHelper.execute together with postHistory, which
        // publishes the list that loadHistory returns.
        RxHelper.execute(() -> loadHistory(), list -> postHistory(list));
    }

    public void loadPopular() {
        addDisposable(repository.getPopularSearches(new ApiCallback2<List<LiveSearchPopular>>(this) {
            @Override
            public void onSuccess(List<LiveSearchPopular> result) {
                Resource<List<LiveSearchPopular>> resource = new Resource<>();
                resource.success(result);
                LiveSearchVM.this.popularSearches.setValue(resource);
            }

            @Override
            public void onFailed(int errorCode, String error) {
                Resource<List<LiveSearchPopular>> resource = new Resource<>();
                resource.error(errorCode, error);
                LiveSearchVM.this.popularSearches.setValue(resource);
            }
        }));
    }

}
