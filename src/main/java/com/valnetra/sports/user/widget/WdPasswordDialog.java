package com.valnetra.sports.user.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * WdPasswordDialog: dialog.
 */
public class WdPasswordDialog extends Dialog {
    protected OnPasswordListener onPasswordListener;

    public WdPasswordDialog(Context context) {
        super(context);
    }

    public void clearPassword() {
    }

    public void setOnPasswordListener(OnPasswordListener listener) {
        this.onPasswordListener = listener;
    }

    /**
     * OnPasswordListener of WdPasswordDialog.
     */
    public static interface OnPasswordListener {
        void onInputFinished(String password);

        void onCancel();
    }
}
