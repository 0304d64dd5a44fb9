/*
 * Screen for publishing a video post: the user picks a video, writes body text in inputEdit, and
 * hands everything to PublishVideoVM. The pick controls launch a content picker, and
 * onActivityResult forwards the answer to the view model, whose picked-video LiveData feeds
 * onVideoPicked and setVideo to load the player. submit passes all input to the view model. Its
 * upload-ready data opens a category dialog, and choosing a category starts the upload. The
 * publish result then closes the screen. filePath and fileUri hold the current video across these
 * steps, and onPause or the exit dialog store unfinished input as a draft.
 */
package com.valnetra.sports.dsty1.ui.home.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import ca.NewsVideoPlayer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valnetra.sports.baselib.widget.chat.EmojiLayout;
import com.valnetra.sports.common.dialog.CommonDialog;
import com.valnetra.sports.dsty1.ui.dialog.StringSelectDialog;
import com.valnetra.sports.dsty1.ui.home.bean.FileVideoUriPathBean;
import com.valnetra.sports.dsty1.ui.home.bean.IndexLableLetterBean;
import com.valnetra.sports.dsty1.ui.home.bean.InfoPublishCategoryBean;
import com.valnetra.sports.dsty1.ui.home.bean.InfoUpVideoFileBean;
import com.valnetra.sports.dsty1.ui.home.bean.PublishVideoDataBean;
import com.valnetra.sports.dsty1.ui.home.bean.VideoUpBean;
import com.valnetra.sports.dsty1.ui.home.vm.PublishVideoVM;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.jeremyliao.liveeventbus.LiveEventBus;

import logging.Logger;

import toast.ToastUtils;

import listener.ClickListener;

import java.util.ArrayList;
import java.util.List;

import resources.R;

/**
 * Registered with ARouter under this path, so other screens can open it by route rather than by
 * class.
 */
@Route(path = "/INFORMATION/MDetActivity")
public class MDetActivity extends PublishBaseActivity {

    private ImageView clearButton;
    private CardView previewCard;
    private DKVideoView playerView;
    private EditText inputEdit;
    private View extraView;

    private PublishVideoVM viewModel;
    /**
     * Current video location; the clear button resets it and fileUri to "", and viewModel.hasVideo
     * decides whether the pair still counts as a video.
     */
    private String filePath;
    private String fileUri;
    /**
     * Created in initViewModel rather than here, so bindSubViews, which calls setup on it, depends
     * on initViewModel having run first.
     */
    private NewsVideoPlayer player;
    private TextView countView;

    private StringSelectDialog categoryDialog;
    /**
     * Set only when the user discards in the exit dialog, so the onPause that follows finish()
     * does not save again the draft just cleared.
     */
    private boolean draftDiscarded;

    @Override
    public EditText getInputView() {
        return inputEdit;
    }

    @Override
    public int getPanelLayoutRes() {
        return R.layout.v_panel_information_publishing;
    }

    @Override
    public PublishVideoDataBean getVideoData() {
        // Returns the stored draft from the view model, not what is currently typed.
        return viewModel.getDraftData();
    }

