/*
 * Loads the tab set on each loadTabs call and exposes it through tabLiveData, a LiveDataWrap that
 * receives the TabEntity on success or the failure code and message; the callback is bound to this
 * view model through ApiCallback2.
 */
package com.valnetra.sports.dsty1.ui.home.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import repository.NewsRepository;

import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.dsty1.ui.home.bean.TabEntity;

import callback.ApiCallback2;

public class InfoTabVM extends BaseViewModel {
    private NewsRepository repository = new NewsRepository();

    public LiveDataWrap<TabEntity> tabLiveData = new LiveDataWrap<>();
    public InfoTabVM(@NonNull Application application) {
        super(application);
    }

    public void loadTabs() {
        repository.getTabs(new ApiCallback2<TabEntity>(this){
            @Override
            public void onSuccess(TabEntity result) {
                tabLiveData.setData(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                // The failure message is passed on as given, with no fallback text substituted.
                tabLiveData.setError(code,msg);
            }
        });
    }
}
