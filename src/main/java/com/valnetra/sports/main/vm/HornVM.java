/*
 * Pages the horn list through the load-more base, whose request parameters and callback drive the
 * paging.
 */
package com.valnetra.sports.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.valnetra.sports.baselib.data.live.data.itemdata.TheHornItem;
import com.valnetra.sports.common.presenter.LoadMoreVM;

import o5.ApiService;

public class HornVM extends LoadMoreVM<TheHornItem> {

    private ApiService api = new ApiService();
    public HornVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void fetchData() {
        // Both arguments come from the base class, so the paging state is kept there.
        api.getHornList(createRequestParams(), createCallback());
    }
}
