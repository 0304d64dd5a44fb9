/*
 * Video-list form of BaseInfoListVM, matching the news form except that fetchData calls
 * getVideoList with the same flag, filters from getListParam, and the inherited request params and
 * callback.
 */
package com.valnetra.sports.dsty1.ui.home.vm;

import android.app.Application;

import androidx.annotation.NonNull;

public class InfoVideoListVM extends BaseInfoListVM{

    public InfoVideoListVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void fetchData() {
        repository.getVideoList(isHasMore(), getListParam().getTabId(), getListParam().getCategoryId(),
                getListParam().getSportType(), getListParam().getTargetId(), getListParam().getMediaType(),
                createRequestParams(), createCallback());
    }
}
