/*
 * Runs a keyword search for users that can be followed, and follows or unfollows a single result.
 * searchMaterials posts each outcome to searchResult as a Resource. loadFocusList hands its
 * callback straight to NewsApi, so follow results go to the caller and do not pass through
 * searchResult.
 */
package com.valnetra.sports.dsty2.model.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.dsty2.model.entity.FocusListBean;

import resource.Resource;

import repository.ChatRepository;

import java.util.List;

import callback.ResultCallback;

import app.news.api.NewsApi;

public class MaterialSpecialSearchResultVM extends BaseViewModel {
    /**
     * Receives either the list of matching users or an error Resource.
     */
    public MutableLiveData<Resource<List<FocusListBean.FocusBean>>> searchResult = new MutableLiveData<>();

    private NewsApi focusRepo = new NewsApi();
    private ChatRepository searchRepo = new ChatRepository();
    public MaterialSpecialSearchResultVM(@NonNull Application application) {
        super(application);
    }

    /**
     * true (followed now) unfollows resultId and false follows it. The caller's callback receives the result
     * directly.
     */
    public void loadFocusList(int resultId, boolean focus, ResultCallback callback) {
        if(focus) {
            addDisposable(focusRepo.cancelAttention(resultId, callback));
        }else{
            addDisposable(focusRepo.addAttention(resultId, callback));
        }

    }

    /**
     * Each call posts one Resource to searchResult, as a success with the list or as an error.
     */
    public void searchMaterials(String kw) {
        addDisposable(searchRepo.searchFocusUsers(kw, new ResultCallback<List<FocusListBean.FocusBean>>() {
            @Override
            public void onSuccess(List<FocusListBean.FocusBean> focusBeans) {
                if(focusBeans != null) {
                    Resource<List<FocusListBean.FocusBean>> resource=new Resource<>();
                    resource.setSuccess(focusBeans);
                    searchResult.setValue(resource);
                }else{
                    // A null list goes through onFailed with a fixed message, so observers never
                    // get a null success.
                    onFailed(-1, "网络出了小差，连接失败~");
                }

            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                Resource<List<FocusListBean.FocusBean>> resource=new Resource<>();
                // The posted error code is always -1, whatever code the failure carried; an empty
                // message is replaced with the same fixed text.
                resource.setError(-1, TextUtils.isEmpty(errorMsg) ? "网络出了小差，连接失败~" : errorMsg);
                searchResult.setValue(resource);
            }
        }));
    }
}
