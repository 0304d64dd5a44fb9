/*
 * Builds the live chat input bar from an inflated layout and drives one edit box through several
 * modes: plain text, horn, barrage and reply-to-nickname. Each mode change goes through
 * applyInputType, which recolours the text and installs a length filter. Except in reply mode, it
 * also sets a fixed prefix and refills the box with the prefix, a reply prefix or the previously
 * typed content. The top tab layout reports colour picks back, and each pick switches to text
 * mode. The mode, nickname, colour, barrage and horn count are fields shared by these paths, and a
 * text watcher enables sending and caps the box at about three lines.
 */
package com.valnetra.sports.baselib.widget.chat;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import skin.ResourceHelper;

import util.DensityUtils;

import com.valnetra.sports.baselib.data.match.ChatTxtColor;
import com.valnetra.sports.baselib.data.match.LivePackData;
import com.valnetra.sports.baselib.utils.SimpleTextWatcher;

import toast.ToastUtils;

import filter.InputLengthFilter;
import span.SpanUtils;

import res.DimenRes;
import app.dialog.DialogIdRes;
import app.dialog.LayoutRes;
import app.dialog.ResourceIds;
import app.dialog.StringRes;

import java.util.List;

import skin.SkinManager;

import filter.HornLengthFilter;

public class LiveChatNewLayout extends ChatLayout {

    protected LiveChatEditText inputEditText;
    private TextView sendButton;
    private ImageView emojiIcon;
    private ImageView animationPrefIcon;
    private ImageView vipIcon;
    private LiveChatTopLayout topLayout;
    private SpannableStringBuilder defaultContent;
    private SpannableStringBuilder barrageContent;
    private SpannableString giftSpan;
    private SpannableStringBuilder nickNameText;
    private String nickName;
    /**
     * Last mode set through setInputType. Reply mode 4 is applied without being stored here, so
     * clearing a reply falls back to this value.
     */
    private int inputType = 0;
    /**
     * Hex colour for typed text. Switching tabs or picking a barrage resets it to this default.
     */
    private String selectedChatColor = "#505B71";
    private LivePackData selectedBarrage = new LivePackData();
    /**
     * Horn mode is refused while this is 0. The value is read only when the horn prefix is built.
     */
    private long hornCount = 0;

    public LiveChatNewLayout(@NonNull Context context) {
        super(context);
        // initLayout must run before setupListeners, which dereferences the views it finds.
        initLayout();
        setupListeners();
    }

