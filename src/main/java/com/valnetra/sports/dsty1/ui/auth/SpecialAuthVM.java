package com.valnetra.sports.dsty1.ui.auth;

import android.app.Application;

import androidx.annotation.NonNull;

import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.dsty1.ui.auth.data.PhoneCodeGetEvent;
import com.valnetra.sports.dsty1.ui.auth.data.SpecialAuthSubmitBean;
import com.valnetra.sports.dsty1.ui.auth.data.SpecialReviewBean;
import com.valnetra.sports.dsty1.ui.home.bean.FileDataBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.news.api.NewsApi;
import callback.ApiCallback;

/**
 * Author verification (special author of the news part, analyst of the material part): review
 * status, phone code and submit (photos are uploaded first). The subclass names the live data the
 * phone code outcome goes to and how the review status is asked for.
 */
public abstract class SpecialAuthVM extends BaseViewModel {
    static final String REVIEW_INFO_PATH = "/app/auth/special/review";
    static final String SEND_CODE_PATH = "/app/auth/special/sendCode";
    static final String SUBMIT_PATH = "/app/auth/special/submit";

    private final ApiClient api = new ApiClient();
    private final NewsApi newsApi = new NewsApi();
    public LiveDataWrap<SpecialReviewBean> reviewInfo = new LiveDataWrap<>();
    public LiveDataWrap<SpecialAuthSubmitBean> submitResult = new LiveDataWrap<>();

    protected SpecialAuthVM(@NonNull Application application) {
        super(application);
    }

    /** Where the outcome of {@link #sendPhoneCode} goes. */
    protected abstract LiveDataWrap<PhoneCodeGetEvent> codeData();

    /**
     * Asks for the review status with the given request values. The backend answers not found (404)
     * while nothing has been sent: that is handed on as a success with no review (the blank form).
     */
    protected void loadReview(Map<String, Object> params) {
        addDisposable(api.queryEntity(true, params, REVIEW_INFO_PATH, SpecialReviewBean.class)
                .subscribe(data -> reviewInfo.setData(data),
                        (ErrorConsumer) error -> {
                            if (error.getErrorCode() == 404) {
                                reviewInfo.setData(null);
                            } else {
                                reviewInfo.setError(error.getErrorCode(), error.getErrorMsg());
                            }
                        }));
    }

    /** Sends an SMS code to the phone; the outcome comes as a PhoneCodeGetEvent. */
    public void sendPhoneCode(String phone, String areaCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("areaCode", areaCode);
        addDisposable(api.queryEntity(false, params, SEND_CODE_PATH, String.class)
                .subscribe(data -> codeData().setData(new PhoneCodeGetEvent(PhoneCodeGetEvent.SUCCESS)),
                        (ErrorConsumer) error -> {
                            PhoneCodeGetEvent event = new PhoneCodeGetEvent(PhoneCodeGetEvent.FAILURE);
                            event.setErrCode(error.getErrorCode());
                            event.setErrMsg(error.getErrorMsg());
                            codeData().setData(event);
                        }));
    }

    /**
     * Uploads the photos (the ID photo first when the form has no idUrl), adds their URLs to the
     * form's ID photo and image list and submits the form.
     */
    public void submit(List<File> files, SpecialReviewBean bean) {
        uploadNext(new ArrayList<>(files), new ArrayList<>(), bean);
    }

    private void uploadNext(List<File> pending, List<String> urls, SpecialReviewBean bean) {
        if (pending.isEmpty()) {
            // without an ID photo URL the ID photo was the first file: its URL is the ID photo's
            if ((bean.getIdUrl() == null || bean.getIdUrl().isEmpty()) && !urls.isEmpty()) {
                bean.setIdUrl(urls.remove(0));
            }
            StringBuilder imgUrl = new StringBuilder(bean.getImgUrl() == null ? "" : bean.getImgUrl());
            for (String url : urls) {
                if (imgUrl.length() > 0) {
                    imgUrl.append(',');
                }
                imgUrl.append(url);
            }
            bean.setImgUrl(imgUrl.toString());
            send(bean);
            return;
        }
        newsApi.uploadFile(pending.remove(0), new ApiCallback<FileDataBean>(this) {
            @Override
            public void onSuccess(FileDataBean data) {
                if (data != null) {
                    urls.add(data.getImgUrl());
                }
                uploadNext(pending, urls, bean);
            }

            @Override
            public void onFailed(int code, String msg) {
                submitResult.setError(code, msg);
            }
        });
    }

    private void send(SpecialReviewBean bean) {
        Map<String, Object> params = new HashMap<>();
        params.put("name", bean.getName());
        params.put("idCard", bean.getIdCard());
        params.put("idUrl", bean.getIdUrl());
        params.put("imgUrl", bean.getImgUrl());
        params.put("phoneNum", bean.getPhoneNum());
        params.put("code", bean.getCode());
        params.put("type", bean.getType());
        addDisposable(api.queryEntity(false, params, SUBMIT_PATH, String.class)
                .subscribe(data -> submitResult.setData(new SpecialAuthSubmitBean(SpecialAuthSubmitBean.SUCCESS, "")),
                        (ErrorConsumer) error -> submitResult.setError(error.getErrorCode(), error.getErrorMsg())));
    }
}