    @Override
    public void bindSubViews() {
        clearButton = findView(R.id.iv_clear);
        previewCard = findView(R.id.card_preview);
        playerView = findView(R.id.player);
        inputEdit = findView(R.id.et_comment);
        extraView = findView(R.id.view_bottom);
        // Next starts disabled; bindTextWatchers recomputes it from the restored text.
        setNextEnabled(false);
        countView = getCountView();
        player.setup(this, playerView, true);
        // Runs after the views are found, because it writes into inputEdit and can show
        // previewCard.
        restoreDraft();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        bindClearButton();
        // the video card and the pick control beside it (still shown after a clear) start the gallery;
        // its answer comes back as request 5091
        View.OnClickListener pickVideo = v -> startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("video/*"), 5091);
        previewCard.setOnClickListener(pickVideo);
        findView(R.id.dsty1_pick_video).setOnClickListener(pickVideo);
        observeVideoPicked();
        observeStateFlag();
        observePublishState();
        observeSubmitResult();
        bindTextWatchers();
        if (null != inputEdit) {
            inputEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hideEmojiPanel();
                }
            });
        }
    }

    @Override
    protected void submit() {
        // The body is trimmed here, while filePath and fileUri may be "" after a clear; the view
        // model receives both as they are.
        viewModel.publish(isPublishing(), getContentEditText(), inputEdit, this,
                getContent(), inputEdit.getText().toString().trim(), filePath, fileUri, getTagList(), getSelectedCategoryName());
    }

    @Override
    protected void bindEmojiLayout(EmojiLayout emojiLayout) {
        EditText titleInput = getContentEditText();
        emojiLayout.setOnEmojiDeleteClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Backspace goes to the title while it has focus, otherwise to the body;
                // insertEmoji picks its target by the same rule.
                if (titleInput.hasFocus()) {
                    deleteLastChar(titleInput);
                } else {
                    deleteLastChar(inputEdit);
                }
            }
        });
        emojiLayout.setOnEmojiClickListener(emoji -> insertEmoji(titleInput, emoji));
    }

    @Override
    public void bindEmojiButton(ImageView emojiButton) {
        emojiButton.setImageResource(R.drawable.info_ic_emoji_light);
    }

    @Override
    public void onTagsClick() {
        // Tapping the tags control leads to the same exit confirmation as the back key.
        confirmExit();
    }

    @Override
    public void onBackPressed() {
        confirmExit();
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        viewModel = getViewModel(PublishVideoVM.class);
        // Attached before initListeners registers observers on the view model's LiveData.
        viewModel.attach(this);
        player = new NewsVideoPlayer();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // result of the video picker
        if (requestCode == 5091) {
            // Only forwards; checking resultCode and reading the picked URI is left to the view
            // model.
            viewModel.handlePickResult(resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != player) {
            player.release();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != player) {
            player.pause();
        }
        // keep unsaved input as a draft unless it was already published or discarded
        if (!viewModel.isPublished() && !draftDiscarded) {
            String fileText = inputEdit.getText().toString().trim();
            String title = getContent();
            ArrayList<IndexLableLetterBean> lables = getTagList();
            InfoPublishCategoryBean category = getSelectedCategory();
            // Nothing entered at all, with no video, tags or category, so no empty draft is
            // stored; confirmExit uses the same test to skip its dialog.
            if (TextUtils.isEmpty(title) && TextUtils.isEmpty(fileText)
                    && !viewModel.hasVideo(filePath, fileUri)
                    && (null == lables || lables.size() == 0) && null == category) {
                return;
            }
            viewModel.saveDraft(title, fileText, filePath, fileUri, lables, category);
        }
    }

    private void onPublishResult(Boolean isSuccess) {
        dismissLoading();
        // On success the stored draft is cleared, and listeners on the event bus are told to
        // refresh before the screen closes.
        if (isSuccess) {
            ToastUtils.show(getString(R.string.in_m10));
            viewModel.clearDraft();
            LiveEventBus.get("REFRESH_MISSION_AUTHOR_LIST", Boolean.class)
                    .post(true);
            finish();
        } else {
            ToastUtils.show(getString(R.string.in_m8));
        }
    }

    private void onPublishEnabledChanged(Boolean aBoolean) {
        if (aBoolean) {
            // Only true opens the emoji dialog; false changes nothing.
            showEmojiDialog(true);
        }
    }

    private void onVideoUploadReady(VideoUpBean bean) {
        if (bean != null) {
            List<InfoPublishCategoryBean> mList = getCategories();
            // With no categories loaded, neither the dialog nor the upload starts.
            if (mList == null || mList.size() == 0) return;
            showCategoryDialog(mList, bean);
        }
    }

    private void onVideoFileUploaded(InfoUpVideoFileBean bean) {
        if (bean != null) {
            Logger.log("morgan2", "infoUpVideoFileBean.getState():" + bean.getState());
            // A nonzero state is treated as failure: loading ends and the message shows with the
            // bean's data appended; state 0 leaves the loading indicator for the publish result to
            // dismiss.
            if (bean.getState() != 0) {
                dismissLoading();
                ToastUtils.show(getString(R.string.in_m7) + bean.getData().toString());
            }
        }
    }

    private void onStateFlagChanged(Boolean aBoolean) {
        if (aBoolean) showLoading();
    }

    private void onVideoPicked(FileVideoUriPathBean bean) {
        if (bean == null) return;
        // Assigned before setVideo so the fields keep the picked values even if setVideo returns
        // early on an empty path, though then no preview appears.
        this.filePath = bean.getPath();
        this.fileUri = bean.getUri();
        setVideo(fileUri, filePath);
        focusAndShowKeyboard(inputEdit);
    }

    private void insertEmoji(EditText titleView, String emoji) {
        // The emoji goes in at the cursor of the title if it has focus, otherwise at the body's
        // cursor.
        if (!titleView.hasFocus()) {
            int index = inputEdit.getSelectionStart();
            Editable editable = inputEdit.getEditableText();
            if (null != editable) {
                editable.insert(index, emoji);
            }
        } else {
            int index = titleView.getSelectionStart();
            Editable editable = titleView.getEditableText();
            if (null != editable) {
                editable.insert(index, emoji);
            }
        }
    }

    private void setVideo(String uriPath, String filePath) {
        // An empty path or a null uri leaves the preview and fields untouched; an empty but
        // non-null uri is accepted.
        if (TextUtils.isEmpty(filePath) || null == uriPath) return;
        setPreviewVisible(true);
        if (null != player) player.load(filePath, uriPath, "");
        this.fileUri = uriPath;
        this.filePath = filePath;
    }

    private void setPreviewVisible(boolean b) {
        if (b) {
            previewCard.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the card takes no space once the video is cleared.
            previewCard.setVisibility(View.GONE);
        }
    }

    private void observePublishState() {
        viewModel.publishEnabled.observe(this, this::onPublishEnabledChanged);
        viewModel.getVideoUpData().observe(this, this::onVideoUploadReady);
        viewModel.getUploadResult().observe(this, this::onVideoFileUploaded);
    }

    private void confirmExit() {
        // Values are captured now and reused by the dialog buttons, so the saved draft matches
        // what was on screen when the dialog opened.
        String fileText = inputEdit.getText().toString().trim();
        String title = getContent();
        ArrayList<IndexLableLetterBean> lables = getTagList();
        InfoPublishCategoryBean category = getSelectedCategory();
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(fileText)
                && !viewModel.hasVideo(filePath, fileUri)
                && (null == lables || lables.size() == 0) && null == category) {
            finish();
            return;
        }
        CommonDialog dialog = new CommonDialog(this, "", getString(R.string.in_m57));
        dialog.setButtonListener(new CommonDialog.ButtonListener() {
            @Override
            public void onConfirm() {
                if (null != dialog) {
                    dialog.dismiss();
                    // Dismiss, save, then finish; the later onPause saves the same draft again,
                    // since draftDiscarded stays false.
                    viewModel.saveDraft(title, fileText, filePath, fileUri, lables, category);
                    finish();
                }
            }

            @Override
            public void cancel() {
                if (null != dialog) {
                    dialog.dismiss();
                    // Set before finish() so the onPause it triggers sees the flag and skips
                    // saving.
                    draftDiscarded = true;
                    viewModel.clearDraft();
                    finish();
                }
            }
        });
        dialog.show();
        dialog.setButtonText(getString(R.string.in_m196));
    }

    private void restoreDraft() {
        // Only the video and body text are restored here.
        PublishVideoDataBean videoDataBean = viewModel.getDraftData();
        if (null == videoDataBean) return;
        setVideo(videoDataBean.getUri(), videoDataBean.getPath());
        inputEdit.setText(videoDataBean.getContent());
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindTextWatchers() {
        // One-time check on the text present at bind time, for example after restoreDraft: a
        // trimmed body of 1 to 5000 chars with isContentValid true enables Next, and 5001 chars or
        // an empty body disables it.
        boolean sizeOk = isContentValid();
        String content = inputEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(content)) {
            updateWordCount(content.length());
            boolean lengthOk = content.length() <= 5000 ? true : false;
            if (sizeOk && lengthOk) {
                setNextEnabled(true);
            } else {
                setNextEnabled(false);
            }
        } else {
            setNextEnabled(false);
        }
        if (null != contentEditText) {
            contentEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The length hint is hidden once the title reaches 5 characters; shorter
                    // titles leave it as it is.
                    if (s.toString().length() >= 5) if (lengthHintView.getVisibility() == View.VISIBLE)
                        lengthHintView.setVisibility(View.GONE);
                    // Title edits re-check the body untrimmed, so a body of only spaces counts as
                    // non-empty here, unlike the trimmed check at bind time.
                    String body = inputEdit.getText().toString();
                    updateWordCount(body.length());
                    boolean size2Ok = isContentValid();
                    boolean length2Ok = body.length() <= 5000 ? true : false;
                    if (!TextUtils.isEmpty(body) && size2Ok && length2Ok) {
                        setNextEnabled(true);
                    } else {
                        setNextEnabled(false);
                    }
                }
            });
        }
        // The body watcher updates the count on every change and decides Next afterwards: enabled
        // only for a non-empty body of at most 5000 chars (5000 passes, 5001 fails) with
        // isContentValid true.
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String fileText = s.toString();
                updateWordCount(fileText.length());
            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean sizeOk = false;
                if (s.toString().length() <= 5000) sizeOk = true;
                boolean isTitleOk = isContentValid();
                if (!TextUtils.isEmpty(s.toString()) && sizeOk && isTitleOk) {
                    setNextEnabled(true);
                } else {
                    setNextEnabled(false);
                }
            }
        });
    }

    private void showCategoryDialog(List<InfoPublishCategoryBean> beanList, VideoUpBean videoUpBean) {
        // Names and ids come from the same list in the same order, so the selected position
        // indexes both.
        List<String> data = getCategoryNames(beanList);
        List<String> id = getCategoryIds(beanList);
        (categoryDialog = new StringSelectDialog())
                .setItems(data)
                .setTitle(getResources().getString(R.string.category_select_title))
                .setOnSelectListener(new StringSelectDialog.OnSelectListener() {
                    @Override
                    public void onSelected(String name, int position) {
                        // The category id is stored before uploadVideo is called, and the upload
                        // reuses the title, content, files, type and tags from the upload-ready
                        // bean.
                        viewModel.setCategoryId(id.get(position));
                        viewModel.uploadVideo(videoUpBean.getTitle(), videoUpBean.getContent(),
                                videoUpBean.getVideoFaceFile(), videoUpBean.getVideoFile(), videoUpBean.getType(), videoUpBean.getParamTagsList(), "");
                    }
                });
        showCategoryDialogFragment();
    }

    private void showCategoryDialogFragment() {
        if (null != categoryDialog) {
            // Keyboard and emoji panels are closed before the dialog is shown.
            closeInputPanels();
            categoryDialog.showDialog(getSupportFragmentManager());
        }
    }

    private void observeSubmitResult() {
        viewModel.getPublishResult().observe(this, aBoolean -> {
            onPublishResult(aBoolean);
        });
    }

    private void observeStateFlag() {
        viewModel.getLoadingState().observe(this, this::onStateFlagChanged);
    }

    private void observeVideoPicked() {
        viewModel.getPickedVideo().observe(this, this::onVideoPicked);
    }

    private void bindClearButton() {
        clearButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // Hides the preview and empties both fields; the separate pick control stays
                // available for choosing another video.
                setPreviewVisible(false);
                fileUri = "";
                filePath = "";
            }
        });
    }
}
