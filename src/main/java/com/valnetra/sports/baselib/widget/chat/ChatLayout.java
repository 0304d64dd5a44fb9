/*
 * Holds the full set of calls that the chat input bars answer, each with an inert default. Getters
 * return null, an empty string or 0, and every setter, listener setter and mode switch does
 * nothing. A bar overrides the calls for the parts it has; calls for parts it lacks fall through
 * to these defaults.
 */
package com.valnetra.sports.baselib.widget.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valnetra.sports.baselib.data.match.ChatTxtColor;
import com.valnetra.sports.baselib.data.match.LivePackData;

import java.util.List;

/**
 * Base of the chat input bars (topic chat, live chat): the input, the emoji toggle, the input
 * modes (text, barrage, colour, horn) and their listeners. Each bar implements the parts it has;
 * here every part is empty.
 */
public class ChatLayout extends LinearLayout {

    public ChatLayout(Context context) {
        super(context);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Null here; callers must handle a bar that has no input field.
     */
    public EditText getEditTextView() {
        return null;
    }

    public ImageView getEmojiIconView() {
        return null;
    }

    public LiveChatTopLayout getLivChatTop() {
        return null;
    }

    /**
     * Empty string rather than null, so callers can read it without a null check.
     */
    public String getInputContent() {
        return "";
    }

    /**
     * 0 by default; no input modes are defined in this type.
     */
    public int getInputType() {
        return 0;
    }

    /**
     * Null means no barrage item is selected.
     */
    public LivePackData getSelectBarrage() {
        return null;
    }

    public void setSelectBarrage(LivePackData data) {
    }

    /**
     * Null means no chat colour is chosen.
     */
    public String getSelectChatColor() {
        return null;
    }

    public void setTextColors(List<ChatTxtColor.ColorList> colors) {
    }

    public void setNickName(String nickName) {
    }

    public void setHornCount(long count) {
    }

    public void clearInput() {
    }

    public void resetInput() {
    }

    public void resetInputType() {
    }

    public void expandChatTop() {
    }

    public void collapseChatTop() {
    }

    public void selectBarrageTab() {
    }

    public void selectHornMode() {
    }

    public void selectTextMode() {
    }

    /**
     * Mode switches do nothing here, so the bar keeps its current state.
     */
    public void switchToNormalInput() {
    }

    public void switchToTextInput() {
    }

    public void switchToBarrageInput() {
    }

    public void switchToColorInput() {
    }

    public void switchToHornInput() {
    }

    /**
     * Listener setters here drop the listener, so clicks are reported only by bars that store it.
     */
    public void setOnSendListener(OnClickListener listener) {
    }

    public void setOnBarrageClickListener(OnClickListener listener) {
    }

    public void setOnColorClickListener(OnClickListener listener) {
    }

    public void setOnHornClickListener(OnClickListener listener) {
    }

    public void setOnHornShowClickListener(OnClickListener listener) {
    }

    public void setOnTextClickListener(OnClickListener listener) {
    }

    public void setOnVipListener(OnClickListener listener) {
    }
}
