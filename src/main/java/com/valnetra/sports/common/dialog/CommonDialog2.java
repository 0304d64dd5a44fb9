/*
 * Adds a third listener to CommonDialog's two. Each tap first runs the inherited listeners through
 * super, then this one.
 */
package com.valnetra.sports.common.dialog;

import android.content.Context;

/** Two-button alert with its own confirm listener (see {@link CommonDialog}). */
public class CommonDialog2 extends CommonDialog {

    /** Button callbacks. */
    public interface ConfirmListener {
        void onConfirm();

        void cancel();
    }

    /**
     * Only one ConfirmListener is held: setting another replaces it, and null turns it off.
     */
    private ConfirmListener confirmListener;

    public CommonDialog2(Context context, String title, String content) {
        super(context, title, content);
    }

    public void setConfirmListener(ConfirmListener listener) {
        this.confirmListener = listener;
    }

    @Override
    protected void onConfirmClicked() {
        super.onConfirmClicked();
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
    }

    @Override
    protected void onCancelClicked() {
        super.onCancelClicked();
        if (confirmListener != null) {
            confirmListener.cancel();
        }
    }
}
