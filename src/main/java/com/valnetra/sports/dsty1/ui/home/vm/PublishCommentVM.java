package com.valnetra.sports.dsty1.ui.home.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.dsty1.data.CommunityPost;
import com.valnetra.sports.dsty1.ui.home.bean.FileDataBean;
import com.valnetra.sports.dsty1.ui.home.bean.PublishCommentReqBean;
import com.valnetra.sports.dsty1.ui.home.bean.PublishCommentResBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.content.KeywordSearcher;
import app.news.api.NewsApi;
import callback.ApiCallback;

/**
 * Publishes a news comment (or reply): media are uploaded first (a video with its cover, or
 * images), their URLs go into the request, then the comment is sent; the result comes on
 * commentResult. Content is checked for keywords before publishing.
 */
public class PublishCommentVM extends BaseViewModel {
    static final String COMMENT_PATH = "/app/news/comment/publish";

    protected final ApiClient api = new ApiClient();
    protected final NewsApi newsApi = new NewsApi();
    public LiveDataWrap<PublishCommentResBean> commentResult = new LiveDataWrap<>();
    public LiveDataWrap<CommunityPost> postResult = new LiveDataWrap<>();
    protected PublishCommentReqBean request;

    public PublishCommentVM(@NonNull Application application) {
        super(application);
    }

    public void setRequest(PublishCommentReqBean request) {
        this.request = request;
    }

    /** Checks the content against the keyword list; the listener gets the verdict. */
    public void checkContent(int type, String content, AppCompatActivity activity, KeywordSearcher.SpannedResultListener listener) {
        KeywordSearcher.getInstance().searchHighlighted(type, content, "", activity, listener);
    }

    /** Uploads the video and its cover image, then publishes with both URLs. */
    public void uploadMedia(File video, File cover, String fileType) {
        upload(video, new ApiCallback<FileDataBean>(this) {
            @Override
            public void onSuccess(FileDataBean videoData) {
                upload(cover, new ApiCallback<FileDataBean>(PublishCommentVM.this) {
                    @Override
                    public void onSuccess(FileDataBean coverData) {
                        request.setVideoUrl(videoData == null ? "" : videoData.getImgUrl());
                        request.setVideoImg(coverData == null ? "" : coverData.getImgUrl());
                        publishComment(request, null);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        publishFailed(code, msg);
                    }
                });
            }

            @Override
            public void onFailed(int code, String msg) {
                publishFailed(code, msg);
            }
        });
    }

    /** Uploads the images one after another, then publishes with their URLs. */
    public void uploadImages(List<File> files, String fileType) {
        uploadNext(new ArrayList<>(files), new ArrayList<>());
    }

    private void uploadNext(List<File> pending, List<String> urls) {
        if (pending.isEmpty()) {
            request.setImgList(urls);
            publishComment(request, null);
            return;
        }
        upload(pending.remove(0), new ApiCallback<FileDataBean>(this) {
            @Override
            public void onSuccess(FileDataBean data) {
                if (data != null) {
                    urls.add(data.getImgUrl());
                }
                uploadNext(pending, urls);
            }

            @Override
            public void onFailed(int code, String msg) {
                publishFailed(code, msg);
            }
        });
    }

    private void upload(File file, ApiCallback<FileDataBean> callback) {
        newsApi.uploadFile(file, callback);
    }

    /** Reports a failed upload or publish on the result this view model publishes. */
    protected void publishFailed(int code, String msg) {
        commentResult.setError(code, msg);
    }

    /** Sends the comment; extra parameters, when given, are sent with it. */
    public void publishComment(PublishCommentReqBean request, Map<String, Object> extra) {
        Map<String, Object> params = toParams(request);
        if (extra != null) {
            params.putAll(extra);
        }
        addDisposable(api.queryEntity(false, params, COMMENT_PATH, PublishCommentResBean.class)
                .subscribe(data -> commentResult.setData(data),
                        (ErrorConsumer) error -> commentResult.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    /** The request's fields as request parameters. */
    protected static Map<String, Object> toParams(PublishCommentReqBean request) {
        Gson gson = new Gson();
        Map<String, Object> params = gson.fromJson(gson.toJson(request),
                new TypeToken<Map<String, Object>>() {
                }.getType());
        return params == null ? new java.util.HashMap<>() : params;
    }
}
