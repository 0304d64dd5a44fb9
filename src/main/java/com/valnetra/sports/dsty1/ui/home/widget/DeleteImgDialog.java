/*
 * Asks for confirmation in a centred, full-width dialog that ignores outside touches, using the
 * dialog_delete_img layout. The message and button handlers are bound in onCreate after the window
 * is configured, so they take effect only once the dialog is shown. Confirm and cancel are passed
 * to DeleteImgListener, and this class itself never dismisses the dialog.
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

public class DeleteImgDialog extends Dialog {
    public TextView messageView;
    public TextView cancelView;
    public TextView confirmView;
    public View dividerView;

    public String message;

    public Context context;

    private DeleteImgListener listener;

    public DeleteImgDialog(@NonNull Context context, String message) {
        super(context, StyleRes.common_dialog);
        this.context = context;
        // Applied to the message view only during onCreate; changes to this field after that are
        // not shown.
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
            // A callback to the listener, not Dialog.cancel, so the dialog stays visible unless
            // the listener dismisses it.
            listener.cancel();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.dialog_delete_img);
        // Exceptions during window setup or view binding are printed and swallowed, so a failed
        // bind leaves the buttons inert.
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
     * The listener is looked up on each click, so setting it after show still works.
     */
    public void setListener(DeleteImgListener listener) {
        this.listener = listener;
    }

    public interface DeleteImgListener {
        void onConfirm();

        void cancel();
    }
}
