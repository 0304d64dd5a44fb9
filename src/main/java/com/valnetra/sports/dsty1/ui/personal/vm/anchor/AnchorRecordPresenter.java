/*
 * Pages through an anchor's record groups. LoadMoreVM calls fetchData for each page, and fetchData
 * requests records for the anchor id held in params, with paging from createRequestParams and
 * results delivered through createCallback. setParams must run before the first load, and a null
 * argument becomes a default AnchorZoneParams.
 */
package com.valnetra.sports.dsty1.ui.personal.vm.anchor;

import android.app.Application;

import androidx.annotation.NonNull;

import com.valnetra.sports.anchor.AnchorRecordGroup;
import com.valnetra.sports.common.presenter.LoadMoreVM;
import com.valnetra.sports.dsty1.data.AnchorZoneParams;

import app.news.api.NewsPersonalApi;

public class AnchorRecordPresenter extends LoadMoreVM<AnchorRecordGroup> {
    private NewsPersonalApi communityRepository;
    private AnchorZoneParams params;

    public AnchorRecordPresenter(@NonNull Application application) {
        super(application);
        communityRepository = new NewsPersonalApi();
    }

    public void setParams(AnchorZoneParams params) {
        this.params = params == null ? new AnchorZoneParams() : params;
    }

    @Override
    protected void fetchData() {
        addSubscription(communityRepository.getAnchorRecords(createRequestParams(), params.getAnchorId(), createCallback()));
    }
}
