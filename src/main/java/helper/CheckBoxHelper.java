/*
 * One shared instance tints each given button with a checked/unchecked colour list, built for each
 * button from its own context's theme. A null array or null buttons are skipped.
 */
package helper;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.widget.CompoundButton;

import androidx.core.widget.CompoundButtonCompat;

/**
 * Gives the settings switches the app's look: checked in the theme's accent colour, unchecked
 * grey.
 */
public final class CheckBoxHelper {

    public static final CheckBoxHelper instance = new CheckBoxHelper();

    private CheckBoxHelper() {
    }

    public void apply(CompoundButton... boxes) {
        if (boxes == null) {
            return;
        }
        for (CompoundButton box : boxes) {
            if (box == null) {
                continue;
            }
            // The accent comes from the button's theme, with #FF5A00 used when the theme has none.
            // The array is recycled right away.
            TypedArray a = box.getContext().obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
            int accent = a.getColor(0, Color.parseColor("#FF5A00"));
            a.recycle();
            // State lists match in order, so the checked entry must come first. The empty set then
            // matches every other state and gives #BBBBBB.
            ColorStateList tint = new ColorStateList(
                    new int[][]{new int[]{android.R.attr.state_checked}, new int[]{}},
                    new int[]{accent, Color.parseColor("#BBBBBB")});
            CompoundButtonCompat.setButtonTintList(box, tint);
        }
    }
}
