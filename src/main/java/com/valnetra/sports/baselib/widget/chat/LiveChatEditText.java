package com.valnetra.sports.baselib.widget.chat;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Chat input with a fixed prefix (for example "[horn] " or a barrage label) that the user cannot
 * delete; {@link #getContentText()} is the text after it.
 */
public class LiveChatEditText extends AppCompatEditText {

    private CharSequence fixedText = "";

    public LiveChatEditText(Context context) {
        super(context);
    }

    public LiveChatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Replaces the prefix and keeps the typed content after it. */
    public void setFixedText(SpannableStringBuilder prefix) {
        String content = getContentText();
        fixedText = prefix == null ? "" : prefix;
        SpannableStringBuilder sb = new SpannableStringBuilder(fixedText).append(content);
        setText(sb);
        setSelection(sb.length());
    }

    /** The typed text without the prefix. */
    public String getContentText() {
        Editable text = getText();
        if (text == null) {
            return "";
        }
        String s = text.toString();
        String prefix = fixedText.toString();
        return s.startsWith(prefix) ? s.substring(prefix.length()) : s;
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        int min = fixedText == null ? 0 : fixedText.length();
        if (getText() != null && getText().toString().startsWith(String.valueOf(fixedText)) && (selStart < min || selEnd < min)) {
            setSelection(Math.max(selStart, min), Math.max(selEnd, min));
            return;
        }
        super.onSelectionChanged(selStart, selEnd);
    }
}
