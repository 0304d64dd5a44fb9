/*
 * Screen for composing a community post: a text field capped at 5000 characters, an optional
 * circle, a three-column media grid whose adapter and data live in CommunityNewVM, an emoji panel,
 * and an optional vote. initData restores a saved draft from SpHelper into the text field and the
 * view model, and restores a saved vote once checkEditor reports true. The emoji panel and the
 * soft keyboard share one slot at the bottom: KeyboardLayoutListener measures the keyboard on
 * every global layout and resizes or hides the panel, while the emoji button toggles between them.
 * The view model is used from initView and initData, so initViewModel has to run before either.
 */
package com.valnetra.sports.dsty1.ui.community.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valnetra.sports.baselib.data.EmojiDataProvider;
import com.valnetra.sports.baselib.utils.KeyboardUtils;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.baselib.widget.chat.EmojiLayout;
import com.valnetra.sports.circle.ui.activity.PubArtActivity;
import com.valnetra.sports.common.base.BaseRefreshActivity;
import com.valnetra.sports.common.data.bean.Vote;
import com.valnetra.sports.common.widget.dialog.VoteEditDialog;
import com.valnetra.sports.dsty1.ui.community.CommunityNewAdapter;
import com.valnetra.sports.dsty1.ui.community.CommunityNewVM;
import com.valnetra.sports.dsty1.ui.community.data.CommunityImageVideoItem;
import com.valnetra.sports.dsty1.widget.CircleTag;
import com.valnetra.sports.dsty1.widget.GridSpacingItemDecoration;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.zhihu.matisse.internal.entity.Item;

import resource.Resource;

import listener.VoteCallback;

import helper.ClickGuard;
import utils.TitleBarHelper;

import dimens.DimenRes;

import media.MediaResult;

import java.io.File;
import java.util.List;

import app.resources3.ColorRes;
import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.StringRes;

import util.DensityUtils;
import storage.SpHelper;
import com.valnetra.sports.baselib.utils.UriUtils;

/**
 * Posting screen; every launch helper puts a "circleId" extra, and -1 there means no preselected
 * circle.
 */
@Route(path = "/INFORMATION/BBCaActivity")
public class BBCaActivity extends BaseRefreshActivity {


    private LinearLayout cirDisLayout;

    private LinearLayout gfaaCirWrapLy;

    private CircleTag cirInfoTag;
    private ImageView cirInfoCloseImage;

    private EditText gfaInput0;

    private ImageView s02mode;

    private ImageView choseImage;

    private ImageView choseVideo;

    private ImageView vmt0Layout;

    private ImageView scmIV;

    private ViewGroup voteLayout;

    private TextView vemTVDate;

    private TextView votemTV;

    private ViewGroup vapt5bLy;

    private ViewGroup maskpGrp;

    private CommunityNewAdapter innerAdapter;

    private RecyclerView mediaListView;

    private List<String> emojiList = EmojiDataProvider.providerEmoji();

    //communityID;
    private long communityId;

    private boolean isAnonymous = false;
    //input发送bar;
    private TextView infrctS;

    private View rootGrp;

    private EmojiLayout ctblplParent;

    private LinearLayout rcbottomblack;
    private View titleBar;
    private TextView infrctS3;
    private Vote voteObj;
    private CommunityNewVM viewModel;
    private VoteEditDialog theDialog;

    /**
     * Added to the content view's tree observer in onResume and removed in releaseKeyboardWatch,
     * so at most one registration is live while the screen is in the foreground.
     */
    private KeyboardLayoutListener keyboardWatch;
    //软盘监听;
    private boolean isKeyboardShown = false;
    /**
     * Last keyboard height in pixels measured by KeyboardLayoutListener; it becomes the emoji
     * panel height while the keyboard is up.
     */
    private int keyboardHeight = 0;
    /**
     * True while the emoji panel is meant to be open instead of the keyboard; the emoji button
     * click, focusInputFor and the layout listener all rewrite it.
     */
    private boolean isEmojiShown = false;
    //当前输入区高度;
    private int currentPanelHeight = 0;

