/*
 * Fetches the circle list each time loadCircles is called and posts either the list or the error
 * code and message to circleData. The request runs on an IO thread and the result is delivered on
 * the main thread. The subscription is handed to addDisposable.
 */
package com.valnetra.sports.circle.model.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import com.valnetra.sports.circle.model.entity.CircleHotItemBean;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import rxhttp.RxHttp;

/** The circles a new post can be published in. */
public class CircleSelectVM extends BaseViewModel {

    /**
     * The service path is joined to ApiClient.getBaseUrl() when each request is built, not here.
     */
    static final String CIRCLE_LIST_URL = ApiConstants.SERVICE_PREFIX + "-news/app/community/circle/list";

    public final LiveDataWrap<List<CircleHotItemBean>> circleData = new LiveDataWrap<>();

    public CircleSelectVM(@NonNull Application application) {
        super(application);
    }

    public void loadCircles() {
        // The request sends no paging or filter parameters, so one call returns the whole list the
        // server gives.
        addDisposable(request(RxHttp.get(ApiClient.getBaseUrl() + CIRCLE_LIST_URL))
                .asResponseList(CircleHotItemBean.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(circleData::setData, (ErrorConsumer) e -> circleData.setError(e.getErrorCode(), e.getErrorMsg())));
    }
}
