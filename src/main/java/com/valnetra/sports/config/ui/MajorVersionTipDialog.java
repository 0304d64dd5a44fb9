/*
 * Builds its whole layout in code in onCreate: a padded vertical column holding the tip message
 * above a row of equal-width cancel and OK buttons. Neither button dismisses the dialog and it
 * can't be cancelled, so it stays open until code, such as the listener given to setCallback,
 * dismisses it.
 */
package com.valnetra.sports.config.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valnetra.sports.R;

/**
 * Tip dialog with a confirm and a cancel button; both choices go to the
 * {@link OnTipActionListener} set with setCallback.
 */
public class MajorVersionTipDialog extends Dialog {

    /** The user's choice in the tip dialog. */
    public interface OnTipActionListener {
        void onConfirm();

        void cancel();
    }

    /**
     * May stay null; each button reads it when tapped, so it can be set or changed after the
     * dialog is shown.
     */
    private OnTipActionListener callback;

    public MajorVersionTipDialog(@NonNull Context context) {
        super(context);
    }

    public void setCallback(OnTipActionListener callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and taps outside the dialog don't close it.
        setCancelable(false);
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        // Converts 16 dp to pixels for the current screen; at a density of 2.0 this gives 32
        // pixels.
        int pad = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getContext().getResources().getDisplayMetrics()));
        content.setPadding(pad, pad, pad, pad);
        TextView message = new TextView(getContext());
        message.setText(R.string.core2_major_version_tip);
        content.addView(message);
        LinearLayout buttons = new LinearLayout(getContext());
        Button cancel = new Button(getContext());
        // Uses the platform's own Cancel and OK labels.
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> {
            if (callback != null) {
                callback.cancel();
            }
        });
        Button confirm = new Button(getContext());
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(v -> {
            if (callback != null) {
                callback.onConfirm();
            }
        });
        // Width 0 with weight 1 on both buttons splits the row's width evenly between them.
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        content.addView(buttons);
        setContentView(content);
    }
}
