/*
 * ViewModel for a post-publishing screen that holds either up to nine images or a single video,
 * shows them through the adapter and uploads them before creating the post. imagePaths,
 * matisseItems and mediaItems are kept index-aligned, so a delete at one adapter position removes
 * the same index from each list. On publish, isVideo picks the route: images upload one at a time
 * from the front of imagePaths, while a video uploads its cover and then the file. Every route
 * ends in submitPost. setActivity must be called first, because most paths call the stored
 * activity. Drafts are split between SpHelper keys and a Java-serialized file at cacheFilePath.
 */
package com.valnetra.sports.main.vm;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.baselib.data.live.data.entity.AnchorPublish;
import com.valnetra.sports.dsty1.ui.community.data.CommunityImageVideoItem;
import com.valnetra.sports.baselib.utils.FileUris;
import com.valnetra.sports.baselib.utils.ListUtils;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.data.bean.InspectionType;
import com.valnetra.sports.common.dialog.CommonDialog;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.dsty.data.FileDataBean;
import com.valnetra.sports.dsty1.data.CommunityPost;
import com.valnetra.sports.main.ui.activity.TemplateVerifyDownloadPageActivity;
import com.valnetra.sports.main.ui.adapter.AnchorPublishAdapter;
import com.google.gson.Gson;
import com.zhihu.matisse.internal.entity.Item;

import app.resources2.ViewIds;

import logging.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import picker.ImagePickCallback;
import picker.ImagePicker;

import service.ApiService;

import callback.ApiCallback2;

import tools.ContentInspector;
import tools.VideoCompressor;

import storage.SpHelper;

import files.ApiCallback;
import files.LifecycleApiCallback;

import mime.MimeType;
import mime.PickType;

import util.StringUtils;

/**
 * Also serves as the adapter's child-click listener, registered in the constructor, so add and
 * delete taps on the tiles arrive in onItemChildClick.
 */
public class AnchorPublishVM extends BaseViewModel implements BaseQuickAdapter.OnItemChildClickListener {

    private ApiService api = new ApiService();
    private List<String> pendingPaths = new ArrayList<>();

    /**
     * Chooses the upload route in publish, and refreshUi adds no add tile while it is true.
     */
    private boolean isVideo;
    /**
     * Set by openCamera before the camera launches; addCapturedImage later reads its length and
     * media id, so a capture result must follow an openCamera call.
     */
    private File captureFile;
    private File coverFile;
    private String videoPath;
    /**
     * Double-submit guard: publish sets it, and each failure path resets it so the user can retry;
     * on success it stays set while the screen finishes.
     */
    private boolean isPosting;

    /**
     * Local paths still waiting to upload; each successful image upload removes index 0, so during
     * publishing this list shrinks as a queue.
     */
    private List<String> imagePaths = new ArrayList<>();
    /**
     * Server URLs gathered in upload order; this same list becomes postImgLists on the image
     * route.
     */
    private List<String> uploadedUrls = new LinkedList<>();
    private List<Item> matisseItems = new ArrayList<>();
    private List<CommunityImageVideoItem> mediaItems = new ArrayList<>();
    private boolean hasChanges = false; // Whether any media has been added

    private AnchorPublishAdapter adapter;

    private View.OnClickListener addImageListener = null;
    private TemplateVerifyDownloadPageActivity activity;

    /**
     * Posted after an image pick with whether any path came back.
     */
    public MutableLiveData<Boolean> mediaPresent = new MutableLiveData<>();

    public AnchorPublishVM(@NonNull Application application) {
        super(application);
        adapter = new AnchorPublishAdapter();
        adapter.setOnItemChildClickListener(this);
    }

    /**
     * Pushes mediaItems into the adapter, then fixes up the add tile and the video state. With
     * zero items it resets all media state and adds the tile. With one item that is already the
     * tile it resets state only. With fewer than nine images and no tile, it marks changes and
     * appends the tile, so three images show as four cells; nine images or a video get no tile.
     * The activity's send and media buttons are refreshed last, so activity must be set.
     */
    private void refreshUi() {
        adapter.replaceData(mediaItems);
        if (adapter.getItemCount() == 0) {
            isVideo = false;
            coverFile = null;
            videoPath = null;
            captureFile = null;
            hasChanges = false;
            adapter.addAddButton();
        } else if (adapter.getItemCount() == 1 && adapter.hasAddButton()) {
            isVideo = false;
            coverFile = null;
            videoPath = null;
            captureFile = null;
            hasChanges = false;
        }else if (adapter.getItemCount() < 9 && !isVideo && !adapter.hasAddButton()) {
            hasChanges = true;
            isVideo = false;
            adapter.addAddButton();
        }
        activity.updateSendButton();
        activity.updateMediaButtons();
    }


