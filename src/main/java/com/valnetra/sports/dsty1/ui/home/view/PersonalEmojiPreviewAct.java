/*
 * Runs a rich-text article editor screen. One shared TextWatcher keeps a running character total
 * across every EditText inside the editor, and together with isContentValid it gates the submit
 * button at 5000 characters. Emoji and emoji-panel deletions go to whichever of two fields has
 * focus. Picked images (request code 23) are inserted into the editor step by step from view-model
 * state events. Category data from the view model opens a picker, and the choice starts an upload.
 * A successful upload publishes the article, and a successful publish clears the draft and closes
 * the screen. Back and tag clicks prompt to save a draft, while onPause saves one silently.
 */
package com.valnetra.sports.dsty1.ui.home.view;

import com.valnetra.sports.R;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valnetra.sports.baselib.widget.chat.EmojiLayout;
import com.valnetra.sports.common.dialog.CommonDialog;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.dsty1.ui.dialog.StringSelectDialog;
import com.valnetra.sports.dsty1.ui.home.bean.IndexLableLetterBean;
import com.valnetra.sports.dsty1.ui.home.bean.InfoPublishCategoryBean;
import com.valnetra.sports.dsty1.ui.home.bean.InsertImageBean;
import com.valnetra.sports.dsty1.ui.home.bean.PublishArticleUpFilePostBean;
import com.valnetra.sports.dsty1.ui.home.bean.PublishVideoDataBean;
import com.valnetra.sports.dsty1.ui.home.vm.PublishArticleVM;
import com.valnetra.sports.dsty1.ui.home.widget.bfrich.RichTextEditor;
import com.jeremyliao.liveeventbus.LiveEventBus;

import io.reactivex.disposables.Disposable;

import res.Drawables;
import res.Ids;
import res.Layouts;
import res.Strings;
import resource.Resource;
import toast.ToastUtils;
import utils.ApiCallback;
import utils.LoadingUtils;
import app.imageloader.Navigator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Route(path = "/INFORMATION/PersonalEmojiPreviewAct")
public class PersonalEmojiPreviewAct extends PublishBaseActivity {

    /**
     * Assigned in initViewModel. bindSubViews and initListeners dereference it, so they rely on
     * that call having run first.
     */
    private PublishArticleVM viewModel2;
    /**
     * Rebuilt each time category data arrives. showCategoryDialog does nothing while it is still
     * null.
     */
    private StringSelectDialog categoryDialog;
    /**
     * Shown when an image pick returns. Dismissed by image insert state 3, state 4 or any unknown
     * state.
     */
    private ProgressDialog loadingDialog;
    /**
     * Handed over by image insert state 4 and disposed in onDestroy unless it is already disposed.
     */
    private Disposable subscription;
    /**
     * Assigned in bindSubViews. Its stored length is the running total that the shared watcher
     * updates and that every 5000-character check reads.
     */
    private RichTextEditor editor;
    /**
     * Set when the user discards the draft on exit. onPause also runs while the activity finishes,
     * and this flag stops it from saving the draft again right after clearDraft.
     */
    private boolean draftDiscarded;


