/*
 * Lists one user's published materials through LoadMoreVM. The zone index, match type and user id
 * are kept by the setters and read on each fetch, so they must be set before the base class starts
 * a load. Paging params and result handling come from the base class.
 */
package com.valnetra.sports.dsty2.model.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.data.bean.ResponseListBean;
import com.valnetra.sports.common.presenter.LoadMoreVM;
import com.valnetra.sports.dsty2.model.entity.MaterialData;

import java.util.Map;
/**
 * Materials published by one analyst, page by page, for a zone tab and match type.
 */
public class MaterialPublishListVM extends LoadMoreVM<MaterialData> {
    static final String LIST_PATH = "/app/material/publish/list";

    private final ApiClient api = new ApiClient();
    /**
     * Defaults to 0 until setZoneIndex is called, and is then sent as "0".
     */
    private int zoneIndex;
    private int matchType;
    /**
     * Starts as an empty string, so the param is never null unless setUserId(null) is called.
     */
    private String userId = "";

    public MaterialPublishListVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void fetchData() {
        Map<String, String> params = createRequestParams();
        params.put("zoneIndex", String.valueOf(zoneIndex));
        params.put("matchType", String.valueOf(matchType));
        params.put("userId", userId);
        // Here LIST_PATH has no service prefix and is joined straight to the base URL.
        addDisposable(api.getRequest(ApiClient.getBaseUrl() + LIST_PATH, params, Page.class, createCallback()));
    }

    public void setZoneIndex(int zoneIndex) {
        this.zoneIndex = zoneIndex;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /** One page of the list as the server sends it. */
    public static class Page extends ResponseListBean<MaterialData> {
    }
}
