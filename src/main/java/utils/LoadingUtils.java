/*
 * Shows a progress dialog the user cannot cancel. Callers keep the returned dialog and pass it to
 * dismiss later.
 */
package utils;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * A simple blocking "loading" dialog with a message.
 */
public final class LoadingUtils {

    private LoadingUtils() {
    }

    public static ProgressDialog show(Activity activity, String message) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        // If the activity is finishing, the dialog is returned without being shown, so a later
        // dismiss skips it.
        if (!activity.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    public static void dismiss(ProgressDialog dialog) {
        // A null or already hidden dialog is skipped, so calling this twice does nothing more.
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // window already gone
            }
        }
    }
}
