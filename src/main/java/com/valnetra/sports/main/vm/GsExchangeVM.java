/*
 * Converts points through the exchange API and loads the exchange limit, publishing the results
 * through LiveData. Both paths write exchangeRate: the limit response sets it, and a failed
 * exchange with code 6038 overwrites it with a rate read from the error text. Every exchange
 * outcome ends up in message, either as a success text or as the error.
 */
package com.valnetra.sports.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.dsty.data.ExchangeLimit;

import o5.ApiService;

import callback.ApiCallback;

public class GsExchangeVM extends BaseViewModel {

    private final ApiService api = new ApiService();

    public LiveDataWrap<String> message = new LiveDataWrap<>();

    public GsExchangeVM(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<String> exchangeRate = new MutableLiveData<>();

    public void exchange(String integralAmount,String exchangeRate) {
        addDisposable(api.exchange(integralAmount, exchangeRate, new ApiCallback<Object>(getLoadingState()) {
            @Override
            public void onSuccess(Object data) {
                // 更新UI
                message.setData(ApiConstants.EXCHANGE_ACTION+"成功");

            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // 更新UI
                if (errorCode == 6038) {
                    // 从错误信息最后一个冒号之后解析汇率数字
                    String rate = null;
                    // The rate is the text after the last colon, with trailing non-digits trimmed.
                    // For "rate:7.25 )" the cut gives "7.25", and leading characters are kept, so
                    // "rate: 7" gives " 7". A message with no colon, or with no digit after it,
                    // leaves rate null and exchangeRate unchanged.
                    int index = errorMsg.lastIndexOf(":");
                    if (index != -1) {
                        int start = index + 1;
                        int end = errorMsg.length();
                        while (end > start && !Character.isDigit(errorMsg.charAt(end - 1))) {
                            end--;
                        }
                        if (start < end) {
                            rate = errorMsg.substring(start, end);
                        }
                    }

                    if (rate != null) {
                        GsExchangeVM.this.exchangeRate.setValue(rate);
                    }
                }
                message.postError(errorCode, errorMsg);
            }
        }));
    }

    public LiveDataWrap<ExchangeLimit> exchangeLimit = new LiveDataWrap<>();

    public void loadExchangeLimit() {
        addDisposable(api.getExchangeLimit(new ApiCallback<ExchangeLimit>(getLoadingState()) {
            @Override
            public void onSuccess(ExchangeLimit data) {
                // The rate is set before the limit is published, so an observer of exchangeLimit
                // that reads exchangeRate already sees the new value.
                exchangeRate.setValue(data.getExchangeRate());
                exchangeLimit.setData(data);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                exchangeLimit.setError(errorCode, errorMsg);
            }
        }));
    }
}
