/*
 * Bottom-anchored compose screen for a reply or post made of text plus either up to three images
 * or one video, sent through one of two view models picked by the int "type" extra. A send click
 * passes a one-second debounce and a content check, then submitComment validates the input and
 * publishComment chooses among a video upload, an image upload or a plain publish. Images
 * (listPhotoData, photoSelectItemList) and video (fileList, videoSelectItemList) exclude each
 * other: each picker refuses while the other holds items, and picking one clears the other. The
 * keyboard observer, the emoji toggle and onPause share isEmoticonShown to lift the bottom bar
 * above the keyboard. Results arrive through the view model's LiveData and close the screen with
 * result code 1001 and the returned data.
 */
package com.valnetra.sports.dsty1.ui.home.view;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.baselib.data.EmojiDataProvider;
import com.valnetra.sports.baselib.utils.KeyboardUtils;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.widget.chat.EmojiLayout;
import com.valnetra.sports.common.base.BaseRefreshActivity;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.dsty1.data.CommunityPost;
import com.valnetra.sports.dsty1.ui.home.adapter.ChoiceImgAdapter;
import com.valnetra.sports.dsty1.ui.home.bean.InfoPublishImgBean;
import com.valnetra.sports.dsty1.ui.home.bean.PublishCommentReqBean;
import com.valnetra.sports.dsty1.ui.home.bean.PublishCommentResBean;
import com.valnetra.sports.dsty1.ui.home.vm.PublishCommentVM;
import com.valnetra.sports.dsty1.ui.home.vm.TopicPublishCommentVM;
import com.valnetra.sports.dsty1.ui.home.widget.DeleteImgDialog;
import com.google.android.material.snackbar.Snackbar;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zhihu.matisse.internal.entity.Item;

