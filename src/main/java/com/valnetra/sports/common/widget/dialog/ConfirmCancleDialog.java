package com.valnetra.sports.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;

import com.valnetra.sports.common.dialog.CommonDialog;

/** A titled confirm/cancel question whose listener gets the answer (see {@link CommonDialog}). */
public class ConfirmCancleDialog extends CommonDialog {

    /** Told the answer: isConfirm true for confirm, false for cancel. */
    public interface OnConfirmListener {
        void onConfirm(Dialog dialog, boolean isConfirm);
    }

    private final OnConfirmListener listener;

    public ConfirmCancleDialog(Context context, String title, String content, OnConfirmListener listener) {
        super(context, title, content);
        this.listener = listener;
    }

    @Override
    protected void onConfirmClicked() {
        super.onConfirmClicked();
        if (listener != null) {
            listener.onConfirm(this, true);
        }
    }

    @Override
    protected void onCancelClicked() {
        super.onCancelClicked();
        if (listener != null) {
            listener.onConfirm(this, false);
        }
    }
}
