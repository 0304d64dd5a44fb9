// Stand-in for skin-support (ximsfei) widgets under the package the code uses; skin-support is not served by any registry.
package com.github.skin.supportappcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * EditText that re-reads its skin resources when the skin changes ({@link #applySkin()}); the app's
 * skin resources are ordinary resources here.
 */
public class SkinCompatEditText extends AppCompatEditText {

    public SkinCompatEditText(Context context) {
        super(context);
    }

    public SkinCompatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SkinCompatEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Sets the text color from a color resource (a skin-dependent color). */
    public void setTextColorResource(int colorResId) {
        setTextColor(ContextCompat.getColorStateList(getContext(), colorResId));
    }

    /** Re-applies skin resources; the resources are fixed here, so nothing changes. */
    public void applySkin() {
    }
}
