package com.valnetra.sports.common.dialog;

import android.app.Dialog;
import android.content.Context;

/** A tip with a single confirm button (see {@link CommonDialog}). */
public class CommonTipSingleDialog extends CommonDialog {

    /** Told when the tip is confirmed (isConfirm true) or closed with the other button. */
    public interface OnTipConfirmListener {
        void onConfirm(Dialog dialog, boolean isConfirm);
    }

    private OnTipConfirmListener tipListener;

    public CommonTipSingleDialog(Context context, String content) {
        super(context, "", content, true);
    }

    public void setOnTipConfirmListener(OnTipConfirmListener listener) {
        this.tipListener = listener;
    }

    public void setOnConfirmListener(OnTipConfirmListener listener) {
        setOnTipConfirmListener(listener);
    }

    @Override
    protected void onConfirmClicked() {
        super.onConfirmClicked();
        if (tipListener != null) {
            tipListener.onConfirm(this, true);
        }
    }

    @Override
    protected void onCancelClicked() {
        super.onCancelClicked();
        if (tipListener != null) {
            tipListener.onConfirm(this, false);
        }
    }
}
