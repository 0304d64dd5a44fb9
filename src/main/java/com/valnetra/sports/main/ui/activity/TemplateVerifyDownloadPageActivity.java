/*
 * Lets the user write a post of text plus images or one video, with a soft keyboard and an emoji
 * panel that share the bottom of the screen. AnchorPublishVM owns the media list, its adapter,
 * drafts, permissions and publishing, and calls back into updateMediaButtons, updateSendButton and
 * hideEmojiPanelNow. initViewModel must run before initViews, because initViews takes the adapter
 * from the view model. loadDraft restores saved text and media and creates the keyboard listener,
 * which onResume attaches and onPause and onDestroy detach. The listener tracks keyboard
 * visibility so the emoji layout can take the keyboard's height.
 */
package com.valnetra.sports.main.ui.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valnetra.sports.baselib.data.EmojiDataProvider;
import com.valnetra.sports.dsty1.ui.community.data.CommunityImageVideoItem;
import com.valnetra.sports.baselib.utils.KeyboardUtils;
import com.valnetra.sports.baselib.utils.utils.softkey.KPSwitchFSPanelLinearLayout;
import com.valnetra.sports.baselib.widget.chat.EmojiLayout;
import com.valnetra.sports.common.base.BaseRefreshActivity;
import com.valnetra.sports.main.ui.adapter.AnchorPublishAdapter;
import com.valnetra.sports.main.vm.AnchorPublishVM;
import com.valnetra.sports.dsty1.widget.GridSpacingItemDecoration;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.zhihu.matisse.internal.entity.Item;

import app.resources2.ColorIds;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import gallery.MatisseResults;

import java.io.File;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import helper.ToolbarHelper;
import helper.SoftKeyUtils;

import util.OnMultiClickListener;
import storage.SpHelper;
import util.PathUtils;

/**
 * 发布主播动态页面
 */
@Route(path = "/LIVE/TemplateVerifyDownloadPageActivity")
public class TemplateVerifyDownloadPageActivity extends BaseRefreshActivity {

    private List<String> emojiList = EmojiDataProvider.providerEmoji();
    private ConstraintLayout toolbar;
    private View headerView;
    private TextView wordCountText;
    private EditText inputEditText;
    private RecyclerView mediaList;
    private View contentRootView;
    private ImageView emojiButton;
    private ImageView imageButton;
    private ImageView videoButton;

    // 键盘管理器
    private KeyboardLayoutListener layoutListener;
    /**
     * Last keyboard visibility seen by KeyboardLayoutListener; only a change from this value makes
     * the listener resize the emoji layout, and hideKeyboard skips the input-method call while it
     * is false.
     */
    private boolean keyboardShowing;
    /**
     * Height of the emoji layout as first laid out, read in a posted runnable; it is restored as
     * the layout height whenever the keyboard closes.
     */
    private int emojiPanelHeight;
    // ViewModel
    private AnchorPublishVM viewModel;
    private AnchorPublishAdapter mediaAdapter;
    private TextView sendButton;
    private KPSwitchFSPanelLinearLayout panelLayout;
    private EmojiLayout emojiLayout;

    /**
     * Taken from the "circleId" intent extra in loadDraft, -1 when the extra is absent, and passed
     * unchanged to onPublishClick.
     */
    private long circleId;
    /**
     * Nothing in this class changes it, so every publish call sends false.
     */
    private boolean anonymous = false;

