/*
 * Inflates a compact chat input bar: a text field, a send button and an emoji icon. The send
 * button is enabled only while the field has text, and the field stops growing after three lines.
 * Callers reach the field and icon through getters and attach the send action, so this class does
 * not toggle any emoji panel itself.
 */
package com.valnetra.sports.baselib.widget.chat;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dialog.DialogIdRes;
import app.dialog.LayoutRes;

import util.DensityUtils;

import com.valnetra.sports.baselib.utils.SimpleTextWatcher;

import text.LifecycleApiCallback;

/**
 * 赛事聊天输入布局
 */
public class MatchChatNewLayout extends FrameLayout {


    protected EditText inputEt;
    private TextView sendTv;
    private ImageView emojiIcon;



    /**
     * Both shorter constructors chain to the three-argument one, so the views are always inflated
     * before the listeners are attached.
     */
    public MatchChatNewLayout(@NonNull Context context) {
        this(context, null);
    }

    public MatchChatNewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchChatNewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        initListeners();
    }
    
    protected void initViews(){
        LayoutInflater.from(getContext()).inflate(LayoutRes.view_match_chat_new, this, true);
        inputEt = findViewById(DialogIdRes.et_input_content);
        sendTv = findViewById(DialogIdRes.tv_send_content);
        // The icon gets no click handler here; callers attach one through getEmojiIconView.
        emojiIcon = findViewById(DialogIdRes.iv_show_emoji);

        // 设置输入过滤器
        inputEt.setFilters(new InputFilter[]{new LifecycleApiCallback(400, 200)});
    }
    
    private void initListeners(){
        // 监听输入框
        inputEt.addTextChangedListener(new SimpleTextWatcher(){

            // 6 dp in pixels, computed once per watcher and added to the measured three-line
            // height.
            private int padding = DensityUtils.dp2px(getContext(), 6f);

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                boolean hasText = !TextUtils.isEmpty(inputEt.getText());
                sendTv.setEnabled(hasText);
                // 计算输入框文字高度，处理最多输入3行
                if (inputEt.getLineCount() > 3) {
                    // The cap is set only when it differs from the current maximum, which avoids a
                    // new layout request on every keystroke.
                    int newMaxHeight = calcTextHeight(inputEt) + padding;
                    if (inputEt.getMaxHeight() != newMaxHeight) {
                        inputEt.setMaxHeight(newMaxHeight);
                    }
                }
            }
        });
    }
    
    public EditText getEditTextView(){
        return inputEt;
    }
    public ImageView getEmojiIconView(){
        return emojiIcon;
    }

    /**
     * Until this is called, tapping send has no handler.
     */
    public void setOnSendListener(OnClickListener onClickListener) {
        if (sendTv!=null){
            sendTv.setOnClickListener(onClickListener);
        }
    }

    /**
     * Returns the trimmed text, or an empty string if reading the field throws.
     */
    public String getInputContent(){
        String inputContent="";
        try {
            inputContent=inputEt.getText().toString().trim();
        }catch (Exception e){
            e.printStackTrace();
        }
        return inputContent;
    }

    /**
     * With 6 lines of 30 px, getLineTop(6)=180 minus getLineTop(3)=90 gives 90, the height of the
     * last three lines, plus compound padding.
     */
    private int calcTextHeight(TextView et) {
        int height;
        int totalLine = et.getLineCount();
        if (totalLine < 4) {
            height = et.getLayout().getLineTop(totalLine) + et.getCompoundPaddingTop() + et.getCompoundPaddingBottom();
        } else {
            // 从第三行开始往上数，第一行的位置，也可以看成是第三行的顶部位置
            height = et.getLayout().getLineTop(totalLine) - et.getLayout().getLineTop(totalLine - 3) + et.getCompoundPaddingTop() + et.getCompoundPaddingBottom();
        }
        return height;
    }

    
}
