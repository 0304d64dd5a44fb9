/*
 * Shows a centred, full-width confirm/cancel dialog with one message that an outside touch does
 * not close. onCreate sets the content view, adjusts the window and then binds views, so the
 * message and click handlers exist only after the dialog is first shown. The two buttons forward
 * to ComInfoListener, and neither button closes the dialog in this class.
 */
package com.valnetra.sports.dsty1.ui.home.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.StyleRes;

public class ComInfoDialog extends Dialog {
    public TextView messageView;
    public TextView cancelView;
    public TextView confirmView;
    public View dividerView;

    public String message;

    public Context context;

    private ComInfoListener listener;

    public ComInfoDialog(@NonNull Context context, String message) {
        super(context, StyleRes.common_dialog);
        this.context = context;
        // Applied to the text view only in bindViews during onCreate, so changing the field after
        // the dialog is created does not change what is shown.
        this.message = message;
    }

    private void bindViews() {
        messageView = findViewById(IdRes.tv_dialog_content);
        cancelView = findViewById(IdRes.tv_dialog_cancel);
        confirmView = findViewById(IdRes.tv_dialog_confirm);
        dividerView = findViewById(IdRes.view_dialog_divider);

        messageView.setText(message);

        confirmView.setOnClickListener(view -> onConfirmClick(view));
        cancelView.setOnClickListener(view -> onCancelClick(view));
    }

    private void onConfirmClick(View view) {
        if (listener != null) {
            listener.onConfirm();
        }
    }

    private void onCancelClick(View view) {
        if (listener != null) {
            // Listener callback only; Dialog.cancel is not called here, so the dialog stays open
            // unless the listener closes it.
            listener.cancel();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.dialog_com_info);
        // An exception here, such as a missing view id, is printed and swallowed, leaving the
        // buttons without handlers.
        try {
            setCanceledOnTouchOutside(false);
            Window dialogWindow = getWindow();
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(layoutParams);

            bindViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Read at click time, so it can be set before or after show.
     */
    public void setListener(ComInfoListener listener) {
        this.listener = listener;
    }

    public interface ComInfoListener {
        void onConfirm();

        void cancel();
    }
}
