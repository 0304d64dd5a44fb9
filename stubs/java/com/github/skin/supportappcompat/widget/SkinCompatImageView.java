// Stand-in for skin-support (ximsfei) widgets under the package the code uses; skin-support is not served by any registry.
package com.github.skin.supportappcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that re-reads its skin resources when the skin changes ({@link #applySkin()}); the app's
 * skin resources are ordinary resources here.
 */
public class SkinCompatImageView extends AppCompatImageView {

    public SkinCompatImageView(Context context) {
        super(context);
    }

    public SkinCompatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SkinCompatImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Re-applies skin resources; the resources are fixed here, so nothing changes. */
    public void applySkin() {
    }
}
