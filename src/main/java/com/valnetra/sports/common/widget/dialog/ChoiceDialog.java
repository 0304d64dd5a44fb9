/*
 * Shows a yes/no question with an empty title on top of CommonDialog. Confirm and cancel clicks
 * are forwarded, after the base handling, to a listener set by either setter.
 */
package com.valnetra.sports.common.widget.dialog;

import android.content.Context;

import com.valnetra.sports.common.dialog.CommonDialog;

/** A yes/no question (see {@link CommonDialog}). */
public class ChoiceDialog extends CommonDialog {

    /**
     * Answer callbacks. Callers implement either {@link #onConfirm()} or {@link #confirm()}.
     */
    public interface ChoiceDialogListener {
        default void onConfirm() {
            // Forwards to confirm(), so a listener that overrides onConfirm() replaces confirm(),
            // and one that overrides only confirm() still gets the call.
            confirm();
        }

        default void confirm() {
        }

        /**
         * The only abstract method, so a lambda implements cancel.
         */
        void cancel();
    }

    private ChoiceDialogListener choiceListener;

    public ChoiceDialog(Context context, String content) {
        super(context, "", content);
    }

    public void setChoiceDialogListener(ChoiceDialogListener listener) {
        this.choiceListener = listener;
    }

    public void setListener(ChoiceDialogListener listener) {
        setChoiceDialogListener(listener);
    }

    @Override
    protected void onConfirmClicked() {
        super.onConfirmClicked();
        if (choiceListener != null) {
            choiceListener.onConfirm();
        }
    }

    @Override
    protected void onCancelClicked() {
        super.onCancelClicked();
        if (choiceListener != null) {
            choiceListener.cancel();
        }
    }
}