    /**
     * The uploaded URL, or null for every kind of failure; callers treat null as the only error
     * signal.
     */
    private interface UploadCallback {
        void onResult(String url);
    }
    /**
     * Recursive chain: it uploads imagePaths[0], and onImageUploaded stores the URL, drops the
     * head and calls back here. With three paths that makes three sequential uploads, then one
     * submit carrying three URLs in order. An empty list, including a post with no media, goes
     * straight to submitPost. The id argument is stored as circleId.
     */
    private void uploadImagesAndPublish(long userId, String content) {
        if(imagePaths == null || imagePaths.isEmpty()){
            AnchorPublish publishModel = new AnchorPublish();
            publishModel.content = content;
            publishModel.postImgLists = uploadedUrls;
            publishModel.circleId = userId;
            submitPost(publishModel);
            return;
        }
        String path = imagePaths.get(0);
        uploadFile(new File(path), "image", 1, url -> onImageUploaded(userId, content, url));
    }
    /**
     * Rejects files larger than 50 * 1024 * 1024 = 52,428,800 bytes before any network call,
     * clearing isPosting so publish can run again. Otherwise the cover uploads first (count 1),
     * and onCoverUploaded then uploads the video itself (count 0) into the same model.
     */
    private void uploadVideoAndPublish(long postId, String content) {
        File videoFile = new File(videoPath);
        if (new File(videoPath).exists() && new File(videoPath).length() > 50 * 1024 * 1024) {
            activity.showToastLong("视频大于50M");
            activity.dismissLoadingDialog();
            isPosting = false;
            return;
        }
        AnchorPublish publishModel = new AnchorPublish();
        publishModel.content = content;
        publishModel.circleId = postId;

        uploadFile(coverFile, "video", 1, url -> onCoverUploaded(publishModel, url));
    }
    /**
     * Resets the draft flag and removes the saved text, path JSON and video flag from preferences,
     * then empties the picker items.
     */
    private void clearDraft() {
        SpHelper.putBoolean("anchordraftBoxHasData", false);
        SpHelper.remove("anchorInputTextContent");
        SpHelper.remove("anchorImageVideoItemsJson");
        SpHelper.remove("AnchorisVideo");
        matisseItems.clear();
    }
    /**
     * The isPosting check and assignment must come before any upload starts, so a second tap while
     * uploads are in flight returns at once. The loading dialog shown here is dismissed by
     * whichever callback ends the chain.
     */
    private void publish(long postId, String content) {
        //防止重复提交
        Logger.d("isPosting:" + isPosting);
        if(isPosting){
            return;
        }
        isPosting = true;
        activity.showDefaultLoading();
        if (isVideo) {
            uploadVideoAndPublish(postId, content);
        } else {
            uploadImagesAndPublish(postId, content);
        }

    }
    /**
     * Evaluated once when the class loads; saveDraft and loadDraft both read and write this single
     * file.
     */
    private static final String cacheFilePath = Environment.getExternalStorageDirectory() + "/" + ResourceUtils.getAppFolder() + "/anchor_imageVideo";

