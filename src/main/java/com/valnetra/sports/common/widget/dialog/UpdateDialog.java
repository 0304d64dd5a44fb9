package com.valnetra.sports.common.widget.dialog;

import android.content.Context;

import com.valnetra.sports.common.dialog.CommonDialog;

import appupdate.UpdateInfo;

/**
 * Tells the user about a new version (title and description of the update). A forced update
 * has no cancel button and cannot be dismissed otherwise.
 */
public class UpdateDialog extends CommonDialog {

    /** Button callbacks. */
    public interface OnActionListener {
        void onConfirm();

        void cancel();
    }

    private OnActionListener listener;

    public UpdateDialog(Context context, UpdateInfo info, boolean force) {
        super(context, info == null ? "" : info.getTitle(), info == null ? "" : info.getDescription(), force);
        if (force) {
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        }
    }

    public void setListener(OnActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onConfirmClicked() {
        super.onConfirmClicked();
        if (listener != null) {
            listener.onConfirm();
        }
    }

    @Override
    protected void onCancelClicked() {
        super.onCancelClicked();
        if (listener != null) {
            listener.cancel();
        }
    }
}
