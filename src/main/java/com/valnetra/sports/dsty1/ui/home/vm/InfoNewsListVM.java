/*
 * News-list form of BaseInfoListVM: fetchData calls getNewsList with the isHasMore flag, every
 * filter from getListParam, and the request params and callback inherited from LoadMoreVM.
 */
package com.valnetra.sports.dsty1.ui.home.vm;

import android.app.Application;

import androidx.annotation.NonNull;

public class InfoNewsListVM extends BaseInfoListVM{

    @Override
    protected void fetchData() {
        repository.getNewsList(isHasMore(), getListParam().getTabId(), getListParam().getCategoryId(),
                getListParam().getSportType(), getListParam().getTargetId(), getListParam().getMediaType(),
                createRequestParams(), createCallback());
    }

    public InfoNewsListVM(@NonNull Application application) {
        super(application);
    }
}
