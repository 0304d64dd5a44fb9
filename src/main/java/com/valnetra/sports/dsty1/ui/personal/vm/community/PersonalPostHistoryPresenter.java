/*
 * Pages through a user's post history. LoadMoreVM calls fetchData, which converts the user id in
 * params to an int and requests one page of space records. params may be null because setParams
 * stores its argument as given.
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
 * 我的社区: 发帖历史
 */
public class PersonalPostHistoryPresenter extends LoadMoreVM<CommunityPost> {
    private NewsPersonalApi communityRepository;
    private ZoneParams params;

    public PersonalPostHistoryPresenter(@NonNull Application application) {
        super(application);
        communityRepository = new NewsPersonalApi();
    }

    /**
     * Returns 0 while params is unset. Otherwise the string user id goes through
     * NumberUtils.toInt, and that int is the request key.
     */
    public int getUserIdInt() {
        if (params == null) {
            return 0;
        }
        return NumberUtils.toInt(params.getUserId());
    }

    @Override
    protected void fetchData() {
        addSubscription(communityRepository.getSpaceRecords(getUserIdInt(), createRequestParams(), createCallback()));
    }

    public void setParams(ZoneParams params) {
        this.params = params;
    }
}
