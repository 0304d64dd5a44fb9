package com.valnetra.sports.baselib.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.valnetra.sports.baselib.web.WebActivity;
import com.valnetra.sports.common.api.ApiClient;

import callback.ResultCallback;
import model.EchatUrlBean;

/** Opens the customer-service chat: asks the server for its URL and shows it in WebActivity. */
public class ServiceHelper {

    public static void open(Activity activity) {
        new ApiClient().getEchatUrl(new ResultCallback<EchatUrlBean>() {
            @Override
            public void onSuccess(EchatUrlBean data) {
                if (data != null && !TextUtils.isEmpty(data.getUrl()) && !activity.isFinishing()) {
                    WebActivity.openWeb(activity, data.getUrl(), "", true, 0);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // nothing to open
            }
        });
    }
}
