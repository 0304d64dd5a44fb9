package helper;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import storage.SpHelper;

/**
 * The soft keyboard's height, as last measured and saved under "SP_KEYBOARD_HEIGHT" (250dp until
 * measured), and sizing a panel to it.
 */
public final class SoftKeyUtils {

    static final String KEY_KEYBOARD_HEIGHT = "SP_KEYBOARD_HEIGHT";
    private static final float DEFAULT_HEIGHT_DP = 250f;

    private SoftKeyUtils() {
    }

    public static int getKeyboardHeight(Context context) {
        int saved = SpHelper.getInt(KEY_KEYBOARD_HEIGHT, 0);
        if (saved > 0) {
            return saved;
        }
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_HEIGHT_DP,
                context.getResources().getDisplayMetrics()));
    }

    /** Gives the panel the keyboard's height. */
    public static void updatePanelHeight(Activity activity, View panel) {
        if (panel == null) {
            return;
        }
        ViewGroup.LayoutParams lp = panel.getLayoutParams();
        if (lp != null) {
            lp.height = getKeyboardHeight(activity);
            panel.setLayoutParams(lp);
        }
    }
}
