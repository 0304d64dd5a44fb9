/*
 * Keeps at most one ProgressDialog in a singleton; show dismisses any previous dialog first, so a
 * new call replaces it instead of stacking another.
 */
package dialog;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * The one blocking progress dialog of the app: shown with a message, dismissed from anywhere.
 */
public final class ProgressDialogHelper {

    private static final ProgressDialogHelper INSTANCE = new ProgressDialogHelper();

    private ProgressDialog dialog;

    private ProgressDialogHelper() {
    }

    public static ProgressDialogHelper getInstance() {
        return INSTANCE;
    }

    public void show(Activity activity, String message) {
        dismiss();
        // A finishing activity cannot host a new window, so nothing is shown, though the old
        // dialog has already been dismissed.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        dialog = new ProgressDialog(activity);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            try {
                // Dismissing after the activity's window is gone throws, and that case is
                // swallowed.
                dialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // window already gone
            }
        }
        // Cleared even when the dialog was not showing, so a dismissed dialog is never reused.
        dialog = null;
    }
}
