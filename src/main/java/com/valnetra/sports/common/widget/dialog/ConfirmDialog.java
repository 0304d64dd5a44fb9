package com.valnetra.sports.common.widget.dialog;

import android.content.Context;

import com.valnetra.sports.common.dialog.CommonDialog;

/** A notice with a single confirm button that cannot be dismissed otherwise. */
public class ConfirmDialog extends CommonDialog {

    /** Told when the notice is confirmed. */
    public interface OnConfirmListener {
        void onConfirm();
    }

    private OnConfirmListener listener;

    public ConfirmDialog(Context context, String content) {
        super(context, "", content, true);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onConfirmClicked() {
        super.onConfirmClicked();
        if (listener != null) {
            listener.onConfirm();
        }
    }
}
