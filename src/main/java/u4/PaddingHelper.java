package u4;

import android.view.View;

/**
 * Padding changes that keep the other sides as they are.
 */
public final class PaddingHelper {

    private PaddingHelper() {
    }

    public static void setTopPadding(View view, int top) {
        if (view != null && view.getPaddingTop() != top) {
            view.setPadding(view.getPaddingLeft(), top, view.getPaddingRight(), view.getPaddingBottom());
        }
    }
}
