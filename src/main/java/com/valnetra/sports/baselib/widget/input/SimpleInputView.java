/*
 * A horizontal bar built in code, with an EditText that takes all free width and a padded send
 * label after it. A tap on send trims the typed text and passes it to the listener only when the
 * text is not blank and a listener is set. The text stays in the field until clearInput or clear
 * is called. show and showInput make the bar visible and raise the keyboard on the field, and
 * hideInput drops the keyboard before it hides the bar.
 */
package com.valnetra.sports.baselib.widget.input;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnetra.sports.R;
import com.valnetra.sports.baselib.utils.KeyboardUtils;

/** A one-line comment input with a send button, shown above the keyboard. Built in code. */
public class SimpleInputView extends LinearLayout {

    /** Told the text to send (never empty). */
    public interface OnSendListener {
        void onSend(String content);
    }

    private final EditText input;
    private OnSendListener sendListener;

    public SimpleInputView(Context context) {
        this(context, null);
    }

    public SimpleInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        input = new EditText(context);
        // A width of 0 with weight 1 lets the field fill whatever space the wrap-content send
        // label, added after it, leaves.
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        TextView send = new TextView(context);
        send.setText(R.string.projcore_send);
        // This is 12 dp in pixels, truncated. At density 3.0 it is 36 px on each side.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        send.setPadding(pad, pad, pad, pad);
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            // The text is trimmed first, so input of only spaces counts as empty and is not sent.
            // A tap with no listener set does nothing.
            if (!TextUtils.isEmpty(text) && sendListener != null) {
                sendListener.onSend(text);
            }
        });
        addView(send);
    }

    public void setOnSendListener(OnSendListener listener) {
        this.sendListener = listener;
    }

    /** Shows the bar and focuses the input with the keyboard. */
    public void show() {
        setVisibility(VISIBLE);
        showKeyboard();
    }

    public void showInput() {
        show();
    }

    public void showKeyboard() {
        KeyboardUtils.showSoftInput(input);
    }

    /** Hides the keyboard and the bar. */
    public void hideInput() {
        KeyboardUtils.hideSoftInput(getContext());
        setVisibility(GONE);
    }

    public void clearInput() {
        // Only the text is cleared. The bar's visibility and the keyboard stay as they are.
        input.setText("");
    }

    public void clear() {
        clearInput();
    }
}
