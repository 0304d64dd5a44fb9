package viewstyle;

import android.view.View;
import android.widget.CompoundButton;

/**
 * Gives setting screens' buttons and switches the current skin's look.
 */
public final class ViewHelper {

    private ViewHelper() {
    }

    /** Makes the button redraw its drawables for the current skin. */
    public static void applyButtonStyle(View button) {
        if (button != null) {
            button.refreshDrawableState();
        }
    }

    /** Makes the switch redraw its state drawables for the current skin. */
    public static void applySwitchStyle(CompoundButton switchView) {
        if (switchView != null) {
            switchView.refreshDrawableState();
            switchView.jumpDrawablesToCurrentState();
        }
    }
}
