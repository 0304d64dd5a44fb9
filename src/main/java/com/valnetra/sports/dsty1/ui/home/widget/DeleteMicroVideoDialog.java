/*
 * Shows a centred, full-width confirm/cancel dialog with an optional title above the message,
 * using the dialog_delete_micro_video layout. Views, texts and click handlers are bound in
 * onCreate after the window is configured. When the title is null or empty, the title view is
 * hidden and the message is pushed down by a fixed top margin. Confirm and cancel go to
 * DeleteMicroVideoListener without this class dismissing the dialog.
 */
package com.valnetra.sports.dsty1.ui.home.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.resources3.DimenRes;
import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.StyleRes;

public class DeleteMicroVideoDialog extends Dialog {
    public TextView titleView;
    public TextView messageView;
    public TextView cancelView;
    public TextView confirmView;
    public View dividerView;

    public String message;

    public Context context;

    private DeleteMicroVideoListener listener;
    /**
     * Null or empty hides the title view; any other value is displayed.
     */
    String title;

    public DeleteMicroVideoDialog(@NonNull Context context, String title, String message) {
        super(context, StyleRes.common_dialog);
        this.context = context;
        this.title = title;
        this.message = message;
    }

    private void bindViews() {
        titleView = findViewById(IdRes.tv_dialog_title);
        messageView = findViewById(IdRes.tv_dialog_content);
        cancelView = findViewById(IdRes.tv_dialog_cancel);
        confirmView = findViewById(IdRes.tv_dialog_confirm);
        dividerView = findViewById(IdRes.view_dialog_divider);
        messageView.setText(message);

        // TextUtils.isEmpty is true for both null and "", so either hides the title.
        if(TextUtils.isEmpty(title)){
            titleView.setVisibility(View.GONE);
            // The cast requires the message view's parent to be a RelativeLayout; a
            // ClassCastException here is caught in onCreate and leaves the buttons without
            // handlers.
            RelativeLayout.LayoutParams messageView_params=(RelativeLayout.LayoutParams)messageView.getLayoutParams();
            // dp_25 is read as a dimension in pixels and truncated to int for the margin.
            messageView_params.topMargin = (int) getContext().getResources().getDimension(DimenRes.dp_25);
            messageView.setLayoutParams(messageView_params);
        } else {
            titleView.setText(title);
        }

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
            // Listener callback only; it does not call Dialog.cancel.
            listener.cancel();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.dialog_delete_micro_video);
        // Any exception while configuring the window or binding views is printed and swallowed;
        // the dialog still shows, but possibly without texts or click handling.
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
     * Read when a button is tapped, so it may be set after show.
     */
    public void setListener(DeleteMicroVideoListener listener) {
        this.listener = listener;
    }

    public interface DeleteMicroVideoListener {
        void onConfirm();

        void cancel();
    }
}
