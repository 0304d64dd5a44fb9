/*
 * Builds its layout in code when the dialog is first created: a padded vertical column holding the
 * message text and an OK button. The setters keep the message and button listener in fields and
 * also apply them to the views once those exist, so they can be called before or after showing.
 */
package com.valnetra.sports.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * A notice dialog with a message and one confirm button. The message may be set before or after
 * the dialog is shown; the button runs the listener given with setSureOrCancelListener.
 */
public class DepretedAlertDialog extends Dialog {

    /**
     * Null until onCreate runs; the setters check for that.
     */
    private TextView messageView;
    private Button sureButton;
    private CharSequence message;
    private View.OnClickListener sureListener;

    public DepretedAlertDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The back key can't cancel the dialog, and the button only runs the listener, so closing
        // is left to that listener.
        setCancelable(false);
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        // 16dp of padding on every side, converted to pixels with the screen density and rounded.
        int pad = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getContext().getResources().getDisplayMetrics()));
        content.setPadding(pad, pad, pad, pad);
        messageView = new TextView(getContext());
        messageView.setText(message);
        content.addView(messageView);
        sureButton = new Button(getContext());
        sureButton.setText(android.R.string.ok);
        sureButton.setOnClickListener(sureListener);
        content.addView(sureButton);
        setContentView(content);
    }

    public void setMessage(CharSequence message) {
        this.message = message;
        if (messageView != null) {
            messageView.setText(message);
        }
    }

    public void setSureOrCancelListener(View.OnClickListener listener) {
        this.sureListener = listener;
        if (sureButton != null) {
            sureButton.setOnClickListener(listener);
        }
    }
}
