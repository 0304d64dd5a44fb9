/*
 * A chat input row holds an edit text, a send button and an emoji icon. It rebuilds its text for
 * whichever numbered input mode is active. setInputType stores a mode and applyInputStyle rewrites
 * the field: it sets a fixed prefix through setFixedText, carries over the typed content, and
 * swaps in that mode's length filter. A nick name set through setNickName switches the display to
 * mode 4 without changing the stored mode, so clearing the nick name brings back the stored mode's
 * layout. A text watcher enables sending only when the field is not empty and caps the field's
 * height at three lines. Prefix and nick-name spans are cached in fields and reused between calls.
 */
package com.valnetra.sports.dsty2.view.widget;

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
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnetra.sports.baselib.data.match.ChatTxtColor;
import com.valnetra.sports.baselib.data.match.LivePackData;
import com.valnetra.sports.baselib.utils.SimpleTextWatcher;
import com.valnetra.sports.baselib.widget.chat.ChatLayout;
import com.valnetra.sports.baselib.widget.chat.LiveChatEditText;

import util.DensityUtils;

import toast.ToastUtils;

import filter.MaxLengthFilter;
import span.SpanUtils;

import java.util.List;

import skin.SkinManager;

import app.resources3.DimenRes;
import app.resources3.IdRes;
import chatres.LayoutRes;
import app.resources3.ResourceIds;
import app.resources3.StringRes;

import filter.LengthLimitFilter;

public class TopicChatLayout extends ChatLayout {

    protected LiveChatEditText inputEditText;
    private TextView sendView;
    private ImageView emojiIconView;

    private SpannableStringBuilder barrageHint;
    private SpannableStringBuilder emptyText;
    private SpannableString hornIcon;
    private SpannableStringBuilder nickNameText;

    /**
     * The stored mode starts at 0. Mode 4 is only ever applied, never stored, so getInputType does
     * not report it.
     */
    private int inputType = 0;
    /**
     * Every switch method resets the color to this value before it applies its mode.
     */
    private String chatColor = "#505B71";
    /**
     * This starts as an empty object, so the getter does not return null; setSelectBarrage ignores
     * null.
     */
    private LivePackData selectBarrage = new LivePackData();
    /**
     * The count is read only when buildPrefix(2) runs, so a new count shows in the field only
     * after the horn style is applied again.
     */
    private long hornCount = 0;

    private String nickName;

    public TopicChatLayout(@NonNull Context context) {
        super(context);
        initViews();
        bindTextWatcher();
    }

