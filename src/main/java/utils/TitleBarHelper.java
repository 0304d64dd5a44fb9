/*
 * Puts a title into a view tree. bind searches the given view depth-first, in child order, for the
 * first TextView (the view itself if it is one) and sets the text there.
 */
package utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Puts a screen's title into its title layout (the layout itself, or its first text view).
 */
public final class TitleBarHelper {

    private TitleBarHelper() {
    }

    public static void bind(View titleLayout, CharSequence title) {
        TextView tv = findText(titleLayout);
        if (tv != null) {
            tv.setText(title);
        }
    }

    private static TextView findText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView tv = findText(group.getChildAt(i));
                if (tv != null) {
                    return tv;
                }
            }
        }
        // Reached for views that are neither TextViews nor groups, and for groups with no TextView
        // below; bind then changes nothing.
        return null;
    }
}