    /**
     * Creates a uniquely named temp .jpg in the app's external pictures folder; createTempFile
     * adds random characters after the timestamp prefix. Returns null when there is no activity or
     * creation throws.
     */
    private File createImageFile() {
        if (activity == null) return null;
        String imageFileName = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_";
        File storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        try {
            return File.createTempFile(imageFileName, ".jpg", storageDir);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Unwraps each media item back to its picker Item, so matisseItems lines up with a restored
     * mediaItems list.
     */
    private List<Item> toMatisseItems(List<CommunityImageVideoItem> items) {
        ArrayList<Item> items1 = new ArrayList<>();
        for (CommunityImageVideoItem item : items) {
            items1.add(item.getItem());
        }
        return items1;
    }

    /**
     * Converts picker items into display items of type code 1001 (addVideo uses 1002) and resolves
     * each file path from the item's content URI. A null list gives an empty result.
     */
    private List<CommunityImageVideoItem> toMediaItems(List<Item> items) {
        ArrayList<CommunityImageVideoItem> communityImageVideoItems = new ArrayList<>();
        if (items != null) {
            for (Item item : items) {
                CommunityImageVideoItem communityImageVideoItem = new CommunityImageVideoItem(item.id, item.mimeType, item.size, item.duration, 1001);
                communityImageVideoItem.filePath = ApiCallback.getPath(activity, item.getContentUri());
                communityImageVideoItems.add(communityImageVideoItem);
            }
        }
        return communityImageVideoItems;
    }
    /**
     * A restored item that already has a path and a cover fills coverFile and videoPath right
     * away, but compression still runs for every non-null item, and onVideoCompressed overwrites
     * both fields. A null item or activity only clears coverFile. The loading dialog shown here is
     * dismissed in onVideoCompressed.
     */
    private void prepareVideo(CommunityImageVideoItem videoItem, TemplateVerifyDownloadPageActivity activity) {
        if (videoItem == null || activity == null) {
            coverFile = null;
            return;
        }

        if (videoItem.filePath != null && videoItem.faceFile != null) {
            coverFile = videoItem.faceFile;
            videoPath = videoItem.filePath;
        }

        //这里要展示loading
        activity.showLoadingWithMessage("视频加载中");
        VideoCompressor.compress(videoItem.filePath, file -> {
            onVideoCompressed(activity, videoItem, file);
        });

    }
    /**
     * A null URL stops the chain at the current image; the remaining paths stay queued in
     * imagePaths.
     */
    private void onImageUploaded(long postId, String content, String url) {
        if (url == null) {
            activity.showToastLong("图片上传失败");
            activity.dismissLoadingDialog();
            isPosting = false;
            return;
        }
        uploadedUrls.add(url);
        imagePaths.remove(0);
        uploadImagesAndPublish(postId, content);
    }

    /**
     * Last step of the video route: the post now carries cover and video URLs and is submitted.
     */
    private void onVideoUploaded(AnchorPublish post, String videoUrl) {
        if (videoUrl == null) {
            activity.showToastLong("视频上传失败");
            activity.dismissLoadingDialog();
            isPosting = false;
            return;
        }
        post.videoUrl = videoUrl;
        submitPost(post);
    }

    /**
     * The cover URL is saved on the model before the video upload starts, so the model holds both
     * URLs when onVideoUploaded submits it.
     */
    private void onCoverUploaded(AnchorPublish publishModel, String imgUrl) {
        if (imgUrl == null) {
            activity.showToastLong("封面图片上传失败");
            activity.dismissLoadingDialog();
            isPosting = false;
            return;
        }
        publishModel.imgUrl = imgUrl;
        uploadFile(new File(videoPath), "video", 0, url -> onVideoUploaded(publishModel, url));
    }

    /**
     * The file from the compressor becomes the cover and is also stored on the item, so a later
     * saveDraft serializes it with the item. refreshUi then redraws with isVideo set, so no add
     * tile is appended.
     */
    private void onVideoCompressed(TemplateVerifyDownloadPageActivity activity, CommunityImageVideoItem videoItem, File cover) {
        activity.dismissLoadingDialog();
        hasChanges = true;
        isVideo = true;
        this.videoPath = videoItem.filePath;
        coverFile = cover;
        videoItem.faceFile = cover;

        refreshUi();
    }

    /**
     * Stamps the current user id onto the post. On success the draft is cleared and the screen
     * finishes. On failure isPosting is reset and the server message is shown, but only while the
     * activity is still alive.
     */
    private void submitPost(AnchorPublish post) {
        post.userId = String.valueOf(UserManager.getUid());
        api.createPost(post, new ApiCallback2<CommunityPost>(this) {
            @Override
            public void onSuccess(CommunityPost communityPost) {
                clearDraft();
                if (activity != null && !activity.isFinishing()) {
                    AnchorPublishVM.this.activity.finish();
                    activity.dismissLoadingDialog();
                    activity.showToastLong("发布成功");
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                isPosting = false;
                if (activity != null && !activity.isFinishing()) {
                    activity.dismissLoadingDialog();
                    activity.showToastLong(errorMsg);
                }
            }
        });
    }

    /**
     * A null file, for example a missing cover, reports null at once without a network call. A
     * null response body is reported as null just like a request failure.
     */
    private void uploadFile(File file, String type, int count, UploadCallback callback) {
        if (file == null) {
            callback.onResult(null);
            return;
        }
        api.uploadMedia(file, type, count, new ApiCallback2<FileDataBean>(this) {
            @Override
            public void onSuccess(FileDataBean fileDataBean) {
                if (fileDataBean != null) {
                    callback.onResult(fileDataBean.imgUrl);
                } else {
                    callback.onResult(null);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onResult(null);
            }
        });
    }

    /**
     * Reads back the list written by saveDraft. A missing file, an I/O error or a class mismatch
     * all give an empty list. Closing the object stream also closes the file stream beneath it, so
     * the file stream is closed directly only when the object stream was never built.
     */
    private List<CommunityImageVideoItem> loadDraft() {
        ObjectInputStream objectInputStream = null;
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(new File(cacheFilePath));
            objectInputStream = new ObjectInputStream(fileInputStream);
            List<CommunityImageVideoItem> items = (List<CommunityImageVideoItem>) objectInputStream.readObject();
            return items != null ? items : new ArrayList<>();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (objectInputStream != null) {
                try {
                    objectInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return new ArrayList<>();
    }

    /**
     * Serializes mediaItems, so every element must be Serializable or writeObject throws. On any
     * I/O error the path JSON key and the cache file are both removed.
     */
    private void saveDraft() {
        ObjectOutputStream objectOutputStream = null;
        try {
            File file = new File(cacheFilePath);
            objectOutputStream = new ObjectOutputStream(new FileOutputStream(file));
            objectOutputStream.writeObject(mediaItems);
        } catch (IOException e) {
            e.printStackTrace();
            SpHelper.remove("anchorImageVideoItemsJson");
            new File(cacheFilePath).delete();
        } finally {
            if (objectOutputStream != null) {
                try {
                    objectOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Depends on captureFile from openCamera for the media id and size. The add tile is removed
     * first so that refreshUi can append it again at the end when fewer than nine images remain.
     * mediaItems is rebuilt from all of matisseItems, not just the new image.
     */
    public void addCapturedImage(String imagePath, TemplateVerifyDownloadPageActivity templateVerifyDownloadPageActivity) {
        hasChanges = true;
        isVideo = false;
        imagePaths.add(imagePath);
        adapter.removeAddButton();
        Item item = new Item(LifecycleApiCallback.getMediaId(templateVerifyDownloadPageActivity, captureFile), MimeType.JPEG.toString(), captureFile.length(), 0);
        matisseItems.add(item);
        mediaItems = toMediaItems(matisseItems);
        refreshUi();
    }

    /**
     * The video flags are set even when the path is null; in that case only a toast is shown and
     * nothing is added. The path also goes into imagePaths to keep index-based deletes aligned.
     */
    public void addVideo(String videoPath) {
        isVideo = true;
        hasChanges = true;
        if (videoPath == null) {
            coverFile = null;
            if (activity != null) {
                activity.showToastLong("视频出错");
            }
            return;
        }
        imagePaths.add(videoPath);
        CommunityImageVideoItem item = new CommunityImageVideoItem(0, MimeType.MP4.toString(), 0, 0, 1002);
        item.filePath = videoPath;
        mediaItems.add(item);
        prepareVideo(item, activity);
    }

    /**
     * Code 273 opens the video picker, 4369 the camera and 8738 the image picker; any other value
     * does nothing.
     */
    public void onAddMenuSelected(int num) {
        pendingPaths.clear();
        if (pendingPaths.size() > 0) {
            return;
        }
        if (num == 273) {
            pickVideo();
        } else if (num == 4369) {
            openCamera();
        } else if (num == 8738) {
            pickImages();
        }
    }

    /**
     * Only the adapter's rows are cleared; the ViewModel's own lists are left as they are.
     */
    public void clearItems() {
        adapter.getData().clear();
        adapter.addAddButton();
    }

    /**
     * Any exception while reading the input counts as text being present.
     */
    public boolean hasInputText(TemplateVerifyDownloadPageActivity templateVerifyDownloadPageActivity) {
        try {
            return templateVerifyDownloadPageActivity.getInputText().trim().length() > 0;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // On the add tile the external listener runs first, then the image picker opens. On
        // delete, position i is removed from each list only if that list is long enough, since
        // imagePaths and the item lists can differ in length.
        int id = view.getId();
        if (ViewIds.addMedia == id) {
            if (addImageListener != null) {
                addImageListener.onClick(view);
            }
            onAddMenuSelected(8738);
        } else if (ViewIds.deleteMedia == id) {
            if (imagePaths.size() > i) {
                imagePaths.remove(i);
            }
            if (matisseItems.size() > i) {
                matisseItems.remove(i);
            }
            if (mediaItems.size() > i) {
                mediaItems.remove(i);
            }
            refreshUi();
        }
    }

    /**
     * The keyboard counts as shown when the visible frame ends more than 100 dp above the root's
     * bottom. At density 3.0 the cut-off is 300 px, so a 900 px gap returns true.
     */
    public boolean isKeyboardShown(View rootView) {
        final int softKeyboardHeight = 100;
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        int heightDiff = rootView.getBottom() - r.bottom;
        return heightDiff > softKeyboardHeight * dm.density;
    }

    /**
     * captureFile is assigned before launch, so the capture result can find it. The file is handed
     * to the camera app through a provider URI in the output extra, and the result returns under
     * request code 291. If no app can handle the intent, nothing launches.
     */
    public void openCamera() {
        if (activity == null) {
            return;
        }
        File createImageFile = createImageFile();
        captureFile = createImageFile;
        Uri fromFile = FileUris.provider.getUri(activity, createImageFile);
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            intent.putExtra("output", fromFile);
            activity.startActivityForResult(intent, 291);
        }
    }

    /**
     * Caps the recording at 50 MB and 15 seconds, matching the upload size check; the result
     * returns under request code 18.
     */
    public void openVideoCamera() {
        if (activity == null) return;
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 50 * 1024 * 1024); // 50MB
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15); //15s
        activity.startActivityForResult(intent, 18);
    }

    /**
     * When hasContent is true the post goes out directly; otherwise the content inspection runs
     * first and gates the publish.
     */
    public void onPublishClick(long postId, boolean hasContent, String content,EditText et) {
        if (hasContent) {
            publish(postId, content);
        } else {
            checkInspectionAndPublish(postId, content,et, activity);
        }
    }

    /**
     * Clears the media and URL lists only; flags, files and paths stay unchanged.
     */
    @Override
    public void release() {
        matisseItems.clear();
        mediaItems.clear();
        imagePaths.clear();
        uploadedUrls.clear();
    }

    /**
     * imagePaths takes the caller's list itself. Media items come from the serialized cache file.
     * On the video route only the first item is prepared, because the loop breaks after one pass;
     * otherwise the list is redrawn directly.
     */
    public void restoreDraft(List<String> localImages, boolean isVideo, TemplateVerifyDownloadPageActivity activity) {
        this.imagePaths = localImages != null ? localImages : new ArrayList<>();
        this.isVideo = isVideo;
        adapter.getData().clear();
        mediaItems = loadDraft();
        matisseItems = toMatisseItems(mediaItems);
        if (isVideo && !mediaItems.isEmpty()) {
            for (CommunityImageVideoItem videoItem : mediaItems) {
                hasChanges = true;
                prepareVideo(videoItem, activity);
                break;
            }
        } else {
            refreshUi();
        }
    }

    /**
     * Replaces the whole selection instead of appending to it. Video paths go through addVideo one
     * by one, while images reset imagePaths from the returned paths and rebuild mediaItems from
     * the returned items.
     */
    public void onMatisseResult(List<Item> items, List<String> paths, boolean mediaType) {
        isVideo = mediaType;
        hasChanges = true;
        if (items == null) {
            items = new ArrayList<>();
        }
        matisseItems.clear();
        mediaItems.clear();
        matisseItems.addAll(items);

        if (mediaType) {
            for (String videoPath : paths) {
                addVideo(videoPath);
            }
        } else {
            imagePaths.clear();
            if (paths != null) {
                imagePaths.addAll(paths);
            }
            mediaItems = toMediaItems(items);
            refreshUi();
        }
    }


    /**
     * Both buttons finish the activity. Cancel discards any saved draft. Confirm stores the text,
     * the path JSON, the serialized media file and the video flag, and skips all of that if the
     * activity is already finishing.
     */
    public void showSaveDraftDialog(TemplateVerifyDownloadPageActivity activity) {
        CommonDialog commonDialog = new CommonDialog(activity, "", "是否将当前内容保存为草稿？");
        commonDialog.setButtonListener(new CommonDialog.ButtonListener() {
            @Override
            public void cancel() {
                if (commonDialog != null) {
                    commonDialog.dismiss();
                    clearDraft();
                    if (activity != null) {
                        activity.finish();
                    }
                }
            }

            @Override
            public void confirm() {
                if (activity != null && !activity.isFinishing()) {
                    if (commonDialog != null) {
                        commonDialog.dismiss();
                        SpHelper.putBoolean("anchordraftBoxHasData", true);
                        SpHelper.putString("anchorInputTextContent", activity.getInputText());
                        SpHelper.putString("anchorImageVideoItemsJson", new Gson().toJson(imagePaths));
                        saveDraft();
                        SpHelper.putBoolean("AnchorisVideo", isVideo);
                        if (activity != null) {
                            activity.finish();
                        }
                    }
                }
            }
        });
        commonDialog.show();
        commonDialog.setConfirmText("确定");
    }

    /**
     * Highlighted text from the check is written back into the input field. The post goes out only
     * on result 200; any other code leaves the screen as it is.
     */
    private void checkInspectionAndPublish(long communityId, String content, EditText et, AppCompatActivity activity) {
        ContentInspector.getInstance().check(2, content, InspectionType.CMS_POST, activity, new ContentInspector.InspectionCallback() {
            @Override
            public void onHighlighted(SpannableString highlightedContent) {
                try {
                    setTextContent(et, highlightedContent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onResult(int resultCode) {
                if (resultCode == 200) {
                    publish(communityId, content);
                }
            }
        });
    }

    /**
     * The current paths and picker items are passed in along with the limit. Image results replace
     * the selection through onMatisseResult, while a video result takes only the first returned
     * path.
     */
    private void pickMedia(int mode, int num, PickType pickType) {
        ImagePicker.pick(activity, num, mode, imagePaths, matisseItems, new ImagePickCallback() {
            @Override
            public void onPicked(ArrayList<String> ressss, ArrayList<Uri> uriList, List<Item> items) {
                if (mode == ImagePicker.MODE_IMAGE) {
                    onMatisseResult(items, ressss, false);
                    mediaPresent.postValue(!ListUtils.isEmpty(ressss));
                } else {
                    if (!ListUtils.isEmpty(ressss)) {
                        addVideo(ressss.get(0));
                    }
                }
            }

            @Override
            public void cancel() {

            }
        });
    }
    private void pickVideo() {
        pickMedia(ImagePicker.MODE_VIDEO, 1, PickType.Video);
    }

    /**
     * The limit of nine matches the count at which refreshUi stops appending the add tile.
     */
    public void pickImages() {
        pickMedia(ImagePicker.MODE_IMAGE, 9, PickType.Image);
    }
    private void setTextContent(EditText et, SpannableString highlightedContent) {
        et.setText(highlightedContent);
    }
    public AnchorPublishAdapter getAdapter() {
        return adapter;
    }
    public File getCaptureFile() {
        return captureFile;
    }

    /**
     * True if a video path is set or any media item exists; typed text is not counted.
     */
    public boolean hasContent() {
        return !StringUtils.isEmpty(videoPath) || mediaItems.size() != 0;
    }
    public void setActivity(TemplateVerifyDownloadPageActivity activity) {
        this.activity = activity;

    }

    public void setAddImageListener(View.OnClickListener listener) {
        this.addImageListener = listener;
    }
}