    public LiveChatNewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initLayout();
        setupListeners();
    }

    public LiveChatNewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
        setupListeners();
    }

    @Override
    public void resetInputType() {
        // Resets through the text tab, so nothing changes when topLayout is absent.
        selectTextMode();
    }

    // 4 = reply to a nickname, 0/1 = text, 2 = horn, 3 = barrage
    private void applyInputType(int targetInputType) {
        // Read before any setText below, so the typed text survives a switch into modes 0 to 3.
        // Mode 4 replaces it with the reply prefix.
        String content = inputEditText.getContentText();
        if (4 == targetInputType) {
            setInputChatColor(selectedChatColor);
            inputEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(400)});
            SpannableStringBuilder ssHint = buildNickNameSpan(targetInputType, nickName);
            inputEditText.setText(ssHint);
            String newContent = inputEditText.getContentText();
            // The cursor is placed at the length of getContentText(), not at the length of the
            // full text.
            inputEditText.setSelection(newContent.length());
        } else if ((0 == targetInputType)) {
            setInputChatColor(selectedChatColor);
            inputEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(400)});
            SpannableStringBuilder ssHint = buildHintContent(targetInputType);
            inputEditText.setFixedText(ssHint);
            SpannableStringBuilder ss = new SpannableStringBuilder();
            ss.append(content);
            inputEditText.setText(ss);
            setSelection(ss.length());
        } else if (1 == targetInputType) {
            setInputChatColor(selectedChatColor);
            inputEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(400)});
            SpannableStringBuilder ssHint = buildHintContent(targetInputType);
            inputEditText.setFixedText(ssHint);
            SpannableStringBuilder ss = new SpannableStringBuilder();
            ss.append(content);
            inputEditText.setText(ss);
            setSelection(ss.length());
        } else if (2 == targetInputType) {
            setInputChatColor(selectedChatColor);
            SpannableStringBuilder ssHint = buildHintContent(targetInputType);
            inputEditText.setFixedText(ssHint);
            SpannableStringBuilder ss = new SpannableStringBuilder();
            // Unlike modes 0 and 1, the prefix is also written into the text itself, followed by
            // either the reply prefix or the old content.
            ss.append(ssHint);
            if (nickName != null && !nickName.isEmpty()) {
                ss.append(buildNickNameSpan(targetInputType, nickName));
            } else {
                ss.append(content);
            }
            // Allows 20 characters beyond the prefix. With hornCount 5, the prefix is the
            // one-character icon placeholder plus "x5 ", 4 characters in all, so the limit is 24.
            HornLengthFilter lengthFilter = new HornLengthFilter(ssHint.length() + 20);
            // Overlong carried-over content is not cut here. Instead the filter is flagged as over
            // the limit and a toast warns the user.
            if ((nickName == null || nickName.isEmpty()) && content.length() > 20) {
                ToastUtils.show(getContext().getString(StringRes.horn_content_too_long));
                lengthFilter.setOverLimit(true);
            }
            inputEditText.setText(ss);
            // Installed after setText, so it governs later edits. TextView filters text passed to
            // setText, so the text just placed meets only the previous mode's filter.
            inputEditText.setFilters(new InputFilter[]{lengthFilter});
            setSelection(ss.length());
        } else if (3 == targetInputType) {
            setInputChatColor(selectedChatColor);
            inputEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(400)});
            SpannableStringBuilder ssHint = buildHintContent(targetInputType);
            inputEditText.setFixedText(ssHint);
            SpannableStringBuilder ss = new SpannableStringBuilder();
            ss.append(ssHint);
            if (nickName != null && !nickName.isEmpty()) {
                ss.append(buildNickNameSpan(targetInputType, nickName));
            } else {
                ss.append(content);
            }
            inputEditText.setText(ss);
            setSelection(ss.length());
        }
    }

    /**
     * Returns the pixel height of the whole text when there are fewer than four lines, otherwise
     * of only the last three lines, plus compound padding. For example, 5 lines of 40 px give
     * getLineTop(5) - getLineTop(2) = 200 - 80 = 120.
     */
    private int measureTextHeight(TextView textView) {
        int lineCount = textView.getLineCount();
        int textHeight;
        if (lineCount < 4) {
            textHeight = textView.getLayout().getLineTop(lineCount) + textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom();
        } else {
            Layout layout = textView.getLayout();
            int lineTop = layout.getLineTop(lineCount - 3);
            int paddingTop = layout.getLineTop(lineCount) - lineTop;
            textHeight = paddingTop + textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom();
        }
        return textHeight;
    }

    private void setupListeners() {
        inputEditText.addTextChangedListener(new SimpleTextWatcher() {
            private int padding = DensityUtils.dp2px(getContext(), 6f);

            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // Checks the full text, so in horn mode, where the prefix sits in the text,
                // sending is enabled even with no typed words.
                sendButton.setEnabled(!TextUtils.isEmpty(inputEditText.getText()));
                int lineCount = inputEditText.getLineCount();
                // getLineCount returns 0 when there is no layout, so reaching measureTextHeight
                // implies getLayout() is not null.
                if (lineCount > 3) {
                    int textHeight = measureTextHeight(inputEditText);
                    // Caps growth at roughly three lines plus 6 dp. The comparison avoids repeated
                    // setMaxHeight calls, each of which requests a new layout.
                    if (inputEditText.getMaxHeight() != textHeight + padding) {
                        inputEditText.setMaxHeight(textHeight + padding);
                    }
                }
            }
        });
        topLayout.setOnChatColorItemSelectListener(new LiveChatTopLayout.OnChatColorItemSelectListener() {
            @Override
            public void onColorSelected(ChatTxtColor.ColorList colorList) {
                if (colorList != null) {
                    String hex = colorList.getValue();
                    // A null item or an empty value is ignored. A valid pick switches to mode 1,
                    // which applies the new colour.
                    if (!TextUtils.isEmpty(hex)) {
                        selectedChatColor = hex;
                        setInputType(1);
                    }
                }
            }
        });
    }

    private void setInputChatColor(String colorString) {
        try {
            // Night mode overrides any chosen colour with translucent white. An unparsable hex
            // makes parseColor throw; the exception is caught and the previous colour stays.
            if (SkinManager.getInstance().isNightMode()) {
                inputEditText.setTextColor(Color.parseColor("#CCFFFFFF"));
            } else {
                inputEditText.setTextColor(Color.parseColor(colorString));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setSelection(int length) {
        try {
            // Callers pass the length of the text they built, which can exceed the stored text
            // after a filter trims it. The resulting exception is swallowed.
            inputEditText.setSelection(length);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clearInput() {
        if (inputEditText != null) {
            inputEditText.setText("");
        }
        // Drops any reply before reapplying the stored mode, so the prefixes are rebuilt,
        // including the current horn count.
        if (nickName != null && !nickName.isEmpty()) {
            nickName = "";
        }
        setInputType(inputType);
    }

    @Override
    public String getInputContent() {
        String content = "";
        try {
            // Falls back to an empty string if reading the content throws.
            content = inputEditText.getContentText();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }

    @Override
    public void expandChatTop() {
        if (topLayout != null)
            topLayout.expand();
    }

    @Override
    public void collapseChatTop() {
        if (topLayout != null)
            topLayout.collapse();
    }

    @Override
    public void selectHornMode() {
        // Does nothing when no horns are left or there is no top layout. Otherwise it resets the
        // colour to the default before entering horn mode.
        if (topLayout != null && hornCount != 0) {
            topLayout.selectHornTab();
            selectedChatColor = "#505B71";
            setInputType(2);
        }
    }

    @Override
    public void selectBarrageTab() {
        if (topLayout != null)
            topLayout.selectBarrageTab();
    }

    @Override
    public void selectTextMode() {
        if (topLayout != null) {
            topLayout.selectTextTab();
            selectedChatColor = "#505B71";
            setInputType(0);
        }
    }

    public SpannableStringBuilder buildHintContent(int inputType) {
        SpannableStringBuilder ssb = null;
        // Mode 2 builds a new builder on each call and reuses only the cached icon span, so the
        // count is always current. Mode 3 and the other modes return shared cached builders, so
        // any change to them carries over to later calls.
        if (2 == inputType) {
            ssb = new SpannableStringBuilder();
            if (giftSpan == null) {
                Drawable dra = ResourceHelper.getDrawable(getContext(), ResourceIds.ic_horn);
                dra.setBounds(0, 0, (int) getResources().getDimension(DimenRes.dp_20), (int) getResources().getDimension(DimenRes.dp_20));
                // The full-width space is the character the image span covers, and the icon is
                // scaled to 20 dp square.
                giftSpan = SpanUtils.imageSpan("　", dra);
            }
            SpannableString nickName = SpanUtils.colorSpan("x" + hornCount + " ", Color.parseColor("#08B803"));
            ssb.append(giftSpan).append(nickName);
        } else if (3 == inputType) {
            if (barrageContent == null) {
                barrageContent = new SpannableStringBuilder();
                SpannableString nickName = SpanUtils.colorSpan(getContext().getString(StringRes.barrage_prefix), Color.parseColor("#08B803"));
                barrageContent.append(nickName);
            }
            ssb = barrageContent;
        } else {
            if (defaultContent == null) {
                defaultContent = new SpannableStringBuilder("");
            }
            ssb = defaultContent;
        }
        return ssb;
    }

    public SpannableStringBuilder buildNickNameSpan(int inputType, String nickName) {
        // One builder is reused and cleared on every call, so a previously returned result is
        // overwritten. Callers therefore append it or set it right away.
        if (nickNameText == null) {
            nickNameText = new SpannableStringBuilder("");
        } else {
            nickNameText.clear();
        }
        SpannableString nameText = SpanUtils.colorSpan(nickName, Color.parseColor("#08B803"));
        nickNameText.append(nameText);
        nickNameText.append(":" + getContext().getString(StringRes.reply_suffix));
        return nickNameText;
    }

    protected void initLayout() {
        // Inflated with attachToRoot set to true, so the findViewById calls below search the
        // inflated children of this view.
        LayoutInflater.from(getContext()).inflate(LayoutRes.layout_live_chat_new, this, true);
        inputEditText = findViewById(DialogIdRes.et_input);
        sendButton = findViewById(DialogIdRes.tv_send);
        emojiIcon = findViewById(DialogIdRes.iv_emoji);
        animationPrefIcon = findViewById(DialogIdRes.iv_animation_pref);
        vipIcon = findViewById(DialogIdRes.iv_vip);
        topLayout = findViewById(DialogIdRes.live_chat_top);
        // This is only the initial filter; every mode applied by applyInputType replaces it.
        inputEditText.setFilters(new InputFilter[]{new InputLengthFilter(400, 200)});
    }

    @Override
    public EditText getEditTextView() {
        return inputEditText;
    }

    public LiveChatEditText getInputEt() {
        return inputEditText;
    }

    @Override
    public int getInputType() {
        return inputType;
    }

    @Override
    public ImageView getEmojiIconView() {
        return emojiIcon;
    }

    @Override
    public LiveChatTopLayout getLivChatTop() {
        return topLayout;
    }

    public String getNickName() {
        return nickName;
    }

    @Override
    public LivePackData getSelectBarrage() {
        return selectedBarrage;
    }

    @Override
    public String getSelectChatColor() {
        return selectedChatColor;
    }

    public void setAnimationPrefSelected(boolean isSelected) {
        if (animationPrefIcon != null)
            animationPrefIcon.setSelected(isSelected);
    }

    public void setInputType(int inputType) {
        // Stored before it is applied, so clearInput and setNickName fall back to this mode.
        this.inputType = inputType;
        applyInputType(this.inputType);
    }

    @Override
    public void setNickName(String nickName) {
        this.nickName = nickName;
        // A non-empty name enters reply mode 4 without changing inputType. An empty or null name
        // reapplies the stored mode.
        if (nickName == null || TextUtils.isEmpty(nickName)) {
            applyInputType(inputType);
        } else {
            applyInputType(4);
        }
    }

    public void setOnAnimationPrefClickListener(OnClickListener listener) {
        if (animationPrefIcon != null && listener != null) {
            animationPrefIcon.setOnClickListener(listener);
        }
    }

    @Override
    public void setOnBarrageClickListener(OnClickListener listener) {
        if (topLayout != null)
            topLayout.setOnBarrageClickListener(listener);
    }

    @Override
    public void setOnColorClickListener(OnClickListener listener) {
        if (topLayout != null)
            topLayout.setOnColorClickListener(listener);
    }

    @Override
    public void setOnHornClickListener(OnClickListener listener) {
        if (topLayout != null)
            topLayout.setOnHornClickListener(listener);
    }

    @Override
    public void setOnHornShowClickListener(OnClickListener listener) {
        if (topLayout != null)
            topLayout.setOnHornShowClickListener(listener);
    }

    @Override
    public void setOnSendListener(OnClickListener listener) {
        if (sendButton != null)
            sendButton.setOnClickListener(listener);
    }

    @Override
    public void setOnTextClickListener(OnClickListener listener) {
        if (topLayout != null)
            topLayout.setOnTextClickListener(listener);
    }

    @Override
    public void setOnVipListener(OnClickListener listener) {
        if (vipIcon != null)
            vipIcon.setOnClickListener(listener);
    }

    public ImageView getIvVip() {
        return vipIcon;
    }

    @Override
    public void setSelectBarrage(LivePackData livePackData) {
        // Null is ignored. A barrage pick resets the colour, switches to mode 3 and mirrors the
        // choice on the top tabs.
        if (livePackData != null) {
            selectedBarrage = livePackData;
            selectedChatColor = "#505B71";
            setInputType(3);
            if (topLayout != null)
                topLayout.setSelectBarrage(livePackData);
        }
    }

    @Override
    public void setTextColors(List<ChatTxtColor.ColorList> colorLists) {
        if (topLayout != null)
            topLayout.setTextColors(colorLists);
    }

    @Override
    public void setHornCount(long count) {
        // Only stored here. The horn prefix keeps showing the old count until mode 2 is applied
        // again.
        hornCount = count;
    }
}
