package com.valnetra.sports.common.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.valnetra.sports.R;
import com.valnetra.sports.common.base.BaseDialogFragment;

/**
 * Asks a viewer who is not logged in to log in to keep watching a live match in high
 * definition. "Log in" runs the login action; the close button (shown only when allowed) runs
 * the close action; any dismissal runs the dismiss action.
 */
public class MatchLiveLoginDialog extends BaseDialogFragment {

    private Runnable loginAction;
    private Runnable closeAction;
    private Runnable dismissAction;
    private boolean showClose;

    public void setOnLoginClickListener(Runnable action) {
        this.loginAction = action;
    }

    public void setOnCloseClickListener(Runnable action) {
        this.closeAction = action;
    }

    public void setOnDialogDismissListener(Runnable action) {
        this.dismissAction = action;
    }

    /** Whether the close button shows; applied now if the dialog is up, else when it shows. */
    public void setShowClose(boolean showClose) {
        this.showClose = showClose;
        applyShowClose();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        setCancelable(false);
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.core2_live_login_tip)
                .setNegativeButton(R.string.projcore_dialog_cancel, (d, which) -> {
                    if (closeAction != null) {
                        closeAction.run();
                    }
                })
                .setPositiveButton(R.string.core2_live_login, (d, which) -> {
                    if (loginAction != null) {
                        loginAction.run();
                    }
                })
                .create();
    }

    @Override
    public android.view.View onCreateView(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();
        applyShowClose();
    }

    private void applyShowClose() {
        if (getDialog() instanceof AlertDialog) {
            Button close = ((AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE);
            if (close != null) {
                close.setVisibility(showClose ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissAction != null) {
            dismissAction.run();
        }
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
