/*
 * Pages through a user's space replies, and also sends a per-post like request whose outcome
 * carries enough context for the UI to update one row. fetchData uses the int user id from params.
 * replyToPost's result is published to replyLiveData together with the post and its list position.
 */
package com.valnetra.sports.dsty1.ui.personal.vm.community;

import android.app.Application;

import androidx.annotation.NonNull;

import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.common.presenter.LoadMoreVM;
import com.valnetra.sports.dsty1.data.CommunityPost;
import com.valnetra.sports.dsty1.data.ZoneParams;

import java.util.HashMap;
import java.util.Map;

import callback.ResultCallback;

import app.news.api.NewsPersonalApi;

public class PersonalPostReplyPresenter extends LoadMoreVM<CommunityPost> {
    private NewsPersonalApi communityRepository;
    public LiveDataWrap<String> replyLiveData;
    private ZoneParams params;

    public PersonalPostReplyPresenter(@NonNull Application application) {
        super(application);

        communityRepository = new NewsPersonalApi();
        replyLiveData = new LiveDataWrap<>();
    }

    /**
     * Returns 0 while params is null. Unlike the release list, the constructor here installs no
     * default.
     */
    private int getUserIdInt() {
        if (params == null) {
            return 0;
        }
        return NumberUtils.toInt(params.getUserId());
    }

    @Override
    protected void fetchData() {
        addSubscription(communityRepository.getSpaceReplies(getUserIdInt(),
                createRequestParams(), createCallback()));
    }

    /**
     * Sends likePost with the post id converted through NumberUtils.toInt. The post and its
     * adapter position are captured so the observer can refresh that exact row without searching
     * the list.
     */
    public void replyToPost(CommunityPost post, int position) {
        addSubscription(communityRepository.likePost(NumberUtils.toInt(post.getId()), new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                Map<String, Object> extras = new HashMap<>();
                extras.put("KEY_BEAN", post);
                extras.put("KEY_POSITION", position);
                // The extras are keyed "KEY_BEAN" for the post and "KEY_POSITION" for its index,
                // so observers must read the same keys.
                replyLiveData.setDataWithExtra(data, extras);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                // The server's errCode and errMsg are passed through unchanged.
                replyLiveData.setError(errCode, errMsg);
            }
        }));
    }

    public void setParams(ZoneParams params) {
        this.params = params;
    }
}