    /**
     * Panel height used when emojis are shown without the keyboard, read from the dp_246 dimension
     * in initView.
     */
    private int emojiPanelHeight = 0;
    /**
     * Registered in initView for the non-exported "event_start_capture_video" action and
     * unregistered in onDestroy; each broadcast asks the view model to start a video capture.
     */
    private BroadcastReceiver captureReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            viewModel.captureVideo();
        }
    };


    /**
     * Launches with circle id -1, so initData shows the circle chooser rather than a fixed circle.
     */
    public static void launch(Context context) {
        launchWithCircleId(context, -1);
    }

    public static void launchWithCircleId(Context context, long circleId) {
        Intent intent = new Intent(context, BBCaActivity.class);
        intent.putExtra("circleId", circleId);
        context.startActivity(intent);
    }

    /**
     * Passes name and logo along with the id so initData can show the circle tag without looking
     * the circle up.
     */
    public static void launchWithCircle(Context context, long circleId, String name,
                                        String logo) {
        Intent intent = new Intent(context, BBCaActivity.class);
        intent.putExtra("circleId", circleId);
        intent.putExtra("circleName", name);
        intent.putExtra("circleLogo", logo);
        context.startActivity(intent);
    }

    public String getInputText() {
        return gfaInput0.getText().toString();
    }

    public Vote getSelectedVote() {
        return voteObj;
    }

    /**
     * With has false only the chooser row is shown and name and logo are ignored. With has true
     * the tag is shown; hasClearBt controls both the close icon and whether the tag is clickable,
     * so a circle passed in at launch (false) cannot be cleared or changed, while one picked on
     * this screen (true) can.
     */
    private void setCircleState(boolean hasClearBt, boolean has, String name, String logo) {
        if (has) {
            cirDisLayout.setVisibility(View.GONE);
            gfaaCirWrapLy.setVisibility(View.VISIBLE);
            cirInfoTag.setCircle(name, logo);

            cirInfoCloseImage.setVisibility(hasClearBt ? View.VISIBLE : View.GONE);
            cirInfoTag.setEnabled(hasClearBt);
        } else {
            cirDisLayout.setVisibility(View.VISIBLE);
            gfaaCirWrapLy.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean isTitleBarEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_community_post;
    }

    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarColor(ColorRes.transparent)
                .navigationBarDarkIcon(isFitsSystemWindows())
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra also yields -1, which setCircleState treats as no circle.
            communityId = intent.getLongExtra("circleId", -1);
            String circleName = intent.getStringExtra("circleName");
            String circleLogo = intent.getStringExtra("circleLogo");
            setCircleState(false, communityId != -1, circleName, circleLogo);
        }

        // Empties the media adapter before any draft is restored, so restored items are not added
        // on top of old ones.
        viewModel.clearAdapter();
        //恢复草稿箱内容;
        boolean draftHasData = SpHelper.getBoolean("draftBoxHasData");
        // The draft flag guards all the keys read below; text, media and the isVideo flag are
        // restored only when it is set.
        if (draftHasData) {
            String editText = SpHelper.getString("communityInputTextContent", "");
            if (!TextUtils.isEmpty(editText)) {
                gfaInput0.setText(editText);
                //把位置设置在最低部;
                gfaInput0.setSelection(editText.length());
            }

            boolean mIsVideo = SpHelper.getBoolean("isVideo");

            String itemList =
                    SpHelper.getString("communityImageVideoItemsJson", "");
            if (!TextUtils.isEmpty(itemList)) {

                // The media draft is a JSON array of strings; an empty list is skipped so
                // restoreDraft never receives nothing.
                List<String> datas = new Gson().fromJson(itemList, new TypeToken<List<String>>() {
                }.getType());
                if (datas != null && !datas.isEmpty()) {
                    viewModel.restoreDraft(datas, mIsVideo);
                }
            }
        }

        // Created here and attached in onResume; until then releaseKeyboardWatch only skips its
        // removal step.
        keyboardWatch = new KeyboardLayoutListener();
        updateSendBtn();

        // The vote button stays hidden, as set in initView, unless this check answers true; only
        // then is a saved vote JSON parsed and shown. A parse failure leaves the vote null, so
        // showVote hides the vote block.
        viewModel.checkEditor(new Resource<Boolean>() {
            @Override
            public void onResult(@Nullable Boolean data) {
                super.onResult(data);
                if (data) {
                    scmIV.setVisibility(View.VISIBLE);

                    Vote voteObjTemp = null;
                    String jsonStr = SpHelper.getString("communityVoteJson", "");

                    if (!TextUtils.isEmpty(jsonStr)) {
                        try {
                            voteObjTemp = new Gson().fromJson(jsonStr, Vote.class);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    showVote(voteObjTemp);
                } else {
                    scmIV.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        viewModel = getViewModel(CommunityNewVM.class);
        // Binding the activity lets the view model call back into it, for example into
        // updateSendBtn, getInputText and getSelectedVote.
        viewModel.bindActivity(this);
    }

    @Override
    protected void initView() {
        // The receiver is not exported, so only broadcasts sent from within this app's process
        // reach it.
        IntentFilter filter = new IntentFilter("event_start_capture_video");
        ContextCompat.registerReceiver(this, captureReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        TitleBarHelper.bind(getView(IdRes.layout_title), getTitleName());

        rcbottomblack = findViewById(IdRes.ll_bottom);
        titleBar = findViewById(IdRes.view_title_bar);
        infrctS3 = findViewById(IdRes.tv_text_count);

        gfaInput0 = findViewById(IdRes.et_content);
        // The focus request runs after a 500 ms delay, by which time ctblplParent and s02mode,
        // assigned further down in this method, are already set.
        focusInputFor(gfaInput0);

        maskpGrp = findViewById(IdRes.layout_mask);

        mediaListView = findViewById(IdRes.rv_media);


        // Three columns; the same adapter instance is later observed in initListeners to toggle
        // the grid's visibility.
        mediaListView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mediaListView.addItemDecoration(new GridSpacingItemDecoration(3, 6, false));
        //创建adapter;
        innerAdapter = viewModel.getAdapter();

        mediaListView.setAdapter(innerAdapter);

        // The content root whose tree observer carries the keyboard listener; its visible frame
        // shrinks when the keyboard opens.
        rootGrp = getWindow().getDecorView().
                findViewById(android.R.id.content);

        s02mode = findViewById(IdRes.iv_emoji);
        choseImage = findViewById(IdRes.iv_choose_image);
        choseVideo = findViewById(IdRes.iv_choose_video);
        cirDisLayout = findViewById(IdRes.ll_choose_circle);
        gfaaCirWrapLy = findViewById(IdRes.ll_circle_info);
        cirInfoTag = findViewById(IdRes.circle_tag);
        cirInfoCloseImage = findViewById(IdRes.iv_circle_close);
        vmt0Layout = findViewById(IdRes.iv_vote_close);
        voteLayout = findViewById(IdRes.layout_vote);
        scmIV = findViewById(IdRes.iv_vote);
        scmIV.setVisibility(View.GONE);

        vemTVDate = findViewById(IdRes.tv_vote_title);
        votemTV = findViewById(IdRes.tv_vote_option_count);
        vapt5bLy = findViewById(IdRes.layout_vote_info);
        setVoteVisible(false);

        s02mode.setOnClickListener(this);
        choseImage.setOnClickListener(this);
        choseVideo.setOnClickListener(this);
        cirDisLayout.setOnClickListener(this);
        cirInfoCloseImage.setOnClickListener(this);
        cirInfoTag.setOnClickListener(this);

        ctblplParent = findViewById(IdRes.emoji_layout);

        // GONE at start, so the panel takes no space until the emoji button or the keyboard
        // listener sizes it.
        ctblplParent.setVisibility(View.GONE);

        emojiPanelHeight = getActivityContext().getResources().getDimensionPixelSize(DimenRes.dp_246);

        TextView titleTitelView = findViewById(IdRes.tv_title);
        titleTitelView.setText("发帖");

        infrctS = findViewById(IdRes.tv_send);

        KeyboardUtils.bindViews(s02mode, cirDisLayout, gfaaCirWrapLy);
        // Ties the emoji panel to the text field so picked emojis go into the post text.
        ctblplParent.bindEditText(gfaInput0);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initListeners() {
        //点击空白处隐藏表情;
        rcbottomblack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideEmojiPanel();
            }
        });

        // Taps on the mask are forwarded to the bottom area, so both hide the emoji panel the same
        // way.
        maskpGrp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rcbottomblack.performClick();
            }
        });


        bindAddImageListener();

        // Closes the emoji panel on the first touch in the grid; returning false lets the grid
        // still handle the touch.
        mediaListView.setOnTouchListener((view, motionEvent) -> onEmojiTouch(view, motionEvent));

        findViewById(IdRes.iv_back).setOnClickListener(v -> onBackClick(v));

        infrctS.setOnClickListener(v -> onSendClick(v));

        gfaInput0.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Past the limit the counter shows how far over the text is, e.g. 5003 characters
                // show "-3"; at 5000 or fewer it is hidden but keeps its space.
                if (charSequence.length() > 5000) {
                    infrctS3.setVisibility(View.VISIBLE);
                    infrctS3.setText(5000 - charSequence.length() + "");
                } else {
                    infrctS3.setVisibility(View.INVISIBLE);
                }
                updateSendBtn();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //监听mediaListView的数据变化
        if (mediaListView.getAdapter() != null) {
            // Every kind of adapter change re-runs updateMediaVisibility, so the grid hides
            // whenever the data is empty or holds only a single type-1003 item.
            mediaListView.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    updateMediaVisibility();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                    updateMediaVisibility();
                }

                @Override
                public void onChanged() {
                    updateMediaVisibility();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    updateMediaVisibility();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    updateMediaVisibility();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    updateMediaVisibility();
                }
            });
        }

        scmIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built once and reused; its listener dismisses it and, on confirm,
                // shows the returned vote.
                if (theDialog == null) {
                    theDialog = new VoteEditDialog(BBCaActivity.this);

                    theDialog.setOnVoteListener(new VoteCallback<Vote>() {
                        @Override
                        public void onConfirm(Vote vote) {
                            if (theDialog != null) {
                                theDialog.dismiss();
                            }

                            showVote(vote);
                        }

                        @Override
                        public void cancel() {
                            if (theDialog != null) {
                                theDialog.dismiss();
                            }
                        }
                    });
                }
                // Dismissing first means showWithVote always starts from a closed dialog.
                if (theDialog.isShowing()) {
                    theDialog.dismiss();
                }

                //复制一份投票数据传给弹窗
                if (voteObj != null) {
                    try {
                        // The JSON round trip hands the dialog a separate Vote object, so edits
                        // there do not reach voteObj until onConfirm passes the result to
                        // showVote; if the copy fails the dialog opens empty.
                        Gson gson = new Gson();
                        String toJsonStr = gson.toJson(voteObj);
                        Vote vote = gson.fromJson(toJsonStr, Vote.class);

                        theDialog.showWithVote(vote);

                    } catch (Exception ex) {
                        ex.printStackTrace();
                        theDialog.showWithVote(null);
                    }
                } else {
                    theDialog.showWithVote(null);
                }



            }
        });


        //整个区域处理成点击事件;
        vapt5bLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scmIV.performClick();
            }
        });

        // Closing the vote block also drops voteObj, so a later send carries no vote and the back
        // check no longer treats a vote as content.
        vmt0Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setVoteVisible(false);
            }
        });


    }

    @Override
    protected void onViewClick(View v) {
        if (v.getId() == IdRes.iv_emoji) {
            // When the panel is open the keyboard is requested and, 200 ms later, focusInput runs,
            // whose own 500 ms delay then hides the panel and clears the emoji flags.
            if (isEmojiShown) {
                KeyboardUtils.showKeyboard(gfaInput0);
                //焦点移到EditView
                s02mode.postDelayed(() -> focusInput(), 200);
            } else {
                //隐藏输入法，弹出表情;
                KeyboardUtils.hideKeyboard(getActivityContext());

                // The keyboard is hidden first so the panel can take its place at the fixed emoji
                // height instead of the keyboard height.
                ctblplParent.setVisibility(View.VISIBLE);
                gfaInput0.setFocusable(true);
                gfaInput0.requestFocus();
                isEmojiShown = true;
                s02mode.setSelected(true);
                setEmojiPanelHeight(emojiPanelHeight);

            }
        } else if (v.getId() == IdRes.iv_choose_image) {
            // The request codes passed to the view model reappear in onRequestPermissionsResult
            // and onActivityResult, so changing one means changing all of its matches.
            viewModel.onPickerOption(8738);
        } else if (v.getId() == IdRes.iv_choose_video) {
            viewModel.onPickerOption(273);
        } else if (v.getId() == IdRes.ll_choose_circle) {
            //start circle act
            PubArtActivity.startForResult(this, 0x2111);
        } else if (v.getId() == IdRes.iv_circle_close) {
            // Clearing drops the id back to -1 and shows the chooser row again.
            communityId = -1;
            setCircleState(true, false, "", "");
        } else if (v.getId() == IdRes.circle_tag) {
            //start circle act
            PubArtActivity.startForResult(this, 0x2111);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Focus and the keyboard are requested again after every return, whatever the result.
        focusInputFor(gfaInput0);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Each case matches a request code used when the picker, camera or circle chooser
                // was started; anything but RESULT_OK skips them all but still refreshes the send
                // button.
                case 291:
                    File file = viewModel.getCaptureFile();
                    viewModel.onPhotoCaptured(file.getAbsolutePath());
                    break;
                case 18:
                    if (data != null) {
                        Uri result = data.getData();
                        String videoPath = UriUtils.getPath(mContext, result);
                        viewModel.onVideoSelected(videoPath);
                    }

                    break;
                // Any single item whose t() returns true marks the whole selection as video.
                case 4660:
                    if (data != null) {
                        List<Item> items = MediaResult.obtainItems(data);
                        List<String> paths = MediaResult.obtainPaths(data);
                        boolean isVideo = false;
                        for (Item item : items) {
                            if (item.t()) {
                                isVideo = true;
                                break;
                            }
                        }
                        // Enabled early from the new paths or text; updateSendBtn at the end
                        // recomputes it from the view model as well.
                        infrctS.setEnabled(paths.size() > 0 || getInputText().length() > 0);
                        viewModel.onMediaSelected(items, paths, isVideo);
                    }
                    break;
                // Results from the circle chooser are clearable, so hasClearBt is true, unlike the
                // circle set at launch.
                case 0x2111:
                    if (data != null) {
                        communityId = data.getLongExtra("circleId", -1);
                        String circleName = data.getStringExtra("circleName");
                        String circleLogo = data.getStringExtra("circleLogo");
                        setCircleState(true, communityId != -1, circleName, circleLogo);
                    }
                    break;
                default:
                    break;
            }
        }

        updateSendBtn();
    }

    @Override
    public void onBackPressed() {
        hideEmojiPanel();
        // The screen closes directly only when the view model has no content and no vote is shown;
        // otherwise the save-draft dialog decides.
        if (!viewModel.hasContent() && voteLayout.getVisibility() != View.VISIBLE) {
            super.onBackPressed();
            return;
        }
        viewModel.showSaveDraftDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseKeyboardWatch();
        // Matches the registration in initView; this runs once per instance.
        unregisterReceiver(captureReceiver);
        if (theDialog != null) {
            theDialog.dismiss();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removing the listener here pairs with adding it in onResume and also closes the keyboard
        // if it was open.
        releaseKeyboardWatch();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean noGet = false;
        // An empty result array leaves noGet false, so neither an action nor the toast follows.
        if (grantResults.length > 0) {
            for (int g : grantResults) {
                if (g == PackageManager.PERMISSION_DENIED) {
                    noGet = true;
                    break;
                }
            }

            if (requestCode == 8738) {
                if (!noGet) {
                    viewModel.openImagePicker();
                }
            } else if (requestCode == 4369) {
                if (!noGet) {
                    viewModel.captureImage();
                }

            }

        }

        // One denied permission is enough to skip the action and show the toast, whatever the
        // request code.
        if (noGet) {
            showToast(getString(StringRes.permission_denied));
        }

    }

    @Override
    protected void onResume() {
        // Re-adds the keyboard listener removed in onPause; onResume then registers it once per
        // foreground period.
        super.onResume();
        //添加软键盘监听;

        rootGrp.getViewTreeObserver().addOnGlobalLayoutListener(keyboardWatch);

    }

    /**
     * Enables the picker buttons from the first item's type: 1002 disables both, 1001 disables
     * video and allows images while fewer than nine items exist, any other type or no item enables
     * both. For example, four 1001 items leave images enabled; nine items stay enabled only if the
     * last is type 1003. Disabled buttons are dimmed by updateButtonAlpha.
     */
    public void updateMediaButtons() {
        try {
            if (innerAdapter.getData() == null || innerAdapter.getData().isEmpty()) {
                //没有数据，可以选择视频和图片;
                choseVideo.setEnabled(true);
                choseImage.setEnabled(true);
            } else {
                CommunityImageVideoItem item = innerAdapter.getItem(0);
                if (item != null) {
                    if (item.getItemType() == 1002) {
                        choseVideo.setEnabled(false);
                        choseImage.setEnabled(false);
                    }
                    else if (item.getItemType() == 1001) {

                        choseVideo.setEnabled(false);

                        // More than nine items falls to the final else and disables image picking.
                        if (innerAdapter.getData().size() < 9) {
                            choseImage.setEnabled(true);
                        } else if (innerAdapter.getData().size() == 9) {
                            //最后一项是添加按钮时仍可继续选择图片;
                            CommunityImageVideoItem theItem = innerAdapter.getItem(innerAdapter.getData().size() - 1);
                            if (theItem.getItemType() == 1003) {
                                choseImage.setEnabled(true);
                            } else {
                                choseImage.setEnabled(false);
                            }

                        } else {
                            choseImage.setEnabled(false);
                        }
                    } else {
                        choseVideo.setEnabled(true);
                        choseImage.setEnabled(true);
                    }
                } else {
                    choseVideo.setEnabled(true);
                    choseImage.setEnabled(true);
                }
            }
            updateButtonAlpha(choseVideo);
            updateButtonAlpha(choseImage);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Hides the grid when the adapter is missing, the list is empty, or it holds exactly one
     * type-1003 item; any other content shows it.
     */
    private void updateMediaVisibility() {
        try {
            if (innerAdapter == null) {
                mediaListView.setVisibility(View.GONE);
                return;
            }
            List<CommunityImageVideoItem> items = innerAdapter.getData();
            if (items == null || items.isEmpty()) {
                mediaListView.setVisibility(View.GONE);
            } else {
                if (items.size() == 1) {
                    CommunityImageVideoItem item = items.get(0);
                    if (item != null && item.getItemType() == 1003) {
                        mediaListView.setVisibility(View.GONE);
                    } else {
                        //图片视频集合控件显示;
                        mediaListView.setVisibility(View.VISIBLE);
                    }
                } else {
                    //图片视频集合控件显示;
                    mediaListView.setVisibility(View.VISIBLE);
                }

            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Safe to call more than once: removing a listener that is not registered is a no-op, and the
     * keyboard is only hidden when the listener last saw it open.
     */
    private void releaseKeyboardWatch() {
        if (keyboardWatch != null) {
            rootGrp.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardWatch);
        }

        if (isKeyboardShown) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(gfaInput0.getWindowToken(), 0);
        }

    }

    /**
     * 76 of 255 is about 30 percent opacity for disabled buttons; enabled ones are fully opaque.
     */
    private void updateButtonAlpha(ImageView button) {
        if (button.isEnabled()) {
            button.setImageAlpha(255);
        } else {
            button.setImageAlpha(76);
        }
    }

    /**
     * Whitespace-only text does not count, so "   " with no media keeps send disabled.
     */
    public void updateSendBtn() {
        try {
            boolean canSend = false;
            if (gfaInput0.getText().toString().trim().length() > 0
                    || viewModel.hasContent()) {
                canSend = true;
            }

            infrctS.setEnabled(canSend);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    //获取焦点;
    private void focusInput() {
        focusInputFor(gfaInput0);
    }


    /**
     * Runs after 500 ms so focus and the keyboard request come once the layout has settled;
     * afterwards the emoji panel becomes INVISIBLE, keeping its space for the keyboard, and the
     * emoji flags are cleared.
     */
    private void focusInputFor(EditText mEt) {
        mEt.postDelayed(new Runnable() {
            @Override
            public void run() {
                mEt.setFocusable(true);
                mEt.setFocusableInTouchMode(true);
                mEt.requestFocus();

                //弹出输入法;
                InputMethodManager imm = (InputMethodManager) mEt.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);

                // showSoftInput opens the keyboard, or leaves it open if it already is.
                imm.showSoftInput(mEt, 0);
                ctblplParent.setVisibility(View.INVISIBLE);
                isEmojiShown = false;
                s02mode.setSelected(false);
            }
        }, 500);
    }

    //根据键盘状态调整表情面板高度;
    private void adjustPanelForKeyboard(int panelHeight) {
        // currentPanelHeight caches the last keyboard difference, so repeated layouts with the
        // same value do nothing.
        if (currentPanelHeight == panelHeight) {
            return;
        }
        // With the keyboard up the panel stays invisible but is sized to the keyboard height, e.g.
        // 800 px, so the layout keeps that space when switching to emojis.
        if (isKeyboardShown) {
            ctblplParent.setVisibility(View.INVISIBLE);
            //键盘弹出;
            setEmojiPanelHeight(keyboardHeight);
            currentPanelHeight = panelHeight;
        } else {
            // Keyboard down with emojis open: the panel takes the fixed emoji height. Keyboard
            // down with no emojis: the panel collapses to 0 and the cache resets to 0.
            if (isEmojiShown) {
                setEmojiPanelHeight(emojiPanelHeight);
                currentPanelHeight = panelHeight;
            } else {
                ctblplParent.setVisibility(View.INVISIBLE);
                setEmojiPanelHeight(0);
                currentPanelHeight = 0;
            }
        }

    }


    /**
     * The cast requires the panel's parent to be a LinearLayout.
     */
    private void setEmojiPanelHeight(int h) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ctblplParent.getLayoutParams();
        lp.height = h;
        ctblplParent.setLayoutParams(lp);
    }


    //隐藏表情选择器;

    public void hideEmojiPanel() {
        // INVISIBLE keeps the panel's height in the layout, unlike the GONE used by
        // onAddImageClick and onEmojiTouch.
        ctblplParent.setVisibility(View.INVISIBLE);
    }


    private void onAddImageClick(View view) {
        if (ctblplParent.getVisibility() == View.VISIBLE) {
            ctblplParent.setVisibility(View.GONE);
        }
    }

    /**
     * Acts only on ACTION_DOWN and only while the panel is visible, so later moves in the same
     * gesture do nothing here.
     */
    private boolean onEmojiTouch(View v, MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN &&
                ctblplParent.getVisibility() == View.VISIBLE) {
            ctblplParent.setVisibility(View.GONE);
        }
        return false;
    }


    /**
     * Uses the same condition as onBackPressed: content or a visible vote opens the save-draft
     * dialog instead of closing.
     */
    private void onBackClick(View view) {

        if (viewModel.hasContent()
                || voteLayout.getVisibility() == View.VISIBLE) {
            //弹窗提示是否关闭或是删除;
            viewModel.showSaveDraftDialog();
        } else {
            finish();
        }
    }

    /**
     * Fast repeated taps are dropped before any check, so one tap leads to at most one submission.
     */
    private void onSendClick(View v) {
        if (ClickGuard.isFastClick())
            return;

        // Same 5000 limit as the counter in the text watcher; longer text is refused with a toast.
        if (gfaInput0.getText().length() > 5000) {
            showToast(getString(StringRes.content_too_long));
            return;
        }

        // The end date is checked only while the vote block is shown; an end time at or before
        // now, in milliseconds, blocks sending.
        if (getSelectedVote() != null &&
                voteLayout.getVisibility() == View.VISIBLE) {
            long businessId = NumberUtils.toLong(getSelectedVote().getEndDate());
            if (businessId <= System.currentTimeMillis()) {
                showToast(getString(StringRes.vote_has_ended));
                return;
            }
        }


        viewModel.submitWithCheck(communityId, isAnonymous, getInputText(), gfaInput0, this);
    }

    //展示投票;
    private void showVote(Vote tempVote) {
        // A null vote hides the block, and setVoteVisible(false) also clears voteObj; a non-null
        // vote replaces voteObj before its title and option count are shown.
        try {
            if (tempVote != null) {
                this.voteObj = tempVote;

                vemTVDate.setText(voteObj.getVoteTitle());
                votemTV.setText(voteObj.getOptionList().size() + "个选项");

                setVoteVisible(true);
            } else {
                setVoteVisible(false);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    //设置投票的显示和隐藏;
    private void setVoteVisible(boolean isVisible) {
        try {
            if (isVisible) {
                voteLayout.setVisibility(View.VISIBLE);
            } else {
                voteLayout.setVisibility(View.GONE);
                // Hiding also clears voteObj, so getSelectedVote returns null once the block is
                // hidden.
                voteObj = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    /**
     * The view model calls this listener, which closes the emoji panel if it is open.
     */
    private void bindAddImageListener() {
        viewModel.setAddImageListener(view -> onAddImageClick(view));
    }

    /***
     * 软键盘监测;
     */
    private class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {


        /**
         * Previous visible frame, used to skip layouts where the visible size did not change.
         */
        private Rect lastVisibleFrame = new Rect();
        /**
         * One fifth of the screen height, computed on the first measured layout; smaller shrinks
         * of the visible frame are not treated as a keyboard.
         */
        private int keyboardThreshold = 0;
        /**
         * Tallest visible frame height seen so far, taken as the height with no keyboard.
         */
        private int fullVisibleHeight = 0;

        @Override
        public void onGlobalLayout() {

            // Only portrait layouts are measured; landscape leaves all keyboard state as it was.
            Resources resources = getResources();
            if (resources == null || resources.getConfiguration() == null) {
                return;
            }
            if (resources.getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                return;
            }

            Rect visibleFrame = new Rect();
            //当前窗口可见区域;
            ((Activity) getActivityContext()).getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleFrame);
            // Same width and height as last time means nothing moved, so the flags and panel are
            // left as they are.
            if (visibleFrame.height() == lastVisibleFrame.height() && visibleFrame.width() == lastVisibleFrame.width()) {
                return;
            }
            if (keyboardThreshold == 0) {
                //高度变化超过这个阈值才认为键盘弹出
                keyboardThreshold = DensityUtils.getScreenHeight(getActivityContext()) / 5;
            }
            // Measured against the tallest visible frame seen so far, so it is the current
            // keyboard height. The first call, and a frame back at full height, give 0 and count
            // as no keyboard.
            if (visibleFrame.height() > fullVisibleHeight) {
                fullVisibleHeight = visibleFrame.height();
            }
            // Example: screen height 2000 gives a threshold of 400; full height 1900 and a current
            // height of 1100 give 800, above 400, so the keyboard counts as shown with height 800.
            int keyboardDiff = fullVisibleHeight - visibleFrame.height();
            if (keyboardDiff < 0) {
                keyboardDiff = 0;
            }
            lastVisibleFrame = visibleFrame;
            boolean isKeyboardShown;
            if (keyboardDiff > keyboardThreshold) {
                keyboardHeight = keyboardDiff;
                // The height is written to SpHelper only when it differs from the stored value.
                if (keyboardHeight != SpHelper.getInt("SP_KEYBOARD_HEIGHT")) {
                    SpHelper.putInt("SP_KEYBOARD_HEIGHT", keyboardHeight);
                }
                isKeyboardShown = true;
            } else {
                isKeyboardShown = false;
            }

            //显示软键盘
            if (isKeyboardShown) {
                ctblplParent.setVisibility(View.INVISIBLE);
                //标志位;
                s02mode.setSelected(false);
                isEmojiShown = false;
            } else {
                //隐藏软键盘;
                if (ctblplParent.getVisibility() == View.VISIBLE) {
                    // With the keyboard closed, a still-visible panel means the user switched to
                    // emojis, so the button stays selected.
                    s02mode.setSelected(true);
                    isEmojiShown = true;
                } else {
                    s02mode.setSelected(false);
                    isEmojiShown = false;
                }
            }

            // The local flag shadows the field; this writes it back so adjustPanelForKeyboard and
            // releaseKeyboardWatch see the new state.
            BBCaActivity.this.isKeyboardShown = isKeyboardShown;
            adjustPanelForKeyboard(keyboardDiff);

        }
    }

}
