/*
 * Backs the screen for composing a community post: it tracks either picked or captured photos or a
 * single video, shows them through CommunityNewAdapter, uploads them, and then submits the post
 * with its text, circle id and the activity's selected vote. bindActivity has to run first,
 * because it sets the activity, the adapter and the chooser dialog that most other methods use.
 * The media state lives in shared fields (imagePaths, selectedItems, mediaItems, hasMedia,
 * isVideo, videoPath, coverFile). The picker and camera callbacks fill these fields, and
 * refreshMediaList reconciles them with the adapter. Publishing chains callbacks: the cover and
 * then the video, or each image in turn, and then submitPost. The submitting flag blocks repeat
 * submits until a failure resets it. A draft is kept as SpHelper keys plus a serialized media list
 * that is read back through a class allowlist.
 */
package com.valnetra.sports.dsty1.ui.community;

import request.VerifyStatusRequest;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import api.FileApi;
import app.news.api.NewsPersonalApi;
import app.content.KeywordSearcher;
import imageloader.ImageUtils;
import app.resources3.IdRes;
import app.resources3.StringRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.baselib.utils.FileProviderUtils;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.utils.Utils;
import com.valnetra.sports.common.data.bean.InspectionType;
import com.valnetra.sports.common.data.bean.Vote;
import com.valnetra.sports.common.dialog.CommonDialog;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.dsty1.data.CommunityPost;
import com.valnetra.sports.dsty1.data.PersonalInfo;
import com.valnetra.sports.dsty1.ui.community.data.CommunityImageVideoItem;
import com.valnetra.sports.dsty1.ui.community.data.CommunityNew;
import com.valnetra.sports.dsty1.ui.community.view.BBCaActivity;
import com.valnetra.sports.dsty1.ui.home.bean.FileDataBean;
import com.valnetra.sports.dsty1.widget.CommunityImageVideoChoseDialog;
import com.google.gson.Gson;
import com.zhihu.matisse.internal.entity.Item;

