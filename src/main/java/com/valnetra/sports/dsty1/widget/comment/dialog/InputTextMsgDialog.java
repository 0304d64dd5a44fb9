package com.valnetra.sports.dsty1.widget.comment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Bottom input dialog for a comment or reply: a text field and a send button. Send hands the
 * text to the listener and closes; closing tells the listener too.
 */
public class InputTextMsgDialog extends Dialog {
    /** Set when the dialog is opened from the comment icon rather than the input bar. */
    public static boolean fromIconClick;
    private final EditText input;
    private OnTextSendListener listener;

    public InputTextMsgDialog(Context context, int themeResId) {
        super(context, themeResId);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setPadding(24, 16, 24, 16);
        input = new EditText(context);
        root.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button send = new Button(context);
        send.setText(android.R.string.ok);
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                return;
            }
            if (listener != null) {
                listener.onTextSend(text);
            }
            input.setText("");
            dismiss();
        });
        root.addView(send);
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }

    public void setHint(String hint) {
        input.setHint(hint);
    }

    public void setmOnTextSendListener(OnTextSendListener listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (listener != null) {
            listener.dismiss();
        }
    }

    /** Receives the sent text, and is told when the dialog closes. */
    public interface OnTextSendListener {
        void onTextSend(String msg);

        void dismiss();
    }
}
