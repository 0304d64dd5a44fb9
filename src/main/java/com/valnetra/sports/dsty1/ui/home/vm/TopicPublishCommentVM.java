package com.valnetra.sports.dsty1.ui.home.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.dsty1.data.CommunityPost;
import com.valnetra.sports.dsty1.ui.home.bean.PublishCommentReqBean;

import java.util.Map;

import app.news.api.NewsApi;

/**
 * Publishes a reply to a community topic: same upload steps as {@link PublishCommentVM}, the reply
 * goes to the post reply endpoint and the created post comes on postResult.
 */
public class TopicPublishCommentVM extends PublishCommentVM {

    public TopicPublishCommentVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void publishFailed(int code, String msg) {
        postResult.setError(code, msg);
    }

    @Override
    public void publishComment(PublishCommentReqBean request, Map<String, Object> extra) {
        Map<String, Object> params = toParams(request);
        if (extra != null) {
            params.putAll(extra);
        }
        addDisposable(api.queryEntity(false, params, NewsApi.postReplyV2Url, CommunityPost.class)
                .subscribe(data -> postResult.setData(data),
                        (ErrorConsumer) error -> postResult.setError(error.getErrorCode(), error.getErrorMsg())));
    }
}