import mime.MimeType;
import callback.ApiCallback;
import picker.ImagePickCallback;
import picker.ImagePicker;
import resource.Resource;
import storage.SpHelper;
import toast.ToastUtils;
import util.PathUtils;
import com.valnetra.sports.baselib.utils.UriUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class CommunityNewVM extends UpFileVM implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * This is used as the path of the single file that saveDraftItems writes and readDraftItems
     * reads. It sits in a folder named after the app on external storage.
     */
    public static final String draftDirPath = Environment.getExternalStorageDirectory() + "/" + ResourceUtils.getAppName() + "/community_imageVideo";
    private FileApi fileApi = new FileApi();
    private VerifyStatusRequest communityApi = new VerifyStatusRequest();
    NewsPersonalApi personalInfoApi = new NewsPersonalApi();

    /**
     * Cleared by each picker option. Picker results reach onMediaSelected through its parameter of
     * the same name, not through this field.
     */
    private List<String> pickedPaths = new ArrayList<>();
    //user picked images paths for upload
    private List<String> imagePaths = new ArrayList<>();
    //image url for post
    private List<String> uploadedImageUrls = new LinkedList<>();
    /**
     * Picker entries kept in parallel with mediaItems. toMediaItems rebuilds mediaItems from this
     * list, and a delete removes the same position from both.
     */
    private List<Item> selectedItems = new ArrayList();
    /**
     * The list shown by the adapter and written to the draft file.
     */
    private List<CommunityImageVideoItem> mediaItems = new ArrayList<>();
    private CommunityNewAdapter adapter;
    /**
     * Together with isVideo, decides which chooser options are refused with the
     * media_type_conflict toast.
     */
    private boolean hasMedia = false;
    private View.OnClickListener addImageClickListener = null;
    private CommunityImageVideoChoseDialog chooseDialog;
    /**
     * Set by bindActivity. It is used for toasts, loading dialogs, starting intents, and reading
     * the input text and the selected vote.
     */
    @SuppressLint("StaticFieldLeak")
    private BBCaActivity activity;
    /**
     * The camera output file that captureImage creates and onPhotoCaptured reads back for its URI
     * and length.
     */
    private File captureFile;
    /**
     * The video thumbnail that is uploaded as the post cover. When it is null, uploadFile reports
     * a null URL, so the video post stops with cover_upload_failed.
     */
    private File coverFile;
    private String videoPath;
    private boolean isVideo;
    private String compressedVideoPath;
    /**
     * Set in onThumbnailReady. postVideo measures this file instead of videoPath when isCompress
     * is true.
     */
    private String originalVideoPath;
    /**
     * These two values only choose a branch in openPicker. They are never passed on to the picker.
     */
    int imageRequestCode = 0;
    int videoRequestCode = 1;
    private boolean submitting;

    public CommunityNewVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Creates a fresh adapter and chooser dialog on each call and routes the dialog's three
     * options through the media-type checks below.
     */
    public void bindActivity(BBCaActivity activity) {
        this.activity = activity;
        adapter = new CommunityNewAdapter();
        adapter.setOnItemChildClickListener(this);
        chooseDialog = new CommunityImageVideoChoseDialog(this.activity);
        chooseDialog.setCaptureVideoClickListener(view -> onCaptureVideoClick(view));
        chooseDialog.setCaptureImageClickListener(view -> onCaptureImageClick(view));
        chooseDialog.setImageClickListener(view -> onImageClick(view));
    }

    /**
     * A video is allowed only when nothing is picked yet, image or video. Code 273 makes
     * onPickerOption open the video gallery picker.
     */
    private void onCaptureVideoClick(View view) {
        if (hasMedia) {
            activity.showToast(ResourceUtils.getString(StringRes.media_type_conflict));
            return;
        }
        onPickerOption(273);
    }

    /**
     * Images can be added to existing images but not to a video.
     */
    private void onCaptureImageClick(View view) {
        if (hasMedia && isVideo) {
            activity.showToast(ResourceUtils.getString(StringRes.media_type_conflict));
            return;
        }
        onPickerOption(4369);
    }

    private void onImageClick(View view) {
        if (hasMedia && isVideo) {
            activity.showToast(ResourceUtils.getString(StringRes.media_type_conflict));
            return;
        }
        onPickerOption(8738);
    }

    /**
     * When checkAds is true the post goes straight to publish. When it is false the text first
     * passes through KeywordSearcher. The category is always InspectionType.CMS_POST.
     */
    public void submitWithCheck(long ccid, boolean checkAds, String desc, EditText editText, AppCompatActivity activity) {
        if (checkAds) {
            publish(ccid, desc, InspectionType.CMS_POST);
        } else {
            checkAdsThenPublish(ccid, desc, InspectionType.CMS_POST, editText, activity);
        }
    }

    private void checkAdsThenPublish(long ccid, String desc, String post, EditText editText, AppCompatActivity activity) {
        // onSuccess2 puts highlighted text back into the editor and does not publish, so the user
        // can edit it. Only onFailed2 with code 200 publishes; any other code shows a fixed
        // warning toast.
        KeywordSearcher.getInstance().searchHighlighted(2, desc, post, activity, new KeywordSearcher.SpannedResultListener() {
            @Override
            public void onSuccess2(SpannableString spannableString) {
                // A failure to apply the highlighting is printed and dropped, so the screen stays
                // usable.
                try {
                    setSpannableText(editText, spannableString);
                } catch (Exception e) {
                    e.printStackTrace();
                    // ignore any invalide matches
                }
            }

            @Override
            public void onFailed2(int code) {
                if (code == 200) {
                    publish(ccid, desc, post);
                } else {
                    ToastUtils.show("您发布的内容有广告嫌疑，请重新编辑");
                }
            }
        });
    }

    private void setSpannableText(EditText editText, SpannableString spannableString) {
        editText.setText(spannableString);
    }

    /**
     * The post argument only reaches the image path; video posts do not use it. submitting stays
     * true until a failure callback or a finished activity ends the attempt.
     */
    private void publish(long ccid, String desc, String post) {
        // guard against multiple submits
        if (submitting) {
            return;
        }
        // block multiple submit
        submitting = true;

        if (isVideo) {
            //show loading
            activity.showLoading(ResourceUtils.getString(StringRes.uploading_video));

            File file = new File(videoPath);
            // The limit is 150 MiB (157286400 bytes). A video that exists and is under it goes
            // with isCompress false. A larger or missing file takes isCompress true, which
            // measures originalVideoPath instead.
            if (file.exists() && file.length() < 157286400L) {
                postVideo(ccid, desc, false);
            } else {
                postVideo(ccid, desc, true);
            }
        } else {
            //show loading
            activity.showLoading(ResourceUtils.getString(StringRes.uploading_images));

            postWithImages(ccid, desc, post);
        }
    }

    /**
     * fileSize is taken before the cover upload starts. The video route is chosen only after the
     * cover URL arrives, so a failed cover upload never sends the video.
     */
    private void postVideo(long ccid, String desc, boolean isCompress) {
        //size
        long fileSize = ImageUtils.getSize(new File(isCompress ? originalVideoPath : videoPath));
        uploadCover(ccid, desc, isCompress, new Utils.Callback<CommunityNew>() {
            @Override
            public void onCall(CommunityNew cnvo) {
                if (cnvo == null) {
                    return;
                }

                // Above 3 "M" as judged by ImageUtils.isOverSize, the raw file goes through
                // uploadFile with compress flag 0. Otherwise it goes through the inherited
                // uploadVideo with the isCompress choice.
                if (ImageUtils.isOverSize(fileSize, 3.0, "M")) {
                    compressedVideoPath = videoPath.replace(".mp4", "_compress.mp4");
                    uploadFile(new File(videoPath),
                            "video",
                            0,
                            new UploadCallback() {
                                @Override
                                public void onUploaded(String url) {
                                    onVideoUploaded(cnvo, url);
                                }
                            });
                } else {
                    uploadVideo(videoPath, isCompress, activity, new LiveDataObserver<String>() {
                        @Override
                        public void onError(int code, String msg) {
                            super.onError(code, msg);
                            activity.showToast(ResourceUtils.getString(StringRes.video_upload_failed));
                            activity.hideLoading();
                            submitting = false;
                        }

                        @Override
                        public void onSuccess(String url) {
                            if (TextUtils.isEmpty(url)) {
                                activity.showToast(ResourceUtils.getString(StringRes.video_upload_failed));
                                activity.hideLoading();
                                submitting = false;
                                return;
                            }
                            cnvo.videoUrl = url;
                            submitPost(cnvo);
                        }
                    });

                }
            }
        });
    }

    /**
     * An empty or null URL ends the attempt like the other upload failures. Otherwise the video
     * URL joins the cover and text already on cnvo.
     */
    private void onVideoUploaded(CommunityNew cnvo, String url) {
        if (TextUtils.isEmpty(url)) {
            activity.showToast(ResourceUtils.getString(StringRes.video_upload_failed));
            activity.hideLoading();
            submitting = false;
            return;
        }
        cnvo.videoUrl = url;
        submitPost(cnvo);
    }

    /**
     * Builds the post with text and circle id, then uploads coverFile as type "video" with
     * compress flag 1. The callback fires only with a cover URL in imgUrl.
     */
    private void uploadCover(long ccid, String desc, boolean isCompress, Utils.Callback<CommunityNew> callback) {
        CommunityNew cnvo = new CommunityNew();
        cnvo.content = desc;
        cnvo.circleId = ccid;
        uploadFile(coverFile, "video", 1, new UploadCallback() {
            @Override
            public void onUploaded(String url) {
                // while cover url is null
                if (url == null) {
                    activity.showToast(ResourceUtils.getString(StringRes.cover_upload_failed));
                    activity.hideLoading();
                    submitting = false;

                    return;
                }
                cnvo.imgUrl = url;
                callback.onCall(cnvo);
            }
        });
    }

    /**
     * Every outcome comes back as one callback: a null file, a null response body and an API
     * failure all give a null URL, so callers need only test the URL. The request is registered
     * through addDisposable.
     */
    private void uploadFile(File file, String fileType, int compress, UploadCallback callback) {
        if (file == null) {
            callback.onUploaded(null);
            return;
        }

        addDisposable(fileApi.upload(file, fileType, compress, new ApiCallback<FileDataBean>(activity) {
            @Override
            public void onSuccess(FileDataBean data) {
                if (data != null) {
                    callback.onUploaded(data.getImgUrl());
                } else {
                    callback.onUploaded(null);
                }
            }

            @Override
            public void onFailed(int errCode, String message) {
                callback.onUploaded(null);
            }
        }));
    }

    /**
     * Uploads the images one at a time by recursion. For example, with imagePaths [a, b], a is
     * uploaded, onImageUploaded stores its URL and removes a, b follows, and the now-empty list
     * submits the post with both URLs in order. With no paths at all, a text-only post is
     * submitted.
     */
    private void postWithImages(long ccid, String desc, String post) {
        if (imagePaths == null || imagePaths.isEmpty()) {
            CommunityNew vo = new CommunityNew();
            vo.content = desc;
            vo.postImgLists = uploadedImageUrls;
            vo.circleId = ccid;
            submitPost(vo);
            return;
        }

        // post image accordingly
        String currentNewPath = imagePaths.get(0);
        File imageFile = new File(currentNewPath);

        // The image file type is sent with compress flag 1.
        uploadFile(imageFile, "image", 1, imageUrl -> {
            onImageUploaded(ccid, desc, post, imageUrl);
        });
    }

    private void onImageUploaded(long ccid, String desc, String post, String imageUrl) {
        // while image url is null
        if (imageUrl == null) {
            activity.showToast(ResourceUtils.getString(StringRes.image_upload_failed));
            activity.hideLoading();
            submitting = false;
            return;
        }
        uploadedImageUrls.add(imageUrl);
        imagePaths.remove(0);
        postWithImages(ccid, desc, post);
    }

    /**
     * Swaps the upload loader for the posting loader and fills userId from the stored user info
     * when it exists. On success, submitting is left true because the activity finishes. On
     * failure it is reset and the server's message is shown.
     */
    private void submitPost(CommunityNew cnvo) {
        activity.hideLoading();
        activity.showLoading(ResourceUtils.getString(StringRes.posting));

        UserInfo userInfo = UserManager.getUserInfo();
        if (userInfo != null) {
            cnvo.userId = userInfo.getUid() + "";
        }

        addDisposable(communityApi.postCommunity(cnvo, activity.getSelectedVote(), new ApiCallback<CommunityPost>(activity) {
            @Override
            public void onSuccess(CommunityPost data) {
                clearDraft();
                activity.finish();
                // dismiss the loading dialog
                activity.hideLoading();
                activity.showToast(ResourceUtils.getString(StringRes.post_success));
            }

            @Override
            public void onFailed(int errCode, String message) {
                // reset the submitting state
                submitting = false;

                activity.hideLoading();
                activity.showToast(message);
            }
        }));
    }

    /**
     * Removes the SpHelper keys that showSaveDraftDialog writes, and empties selectedItems.
     */
    private void clearDraft() {
        SpHelper.putBoolean("draftBoxHasData", false);
        SpHelper.remove("communityInputTextContent");
        SpHelper.remove("communityImageVideoItemsJson");
        SpHelper.remove("communityVoteJson");
        SpHelper.remove("isVideo");

        selectedItems.clear();
    }

    /**
     * Empties the four lists but leaves the media flags, paths and adapter contents as they are.
     */
    public void resetState() {
        selectedItems.clear();
        mediaItems.clear();
        imagePaths.clear();
        uploadedImageUrls.clear();
    }

    /**
     * The file name is JPEG_ plus a yyyyMMdd_HHmmss stamp and an underscore; createTempFile adds a
     * unique part and .jpg. The file goes in the app's pictures folder. The method returns null
     * when creation throws IOException.
     */
    private File createImageFile() {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = null;
        try {
            image = File.createTempFile(
                    imageFileName,  /* prefix */
                    ".jpg",         /* suffix */
                    storageDir      /* directory */
            );
        } catch (IOException e) {
            // Error occurred while creating the File
            e.printStackTrace();
        }
        return image;
    }

    /**
     * EXTRA_OUTPUT makes the camera write the full image into captureFile. The intent starts only
     * when some app resolves it, with request code 291.
     */
    public void captureImage() {
        captureFile = createImageFile();

        Uri imageUri = FileProviderUtils.INSTANCE.getUri(activity, captureFile);

        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (cameraIntent.resolveActivity(activity.getPackageManager()) != null) {
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            activity.startActivityForResult(cameraIntent, 291);
        }
    }

    /**
     * The recording is capped at 50 MiB (52428800 bytes) and, by MediaStore's duration extra, 15
     * seconds. The result arrives with request code 18.
     */
    public void captureVideo() {
        Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        takeVideoIntent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 52428800);
        takeVideoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15);
        activity.startActivityForResult(takeVideoIntent, 18);
    }

    /**
     * Switches to image mode. mediaItems is rebuilt from all of selectedItems, so the new photo
     * appears after any photos picked earlier.
     */
    public void onPhotoCaptured(String imagePath) {
        hasMedia = true;
        isVideo = false;

        imagePaths.add(imagePath);
        // remove footer firstly to avoid add footer when reached max item count
        adapter.removeFooter();

        Item item = new Item(UriUtils.getUri(activity, captureFile),
                MimeType.JPEG.toString(),
                captureFile.length(),
                0L);
        selectedItems.add(item);

        mediaItems = toMediaItems(selectedItems);

        refreshMediaList();
    }

    public void onVideoSelected(String videoPath) {
        isVideo = true;
        hasMedia = true;
        // hasMedia and isVideo are already set at this point, so a null path still leaves the
        // screen in video mode, but with no cover.
        if (videoPath == null) {
            coverFile = null;
            activity.showToast(ResourceUtils.getString(StringRes.video_unavailable));
            return;
        }

        imagePaths.add(videoPath);

        // Built with view type 1002, while items from toMediaItems use 1001.
        CommunityImageVideoItem item = new CommunityImageVideoItem(0L, MimeType.MP4.toString(), 0L, 0L, 1002);
        item.filePath = videoPath;

        mediaItems.add(item);

        prepareThumbnail(item);
    }

    /**
     * For a restored item that already has a thumbnail, the cover and path are set at once. In
     * every non-null case a new thumbnail is still loaded, and onThumbnailReady overwrites both.
     */
    private void prepareThumbnail(CommunityImageVideoItem item) {
        if (item == null) {
            coverFile = null;
            return;
        }
        if (item.filePath != null && item.faceFile != null) {
            coverFile = item.faceFile;
            videoPath = item.filePath;
        }

        //show loader
        activity.showLoading(ResourceUtils.getString(StringRes.loading_thumbnail));
        ImageUtils.loadThumbnail(item.filePath, (bmp) -> onThumbnailReady(item, bmp));
    }

    /**
     * The thumbnail becomes both the upload cover and the item's faceFile, so a saved draft keeps
     * it. videoPath and originalVideoPath both point at the picked file.
     */
    private void onThumbnailReady(CommunityImageVideoItem item, File bmp) {
        //loader hide
        activity.hideLoading();
        hasMedia = true;
        isVideo = true;
        videoPath = item.filePath;
        originalVideoPath = item.filePath;
        coverFile = bmp;
        item.faceFile = bmp;

        refreshMediaList();
    }

    public void onPickerOption(int which) {
        // The dialog is dismissed first. The code then picks the action: 273 opens the video
        // picker, 4369 the camera, and 8738 the image gallery. Any other value does nothing more.
        chooseDialog.dismiss();

        pickedPaths.clear();

        if (pickedPaths.size() > 0) {
            return;
        }

        switch (which) {
            case 273:
                openVideoPicker();
                break;
            case 4369:
                captureImage();
                break;
            case 8738:
                openImagePicker();
                break;
        }
    }

    public void openImagePicker() {
        // Allows up to 9 images.
        openPicker(MimeType.ofImage(), 9, imageRequestCode);
    }

    public void openVideoPicker() {
        openPicker(MimeType.ofVideo(), 1, videoRequestCode);
    }

    /**
     * requestCode picks pickImages with at most 9 or pickVideos with 1; any other code does
     * nothing. Cancelling leaves the current selection untouched.
     */
    public void openPicker(Set<MimeType> mimeType, int maxCount, int requestCode) {
        if (requestCode == imageRequestCode) {
            ImagePicker.pickImages(activity, 9, new ImagePickCallback() {
                @Override
                public void onPicked(ArrayList<String> paths, ArrayList<Uri> uris, List<Item> items) {
                    onMediaSelected(items, paths, false);
                }

                @Override
                public void cancel() {

                }
            });
        } else if (requestCode == videoRequestCode) {
            ImagePicker.pickVideos(activity, 1, new ImagePickCallback() {
                @Override
                public void onPicked(ArrayList<String> paths, ArrayList<Uri> uris, List<Item> items) {
                    onMediaSelected(items, paths, true);
                }

                @Override
                public void cancel() {

                }
            });
        }
    }

    /**
     * Replaces the whole selection rather than adding to it, and a null item list counts as empty.
     * Video paths go one by one through onVideoSelected into the emptied mediaItems. Image paths
     * replace imagePaths, and mediaItems is rebuilt from the items.
     */
    public void onMediaSelected(List<Item> selectedItems, List<String> pickedPaths, boolean isVideo) {
        this.isVideo = isVideo;
        hasMedia = true;
        if (selectedItems == null) {
            selectedItems = new ArrayList<>();
        }
        this.selectedItems.clear();
        this.mediaItems.clear();
        this.selectedItems.addAll(selectedItems);
        if (isVideo) {
            for (String path : pickedPaths) {
                onVideoSelected(path);
            }
        } else {
            imagePaths.clear();
            if (pickedPaths != null) {
                imagePaths.addAll(pickedPaths);
            }
            mediaItems = toMediaItems(selectedItems);
            refreshMediaList();
        }
    }

    /**
     * The footer is the add button and counts in getItemCount. With no rows, or with the footer
     * alone, all media state is reset and the footer is shown. For images with fewer than 9 rows
     * and no footer, a footer is added. For example, 3 photos give 4 rows, while 9 photos or one
     * video get no footer.
     */
    private void refreshMediaList() {
        adapter.replaceData(mediaItems);
        if (adapter.getItemCount() == 0) {
            isVideo = false;
            coverFile = null;
            videoPath = null;
            captureFile = null;
            hasMedia = false;
            //add footer if need
            adapter.addFooter();
        } else if (adapter.getItemCount() == 1 && adapter.hasFooter()) {
            isVideo = false;
            coverFile = null;
            videoPath = null;
            captureFile = null;
            hasMedia = false;
        } else if (adapter.getItemCount() < 9 && !isVideo && !adapter.hasFooter()) {
            //add footer if need
            hasMedia = true;
            isVideo = false;
            adapter.addFooter();
        }

        //update send button
        activity.updateSendBtn();
        activity.updateMediaButtons();
    }

    /**
     * The image paths come from the caller, while the media items come from the draft file, and
     * selectedItems is rebuilt from them. For a video draft only the first item is used, because
     * the loop breaks after one thumbnail request.
     */
    public void restoreDraft(List<String> imagePaths, boolean isVideo) {
        this.imagePaths = imagePaths == null ? new ArrayList<>() : imagePaths;
        this.isVideo = isVideo;

        adapter.getData().clear();

        mediaItems = readDraftItems();
        selectedItems = toMatisseItems(mediaItems);
        // read the temp saved data and show them
        if (isVideo && !mediaItems.isEmpty()) {
            for (CommunityImageVideoItem item : mediaItems) {
                hasMedia = true;
                prepareThumbnail(item);
                break;
            }
        } else {
            refreshMediaList();
        }
    }

    /**
     * Confirm stores the text, the path list as JSON, the vote as JSON, the media file and the
     * isVideo flag, then finishes. The vote is an empty string when there is none or serialization
     * throws. Cancel drops the draft keys and finishes. The cancel label is set after show().
     */
    public void showSaveDraftDialog() {
        CommonDialog dialog = new CommonDialog(activity, "", ResourceUtils.getString(StringRes.save_draft_prompt));
        dialog.setOnButtonClickListener(new CommonDialog.OnButtonClickListener() {
            @Override
            public void onConfirm() {
                if (dialog != null) {
                    dialog.dismiss();
                    SpHelper.putBoolean("draftBoxHasData", true);
                    SpHelper.putString("communityInputTextContent", activity.getInputText());
                    SpHelper.putString("communityImageVideoItemsJson", new Gson().toJson(imagePaths));
                    Vote vote = activity.getSelectedVote();
                    String voteJson = "";
                    if (vote != null) {
                        try {
                            String json = new Gson().toJson(vote);
                            if (json != null) {
                                voteJson = json;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    SpHelper.putString("communityVoteJson", voteJson);
                    saveDraftItems();
                    SpHelper.putBoolean("isVideo", isVideo);
                    activity.finish();
                }
            }

            @Override
            public void cancel() {
                if (dialog != null) {
                    dialog.dismiss();
                    clearDraft();
                    activity.finish();
                }
            }
        });
        dialog.show();
        dialog.setCancelText(ResourceUtils.getString(StringRes.save_draft_cancel));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();

        // The add button runs the optional outside listener and then opens the image gallery
        // directly, without the media-type checks the chooser uses.
        if (IdRes.iv_add == id) {
            //while click add, can add
            if (addImageClickListener != null) {
                addImageClickListener.onClick(view);
            }

            onPickerOption(8738);
            return;
        }

        // The three lists run in parallel by position. Each removal is range-checked, so a shorter
        // list is left alone.
        if (IdRes.iv_delete == id) {
            if (imagePaths.size() > position) {
                imagePaths.remove(position);
            }
            if (selectedItems.size() > position) {
                selectedItems.remove(position);
            }
            if (mediaItems.size() > position) {
                mediaItems.remove(position);
            }
            refreshMediaList();
        }
    }

    public void setAddImageListener(View.OnClickListener addImageClickListener) {
        this.addImageClickListener = addImageClickListener;
    }

    /**
     * Overwrites the draft file with mediaItems using Java serialization. An element that cannot
     * be serialized throws NotSerializableException, an IOException, which is printed like any
     * write error.
     */
    public void saveDraftItems() {
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(
                    new FileOutputStream(new File(draftDirPath)));
            oos.writeObject(mediaItems);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (oos != null) {
                try {
                    oos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * resolveClass rejects any class that isDraftClass does not accept by throwing
     * InvalidClassException. That exception, a missing file and other read errors all end in an
     * empty list. The cast at the end does not check the element types.
     */
    public List<CommunityImageVideoItem> readDraftItems() {
        ObjectInputStream ois = null;
        try {
            ois = new ObjectInputStream(
                    new FileInputStream(new File(draftDirPath))) {
                @Override
                protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                    Class<?> cl = super.resolveClass(desc);
                    if (!isDraftClass(cl)) {
                        throw new InvalidClassException(desc.getName(), "unexpected class in draft");
                    }
                    return cl;
                }
            };

            List<Object> list = (List<Object>) ois.readObject();

            if (list != null) {
                return (List<CommunityImageVideoItem>) (List) list;
            }
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return new ArrayList<>();
    }

    /**
     * An array is judged by its component type, recursively. Also accepted: primitives,
     * CommunityImageVideoItem and its supertypes, ArrayList, LinkedList, File, and any class in
     * java.lang or in CommunityImageVideoItem's package. For example, java.util.HashMap has
     * package java.util and is rejected.
     */
    private static boolean isDraftClass(Class<?> cl) {
        if (cl.isArray()) {
            return isDraftClass(cl.getComponentType());
        }
        if (cl.isPrimitive() || cl.isAssignableFrom(CommunityImageVideoItem.class)
                || cl == ArrayList.class || cl == LinkedList.class || cl == File.class) {
            return true;
        }
        String pkg = packageOf(cl.getName());
        return "java.lang".equals(pkg) || packageOf(CommunityImageVideoItem.class.getName()).equals(pkg);
    }

    /**
     * For example, "java.io.File" gives "java.io", and a name without a dot gives "".
     */
    private static String packageOf(String className) {
        int dot = className.lastIndexOf('.');
        return dot < 0 ? "" : className.substring(0, dot);
    }

    /**
     * Empties the adapter's list in place and adds the footer. mediaItems and the media flags are
     * unchanged.
     */
    public void clearAdapter() {
        adapter.getData().clear();
        adapter.addFooter();
    }

    /**
     * Walks the list as plain objects and keeps only CommunityImageVideoItem entries, so entries
     * of other types from the draft reader are dropped.
     */
    public List<Item> toMatisseItems(List<CommunityImageVideoItem> list) {
        List<Item> result = new ArrayList<>();
        for (Object each : list) {
            if (each instanceof CommunityImageVideoItem) {
                result.add(((CommunityImageVideoItem) each).getItem());
            }
        }

        return result;
    }

    /**
     * A null list gives an empty result. Each item keeps its id, mime type, size and duration,
     * gets view type 1001, and has its file path resolved from its content URI.
     */
    public List<CommunityImageVideoItem> toMediaItems(List<Item> list) {
        List<CommunityImageVideoItem> result = new ArrayList<>();
        if (list != null) {
            for (Item each : list) {
                CommunityImageVideoItem item = new CommunityImageVideoItem(each.id,
                        each.mimeType, each.size, each.duration, 1001);
                item.filePath = PathUtils.getPath(activity, each.getContentUri());
                result.add(item);
            }
        }
        return result;
    }

    public CommunityNewAdapter getAdapter() {
        return adapter;
    }

    /**
     * Returns without calling back when no user is logged in or the uid is 0. Otherwise the
     * callback gets true only when the author-space lookup gives getIsEditor() == 1, and gets
     * false on failure.
     */
    public void checkEditor(Resource<Boolean> callback) {
        if (!UserManager.isLogin()) {
            return;
        }
        long uid = UserManager.getUid();
        if (uid == 0) {
            return;
        }

        //get user info by id
        addDisposable(personalInfoApi.getAuthorSpace(uid + "", new ApiCallback<PersonalInfo>(activity) {
            @Override
            public void onSuccess(PersonalInfo userInfo) {
                boolean isEditor = userInfo != null && userInfo.getIsEditor() == 1;
                if (callback != null) {
                    callback.onResult(isEditor);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (callback != null) {
                    callback.onResult(false);
                }
            }
        }));
    }

    public File getCaptureFile() {
        return captureFile;
    }

    /**
     * Any exception while reading the input text makes this answer true.
     */
    public boolean hasContent() {
        try {
            return hasMedia || activity.getInputText().trim().length() > 0;
        } catch (Exception e) {
            e.printStackTrace();
            // ignore any
        }

        return true;
    }

    /**
     * A null URL is the single failure signal for every upload.
     */
    interface UploadCallback {
        void onUploaded(String url);
    }
}