    public TopicChatLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
        bindTextWatcher();
    }

    public TopicChatLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        bindTextWatcher();
    }

    /**
     * This must run after initViews, because the watcher attaches to the edit text that initViews
     * looks up.
     */
    private void bindTextWatcher() {
        this.inputEditText.addTextChangedListener(new SimpleTextWatcher() {

            // The padding is computed once per watcher and added on top of the three-line height.
            private int padding = DensityUtils.dp2px(getContext(), 6);

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                sendView.setEnabled(!TextUtils.isEmpty(inputEditText.getText()));
                // Past three lines, the maximum height is pinned to the last three lines plus
                // padding. For example, with five 40px lines, 10px of compound padding and 6dp of
                // about 18px, the limit is 120 + 10 + 18 = 148px.
                if (inputEditText.getLineCount() > 3) {
                    int height = calcInputHeight(inputEditText);
                    int inputMaxHeight = height + padding;

                    // The maximum height is set only when it differs, so each keystroke does not
                    // trigger another layout.
                    if (inputEditText.getMaxHeight() != inputMaxHeight) {
                        inputEditText.setMaxHeight(inputMaxHeight);
                    }
                }
            }
        });
    }


    /**
     * This needs the text view to have a Layout. Below four lines it returns the full text height;
     * otherwise it returns the top of the last line minus the top of the third-from-last line,
     * plus the vertical compound padding.
     */
    private int calcInputHeight(TextView textView) {
        int lineCount = textView.getLineCount();
        int height = 0;
        if (lineCount < 4) {
            height = textView.getLayout().getLineTop(lineCount) + (textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom());
        } else {
            Layout layout = textView.getLayout();
            int top = layout.getLineTop(lineCount - 3);
            height = (layout.getLineTop(lineCount) - top) + (textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom());
        }

        return height;
    }


    /**
     * In night mode the given color is ignored and a fixed translucent white is used; an
     * unparsable color string is only printed.
     */
    private void setInputChatColor(String color) {
        try {
            if (SkinManager.getInstance().isNightMode()) {
                this.inputEditText.setTextColor(Color.parseColor("#CCFFFFFF"));
            } else {
                this.inputEditText.setTextColor(Color.parseColor(color));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * An out-of-range position is caught and printed, which leaves the cursor where it was.
     */
    private void setSelection(int position) {

        try {
            this.inputEditText.setSelection(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void resetInput() {
        switchToNormalInput();
    }

    @Override
    public void clearInput() {
        // Clearing the text and the nick name and then reapplying the stored mode rebuilds the
        // prefix and the filters for an empty field.
        if (inputEditText != null) {
            inputEditText.setText("");
        }

        if (nickName != null && !nickName.isEmpty()) {
            nickName = "";
        }

        setInputType(inputType);
    }

    @Override
    public void switchToBarrageInput() {

    }

    @Override
    public void switchToColorInput() {

    }

    @Override
    public void switchToHornInput() {
        chatColor = "#505B71";
        // Mode 2 is the horn mode, whose prefix shows the horn icon and count.
        setInputType(2);
    }

    @Override
    public void switchToTextInput() {

    }

    /**
     * Mode 2 returns a new builder holding the cached horn icon, drawn 20dp square on an
     * ideographic space, followed by a green "x<count> "; a count of 3 gives icon plus "x3 ". Mode
     * 3 returns a cached green string resource. Every other mode returns a cached empty builder.
     * The builders for modes 3 and other are shared instances, so callers must not change them.
     */
    public SpannableStringBuilder buildPrefix(int inputType) {
        if (2 == inputType) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            if (hornIcon == null) {
                Drawable drawable = this.getResources().getDrawable(ResourceIds.ic_horn);
                drawable.setBounds(0, 0, (int) getResources().getDimension(DimenRes.dp_20),
                        (int) getResources().getDimension(DimenRes.dp_20));
                hornIcon = SpanUtils.imageSpan("\u3000", drawable);
            }
            SpannableString spannableStringNum = SpanUtils.colorSpan("x" + hornCount + " ", Color.parseColor("#08B803"));
            spannableStringBuilder.append(hornIcon)
                    .append(spannableStringNum);
            return spannableStringBuilder;
        } else if (3 == inputType) {
            if (this.barrageHint == null) {
                this.barrageHint = new SpannableStringBuilder();
                SpannableString spannableStringNum =
                        SpanUtils.colorSpan(getContext().getString(StringRes.select_barrage_prefix), Color.parseColor("#08B803"));
                barrageHint.append(spannableStringNum);
            }
            return barrageHint;
        } else {
            if (emptyText == null) {
                emptyText = new SpannableStringBuilder("");
            }
            return emptyText;
        }
    }

    public SpannableStringBuilder buildNickNameText(int inputType, String nickName) {


        if (nickNameText == null) {
            nickNameText = new SpannableStringBuilder("");
        } else {
            nickNameText.clear();
        }

        SpannableString spannableStringNum = SpanUtils.colorSpan(nickName, Color.parseColor("#08B803"));
        nickNameText.append(spannableStringNum);
        nickNameText.append(":" + getContext().getString(StringRes.nick_name_suffix));
        return nickNameText;
    }

    protected void initViews() {
        LayoutInflater.from(getContext()).inflate(LayoutRes.layout_topic_chat, this, true);
        inputEditText = findViewById(IdRes.et_chat_input);
        sendView = findViewById(IdRes.tv_send);
        emojiIconView = findViewById(IdRes.iv_emoji);
        // This filter applies only until the first applyInputStyle, which replaces the filters for
        // every mode except 2 and 4.
        inputEditText.setFilters(new InputFilter[]{new MaxLengthFilter(400, 200)});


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
    public String getInputContent() {
        // Any exception is logged and turned into an empty string.
        try {
            return inputEditText.getContentText();
        } catch (Exception e) {
            Log.e("TopicChatLayout", "getInputContent: ", e);
            return "";
        }
    }

    @Override
    public LivePackData getSelectBarrage() {
        return selectBarrage;
    }

    @Override
    public String getSelectChatColor() {
        return chatColor;
    }

    public String getNickName() {
        return nickName;
    }

    public void setInputType(int type) {
        inputType = type;
        applyInputStyle(type);
    }


    private void applyInputStyle(int type) {
        // The current content is captured before the field is rewritten, so the user's typed text
        // survives the mode change.
        String inputContent = inputEditText.getContentText();
        Log.e("getInputContent", "changeInputStyle: " + inputContent);

        if (4 == type) {//用户名称
            setInputChatColor(chatColor);

            // Mode 4 replaces the whole text with the nick-name builder and leaves the fixed text
            // set by the previous mode unchanged.
            inputEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(400)});

            SpannableStringBuilder spannableStringBuilder = buildNickNameText(type, nickName);

            inputEditText.setText(spannableStringBuilder);
            String textStr = inputEditText.getContentText();
            int selection = textStr.length();
            inputEditText.setSelection(selection);

        } else if (0 == type) {//普通聊天

            setInputChatColor(chatColor);

            inputEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(400)});
            // Mode 0 gets the cached empty prefix, so only the carried-over content stays.
            inputEditText.setFixedText(buildPrefix(type));

            SpannableStringBuilder contentBuilder = new SpannableStringBuilder();
            contentBuilder.append(inputContent);

            inputEditText.setText(contentBuilder);
            setSelection(contentBuilder.length());
        } else if (1 == type) {//弹幕
            setInputChatColor(chatColor);

            inputEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(400)});

            inputEditText.setFixedText(buildPrefix(type));
            SpannableStringBuilder contentBuilder = new SpannableStringBuilder();
            contentBuilder.append(inputContent);

            inputEditText.setText(contentBuilder);
            setSelection(contentBuilder.length());

        } else if (2 == type) {//号角
            setInputChatColor(chatColor);

            // In modes 2 and 3 the prefix is both set as fixed text and written at the start of
            // the content. When there is a nick name, the nick-name text takes the place of the
            // typed content.
            SpannableStringBuilder prefixBuilder = buildPrefix(type);

            inputEditText.setFixedText(prefixBuilder);

            SpannableStringBuilder contentBuilder = new SpannableStringBuilder();
            contentBuilder.append(prefixBuilder);

            //有昵称时
            if (nickName != null && !nickName.isEmpty()) {
                SpannableStringBuilder nickNameBuilder = buildNickNameText(type, nickName);
                contentBuilder.append(nickNameBuilder);
            } else {
                //没有昵称，就用原来的inpu输入内容
                contentBuilder.append(inputContent);
            }

            // The cap is the prefix length plus 20 characters. With a count of 12 the prefix is
            // the icon character plus "x12 ", which is 5 characters, so the cap is 25.
            LengthLimitFilter filter = new LengthLimitFilter(prefixBuilder.length() + 20);

            //不能超过20位
            if (inputContent.length() > 20) {
                ToastUtils.show(getContext().getString(StringRes.horn_text_limit));
                // When the carried-over content is longer than 20 characters, a toast is shown and
                // the filter is marked as overflowing.
                filter.setOverflow(true);
            }

            inputEditText.setText(contentBuilder);
            // The filter is installed after setText, so the rebuilt text passes only the earlier
            // filters, and the cap acts on edits made after this point.
            inputEditText.setFilters(new InputFilter[]{filter});

            setSelection(contentBuilder.length());

        } else if (3 == type) {//自选弹幕
            setInputChatColor(chatColor);

            // Mode 3 uses the same 400-character filter as modes 0 and 1, set before the text is
            // rebuilt.
            inputEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(400)});
            SpannableStringBuilder prefixBuilder = buildPrefix(type);
            inputEditText.setFixedText(prefixBuilder);

            SpannableStringBuilder contentBuilder = new SpannableStringBuilder();
            contentBuilder.append(prefixBuilder);

            //有昵称时
            if (nickName != null && !nickName.isEmpty()) {
                SpannableStringBuilder nickNameBuilder = buildNickNameText(type, nickName);
                contentBuilder.append(nickNameBuilder);
            } else {
                //没有昵称，就用原来的inpu输入内容
                contentBuilder.append(inputContent);
            }

            inputEditText.setText(contentBuilder);

            setSelection(contentBuilder.length());

        }
    }

    @Override
    public void setHornCount(long hornNum) {
        // Only the count is stored; the prefix is rebuilt with it the next time mode 2 is applied.
        hornCount = hornNum;
    }

    public TextView getSendTv() {
        return sendView;
    }

    @Override
    public void setOnSendListener(OnClickListener onClickListener) {
        // The listener is attached only when the send view was found during inflation.
        if (sendView != null) {
            sendView.setOnClickListener(onClickListener);
        }

    }

    @Override
    public void setNickName(String nickName) {
        // A non-empty name shows mode 4 and leaves inputType alone; null or empty reapplies the
        // stored mode, so the previous layout comes back.
        this.nickName = nickName;
        if (this.nickName != null && !TextUtils.isEmpty(this.nickName)) {
            applyInputStyle(4);
        } else {
            applyInputStyle(inputType);
        }

    }

    @Override
    public void switchToNormalInput() {
        // Resets to mode 0 with the default color.
        this.chatColor = "#505B71";
        setInputType(0);
    }

    @Override
    public void setOnHornClickListener(OnClickListener onClickListener) {

    }

    @Override
    public void setOnHornShowClickListener(OnClickListener onClickListener) {

    }

    @Override
    public void setOnBarrageClickListener(OnClickListener onClickListener) {

    }


    @Override
    public void setOnColorClickListener(OnClickListener onClickListener) {

    }

    @Override
    public ImageView getEmojiIconView() {
        return emojiIconView;
    }


    @Override
    public void setOnTextClickListener(OnClickListener onClickListener) {

    }

    @Override
    public void setSelectBarrage(LivePackData selectBarrage) {
        // A null barrage is ignored and keeps the previous selection and mode; otherwise the
        // layout switches to mode 3 with the default color.
        if (selectBarrage != null) {
            this.selectBarrage = selectBarrage;
            this.chatColor = "#505B71";
            setInputType(3);
        }
    }

    @Override
    public void setTextColors(List<ChatTxtColor.ColorList> colorSelectList) {

    }
}
