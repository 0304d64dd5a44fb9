/*
 * Runs the order screen's server calls. Each method makes one UserRepository request, and its
 * callback pushes the response or error into one of the public LiveDataWrap fields the activity
 * observes. Each request's handle is passed to addDisposable. walletDetail is created, but no
 * method here sets it.
 */
package com.valnetra.sports.user.ui.tk;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.valnetra.sports.baselib.data.ConfigData;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.user.data.OrderCloseEntity;
import com.valnetra.sports.user.data.OrderEntity;
import com.valnetra.sports.user.data.WRDetail;

import java.util.List;

import callback.ResultCallback;

import repository.UserRepository;

public class BallTkBuyVM extends BaseViewModel   {

    public LiveDataWrap<WRDetail> walletDetail;
    public LiveDataWrap<OrderEntity> orderData;     // 订单信息
    public LiveDataWrap<OrderCloseEntity> cancelResult ;  // 取消充值结果
    public LiveDataWrap<OrderCloseEntity> refundResult;
    public LiveDataWrap<List<ConfigData>> configData;  // 配置信息
    private UserRepository api;


    public BallTkBuyVM(@NonNull Application application) {
        super(application);
        walletDetail = new LiveDataWrap<>();
        orderData = new LiveDataWrap<>();
        cancelResult = new LiveDataWrap<>();
        refundResult = new LiveDataWrap<>();
        configData = new LiveDataWrap<>();
        api = new UserRepository();
    }

    /**
     * Both success and failure are posted to orderData, so one observer handles loads, retries and
     * reloads of the same id.
     */
    public void loadOrder(String payOrderId) {
        addDisposable(api.getOrder(payOrderId, new ResultCallback<OrderEntity>() {
            @Override
            public void onSuccess(OrderEntity response) {
                orderData.setData(response);
            }

            @Override
            public void onFailed(int code, String message) {
                orderData.setError(code, message);
            }
        }));
    }

    public void cancelOrder(String payOrderId) {
        addDisposable(api.cancelOrder(payOrderId, new ResultCallback<OrderCloseEntity>() {
            @Override
            public void onSuccess(OrderCloseEntity response) {
                cancelResult.setData(response);
            }

            @Override
            public void onFailed(int code, String message) {
                // An empty message is replaced with a fixed network-error text so that the toast
                // shown by the observer is never blank.
                cancelResult.setError(code, TextUtils.isEmpty(message) ? "网络异常，请稍后再试" : message);
            }
        }));
    }

    /**
     * Requests config type 3. Only non-empty lists are posted and failures are dropped, so
     * observers never receive an empty list or an error.
     */
    public void loadConfig() {
        addDisposable(api.getConfig(3, new ResultCallback<List<ConfigData>>() {
            @Override
            public void onSuccess(List<ConfigData> response) {
                if (null != response && response.size() != 0) {
                    configData.setData(response);
                }
            }

            @Override
            public void onFailed(int code, String message) {
            }
        }));
    }

    /**
     * Same pattern as cancelOrder, with the same fallback text, but the result goes to
     * refundResult.
     */
    public void refundOrder(String payOrderId) {
        addDisposable(api.refundOrder(payOrderId, new ResultCallback<OrderCloseEntity>() {
            @Override
            public void onSuccess(OrderCloseEntity response) {
                refundResult.setData(response);
            }

            @Override
            public void onFailed(int code, String message) {
                refundResult.setError(code, TextUtils.isEmpty(message) ? "网络异常，请稍后再试" : message);
            }
        }));
    }
}