    /**
     * A single instance is attached to every EditText found inside the editor, so all of them feed
     * one total.
     */
    private TextWatcher editTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // The removed or replaced count is subtracted, e.g. a tracked length of 10
            // with 3 characters deleted becomes 7. Replacements subtract here and add the new
            // count in onTextChanged.
            if (count > 0) {
                int length = editor.getLength() - count;
                editor.setLength(length);
                updateWordCount(editor.getLength());
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The inserted count is added, e.g. 7 plus 4 typed characters
            // becomes 11. This one watcher is shared by every EditText under the scroll view, so
            // the editor length is their combined total.
            if (count > 0) {
                int length = editor.getLength() + count;
                editor.setLength(length);
                updateWordCount(editor.getLength());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Recomputes the submit state after each edit. A total of 5000 still passes and 5001
            // disables. Any exception is printed and leaves the button as it was.
            try {
                boolean validTitle = isContentValid();
                s.toString();
                boolean validContent = editor.getLength() <= 5000;

                boolean validAll = validTitle && validContent;
                if (validAll) {
                    setNextEnabled(true);
                } else {
                    setNextEnabled(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * Reacts only to true. Progress is hidden by the upload error handler and by
     * handlePublishResult.
     */
    private void onUploadingChanged(Boolean isLoading) {
        if (isLoading) {
            showProgress();
        }
    }

    private void onSubmittingChanged(Boolean isSubmitting) {
        // A true value disables submit. A false value restores it when the content is valid.
        if (isSubmitting) {
            setNextEnabled(false);
        } else {
            setNextEnabled(isContentValid() && editor.getLength() <= 5000);
        }
    }

    /**
     * Returns without showing anything when there are no selected files (null or empty) or no
     * categories. Otherwise the picker it opens uploads these same files once a category is
     * chosen.
     */
    private void showCategories(List<File> selectList) {
        if (selectList == null) {
            return;
        }
        if (selectList.size() == 0) {
            return;
        }

        final List<InfoPublishCategoryBean> categoryList = getCategories();
        if (categoryList == null) {
            return;
        }
        if (categoryList.size() == 0) {
            return;
        }
        showCategoryPicker(categoryList, selectList);
    }


    /**
     * 插入emoj
     */
    private void insertEmojiText(EditText target, String emoj) {
        // If the given field lacks focus, the emoji goes into the editor's EditText at that
        // field's selection start. Otherwise it goes into the given field at its cursor. A null
        // editable skips the insert silently.
        if (!target.hasFocus()) {
            int index = editor.getEditText().getSelectionStart();
            Editable editable = editor.getEditText().getEditableText();
            if (editable != null) {
                editable.insert(index, emoj);
            }
        } else {
            int index = target.getSelectionStart();
            Editable editable = target.getEditableText();
            if (editable != null) {
                editable.insert(index, emoj);
            }
        }
    }

    /**
     * Removing before adding means repeated rebinding never registers the watcher twice on one
     * field. Null fields are skipped.
     */
    private void bindTextWatcher(EditText targetSubViewET2) {
        if (targetSubViewET2 != null) {
            targetSubViewET2.removeTextChangedListener(editTextWatcher);
            targetSubViewET2.addTextChangedListener(editTextWatcher);
        }
    }

    @Override
    public void bindSubViews() {
        // The editor is bound to the view model, and submit starts disabled before the watchers
        // are attached.
        editor = findView(Ids.rich_text_editor);
        viewModel2.bindEditor(editor);
        setNextEnabled(false);
        bindAllEditTexts();
    }

    @Override
    protected void initListeners() {
        // initEditorListeners runs first so the button reflects any content already present, and
        // the view-model observers are registered after it.
        super.initListeners();
        initEditorListeners();
        observeImageInsert();
        observeLoadingFlag();
        observePublishResults();
        observePublishState();
    }

    private void observePublishState() {
        viewModel2.getPublishResult()
                .observe(this, this::handlePublishResult);
    }

    @Override
    public void bindEmojiButton(ImageView emojiButton) {
        emojiButton.setImageResource(Drawables.ic_emoji);
    }

    private void observePublishResults() {
        // A true submitting flag disables submit, so it cannot be pressed again while a publish is
        // running.
        viewModel2.submitting.observe(this, this::onSubmittingChanged);

        viewModel2.getCategoryData().observe(this, this::showCategories);

        // Only an upload flagged isUpSuccess moves on. The editor HTML is rebuilt from the
        // uploaded URL map, and the article is published with the title, tags, category name and
        // both URL maps. A false flag is ignored.
        viewModel2.getUploadData().observe(this, new LiveDataObserver<PublishArticleUpFilePostBean>() {

            @Override
            public void onError(int errorCode, String errorMessage) {
                // On error a toast is shown and the progress indicator is hidden.
                ToastUtils.show(getString(Strings.upload_failed));
                hideProgress();
            }

            @Override
            public void onSuccess(PublishArticleUpFilePostBean upFileBean) {
                if (upFileBean.isUpSuccess()) {
                    Map<String, String> realUrlList = upFileBean.getImgUrlMap();
                    Map<String, String> historyMap = upFileBean.getPreImgUrlMap();
                    String html = ApiCallback.buildHtmlWithUrls(editor, realUrlList);
                    viewModel2.publishArticle(getContent(),
                            html, getTagList(), getSelectedCategoryName(), historyMap, realUrlList);
                }
            }
        });
    }


    @Override
    protected void submit() {

        // Passes the publishing state, the title field, the editor, the current title and HTML,
        // the tags and the selected category name to the view model.
        viewModel2.submitArticle(this.isPublishing(), getContentEditText(), editor, this,
                getContent(), ApiCallback.getContentHtml(editor), getTagList(), getSelectedCategoryName());
    }


    /**
     * Closes at once when the title is empty, the draft HTML has no content and there are no tags.
     * Otherwise it asks whether to save: confirming saves the draft and finishes, and cancelling
     * marks the draft discarded, clears it and finishes.
     */
    private void confirmExitOrSaveDraft() {
        String title = getContent();
        String htmlContent = ApiCallback.getDraftHtml(editor);
        //判断是否为空
        boolean hasContent = ApiCallback.hasContent(htmlContent);
        ArrayList<IndexLableLetterBean> tags = getTagList();
        if (TextUtils.isEmpty(title) && !hasContent && (tags == null || tags.size() == 0)) {
            finish();
            return;
        }
        CommonDialog commonDialog = new CommonDialog(this, "", getString(Strings.save_draft_prompt));
        commonDialog.setButtonListener(new CommonDialog.ButtonListener() {
            @Override
            public void onConfirm() {
                if (commonDialog != null) {
                    commonDialog.dismiss();
                    // The HTML was captured when the prompt opened, while the title and tags are
                    // read again at the moment of confirming.
                    viewModel2.saveDraft(getContent(), htmlContent, "", "", getTagList(), getSelectedCategory());
                    finish();
                }
            }

            @Override
            public void cancel() {
                if (commonDialog != null) {
                    commonDialog.dismiss();
                    draftDiscarded = true;
                    viewModel2.clearDraft();
                    finish();
                }
            }
        });
        commonDialog.show();
        commonDialog.setConfirmText(getString(Strings.save));
    }

    @Override
    protected void bindEmojiLayout(EmojiLayout emojiLayout) {

        // Deletion is routed the same way as insertion: to the editor's EditText unless the
        // content field has focus.
        EditText targetSubViewET = getContentEditText();

        //点击表情删除键
        emojiLayout.setOnEmojiDeleteClickListener(v -> {
            if (!targetSubViewET.hasFocus()) {
                deleteLastChar(editor.getEditText());
            } else {
                deleteLastChar(targetSubViewET);
            }
        });
        //插入表情
        emojiLayout.setOnEmojiClickListener(
                text -> insertEmojiText(targetSubViewET, text)
        );
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        // Runs after super.initViewModel so the base class is set up first, and it must run before
        // any method that uses viewModel2.
        viewModel2 = createViewModel(PublishArticleVM.class);
    }

    @Override
    public void onTagsClick() {
        // A tag click uses the same exit prompt as the back button.
        confirmExitOrSaveDraft();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results that carry data for request code 23 are treated as image picks.
        // Other results are left to the superclass call above.
        if ((resultCode == RESULT_OK) && (data != null)) {
            if (requestCode == 23) {
                handleImagePicked(data);
            }
        }
    }

    private void handleImagePicked(Intent data) {
        // The dialog stays up until handleImageInsert reports state 3, state 4 or a failure.
        loadingDialog = LoadingUtils.show(PersonalEmojiPreviewAct.this, getString(Strings.loading_image));
        viewModel2.insertImages(data);
    }

    private void handlePublishResult(Resource isSavedResource) {
        // Progress is hidden in both cases. On failure the message is shown and the screen stays
        // open.
        hideProgress();

        if (isSavedResource.isSuccess()) {
            ToastUtils.show(getString(Strings.publish_success));
            viewModel2.clearDraft();

            // Other screens listening on this key are told to refresh, with the value true.
            LiveEventBus.get("REFRESH_MISSION_AUTHOR_LIST", Boolean.class).post(true);

            finish();
        } else {
            ToastUtils.show(isSavedResource.getMessage());
        }
    }

    private void observeImageInsert() {
        // The observer is tied to the activity lifecycle, and handleImageInsert still ignores
        // events that arrive once the activity is finishing or destroyed.
        viewModel2.getImageInsertData().observe(this, this::handleImageInsert);
    }

    private void handleImageInsert(InsertImageBean insertImageBean) {
        // States from the view model work as follows. State 1 measures the editor so it has a
        // width. State 2 inserts one image path at that width. State 3 ends the batch. State 4
        // stores the disposable. Any other state is a failure.
        if (isFinishing() || isDestroyed()) {
            return;
        }

        switch (insertImageBean.getState()) {
            case 1:
                editor.measure(0, 0);
                break;
            case 4:
                subscription = (Disposable) insertImageBean.getData();
                LoadingUtils.dismiss(loadingDialog);
                break;
            case 2:
                String imgPath = (String) insertImageBean.getData();
                // The width comes from the measure done in state 1. The data is cast to a String
                // path.
                editor.insertImage(imgPath, editor.getMeasuredWidth(), false);
                break;

            case 3:
                LoadingUtils.dismiss(loadingDialog);
                // Focus goes to the editor's second field, and the keyboard is shown for it.
                focusAndShowKeyboard(editor.getEditText2());
                // Image inserts can create new EditTexts, so all fields are rebound to get the
                // hint and the shared watcher.
                bindAllEditTexts();
                break;
            default:
                LoadingUtils.dismiss(loadingDialog);
                ToastUtils.show(getString(Strings.insert_image_failed));
                // The data is cast to a Throwable for the failure state.
                Throwable throwable = (Throwable) insertImageBean.getData();
                break;
        }
    }

    private void observeLoadingFlag() {
        viewModel2.getLoadingData().observe(this, this::onUploadingChanged);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the disposable from state 4, so work started for image inserts does not outlive
        // the activity.
        disposeSubscription(subscription);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Autosaves a draft without a prompt unless the view model reports it as saved or the
        // draft was discarded on exit. It uses the same all-empty rule as exiting.
        if (!viewModel2.isSaved() && !draftDiscarded) {
            // htmlContent is computed once here and reused for the emptiness check and the save.
            String title = getContent();
            String htmlContent = ApiCallback.getDraftHtml(editor);
            //判断是否为空
            boolean hasContent = ApiCallback.hasContent(htmlContent);
            ArrayList<IndexLableLetterBean> tags = getTagList();
            if (TextUtils.isEmpty(title) && !hasContent && (tags == null || tags.size() == 0)) {
                return;
            }
            viewModel2.saveDraft(getContent(), htmlContent, "", "", getTagList(), getSelectedCategory());
        }
    }

    @Override
    public void onBackPressed() {
        confirmExitOrSaveDraft();
    }

    @Override
    public EditText getInputView() {
        // Returns null until bindSubViews has assigned the editor.
        return this.editor != null ? this.editor.getEditText() : null;
    }

    private void disposeSubscription(Disposable subscription) {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    private void bindAllEditTexts() {
        // Walks every descendant of the editor, giving each EditText the hint drawable and the
        // shared watcher.
        List<View> allChildViews = Navigator.getAllChildViews(editor);
        if (allChildViews != null) {
            for (View child : allChildViews) {
                if (child instanceof EditText) {
                    Log.e("===z", "allChildView = " + child);
                    EditText et = (EditText) child;
                    Navigator.setHint(et, Drawables.edit_text_hint);
                    bindTextWatcher(et);
                }
            }
        }
    }

    private void showCategoryDialog() {
        // Input panels are closed before the dialog is shown.
        if (categoryDialog != null) {
            closeInputPanels();
            categoryDialog.showDialog(getSupportFragmentManager());
        }
    }

    private void showCategoryPicker(List<InfoPublishCategoryBean> categoryList, List<File> selectList) {
        final List<String> categoryNames = getCategoryNames(categoryList);
        // Names and ids come from the same category list, so a picked position indexes both. For
        // example, position 2 selects the third category's id, which is cast to String.
        final List ids = getCategoryIds(categoryList);
        categoryDialog = new StringSelectDialog();
        categoryDialog.setItems(categoryNames);
        categoryDialog.setTitle(getResources().getString(Strings.select_category));
        categoryDialog.setOnSelectListener(new StringSelectDialog.OnSelectListener() {
            @Override
            public void onSelected(String item, int position) {
                // The category id is set before the upload starts, so the upload and the publish
                // that follows use the chosen category.
                viewModel2.setCategoryId((String) ids.get(position));
                viewModel2.uploadFiles(selectList, "image");
                return;
            }
        });
        showCategoryDialog();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initEditorListeners() {
        // Sets the initial button state from the editor's plain text. Empty text disables submit.
        // Otherwise the word count shows the text's length, and submit is enabled only when the
        // content is valid and has at most 5000 characters.
        boolean validTitle = isContentValid();
        String content = ApiCallback.getPlainText(editor);
        if (!TextUtils.isEmpty(content)) {
            updateWordCount(content.length());
            boolean validContent = content.length() <= 5000;//正文最多5000个字符
            boolean validAll = validTitle && validContent;
            if (validAll) {
                setNextEnabled(true);
            } else {
                setNextEnabled(false);
            }
        } else {
            setNextEnabled(false);
        }

        if (contentEditText != null) {
            // Watches the content field, whose own text is checked for being non-empty, while the
            // word count and length limit still come from the editor total.
            contentEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The length hint is hidden once the field reaches 5 characters and is never
                    // shown again here.
                    if (s.toString().length() >= 5 && lengthHintView.getVisibility() == View.VISIBLE) {
                        lengthHintView.setVisibility(View.GONE);
                    }
                    updateWordCount(editor.getLength());
                    boolean validTitle = isContentValid();
                    boolean validContent = editor.getLength() <= 5000;//正文最多5000个字符
                    // Publishing needs non-empty title text, a valid title and at most 5000
                    // characters of content.
                    if (!TextUtils.isEmpty(s.toString()) && validTitle && validContent) {
                        setNextEnabled(true);
                    } else {
                        setNextEnabled(false);
                    }
                }
            });
        }

        if (editor.getEditText() != null) {
            // Tapping the editor's text field closes the emoji panel so the keyboard can take
            // over.
            editor.getEditText().setOnClickListener(view -> {
                hideEmojiPanel();
            });
        }
    }

    @Override
    public int getLayoutId() {
        return Layouts.activity_personal_emoji_preview;
    }

    @Override
    public int getPanelLayoutRes() {
        return R.layout.v_panel_article_publishing;
    }

    @Override
    public PublishVideoDataBean getVideoData() {
        // Video data is supplied by the view model.
        return viewModel2.getVideoData();
    }
}
