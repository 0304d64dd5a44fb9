/*
 * View model that fetches a VIP data string through ApiService.getVipData and publishes it as a
 * Resource in vipDataResult. The Resource carries the data on success, or the code and message on
 * failure.
 */
package com.valnetra.sports.common.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.valnetra.sports.common.base.BaseViewModel;

import resource.Resource;

import service.ApiService;

import callback.ApiCallback2;

public class VipDataVM extends BaseViewModel {

    private ApiService vipDataApi = new ApiService();
    public MutableLiveData<Resource<String>> vipDataResult = new MutableLiveData<>();

    public VipDataVM(@NonNull Application application) {
        super(application);
    }

    public void fetchVipData(String chatId, String userId, String anchorId) {
        // The callback is built with this view model, and both paths use setValue, which LiveData
        // only allows on the main thread, so the callbacks must be delivered there.
        vipDataApi.getVipData(chatId, userId,  anchorId, new ApiCallback2<String>(this) {
            @Override
            public void onSuccess(String data) {
                Resource<String> listResource = new Resource<>();
                listResource.setData(data);
                vipDataResult.setValue(listResource);
            }

            @Override
            public void onFailed(int code, String message) {
                Resource<String> listResource = new Resource<>();
                listResource.setError(code, message);
                vipDataResult.setValue(listResource);
            }
        });
    }
}