import app.content.KeywordSearcher;
import util.DensityUtils;
import util.ImageLoader;
import keyboard.KeyboardChangeObserver;
import logging.Logger;
import media.VideoCoverUtils;
import picker.ImagePickCallback;
import picker.ImagePicker;
import resources.R;
import toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BbsPostTopicActivity extends BaseRefreshActivity {
    /**
     * Holds a TopicPublishCommentVM or a PublishCommentVM, assigned in initView; initListener
     * dereferences it, so initView has to run first.
     */
    private PublishCommentVM commentViewModel;

    /**
     * Raw intent extras from initIntentData, copied unchanged into commentRequest on each publish;
     * an absent extra stays null and is sent as null.
     */
    private String newsId;
    private String replyId;
    private String id;
    private String commentType;
    private String createdBy;
    private String createdDate;
    private String lastModifiedBy;
    private String lastModifiedDate;
    private String likeCount;
    private String mainCommentId;
    private String nickName;
    private String userId;
    private String type;
    /**
     * Created once in initView and refilled field by field on every publishComment call rather
     * than rebuilt.
     */
    private PublishCommentReqBean commentRequest;

    /**
     * The int "type" extra, default 0; only 1 selects PublishCommentVM, and the value is also
     * passed to checkContent.
     */
    private int mViewModelType;
    private ViewGroup rootView;
    /**
     * 底部布局
     */
    private LinearLayout llBottom;
    /**
     * 回复内容
     */
    private EditText etContent;

    private ImageView ivEmoticon;
    private EmojiLayout elEmoji;  //贴图布局
    /**
     * 发送
     */
    private TextView tvSend;

    private RelativeLayout rlVideo;
    private RecyclerView revImage;
    private ImageView imgVideo;
    private ChoiceImgAdapter imgAdapter;

    //图片路径集合
    private List<String> pathList = new ArrayList<>();
    /**
     * Parallel to listPhotoData by index, because removeImage deletes the same position from both
     * lists.
     */
    private List<Item> photoSelectItemList = new ArrayList<>();
    private List<Item> videoSelectItemList = new ArrayList<>();
    private List<InfoPublishImgBean> listPhotoData = new ArrayList<>();
    /**
     * Filled only by addCompressedFile, two entries at a time: the cover image at index 0, the
     * video file at index 1. publishComment treats a size above one as "video attached".
     */
    private List<File> fileList = new ArrayList<>();
    private List<String> unusedPathList = new ArrayList<>();

    /**
     * 软键盘是否弹出
     */
    private boolean isEmoticonShown = false;

    private ImageView imageDel;
    private ImageView ivPhoto;
    private ImageView ivVideo;


    private List<String> photos = EmojiDataProvider.providerEmoji();


    @Override
    protected void initListener() {
        etContent.setOnClickListener(new View.OnClickListener() {
            // 点击输入框时收起贴图
            @Override
            public void onClick(View view) {
                if (elEmoji.getVisibility() == View.VISIBLE) {
                    elEmoji.setVisibility(View.GONE);
                    ivEmoticon.setSelected(false);
                }
            }
        });
        etContent.addTextChangedListener(new TextWatcher() {
            // Computed once when the watcher is created and added to the capped height as extra
            // room.
            int dp6 = DensityUtils.dp2px(BbsPostTopicActivity.this, 6);

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 输入框不能为空才可以提交
                Editable text = etContent.getText();
                // Enables send only for text that is non-empty after trimming, so input made only
                // of spaces or newlines keeps it disabled.
                if (text == null || TextUtils.isEmpty(text.toString().trim())) {
                    tvSend.setEnabled(false);
                } else {
                    tvSend.setEnabled(true);
                }

                // Once the text passes three lines, the max height is pinned to the last three
                // lines, so the box stops growing and scrolls instead.
                if (etContent.getLineCount() > 3) {
                    int height = getTextHeight(etContent) + dp6;
                    if (etContent.getMaxHeight() != height) {
                        etContent.setMaxHeight(height);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //添加视频
        ivVideo.setOnClickListener(this::onAddVideoClick);

        // A tap on the root view that no child consumes closes the screen.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        new KeyboardChangeObserver(this).addKeyBoardChangeListener((show, height) -> {
            onKeyboardChanged(show, height);
        });

        tvSend.setOnClickListener(new View.OnClickListener() {
            // Zero until the first click; since currentTimeMillis is far larger, the first click
            // always passes.
            private long mLastTime;

            @Override
            public void onClick(View v) {

                long curTime = System.currentTimeMillis();
                // Clicks less than one second apart are dropped: a click at t and another at t+600
                // ms sends once, while one at t+1000 ms goes through.
                if (curTime - mLastTime < 1000) {
                    return;
                }
                mLastTime = curTime;

                String content = etContent.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    // The send only goes on from onFailed2; onSuccess2 is empty, so a success
                    // callback sends nothing.
                    commentViewModel.checkContent(mViewModelType, content, BbsPostTopicActivity.this, new KeywordSearcher.SpannedResultListener() {
                        @Override
                        public void onSuccess2(SpannableString spanString) {
                        }

                        @Override
                        public void onFailed2(int errCode) {
                            // Only code 200 proceeds to submitComment; any other code shows a
                            // toast and the text stays for editing.
                            if (errCode == 200) {
                                submitComment();
                            } else {
                                ToastUtils.show("\u60a8\u53d1\u5e03\u7684\u5185\u5bb9\u6709\u5e7f\u544a\u5acc\u7591\uff0c\u8bf7\u91cd\u65b0\u7f16\u8f91");
                            }
                        }
                    });
                } else {
                    // Empty text skips the content check, and submitComment then decides whether
                    // attached media alone can be sent.
                    submitComment();
                }


            }
        });

        // Child clicks are forwarded with the adapter and position, and showDeleteImageDialog acts
        // only on the delete view's id.
        imgAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            showDeleteImageDialog(adapter, view, position);
        });

        imageDel.setOnClickListener(this::showClearImagesDialog);

        ivPhoto.setOnClickListener(this::onAddImageClick);


        // Three cases: with the keyboard up, it is hidden and the panel shown, since
        // resetBottomMargin leaves isEmoticonShown true; with the panel open, it is closed and the
        // keyboard shown; otherwise the margin is reset and the panel opened.
        ivEmoticon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEmoticonShown) {
                    resetBottomMargin();

                    ivEmoticon.setSelected(isEmoticonShown);
                    elEmoji.setVisibility(ivEmoticon.isSelected() ? View.VISIBLE : View.GONE);
                } else {
                    if (elEmoji.getVisibility() == View.VISIBLE) {
                        elEmoji.setVisibility(View.GONE);
                        ivEmoticon.setSelected(false);
                        showKeyboard();
                    } else {
                        resetBottomMargin();

                        elEmoji.setVisibility(View.VISIBLE);
                        ivEmoticon.setSelected(true);
                    }
                }
            }
        });

        // commentResult and postResult both feed onPublishError on failure, which clears the
        // submitting flag so the user can retry.
        commentViewModel.commentResult.observe(this, new LiveDataObserver<PublishCommentResBean>() {
            @Override
            public void onSuccess(PublishCommentResBean data) {
                onCommentPublished(data);
            }

            @Override
            public void onError(int errCode, String errMessage) {
                onPublishError(errCode, errMessage);
            }
        });

        commentViewModel.postResult.observe(this, new LiveDataObserver<CommunityPost>() {
            @Override
            public void onSuccess(CommunityPost data) {
                onVideoPublished(data);
            }

            @Override
            public void onError(int errCode, String errMessage) {
                onPublishError(errCode, errMessage);
            }
        });
    }

    private void showDeleteImageDialog(BaseQuickAdapter adapter, View view, int position) {
        // The listener fires for every child view with a click listener, so only the delete view's
        // id opens the dialog; any exception while showing it is printed and ignored.
        if (view.getId() == R.id.rai) {
            try {
                // The dialog gets a RemoveImageCallback that captures the position at this moment,
                // so confirming later removes that index.
                DeleteImgDialog deleteImgDialog = new DeleteImgDialog(this, getResources().getString(R.string.d1));
                deleteImgDialog.show();
                deleteImgDialog.setListener(new RemoveImageCallback(this, deleteImgDialog, adapter, position));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void showClearImagesDialog(View view) {
        DeleteImgDialog deleteImgDialog = new DeleteImgDialog(this, getResources().getString(R.string.di));
        deleteImgDialog.show();
        deleteImgDialog.setListener(new ClearImagesCallback(this, deleteImgDialog));
    }


    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false,
                        0.2f)
                .statusBarColor(R.color.transparent).navigationBarColor(R.color.white).init();
    }

    @Override
    protected void initWindow() {
        super.initWindow();
        // Any exception from the orientation request is printed and setup continues with the
        // window changes below.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        Window window = getWindow();
        // A transparent background lets the previous screen show around the layout.
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setWindowAnimations(R.style.dialog_bottom);
    }


    @Override
    protected void initIntentData() {
        super.initIntentData();
        Intent intent = getIntent();
        // With no intent, every extra field stays null and later goes into the request as null.
        if (intent == null) {
            return;
        }
        newsId = intent.getStringExtra("news_id");
        replyId = intent.getStringExtra("reply_id");
        id = intent.getStringExtra("id");
        commentType = intent.getStringExtra("comment_type");
        createdBy = intent.getStringExtra("created_by");
        createdDate = intent.getStringExtra("created_date");
        lastModifiedBy = intent.getStringExtra("last_modified_by");
        lastModifiedDate = intent.getStringExtra("last_modified_date");
        likeCount = intent.getStringExtra("like_count");
        mainCommentId = intent.getStringExtra("main_comment_id");
        nickName = intent.getStringExtra("nick_name");
        userId = intent.getStringExtra("user_id");
        type = intent.getStringExtra("RESOURCE_TYPE");
    }


    /**
     * Code 1 shows a fixed string, 0 shows the server message, and any other code shows no toast;
     * every path hides progress and clears submitting.
     */
    public void onPublishError(int requestCode, String errMessage) {
        hideProgress();
        switch (requestCode) {
            case 1:
                ToastUtils.show(getString(R.string.jo));
                break;
            case 0:
                ToastUtils.show(errMessage);
                break;
        }
        this.submitting = false;

    }

    public void onVideoPublished(CommunityPost data) {
        hideProgress();
        ToastUtils.show(getString(R.string.nb));
        Intent intent = new Intent();
        intent.putExtra("return_data", data);
        // 0x3E9 is 1001; the caller gets the published data under "return_data".
        setResult(0x3E9, intent);
        finish();
    }

    public void onCommentPublished(PublishCommentResBean data) {
        // Before closing, posts newsId on the "KEY_NEWS_COLLECTION" event channel for observers
        // elsewhere in the app.
        LiveEventBus.get("KEY_NEWS_COLLECTION", String.class).post(newsId);

        hideProgress();
        ToastUtils.show(getString(R.string.nb));
        Intent intent = new Intent();
        intent.putExtra("return_data", data);
        setResult(0x3E9, intent);
        finish();
    }

    /**
     * Set just before publishComment. It is cleared by onPublishError, the video size check or
     * an image list with no usable path, while success closes the screen.
     */
    private boolean submitting = false;

    private void submitComment() {
        // Stops a second publish while one is in flight; success finishes the screen, so only the
        // failure paths need to reset it.
        if (submitting) {
            return;
        }

        String content = etContent.getText().toString().trim();
        int imgSize = listPhotoData.size();
        int fileSize = fileList.size();

        // Text that trims to empty can still go out as "" if images or a video are attached; with
        // neither, a toast is shown and nothing is sent.
        if (TextUtils.isEmpty(content)) {
            // 没有文字但有图片或视频时，以空内容提交
            if (imgSize > 0 || fileSize > 0) {
                content = "";
                submitting = true;
                publishComment(content);
            } else {
                ToastUtils.show(ResourceUtils.getString(R.string.jm));
            }

            return;
        } else if (etContent.getText().length() > 5000) {
            ToastUtils.show(getString(R.string.mn));
            return;
        }
        submitting = true;
        publishComment(content);
    }

    private void publishComment(String content) {
        // Every extra is written on each call, so a retry after an error sends the same values
        // with the current content.
        commentRequest.setId(id);
        commentRequest.setCommentType(commentType);
        commentRequest.setContent(content);
        commentRequest.setCreatedBy(createdBy);
        commentRequest.setCreatedDate(createdDate);
        commentRequest.setLastModifiedBy(lastModifiedBy);
        commentRequest.setLastModifiedDate(lastModifiedDate);
        commentRequest.setLikeCount(likeCount);
        commentRequest.setMainCommentId(mainCommentId);
        commentRequest.setNickName(nickName);
        commentRequest.setUserId(userId);
        commentRequest.setNewsId(newsId);
        commentRequest.setReplyId(replyId);
        commentRequest.setType(type);

        commentViewModel.setRequest(commentRequest);

        // A video is attached only when fileList has both cover and video, meaning size two.
        if (fileList != null && fileList.size() > 1) {
            File file = fileList.get(1);
            // The limit is 50 * 1024 * 1024 = 52,428,800 bytes; a larger video gives a toast and
            // clears submitting so the user can pick again.
            if (file != null && file.exists() && file.length() > 50 * 1024 * 1024) {//最大50MB
                ToastUtils.show(getString(R.string.n0));
                submitting = false;
                return;
            }
            // Progress is shown only on paths that reach the view model; the cover and the video
            // are uploaded together.
            this.showLoading();
            //有视频上传视屏
            commentViewModel.uploadMedia(fileList.get(0), fileList.get(1), "image");
        } else {
            // Images without a path are skipped; if all are skipped, submitting is cleared and
            // nothing is sent.
            if (listPhotoData.size() > 0) {
                List<File> files = new ArrayList<>();
                for (InfoPublishImgBean infoPublishImgBean : listPhotoData) {
                    String path = infoPublishImgBean.getPath();
                    if (!TextUtils.isEmpty(path)) {
                        files.add(new File(path));
                    }
                }
                if (files.size() == 0) {
                    submitting = false;
                    return;
                }
                // The image upload runs through the view model and its result comes back through
                // the observers set in initListener.
                this.showLoading();
                //上传图片
                commentViewModel.uploadImages(files, "image");
            } else {
                if (commentRequest == null) {
                    return;
                }
                this.showLoading();
                commentViewModel.publishComment(commentRequest, null);
            }
        }
        // Only logs each image path after the request has gone out; it does not change what is
        // sent.
        if(listPhotoData!=null&&listPhotoData.size()!=0){
            for(InfoPublishImgBean i:listPhotoData){
                Logger.e("===z","mListPhotoData path = "+i.getPath());
            }
        }

    }



    public void showLoading() {
        showProgress();
    }

    private void onPickImageClick() {
        pathList.clear();
        if (pathList.size() <= 0) {
            pickImages();
        }
    }

    private void onPickVideoClick() {
        pathList.clear();
        if (pathList.size() <= 0) {
            pickVideos();
        }
    }

    /**
     * The margin is applied only while the keyboard flag is set; otherwise it is forced to zero
     * whatever value is passed.
     */
    private void setBottomMargin(int bottomMargin) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llBottom.getLayoutParams();
        if (isEmoticonShown) { // 键盘上移
            params.bottomMargin = bottomMargin;
        } else { // 键盘下移
            params.bottomMargin = 0;
        }
        llBottom.setLayoutParams(params);
    }

    /**
     * Removes the same index from listPhotoData and photoSelectItemList, relying on their
     * alignment; an index error is caught and printed, and the grid is hidden once empty.
     */
    final void removeImage(BaseQuickAdapter adapter, int position) {
        if (listPhotoData.size() != 0) {
            try {
                listPhotoData.remove(position);
                photoSelectItemList.remove(position);
                adapter.replaceData(listPhotoData);
                if (listPhotoData.size() == 0) {
                    revImage.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Clears the video selection: both files, the picker items and the preview; nothing happens
     * when no video is attached.
     */
    final void clearImages() {
        if (fileList.size() != 0) {
            try {
                fileList.clear();
                videoSelectItemList.clear();
                rlVideo.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fk;
    }

    @Override
    protected void initView() {
        etContent = findView(R.id.r5h);
        tvSend = findView(R.id.r5d);
        llBottom = findViewById(R.id.r5a);
        ivEmoticon = findView(R.id.rer);
        elEmoji = findView(R.id.gpe);
        elEmoji.bindEditText(etContent);
        ivPhoto = findView(R.id.reb);
        ivVideo = findView(R.id.r58);

        revImage = findView(R.id.r5u);
        rlVideo = findView(R.id.r56);
        imgVideo = findView(R.id.ra1);
        imageDel = findView(R.id.rai);


        // Three columns match the picker's three-image limit.
        revImage.setLayoutManager(new GridLayoutManager(this, 3));
        imgAdapter = new ChoiceImgAdapter(listPhotoData);
        revImage.setAdapter(imgAdapter);


        Intent it = getIntent();
        mViewModelType = it.getIntExtra("type", 0);
        if (mViewModelType != 1) {
            commentViewModel = getViewModel(TopicPublishCommentVM.class);
        } else {
            commentViewModel = getViewModel(PublishCommentVM.class);
        }

        // Intent extras are copied into this bean only at publish time, not here.
        commentRequest = new PublishCommentReqBean();

        //贴图
        KeyboardUtils.attach(ivEmoticon);

        rootView = findViewById(R.id.r0);

        View statusView = findViewById(R.id.gp4);
        statusView.setVisibility(View.VISIBLE);
    }

    @Override
    protected boolean isRefreshEnabled() {
        return false;
    }

    @Override
    protected void onInitComplete() {
        // Opens the keyboard on the input as soon as setup completes.
        showKeyboard();
    }


    private void showKeyboard() {
        KeyboardUtils.showSoftInput(etContent);
    }

    @Override
    protected void onReloadClick(View view) {
    }

    @Override
    public void finish() {
        // Clears the background before the exit animation so it does not stay on screen while the
        // window slides out.
        if (rootView != null) {
            rootView.setBackgroundColor(Color.TRANSPARENT);
        }
        super.finish();
        // No enter animation for the screen underneath; only the exit animation plays for this
        // one.
        overridePendingTransition(0, R.anim.info_dialog_exit);
    }

    /**
     * Adds compound padding to the text height: for one to three lines the full layout height, for
     * more only the span of the last three lines. With 24 px lines and five lines that is
     * lineTop(5) - lineTop(2) = 120 - 48 = 72 px plus padding.
     */
    private int getTextHeight(TextView textView) {
        int lineCount = textView.getLineCount();
        int textHeight = 0;
        if (lineCount < 4) {
            textHeight += textView.getLayout().getLineTop(lineCount) + textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom();
        } else {
            textHeight += textView.getLayout().getLineTop(lineCount) - textView.getLayout().getLineTop(lineCount - 3) + textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom();
        }
        return textHeight;
    }

    /**
     * Tracks keyboard visibility and lifts the bottom bar by the keyboard height; on hide the
     * margin goes back to zero.
     */
    private void onKeyboardChanged(boolean show, int height) {
        isEmoticonShown = show;
        if (show) {
            setBottomMargin(height);
        } else {
            resetBottomMargin();
        }
    }

    /**
     * Hides the keyboard and drops the margin to zero; it is also used when switching to the emoji
     * panel.
     */
    private void resetBottomMargin() {
        KeyboardUtils.hideSoftInput(BbsPostTopicActivity.this);
        setBottomMargin(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown, so it hides any keyboard left open and zeroes the margin.
        resetBottomMargin();

    }


    @Override
    protected void onPause() {
        super.onPause();
        // Closes the emoji panel and clears the keyboard flag, so the screen comes back with both
        // panels closed.
        elEmoji.setVisibility(View.GONE);
        ivEmoticon.setSelected(false);
        isEmoticonShown = false;
        resetBottomMargin();
    }


    private void pickImages() {
        // An attached video blocks image picking with a toast; the user must delete it first.
        if (fileList.size() != 0) {
            ToastUtils.show(getResources().getString(R.string.d2));
            return;
        }
        // Up to three images; cancelling keeps the current selection.
        ImagePicker.pickImages(this, 3, new ImagePickCallback() {
            @Override
            public void onResult(ArrayList<String> pathResult, ArrayList<Uri> uriResult, List<Item> itemList) {
                onImagesPicked(pathResult, uriResult, itemList);
            }

            @Override
            public void cancel() {
            }
        });
    }

    private void onImagesPicked(ArrayList<String> pathResult, ArrayList<Uri> uriResult, List<Item> itemList) {
        // A new pick replaces all earlier media: video files and items are cleared and
        // listPhotoData is rebuilt from the result.
        if (videoSelectItemList != null) videoSelectItemList.clear();
        if (fileList != null) fileList.clear();
        if (listPhotoData != null) listPhotoData.clear();

        revImage.setVisibility(View.VISIBLE);
        rlVideo.setVisibility(View.GONE);
        // Keeps the picker's own list, which removeImage later edits by index.
        photoSelectItemList = itemList;
        if (uriResult != null && uriResult.size() != 0 && pathResult != null && pathResult.size() != 0) {
            // Pairs path i with uri i and walks uriResult, so pathResult needs at least as many
            // entries.
            for (int i = 0; i < uriResult.size(); i++) {
                listPhotoData.add(new InfoPublishImgBean(pathResult.get(i), uriResult.get(i)));
            }
            imgAdapter.replaceData(listPhotoData);
        }
    }


    private void pickVideos() {
        // Attached images block video picking with a toast, the counterpart of pickImages.
        if (listPhotoData.size() != 0) {
            ToastUtils.show(getResources().getString(R.string.d2));
            return;
        }

        ImagePicker.pickVideos(this, 1, new ImagePickCallback() {
            @Override
            public void onResult(ArrayList<String> pathResult, ArrayList<Uri> uriResult, List<Item> itemList) {
                onVideoPicked(pathResult, uriResult, itemList);
            }

            @Override
            public void cancel() {
            }
        });

    }

    /**
     * Clears the image state and shows the video preview at once, but fileList stays empty until
     * the cover callback delivers a file.
     */
    private void onVideoPicked(ArrayList<String> pathResult, ArrayList<Uri> uriResult, List<Item> itemList) {
        revImage.setVisibility(View.GONE);
        if (listPhotoData != null) listPhotoData.clear();
        if (fileList != null) fileList.clear();
        rlVideo.setVisibility(View.VISIBLE);
        if (photoSelectItemList != null) photoSelectItemList.clear();
        videoSelectItemList = itemList;
        if (uriResult != null && uriResult.size() != 0 && pathResult != null && pathResult.size() != 0) {
            // A null cover leaves fileList empty, so a send then goes out with neither video nor
            // images.
            VideoCoverUtils.createCover(pathResult.get(0), (file) -> {
                addCompressedFile(pathResult, file);
            });
            ImageLoader.load(this, uriResult.get(0).toString(), imgVideo);
        }
    }



    /**
     * Order matters: the cover goes first and the video second, because publishComment reads index
     * 0 as cover and index 1 as video.
     */
    private void addCompressedFile(ArrayList pathResult, File file) {
        if (file != null) {
            fileList.add(file);
            fileList.add(new File((String) pathResult.get(0)));
        }
    }

    private void onAddImageClick(View view) {
        onPickImageClick();
    }

    /**
     * Used as the Snackbar action after a denial; it only starts the image picker again.
     */
    private void onOpenImageSettings(View view) {
        onPickImageClick();
    }

    private void onOpenVideoSettings(View view) {
        onPickVideoClick();
    }

    private void onAddVideoClick(View view) {
        onPickVideoClick();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 222 continues image picking and 299 video picking; any denied permission shows a long
        // Snackbar whose action retries the picker.
        if (requestCode == 222) {
            boolean denied = false;
            // An empty grantResults array counts as granted, so the picker opens directly.
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_DENIED) {
                    denied = true;
                    break;
                }
            }
            if (denied) {
                Snackbar.make(elEmoji, "\u9700\u8981\u6253\u5f00\u6743\u9650", Snackbar.LENGTH_LONG).setAction("\u6253\u5f00", this::onOpenImageSettings).show();
            } else {
                pickImages();
            }
        } else if (requestCode == 299) {
            boolean denied = false;
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_DENIED) {
                    denied = true;
                    break;
                }
            }
            if (denied) {
                Snackbar.make(elEmoji, "\u9700\u8981\u6253\u5f00\u6743\u9650", Snackbar.LENGTH_LONG).setAction("\u6253\u5f00", this::onOpenVideoSettings).show();
            } else {
                pickVideos();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
