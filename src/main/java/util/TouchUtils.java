package util;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Hides the soft keyboard when the user starts touching the screen while a text field has focus.
 */
public final class TouchUtils {

    private TouchUtils() {
    }

    /** True for the touch-down that starts a gesture. */
    public static boolean shouldHideKeyboard(MotionEvent event) {
        return event != null && event.getAction() == MotionEvent.ACTION_DOWN;
    }

    /** Hides the keyboard and clears the focus of the activity's focused view. */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        if (!(focus instanceof EditText)) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
        focus.clearFocus();
    }
}
