/*
 * Pages through the posts a user has released. fetchData requests the space list for the int form
 * of the user id in params, with paging supplied by LoadMoreVM.
 */
package com.valnetra.sports.dsty1.ui.personal.vm.community;

import android.app.Application;

import androidx.annotation.NonNull;

import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.common.presenter.LoadMoreVM;
import com.valnetra.sports.dsty1.data.CommunityPost;
import com.valnetra.sports.dsty1.data.ZoneParams;

import app.news.api.NewsPersonalApi;

/**
 * 我的社区: 发帖
 */

public class PersonalPostReleasePresenter extends LoadMoreVM<CommunityPost> {
    private NewsPersonalApi communityRepository;
    private ZoneParams params;

    public PersonalPostReleasePresenter(@NonNull Application application) {
        super(application);
        communityRepository = new NewsPersonalApi();
        // The constructor installs a default ZoneParams so that a fetch before setParams still has
        // an object to read.
        this.params = new ZoneParams();
    }

    /**
     * Guards against setParams(null) replacing the default, returning 0 in that case.
     */
    private int getUserIdInt() {
        if (params == null) {
            return 0;
        }
        return NumberUtils.toInt(params.getUserId());
    }

    @Override
    protected void fetchData() {
        addSubscription(communityRepository.getSpaceList(getUserIdInt(), createRequestParams(), createCallback()));
    }

    public void setParams(ZoneParams params) {
        this.params = params;
    }
}
