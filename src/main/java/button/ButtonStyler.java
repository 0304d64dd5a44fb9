package button;

import android.widget.TextView;

/**
 * The sign-in page's button look: text as written (no all-caps) and no pressed elevation
 * shadow.
 */
public final class ButtonStyler {

    private ButtonStyler() {
    }

    public static void applyStyle(TextView button) {
        if (button == null) {
            return;
        }
        button.setAllCaps(false);
        button.setStateListAnimator(null);
    }
}
