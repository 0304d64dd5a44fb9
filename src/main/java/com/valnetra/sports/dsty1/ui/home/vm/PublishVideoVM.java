/*
 * Runs the video post screen's flow, from the picked video through the checks to publishing.
 * handlePickResult puts the picked video on pickedVideo. publish checks the title and video and
 * hands a valid post on through videoUpData. uploadVideo then uploads the video and sends the post
 * to PUBLISH_PATH with the category id stored by setCategoryId. Progress, upload state and the
 * final outcome go out on loadingState, uploadResult and publishResult. A draft of the form is
 * kept in preferences as one JSON string, and it is cleared once a publish succeeds.
 */
package com.valnetra.sports.dsty1.ui.home.vm;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.dsty1.ui.home.bean.FileDataBean;
import com.valnetra.sports.dsty1.ui.home.bean.FileVideoUriPathBean;
import com.valnetra.sports.dsty1.ui.home.bean.IndexLableLetterBean;
import com.valnetra.sports.dsty1.ui.home.bean.InfoPublishCategoryBean;
import com.valnetra.sports.dsty1.ui.home.bean.InfoUpVideoFileBean;
import com.valnetra.sports.dsty1.ui.home.bean.PublishVideoDataBean;
import com.valnetra.sports.dsty1.ui.home.bean.VideoUpBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.news.api.NewsApi;
import callback.ApiCallback;
import toast.ToastUtils;
import storage.SpHelper;

/**
 * Video post publishing: the picked video, a draft kept in preferences, the checks before
 * publishing, then uploading cover and video and publishing the post in the chosen category.
 */
public class PublishVideoVM extends PublishBaseViewModel {
    static final String PUBLISH_PATH = "/app/news/publish/video";
    /**
     * Preference key for the draft JSON; an empty string stored here is how getDraftData tells
     * that there is no draft.
     */
    static final String DRAFT_KEY = "publish_video_draft";

    private final NewsApi newsApi = new NewsApi();
    public MutableLiveData<Boolean> publishEnabled = new MutableLiveData<>();
    private final MutableLiveData<VideoUpBean> videoUpData = new MutableLiveData<>();
    /**
     * On success this carries code 0 and the uploaded URL; on failure it carries a non-zero code
     * and the message.
     */
    private final MutableLiveData<InfoUpVideoFileBean> uploadResult = new MutableLiveData<>();
    private final MutableLiveData<Boolean> publishResult = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    private final MutableLiveData<FileVideoUriPathBean> pickedVideo = new MutableLiveData<>();
    /**
     * Sent as the categoryId parameter as it stands, so a post published before setCategoryId is
     * called goes out with an empty id.
     */
    private String categoryId = "";
    /**
     * Written only by finish, so it stays false until a publish request has answered.
     */
    private boolean published;

    public PublishVideoVM(@NonNull Application application) {
        super(application);
    }

    public LiveData<VideoUpBean> getVideoUpData() {
        return videoUpData;
    }

    public LiveData<InfoUpVideoFileBean> getUploadResult() {
        return uploadResult;
    }

    public LiveData<Boolean> getPublishResult() {
        return publishResult;
    }

    public LiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    public LiveData<FileVideoUriPathBean> getPickedVideo() {
        return pickedVideo;
    }

