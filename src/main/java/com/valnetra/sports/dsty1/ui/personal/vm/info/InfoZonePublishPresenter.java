/*
 * Loads the paged news list for a homepage: applyParams stores filter values in extraParams, and
 * each fetchData merges them into the base request params before calling getHomepageNews.
 */
package com.valnetra.sports.dsty1.ui.personal.vm.info;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.valnetra.sports.common.presenter.LoadMoreVM;
import com.valnetra.sports.dsty1.data.InfoNews;
import com.valnetra.sports.dsty1.ui.personal.bean.info.InfoPublishLoadParams;

import java.util.HashMap;
import java.util.Map;

import app.news.api.NewsPersonalApi;

public class InfoZonePublishPresenter extends LoadMoreVM<InfoNews> {

    private NewsPersonalApi api = new NewsPersonalApi();
    /**
     * Kept across fetches and across applyParams calls; entries are only added or overwritten,
     * never removed.
     */
    private Map<String,String> extraParams = new HashMap<>();

    public InfoZonePublishPresenter(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void fetchData() {
        Map<String,String> params = createRequestParams();
        // putAll runs after the base params are built, so a key here replaces a base param of the
        // same name.
        params.putAll(extraParams);
        addDisposable(
                api.getHomepageNews(params, createCallback())
        );
    }

    /**
     * userId is always written, even when null; mediaType and reviewStatus are written only when
     * non-empty, so an earlier non-empty value stays when a later call passes an empty one.
     */
    public void applyParams(InfoPublishLoadParams params){
        extraParams.put("userId", params.getUserId());
        if (!TextUtils.isEmpty(params.getMediaType())){
            extraParams.put("mediaType", params.getMediaType());
        }
        String reviewStatus = params.getReviewStatus();
        if (!TextUtils.isEmpty(reviewStatus)){
            extraParams.put("reviewStatus", reviewStatus);
        }
    }
}
