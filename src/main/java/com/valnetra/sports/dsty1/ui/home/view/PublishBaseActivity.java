/*
 * Provides the shared screen for composing a post: a title field capped at 30 characters, a
 * horizontal tag strip, an emoji panel, a category picker and a bottom panel that follows the soft
 * keyboard. Subclasses supply the panel layout inflated into the scroll frame, the emoji bindings,
 * the input view, optional prefill data and the submit action. initListeners relies on the views
 * and view model looked up in initViews, so that order must hold. Categories arrive through the
 * view model's LiveData after requestData, picked tags come back through onActivityResult, and a
 * root layout listener keeps keyboardVisible and the bottom panel's margin in step.
 */
package com.valnetra.sports.dsty1.ui.home.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import skin.ResourceHelper;

import com.valnetra.sports.baselib.data.EmojiDataProvider;
import com.valnetra.sports.baselib.utils.KeyboardUtils;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.widget.chat.EmojiLayout;
import com.valnetra.sports.common.base.BaseRefreshActivity;
import com.valnetra.sports.dsty1.ui.home.adapter.TagCommitAdapter;
import com.valnetra.sports.dsty1.ui.home.bean.IndexLableLetterBean;
import com.valnetra.sports.dsty1.ui.home.bean.InfoPublishCategoryBean;
import com.valnetra.sports.dsty1.ui.home.bean.PublishVideoDataBean;
import com.valnetra.sports.dsty1.ui.home.vm.PublishBaseViewModel;
import com.valnetra.sports.dsty1.ui.home.widget.ScrollFramelayout;
import com.valnetra.sports.dsty1.ui.home.widget.ShadowDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.tbruyelle.rxpermissions2.RxPermissions;

import logging.Logger;
import toast.ToastUtils;
import listener.ClickListener;
import util.EditTextUtils;
import app.imageloader.GlideImageLoader;
import app.imageloader.Navigator;
import statusbar.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;

import app.resources3.ColorRes;
import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.StringRes;

import util.DensityUtils;

public abstract class PublishBaseActivity extends BaseRefreshActivity {

    /**
     * Both selection fields are written only by onCategorySelected, just before submit runs, so
     * subclasses can read them from submit.
     */
    private String selectedCategoryName;
    private InfoPublishCategoryBean selectedCategory;
    public TextView countView;
    private TextView nextButton;
    protected EditText contentEditText;
    public View bottomPanel;
    public ScrollFramelayout scrollFrame;
    private RecyclerView tagRecyclerView;
    private TagCommitAdapter tagAdapter;
    /**
     * tagAdapter is built on this list; the view model fills or clears it in place and each change
     * is followed by notifyDataSetChanged.
     */
    private ArrayList<IndexLableLetterBean> tagList;
    /**
     * Plain tag names kept beside tagList and passed to the tag picker when it is opened.
     */
    private ArrayList<String> tagNames;
    protected TextView lengthHintView;
    private ImageView anchorView;

    private PublishBaseViewModel viewModel;
    /**
     * Makes the over-length toast appear only once per activity instance, even though truncation
     * happens every time.
     */
    private boolean nameLimitWarned;
    private OptionsPickerView<String> optionsPicker;
    private EmojiLayout emojiLayout;
    private ViewGroup rootView;
    /**
     * Written only by the root layout listener; read by adjustBottomMargin and the emoji button to
     * choose their branch.
     */
    protected boolean keyboardVisible;
    private boolean publishing = false;
    private List<String> emojiList;
    private View footerView;
    private ImageView tagEmojiBtn;
    private List<InfoPublishCategoryBean> categories;
    private ImageView tagSelectButton;
    private RxPermissions permissions;

    /**
     * The collections are created here so they are non-null before initViews hands tagList to the
     * adapter and before any callback touches them.
     */
    public PublishBaseActivity() {
        tagList = new ArrayList<>();
        tagNames = new ArrayList<>();
        emojiList = EmojiDataProvider.providerEmoji();
        categories = new ArrayList<>();
    }

    @SuppressLint("CheckResult")
    private void onAnchorClick() {
    }

