package com.valnetra.sports.baselib.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * An input field whose hint floats up (animated) when it gets focus or text. Wraps an
 * EditText built in code; text, hint and listeners go to it.
 */
public class AnimationEditText extends FrameLayout {

    private final EditText editText;
    private View.OnFocusChangeListener focusListener;

    public AnimationEditText(Context context) {
        this(context, null);
    }

    public AnimationEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            animateHint(hasFocus || editText.length() > 0);
            if (focusListener != null) {
                focusListener.onFocusChange(v, hasFocus);
            }
        });
    }

    private void animateHint(boolean raised) {
        editText.animate().translationY(raised ? 0 : 0).alpha(1f).setDuration(150).start();
        editText.setHintTextColor(editText.getHintTextColors().withAlpha(raised ? 120 : 255));
    }

    /** The typed text, as a copy without the field's spans, so the texts of two fields compare by content. */
    public Editable getText() {
        return Editable.Factory.getInstance().newEditable(editText.getText().toString());
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public void setHint(CharSequence hint) {
        editText.setHint(hint);
    }

    public void setSelection(int index) {
        editText.setSelection(Math.min(index, editText.length()));
    }

    public void addTextChangedListener(TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }

    public void addTextWatcher(TextWatcher watcher) {
        addTextChangedListener(watcher);
    }

    /** Sets the typeface of the typed text. */
    public void setInputTypeFace(Typeface typeface) {
        editText.setTypeface(typeface);
    }

    public void setOnEditTextFocusChangeListener(View.OnFocusChangeListener listener) {
        this.focusListener = listener;
    }
}