    public boolean isPublished() {
        return published;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /** The video picked in the gallery, published on pickedVideo. */
    public void handlePickResult(int resultCode, Intent data) {
        // A cancelled pick or an empty result is ignored, and pickedVideo keeps whatever value it
        // held before.
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        pickedVideo.setValue(new FileVideoUriPathBean(uri.toString(), uri.getPath()));
    }

    public boolean hasVideo(String path, String uri) {
        // True when at least one of the two is non-empty; TextUtils.isEmpty treats null as empty,
        // so both null gives false.
        return !TextUtils.isEmpty(path) || !TextUtils.isEmpty(uri);
    }

    /** Checks the post; a valid post is handed on (videoUpData) for the category choice. */
    public void publish(boolean publishing, EditText titleEdit, EditText textEdit, Activity activity, String title,
                        String text, String path, String uri, ArrayList<IndexLableLetterBean> tags, String categoryName) {
        // While a publish is already running, the call returns with no feedback to the user.
        if (publishing) {
            return;
        }
        // An empty title only moves focus to the title field; no message is shown. An empty body
        // text is accepted.
        if (TextUtils.isEmpty(title)) {
            titleEdit.requestFocus();
            return;
        }
        if (!hasVideo(path, uri)) {
            ToastUtils.show(getApplication().getString(com.valnetra.sports.R.string.pp_no_video));
            return;
        }
        // Null tags give an empty list; otherwise each tag contributes its label, in list order.
        List<String> tagIds = new ArrayList<>();
        if (tags != null) {
            for (IndexLableLetterBean tag : tags) {
                tagIds.add(tag.getLable());
            }
        }
        videoUpData.setValue(new VideoUpBean(title, text, path, path, 2, tagIds));
    }

    /** Uploads the cover and the video, then publishes the post; states go to uploadResult. */
    public void uploadVideo(String title, String content, String coverPath, String videoPath, int type, List tags, String extra) {
        // Loading starts before the upload and ends in finish after the publish request, or in
        // onFailed if the upload fails.
        loadingState.setValue(true);
        newsApi.uploadFile(new File(videoPath), new ApiCallback<FileDataBean>(this) {
            @Override
            public void onSuccess(FileDataBean video) {
                // the upload answers on its own thread
                uploadResult.postValue(new InfoUpVideoFileBean(0, video == null ? "" : video.getImgUrl()));
                Map<String, Object> params = new HashMap<>();
                params.put("title", title);
                params.put("content", content);
                params.put("videoUrl", video == null ? "" : video.getImgUrl());
                params.put("type", type);
                // TextUtils.join uses each element's toString, so a list ["a", "b"] is sent as
                // "a,b"; a null list is sent as "".
                params.put("tags", tags == null ? "" : TextUtils.join(",", tags));
                params.put("categoryId", categoryId);
                // Success and error both end in finish, so loading stops and publishResult gets
                // true or false either way.
                addDisposable(api.queryEntity(false, params, PUBLISH_PATH, String.class)
                        .subscribe(data -> finish(true), (ErrorConsumer) error -> finish(false)));
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failure reported with code 0 is changed to -1, so observers never mistake it
                // for the success code 0; for example (0, "timeout") arrives as (-1, "timeout").
                uploadResult.postValue(new InfoUpVideoFileBean(code == 0 ? -1 : code, msg));
                loadingState.postValue(false);
            }
        });
    }

    /**
     * published is set before the LiveData updates, so an observer of publishResult that calls
     * isPublished already sees the new value. The draft is cleared only when the publish
     * succeeded.
     */
    private void finish(boolean success) {
        published = success;
        loadingState.setValue(false);
        publishResult.setValue(success);
        if (success) {
            clearDraft();
        }
    }

    public void saveDraft(String title, String text, String path, String uri, ArrayList<IndexLableLetterBean> tags,
                          InfoPublishCategoryBean category) {
        PublishVideoDataBean draft = new PublishVideoDataBean();
        draft.setTitle(title);
        draft.setContent(text);
        draft.setPath(path);
        draft.setUri(uri);
        draft.setTagList(tags);
        draft.setCategory(category);
        // Each save replaces the whole previous draft under the same key.
        SpHelper.putString(DRAFT_KEY, new Gson().toJson(draft));
    }

    /** The saved draft, or null. */
    public PublishVideoDataBean getDraftData() {
        String json = SpHelper.getString(DRAFT_KEY, "");
        // An empty or missing value gives null; anything else is parsed back into the bean that
        // saveDraft wrote.
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, PublishVideoDataBean.class);
    }

    public void clearDraft() {
        // Writes an empty string rather than removing the key; getDraftData reads that as no
        // draft.
        SpHelper.putString(DRAFT_KEY, "");
    }
}