    /**
     * Builds a one-column picker from the view model's name list. Confirming a row passes its
     * index to onCategorySelected, which stores the choice and calls submit.
     */
    private void showCategoryPicker(List<InfoPublishCategoryBean> categories) {
        List<String> names = viewModel.getNameList(categories);
        List<String> ids = viewModel.getIdList(categories);
        optionsPicker = new OptionsPickerBuilder(this,
            (options1, option2, options3, v) -> onCategorySelected(ids, categories, options1, option2, options3, v))
            .setOptionsSelectChangeListener((options1, options2, options3) -> onOptionsScrolled(options1, options2, options3))
            .setTextColorCenter(ResourceHelper.getColor(ResourceUtils.getContext(), ColorRes.skin_505B71_CCFFFFFF))
            .setSubmitColor(getResources().getColor(ColorRes.color_theme_color))
            .setTextColorOut(ResourceHelper.getColor(ResourceUtils.getContext(), ColorRes.skin_9BA7BD_66ffffff))
            .build();
        optionsPicker.setPicker(names, null, null);
        optionsPicker.setTitleText(getResources().getString(StringRes.dj));
    }

    private static void onOptionsScrolled(int options1, int options2, int options3) {
    }

    /**
     * Checks whether the last two UTF-16 units form an entry of emojiList. For content shorter
     * than two units the start index is negative, the exception is caught and false is returned;
     * for "ab😀" it tests the units from 2 to 4.
     */
    private boolean endsWithEmoji(String content) {
        try {
            return emojiList.contains(TextUtils.substring(content, content.length() - 2, content.length()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The bottom panel is hidden while the title has focus; when focus leaves, the length hint is
     * refreshed from the trimmed text and the panel comes back.
     */
    private void onTitleFocusChanged(View view, boolean hasFocus) {
        if (!hasFocus) {
            String content = contentEditText.getText().toString().trim();
            updateLengthHint(content);
            bottomPanel.setVisibility(View.VISIBLE);
        } else {
            bottomPanel.setVisibility(View.GONE);
        }
    }

    private void addTextWatcher() {
        contentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Example: pasting 35 characters keeps the first 30 and moves the cursor to the
                // end. setText fires this callback again with 30 characters, which fails the
                // check, so it recurses only once.
                if (charSequence.length() > 30) {
                    contentEditText.setText(charSequence.toString().substring(0, 30));
                    contentEditText.setSelection(30);
                    if (!nameLimitWarned) {
                        ToastUtils.show(getResources().getString(StringRes.ds));
                        nameLimitWarned = true;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This only hides the hint once five characters are typed; showing it again is
                // left to updateLengthHint on focus loss.
                if (editable.toString().length() >= 5 && lengthHintView.getVisibility() == View.VISIBLE) {
                    lengthHintView.setVisibility(View.GONE);
                }
            }
        });
    }

    @SuppressLint({"ClickableViewAccessibility"})
    private void setTouchListener() {
    }

    private void observeCategories() {
        viewModel.getCategoryData().observe(this, categories -> {
            // Null or empty data is ignored, so the stored categories and any picker already built
            // stay as they were.
            if (categories == null || categories.size() == 0) {
                return;
            }

            setCategories(categories);
            showCategoryPicker(categories);
        });
    }

    private void onCategorySelected(List<String> names, List<InfoPublishCategoryBean> list, int options1, int option2, int options3, View v) {
        // options1 indexes both lists, which relies on the two lists having the same order and
        // length.
        String name = names.get(options1);
        selectedCategoryName = name;
        selectedCategory = list.get(options1);
        submit();
    }

    protected void hideEmojiPanel() {
        tagEmojiBtn.setSelected(false);
        emojiLayout.setVisibility(View.GONE);
    }

    protected abstract void submit();

    /**
     * The anchor's position in the window is passed to the dialog so it can place itself relative
     * to the button; the emoji panel is closed first so it does not sit under the dialog.
     */
    private void showShadowDialog(boolean canTakePhoto) {
        int[] location = new int[2];
        anchorView.getLocationInWindow(location);
        hideEmojiPanel();
        ShadowDialog dialog = new ShadowDialog(this, location[0], location[1], getStatusBarHeight(), canTakePhoto);
        dialog.show();
    }

    @Override
    protected void initListeners() {
        // The listener's own fields persist between layout passes: lastFrame filters out passes
        // where the visible frame did not change, and threshold is one fifth of the screen height,
        // computed on first use.
        rootView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            private Rect lastFrame = new Rect();
            private int threshold = 0;
            private int fullHeight = 0;

            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                Resources resources = view.getContext().getResources();
                if (resources == null || resources.getConfiguration() == null) return;
                // Landscape layout passes are ignored, so the margin and keyboardVisible keep
                // their last portrait values while the device is rotated.
                if (resources.getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                    return;
                }

                final Rect rect = new Rect();
                // The window's visible display frame shrinks by the area the soft keyboard covers,
                // which is what the height comparison below measures.
                getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                // The tallest frame seen counts as the frame without a keyboard. The first pass
                // records it and gives a diff of 0.
                if (rect.height() != lastFrame.height() || rect.width() != lastFrame.width()) {
                    if (threshold == 0) {
                        threshold = DensityUtils.getScreenHeight(getActivityContext()) / 5;
                    }
                    // Example: the frame goes from 1800 to 1000 px, so diff is 800, which is over
                    // 400. The keyboard counts as shown and the panel gets an 800 px bottom
                    // margin. When the frame grows back to full height, diff is 0 and the
                    // margin resets.
                    if (rect.height() > fullHeight) fullHeight = rect.height();
                    int diff = fullHeight - rect.height();
                    if (diff < 0) diff = 0;
                    lastFrame = rect;

                    // The margin is updated only when the shown state flips. If the keyboard then
                    // grows from an 800 to a 900 px diff, visible stays true and the margin stays
                    // at 800.
                    boolean visible = diff > threshold;
                    if (visible != keyboardVisible) {
                        keyboardVisible = visible;
                        adjustBottomMargin(diff);
                    }
                }

            }
        });
        contentEditText.setOnFocusChangeListener((view, b) -> onTitleFocusChanged(view, b));
        anchorView.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View view) {
                onAnchorClick();
            }
        });
        nextButton.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View view) {
                submit();
            }
        });
        findViewCompat(IdRes.gd5).setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View view) {
                onTagsClick();
            }
        });
        tagSelectButton.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View view) {
                // The picker always receives a non-null list; the chosen tags come back through
                // onActivityResult.
                if (tagNames.size() == 0) {
                    Navigator.toTagSelect(PublishBaseActivity.this, new ArrayList<>());
                } else {
                    Navigator.toTagSelect(PublishBaseActivity.this, tagNames);
                }
            }
        });
        tagEmojiBtn.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Three states: with the keyboard up, it is hidden and the panel shown;
                // keyboardVisible is still true here because only the layout listener clears it,
                // so the button becomes selected. With the panel open, it is closed and the
                // keyboard returned. Otherwise the panel simply opens.
                if (keyboardVisible) {
                    closeInputPanels();
                    tagEmojiBtn.setSelected(keyboardVisible);
                    emojiLayout.setVisibility(tagEmojiBtn.isSelected() ? View.VISIBLE : View.GONE);
                } else if (emojiLayout.getVisibility() == View.VISIBLE) {
                    emojiLayout.setVisibility(View.GONE);
                    tagEmojiBtn.setSelected(false);
                    showKeyboard();
                } else {
                    closeInputPanels();
                    emojiLayout.setVisibility(View.VISIBLE);
                    tagEmojiBtn.setSelected(true);
                }
            }
        });

        setTouchListener();
        observeCategories();
        addTextWatcher();
    }

    /**
     * 隐藏输入法并重置底部面板边距
     */
    public void closeInputPanels() {
        KeyboardUtils.hideKeyboard(activity);
        // When keyboardVisible is still true this sets the margin to the passed 0; otherwise
        // adjustBottomMargin resets it to 0 anyway.
        adjustBottomMargin(0);
    }

    private void showKeyboard() {
        // Uses the subclass's input view, which may differ from contentEditText.
        KeyboardUtils.showKeyboard(getInputView());
    }

    /**
     * The hint shows only for 1 to 4 characters. Example: "abc" shows it, while "" and "abcde"
     * hide it.
     */
    private void updateLengthHint(String content) {
        int length = content.length();
        if (length < 5) {
            if (length == 0) {
                lengthHintView.setVisibility(View.GONE);
            } else {
                lengthHintView.setVisibility(View.VISIBLE);
            }
        } else {
            lengthHintView.setVisibility(View.GONE);
        }
    }

    private void adjustBottomMargin(int diff) {
        // The cast requires bottomPanel to sit inside a LinearLayout; any other parent would throw
        // ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bottomPanel.getLayoutParams();
        if (keyboardVisible) {
            params.bottomMargin = diff;
        } else {
            params.bottomMargin = 0;
        }
        bottomPanel.setLayoutParams(params);
    }

    private void fillFromVideoData(PublishVideoDataBean videoData) {
        // With no prefill data the title and tag strip keep their defaults.
        if (videoData == null) return;

        applyTagList(videoData.getTagList());
        setTitleText(videoData.getTitle());
    }

    /**
     * A null list is ignored. Otherwise tags are copied into tagList, the adapter is refreshed,
     * and names are gathered into tagNames so the next picker launch sees them.
     */
    private void applyTagList(ArrayList<IndexLableLetterBean> list) {
        if (list != null) {
            viewModel.copyTags(list, tagList);
            tagAdapter.notifyDataSetChanged();
            viewModel.collectTagNames(list, tagNames);
            if (tagList.size() != 0) {
                getResources().getString(StringRes.d0);
                tagList.size();
            }
        }
    }

    private void setTitleText(String title) {
        // An empty title leaves the field as it is; a non-empty one still passes through the
        // 30-character watcher once addTextWatcher has run.
        if (!TextUtils.isEmpty(title)) {
            contentEditText.setText(title);
        }
    }

    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this).statusBarColor(ColorRes.transparent).titleBarMarginTop(getStatusBarView()).statusBarDarkFont(false).init();
    }

    public boolean isContentValid() {
        // False while the field is not yet bound or holds fewer than 5 characters after trimming.
        return contentEditText != null && contentEditText.getText().toString().trim().length() >= 5;
    }

    public void setNextEnabled(boolean canEnable) {
        TextView button = getNextButton();
        if (button != null) {
            if (canEnable) {
                button.setEnabled(true);
            } else {
                button.setEnabled(false);
            }
        }
    }

    /**
     * For 0 to 5000 characters the count is shown in the neutral color, with negatives shown as 0.
     * Above 5000 the overshoot is shown as a negative number in the warning color, e.g. 5012 shows
     * -12.
     */
    public void updateWordCount(int len) {
        if (countView != null) {
            if (len <= 5000) {
                countView.setText(String.valueOf(len <= 0 ? 0 : len));
                countView.setTextColor(getResources().getColor(ColorRes.color_cecece));
            } else {
                countView.setText(String.valueOf(5000 - len));
                countView.setTextColor(getResources().getColor(ColorRes.color_f34336));
            }
        }
    }

    protected void showEmojiDialog(boolean canTakePhoto) {
        // The dialog opens only when the content field lacks focus. It is posted to the anchor so
        // the window location is read on a later pass of the message queue; otherwise a toast is
        // shown whose text depends on canTakePhoto.
        if (!contentEditText.hasFocus()) {
            anchorView.post(() -> showShadowDialog(canTakePhoto));
        } else {
            ToastUtils.show(getResources().getString(canTakePhoto ? StringRes.mx : StringRes.m2));
        }
    }

    @Override
    protected void initViews() {
        // The view model is created first because loadVideoData and every later listener go
        // through it.
        viewModel = ViewModelProviders.of(this).get(PublishBaseViewModel.class);
        StatusBarUtils.applyStatusBarHeight(findViewCompat(IdRes.jg), getStatusBarHeight());
        bottomPanel = (View) findViewCompat(IdRes.rej);
        countView = (TextView) findViewCompat(IdRes.ref);
        nextButton = (TextView) findViewCompat(IdRes.gdq);
        lengthHintView = (TextView) findViewCompat(IdRes.rev);
        tagEmojiBtn = (ImageView) findViewCompat(IdRes.rer);
        tagSelectButton = (ImageView) findViewCompat(IdRes.res);
        footerView = findViewCompat(IdRes.jn);
        contentEditText = (EditText) findViewCompat(IdRes.rew);

        KeyboardUtils.attach(tagEmojiBtn);
        rootView = (ViewGroup) findViewById(IdRes.r0);

        permissions = new RxPermissions(this);

        GlideImageLoader.registerImageLoader(this);
        anchorView = (ImageView) findViewCompat(IdRes.reb);
        bindEmojiButton(anchorView);

        scrollFrame = (ScrollFramelayout) findViewCompat(IdRes.r5p);
        emojiLayout = (EmojiLayout) findViewCompat(IdRes.rec);
        bindEmojiLayout(emojiLayout);

        // The frame is cleared before the subclass layout is inflated into it, and bindSubViews
        // runs after inflation so the subclass can find its views.
        scrollFrame.removeAllViews();
        LayoutInflater.from(this).inflate(getPanelLayoutRes(), scrollFrame);
        bindSubViews();

        // The tag strip scrolls horizontally and shows tagList directly.
        tagRecyclerView = (RecyclerView) findViewCompat(IdRes.re0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tagRecyclerView.setLayoutManager(layoutManager);
        tagAdapter = new TagCommitAdapter(tagList, true);
        tagRecyclerView.setAdapter(tagAdapter);

        EditTextUtils.initFilter(contentEditText);
        EditTextUtils.initStyle(contentEditText);

        // Prefill runs after tagAdapter exists, because applyTagList calls notifyDataSetChanged on
        // it.
        loadVideoData();

        focusAndShowKeyboard(contentEditText);
        // The panel starts hidden while the title is focused and returns through
        // onTitleFocusChanged.
        bottomPanel.setVisibility(View.GONE);
    }

    public abstract void onTagsClick();

    protected void focusAndShowKeyboard(EditText contentEditText) {
        KeyboardUtils.showKeyboard(contentEditText);
    }

    protected abstract void bindEmojiLayout(EmojiLayout emojiLayout);

    public abstract EditText getInputView();

    public String getContent() {
        return contentEditText.getText().toString().trim();
    }

    public EditText getContentEditText() {
        return contentEditText;
    }

    public abstract void bindEmojiButton(ImageView mEmojiBtn);

    private void loadVideoData() {
        PublishVideoDataBean videoData = getVideoData();
        fillFromVideoData(videoData);
    }

    public abstract PublishVideoDataBean getVideoData();

    @Override
    protected void onViewReady(View rootView) {
    }

    @Override
    protected void requestData() {
        // Starts the category load; the result is delivered to the observer set up in
        // observeCategories.
        viewModel.loadCategories(this);
    }

    public boolean isPublishing() {
        return publishing;
    }

    /**
     * Removes the char or emoji pair ending at the cursor. The emoji check looks at the text before
     * the cursor. At cursor 0 the range is negative, the exception is caught, and nothing is
     * deleted.
     */
    public void deleteLastChar(EditText contentEt) {
        try {
            int start = contentEt.getSelectionStart();
            Editable editable = contentEt.getEditableText();
            if (editable != null) {
                if (endsWithEmoji(editable.toString().substring(0, start))) {
                    // Example: with "hi😀" and the cursor at 4, units 2 to 4 are removed; with "hi"
                    // and the cursor at 2, only unit 1 is removed.
                    editable.delete(start - 2, start);
                } else {
                    editable.delete(start - 1, start);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // A null Intent leaves the tags unchanged, while a parsed result that is null or empty
            // clears both tagList and tagNames.
            case 1001:
                Logger.e("===z", "选择标签回调");
                if (data == null) return;
                ArrayList<IndexLableLetterBean> selectedTagList = viewModel.parseTags(data);
                if (selectedTagList == null || selectedTagList.size() == 0) {
                    viewModel.clearTags(tagList, tagNames);
                    tagAdapter.notifyDataSetChanged();
                    return;
                }
                applyTagList(selectedTagList);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard, resets the margin and closes the emoji panel so the screen comes
        // back without an input panel open.
        closeInputPanels();
        hideEmojiPanel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.ob;
    }

    public TextView getCountView() {
        return countView;
    }

    public abstract int getPanelLayoutRes();

    public abstract void bindSubViews();

    public TextView getNextButton() {
        return nextButton;
    }

    public InfoPublishCategoryBean getSelectedCategory() {
        return selectedCategory;
    }

    public void setCategories(List<InfoPublishCategoryBean> categories) {
        this.categories = categories;
    }

    public List<InfoPublishCategoryBean> getCategories() {
        return categories;
    }

    /**
     * Returns names in the same order as the given list; an empty list gives an empty result.
     */
    public List<String> getCategoryNames(List<InfoPublishCategoryBean> list) {
        List<String> ret = new ArrayList<>();
        for (InfoPublishCategoryBean bean : list) {
            ret.add(bean.getName());
        }
        return ret;
    }

    public List<String> getCategoryIds(List<InfoPublishCategoryBean> list) {
        List<String> ret = new ArrayList<>();
        for (InfoPublishCategoryBean bean : list) {
            ret.add(bean.getId());
        }
        return ret;
    }

    public String getSelectedCategoryName() {
        return selectedCategoryName;
    }

    public ArrayList<IndexLableLetterBean> getTagList() {
        // Never returns null: a fresh empty list is returned if the field is unset.
        if (tagList == null) {
            return new ArrayList<>();
        }
        return tagList;
    }
}
