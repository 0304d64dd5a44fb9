/*
 * Loads the user's prediction records of one sport page by page: fetchData, which overrides
 * LoadMoreVM, starts from the request parameters the base class builds and adds the sport, then
 * hands the response, read as Page, to the base class's callback. setSportType should be called
 * before the first load.
 */
package com.valnetra.sports.dsty.ui.detail.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.data.bean.ResponseListBean;
import com.valnetra.sports.common.presenter.LoadMoreVM;
import com.valnetra.sports.baselib.api.data.PtMatchBean;

import java.util.Map;
/**
 * Prediction history of the user for one sport, page by page.
 */
public class PtRecordVM extends LoadMoreVM<PtMatchBean> {
    static final String LIST_PATH = "/app/match/pt/records";

    private final ApiClient api = new ApiClient();
    /**
     * Starts at 0 and is sent that way until setSportType sets it.
     */
    private int sportType;

    public PtRecordVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void fetchData() {
        Map<String, String> params = createRequestParams();
        params.put("sportType", String.valueOf(sportType));
        // The full URL is the shared base URL plus LIST_PATH, and the request is tracked with
        // addDisposable.
        addDisposable(api.getRequest(ApiClient.getBaseUrl() + LIST_PATH, params, Page.class, createCallback()));
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    /** One page of the list as the server sends it. */
    public static class Page extends ResponseListBean<PtMatchBean> {
    }
}