    // 拍摄视频广播接收器
    private BroadcastReceiver captureReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            viewModel.openVideoCamera();
        }
    };

    /**
     * toggleSoftInput flips the current keyboard state, so it shows the keyboard only when it is
     * hidden. The panel is made visible so the bottom space stays reserved while the keyboard
     * animates in.
     */
    private void showKeyboard(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

        panelLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The layout listener is removed first, so the keyboard closing here does not resize the emoji
     * layout; onResume adds it back.
     */
    private void hideKeyboard() {
        if (layoutListener != null) {
            contentRootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        if (keyboardShowing) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
        }
    }

    /**
     * 255 is fully opaque and 76 is about 30% (76/255 ≈ 0.30), so disabled media buttons look
     * faded.
     */
    private void updateIconAlpha(ImageView view) {
        if (view.isEnabled()) {
            view.setImageAlpha(255);
        } else {
            view.setImageAlpha(76);
        }
    }

    /**
     * The Timer task runs 200 ms later on a background thread; the isFinishing check stops it from
     * touching the input method after the screen has begun closing.
     */
    private void showInputDelayed() {
        inputEditText.setFocusable(true);
        inputEditText.requestFocus();
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                // 如果Activity正在关闭，直接返回
                if (isFinishing()) {
                    return;
                }
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(inputEditText, 0);
            }
        }, 200);
    }

    /**
     * Registered with the view model as its add-image listener, so adding media collapses the
     * panel.
     */
    private void hideEmojiPanel(View view) {
        if (panelLayout.getVisibility() == View.VISIBLE) {
            panelLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Returning false lets the EditText still take the touch for focus and cursor placement, while
     * reopening the panel below it.
     */
    private boolean onInputTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && panelLayout.getVisibility() == View.GONE) {
            panelLayout.setVisibility(View.VISIBLE);
        }
        return false;
    }

    /**
     * A tap on the media grid collapses the panel; returning false keeps the list's own touch
     * handling.
     */
    private boolean onListTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && panelLayout.getVisibility() == View.VISIBLE) {
            panelLayout.setVisibility(View.GONE);
        }
        return false;
    }

    /**
     * Same draft rule as onBackPressed: any entered content prompts the save-draft dialog instead
     * of closing.
     */
    private void onBackClick(View view) {
        if (viewModel.hasInputText(this)) {
            viewModel.showSaveDraftDialog(this);
        } else {
            finish();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void bindListeners() {
        viewModel.mediaPresent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean hasMedia) {
                // This observer enables Send when media is present or the raw text is non-empty,
                // whitespace included. updateSendButton applies a stricter rule and runs on every
                // text change.
                sendButton.setEnabled(hasMedia || getInputText().length() > 0);
            }
        });
        setupAddImageListener();
        inputEditText.setOnTouchListener((view, motionEvent) -> onInputTouch(view, motionEvent));
        mediaList.setOnTouchListener((view, motionEvent) -> onListTouch(view, motionEvent));
        findViewById(ViewIds.back).setOnClickListener(view -> onBackClick(view));

        sendButton.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Over-limit text is rejected here with a toast, so publish never receives more
                // than 5000 characters.
                if (inputEditText.getText().length() > 5000) {
                    showToast("字数超5000，请调整后重试");
                    return;
                }
                viewModel.onPublishClick(circleId, anonymous, getInputText(), inputEditText);
            }
        });

        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows only the overflow, as a negative number: 5012 characters
                // display "-12". At 5000 or fewer it turns INVISIBLE, which keeps its space in the
                // layout.
                if (s.length() > 5000) {
                    wordCountText.setVisibility(View.VISIBLE);
                    wordCountText.setText("" + (5000 - s.length()));
                } else {
                    wordCountText.setVisibility(View.INVISIBLE);
                }
                updateSendButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Emoji picked in the emoji layout are inserted into this input.
        emojiLayout.attachEditText(inputEditText);
    }

    @Override
    protected void setStatusBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).titleBar(getTitleBar()).navigationBarColor(ColorIds.white).init();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.publish_page;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent ev) {
        return super.dispatchKeyEvent(ev);
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void loadDraft() {
        // circleId keeps its previous value when there is no intent.
        if (getIntent() != null) {
            circleId = getIntent().getLongExtra("circleId", -1);
        }
        // Items are cleared before the draft is restored, so restored media is not added on top of
        // earlier items.
        viewModel.clearItems();
        // 加载草稿数据
        if (SpHelper.getBoolean("anchordraftBoxHasData")) {
            String inputText = SpHelper.getString("anchorInputTextContent", "");
            if (!TextUtils.isEmpty(inputText)) {
                inputEditText.setText(inputText);
                inputEditText.setSelection(inputText.length());
            }

            boolean isVideo = SpHelper.getBoolean("AnchorisVideo");
            String imageVideoItemsJson = SpHelper.getString("anchorImageVideoItemsJson", "");

            // 如果有草稿保存过，则初始化草稿
            if (!TextUtils.isEmpty(imageVideoItemsJson)) {
                Gson gson = new Gson();
                List<String> imageVideoItems = gson.fromJson(imageVideoItemsJson,
                        new TypeToken<List<String>>() {
                        }.getType());
                // A null or empty list, for example from the JSON "[]", restores no media, but any
                // saved text is kept.
                if (imageVideoItems != null && !imageVideoItems.isEmpty()) {
                    // 然后初始化草稿
                    viewModel.restoreDraft(imageVideoItems, isVideo, this);
                }
            }
        }
        // Created here and attached in onResume, so hideKeyboard's null check covers calls made
        // before this point.
        layoutListener = new KeyboardLayoutListener();
        updateSendButton();
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(AnchorPublishVM.class);
        viewModel.setActivity(this);
    }

    @Override
    protected void initViews() {
        // 注册拍摄视频广播
        IntentFilter filter = new IntentFilter("event_start_capture_video");
        // RECEIVER_NOT_EXPORTED limits the receiver to broadcasts sent from inside this app.
        ContextCompat.registerReceiver(this, captureReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

        ToolbarHelper.fitStatusBar(findView(ViewIds.top_bar), getStatusBarHeight());
        toolbar = findViewById(ViewIds.toolbar);
        toolbar.setOnClickListener(this);
        headerView = findViewById(ViewIds.header);
        wordCountText = findViewById(ViewIds.word_count);
        inputEditText = findViewById(ViewIds.input);
        mediaList = findViewById(ViewIds.media_list);
        // Three-column grid. The adapter comes from the view model, so the view model and this
        // screen share one data list.
        mediaList.setLayoutManager(new GridLayoutManager(context, 3));
        mediaList.addItemDecoration(new GridSpacingItemDecoration(3, 6, false));
        mediaAdapter = viewModel.getAdapter();
        mediaList.setAdapter(mediaAdapter);

        // The window's content view is the root that KeyboardLayoutListener measures to detect the
        // keyboard.
        contentRootView = getWindow().getDecorView().findViewById(android.R.id.content);
        emojiButton = findViewById(ViewIds.emoji_button);
        imageButton = findViewById(ViewIds.image_button);
        videoButton = findViewById(ViewIds.video_button);
        emojiButton.setOnClickListener(this);
        imageButton.setOnClickListener(this);
        videoButton.setOnClickListener(this);

        panelLayout = findViewById(ViewIds.panel_layout);
        emojiLayout = findViewById(ViewIds.emoji_layout);

        // Posted so the height is read after layout; reading it directly here would give 0.
        emojiLayout.post(() -> measureEmojiHeight());
        TextView titleText = findViewById(ViewIds.title);
        titleText.setText("发布动态");

        sendButton = findViewById(ViewIds.send_button);
        KeyboardUtils.setup(emojiButton);

        // 延迟显示键盘
        showInputDelayed();
    }

    /**
     * The emoji button hides the keyboard if it is showing and shows it otherwise. The image and
     * video buttons pass 8738 and 273 to the view model; 8738 is also the permission request code
     * that leads to pickImages in onRequestPermissionsResult.
     */
    @Override
    protected void onBottomClick(View view) {
        if (view.getId() == ViewIds.emoji_button) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (keyboardShowing) {
                imm.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
            } else {
                imm.showSoftInput(inputEditText, InputMethodManager.SHOW_FORCED);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }

            // The panel stays visible in both cases, so when the keyboard closes the emoji layout
            // fills the reserved space.
            emojiButton.setSelected(!emojiButton.isSelected());
            panelLayout.setVisibility(View.VISIBLE);
        } else if (view.getId() == ViewIds.image_button) {
            viewModel.onAddMenuSelected(8738);
        } else if (view.getId() == ViewIds.video_button) {
            viewModel.onAddMenuSelected(273);
        }
    }

    private void measureEmojiHeight() {
        emojiPanelHeight = emojiLayout.getHeight();
    }

    /**
     * The 500 ms delay lets the returning screen finish its layout before focus and the keyboard
     * toggle are applied.
     */
    private void showKeyboardDelayed(final EditText editText) {
        editText.postDelayed(() -> showKeyboard(editText), 500);
    }

    private void setupAddImageListener() {
        viewModel.setAddImageListener(view -> hideEmojiPanel(view));
    }

    /**
     * The keyboard is re-shown after every result, including cancelled ones. Request 4660 brings
     * media selected in the gallery, 18 brings a video URI, and 291 means a photo was written to
     * the view model's capture file.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        showKeyboardDelayed(inputEditText);
        if (resultCode == RESULT_OK) {
            if (requestCode == 4660 && data != null) {
                List<Item> selectedItems = MatisseResults.obtainItems(data);
                List<String> selectedPaths = MatisseResults.obtainPaths(data);
                boolean hasVideo = false;
                // hasVideo becomes true at the first item whose t() is true and stays false for an
                // empty selection.
                for (Item item : selectedItems) {
                    if (item.t()) {
                        hasVideo = true;
                        break;
                    }
                }
                // updateSendButton at the end of this method recomputes the state, so this value
                // does not last.
                sendButton.setEnabled(selectedPaths.size() > 0 || getInputText().length() > 0);
                viewModel.onMatisseResult(selectedItems, selectedPaths, hasVideo);
            } else if (requestCode == 18 && data != null) {
                Uri videoUri = data.getData();
                String videoPath = PathUtils.getPath(context, videoUri);
                viewModel.addVideo(videoPath);
            } else if (requestCode == 291) {
                // This result carries no data; the photo path comes from the file the view model
                // prepared before launching the camera.
                File photoFile = viewModel.getCaptureFile();
                String photoPath = photoFile.getAbsolutePath();
                viewModel.addCapturedImage(photoPath, this);
            }
        }
        updateSendButton();
    }

    @Override
    public void onBackPressed() {
        // The panel is closed before the draft check, so it does not stay open behind the dialog.
        hideEmojiPanelNow();
        if (viewModel.hasInputText(this)) {
            viewModel.showSaveDraftDialog(this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view model is cleared by its ViewModelStore when the activity goes away.

        hideKeyboard();
        unregisterReceiver(captureReceiver);
    }

    @Override
    protected void onPause() {
        super.onPause();
        hideKeyboard();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // One denied permission is enough to count the request as denied. An empty grantResults
        // array, as when the request is interrupted, starts nothing and shows no toast.
        boolean denied = false;
        if (grantResults.length > 0) {
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_DENIED) {
                    denied = true;
                    break;
                }
            }

            // 8738 leads to the image picker and 4369 to the camera, each only when every
            // permission was granted.
            if (requestCode == 8738) {
                if (!denied) {
                    viewModel.pickImages();
                }
            } else if (requestCode == 4369) {
                if (!denied) {
                    viewModel.openCamera();
                }
            }
        }
        if (denied) {
            showToast("未成功授权");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Added on every resume and removed on every pause through hideKeyboard, so at most one
        // registration is active.
        contentRootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public String getInputText() {
        return inputEditText.getText().toString();
    }

    /**
     * The first item decides the buttons. Type 1002 disables both. Type 1001 disables video and
     * keeps images enabled below 9 items, or at exactly 9 when the last item is type 1003: nine
     * items ending in 1003 keep images enabled, nine ending in 1001 do not. Any other type, a null
     * item or an empty list enables both.
     */
    public void updateMediaButtons() {
        try {
            CommunityImageVideoItem item;
            if (mediaAdapter.getData() != null && !mediaAdapter.getData().isEmpty()) {
                item = mediaAdapter.getItem(0);
                if (item != null) {
                    if (item.getItemType() == 1002) {
                        videoButton.setEnabled(false);
                        imageButton.setEnabled(false);
                    } else if (item.getItemType() == 1001) {
                        videoButton.setEnabled(false);
                        if (mediaAdapter.getData().size() < 9) {
                            imageButton.setEnabled(true);
                        } else {
                            if (mediaAdapter.getData().size() == 9
                                    && mediaAdapter.getItem(mediaAdapter.getData().size() - 1).getItemType() == 1003) {
                                imageButton.setEnabled(true);
                            } else {
                                imageButton.setEnabled(false);
                            }
                        }
                    } else {
                        videoButton.setEnabled(true);
                        imageButton.setEnabled(true);
                    }
                } else {
                    videoButton.setEnabled(true);
                    imageButton.setEnabled(true);
                }
            } else {
                videoButton.setEnabled(true);
                imageButton.setEnabled(true);
            }
            updateIconAlpha(videoButton);
            updateIconAlpha(imageButton);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideEmojiPanelNow() {
        panelLayout.setVisibility(View.GONE);
    }

    /**
     * Send needs hasContent from the view model and, in addition, either non-blank text or
     * hasInputText. Text of only spaces trims to length 0, so it counts only if hasInputText is
     * true.
     */
    public void updateSendButton() {
        try {
            sendButton.setEnabled((inputEditText.getText().toString().trim().length() > 0 || viewModel.hasInputText(this)) && viewModel.hasContent());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only when keyboard visibility changes. When the keyboard opens, the emoji layout takes
     * the keyboard's height, so switching between the keyboard and emojis keeps the bottom area
     * the same size. When it closes, the measured emojiPanelHeight comes back, and the emoji
     * button is selected while the keyboard is hidden.
     */
    private class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        @Override
        public void onGlobalLayout() {
            boolean visible = viewModel.isKeyboardShown(contentRootView);
            if (visible != keyboardShowing) {
                emojiButton.setSelected(!visible);
                if (visible) {
                    if (emojiLayout.getVisibility() == View.VISIBLE) {
                        emojiLayout.setVisibility(View.GONE);
                    }
                    keyboardShowing = true;
                } else {
                    keyboardShowing = false;
                }

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) emojiLayout.getLayoutParams();
                if (visible) {
                    SoftKeyUtils.updatePanelHeight(TemplateVerifyDownloadPageActivity.this, panelLayout);
                    params.height = SoftKeyUtils.getKeyboardHeight(TemplateVerifyDownloadPageActivity.this);
                } else {
                    params.height = emojiPanelHeight;
                }
                emojiLayout.setLayoutParams(params);
                // The emoji layout is shown again in both branches, so it ends up visible at the
                // new height even after being hidden above.
                emojiLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
