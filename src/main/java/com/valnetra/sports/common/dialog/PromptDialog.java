/*
 * Builds its AlertDialog in onCreateDialog from the stored message and confirm action. Both
 * setters return this, so they can be chained before the dialog is shown.
 */
package com.valnetra.sports.common.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnetra.sports.R;
import com.valnetra.sports.common.base.BaseDialogFragment;

/** A message with "cancel" and "confirm"; confirm runs the confirm action. */
public class PromptDialog extends BaseDialogFragment {

    private String message;
    private Runnable confirmAction;

    /**
     * The message is read only when onCreateDialog runs, so calling this after the dialog is
     * created does not change the shown text.
     */
    public PromptDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public PromptDialog setConfirmAction(Runnable action) {
        this.confirmAction = action;
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(message)
                .setNegativeButton(R.string.projcore_dialog_cancel, null)
                .setPositiveButton(R.string.projcore_dialog_confirm, (d, which) -> {
                    // Both buttons close the dialog, but only confirm runs an action. Nothing runs
                    // if no action was set.
                    if (confirmAction != null) {
                        confirmAction.run();
                    }
                })
                .create();
    }

    @Override
    public android.view.View onCreateView(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup container, Bundle savedInstanceState) {
        // Returning null leaves the content to the AlertDialog built in onCreateDialog.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListeners() {
    }
}
