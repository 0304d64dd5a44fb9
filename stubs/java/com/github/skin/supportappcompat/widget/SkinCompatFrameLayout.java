// Stand-in for skin-support (ximsfei) widgets under the package the code uses; skin-support is not served by any registry.
package com.github.skin.supportappcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout that re-reads its skin background when the skin changes ({@link #applySkin()}).
 */
public class SkinCompatFrameLayout extends FrameLayout {

    public SkinCompatFrameLayout(Context context) {
        super(context);
    }

    public SkinCompatFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SkinCompatFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Re-applies skin resources; the resources are fixed here, so nothing changes. */
    public void applySkin() {
    }
}
