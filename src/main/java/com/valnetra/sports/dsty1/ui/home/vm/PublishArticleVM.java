/*
 * Drives the article editor's publish flow through LiveData steps. insertImages streams the picked
 * gallery paths to the editor as InsertImageBean states. submitArticle checks the title and body
 * and gathers the editor's local images that are not yet uploaded; it then either posts them on
 * categoryData or, when there are none, goes straight to uploadFiles. uploadFiles uploads the
 * files one at a time, records each path's URL in the shared uploaded map and posts the maps on
 * uploadData, after which publishArticle rewrites the local paths in the html to those URLs and
 * sends the article. Drafts are kept as JSON in preferences.
 */
package com.valnetra.sports.dsty1.ui.home.vm;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.dsty1.ui.home.bean.FileDataBean;
import com.valnetra.sports.dsty1.ui.home.bean.IndexLableLetterBean;
import com.valnetra.sports.dsty1.ui.home.bean.InfoPublishCategoryBean;
import com.valnetra.sports.dsty1.ui.home.bean.InsertImageBean;
import com.valnetra.sports.dsty1.ui.home.bean.PublishArticleUpFilePostBean;
import com.valnetra.sports.dsty1.ui.home.bean.PublishVideoDataBean;
import com.valnetra.sports.dsty1.ui.home.widget.bfrich.RichTextEditor;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.news.api.NewsApi;
import callback.ApiCallback;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import storage.SpHelper;

/**
 * Article publishing with the rich-text editor: inserting picked images, a draft in preferences,
 * the checks before publishing, uploading the article's local images and publishing the article
 * with their URLs.
 */
public class PublishArticleVM extends BaseViewModel {
    static final String PUBLISH_PATH = "/app/news/publish/article";
    static final String DRAFT_KEY = "publish_article_draft";
    /** Extra in which the gallery picker returns the picked file paths. */
    static final String EXTRA_PICKED_PATHS = "extra_result_selection_path";

    private final ApiClient api = new ApiClient();
    private final NewsApi newsApi = new NewsApi();
    /**
     * Set to true by uploadFiles; it goes back to false only when an upload fails or when the
     * publish call answers.
     */
    public MutableLiveData<Boolean> submitting = new MutableLiveData<>();
    private final LiveDataWrap<String> publishResult = new LiveDataWrap<>();
    private final MutableLiveData<List<File>> categoryData = new MutableLiveData<>();
    private final LiveDataWrap<PublishArticleUpFilePostBean> uploadData = new LiveDataWrap<>();
    private final MutableLiveData<InsertImageBean> imageInsertData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loadingData = new MutableLiveData<>();
    /**
     * Maps each local path to its uploaded URL across attempts. It grows only when a whole batch
     * finishes, so a batch that fails midway adds nothing and its images are collected again on
     * the next submit.
     */
    private final Map<String, String> uploaded = new HashMap<>();
    private RichTextEditor editor;
    /**
     * When non-empty, this wins over the category argument of publishArticle.
     */
    private String categoryId = "";
    /**
     * Becomes true after a successful publish or after saveDraft, and false after clearDraft.
     */
    private boolean saved;

    public PublishArticleVM(@NonNull Application application) {
        super(application);
    }

    public void bindEditor(RichTextEditor editor) {
        this.editor = editor;
    }

    public LiveDataWrap<String> getPublishResult() {
        return publishResult;
    }

    /** The local images to upload, once the article passed the checks. */
    public LiveData<List<File>> getCategoryData() {
        return categoryData;
    }

    public LiveDataWrap<PublishArticleUpFilePostBean> getUploadData() {
        return uploadData;
    }

    public LiveData<InsertImageBean> getImageInsertData() {
        return imageInsertData;
    }

    public LiveData<Boolean> getLoadingData() {
        return loadingData;
    }

    public boolean isSaved() {
        return saved;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /** Inserts the images picked in the gallery into the editor, step by step (see InsertImageBean). */
    public void insertImages(Intent data) {
        // A missing Intent or a missing extra gives null, which becomes an empty list below so the
        // stream still completes.
        List<String> paths = data == null ? null : data.getStringArrayListExtra(EXTRA_PICKED_PATHS);
        // State 1 is set synchronously before the stream starts, so the observer always sees it
        // first.
        imageInsertData.setValue(new InsertImageBean(1, null));
        // Each path arrives on the main thread as state 2, in pick order. Completion sends 3, and
        // an error sends 0 carrying the Throwable. Example: two picked paths give the states 1, 2,
        // 2, 3.
        addDisposable(Observable.fromIterable(paths == null ? new ArrayList<String>() : paths)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(path -> imageInsertData.setValue(new InsertImageBean(2, path)),
                        error -> imageInsertData.setValue(new InsertImageBean(0, error)),
                        () -> imageInsertData.setValue(new InsertImageBean(3, null))));
    }

    /**
     * Checks the article; a valid one hands its local images on (categoryData) for the category choice,
     * or, with none, is published at once.
     */
    public void submitArticle(boolean publishing, EditText titleEdit, RichTextEditor editor, Activity activity,
                              String title, String html, ArrayList<IndexLableLetterBean> tags, String category) {
        // Returns with no effect while a publish is already running.
        if (publishing) {
            return;
        }
        // An empty title or body moves focus to the title field and stops; nothing is posted to
        // any LiveData.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(html)) {
            titleEdit.requestFocus();
            return;
        }
        List<File> files = new ArrayList<>();
        // Only local, not-yet-uploaded paths are kept: a path starting with http is already
        // remote, and a path in uploaded already has a URL. Example: three images (one remote, one
        // uploaded earlier, one new) yield a single File.
        for (String path : editor.getImagePaths()) {
            if (!path.startsWith("http") && !uploaded.containsKey(path)) {
                files.add(new File(path));
            }
        }
        // With an empty list, uploadFiles finishes at once. uploadNext posts a success with an
        // empty batch map and a copy of uploaded, making no network call.
        if (files.isEmpty()) {
            // nothing to upload: straight on to publishing (the page's upload observer publishes)
            uploadFiles(files, "image");
            return;
        }
        // Otherwise the files go out on categoryData, and nothing is uploaded until uploadFiles is
        // called with them.
        categoryData.setValue(files);
    }

