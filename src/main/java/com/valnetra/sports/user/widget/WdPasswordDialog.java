/*
 * Builds in code a dialog with a title, a numeric password field and a forgot row below it. A
 * watcher on the field hands its text to the listener as soon as it holds 6 characters. The forgot
 * row calls the listener's onCancel and leaves closing the dialog to the caller, and clearPassword
 * empties the field so a new attempt can be typed.
 */
package com.valnetra.sports.user.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Asks for the 6-digit withdraw password: the listener gets it once 6 digits are typed; "忘记密码"
 * hands over to setting a new one (onCancel).
 */
public class WdPasswordDialog extends Dialog {
    static final int LENGTH = 6;

    protected OnPasswordListener onPasswordListener;
    private final EditText input;

    public WdPasswordDialog(Context context) {
        super(context);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(context);
        title.setText("请输入提现密码");
        title.setGravity(Gravity.CENTER);
        root.addView(title);
        input = new EditText(context);
        // Digits only, shown as hidden characters.
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The length filter stops input at 6, so the text never passes the length that triggers
        // the listener.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        input.setGravity(Gravity.CENTER);
        root.addView(input);
        TextView forgot = new TextView(context);
        forgot.setText("忘记密码");
        forgot.setGravity(Gravity.END);
        forgot.setPadding(0, pad / 2, 0, 0);
        // The dialog stays open here; the listener decides whether to close it.
        forgot.setOnClickListener(v -> {
            if (onPasswordListener != null) {
                onPasswordListener.onCancel();
            }
        });
        root.addView(forgot);
        setContentView(root);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires each time the length reaches 6, so deleting a digit and typing another
                // reports again; emptying the field through clearPassword reports nothing.
                if (s.length() == LENGTH && onPasswordListener != null) {
                    onPasswordListener.onInputFinished(s.toString());
                }
            }
        });
    }

    public void clearPassword() {
        input.setText("");
    }

    public void setOnPasswordListener(OnPasswordListener listener) {
        this.onPasswordListener = listener;
    }

    /**
     * OnPasswordListener of WdPasswordDialog.
     */
    public static interface OnPasswordListener {
        void onInputFinished(String password);

        void onCancel();
    }
}
