/*
 * Builds a chat input bar from an inflated layout: a text field, a send button, an emoji panel, a
 * text-color picker list, and gift and report icons whose click handlers come from callers. A
 * global-layout listener compares the window's visible frame with the tallest frame seen so far to
 * decide whether the soft keyboard is up and how tall it is. It saves that height to shared
 * storage and resizes the emoji panel so that keyboard and panel fill the same space. The
 * keyboardShowing and emojiShowing flags are shared by that listener, the emoji toggle and the
 * outside-touch handler, and subclasses learn of changes through onKeyboardChanged and
 * onEmojiPanelChanged.
 */
package com.valnetra.sports.baselib.widget.chat;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.baselib.base.adapter.LiveChatColorAdapter;
import com.valnetra.sports.baselib.data.EmojiDataProvider;
import com.valnetra.sports.baselib.data.match.ChatTxtColor;
import com.valnetra.sports.baselib.utils.KeyboardUtils;
import com.valnetra.sports.baselib.utils.SimpleTextWatcher;

import screen.ScreenUtils;
import storage.SpHelper;

import util.DensityUtils;

import app.dialog.ColorRes;
import app.dialog.DialogIdRes;
import res.DimenRes;
import res.DrawableRes;
import app.dialog.LayoutRes;
import app.dialog.StringRes;

import app.callback.SkinManager;

