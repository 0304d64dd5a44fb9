package theme;

import android.widget.CompoundButton;

/**
 * Applies the current theme to a control whose drawables depend on the skin.
 */
public final class ThemeHelper {

    private ThemeHelper() {
    }

    /** Makes the button redraw its state drawables for the current skin. */
    public static void apply(CompoundButton button) {
        if (button != null) {
            button.refreshDrawableState();
            button.jumpDrawablesToCurrentState();
        }
    }
}
