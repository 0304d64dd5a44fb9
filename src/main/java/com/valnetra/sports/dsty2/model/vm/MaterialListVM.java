/*
 * Feeds the material list through LoadMoreVM. The base class builds the common paging params and
 * the result callback, and this class adds the filter fields and sends a GET to LIST_PATH, parsed
 * as Page. The filter is read on each fetch, so a new filter takes effect on the next load the
 * base class starts.
 */
package com.valnetra.sports.dsty2.model.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.data.bean.ResponseListBean;
import com.valnetra.sports.common.presenter.LoadMoreVM;
import com.valnetra.sports.dsty2.model.entity.MaterialData;
import com.valnetra.sports.dsty2.model.entity.SelectorFilter;

import java.util.Map;
/**
 * Material (tip) list of the material home, page by page, filtered by play type, pay type and order.
 */
public class MaterialListVM extends LoadMoreVM<MaterialData> {
    /**
     * The service prefix and path form a relative path, which fetchData joins to the base URL at
     * request time.
     */
    static final String LIST_PATH = ApiConstants.SERVICE_PREFIX + "-material/app/material/list";

    private final ApiClient api = new ApiClient();
    private SelectorFilter selectorFilter;

    public MaterialListVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void fetchData() {
        Map<String, String> params = createRequestParams();
        // Without a filter the request carries only the params from createRequestParams.
        if (selectorFilter != null) {
            // The params map holds strings, so each filter value is turned into text with
            // String.valueOf.
            params.put("playType", String.valueOf(selectorFilter.getPlayType()));
            params.put("payType", String.valueOf(selectorFilter.getPayType()));
            params.put("orderBy", String.valueOf(selectorFilter.getOrderBy()));
        }
        addDisposable(api.getRequest(ApiClient.getBaseUrl() + LIST_PATH, params, Page.class, createCallback()));
    }

    public void setSelectorFilter(SelectorFilter selectorFilter) {
        this.selectorFilter = selectorFilter;
    }

    /** One page of the list as the server sends it. */
    public static class Page extends ResponseListBean<MaterialData> {
    }
}