import text.LifecycleApiCallback;
import span.SpanUtils;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MatchChatLayout extends FrameLayout {

    /**
     * Reused by buildNickSpannable, which clears and refills this same instance, so a builder
     * returned by an earlier call changes when the method runs again.
     */
    private SpannableStringBuilder cachedBuilder;

    private LinearLayout chatContentLayout;
    private TextView sendTv;
    protected ViewGroup toolbarGroup;
    protected EditText inputEt;
    /**
     * Gates showColorList; it changes only through setShowColor and is false until then.
     */
    private boolean showColor = false;
    protected RelativeLayout bgLayout;//弹幕背景颜色
    protected RelativeLayout colorLayout;//弹幕文字颜色
    protected RecyclerView colorRecycler;//弹幕文字颜色列表
    protected LiveChatColorAdapter colorAdapter;//弹幕文字颜色适配器
    protected List<ChatTxtColor.ColorList> colorList = new ArrayList<>();//弹幕文字颜色集合
    protected ChatTxtColor.ColorList selectedColor = null;//最后一次选中的弹色
    protected ImageView emojiIcon;
    protected ViewGroup bottomContainer;
    protected ViewGroup optionGroup;
    protected ImageView reportIcon;
    protected ImageView giftIcon;

    private EmojiLayout emojiLayout;
    private LinearLayout panelLayout;

    private SizeChangeListener sizeChangeListener;

    private String nickName;

    protected boolean colorSelected = false;

    private boolean emojiShowing = false;
    private List<String> emojiList = EmojiDataProvider.providerEmoji();
    private boolean keyboardShowing = false;

    /**
     * Starts from the value saved under the key "SP_KEYBOARD_HEIGHT" and is overwritten by
     * KeyboardListener whenever the frame drop passes the threshold.
     */
    private int keyboardHeight = 0;
    /**
     * The last heightDiff acted on by applyKeyboardHeight, so later layout passes with the same
     * difference change nothing.
     */
    private int currentHeight = 0;
    private int emojiPanelHeight = 0;

    /**
     * Passed to applyInputMode when the nickname is empty; applyInputMode acts only on mode 4, so
     * this value leaves the field untouched.
     */
    private int defaultMode = 0;
    private String defaultTextColor = "#32343a";

    /**
     * Each constructor runs initViews before initListeners, because the listeners use the views
     * that initViews looks up.
     */
    public MatchChatLayout(@NonNull Context context) {
        super(context);
        initViews();
        initListeners();
    }

    /**
     * Called from onSizeChanged every time this view's size changes, after the superclass has
     * handled the change.
     */
    public static interface SizeChangeListener {

        void onChange();

    }

    public MatchChatLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
        initListeners();
    }

    public MatchChatLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        initListeners();
    }

    protected void initViews() {
        // Attaches the layout to this view; each findViewById below relies on it.
        LayoutInflater.from(getContext()).inflate(LayoutRes.view_chat_aglib, this, true);
        inputEt = findViewById(DialogIdRes.et_input_content);
        emojiIcon = findViewById(DialogIdRes.iv_show_emoji);
        chatContentLayout = findViewById(DialogIdRes.ll_chat_content);
        bottomContainer = findViewById(DialogIdRes.rl_bottom_container);
        sendTv = findViewById(DialogIdRes.tv_send_content);
        toolbarGroup = findViewById(DialogIdRes.ll_toolbar_bottom);
        giftIcon = findViewById(DialogIdRes.iv_send_gift);
        optionGroup = findViewById(DialogIdRes.ll_option_group);
        emojiLayout = findViewById(DialogIdRes.emoji_input_layout);
        panelLayout = findViewById(DialogIdRes.ll_input_panel);

        if (SkinManager.getInstance().isEuroCupSkin()){
            chatContentLayout.setBackgroundResource(DrawableRes.dialog_rect_bg);
        }else {
            chatContentLayout.setBackgroundResource(ColorRes.skin_ffffff_181920);
        }
        reportIcon = findViewById(DialogIdRes.iv_chat_report);
        // 设置表情层回调
        emojiLayout.bindEditText(inputEt);
        // 设置输入过滤器
        inputEt.setFilters(new InputFilter[]{new LifecycleApiCallback(400, 200)});

        // The panel height used when the emoji panel opens while the keyboard is hidden.
        emojiPanelHeight = getContext().getResources().getDimensionPixelSize(DimenRes.dp_246);
        keyboardHeight = SpHelper.getInt("SP_KEYBOARD_HEIGHT");
        bgLayout = findViewById(DialogIdRes.rl_chat_bgcolor);
        colorLayout = findViewById(DialogIdRes.rl_chat_color);
        colorRecycler = findViewById(DialogIdRes.rv_color_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()); //创建布局管理
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL); //设置为横向排列
        colorRecycler.setLayoutManager(layoutManager);
        // The adapter holds the same colorList instance, so entries added to colorList appear once
        // the adapter is notified.
        colorAdapter = new LiveChatColorAdapter(colorList);
        colorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores positions at or past the list end, so a click is never handled for an
                // entry that is no longer in the list.
                if (position < colorList.size()) {
                    ChatTxtColor.ColorList clickColorList = colorList.get(position);
                    // A non-empty nobility value adds a toast that joins it with the localized
                    // hint, whether or not the color can be used.
                    String nobility = clickColorList.getNobility();
                    if (!TextUtils.isEmpty(nobility)) {
                        String userlevelTips = nobility + getContext().getString(StringRes.live_chat_color_select);
                        ToastUtils.show(userlevelTips);
                    }
                    // Only status "1" changes the input color. For example, clicking an entry with
                    // status "0" shows its toast and marks it clicked, but the text keeps the
                    // previously selected color.
                    if ("1".equals(clickColorList.getStatus())){//可用状态，才能设置为文字颜色
                        selectedColor = clickColorList;
                        applySelectedColor();
                    }
                    // Keeps exactly one entry flagged as clicked, the one at the tapped position,
                    // before the whole list is redrawn.
                    for (int i=0;i<colorList.size();i++){
                        if (position == i){
                            colorList.get(i).setClick(true);
                        }else {
                            colorList.get(i).setClick(false);
                        }
                    }
                    colorAdapter.notifyDataSetChanged();
                }
            }
        });

        colorRecycler.setAdapter(colorAdapter);
    }

    private void initListeners() {
        // Touches on the input panel or the emoji layout do not count as outside touches, so
        // tapping emojis does not close anything.
        KeyboardUtils.setTouchInsideViews(panelLayout, emojiLayout);
        KeyboardUtils.setOnTouchOutsideListener(outsideTouchListener);
        // 监听输入框
        inputEt.addTextChangedListener(new SimpleTextWatcher() {

            private int padding = DensityUtils.dp2px(getContext(), 6f);

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // The send button is enabled only while the field holds at least one character.
                boolean hasText = !TextUtils.isEmpty(inputEt.getText());
                sendTv.setEnabled(hasText);
                // 计算输入框文字高度，处理最多输入3行
                if (inputEt.getLineCount() > 3) {
                    // Once the text passes 3 lines, the maximum height becomes the height of the
                    // last 3 lines plus 6 dp, so further lines scroll instead of growing the
                    // field.
                    int newMaxHeight = calcTextHeight(inputEt) + padding;
                    if (inputEt.getMaxHeight() != newMaxHeight) {
                        inputEt.setMaxHeight(newMaxHeight);
                    }
                }
            }
        });

        emojiIcon.setOnClickListener(this::onEmojiIconClick);

        // 发送按钮默认无操作，由 setOnSendListener 设置
        sendTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // 监听键盘变化
        getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardListener());
    }

    private void onEmojiIconClick(View v) {
        toggleEmojiPanel();
    }

    protected void onKeyboardChanged(boolean shown) {
    }

    protected void onEmojiPanelChanged(boolean showing) {
    }

    /**
     * Opening hides the keyboard, shows the panel at emojiPanelHeight and keeps focus on the
     * field. Closing opens the keyboard first and hides the panel 200 ms later, so the panel still
     * holds its space while the keyboard comes up.
     */
    private void toggleEmojiPanel() {
        if (emojiShowing) {
            KeyboardUtils.showSoftInput(inputEt);
            postDelayed(this::hideEmojiPanel, 200);
        } else {
            KeyboardUtils.hideSoftInput(getContext());
            emojiLayout.setVisibility(View.VISIBLE);
            emojiIcon.setSelected(true);
            inputEt.setFocusable(true);
            inputEt.requestFocus();
            emojiShowing = true;
            setEmojiPanelHeight(emojiPanelHeight);
            onEmojiPanelChanged(emojiShowing);
        }
    }

    private void setEmojiPanelHeight(int height) {
        // The cast requires the emoji layout's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) emojiLayout.getLayoutParams();
        layoutParams.height = height;
        emojiLayout.setLayoutParams(layoutParams);
    }

    /**
     * Mode 4 swaps the inflated input filter for a plain 400-character length limit, resets the
     * text color to the default, prefills the nickname prefix and puts the cursor at the end of
     * that text.
     */
    private void applyInputMode(int mode) {
        // 4: 昵称输入模式
        if (mode == 4) {
            KeyboardUtils.showSoftInput(inputEt);
            // 设置颜色文字样式、限制输入长度和样式
            setInputChatColor(defaultTextColor);
            inputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(400)});
            SpannableStringBuilder nickSpannable = buildNickSpannable(4, nickName);
            inputEt.setText(nickSpannable);
            String content = getContentText();
            inputEt.setSelection(content.length());
        }

    }

    /**
     * The nickName is colored with a span and then followed by ":" and a localized suffix. For
     * "Sam" the result is "Sam:" plus the suffix, with only "Sam" colored; the mode argument does
     * not affect the result.
     */
    public SpannableStringBuilder buildNickSpannable(int mode, String nickName) {
        if (cachedBuilder == null) {
            cachedBuilder = new SpannableStringBuilder("");
        } else {
            cachedBuilder.clear();
        }
        SpannableString spannableString = SpanUtils.getColorSpan(nickName, Color.parseColor("#08B803"));
        cachedBuilder.append(spannableString);
        cachedBuilder.append(":" + getContext().getString(StringRes.chat_nick_suffix));
        return cachedBuilder;
    }

    public void setOnBgColorListener(OnClickListener onClickListener) {
        if (bgLayout != null) {
            bgLayout.setOnClickListener(onClickListener);
        }
    }

    /**
     * 设置礼物窗口监听
     */
    public void setOnGiftDialogListener(OnClickListener giftDialogListener) {
        // A null listener is ignored, so the earlier gift handler stays in place.
        if (giftDialogListener!=null){
            if (giftIcon != null){
                giftIcon.setOnClickListener(giftDialogListener);
            }
        }
    }

    /**
     * 设置举报窗口监听
     */
    public void setOnReportListener(OnClickListener reportListener) {
        // As with gifts, a null listener leaves the previous report handler in place.
        if (reportListener!=null){
            if (reportIcon != null){
                reportIcon.setOnClickListener(reportListener);
            }
        }
    }

    /**
     * Replaces the no-op handler set in initListeners.
     */
    public void setOnSendListener(OnClickListener onClickListener) {
        if (sendTv != null) {
            sendTv.setOnClickListener(onClickListener);
        }
    }

    /**
     * 设置文字颜色
     */
    private void setInputChatColor(String value) {
        // An unparsable color string is logged, and the text keeps its current color.
        try {
            inputEt.setTextColor(Color.parseColor(value));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏表情面板
     */
    private void hideEmojiPanel() {
        // INVISIBLE rather than GONE, so the panel keeps its height after the emoji icon closes
        // it.
        emojiLayout.setVisibility(View.INVISIBLE);
        emojiIcon.setSelected(false);
        emojiShowing = false;
        onEmojiPanelChanged(emojiShowing);
    }

    public void clearInput() {
        if (inputEt != null || !nickName.isEmpty()) {
            inputEt.setText("");
        }
        // After this, getNickName returns an empty string instead of the earlier name.
        if (nickName != null && !nickName.isEmpty()) {
            nickName = "";
        }
    }

    public void closeInput() {
        // Hides the keyboard, then passes this view to KeyboardUtils.release.
        KeyboardUtils.hideSoftInput(getContext());
        KeyboardUtils.release(MatchChatLayout.this);
    }

    /**
     * Tracks the tallest visible frame seen; a drop from that height larger than one fifth of the
     * screen counts as an open keyboard, and the drop is taken as its height.
     */
    private class KeyboardListener implements ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * Holds the previous frame so that layout passes with an unchanged frame size return
         * early.
         */
        private Rect lastVisibleRect = new Rect();
        private int maxVisibleHeight = 0;
        private int keyboardThreshold = 0;

        @Override
        public void onGlobalLayout() {
            Resources res = getResources();
            if (null == res || null == res.getConfiguration()) {
                return;
            }
            // Only portrait frames are measured; in landscape the flags and panel height stay as
            // they were.
            if (res.getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                return;
            }

            Rect rect = new Rect();
            ((Activity) getContext()).getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            if (rect.height() == lastVisibleRect.height() && rect.width() == lastVisibleRect.width()) {
                return;
            }
            if (keyboardThreshold == 0) {
                // Computed once, on the first changed frame. A 2000-pixel-tall screen gives a
                // threshold of 400.
                keyboardThreshold = ScreenUtils.getScreenHeight(getContext()) / 5;
            }
            // Example: the tallest frame seen is 1800 and the frame is now 1000 → diff 800 > 400,
            // so the keyboard counts as shown with height 800. A frame at the tallest height seen
            // gives a diff of 0, meaning hidden. On the first call the diff is also 0.
            if (rect.height() > maxVisibleHeight) {
                maxVisibleHeight = rect.height();
            }
            int heightDiff = maxVisibleHeight - rect.height();
            if (heightDiff < 0) {
                heightDiff = 0;
            }
            lastVisibleRect = rect;
            boolean shown = false;
            if (heightDiff > keyboardThreshold) {
                shown = true;
                // The stored value is written only when it differs, which avoids repeated writes
                // for the same keyboard.
                keyboardHeight = heightDiff;
                if (keyboardHeight !=  SpHelper.getInt("SP_KEYBOARD_HEIGHT")) {
                    SpHelper.putInt("SP_KEYBOARD_HEIGHT", keyboardHeight);
                }
            }
            // The emoji flag is resynced from the panel's actual visibility, since the panel may
            // have been shown or hidden elsewhere.
            if (emojiLayout.getVisibility() == View.VISIBLE) {
                emojiIcon.setSelected(true);
                emojiShowing = true;
            } else {
                emojiIcon.setSelected(false);
                emojiShowing = false;
            }
            keyboardShowing = shown;
            // Subclasses are told the new keyboard state on every measured frame change, before
            // the panel is resized.
            onKeyboardChanged(shown);
            applyKeyboardHeight(heightDiff);
        }

    }

    /**
     * With the keyboard up, the panel is hidden but sized to the keyboard height, so opening
     * emojis later fills that same space. With both keyboard and emojis down, the panel is removed
     * and set to height 0. For example, a diff of 800 with the keyboard up gives an invisible
     * 800-pixel panel, and a later diff of 0 with no emojis gives a GONE panel.
     */
    private void applyKeyboardHeight(int heightDiff) {
        if (currentHeight == heightDiff) return;
        if (keyboardShowing) {
            emojiLayout.setVisibility(View.INVISIBLE);
            setEmojiPanelHeight(keyboardHeight);
            currentHeight = heightDiff;
        } else {
            if (emojiShowing) {
                setEmojiPanelHeight(emojiPanelHeight);
                currentHeight = heightDiff;
            } else {
                emojiLayout.setVisibility(View.GONE);
                setEmojiPanelHeight(0);
                currentHeight = 0;
            }
        }
    }

    /**
     * If the keyboard is up, this hides it and leaves flag updates to the layout listener.
     * Otherwise an open emoji panel is collapsed to GONE, and the flags are reset here.
     */
    private View.OnClickListener outsideTouchListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            inputEt.clearFocus();
            if (keyboardShowing) {
                KeyboardUtils.hideSoftInput(getContext());
            } else {
                if (emojiShowing) {
                    emojiLayout.setVisibility(View.GONE);
                    emojiIcon.setSelected(false);
                    keyboardShowing = false;
                    emojiShowing = false;
                    onEmojiPanelChanged(emojiShowing);
                }
            }
        }
    };

    public String getContentText() {
        String content = inputEt.getText().toString().trim();
        if (content.length() > 400) {
            content = content.substring(400).trim();
            return content;
        }
        return content;
    }

    /**
     * Returns the trimmed text, or an empty string if reading the field throws.
     */
    public String getInputContent() {
        String inputContent = "";
        try {
            inputContent = inputEt.getText().toString().trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return inputContent;
    }

    /**
     * Shows the color row only after setShowColor(true) and only when the list has entries.
     */
    protected void showColorList() {
        if (showColor) {
            if (colorList != null && colorList.size() > 0) {
                colorLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Does nothing until a color with status "1" has been picked; an unparsable value is logged
     * and the color is left as it was.
     */
    public void applySelectedColor() {//文字发送颜色
        if (this.selectedColor != null) {
            try {
                inputEt.setTextColor(Color.parseColor(this.selectedColor.getValue()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected void hideColorList() {
        colorLayout.setVisibility(View.GONE);
    }

    /**
     * 计算多行输入框高度
     */
    private int calcTextHeight(TextView et) {
        int height;
        int totalLine = et.getLineCount();
        if (totalLine < 4) {
            height = et.getLayout().getLineTop(totalLine) + et.getCompoundPaddingTop() + et.getCompoundPaddingBottom();
        } else {
            height = et.getLayout().getLineTop(totalLine) - et.getLayout().getLineTop(totalLine - 3) + et.getCompoundPaddingTop() + et.getCompoundPaddingBottom();
        }
        return height;
    }

    /**
     * Only the reference changes; the text watcher and focus handling set up in initListeners stay
     * on the field inflated by initViews.
     */
    public void setInputEt(EditText inputEt) {
        this.inputEt = inputEt;
    }

    public void setOnSizeChangeListener(SizeChangeListener sizeChangeListener) {
        this.sizeChangeListener = sizeChangeListener;
    }

    /**
     * Reflects the last portrait layout pass whose frame size changed.
     */
    public boolean isKeyboardShowing() {
        return keyboardShowing;
    }

    public boolean isEmojiShowing() {
        return emojiShowing;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (sizeChangeListener != null) {
            sizeChangeListener.onChange();
        }
    }

    public LinearLayout getLl_chat_content() {
        return chatContentLayout;
    }

    public EditText getInputEt() {
        return inputEt;
    }

    public TextView getSendTv() {
        return sendTv;
    }

    public void setSendTv(TextView sendTv) {
        this.sendTv = sendTv;
    }

    public void setLl_chat_content(LinearLayout chatContentLayout) {
        this.chatContentLayout = chatContentLayout;
    }

    /**
     * A non-empty name switches to nickname mode and prefills it. An empty or null name goes
     * through defaultMode, which changes nothing in the field.
     */
    public void setNickName(String nickName) {
        this.nickName = nickName;
        if (nickName != null  && !TextUtils.isEmpty(nickName)) {
            applyInputMode(4);
        } else {
            applyInputMode(defaultMode);
        }
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * Only stores the flag; it takes effect on the next showColorList call.
     */
    public void setShowColor(boolean showColor) {
        this.showColor = showColor;
    }


}