    /** Uploads the local images one by one; the path-to-URL map comes on uploadData. */
    public void uploadFiles(List<File> files, String fileType) {
        submitting.setValue(true);
        // Copies the list because uploadNext removes entries from it, which leaves the caller's
        // list untouched; the LinkedHashMap keeps the URLs in upload order.
        uploadNext(new ArrayList<>(files), new LinkedHashMap<>());
    }

    /**
     * Uploads one file per call and calls itself again from the success callback, so uploads run
     * strictly one after another and the first failure stops the rest.
     */
    private void uploadNext(List<File> pending, Map<String, String> urls) {
        if (pending.isEmpty()) {
            // Only a finished batch is merged into uploaded. The event carries this batch's map
            // plus a copy of everything uploaded so far, so later batches do not change what
            // observers already received.
            uploaded.putAll(urls);
            uploadData.postData(new PublishArticleUpFilePostBean(true, urls, new HashMap<>(uploaded)));
            return;
        }
        File file = pending.remove(0);
        newsApi.uploadFile(file, new ApiCallback<FileDataBean>(this) {
            @Override
            public void onSuccess(FileDataBean data) {
                // Keyed by file.getPath() so that replacePaths finds the same path text in the
                // html. A null answer is stored as an empty URL, so that path is later replaced by
                // nothing.
                urls.put(file.getPath(), data == null ? "" : data.getImgUrl());
                uploadNext(pending, urls);
            }

            @Override
            public void onFailed(int code, String msg) {
                // Uses post rather than set, which works from any thread.
                submitting.postValue(false);
                uploadData.postError(code, msg);
            }
        });
    }

    public void publishArticle(String title, String html, ArrayList<IndexLableLetterBean> tags, String category,
                               Map<String, String> previousUrls, Map<String, String> urls) {
        List<String> tagNames = new ArrayList<>();
        if (tags != null) {
            for (IndexLableLetterBean tag : tags) {
                tagNames.add(tag.getLable());
            }
        }
        Map<String, Object> params = new HashMap<>();
        params.put("title", title);
        // Earlier URLs are substituted first, then this batch's, and each pass replaces every
        // occurrence of a path. Example: if one local path is mapped to its URL, every place in
        // the html that names that path now names the URL.
        params.put("content", replacePaths(replacePaths(html, previousUrls), urls));
        // Labels are joined with commas; null or empty tags give an empty string.
        params.put("tags", TextUtils.join(",", tagNames));
        // Example: with categoryId "" and category "5", "5" is sent; after setCategoryId("7"), "7"
        // is sent whatever category is.
        params.put("categoryId", TextUtils.isEmpty(categoryId) ? category : categoryId);
        addDisposable(api.queryEntity(false, params, PUBLISH_PATH, String.class)
                .subscribe(data -> {
                            // On success, submitting is cleared, saved is set and the server's
                            // string goes to publishResult; on failure, submitting is cleared and
                            // the error code and message are passed on.
                            submitting.setValue(false);
                            saved = true;
                            publishResult.setData(data);
                        },
                        (ErrorConsumer) error -> {
                            submitting.setValue(false);
                            publishResult.setError(error.getErrorCode(), error.getErrorMsg());
                        }));
    }

    /**
     * Returns the html unchanged when either argument is null. Entries with a null key or value
     * are skipped, and each entry does a plain-text replace in the map's iteration order.
     */
    private static String replacePaths(String html, Map<String, String> urls) {
        if (html == null || urls == null) {
            return html;
        }
        for (Map.Entry<String, String> entry : urls.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                html = html.replace(entry.getKey(), entry.getValue());
            }
        }
        return html;
    }

    public void saveDraft(String title, String html, String path, String uri, ArrayList<IndexLableLetterBean> tags,
                          InfoPublishCategoryBean category) {
        PublishVideoDataBean draft = new PublishVideoDataBean();
        draft.setTitle(title);
        draft.setContent(html);
        draft.setPath(path);
        draft.setUri(uri);
        draft.setTagList(tags);
        draft.setCategory(category);
        // The whole draft is stored as one JSON string under DRAFT_KEY, overwriting any earlier
        // draft.
        SpHelper.putString(DRAFT_KEY, new Gson().toJson(draft));
        saved = true;
    }

    /** The saved draft, or null. */
    public PublishVideoDataBean getVideoData() {
        // A missing key also reads as "", so both a cleared draft and a never-saved draft return
        // null.
        String json = SpHelper.getString(DRAFT_KEY, "");
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, PublishVideoDataBean.class);
    }

    public void clearDraft() {
        // Writes an empty string rather than removing the key; getVideoData treats the two the
        // same way.
        SpHelper.putString(DRAFT_KEY, "");
        saved = false;
    }
}
