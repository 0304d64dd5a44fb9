/*
 * Backs a personal profile screen by sending network requests through two API objects and
 * publishing the results into LiveData holders that the UI observes. Each request is registered
 * with addSubscription. Success and failure go to setData and setError on the holder that matches
 * the request. The user's own profile and another user's profile come from the same getAuthorSpace
 * call, but each is stored in a separate holder so the two can be observed independently.
 * Reporting is a two-step flow: loadReportReasons supplies the choices, then reportAuthor sends
 * the chosen one and reports the outcome only through a toast.
 */
package com.valnetra.sports.dsty1.ui.personal.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.dsty1.data.PersonalInfo;
import com.valnetra.sports.dsty1.ui.personal.bean.community.ReportAuthorReason;

import java.util.List;

import http.HttpResponse;

import app.resources3.StringRes;

import callback.ResultCallback;

import app.news.api.NewsPersonalApi;
import app.news.api.NewsApi;

import outcome.Outcome;

import toast.ToastUtils;

public class InfoPersonalVM extends BaseViewModel {

    private NewsPersonalApi communityRepository;
    private NewsApi actionRepository;

    public MutableLiveData<Outcome> resultLiveData = new MutableLiveData<>();
    public LiveDataWrap<PersonalInfo> infoLiveData;
    public LiveDataWrap<PersonalInfo> peerInfoLiveData;
    public LiveDataWrap<List<ReportAuthorReason>> reportReasonsLiveData;

    public InfoPersonalVM(@NonNull Application application) {
        super(application);
        communityRepository = new NewsPersonalApi();
        actionRepository = new NewsApi();
        infoLiveData = new LiveDataWrap<>();
        peerInfoLiveData = new LiveDataWrap<>();
        reportReasonsLiveData = new LiveDataWrap<>();
    }

    /**
     * Calls addAttention when willFollow is true and cancelAttention otherwise. The caller's
     * callback receives the result directly, so nothing is published to LiveData here.
     */
    public void toggleFollow(int userId, boolean willFollow, ResultCallback callback) {
        if (willFollow) {
            addSubscription(actionRepository.addAttention(userId, callback));
        } else {
            addSubscription(actionRepository.cancelAttention(userId, callback));
        }
    }

    /**
     * 举报作者
     *
     * @param content 举报内容
     */
    public void reportAuthor(ReportAuthorReason content, int type) {
        //返回举报列表中的Id
        addSubscription(communityRepository.reportContent(content.getReason(), String.valueOf(type), content.getId(), 0, new ResultCallback<HttpResponse>() {
            @Override
            public void onSuccess(HttpResponse data) {
                // A success toast appears only when the delivered response has code 200. A
                // response with any other code shows no toast at all, and only callback failures
                // reach the failure toast.
                if (data.getCode() == 200) {
                    ToastUtils.show(ResourceUtils.getString(StringRes.report_success));
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                ToastUtils.show(ResourceUtils.getString(StringRes.report_failed));
            }
        }));
    }

    /**
     * 获取个人中心数据
     */
    public void loadSelfInfo(String tag) {
        // The tag is passed as the getAuthorSpace key, and the result lands in infoLiveData.
        // loadUserInfo uses the same endpoint but publishes to peerInfoLiveData.
        addSubscription(communityRepository.getAuthorSpace(tag, new ResultCallback<PersonalInfo>() {
            @Override
            public void onSuccess(PersonalInfo info) {
                infoLiveData.setData(info);
            }

            @Override
            public void onFailed(int code, String msg) {
                infoLiveData.setError(code, msg);
            }
        }));
    }

    /**
     * 举报原因列表
     */
    public void loadReportReasons() {
        addSubscription(communityRepository.getAuthorReportReasons(new ResultCallback<List<ReportAuthorReason>>() {
            @Override
            public void onSuccess(List<ReportAuthorReason> list) {
                reportReasonsLiveData.setData(list);
            }

            // Errors are dropped here, so reportReasonsLiveData keeps whatever value it already
            // had and observers get no error state.
            @Override
            public void onFailed(int code, String msg) {
            }
        }));
    }

    /**
     * 获取他人个人中心数据
     */
    public void loadUserInfo(String userId) {
        // Same request as loadSelfInfo, but publishing to peerInfoLiveData keeps another user's
        // profile separate from the signed-in user's data.
        addSubscription(communityRepository.getAuthorSpace(userId, new ResultCallback<PersonalInfo>() {
            @Override
            public void onSuccess(PersonalInfo info) {
                peerInfoLiveData.setData(info);
            }

            @Override
            public void onFailed(int code, String msg) {
                peerInfoLiveData.setError(code, msg);
            }
        }));
    }
}
